/*
 * Turns typing into debounced search queries and shows a clear icon while the field has focus and
 * text. Each edit is pushed into a processor, which drops items under backpressure and waits for
 * 200 ms without new text. It then calls the callback from doOnTextChanged on an io scheduler
 * thread. The pipeline and text watcher are built on attach and released on detach, except in the
 * layout editor.
 */
package com.braterel.design.components.search

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.braterel.design.R
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchInputView : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Starts as a no-op, so queries emitted before doOnTextChanged is called are discarded. The
     * subscriber reads this field on each emission, so a later replacement applies to the next
     * query.
     */
    private var searchCallback: (CharSequence) -> Unit = {}

    private var disposable: Disposable? = null
    private var textWatcher: TextWatcher? = null

    private val searchProcessor = PublishProcessor.create<CharSequence>()

    fun doOnTextChanged(searchCallback: (CharSequence) -> Unit) {
        this.searchCallback = searchCallback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            setupSearch()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            destroySearch()
        }
    }

    private fun SearchInputView.setIcons(text: String, hasFocus: Boolean) {
        setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_design_search,
            0,
            if (hasFocus && text.isNotEmpty()) R.drawable.ic_design_clear_search else 0,
            0
        )
    }

    private fun setupSearch() {
        // Only the last query of a burst passes: typing three letters 100 ms apart yields just the
        // full text, 200 ms after the last key.
        disposable = searchProcessor
            .onBackpressureDrop()
            .debounce(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { query -> searchCallback(query) }
        textWatcher = doAfterTextChanged { editable ->
            val query = editable?.toString() ?: ""
            searchProcessor.onNext(query)
            setIcons(query, isFocused)
        }
        setOnFocusChangeListener { _, hasFocus ->
            setIcons(text?.toString() ?: "", hasFocus)
        }
        // A touch on the right compound drawable (the clear icon) empties the field
        setOnTouchListener { _, event ->
            if (event.x >= (width - compoundPaddingRight)) {
                // Down and move events over the icon are consumed too, but only the release clears
                // the text.
                if (event.action == MotionEvent.ACTION_UP) {
                    setText("")
                }
                return@setOnTouchListener true
            }
            false
        }
    }

    private fun destroySearch() {
        disposable?.dispose()
        textWatcher?.let { removeTextChangedListener(it) }
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 200L
    }

}
