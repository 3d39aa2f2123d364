/*
 * Builds its own row in code: back button, single-line search field and clear button, inside a
 * FrameLayout that starts GONE. isSearchOpen is the only open/closed state. showSearch and
 * closeSearch return early when the state already matches, so the shown and closed callbacks fire
 * once per real change. Typed text goes from a TextWatcher to the query listener, and an editor
 * action submits the current text. Either listener may be null or replaced at any time.
 */
package saldo.utils.view.simple_search_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout

/**
 * A search bar that stays hidden until showSearch(). Its back button closes it (clearing the
 * query), its clear button empties the query. Each text change reaches the query listener; an
 * emptied query is reported through onQueryTextCleared, and as onQueryTextChange("") where that
 * leaves it unhandled.
 */
class SimpleSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String?): Boolean
        fun onQueryTextCleared(): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
    }

    val searchEditText: EditText = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
    private val backButton = ImageButton(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setOnClickListener { closeSearch() }
    }
    private val clearButton = ImageButton(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material)
        // Empty text passes through the TextWatcher, so the query listener sees the clear just as
        // it would see typing.
        setOnClickListener { searchEditText.setText("") }
    }

    private var queryListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null

    var isSearchOpen: Boolean = false
        private set

    init {
        visibility = GONE
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(backButton)
            // Width 0 with weight 1 gives the field all the space the two buttons leave.
            addView(searchEditText, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(clearButton)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The cleared callback is only consulted for empty text, because the first test
                // short-circuits otherwise. Example: "ab" calls onQueryTextChange("ab"). "" calls
                // onQueryTextCleared, and if that returns false, onQueryTextChange(""). If it
                // returns true, the change call is skipped. With no listener, nothing is called.
                if (!s.isNullOrEmpty() || queryListener?.onQueryTextCleared() != true)
                    queryListener?.onQueryTextChange(s?.toString().orEmpty())
            }
        })
        // The action id is not checked, so any editor action submits. Without a listener this
        // returns false and leaves the editor's default handling.
        searchEditText.setOnEditorActionListener { _, _, _ ->
            queryListener?.onQueryTextSubmit(searchEditText.text.toString()) ?: false
        }
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        queryListener = listener
    }

    fun setOnSearchViewListener(listener: SearchViewListener?) {
        searchViewListener = listener
    }

    fun showSearch() {
        if (isSearchOpen) return
        isSearchOpen = true
        visibility = VISIBLE
        searchEditText.requestFocus()
        searchViewListener?.onSearchViewShown()
    }

    fun closeSearch() {
        if (!isSearchOpen) return
        isSearchOpen = false
        // The text is cleared while the view is still open, so the query listener gets the emptied
        // query before the closed callback.
        searchEditText.setText("")
        searchEditText.clearFocus()
        visibility = GONE
        searchViewListener?.onSearchViewClosed()
    }
}
