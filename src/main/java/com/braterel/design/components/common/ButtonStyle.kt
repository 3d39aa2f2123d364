/*
 * Pairs each button style with an integer code and the theme attribute that holds its style, so a
 * stored integer can be turned back into a style.
 */
package com.braterel.design.components.common

import com.braterel.design.R

enum class ButtonStyle(val value: Int, val attr: Int) {
    PRIMARY(0, R.attr.designPrimaryButtonStyle),
    SECONDARY(1, R.attr.designSecondaryButtonStyle),
    TERTIARY(2, R.attr.designTertiaryButtonStyle),
    DESTRUCTIVE(3, R.attr.designDestructiveButtonStyle),
    GHOST(4, R.attr.designGhostButtonStyle),
    GHOST_ACCENT(5, R.attr.designGhostAccentButtonStyle),
    GHOST_DESTRUCTIVE(6, R.attr.designGhostDestructiveButtonStyle),
    ;

    companion object {
        /**
         * Returns null for a code with no match, such as 7.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.value == value }
    }
}
