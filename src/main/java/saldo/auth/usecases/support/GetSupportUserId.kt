/*
 * Builds the support user id, uppercased: the device uid when there is no user, otherwise customer
 * uid, hyphen, business domain.
 */
package saldo.auth.usecases.support

import saldo.auth.AuthModuleCore
import saldo.auth.sso.entities.SSOUser
import saldo.auth.usecases.sso.GetDeviceUid

internal object GetSupportUserId {

    operator fun invoke(ssoUser: SSOUser?): String {
        return if (ssoUser == null) {
            GetDeviceUid().uppercase()
        } else {
            "${ssoUser.customerUid}-${AuthModuleCore.businessDomain}".uppercase()
        }
    }

}
