/*
 * A single-line row that switches between two texts when tapped: the expanded state shows text1
 * and turns the arrow to 180 degrees, and the collapsed state shows text2 with the arrow at 0.
 * Both texts and the starting state are read from XML attributes once in init. After that, only
 * the click handler flips isExpanded and updates the text and arrow, since the class offers no
 * public way to change them.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import saldo.utils.R
import saldo.utils.extensions.setOnSafeClickListener

class OneLineExpandRow  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayoutCompat(context, attrs, defStyle) {

    private var textView: TextView? = null
    private var arrowView: ImageView? = null
    private var text1: String? = null
    private var text2: String? = null
    /**
     * Defaults to collapsed when the expanded attribute is absent, and it is the only state the
     * click handler reads and flips.
     */
    private var isExpanded: Boolean = false

    init {
        inflate(context, R.layout.view_one_line_expand_row, this)
        textView = findViewById(R.id.text)
        arrowView = findViewById(R.id.arrowImage)

        val a = context.obtainStyledAttributes(attrs, R.styleable.OneLineExpandRow)
        text1 = a.getString(R.styleable.OneLineExpandRow_text1)
        text2 = a.getString(R.styleable.OneLineExpandRow_text2)
        isExpanded = a.getBoolean(R.styleable.OneLineExpandRow_expanded, false)
        if (isExpanded) {
            textView?.text = text1
            // The initial state is applied directly, without animation, so a row inflated as
            // expanded already shows the turned arrow. A collapsed row leaves the arrow's rotation
            // as the layout sets it.
            arrowView?.rotation = 180f
        } else if (!isExpanded) {
            textView?.text = text2
        }
        // The TypedArray is recycled only after the strings and flag have been copied into the
        // fields.
        a.recycle()

        setOnSafeClickListener {
            // Flipping before the branch makes the branch render the new state: a collapsed row
            // becomes expanded, shows text1 and animates the arrow to 180.
            isExpanded = !isExpanded
            if (isExpanded) {
                textView?.text = text1
                arrowView?.animate()
                    ?.rotation(180f)
                    ?.start()
            } else if (!isExpanded) {
                textView?.text = text2
                arrowView?.animate()
                    ?.rotation(0f)
                    ?.start()
            }
        }
    }


}
