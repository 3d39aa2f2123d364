/*
 * Drives MainActivity under Robolectric from a signed-out start, as a person taps through the
 * intro pages, the sample picker and the e-mail code sign-in. The server is started through
 * StandIn before the app is created. Each test runs signedOut first and only then touches the lazy
 * activity, which builds and resumes MainActivity. The helpers advance the shadow main looper
 * between taps and poll for a navigation destination or view state for up to 30 seconds. One test
 * follows a good sign-in to the onboarding expense, the paywall and the purpose screen, then
 * checks the database and preferences; the other checks the refusal of an empty e-mail and of a
 * wrong code.
 */
package saldo.receiptscanner.app.ui

import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.data.entities.auth.AppAuthState
import java.time.Duration

/** The onboarding and sign-in screens from the app's start, as a person goes through them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSignInTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandIn.server // started before the app, which reads saldo.server
        }
    }

    @Before
    fun signedOut() {
        // saldo.auth keeps its session per process, across tests.
        AuthModule.instance.signOut()
        // Runs whatever the sign-out posted to the main looper before any activity is built.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Built on first use, which in both tests comes after signedOut, so the app starts with no
     * session.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val nav get() = activity.findNavController(R.id.baseNavHost)

    /**
     * Polls on wall-clock time, idling the main looper before each check so that work posted from
     * background threads has run. A timeout names the current destination and the auth state,
     * showing where the flow stopped.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; on ${nav.currentDestination?.label}, auth ${activity.authStateLiveData.value}")
    }

    private fun <V : View> view(id: Int): V = activity.findViewById(id)

    private fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the safe-click interval
        // performClick returns false when no click listener is set, so this catches a tap on a
        // view that ignores it.
        assertTrue(view<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickThenOpens(id: Int, destination: Int) {
        click(id)
        waitUntil("screen ${activity.resources.getResourceEntryName(destination)}") { nav.currentDestination?.id == destination }
    }

    /** Scrolls the screen, as a person swipes, until the whole view is in the window, then taps it. */
    private fun scrollThenOpens(id: Int, destination: Int) {
        val target = view<View>(id)
        // The nearest ScrollView ancestor; first() throws if the view has none.
        val scroll = generateSequence(target.parent) { it.parent }.filterIsInstance<ScrollView>().first()
        val rect = Rect(0, 0, target.width, target.height).also { scroll.offsetDescendantRectToMyCoords(target, it) }
        // The view's bounds, mapped into the scroll view's coordinates, set the scroll so its
        // bottom meets the scroll view's bottom edge: a bottom at 1500 in an 800-high scroll view
        // gives scrollTo(0, 700).
        scroll.scrollTo(0, rect.bottom - scroll.height)
        shadowOf(Looper.getMainLooper()).idle()
        val seen = Rect()
        // Fails unless the view's full height is on screen, as a person would see it before
        // tapping.
        assertTrue(target.getGlobalVisibleRect(seen) && seen.height() == target.height)
        clickThenOpens(id, destination)
    }

    /**
     * Each character picks a keypad key by its offset from '0': '0' gives tvZero and '7' gives
     * tvSeven, while a non-digit indexes outside the list and throws. No looper idle runs between
     * digits.
     */
    private fun type(code: String) = code.forEach {
        view<View>(listOf(R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix,
            R.id.tvSeven, R.id.tvEight, R.id.tvNine)[it - '0']).performClick()
    }

    /** The intro pages to the sign-in, through a sample receipt or the samples' Skip. */
    private fun pageToSignIn(pick: Int) {
        waitUntil("intro") { nav.currentDestination?.id == R.id.introWelcome1Fragment }
        // All four intro pages move on through the same btnContinue id.
        clickThenOpens(R.id.btnContinue, R.id.introWelcome2Fragment)
        clickThenOpens(R.id.btnContinue, R.id.introWelcome3Fragment)
        clickThenOpens(R.id.btnContinue, R.id.introWelcome4Fragment)
        clickThenOpens(R.id.btnContinue, R.id.introSelectReceiptFlowFragment)
        clickThenOpens(R.id.btnNoReceipt, R.id.introSelectReceiptSampleFragment)
        scrollThenOpens(pick, R.id.authFragment)
    }

    private fun requestCode(email: String) {
        click(R.id.btnSignInEmail)
        waitUntil("e-mail step") { view<View>(R.id.putEmailContainer).visibility == View.VISIBLE }
        // Idling after setting the text runs the screen's reaction to it before continue is
        // tapped.
        view<TextView>(R.id.etPutEmail).text = email
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.btnPutEmailContinue)
        waitUntil("code step") { view<View>(R.id.putConfirmationCodeContainer).visibility == View.VISIBLE }
    }

    @Test
    fun introSampleReceiptAndEmailCodeSignInMakeTheOnboardingExpenseThenThePurposeIsAsked() {
        pageToSignIn(R.id.btnSample2)

        val email = "intro-sample@example.com"
        requestCode(email)
        // The code step names the e-mail that the code was sent to.
        assertEquals(activity.getString(R.string.text_sent_to_email, email), view<TextView>(R.id.tvConfirmationCodeEmail).text.toString())
        // The code is read from the server's record and entered digit by digit on the keypad.
        type(StandIn.codeFor(email))

        // Signed in with a sample receipt waiting: main opens it as the first expense.
        waitUntil("onboarding expense") { nav.currentDestination?.id == R.id.expenseDetailsFragment }
        // Reads the app's database file directly and read-only, outside the app's own storage
        // code.
        val db = SQLiteDatabase.openDatabase(activity.getDatabasePath("receipt_scanner_v2.db").path, null, SQLiteDatabase.OPEN_READONLY)
        // One receiptFileId per expense row, moving the cursor once per row.
        val receipts = db.rawQuery("SELECT receiptFileId FROM expenses", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        db.close()
        assertEquals(1, receipts.size)
        assertTrue(receipts.single().isNotBlank())

        // Closed, the first expense leads a free user to the paywall, and its close to main, which asks the purpose
        click(R.id.btnClose)
        // Changed meanwhile by the app's sync (sent for recognition), the expense asks whether to discard: the person does
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.performClick()
        waitUntil("screen paywallFragment") { nav.currentDestination?.id == R.id.paywallFragment }
        clickThenOpens(R.id.btnTopBarClose, R.id.purposeScreen)
        // Continue stays disabled until a purpose is picked.
        assertFalse(view<View>(R.id.btnContinue).isEnabled)
        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.purposesRecyclerView)
        // Measured and laid out by hand at 320 by 600 so that rows exist as view holders; without
        // a layout, findViewHolderForAdapterPosition has nothing to return.
        list.measure(0, 0); list.layout(0, 0, 320, 600)
        // Moves past the safe-click interval before tapping the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Picks the second purpose, at adapter position 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clickableView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view<View>(R.id.btnContinue).isEnabled)
        scrollThenOpens(R.id.btnContinue, R.id.mainFragment)
        // The purpose is stored (the screen saves no deduction purpose, whatever is picked).
        assertTrue(LocalStorageRS(activity).hasKey("DEDUCTABLE_REASON"))
        assertTrue(activity.getSharedPreferences("acct_preferences", 0).contains("appUsagePurpose"))
    }

    @Test
    fun emptyEmailAndWrongCodeAreRefused() {
        pageToSignIn(R.id.btnContinue) // the samples' Skip
        click(R.id.btnSignInEmail)
        waitUntil("e-mail step") { view<View>(R.id.putEmailContainer).visibility == View.VISIBLE }
        // An empty e-mail must leave continue disabled.
        view<TextView>(R.id.etPutEmail).text = ""
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view<View>(R.id.btnPutEmailContinue).isEnabled)

        val email = "wrong-code@example.com"
        requestCode(email)
        val right = StandIn.codeFor(email)
        // A wrong code of the same length: each digit moves up by one, with 9 wrapping to 0, so
        // 4095 becomes 5106 and no digit matches the right code.
        type(right.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // The primary navigation fragment is the nav host, and its only child is the screen on
        // show, here the auth screen; single() fails if there are more.
        val auth = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        waitUntil("error dialog") { auth.childFragmentManager.findFragmentByTag("system_dialog") != null }
        val dialog = auth.childFragmentManager.findFragmentByTag("system_dialog") as DialogFragment
        val texts = mutableListOf<String>()
        fun collect(v: View) { if (v is TextView) texts += v.text.toString(); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        // Gathers every text in the dialog's window, or in the fragment's view when it has no
        // dialog, so the check does not depend on which view holds the message.
        collect(dialog.dialog?.window?.decorView ?: dialog.requireView())
        assertTrue(texts.toString(), texts.any { it.contains("Wrong confirmation code") }) // the stand-in server's refusal
        // The refused code leaves the user not signed in, still NewUser.
        assertEquals(AppAuthState.NewUser, activity.authStateLiveData.value)

        // Resend: a new code, and the old digits are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        // The looper clock has been moved on 65 seconds before this tap; after the resend, the
        // code field must end up empty.
        click(R.id.btnResendConfirmationCode)
        waitUntil("digits cleared") { view<TextView>(R.id.etConfirmationCode).text.isNullOrEmpty() }
    }
}
