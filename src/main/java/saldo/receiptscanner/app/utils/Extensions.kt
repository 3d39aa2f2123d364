/*
 * Shared helpers for logging, cross-fade navigation, handing results back to the previous screen,
 * building FileProvider URIs and comparing lists. navigateTo routes through navigateCrossFade, so
 * fragments get the default animations without building options themselves.
 */
package saldo.receiptscanner.app.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import saldo.receiptscanner.app.R

import timber.log.Timber

/**
 * Logs on the IO dispatcher in a new main scope, so the caller returns at once; a null throwable
 * logs nothing.
 */
fun logException(t: Throwable?) {
    MainScope().launch(Dispatchers.IO) {
        t?.let { Timber.e(it) }
    }
}

fun NavController.navigateCrossFade(
    @IdRes dest: Int,
    args: Bundle? = null,
    options: NavOptions.Builder.() -> Unit = {}
) {
    navigate(dest, args, NavOptions.Builder().apply {
        setEnterAnim(R.anim.cross_fade_enter)
        setExitAnim(R.anim.cross_fade_exit)
        setPopEnterAnim(R.anim.cross_fade_pop_enter)
        setPopExitAnim(R.anim.cross_fade_pop_exit)
        // Caller options run after the defaults, so they can override any of the four animations.
        options()
    }.build())
}

fun Fragment.navigateTo(
    @IdRes destination: Int,
    arguments: Bundle? = null
) {
    findNavController().navigateCrossFade(destination, arguments)
}

/**
 * The receiver key stores the name of the result key, so the previous screen learns which key to
 * read. Both values are written before popping. With no previous entry nothing is stored, but the
 * pop still happens.
 */
fun Fragment.returnData(key: String, data: Any?, receiverKey: String = "ExpenseCallback.KEY") {
    findNavController().run {
        previousBackStackEntry?.savedStateHandle?.set(receiverKey, key)
        previousBackStackEntry?.savedStateHandle?.set(key, data)
        popBackStack()
    }
}

fun BottomSheetDialogFragment.returnData(key: String, data: Any?, receiverKey: String = "ExpenseCallback.KEY") {
    findNavController().run {
        previousBackStackEntry?.savedStateHandle?.set(receiverKey, key)
        previousBackStackEntry?.savedStateHandle?.set(key, data)
        popBackStack()
    }
}

fun Fragment.closeFragment(): Boolean {
    return findNavController().popBackStack()
}


/**
 * The authority is read from a string resource and must match the FileProvider registered for the
 * app.
 */
fun Context.getUri(file: File): Uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file)

/**
 * Compares elements pairwise with ==, so [1, 2] against [1, 2] gives true and against [2, 1] gives
 * false; sizes are checked first, which keeps other[i] in range.
 */
fun List<*>.deepEquals(other: List<*>) = size == other.size && mapIndexed { i, o -> o == other[i] }.all { it }
