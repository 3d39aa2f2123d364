/*
 * Draws the red background and an animated delete icon behind a list row that is swiped to the
 * left, and gives haptic feedback at a set swipe distance. ItemTouchHelper calls onChildDraw on
 * every frame of the swipe. Each call paints the revealed strip, picks one of 25 pre-tinted icon
 * frames by how far the row has moved, and updates the vibrated flag. The flag is shared between
 * onChildDraw and onSwiped, so one feedback pulse fires per crossing. Subclasses supply the actual
 * deletion by overriding onSwiped.
 */
package saldo.utils.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import saldo.utils.R
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.toPx
import saldo.utils.system.Vibrator

/**
 * The SimpleCallback arguments allow no drag directions and only a leftward swipe, so dX reaching
 * onChildDraw is zero or negative.
 */
@Deprecated("")
abstract class SwipeToDeleteCallback(private val ctx: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * True while the row is past the vibration threshold during the current gesture. It is reset
     * on swipe, on cancel and when the row moves back below the threshold.
     */
    private var vibrated: Boolean = false
    private val vibrator = Vibrator(ctx)

    /**
     * All 25 frames are loaded and tinted once at construction, so onChildDraw only selects one. A
     * frame whose resource fails to load is null, and it is simply not drawn.
     */
    private val deleteIcon1: Drawable? = makeIcon(R.drawable.ic_delete_frame_1)
    private val deleteIcon2: Drawable? = makeIcon(R.drawable.ic_delete_frame_2)
    private val deleteIcon3: Drawable? = makeIcon(R.drawable.ic_delete_frame_3)
    private val deleteIcon4: Drawable? = makeIcon(R.drawable.ic_delete_frame_4)
    private val deleteIcon5: Drawable? = makeIcon(R.drawable.ic_delete_frame_5)
    private val deleteIcon6: Drawable? = makeIcon(R.drawable.ic_delete_frame_6)
    private val deleteIcon7: Drawable? = makeIcon(R.drawable.ic_delete_frame_7)
    private val deleteIcon8: Drawable? = makeIcon(R.drawable.ic_delete_frame_8)
    private val deleteIcon9: Drawable? = makeIcon(R.drawable.ic_delete_frame_9)
    private val deleteIcon10: Drawable? = makeIcon(R.drawable.ic_delete_frame_10)
    private val deleteIcon11: Drawable? = makeIcon(R.drawable.ic_delete_frame_11)
    private val deleteIcon12: Drawable? = makeIcon(R.drawable.ic_delete_frame_12)
    private val deleteIcon13: Drawable? = makeIcon(R.drawable.ic_delete_frame_13)
    private val deleteIcon14: Drawable? = makeIcon(R.drawable.ic_delete_frame_14)
    private val deleteIcon15: Drawable? = makeIcon(R.drawable.ic_delete_frame_15)
    private val deleteIcon16: Drawable? = makeIcon(R.drawable.ic_delete_frame_16)
    private val deleteIcon17: Drawable? = makeIcon(R.drawable.ic_delete_frame_17)
    private val deleteIcon18: Drawable? = makeIcon(R.drawable.ic_delete_frame_18)
    private val deleteIcon19: Drawable? = makeIcon(R.drawable.ic_delete_frame_19)
    private val deleteIcon20: Drawable? = makeIcon(R.drawable.ic_delete_frame_20)
    private val deleteIcon21: Drawable? = makeIcon(R.drawable.ic_delete_frame_21)
    private val deleteIcon22: Drawable? = makeIcon(R.drawable.ic_delete_frame_22)
    private val deleteIcon23: Drawable? = makeIcon(R.drawable.ic_delete_frame_23)
    private val deleteIcon24: Drawable? = makeIcon(R.drawable.ic_delete_frame_24)
    private val deleteIcon25: Drawable? = makeIcon(R.drawable.ic_delete_frame_25)

    /**
     * Only frame 1 sets the icon size, and every frame is drawn into the same box. If frame 1 is
     * missing, the size is 0 and the icon box collapses to zero size.
     */
    private val intrinsicWidth: Int = deleteIcon1?.intrinsicWidth ?: 0
    private val intrinsicHeight: Int = deleteIcon1?.intrinsicHeight ?: 0

    private val background = ColorDrawable()
    private val backgroundColor = ctx.getThemeColor(R.attr.appRedColor)
    /**
     * The CLEAR transfer mode erases the pixels under the drawn rectangle instead of painting a
     * colour.
     */
    private val clearPaint = Paint().apply {
        this.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Tints each frame with the theme background colour so the icon stands out against the red
     * background.
     */
    private fun makeIcon(icon: Int): Drawable? =
            ContextCompat.getDrawable(ctx, icon)?.also {
                DrawableCompat.setTint(it, ctx.getThemeColor(R.attr.appColorBackground))
            }

    /**
     * Drag is turned off by the zero drag flags in the constructor, so this only has to refuse any
     * move.
     */
    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Subclasses that override this without calling super leave vibrated as it was when the row
     * was released.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        vibrated = false
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {

        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // The row has been let go and has settled back at rest, so nothing should remain painted
        // behind it.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            // Erases from the row's right edge minus dX to that edge. dX is zero here, so the left
            // and right edges coincide.
            clearCanvas(c, itemView.right + dX, itemView.top.toFloat(), itemView
                .right.toFloat(), itemView.bottom.toFloat())
            vibrated = false
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = backgroundColor
        // The strip runs from the row's right edge back by the swipe distance. For example, with
        // right 1080 and dX -120 it covers 960 to 1080, so it grows as the row slides left.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        // The same margin is used above the icon and to its right, so the icon sits square in the
        // row's right end. For example, a row 72 high with a 24-high icon gives a margin of 24,
        // the top at row top + 24, and the left edge at right − 24 − the icon width.
        val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - intrinsicWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        // Pick the animation frame of the delete icon by swipe distance, one frame per 4dp
        val delIcon = when {
            // Branches are checked from the largest distance down, so the first match wins. For
            // example, a distance of 70 passes 68 but not 72 and gives frame 5. Anything at or
            // below 56 gives frame 1, and anything above 148 stays on frame 25.
            abs(dX) > 148.toPx -> deleteIcon25
            abs(dX) > 144.toPx -> deleteIcon24
            abs(dX) > 140.toPx -> deleteIcon23
            abs(dX) > 136.toPx -> deleteIcon22
            abs(dX) > 132.toPx -> deleteIcon21
            abs(dX) > 128.toPx -> deleteIcon20
            abs(dX) > 124.toPx -> deleteIcon19
            abs(dX) > 120.toPx -> deleteIcon18
            abs(dX) > 116.toPx -> deleteIcon17
            abs(dX) > 112.toPx -> deleteIcon16
            abs(dX) > 108.toPx -> deleteIcon15
            abs(dX) > 104.toPx -> deleteIcon14
            abs(dX) > 100.toPx -> deleteIcon13
            abs(dX) > 96.toPx -> deleteIcon12
            abs(dX) > 92.toPx -> deleteIcon11
            abs(dX) > 88.toPx -> deleteIcon10
            abs(dX) > 84.toPx -> deleteIcon9
            abs(dX) > 80.toPx -> deleteIcon8
            abs(dX) > 76.toPx -> deleteIcon7
            abs(dX) > 72.toPx -> deleteIcon6
            abs(dX) > 68.toPx -> deleteIcon5
            abs(dX) > 64.toPx -> deleteIcon4
            abs(dX) > 60.toPx -> deleteIcon3
            abs(dX) > 56.toPx -> deleteIcon2
            abs(dX) > 52.toPx -> deleteIcon1
            else -> deleteIcon1
        }

        delIcon?.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        delIcon?.draw(c)

        // Vibrate once when crossing the threshold in either direction
        if (isCurrentlyActive)
            when {
                // Feedback only runs while the finger is down, so the release animation passing
                // back over 75 does not pulse. While the distance stays above 75, later frames
                // skip the call because vibrated is already true.
                abs(dX) > 75.toPx -> {
                    if (!vibrated) {
                        vibrated = true
                        vibrator.vibrate()
                    }
                }
                vibrated -> {
                    vibrated = false
                    vibrator.vibrate()
                }
            }

        // Called last so the superclass translates the row over the background and icon that were
        // just drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * A null canvas makes this do nothing.
     */
    private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        c?.drawRect(left, top, right, bottom, clearPaint)
    }
}
