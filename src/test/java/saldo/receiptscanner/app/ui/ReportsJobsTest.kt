package saldo.receiptscanner.app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.io.File
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.auth.AuthTestEnv
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.converter.UpdateCurrencies
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.domain.usecase.reports.GetReports
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money
import saldo.utils.view.OneLineRowWithAmount

/**
 * The report job from MainActivity: the report screens are reached through the app's outer nav
 * controller (the main screen with its reports tab is issue 8's), expenses and rates come from the
 * app's own use cases against the stand-in server.
 */
@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class ReportsJobsTest {
    @get:Rule
    val hilt = HiltAndroidRule(this)

    @Inject lateinit var createNewExpense: CreateNewExpense
    @Inject lateinit var saveLocalExpense: SaveLocalExpense
    @Inject lateinit var updateCurrencies: UpdateCurrencies
    @Inject lateinit var getReports: GetReports

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() = runBlocking {
        AuthTestEnv.init()
        hilt.inject()
        // As ExpenseTrackerApp.onCreate does (the test application is Hilt's)
        BigImageViewer.initialize(GlideImageLoader.with(ApplicationProvider.getApplicationContext()))
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        AuthTestEnv.signIn("reports@example.com")
        updateCurrencies()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.findNavController(R.id.baseNavHost)
        idle()
    }

    private fun idle(times: Int = 40) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun expense(merchant: String, cents: Long, currency: Currency, category: String) = runBlocking {
        saveLocalExpense(createNewExpense().apply {
            this.merchant = merchant
            categoryName = category
            status = ExpenseStatus.MANUAL
            originalTotal = Amount(Money(cents), currency)
        })
    }

    private inline fun <reified T : Fragment> shown(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.baseNavHost) as NavHostFragment
        val shown = host.childFragmentManager.fragments
        return shown.filterIsInstance<T>().lastOrNull() ?: throw AssertionError("${T::class.simpleName} not shown: $shown")
    }

    /** Room and the view models answer off the main thread: run the main looper until [done]. */
    private fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(1) }
        throw AssertionError("timed out")
    }

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** A person's clicks are more than the safe-click interval apart. */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    private fun pick(position: Int) {
        val dialog = shown<saldo.receiptscanner.app.ui.base.dialog_singlepick.SinglePickBindingBottomDialog>()
        click(dialog.view<RecyclerView>(R.id.recyclerView).rows()[position])
    }

    /** Creates a report with three expenses (one in EUR, its converted total changed), sorted by category. */
    private fun createReport(): saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment {
        expense("Taxi", 2_500, Currency("USD", "$"), "Travel")
        expense("Hotel", 12_000, Currency("USD", "$"), "Lodging")
        expense("Cafe Paris", 920, Currency("EUR", "€"), "Meals")

        nav.navigate(R.id.reportDetailsFragment)
        idle()
        var details = shown<saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment>()
        details.view<TextView>(R.id.tvTitle).text = "Berlin trip"
        click(details.view<RecyclerView>(R.id.rvExpenses).rows().last())

        val select = shown<saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseFragment>()
        until { select.view<RecyclerView>(R.id.rvExpenses).rows().size == 3 }
        select.view<RecyclerView>(R.id.rvExpenses).rows().forEach { click(it.findViewById(R.id.addView)) }
        click(select.view(R.id.btnTopBarClose))

        details = shown()
        until { details.view<RecyclerView>(R.id.rvExpenses).rows().size == 4 }
        val rows = details.view<RecyclerView>(R.id.rvExpenses).rows()
        // 9.20 EUR at 0.92 EUR a dollar is 10.00 USD
        assertTrue(rows.any { it.texts().containsAll(listOf("Cafe Paris", "$10.00")) })
        click(rows.first { "Cafe Paris" in it.texts() })

        val edit = shown<saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseBottomDialog>()
        edit.view<OneLineRowWithAmount>(R.id.tvTotal).priceView.apply { requestFocus(); setText("11.50") }
        click(edit.view(R.id.btnSave))

        click(details.view(R.id.sortByView))
        pick(0)
        assertEquals("$156.50", details.view<TextView>(R.id.vTotalValue).text.toString())
        click(details.view(R.id.btnSave))
        return details
    }

    private fun stored(): Report = runBlocking { getReports().single() }

    @Test
    fun reportIsCreatedWithConvertedSortedExpensesAndSaved() {
        createReport()
        val report = stored()
        assertEquals("Berlin trip", report.title)
        assertEquals(Money(15_650), report.total.value)
        // by category: Lodging, Meals, Travel
        assertEquals(listOf("Hotel", "Cafe Paris", "Taxi"), report.reportExpenses.map { it.merchant })
        assertEquals(Amount(Money(1_150), Currency("USD", "$")), report.reportExpenses[1].total)
    }

    @Test
    fun reportIsPreviewedAndExportedAsPdfAndCsv() {
        val details = createReport()

        click(details.view(R.id.previewView))
        val preview = shown<saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewFragment>()
        val html = shadowOf(preview.view<WebView>(R.id.wvPreview)).lastLoadDataWithBaseURL.data
        listOf("Berlin trip", "Hotel", "Cafe Paris", "Taxi", "11.50", "156.50").forEach { assertTrue(it, it in html) }
        click(preview.view(R.id.btnBack))

        // PDF: the preview opens, prepares the file once its page has loaded. Robolectric's WebView
        // has no print adapter to draw the page, so the file is written only as far as opening it.
        click(details.view(R.id.sendView))
        val pdfPreview = shown<saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewFragment>()
        val web = pdfPreview.view<WebView>(R.id.wvPreview)
        shadowOf(web).webViewClient.onPageFinished(web, "file:///android_asset/")
        idle()
        assertTrue(File(activity.cacheDir, "pdf/Berlin trip.pdf").exists())
        nav.popBackStack()
        idle()

        click(details.view(R.id.exportFormatView))
        pick(1)
        click(details.view(R.id.sendView))
        val csv = File(activity.filesDir, "scanner_report.csv").readLines()
        assertEquals("#,DATE,MERCHANT,CATEGORY,DESCRIPTION,TOTAL", csv[0])
        assertTrue(csv[2], csv[2].startsWith("2,") && csv[2].contains("Cafe Paris,Meals,") && csv[2].endsWith("11.50"))
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertTrue(shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)
            .toString().endsWith("scanner_report.csv"))
    }
}
