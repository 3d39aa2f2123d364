/*
 * Gives a fragment its activity's keyboard, or null if none is provided.
 */
package com.braterel.design.components.keyboard

import androidx.fragment.app.Fragment

object Extension {
    val Fragment.mathKeyboard: MathInputKeyboard?
        get() = (activity as? MathKeyboardProvider)?.keyboard
}
