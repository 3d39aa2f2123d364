package saldo.receiptscanner.app.ui.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import saldo.auth.AuthTestEnv
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.db.DatabaseFactory
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.data.repositories.ExpenseRepositoryImpl
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.ui.MainActivityViewModel
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money

/**
 * The main screen, the expenses tab and the expense details, from the app's start (a signed-in free user,
 * stand-in server), driven by clicks and typed text. Screens later issues bring in (paywall, scanner) are
 * built as blank fragments, so the test reads the destination the app navigated to.
 */
@RunWith(RobolectricTestRunner::class)
class ExpensesJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AuthTestEnv.server
        }
    }

    private lateinit var activity: MainActivity
    private val nav: NavController get() = activity.findNavController(R.id.baseNavHost)

    /** Screens not yet in the build open as blank fragments. */
    private class BlankForMissing : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
    }

    private fun idle(times: Int = 1) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the condition holds (Room and the use cases answer off the main thread). */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(250) { idle(); if (runCatching(condition).getOrDefault(false)) return }
        throw AssertionError("timed out: $what (at ${nav.currentDestination?.label})")
    }

    @Before
    fun signedInOnMain() {
        AuthModule.instance.signOut()
        idle()
        // Signed in while the main looper runs: the auth flow posts to it.
        val email = "expenses${System.nanoTime()}@example.com"
        AuthTestEnv.init()
        AuthModule.instance.requestConfirmationCode(email).awaitIdling()
        AuthModule.instance.authWithConfirmationCode(AuthTestEnv.codeFor(email).toLong()).awaitIdling()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = BlankForMissing()
        // A free user is sent to the paywall first; closing it opens main, as here.
        until("start routes to the paywall") { nav.currentDestination?.id == R.id.freeTrialPaywallFragment }
        ViewModelProvider(activity)[MainActivityViewModel::class.java].openMain()
        until("main screen") { nav.currentDestination?.id == R.id.mainFragment && view<View>(R.id.rvExpenses) != null }
    }

    private fun <T : Any> Single<T>.awaitIdling(): T {
        val result = subscribeOn(Schedulers.io()).toFuture()
        while (!result.isDone) idle()
        return result.get()
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The view with this id on the topmost screen or dialog that holds one. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> view(id: Int): T? =
        fragments(activity.supportFragmentManager).reversed()
            .filter { it.isResumed }
            .firstNotNullOfOrNull { (it.view?.findViewById<View>(id) ?: (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById(id)) } as T?

    private fun click(id: Int) {
        until("view $id to click") { view<View>(id)?.isEnabled == true }
        view<View>(id)!!.performClick()
        idle(3)
    }

    private fun type(id: Int, text: String) {
        val field = view<View>(id)!!.let { it as? EditText ?: it.findEditText()!! }
        field.requestFocus()
        field.setText(text)
        idle(3)
    }

    private fun View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    private fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun listed(): List<String> = view<RecyclerView>(R.id.rvExpenses)?.let { texts(it) }.orEmpty()

    /** The row of a list that shows this text. */
    private fun row(listId: Int, text: String): View? = view<RecyclerView>(listId)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { row -> text in texts(row) }
    }

    private fun clickRow(listId: Int, text: String, inner: Int = View.NO_ID) {
        until("row '$text'") { row(listId, text) != null }
        row(listId, text)!!.let { it.findViewById<View>(inner) ?: it }.performClick()
        idle(3)
    }

    private fun at(destination: Int) = until("screen ${activity.resources.getResourceEntryName(destination)}") {
        nav.currentDestination?.id == destination
    }

    private fun openNewExpense() {
        click(R.id.btnMainAction)
        click(R.id.tvCreateManually)
        at(R.id.expenseDetailsFragment)
        until("expense details") { view<View>(R.id.merchantView) != null }
    }

    /** A person taps the total row (the field then shows its amount selected) and types over it. */
    private fun typeAmount(row: Int, amount: String) {
        click(row)
        val field = view<saldo.utils.view.OneLineRowWithAmount>(row)!!.priceView
        until("amount field focused") { field.isFocused }
        field.setText(amount)
        idle(3)
    }

    private fun save() {
        click(R.id.btnSave)
        at(R.id.mainFragment)
    }

    private fun createExpense(merchant: String) {
        openNewExpense()
        type(R.id.merchantView, merchant)
        save()
    }

    private fun rowText(id: Int) = texts(view(id)).joinToString(" ")

    @Test
    fun expenseCreatedByHandWithDateTotalCurrencyCategoryAndDescriptionIsListed() {
        openNewExpense()
        type(R.id.merchantView, "Corner Coffee")
        typeAmount(R.id.tvTotal, "12.50")

        click(R.id.tvDate)
        click(com.google.android.material.R.id.mtrl_picker_header_toggle)
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, "03/15/2026")
        click(com.google.android.material.R.id.confirm_button)
        until("date shown") { "15" in rowText(R.id.tvDate) }

        click(R.id.tvCurrency)
        at(R.id.selectCurrencyFragment)
        click(R.id.btnTopBarSearch)
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView)!!.searchEditText.setText("EUR")
        clickRow(R.id.rvCurrency, "Euro")
        at(R.id.expenseDetailsFragment)
        until("currency shown") { "EUR" in rowText(R.id.tvCurrency) }

        click(R.id.tvCategory)
        at(R.id.selectCategoryFragment)
        until("categories") { (view<RecyclerView>(R.id.rvCategories)?.childCount ?: 0) > 0 }
        val category = texts(view<RecyclerView>(R.id.rvCategories)!!.getChildAt(0)).first { it.isNotBlank() }
        clickRow(R.id.rvCategories, category)
        at(R.id.expenseDetailsFragment)
        until("category shown") { category in rowText(R.id.tvCategory) }

        type(R.id.tvDescription, "Team breakfast")
        save()

        until("the expense listed with its total and category") {
            texts(row(R.id.rvExpenses, "Corner Coffee")).let { t -> t.any { "12.50" in it } && category in t }
        }
        clickRow(R.id.rvExpenses, "Corner Coffee")
        at(R.id.expenseDetailsFragment)
        until("stored fields shown") {
            "EUR" in rowText(R.id.tvCurrency) && "Team breakfast" in rowText(R.id.tvDescription) && "15" in rowText(R.id.tvDate)
        }
    }

    @Test
    fun twoItemsAndATagAreKeptOnTheExpense() {
        openNewExpense()
        type(R.id.merchantView, "Grocer")
        click(R.id.itemsView)
        at(R.id.itemsFragment)
        for ((name, total) in listOf("Milk" to "2.00", "Bread" to "3.00")) {
            click(R.id.addItemView)
            at(R.id.itemFragment)
            type(R.id.titleView, name)
            typeAmount(R.id.totalView, total)
            click(R.id.btnSave)
            at(R.id.itemsFragment)
        }
        until("both items listed") { texts(view(R.id.recyclerView)).containsAll(listOf("Milk", "Bread")) }
        click(R.id.btnClose)
        at(R.id.expenseDetailsFragment)

        click(R.id.tvTags)
        at(R.id.tagsFragment)
        click(R.id.addItemView)
        at(R.id.tagDialog)
        type(R.id.nameEditView, "Work")
        click(R.id.btnSave)
        at(R.id.tagsFragment)
        clickRow(R.id.itemsView, "Work", R.id.clickableView)
        click(R.id.btnBack)
        at(R.id.expenseDetailsFragment)
        until("tag shown") { "Work" in rowText(R.id.tvTags) }
        save()

        clickRow(R.id.rvExpenses, "Grocer")
        at(R.id.expenseDetailsFragment)
        until("items and tag kept") { "2" in rowText(R.id.itemsView) && "Work" in rowText(R.id.tvTags) }
    }

    @Test
    fun editedExpenseIsListedWithItsChanges() {
        createExpense("Corner Coffee")
        clickRow(R.id.rvExpenses, "Corner Coffee")
        at(R.id.expenseDetailsFragment)
        until("unchanged expense can't be saved again") { view<View>(R.id.btnSave)?.isEnabled == false }
        typeAmount(R.id.tvTotal, "7.25")
        save()
        until("the new total listed") { texts(row(R.id.rvExpenses, "Corner Coffee")).any { "7.25" in it } }
    }

    @Test
    fun searchNarrowsTheListAndLongPressDeletes() {
        createExpense("Corner Coffee")
        createExpense("Fuel Station")
        until("both listed") { listed().containsAll(listOf("Corner Coffee", "Fuel Station")) }

        click(R.id.btnTopBarSearch)
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView)!!.searchEditText.setText("fuel")
        until("only the match listed") { listed().contains("Fuel Station") && !listed().contains("Corner Coffee") }

        row(R.id.rvExpenses, "Fuel Station")!!.performLongClick()
        idle(3)
        click(R.id.tvDelete)
        until("the deleted expense gone") { !listed().contains("Fuel Station") }
    }

    @Test
    fun saveNeedsAMerchantButNotATotal() {
        openNewExpense()
        until("save disabled") { view<View>(R.id.btnSave)?.isEnabled == false }
        type(R.id.merchantView, "Bakery")
        until("save enabled") { view<View>(R.id.btnSave)?.isEnabled == true }
        save()
        until("listed at zero") { texts(row(R.id.rvExpenses, "Bakery")).any { "0.00" in it } }
    }

    @Test
    fun theEleventhExpenseOfAFreeUserOpensThePaywall() {
        // Ten expenses already stored, put in through the app's own repository.
        val db = DatabaseFactory(activity.application).getInstance()
        val repository = ExpenseRepositoryImpl(db.expensesDao)
        val seeding = Thread {
            repeat(10) {
                repository.saveExpense(Expense(id = "seed$it", accountingEntityId = 1, status = ExpenseStatus.MANUAL,
                    merchant = "Shop $it", date = DateTime.now(), originalTotal = Amount(Money.ZERO, Currency("USD", "$")),
                    createdAt = 0, updatedAt = 0, archived = false))
            }
        }
        seeding.start()
        seeding.join()
        db.close()
        // The app's gate sits on the main action: a free user at the limit is offered the paywall.
        click(R.id.btnMainAction)
        at(R.id.paywallFragment)
    }
}
