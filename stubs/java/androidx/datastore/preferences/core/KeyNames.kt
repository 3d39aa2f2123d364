// Stand-in for the key functions of early androidx.datastore preferences releases (not served):
// each hands on to the served datastore-preferences-core key of the same type.
package androidx.datastore.preferences.core

fun intKey(name: String): Preferences.Key<Int> = intPreferencesKey(name)
fun doubleKey(name: String): Preferences.Key<Double> = doublePreferencesKey(name)
fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
fun floatKey(name: String): Preferences.Key<Float> = floatPreferencesKey(name)
fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
fun stringSetKey(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
