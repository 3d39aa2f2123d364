/*
 * Mutable holder for nullable copies of the identity settings AuthModuleCore.init takes.
 */
package saldo.auth

class AuthModuleIds {
    var appBundle: String? = null
    var appSource: String? = null
    var businessDomain: String? = null
    var entitlements: List<String>? = null
    var appVersion: String? = null
    var reference: String? = null
}
