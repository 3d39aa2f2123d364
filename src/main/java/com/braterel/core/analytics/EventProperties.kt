/*
 * Mutable string-keyed bag of event properties that compares, hashes and prints by its contents.
 */
package com.braterel.core.analytics

class EventProperties {
    private val properties: MutableMap<String, Any> = mutableMapOf()

    /**
     * Exposes the same backing map, not a copy, so changes made through it show up in later reads
     * and in equality.
     */
    val asMap = properties

    // Null values are stored as the string "null"
    fun put(key: String, property: Any?) {
        properties[key] = property ?: "null"
    }

    operator fun set(key: String, property: Any?) = put(key, property)

    /**
     * Hands the live map to the caller's function and returns its result, for example a conversion
     * to JSON.
     */
    fun <T> transform(transform: (Map<String, Any>) -> T): T {
        return transform(properties)
    }

    fun isEmpty(): Boolean {
        return properties.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is EventProperties) return false
        return other.properties == this.properties
    }

    override fun hashCode(): Int {
        return this.properties.hashCode()
    }

    override fun toString(): String {
        return properties.toString()
    }
}
