/*
 * Scans receipts from the started app and checks the result in the expenses table, on disk and in
 * the main list. Each scan enters ScannerFragment either from main or from a first expense's
 * details. The photo arrives either as a gallery result fed back through Robolectric or from the
 * camera with crop, and the new expense is the row that was not in the table before. idleUntil
 * runs the main looper and polls, and clicks first move its clock on a second. The recognition
 * tests post a reading to the StandIn server and wait until the app has synced the expense's final
 * status.
 */
package saldo.receiptscanner.app.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.AppDriver
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn
import saldo.receiptscanner.app.data.db.DatabaseFactory

/**
 * Scanning a receipt (ScannerFragment) from the app's start, signed in, against the stand-in server:
 * gallery pick, the camera (the stand-in device camera) with crop, a cancelled pick, a rescan from the
 * details, and the server's recognition answer (recognized, unrecognized) coming back to a free user's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["saldo.receiptscanner.app.ui"])
class ScannerJobsTest : AppDriver() {

    private val ctx get() = ApplicationProvider.getApplicationContext<Context>()
    private val prefs get() = ctx.getSharedPreferences("acct_preferences", Context.MODE_PRIVATE)
    /**
     * The SQLite handle under Room, so expenses can be read with plain SQL instead of the app's
     * DAOs.
     */
    private val db by lazy { DatabaseFactory(ctx).getInstance().openHelper.readableDatabase }

    /** (id, status, receipt) of the stored expenses. */
    private fun expenses(): Set<Triple<String, String?, String?>> =
        db.query("SELECT local_id, status, receiptFileId FROM expenses").use { c ->
            generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), c.getString(2)) else null }.toSet()
        }

    /**
     * Idles first and then checks, every 50 ms for up to 30 seconds; a timeout fails with the
     * screen shown at that moment.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        fail("$what never came; screen: ${nav.currentDestination?.label}")
    }

    /** A click a person makes: after a pause, so the app's double-click guard lets it through. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns true only when a listener handled the click, so a view with none
        // fails here.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A 300 by 400 RGB JPEG, black at the edges with a white rectangle inside, written over the
     * same cache file on each call.
     */
    private fun receiptImage(): File = File(ctx.cacheDir, "receipt.jpg").also {
        ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = java.awt.Color.WHITE; fillRect(20, 20, 260, 360) }
        }, "jpg", it)
    }

    @Before
    fun signedOut() {
        // Signs out only; each test signs in its own user after setting any preference it needs.
        AuthModule.instance.signOut()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signed in with the receipt of the intro pages waiting: it becomes the first expense, and its details are shown. */
    private fun onTheFirstExpense() {
        // Written before sign-in and start, so the app finds the intro receipt when it picks its
        // first screen.
        prefs.edit().putString("onboardingExpenseFile", "onboarding_receipt.jpg").commit()
        StandIn.signIn("scanner${System.nanoTime()}@example.com")
        start()
        idleUntil("the first expense") { nav.currentDestination?.id == R.id.expenseDetailsFragment }
    }

    private fun openScannerFromMain() {
        // A free user with no receipt from the intro pages starts on the trial paywall; closed, it opens main.
        StandIn.signIn("scanner${System.nanoTime()}@example.com")
        start()
        closeTrialPaywall()
        click(activity.findViewById(R.id.btnMainAction))
        idleUntil("new expense dialog") { nav.currentDestination?.id == R.id.selectExpenseCreatorDialog }
        // The creator dialog sits among the outer nav host's child fragments; the last
        // DialogFragment there is the one just opened.
        val host = activity.supportFragmentManager.findFragmentById(R.id.baseNavHost) as NavHostFragment
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        click(dialog.requireDialog().findViewById(R.id.tvScanReceipt))
        idleUntil("scanner") { nav.currentDestination?.id == R.id.scannerFragment }
    }

    private fun pickFromGallery(resultCode: Int, image: Uri?) {
        click(activity.findViewById(R.id.btnChoicePhoto))
        // Robolectric records the pick request instead of starting a gallery; the test checks it
        // is a pick and answers it directly.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // On cancel the data URI is null, as a gallery gives none.
        shadowOf(activity).receiveResult(pick.intent, resultCode, Intent().setData(image))
    }

    /** A scanned receipt's expense: new, then pushed by the app's sync and answered by the stand-in's recognition. */
    private val sentForRecognition = setOf("NEW", "RECEIPT_RECOGNITION_IN_PROGRESS", "RECEIPT_RECOGNIZED", "RECEIPT_RECOGNITION_FAILED")

    /**
     * The set difference leaves the rows the scan added; single fails if the scan made more than
     * one.
     */
    private fun newExpenseAfterScan(before: Set<Triple<String, String?, String?>>): Triple<String, String?, String?> {
        var added: List<Triple<String, String?, String?>> = emptyList()
        idleUntil("new expense") { added = (expenses() - before).toList(); added.isNotEmpty() }
        return added.single()
    }

    @Test
    fun galleryPickBecomesANewExpenseWithItsPhotoSentForRecognition() {
        openScannerFromMain()
        val before = expenses()
        pickFromGallery(Activity.RESULT_OK, Uri.fromFile(receiptImage()))

        val expense = newExpenseAfterScan(before)
        // Any status in the set passes, since sync and recognition may already have moved it on by
        // the time it is read.
        assertTrue(expense.second in sentForRecognition)
        // The photo is kept as a PNG named by the expense's receipt id under filesDir/receipts.
        assertTrue(File(ctx.filesDir, "receipts/${expense.third}.png").isFile)
        idleUntil("back on main") { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun cancelledPickLeavesNoExpense() {
        openScannerFromMain()
        val before = expenses()
        pickFromGallery(Activity.RESULT_CANCELED, null)
        // A cancel gives nothing to wait for, so the looper runs for about one second in fixed
        // rounds before the check that nothing changed.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        assertEquals(before, expenses())
        assertEquals(R.id.scannerFragment, nav.currentDestination?.id)
    }

    @Test
    fun cameraPhotoIsCroppedAndSaved() {
        // Sets the image path named by the saldo.camera.image property, and grants the camera
        // permission up front so no permission request interrupts the scan.
        System.setProperty("saldo.camera.image", receiptImage().path)
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.CAMERA)
        openScannerFromMain()
        val before = expenses()

        click(activity.findViewById(R.id.btnTakePhoto))
        val crop = activity.findViewById<View>(R.id.scannerCropViewGroup)
        // The crop step shows after the photo; save there stores the cropped receipt.
        idleUntil("crop step") { crop.visibility == View.VISIBLE }
        click(activity.findViewById(R.id.saveView))

        val expense = newExpenseAfterScan(before)
        assertTrue(expense.second in sentForRecognition)
        assertTrue(File(ctx.filesDir, "receipts/${expense.third}.png").isFile)
    }

    @Test
    fun rescanFromTheExpenseDetailsGivesTheExpenseTheNewReceipt() {
        onTheFirstExpense()
        val before = expenses().single()
        click(activity.findViewById(R.id.btnRefresh))
        // The refresh button opens an AlertDialog; its positive button leads to the scanner.
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        click(options.getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil("scanner") { nav.currentDestination?.id == R.id.scannerFragment }

        pickFromGallery(Activity.RESULT_OK, Uri.fromFile(receiptImage()))

        // Same local id with a new receipt id: the rescan changes the existing expense instead of
        // adding one.
        idleUntil("the rescanned expense") { expenses().single().let { it.first == before.first && it.third != before.third } }
        assertTrue(expenses().single().second in sentForRecognition)
        idleUntil("details again") { nav.currentDestination?.id == R.id.expenseDetailsFragment }
    }

    /** Scans from main; the receipt's reading (if any) is handed to the stand-in server's recognition. */
    private fun scanAndWaitForTheAnswer(reading: String?): Triple<String, String?, String?> {
        openScannerFromMain()
        val before = expenses()
        pickFromGallery(Activity.RESULT_OK, Uri.fromFile(receiptImage()))
        val scanned = newExpenseAfterScan(before)
        // The reading is a JSON fragment added after the receipt id; with null nothing is posted,
        // and the receipt goes unread.
        reading?.let { StandIn.post("/stub/recognition/read", "{\"receipt\": \"${scanned.third}\", $it}") }
        idleUntil("back on main") { nav.currentDestination?.id == R.id.mainFragment }
        // The server takes the receipt in, answers later and tells the app by a realtime message; the app syncs it
        idleUntil("the recognition answer") { expenses().single { it.first == scanned.first }.second in setOf("RECEIPT_RECOGNIZED", "RECEIPT_RECOGNITION_FAILED") }
        // Read again after the wait, so the status returned is the final one.
        return expenses().single { it.first == scanned.first }
    }

    /** The merchant line and the total of each expense in the main list, each item bound as the list binds it. */
    private fun shownMerchants(): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.rvExpenses)
        // The cast lets holders of whatever type the adapter uses be created and bound directly.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binding each position by hand covers items the list has not laid out; items without a
        // merchant view are skipped.
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.tvMerchant)?.let {
                it.text.toString() to holder.itemView.findViewById<TextView>(R.id.tvExpensePrice).text.toString()
            }
        }
    }

    @Test
    fun recognizedReceiptIsShownWithItsMerchantAndTotal() {
        val expense = scanAndWaitForTheAnswer("\"merchant\": \"Corner Shop\", \"total\": 1250")

        assertEquals("RECEIPT_RECOGNIZED", expense.second)
        // The reading's 1250 cents shows as $12.50 beside the merchant.
        idleUntil("the merchant and total in the list") { shownMerchants().any { it == "Corner Shop" to "$12.50" } }
        // The StandIn server keeps the uploaded receipt under its id plus .png.
        assertTrue(StandIn.server.store.files.containsKey("${expense.third}.png"))
    }

    @Test
    fun unreadableReceiptIsShownAsUnknownMerchant() {
        val expense = scanAndWaitForTheAnswer(null)

        assertEquals("RECEIPT_RECOGNITION_FAILED", expense.second)
        val unknown = ctx.getString(R.string.text_unknown_merchant)
        // Exactly one item in the list, and its merchant line is the app's unknown-merchant text.
        idleUntil("the unknown merchant in the list") { shownMerchants().map { it.first } == listOf(unknown) }
    }
}
