/*
 * Implemented by hosts, such as activities, that own one math keyboard.
 */
package com.braterel.design.components.keyboard

interface MathKeyboardProvider {
    val keyboard: MathInputKeyboard
}
