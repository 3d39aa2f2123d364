/*
 * Lists the states of an input field, each with an integer code; fromInt returns null for unknown
 * codes.
 */
package com.braterel.design.components.common

enum class FieldState(val value: Int) {
    NORMAL(0),
    ACTIVE(1),
    ERROR(2),
    DISABLED(3),
    ;

    companion object {
        fun fromInt(value: Int) = FieldState.values().firstOrNull { it.value == value }
    }
}
