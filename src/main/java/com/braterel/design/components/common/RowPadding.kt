/*
 * Lists row padding modes, each with an integer code; fromInt returns null for unknown codes.
 */
package com.braterel.design.components.common

enum class RowPadding(val value: Int) {
    FULL_WIDTH(0),
    GROUPED(1),
    CUSTOM(2),
    ;

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value }
    }
}
