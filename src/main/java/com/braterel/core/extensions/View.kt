/*
 * Extension functions for Android views and text fields: debounced clicks through
 * OnSafeClickListener, showing and hiding the soft keyboard through InputMethodManager,
 * layout-parameter and margin edits, scroll-position checks, a fade animation that switches
 * visibility, a coroutine helper tied to the view's attach state, and clickable-link text. The
 * helpers act on the receiver view and share no state with each other; the coordinate-aware click
 * and doAsync keep per-call state captured inside their listeners.
 */
package com.braterel.core.extensions

import android.animation.Animator
import android.content.Context
import android.graphics.PointF
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

inline fun View.setOnSafeClickListener(interval: Int = 500, crossinline onSafeClick: (View) -> Unit){
    setOnClickListener(OnSafeClickListener(interval) { onSafeClick(it) })
}

/**
 * Passing null removes whatever click listener is set, including one installed by
 * setOnSafeClickListener.
 */
fun View.clearSafeClickListener() {
    setOnClickListener(null)
}

/**
 *  Indicates whether the child has reached the top.
 */
fun RecyclerView.isOnTop(): Boolean {
    val lm = layoutManager
    if (lm !is LinearLayoutManager)
        throw RuntimeException("There are only LinearLayoutManager supported")
    // When no item is fully visible, for example in an empty list, the first position is
    // RecyclerView.NO_POSITION (-1), so the check treats that case as being on top as well.
    return lm.findFirstCompletelyVisibleItemPosition() <= 0
}


inline fun View.setOnSafeClickListenerWithCoordinates(crossinline action: (clickPoint: PointF) -> Unit){
    // This one PointF is shared by both listeners: each ACTION_DOWN overwrites it, and the click
    // passes the same object, so it holds the latest press point in view-local coordinates.
    val localTouchPoint = PointF()

    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            localTouchPoint.set(event.x, event.y)
        }
        // Returning false leaves the touch unconsumed, so the view's normal click handling, and
        // with it the safe click listener, still runs.
        false
    }
    setOnSafeClickListener {
        action.invoke(localTouchPoint)
    }
}

fun View.showKeyboard() {
    requestFocus()
    if (this is EditText) setSelection(text.length)
    // The 100 ms delay lets the focus request settle before the input method is asked to show.
    postDelayed({
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT)
    }, 100)
}


@Deprecated("Deprecated toggleSoftInput")
fun EditText.showKeyboardForce() {
    requestFocus()
    setSelection(text.length)
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            restartInput(this@showKeyboardForce)
            toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

fun View.hideKeyboard() {
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken,
        0
    )
}

inline fun TextView.setOnDoneActionListener(crossinline onDone: (view: TextView, actionId: Int, event: KeyEvent?) -> Unit) {
    setOnEditorActionListener { v, actionId, event ->
        if (event?.action == KeyEvent.ACTION_DOWN || event == null && actionId == EditorInfo.IME_ACTION_DONE) {
            onDone(v, actionId, event)
            true
        } else {
            false
        }
    }
}

fun EditText.moveCursorToTheEnd() {
    setSelection(text.length)
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun EditText.limitLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun NestedScrollView.setOnScrollToTopListener(handleScroll: (Boolean) -> Unit){
    viewTreeObserver.addOnScrollChangedListener {
        // The handler runs on every scroll change in the view tree and receives true when this
        // view cannot scroll further up, that is, when it sits at the top.
        handleScroll(!canScrollVertically(-1))
    }
}

fun NestedScrollView.scrollTo(view: View?) {
    // A null view scrolls to y = 0; the target is view.top, which is measured from the view's own
    // parent.
    smoothScrollTo(0, view?.top ?: 0)
}


inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    val params = layoutParams
    // When the params are null or not a T, the block is skipped without notice.
    if (params is T) block(params)
}

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    val params = layoutParams
    // Only MarginLayoutParams are changed; a null argument leaves that margin as it is, and values
    // are truncated, so 8.7f becomes 8.
    if (params is ViewGroup.MarginLayoutParams) {
        params.run {
            left?.let { leftMargin = it.toInt() }
            right?.let { rightMargin = it.toInt() }
            top?.let { topMargin = it.toInt() }
            bottom?.let { bottomMargin = it.toInt() }
        }
    }
}


inline fun View.animateVisibility(
    visible : Boolean,
    maxAlpha : Float = 1f,
    duration : Long = 150L
){
    // Showing sets VISIBLE at the start so the fade-in can be seen; hiding sets GONE only at the
    // end, after alpha has reached 0.
    animate().alpha( if(!visible) 0f else maxAlpha ).setDuration(duration)
        .setListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
                if(visible) visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                if(!visible) visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
}


// Runs backgroundTask off the main thread and delivers its value on the main thread;
// the work is cancelled when the view gets detached.
inline fun <T : Any> View.doAsync(
    crossinline backgroundTask: suspend CoroutineScope.() -> T,
    crossinline result: (T?) -> Unit
) {
    // The scope runs on the main dispatcher, so result is invoked on the main thread.
    val job = CoroutineScope(Dispatchers.Main)
    val detachListener = object: View.OnAttachStateChangeListener{
        override fun onViewAttachedToWindow(p0: View) {}
        override fun onViewDetachedFromWindow(p0: View) {
            // Cancelling the scope on detach stops the pending work, so result is not delivered to
            // a detached view.
            job.cancel()
            removeOnAttachStateChangeListener(this)
        }
    }
    addOnAttachStateChangeListener(detachListener)
    job.launch {
        val deferred = async(Dispatchers.Default) {
            // Exceptions from the task are printed and turned into null, which is why result takes
            // T?.
            try {
                backgroundTask()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if(isActive)
            try {
                result(deferred.await())
            }catch (e: Exception){e.printStackTrace()}
        removeOnAttachStateChangeListener(detachListener)
    }
}

fun TextView.setTextWithClickableLinks(@StringRes textRes: Int,
                                       underline: Boolean = true,
                                       @FontRes linkFontRes: Int?=null,
                                       linkListener: ((String) -> Unit) = {}) {
    // If applyClickableLinks yields null, the function returns without changing the text or the
    // movement method.
    setText(context.getText(textRes)
        .applyClickableLinks(underline,
            linkFontRes?.let { ResourcesCompat.getFont(context, it) }, linkListener)
        ?: return)
    // LinkMovementMethod is what routes touches to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}
