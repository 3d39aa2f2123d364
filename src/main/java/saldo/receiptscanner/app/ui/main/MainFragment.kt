/*
 * Drives the app's main screen, which has a top bar with search and support, a bottom navigation
 * bar over an inner nav host, a main action button and a sync status strip. It observes the
 * activity-scoped MainViewModel and turns each stream into view changes, or into navigation on the
 * outer nav controller that holds this fragment. User input goes back to the view model: search
 * open, close and query, the tapped bottom tab, and the main action button. A tab tap navigates
 * the inner controller, whose destination listener then reports the page shown to the view model.
 * The view model answers with page states that set the toolbar, the checked tab and the main
 * action.
 */
package saldo.receiptscanner.app.ui.main

import android.animation.ValueAnimator
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewManager
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.extensions.openGooglePlay
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import saldo.auth.modules.SupportModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentMainBinding
import saldo.receiptscanner.app.runAfterDelay
import saldo.receiptscanner.app.ui.callbacks.Extensions
import saldo.receiptscanner.app.ui.callbacks.MainActionCallback
import saldo.receiptscanner.app.ui.main.expenses.ExpensesFragment
import saldo.receiptscanner.app.logException
import saldo.receiptscanner.app.visibleAnimated
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.isDarkTheme
import saldo.utils.extensions.openUrl
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.extensions.toPx
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.system.SystemAlertDialogBuilder
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener
import timber.log.Timber

/**
 * Hilt generates Hilt_MainFragment for injection. The MainActionCallback methods at the end handle
 * expense creation and the in-app review request.
 */
