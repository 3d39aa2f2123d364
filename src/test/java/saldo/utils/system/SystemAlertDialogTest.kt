/*
 * Robolectric test that shows a one-button alert dialog built by SystemAlertDialogBuilder inside a
 * set-up AppCompatActivity, checks its bound views and then clicks its button. The main looper is
 * idled after showing and again after clicking, so the fragment transactions run before the
 * assertions that depend on them.
 */
package saldo.utils.system

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.utils.R
import saldo.utils.databinding.DialogSystemAlertBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemAlertDialogTest {

    @Test
    fun dialogShowsItsTextsAndRunsTheButtonsCallback() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before setup(), so it is in place when the activity and
        // the dialog inflate their themed views.
        controller.get().setTheme(R.style.AppDesignTheme)
        val activity = controller.setup().get()
        var pressed = false
        val dialog = SystemAlertDialogBuilder(activity)
            .setMessage("Delete the expense?")
            .firstButton("Delete") { pressed = true }
            .build()
        dialog.show(activity.supportFragmentManager, "alert")
        val looper = shadowOf(Looper.getMainLooper())
        // Idling lets the show transaction commit; without it requireView() has no view to return
        // yet.
        looper.idleFor(Duration.ofSeconds(1))

        val binding = DataBindingUtil.getBinding<DialogSystemAlertBinding>(dialog.requireView())!!
        assertEquals("Delete the expense?", binding.tvText.text.toString())
        // Only a message and one button were given, so the second text and the second button are
        // expected to be GONE.
        assertEquals(View.GONE, binding.tvText2.visibility)
        assertEquals("Delete", binding.btn1.text.toString())
        assertEquals(View.GONE, binding.btn2.visibility)

        binding.btn1.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(pressed)
        // isAdded false shows that the click both ran the callback and dismissed the dialog.
        assertFalse(dialog.isAdded)
    }
}
