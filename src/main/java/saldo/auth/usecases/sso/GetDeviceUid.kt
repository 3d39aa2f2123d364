/*
 * Returns the device UID from the shared DeviceStorage, which is fetched lazily from
 * StorageFactory the first time it is needed.
 */
package saldo.auth.usecases.sso

import saldo.auth.data.DeviceStorage
import saldo.auth.data.StorageFactory

/**
 * Get device UID
 */
@Deprecated("Use SaldoCommon")
object GetDeviceUid {

    private val deviceStorage: DeviceStorage by lazy { StorageFactory.deviceStorage }

    operator fun invoke(): String {

        return deviceStorage.deviceUid
    }
}
