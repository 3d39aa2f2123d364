/*
 * Wraps a possibly null value, defaulting to null, in a data class.
 */
package com.braterel.core.entities

data class NullableData<T>(val data: T? = null)
