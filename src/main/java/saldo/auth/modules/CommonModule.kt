/*
 * Exposes a shared common state through the single instance from getInstance. The observable
 * holder lives in AuthModuleCore.liveDatas and the current value in AuthModuleCore.values, both
 * under the key "common_state_value".
 */
package saldo.auth.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import saldo.auth.AuthModuleCore
import saldo.auth.entities.CommonState

/**
 * Общий модуль, возвращающий общие параметры синглтона
 */
@Deprecated("Use SaldoCommon")
class CommonModule private constructor() {

    fun getCommonStateLiveData(): LiveData<CommonState> {
        // A cast of null to a nullable type yields null, so a missing entry falls through to the
        // creation below.
        var liveData = AuthModuleCore.liveDatas["common_state_value"] as MutableLiveData<CommonState>?
        if (liveData == null) {
            liveData = MutableLiveData()
            // Storing the new holder means every later call returns this same instance, so all
            // observers share one stream.
            AuthModuleCore.liveDatas["common_state_value"] = liveData
        }

        return liveData
    }

    fun getCommonState(): CommonState? {
        return AuthModuleCore.values["common_state_value"] as CommonState?
    }

    companion object {
        private val instance = CommonModule()

        fun getInstance(): CommonModule {
            return instance
        }
    }
}