@AndroidEntryPoint(BaseFragment::class)
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(), MainActionCallback {

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance, and it
     * outlives this fragment's view.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The binding is handed to attachViews before its root is returned, so the later withViews
        // and ui blocks have views to work on.
        return FragmentMainBinding.inflate(inflater).apply { attachViews(this) }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Onboarding events and main events both go through the same handleMainEvent dispatcher.
        observe(mainViewModel.onboardingEvent, ::handleMainEvent)
        observe(mainViewModel.mainEvent, ::handleMainEvent)
        observeViewState(mainViewModel.viewState, ::updateUI)
        observe(mainViewModel.searchOpened, ::updateSearchUI)
        observe(mainViewModel.syncViewState, ::handleSyncChanges)

        // Runs only after every observer above is registered.
        mainViewModel.postHandleOnboarding()

        // with(Extensions) puts Extensions in scope so its member extension
        // setupMainActionCallback can be called from here.
        with(Extensions) { setupMainActionCallback() }

        initControls()
        // Bottom navigation setup reads mainNavController, whose lazy initializer casts the child
        // fragment with id nav_host_main_fragment to NavHostFragment. That child must exist by
        // this point.
        initBottomNavigation()

        initSupportUI()
    }

    private fun initSupportUI() {
        observe(SupportModule.getInstance().unreadConversationCount) {
            // A null or zero count hides the badge, and any other value shows it. For example, 3
            // unread conversations makes btnSupportBadge visible.
            if (it == null || it == 0) {
                withViews { btnSupportBadge.isVisible = false }
            } else {
                withViews { btnSupportBadge.isVisible = true }
            }
        }
    }

    private fun initControls() {
        withViews {
            btnTopBarSearch.setOnSafeClickListener {
                // The keyboard is shown on the search edit text right after opening, so the user
                // can type at once.
                searchView.showSearch()
                searchView.searchEditText.showKeyboard()
            }
            searchView.setOnSearchViewListener(object : SimpleSearchViewListener() {
                override fun onSearchViewShown() {
                    // isInnerSearch is true only when the fragment currently shown by the
                    // nav_host_main_fragment nav host is an ExpensesFragment.
                    mainViewModel.searchOpen(
                        expensesListOnScreen = (childFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as? NavHostFragment)
                            ?.childFragmentManager?.primaryNavigationFragment is ExpensesFragment
                    )
                    // Support and search buttons are hidden while the search view is open and
                    // restored in onSearchViewClosed.
                    btnSupport.isVisible = false
                    btnTopBarSearch.isVisible = false
                }

                override fun onSearchViewClosed() {
                    mainViewModel.searchClose()
                    btnSupport.isVisible = true
                    btnTopBarSearch.isVisible = true
                }
            })
            searchView.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Null text is ignored. Returning true marks the change as handled in both
                    // callbacks.
                    if (newText != null) {
                        mainViewModel.searchQuery(newText)
                    }
                    return true
                }

                override fun onQueryTextCleared(): Boolean {
                    // Clearing the field resets the search in the view model instead of sending an
                    // empty query.
                    mainViewModel.resetSearch()
                    return true
                }
            })
        }
    }

    /**
     * Called on every page state, so the click listener is replaced each time and captures the
     * current page. For example, while the Reports page is shown a tap sends supportChat_shown
     * with place reports_list.
     */
    private fun initSupportButton(page: MainViewState.Page) {
        withViews {
            btnSupport.setOnSafeClickListener {
                val place = when (page) {
                    MainViewState.Page.Expenses -> "expenses_list"
                    MainViewState.Page.More -> "more"
                    MainViewState.Page.Reports -> "reports_list"
                }
                analyticsCore.sendEvent("supportChat_shown") { put("place", place) }
                initSupport()
            }
        }
    }

    /**
     * A null value matches neither branch and changes nothing. True slides the main action button
     * 128 dp down, shrinks the bottom guideline end from 56 dp to 0 over 120 ms and sets the
     * surface status bar color. False reverses all three.
     */
    private fun updateSearchUI(isSearchOpened: Boolean?) = ui {
        if (isSearchOpened == true) {
            btnMainAction.animate().apply {
                duration = 120
                translationY(128.toPx.toFloat())
            }
            ValueAnimator.ofInt(
                56.toPx,
                0
            ).apply {
                duration = 120L
                addUpdateListener {
                    // The animated value is an Int because the animator was built with ofInt, and
                    // it is applied as pixels to the guideline end.
                    bottomGuideline.setGuidelineEnd(it.animatedValue as Int)
                }
            }.start()

            val statusBarColor = ctx.getThemeColor(R.attr.appColorSurface)
            setStatusBarColor(statusBarColor)
        } else if (isSearchOpened == false) {
            btnMainAction.animate().apply {
                duration = 120
                translationY(0f)
            }
            ValueAnimator.ofInt(
                0, 56.toPx
            ).apply {
                duration = 120L
                addUpdateListener {
                    bottomGuideline.setGuidelineEnd(it.animatedValue as Int)
                }
            }.start()

            val statusBarColor = ctx.getThemeColor(R.attr.appColorBackground)
            setStatusBarColor(statusBarColor)
        }
    }


    /**
     * States other than PageViewState are ignored. Expenses and Reports show the main action and
     * search buttons and rebind the main action click to that page's handler. More hides both and
     * slides the button 128 dp down, the same offset used while search is open.
     */
    private fun updateUI(viewState: MainViewState) {
        if (viewState is MainViewState.PageViewState) {
            initSupportButton(viewState.page)

            when (viewState.page) {
                MainViewState.Page.Expenses -> withViews {
                    tvToolbar.setText(R.string.text_expenses)
                    bottomNavigation.menu.findItem(R.id.expensesFragment).isChecked = true
                    btnMainAction.setText(R.string.text_create_expense)
                    btnMainAction.isVisible = true
                    btnTopBarSearch.isVisible = true
                    btnMainAction.setOnSafeClickListener {
                        mainViewModel.newExpenseClicked()
                    }
                    // This animation runs with the default animator duration, while the other two
                    // pages set 120 ms.
                    btnMainAction.animate().translationY(0f)
                }
                MainViewState.Page.Reports -> withViews {
                    tvToolbar.setText(R.string.text_reports)
                    bottomNavigation.menu.findItem(R.id.reportsFragment).isChecked = true
                    btnMainAction.setText(R.string.text_create_report)
                    btnMainAction.isVisible = true
                    btnTopBarSearch.isVisible = true
                    btnMainAction.setOnSafeClickListener {
                        mainViewModel.newReportClicked()
                    }
                    btnMainAction.animate().apply {
                        duration = 120L
                        translationY(0f)
                    }
                }
                MainViewState.Page.More -> withViews {
                    tvToolbar.setText(R.string.text_more)
                    bottomNavigation.menu.findItem(R.id.moreFragment).isChecked = true
                    btnMainAction.isVisible = false
                    btnTopBarSearch.isVisible = false
                    btnMainAction.animate().apply {
                        duration = 120L
                        translationY(128.toPx.toFloat())
                    }
                }
            }
        }
    }

    /**
     * Navigation here uses findNavController, the controller that holds MainFragment itself, not
     * mainNavController of the inner tab host.
     */
    private fun handleMainEvent(event: MainEvent) {
        when (event) {
            is MainEvent.OpenScannerView -> openScannerView()

            is MainEvent.OpenTags -> {
                // The tags screen is opened in editable mode through the KEY_EDITABLE flag.
                val extraBundle = bundleOf("KEY_EDITABLE" to true)
                findNavController().navigate(
                    R.id.tagsFragment, extraBundle
                )
            }

            is MainEvent.OpenSignIn -> {
                // The place argument tells the auth flow it was reached from settings.
                val authFragmentBundle = bundleOf("place" to "settings")
                findNavController().navigate(
                    R.id.action_global_auth,
                    authFragmentBundle
                )
            }

            is MainEvent.OpenPurposeScreen -> findNavController()
                .navigate(R.id.purposeScreen)

            is MainEvent.CreateExpense -> findNavController()
                .navigate(R.id.selectExpenseCreatorDialog)

            is MainEvent.CreateReport -> findNavController()
                .navigate(R.id.action_main_create_report)

            is MainEvent.OpenCurrenciesList -> findNavController()
                .navigate(R.id.action_main_select_currency)

            is MainEvent.OpenCategories -> findNavController()
                .navigate(R.id.action_main_open_categories_list)

            is MainEvent.OpenExpense -> {
                val bundle = bundleOf(
                    "ExpenseCallback.EXPENSE_EXTRA" to event.expense
                )

                findNavController()
                    .navigate(R.id.action_main_open_expense, bundle)
            }

            is MainEvent.OpenOnboardingExpense -> {
                Timber.i("OnboardingExpense ${event.expense}")

                // Same destination as OpenExpense, with an extra openPaywallOnClose flag set to
                // true.
                val bundle = bundleOf(
                    "ExpenseCallback.EXPENSE_EXTRA" to event.expense,
                    "openPaywallOnClose" to true
                )

                findNavController()
                    .navigate(R.id.action_main_open_expense, bundle)
            }

            is MainEvent.OpenReport -> {
                val bundle = bundleOf(
                    "ReportCallback.REPORT_EXTRA" to event.report
                )

                findNavController()
                    .navigate(R.id.action_main_open_report, bundle)
            }

            is MainEvent.OpenPaywall -> {
                val bundle = Bundle()

                // The place argument is added only when it is non-blank. Otherwise the paywall
                // receives an empty bundle.
                if (!event.place.isNullOrBlank()) {
                    bundle.putString("place", event.place)
                }

                findNavController().navigate(R.id.action_main_open_paywall, bundle)
            }

            is MainEvent.ManageSubscriptions -> {
                // If no activity can handle the view intent, a short toast is shown. Other
                // exceptions are not caught here.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?package=saldo.receiptscanner.app"),
                    )

                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        ctx,
                        R.string.text_google_play_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is MainEvent.OpenUrl -> openUrl(event.url)
            is MainEvent.InnerListScrolledToTop -> ui {
                // In dark theme, scroll position is shown by color: background color at the top,
                // surface color otherwise. In light theme, the toolbar elevation changes instead,
                // 0 at the top and 4 dp after scrolling.
                if (ctx.isDarkTheme()) {
                    val statusBarColor = if (event.isScrolledToTop) {
                        ctx.getThemeColor(R.attr.appColorBackground)
                    } else {
                        ctx.getThemeColor(R.attr.appColorSurface)
                    }

                    // While search is open, updateSearchUI owns the status bar color, so only the
                    // toolbar background follows the scroll.
                    if (searchView.isSearchOpen.not()) {
                        setStatusBarColor(statusBarColor)
                    }

                    mainToolbar.setBackgroundColor(statusBarColor)
                } else {
                    val elevation = when (event.isScrolledToTop) {
                        true -> 0f
                        false -> 4.toPx.toFloat()
                    }
                    mainToolbar.elevation = elevation
                }
            }

            is MainEvent.ShowAuthWarningDialog -> {
                // The dialog cannot be cancelled. The first button opens the closable auth flow
                // with place dashboard, and the second button has an empty handler.
                val dialog = SystemAlertDialogBuilder(ctx)
                    .setMessage(event.text)
                    .firstButton(R.string.text_sign_in_title) {
                        findNavController().navigate(
                            R.id.action_global_auth_closable,
                            Bundle().apply {
                                putString("place", "dashboard")
                            }
                        )
                    }
                    .secondButton(R.string.text_cancel) { }
                    .setCancelEnabled(false)
                    .build()

                // The dialog is attached to this fragment's childFragmentManager under the tag
                // system_dialog.
                dialog.show(childFragmentManager, "system_dialog")
            }

            is MainEvent.OpenMoreApp -> {
                val bundle = bundleOf(
                    "SaldoAppFragment.ARGUMENT_MORE_APP" to event.app
                )

                findNavController().navigate(R.id.action_main_open_saldo_app, bundle)
            }
        }
    }

    /**
     * Holds the most recent showSyncInformer value. The delayed hide in handleSyncChanges reads it
     * so that a newer request can cancel the hide.
     */
    private var syncInformerRequested = false

    /**
     * Null states are ignored. Nullable color and icon fields are applied only when set, so a null
     * field keeps the previous color or icon.
     */
    private fun handleSyncChanges(syncStateMain: MainViewState.SyncStateMain?) = ui {
        if (syncStateMain == null) return@ui
        syncInformerRequested = syncStateMain.showSyncInformer

        tvPrimaryText.setText(syncStateMain.syncText)
        syncStateMain.syncColor?.let { tvPrimaryText.setTextColor(ctx.getThemeColor(it)) }

        tvSecondaryText.setText(syncStateMain.syncInfo)
        tvSecondaryText.isVisible = !syncStateMain.syncInfo.isNullOrEmpty()
        syncStateMain.syncIcon?.let { ivSyncIcon.setImageResource(it) }
        syncStateMain.syncInfoColor?.let {
            ImageViewCompat.setImageTintList(
                ivSyncIcon,
                ColorStateList.valueOf(ctx.getThemeColor(it))
            )
        }
        // The progress bar and the sync icon are never visible at the same time.
        if (syncStateMain.showProgressBar) {
            syncProgress.isVisible = true
            ivSyncIcon.isVisible = false
        } else {
            syncProgress.isVisible = false
            ivSyncIcon.isVisible = true
        }
        syncStateMain.syncInfoIcon?.let {
            btnAction.setIconResource(it)
        }

        // The action button is visible only when an info icon is given. An action id not listed
        // below leaves whatever click listener was set before.
        btnAction.isVisible = syncStateMain.syncInfoIcon != null
        when (syncStateMain.syncActionId) {
            "open_google_play" -> btnAction.setOnSafeClickListener {
                openGooglePlay(ctx.packageName)
            }

            "contact_support" -> btnAction.setOnSafeClickListener {
                openEmailClient()
            }

            "connection_error" -> btnAction.setOnSafeClickListener {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
        // A visible strip with no request is hidden after 2000 ms, unless a state arriving in
        // between sets the request again. A hidden strip with a request is shown, and other
        // combinations change nothing. For example, true shows the strip, and a following false
        // hides it two seconds later.
        if (syncStateLayout.isVisible || syncStateMain.showSyncInformer) {
            when {
                syncStateLayout.isVisible && syncStateMain.showSyncInformer.not() -> {
                    syncStateLayout.runAfterDelay(2000) {
                        if (!syncInformerRequested) {
                            syncStateLayout.visibleAnimated(false)
                        }
                    }
                }

                syncStateLayout.isVisible.not() && syncStateMain.showSyncInformer -> {
                    syncStateLayout.visibleAnimated(true)
                }

                else -> Unit
            }
        }
    }

    override fun createExpenseManuallyClicked() {
        // Both create-expense callbacks send the same event, told apart by the method value manual
        // or scan.
        analyticsCore.sendEvent("expenses_list_create_expense_clicked") { put("method", "manual") }
        findNavController().navigate(R.id.action_main_open_expense)
    }

    override fun createExpenseFromReceiptClicked() {
        analyticsCore.sendEvent("expenses_list_create_expense_clicked") { put("method", "scan") }
        openScannerView()
    }

    /**
     * Shared by the OpenScannerView event and the receipt-based create-expense callback.
     */
    private fun openScannerView() {
        findNavController().navigate(R.id.action_main_create_expense_from_receipt)
    }

    /**
     * Nav controller of [R.id.nav_host_main_fragment], which is hosted in the [childFragmentManager]
     * of [MainFragment].
     */
    private val mainNavController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment).navController
    }

    private fun initBottomNavigation() {
        withViews {
            // The destination listener is registered on the nav controller, so it holds the view
            // only weakly. Once the view is gone, the listener removes itself on the next
            // destination change.
            val weakBottomNavigationView = WeakReference(bottomNavigation)
            bottomNavigation.setOnItemSelectedListener { item ->
                try {
                    // Tapping the tab that is already shown skips navigation but still returns
                    // true, so the item stays selected.
                    if (mainNavController.currentDestination?.id != item.itemId) {
                        val navOptionsBuilder = NavOptions.Builder()
                            .setLaunchSingleTop(true)

                        // Expenses is always forward and More always backward. Reports is forward
                        // unless coming from Expenses. For example, going from Expenses to Reports
                        // gives false and uses the second animation set.
                        val isForward = when (item.itemId) {
                            R.id.expensesFragment -> true
                            R.id.reportsFragment -> {
                                mainNavController.currentDestination?.id != R.id.expensesFragment
                            }

                            R.id.moreFragment -> false

                            else -> throw RuntimeException("menu item is not supported")
                        }

                        if (isForward) {
                            navOptionsBuilder.setEnterAnim(R.animator.nav_default_pop_enter_anim)
                                .setExitAnim(R.animator.nav_default_pop_exit_anim)
                                .setPopEnterAnim(R.animator.nav_default_enter_anim)
                                .setPopExitAnim(R.animator.nav_default_exit_anim)
                        } else {
                            navOptionsBuilder.setEnterAnim(R.animator.nav_default_enter_anim)
                                .setExitAnim(R.animator.nav_default_exit_anim)
                                .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                                .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
                        }

                        // Popping up to expensesFragment, non-inclusive, together with
                        // launchSingleTop, keeps Expenses at the bottom with at most the chosen
                        // tab above it.
                        navOptionsBuilder
                            .setPopUpTo(R.id.expensesFragment, false)

                        mainNavController.navigate(item.itemId, null, navOptionsBuilder.build())

                        // A newly opened tab counts as scrolled to the top, so the toolbar and
                        // status bar return to their top-of-list look.
                        mainViewModel.innerListScrolledToTop(true)
                    }

                    return@setOnItemSelectedListener true
                } catch (exception: IllegalArgumentException) {
                    exception.logException()
                }

                false
            }

            // Kept in a field so the same listener instance is the one registered below.
            onDestinationChangeListener = object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    val view = weakBottomNavigationView.get()
                    if (view == null) {
                        mainNavController.removeOnDestinationChangedListener(this)
                        return
                    }
                    Timber.i("onDestinationChanged: ${destination.label}")
                    // Each tab destination is reported to the view model, which then emits the
                    // matching page state. Other destination ids are ignored.
                    when (destination.id) {
                        R.id.expensesFragment -> mainViewModel.expensesShown()
                        R.id.reportsFragment -> mainViewModel.reportsShown()
                        R.id.moreFragment -> mainViewModel.moreShown()
                    }
                }
            }

            mainNavController.addOnDestinationChangedListener(requireNotNull(onDestinationChangeListener))
        }
    }

    private var onDestinationChangeListener: NavController.OnDestinationChangedListener? = null

    override fun launchReviewFlow() {
        Timber.i("launchReviewFlow")
        // First a ReviewInfo is requested, then the review flow is launched with it. If the
        // fragment has no activity by then, the launch is skipped. Failures in either step are
        // logged, and only a successful launch sends the analytics event.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val activity = this.activity ?: return@addOnCompleteListener
                reviewManager.launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener { result ->
                        if (result.isSuccessful) {
                            analyticsCore.sendEvent("in_app_review_launched") { put("type", "in-app review") }
                        } else {
                            result.exception.logException()
                        }
                    }
            } else {
                task.exception.logException()
            }
        }
    }
}
