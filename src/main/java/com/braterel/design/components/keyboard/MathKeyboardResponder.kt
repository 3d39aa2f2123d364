/*
 * Receiver of typed characters, deletion of the selection, and a numeric value.
 */
package com.braterel.design.components.keyboard

interface MathKeyboardResponder {
    var value: Double

    fun inputChar(character: Char, clearBeforeInput: Boolean)

    fun deleteSelectedChars()
}
