// Host: the app's process as a device starts it. A device names the application's process after its package
// (ApplicationInfo.processName), which Robolectric leaves empty on SDK 28+, so WorkManager took the app for a
// secondary process and ran no work. Each app start is also a new process: WorkManager's instance from the
// last start (its database, its worker factory, its schedulers) is not carried into the next one. The device
// it runs on has an app store (HostStore).
package saldo.stubhost

import android.app.Application
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

@Implements(Application::class)
class HostProcess : ShadowApplication() {
    override fun callAttach(context: Context) {
        super.callAttach(context)
        context.applicationInfo.processName = context.packageName
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        installStore(context)
    }
}
