// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which uploads
// traces to Google's servers: a trace measures its own duration and writes it to the device log.
// Only the members the app calls.
package com.google.firebase.perf

import android.os.SystemClock
import android.util.Log

class FirebasePerformance private constructor() {

    fun newTrace(name: String): Trace = Trace(name)

    class Trace internal constructor(private val name: String) {
        private var startedAt = 0L

        fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        fun stop() {
            Log.d("FirebasePerformance", "trace $name: ${SystemClock.elapsedRealtime() - startedAt} ms")
        }
    }

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
