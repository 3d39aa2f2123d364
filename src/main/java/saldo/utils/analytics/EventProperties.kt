/*
 * String-keyed property bag for an event; get and transform expose the live map rather than a
 * copy, and equality, hashing and toString follow its contents.
 */
package saldo.utils.analytics

class EventProperties {
    private val properties: MutableMap<String, Any> = mutableMapOf()

    fun put(key: String, property: Any?) {
        // A null property is stored as the string "null", so the map never holds null.
        properties[key] = property ?: "null"

    }

    fun get(): Map<String, Any> = properties

    fun <T> transform(transform: (Map<String, Any>) -> T): T = transform(properties)

    fun isEmpty() = properties.isEmpty()

    override fun equals(other: Any?): Boolean {
        return other is EventProperties && other.properties == properties
    }

    override fun hashCode(): Int {
        return properties.hashCode()
    }

    override fun toString(): String {
        return properties.toString()
    }
}
