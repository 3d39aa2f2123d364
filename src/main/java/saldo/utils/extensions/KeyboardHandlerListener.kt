/*
 * Receives keyboard open and close events, with heights measured in window pixels.
 */
package saldo.utils.extensions

interface KeyboardHandlerListener {
    fun onKeyboardOpen(keyboardHeight: Int, navBarHeight : Int)
    fun onKeyboardClose(keyboardHeight: Int)
}
