/*
 * Holds a subclass's view binding for the life of the fragment's view and adds shared screen
 * behaviour around it. Subclasses pass the inflated binding to attachViews and reach it through ui
 * or withViews. onDestroyView drops the binding and unregisters every receiver added by
 * listenAction. Back presses go through one callback registered in onAttach, which closes an open
 * math keyboard before running handleBackPressed. System-bar helpers pick icon contrast from color
 * luminance, and openEmailClient builds a support email with device details and an optional log
 * attachment.
 */
package saldo.receiptscanner.app.ui.base

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.gms.tasks.Task
import com.braterel.design.components.keyboard.Extension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import saldo.auth.modules.SupportModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.toUri
import saldo.receiptscanner.app.utils.logException
import saldo.utils.extensions.hideKeyboard
import saldo.utils.logger.zipLogs
import timber.log.Timber
import java.util.Locale

/**
 * Base for app fragments: the view binding, broadcast listening tied to the view, back handling,
 * system-bar colors and support email.
 */
open class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Null before attachViews runs and again after onDestroyView; ui and withViews do nothing
     * while it is null.
     */
    open var views: T? = null

    /**
     * Stores the binding; onCreateView passes the inflated binding to it.
     */
    val attachViews: (T) -> Unit
        get() = {
            views = it
        }

    fun ui(action: T.() -> Unit) {
        views?.apply {
            action.invoke(this)
        }
    }

    fun withViews(action: T.() -> Unit) {
        views?.let {
            action.invoke(it)
        }
    }

    /**
     * Lazy, so requireContext runs only on first use; listenAction must therefore be called after
     * the fragment is attached.
     */
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(requireContext()) }
    /**
     * Kept so onDestroyView can unregister each registered receiver and then clear the list.
     */
    private val receivers = mutableListOf<BroadcastReceiver>()

    val ctx: Context
        get() = requireContext()

    protected val designCtx: ContextThemeWrapper
        get() {
            return ContextThemeWrapper(ctx, R.style.AppDesignTheme)
        }

    /**
     * Subclasses override this to handle back presses; while it is null the back callback stays
     * disabled.
     */
    open val handleBackPressed: (() -> Any)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Joins each argument as "key = value" for the log line, and is null when there are no
        // arguments.
        val extras = arguments?.let { bundle ->
            bundle.keySet().joinToString { key -> "$key = ${bundle.get(key)}" }
        }
        Timber.i("DeepLink test: fragment ${javaClass.name} data: $extras")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each receiver stays registered until onDestroyView, so every call adds another one, even for
     * an action already listened to; null intents are dropped.
     */
    fun listenAction(action: String, callback: (intent: Intent) -> Unit) {

        val receiverInstance = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    callback.invoke(intent)
                }
            }
        }

        broadcastManager.registerReceiver(
            receiverInstance,
            IntentFilter(action)
        )
        receivers.add(receiverInstance)
    }

    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        receivers.forEach {
            broadcastManager.unregisterReceiver(it)
        }
        receivers.clear()
        views = null
    }

    /**
     * Built lazily, which happens at onAttach, and enabled from the start only when
     * handleBackPressed is set.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(handleBackPressed != null) {
            override fun handleOnBackPressed() {
                val mathKeyboard = with(Extension) { this@BaseFragment.mathKeyboard }
                val isOpenedLiveData = mathKeyboard?.isOpenedLiveData
                // An open math keyboard is hidden first and consumes the press; only otherwise
                // does the subclass handler run.
                if (isOpenedLiveData?.value == true) {
                    mathKeyboard?.hide()
                } else {
                    handleBackPressed?.invoke()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the fragment as lifecycle owner, the callback receives presses only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    fun setBackPressedCallbackEnabled(isEnabled: Boolean) {
        // The callback is never enabled without a handler, whatever isEnabled says.
        onBackPressedCallback.isEnabled = if (handleBackPressed == null) false else isEnabled
    }

    /**
     * Returns silently when there is no activity. The flag lets the window paint the bar. The
     * color fades from the current one over duration ms, while the icon contrast switches at once.
     */
    protected open fun setStatusBarColor(newColor: Int, duration: Long = 200L) {
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val isLightStatusBar = isLightStatusBarFor(newColor)
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            window.statusBarColor,
            newColor
        ).apply {
            this.duration = duration
            addUpdateListener { animator -> window.statusBarColor = animator.animatedValue as Int }
        }
        colorAnimation.start()

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Dark colors get light icons: black (luminance 0) sets false here, and white (luminance
        // 1) sets true, which gives dark icons.
        insetsController.isAppearanceLightStatusBars = !isLightStatusBar
    }

    protected open fun setNavigationBarColor(newColor: Int) {
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = newColor

        val isLightNavBar = isLightStatusBarFor(newColor)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightNavigationBars = !isLightNavBar
    }

    /**
     * True for dark colors; luminance runs from 0 for black to 1 for white.
     */
    private fun isLightStatusBarFor(color: Int): Boolean {
        val luminance = ColorUtils.calculateLuminance(color)
        return luminance < 0.5
    }

    private fun setLightStatusBar(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun clearLightStatusBar(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    protected fun makeTransparentStatusBar(isTransparent: Boolean) {
        if (isTransparent) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * call gets the result only on success; otherwise, including when the task is unfinished, the
     * exception is logged instead.
     */
    protected fun <T> handleGoogleTask(task: Task<T>, call: (T) -> Unit) {
        when (task.isSuccessful) {
            true -> call.invoke(task.result)
            false -> logException(task.exception)
        }
    }

    /**
     * Finishes the activity when the navigation back stack has nothing left to pop.
     */
    fun Fragment.closeFragment() {
        if (!findNavController().popBackStack())
            requireActivity().finish()
    }

    /**
     * Builds the intent on the IO dispatcher and launches the chooser on the main thread.
     * runCatching swallows any failure, such as a detached fragment, and then no chooser appears.
     */
    fun openEmailClient(subject: String = getString(R.string.app_name)) {
        MainScope().launch(Dispatchers.IO) {
            runCatching {
                val emailIntent = Intent(Intent.ACTION_SEND)

                emailIntent.putExtra(
                    Intent.EXTRA_TEXT, addAdditionalInfo(
                        "\n\n",
                        "Unknown"
                    )
                )

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(ctx.getString(R.string.support_email))
                )

                // The mailto: selector limits the choice to email apps, while ACTION_SEND still
                // carries the subject, recipient and attachment.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")

                emailIntent.selector = intent

                val logFile = ctx.zipLogs()

                val logFileUri = logFile?.toUri(ctx)
                // No attachment is added unless zipLogs returned a file that converts to a Uri.
                if (logFileUri != null) {
                    emailIntent.putExtra(Intent.EXTRA_STREAM, logFileUri)
                }

                withContext(Dispatchers.Main) {
                    startActivity(
                        Intent.createChooser(
                            emailIntent,
                            getString(R.string.text_help_center)
                        )
                    )
                }
            }
        }
    }

    /**
     * With message "\n\n", the body opens with four line breaks. It then has one line each for
     * account (always "Unknown" from openEmailClient), device, OS release, app version and
     * country.
     */
    private fun addAdditionalInfo(message: String, uid: String): String =
        buildString {
            append(message)
            appendLine()
            appendLine()
            append("Account: $uid")
            appendLine()
            append("Device model: ${Build.MANUFACTURER} (${Build.MODEL})")
            appendLine()
            append("OS version: Android ${Build.VERSION.RELEASE}")
            appendLine()
            append("APP version: 2.5.0")
            appendLine()
            append("Country: ${Locale.getDefault().country}")
        }

    fun initSupport() {
        SupportModule.getInstance().openHome()
    }
}
