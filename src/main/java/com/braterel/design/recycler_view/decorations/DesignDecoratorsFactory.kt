/*
 * Builds the library's RecyclerView item decorations. Each dimension resource argument is turned
 * into pixels with getDimensionPixelSize before it reaches the decoration's constructor or setter,
 * so callers pass resource ids rather than pixel values.
 */
package com.braterel.design.recycler_view.decorations

import android.content.Context
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.braterel.design.R

object DesignDecoratorsFactory {

    fun getInnerDividerDecorator(
        ctx: Context,
        @DimenRes marginStart: Int = R.dimen.design_fullwidth_start,
        @DimenRes marginEnd: Int = R.dimen.design_fullwidth_end,
        @DimenRes marginTop: Int = R.dimen._4sdp,
        @DimenRes marginBottom: Int = R.dimen._4sdp
        ): InnerDividerItemDecoration {
        val decorator = InnerDividerItemDecoration(ctx, 1)
        // If the divider drawable resource does not resolve, setDrawable is skipped and the
        // decorator is returned without it.
        ContextCompat.getDrawable(ctx, R.drawable.design_default_rv_divider)?.let{ decorator.setDrawable(it) }
        // The margins are passed in start, top, end, bottom order, which differs from this
        // method's parameter order.
        decorator.setExtraMargins(
            ctx.resources.getDimensionPixelSize(marginStart),
            ctx.resources.getDimensionPixelSize(marginTop),
            ctx.resources.getDimensionPixelSize(marginEnd),
            ctx.resources.getDimensionPixelSize(marginBottom)
            )
        return decorator
    }

    fun getInnerMarginDecorator(
        ctx: Context,
        @DimenRes size: Int = R.dimen._8sdp
        ): InnerMarginItemDecoration {
        return InnerMarginItemDecoration(ctx.resources.getDimensionPixelSize(size))
    }

    fun getGroupingDecorator(
        ctx: Context,
        @DimenRes cornerRadius: Int = R.dimen.design_card_corner_radius,
        @DimenRes verticalMargin: Int = R.dimen._8sdp
    ): GroupingItemDecorator {
        // The radius is used for clipping each item's outline, and the margin is used as the gap
        // that separates groups.
        return GroupingItemDecorator(
            ctx.resources.getDimensionPixelSize(cornerRadius),
            ctx.resources.getDimensionPixelSize(verticalMargin)
        )
    }
}
