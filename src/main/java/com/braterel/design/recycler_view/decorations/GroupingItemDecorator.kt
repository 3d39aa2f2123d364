/*
 * Makes runs of adjacent collapsed items look like one rounded card, while expanded items stand
 * apart. getItemOffsets decides, for each item, whether a verticalMargin gap goes above and below
 * it. It records that choice in itemStates so neighbours do not double a gap, and it posts
 * refreshes for neighbours whose recorded gap has gone stale. onDrawOver then clips each visible
 * child to an outline that is rounded only on its group-edge sides. The adapter must be an
 * ItemsAdapter.
 */
package com.braterel.design.recycler_view.decorations

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.braterel.design.recycler_view.grouping.adapters.ItemsAdapter
import com.braterel.design.recycler_view.grouping.entities.ParentItem
import kotlin.math.roundToInt

class GroupingItemDecorator(
    cornerRadius: Int,
    private val verticalMargin: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Records whether the item's last computed offsets had a nonzero top or bottom gap; its
     * neighbours read this in getItemOffsets.
     */
    private data class ItemState(
        val top: Boolean,
        val bottom: Boolean,
    )

    private val cornerRadiusPx by lazy { cornerRadius.toFloat() }
    /**
     * Keyed by item id rather than adapter position. An id with no entry counts as having no gap.
     */
    private val itemStates = SparseArray<ItemState>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = recyclerView.adapter as ItemsAdapter
        val size = adapter.itemCount

        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val topPos = if (position == 0) null else position - 1
        val bottomPos = if (position == size - 1) null else (position + 1)

        val topItem = adapter.getItemByIdxOrNull(topPos)
        val bottomItem = adapter.getItemByIdxOrNull(bottomPos)
        val item = adapter.getItemByIdxOrNull(position)!!

        // topItemTop tells whether the item above already reserved a gap on its bottom, and
        // bottomItemTop whether the item below reserved one on its top. When it did, this item
        // adds nothing on that side.
        val topItemTop = topItem?.let { itemStates.get(it.id.toInt())?.bottom }?: false
        val bottomItemTop = bottomItem?.let { itemStates.get(it.id.toInt())?.top }?: false

        // A gap goes between two items when either one is expanded and the neighbour has not
        // already taken it; the list ends always get verticalMargin. For example, a collapsed item
        // between two collapsed neighbours gets 0 top and 0 bottom, so the three touch. An
        // expanded item under a collapsed one whose recorded bottom is false gets verticalMargin
        // on top.
        if (topItem == null && bottomItem == null) {
            outRect.top = verticalMargin
            outRect.bottom = verticalMargin
        } else if (topItem == null && bottomItem != null) {
            outRect.top = verticalMargin
            outRect.bottom = if (item.isExpanded && !bottomItemTop) verticalMargin
            else if (bottomItem.isExpanded && !bottomItemTop) verticalMargin
            else 0
        } else if (topItem != null && bottomItem == null) {
            outRect.top = if (item.isExpanded && !topItemTop) verticalMargin
            else if (topItem.isExpanded && !topItemTop) verticalMargin
            else 0
            outRect.bottom = verticalMargin
        } else if (topItem != null && bottomItem != null) {
            outRect.top = if (item.isExpanded && !topItemTop) verticalMargin
            else if (topItem.isExpanded && !topItemTop) verticalMargin
            else 0
            outRect.bottom = if (item.isExpanded && !bottomItemTop) verticalMargin
            else if (bottomItem.isExpanded && !bottomItemTop) verticalMargin
            else 0
        }

        val currentTop = outRect.top != 0
        val currentBottom = outRect.bottom != 0

        itemStates.put(
            item.id.toInt(),  ItemState(
                top = currentTop,
                bottom = currentBottom
            )
        )

        // A collapsed neighbour still holds a margin towards this collapsed item: refresh it
        if (!item.isExpanded && topItem != null && !topItem.isExpanded && topItemTop && topPos != null) {
            // The refresh is posted because RecyclerView rejects notify calls while it is
            // computing a layout, which is when offsets are requested. The neighbour's re-run then
            // sees this item's new state.
            recyclerView.post {
                adapter.notifyItemChanged(topPos)
            }
        }
        if (!item.isExpanded && bottomItem != null && !bottomItem.isExpanded && bottomItemTop && bottomPos != null) {
            recyclerView.post {
                adapter.notifyItemChanged(bottomPos)
            }
        }
    }

    override fun onDrawOver(c: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        // Outlines are left unchanged while items animate, so children keep those from the last
        // pass.
        if (recyclerView.itemAnimator?.isRunning == true) {
            return
        }

        val adapter = recyclerView.adapter as ItemsAdapter

        val children = recyclerView.children
        for (view in children) {
            val size = adapter.itemCount

            val position = recyclerView.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            val topPos = if (position == 0) null else (position - 1)
            val bottomPos = if (position == size - 1) null else (position + 1)

            val topItem = adapter.getItemByIdxOrNull(topPos)
            val bottomItem = adapter.getItemByIdxOrNull(bottomPos)
            val item = adapter.getItemByIdxOrNull(position)!!

            // A side is rounded at the list edge, beside an expanded neighbour, or when the item
            // itself is expanded. The elvis binds tighter than ||, so a missing neighbour counts
            // as true.
            val topCorner = topItem?.isExpanded ?: true || item.isExpanded
            val bottomCorner = bottomItem?.isExpanded ?: true || item.isExpanded
            val cornerRadiusProvider = RoundingGroupOutlineProvider(topCorner, bottomCorner, cornerRadiusPx)
            view.outlineProvider = cornerRadiusProvider
            view.clipToOutline = true
        }
    }

    private class RoundingGroupOutlineProvider(
    private val topCorner: Boolean,
    private val bottomCorner: Boolean,
    private val cornerRadius: Float
    ) : ViewOutlineProvider() {

        /**
         * A side that should stay square is pushed one radius outside the view, so its rounded
         * corners are clipped away. For example, height 100 and radius 16 with only topCorner
         * gives a rect from 0 to 116, which leaves the bottom corners square.
         */
        override fun getOutline(view: View, outline: Outline) {
            val width = view.measuredWidth
            val height = view.measuredHeight
            when {
                topCorner && bottomCorner -> outline.setRoundRect(
                    0,
                    0,
                    width,
                    height,
                    cornerRadius
                )
                topCorner -> outline.setRoundRect(
                    0,
                    0,
                    width,
                    height + cornerRadius.roundToInt(),
                    cornerRadius
                )
                bottomCorner -> outline.setRoundRect(
                    0,
                    0 - cornerRadius.roundToInt(),
                    width,
                    height,
                    cornerRadius
                )
                else -> outline.setRoundRect(0, 0, width, height, 0f)

            }
        }
    }
}
