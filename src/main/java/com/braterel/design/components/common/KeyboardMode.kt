/*
 * Lists keyboard modes, each with an integer code; fromInt returns null for unknown codes.
 */
package com.braterel.design.components.common

enum class KeyboardMode(val value: Int) {
    BASIC(0),
    ALWAYS_OPEN(1),
    ;

    companion object {
        fun fromInt(value: Int) = KeyboardMode.values().firstOrNull { it.value == value }
    }
}
