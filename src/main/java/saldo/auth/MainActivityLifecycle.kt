/*
 * Narrows Android activity lifecycle events to one activity class and passes each to a
 * caller-supplied lambda, every lambda defaulting to a no-op so callers set only the events they
 * need. Each override wraps its forwarding in doAction, which checks the activity's runtime class
 * first. Events arrive once an instance is registered with
 * Application.registerActivityLifecycleCallbacks.
 */
package saldo.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle

// forwards lifecycle callbacks only for activities whose class is exactly mainActivityClass
@Deprecated("Use SaldoCommon")
class MainActivityLifecycle(
    private val mainActivityClass: Class<*>,
    private val onCreated: (Activity, Bundle?) -> Unit = { _, _ -> },
    private val onStarted: (Activity) -> Unit = {},
    private val onResumed: (Activity) -> Unit = {},
    private val onPaused: (Activity) -> Unit = {},
    private val onStopped: (Activity) -> Unit = {},
    private val onSaveInstanceState: (Activity, Bundle) -> Unit = { _, _ -> },
    private val onDestroyed: (Activity) -> Unit = {}
) : Application.ActivityLifecycleCallbacks {

    private fun doAction(activity: Activity, action: () -> Unit) {
        // Class equality rather than isInstance, so an activity that subclasses mainActivityClass
        // is skipped too.
        if (activity::class.java == mainActivityClass) {
            action()
        }
    }

    // savedInstanceState is null on a first launch and passed through unchanged.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        doAction(activity) { onCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        doAction(activity) { onStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        doAction(activity) { onResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        doAction(activity) { onPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        doAction(activity) { onStopped(activity) }
    }

    // outState is the framework's Bundle, so onSaveInstanceState writes its values into it.
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        doAction(activity) { onSaveInstanceState(activity, outState) }
    }

    // On recreation, such as rotation, onDestroyed runs for the old instance before onCreated for
    // the new one.
    override fun onActivityDestroyed(activity: Activity) {
        doAction(activity) { onDestroyed(activity) }
    }
}
