/*
 * Application base whose onCreate initializes JodaTimeAndroid after the framework's setup.
 */
package saldo.utils

import android.app.Application

import net.danlew.android.joda.JodaTimeAndroid

open class BaseApp: Application() {
    override fun onCreate() {
        super.onCreate()

        JodaTimeAndroid.init(this)
    }
}
