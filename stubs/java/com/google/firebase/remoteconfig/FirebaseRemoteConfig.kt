// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which fetches its values
// from Google's servers for a configured Firebase project. None can be fetched here: it holds no
// values, and fetchAndActivate() completes with false (nothing new activated), so the app keeps its
// own defaults. Only the members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = mutableMapOf<String, String>()

    /** Every activated value by key: empty, since nothing is ever fetched. */
    val all: Map<String, String>
        get() = values.toMap()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = values[key]?.toDoubleOrNull() ?: 0.0

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
