/*
 * Draws a horizontal divider under the visible children, with the look and margins taken from view
 * holders that implement DividerConfig. getItemOffsets stores each such holder in configs by
 * layout position and reserves the drawable's intrinsic height below the view. onDraw copies a
 * stored config into the shared drawable and margin fields, and drawVertical then paints with
 * those fields.
 */
package com.braterel.design.recycler_view.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class InnerDividerItemDecorationByViewHolder(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Implemented by a ViewHolder to describe its divider. The start and end margins are used as
     * pixel insets from the RecyclerView's edges.
     */
    interface DividerConfig {
        val dividerDrawable: Drawable?
        val bottomDividerMargin: Int
        val startDividerMargin: Int
        val topDividerMargin: Int
        val endDividerMargin: Int
    }

    private var drawable: Drawable? = null
    private var mOrientation = 0
    private val configs: MutableMap<Int, DividerConfig> = mutableMapOf()
    private val mBounds = Rect()
    private var topMargin = 0
    private var bottomMargin = 0
    private var startMargin = 0
    private var endMargin = 0

    init {
        // The default is the theme's listDivider drawable, which stays null if the theme has none.
        val typedArray = context.obtainStyledAttributes(ATTRS)
        drawable = typedArray.getDrawable(0)
        if (drawable == null) {
            Log.w(
                TAG,
                "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        typedArray.recycle()
        mOrientation = VERTICAL
    }

    fun getDrawable(): Drawable? {
        return drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        System.out.println("getItemOffsets. onDraw")
        // Only the config recorded for layout position 0 is read. Nothing is drawn until
        // getItemOffsets has stored one for that position.
        val config: DividerConfig = configs.get(0) ?: return
        if (parent.layoutManager == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawable = config.dividerDrawable
            if (drawable == null) {
                return
            }
            topMargin = config.topDividerMargin
            bottomMargin = config.bottomDividerMargin
            startMargin = config.startDividerMargin
            endMargin = config.endDividerMargin
            drawVertical(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var left: Int
        var right: Int

        // In right-to-left layouts the end margin is applied on the left edge.
        if (parent.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            left = endMargin
            right = startMargin
        } else {
            left = startMargin
            right = endMargin
        }
        // With clipToPadding, the divider is also inset by the horizontal padding and clipped to
        // the padded area.
        if (parent.clipToPadding) {
            left += parent.paddingLeft
            right = parent.width - parent.paddingRight - right
            canvas.clipRect(
                left, parent.paddingTop, right, parent.height - parent.paddingBottom
            )
        } else {
            right = parent.width - right
        }

        val childCount = parent.childCount
        // The last child gets no divider. Each divider fills the bottom strip of the child's
        // decorated bounds and follows translationY. For example, a decorated bottom of 200 with a
        // 2 px drawable draws from 198 to 200.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom: Int = mBounds.bottom + Math.round(child.translationY)
            val top = bottom - drawable!!.intrinsicHeight
            drawable!!.setBounds(left, top, right, bottom)
            drawable!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        System.out.println("getItemOffsets. call")
        val position = parent.getChildLayoutPosition(view)
        val holder = parent.findContainingViewHolder(view)
        System.out.println("getItemOffsets. holder is $holder")
        // A holder without DividerConfig clears the shared drawable, so it gets zero offsets. A
        // holder with one uses whatever drawable init or the last onDraw left, because the
        // config's own drawable is taken up only in onDraw.
        if (holder is DividerConfig) {
            configs[position] = holder
            System.out.println("getItemOffsets. margins is $topMargin, $bottomMargin, $startMargin, $endMargin")
        } else {
            drawable = null
            topMargin = 0
            bottomMargin = 0
            startMargin = 0
            endMargin = 0
        }
        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, drawable!!.intrinsicHeight)
        } else {
            outRect[0, 0, drawable!!.intrinsicWidth] = 0
        }
    }

    companion object {
        private const val TAG = "DividerItem"
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        const val HORIZONTAL = LinearLayout.HORIZONTAL
        const val VERTICAL = LinearLayout.VERTICAL
    }
}
