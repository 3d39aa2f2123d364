/*
 * getItemOffsets reserves a band below every item except the adapter's last: the top margin, the
 * divider's height and the bottom margin. onDraw paints the divider inside that band, top pixels
 * below the item's bottom margin. Both methods read the same drawable and margins on every pass,
 * and a null drawable makes both do nothing. Only getItemOffsets compares orientation with
 * VERTICAL.
 */
package com.braterel.design.recycler_view.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider between neighbouring items of a vertical list (none after the last), inset by
 * the extra start and end margins; the top and bottom margins are kept around each divider. The
 * drawable starts as the theme's listDivider.
 */
class InnerDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * The drawable is read before the typed array is recycled. It is null when the theme defines
     * no listDivider.
     */
    private var drawable: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }
    private var start = 0
    private var top = 0
    private var end = 0
    private var bottom = 0

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    fun setExtraMargins(start: Int, top: Int, end: Int, bottom: Int) {
        this.start = start
        this.top = top
        this.end = end
        this.bottom = bottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // With 5 adapter items, last is 4. With no adapter it is -1, which no position matches, so
        // every visible child gets a divider.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            // Example: a child with bottom 200, bottomMargin 8 and top margin 4 gets a divider
            // spanning y 212 to 212 plus its intrinsic height.
            val dividerTop = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + top
            divider.setBounds(
                parent.paddingLeft + start,
                dividerTop,
                parent.width - parent.paddingRight - end,
                dividerTop + divider.intrinsicHeight
            )
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (orientation == VERTICAL && parent.getChildAdapterPosition(view) != last) {
            // Example: top 4, a divider 2 pixels high and bottom 6 leave 12 pixels below the item.
            outRect.bottom = top + divider.intrinsicHeight + bottom
        }
    }

    companion object {
        const val VERTICAL = 1
    }
}
