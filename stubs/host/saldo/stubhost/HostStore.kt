// Host: the device's app store. A device has a store app that opens market:// links (a product's page), and
// knows where each of its apps was installed from; Robolectric's device has no apps but the one under test, and
// no install source for it. Installed by HostProcess at each app start, as a store of its own (under Google
// Play's package name, libraries would take Google Play services to be there too), which installed the app.
package saldo.stubhost

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.robolectric.Shadows.shadowOf

fun installStore(context: Context) {
    val store = ComponentName("saldo.stubhost.store", "saldo.stubhost.store.StoreActivity")
    shadowOf(context.packageManager).apply {
        addActivityIfNotPresent(store)
        addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        setInstallSourceInfo(context.packageName, store.packageName, store.packageName)
    }
}
