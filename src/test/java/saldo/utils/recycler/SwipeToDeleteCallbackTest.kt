/*
 * Puts a three-row list of plain text views into a real activity and attaches an ItemTouchHelper
 * with a SwipeToDeleteCallback whose onSwiped removes the swiped row from the shared rows list. It
 * then drags the first row leftward with synthetic touch events and checks that the row is gone.
 */
package saldo.utils.recycler

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.utils.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h800dp")
class SwipeToDeleteCallbackTest {

    /**
     * The adapter reads this list and onSwiped removes from it, so the final assert sees the
     * swipe's effect here.
     */
    private val rows = mutableListOf("Taxi", "Lunch", "Hotel")

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, 150)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }
        override fun getItemCount() = rows.size
    }

    @Test
    fun swipingARowLeftRemovesIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppDesignTheme)
        val activity = controller.setup().get()
        val adapter = Adapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        ItemTouchHelper(object : SwipeToDeleteCallback(activity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)
                // The position is read before notifyItemRemoved, and it indexes both the removed
                // string and the removed item.
                rows.removeAt(viewHolder.bindingAdapterPosition)
                adapter.notifyItemRemoved(viewHolder.bindingAdapterPosition)
            }
        }).attachToRecyclerView(list)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // 75 is half of the 150 px row height the adapter sets, so the gesture lands on the first
        // row, Taxi.
        val y = 75f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) {
            val e = MotionEvent.obtain(start, start + t, action, x, y, 0)
            list.dispatchTouchEvent(e)
            e.recycle()
        }
        // Starts 20 px inside the right edge, then ten moves 10 ms apart each go left by a tenth
        // of the width, ending 20 px past the left edge at 100 ms; the up comes at x 0 at 110 ms.
        send(MotionEvent.ACTION_DOWN, list.width - 20f, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, list.width - 20f - it * list.width / 10f, it * 10L) }
        send(MotionEvent.ACTION_UP, 0f, 110)
        // Two seconds of looper time let the swipe-away animation finish, so onSwiped runs before
        // the check.
        looper.idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("Lunch", "Hotel"), rows)
    }
}
