/*
 * Names vertical padding sizes. Each code is the constant's position, not the number in its name,
 * so _16 has code 3.
 */
package com.braterel.design.components.common

enum class VerticalPadding(val value: Int) {
    _0(0),
    _8(1),
    _12(2),
    _16(3),
    _24(4),
    _32(5),
    ;

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value }
    }
}
