// Stand-in for the listener type of Xiaomi's GetApps install-referrer library (not served). AppsFlyer's SDK
// has a listener class of this type, which the JVM loads on AppsFlyer's start; without the type the start
// fails. The library's client class is not here, so AppsFlyer finds no GetApps store and skips its referrer.
package com.miui.referrer.api

interface GetAppsReferrerStateListener
