/*
 * Drives MainActivity under Robolectric from a fresh sign-in to the reports tab, then creates,
 * searches, deletes, previews and exports reports by clicking the real views. Each test's setup
 * signs out and signs in a new user. It seeds three expenses in Room while the trial paywall is
 * shown, closes the paywall and waits for the currency rates before opening the tab. Every step is
 * followed by until, which runs the main looper and polls a condition, and click first moves the
 * looper clock on so the app's click guard lets the click through. Results are checked both in the
 * views, with rows read as text, and in the database through the repositories, with onIo keeping
 * those queries off the main thread.
 */
package saldo.receiptscanner.app.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn
import saldo.receiptscanner.app.data.db.DatabaseFactory
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.repositories.ExpenseRepositoryImpl
import saldo.receiptscanner.app.data.repositories.ReportsRepositoryImpl
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money
import saldo.utils.view.OneLineRowWithAmount
import saldo.utils.view.simple_search_view.SimpleSearchView

/**
 * The report jobs from MainActivity's main screen and its reports tab, against the stand-in server:
 * three expenses are in the app's database when the main screen opens; the main screen fetches the
 * rates (the stand-in's EUR rate is 0.92 a dollar).
 */
@RunWith(RobolectricTestRunner::class)
class ReportsJobsTest {

    /**
     * Reads StandIn.server once before any test of this class, so the server is set up before the
     * first sign-in.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private val ctx get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built on first use within a test; JUnit makes a new instance per test, so each test opens
     * the database once.
     */
    private val db by lazy { DatabaseFactory(ctx).getInstance() }

    @Before
    fun onTheReportsTab() {
        // Signing out first lets the sign-in start from the signed-out state, whatever the
        // previous test left; the nanoTime suffix gives each test a server user of its own.
        AuthModule.instance.signOut()
        StandIn.signIn("reports${System.nanoTime()}@example.com")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.findNavController(R.id.baseNavHost)
        // A free user is sent to the trial paywall first (the accounting entity is set by then); its close opens main.
        until { nav.currentDestination?.id == R.id.freeTrialPaywallFragment }
        // The rows are stored straight into Room under the entity id already selected: 25.00 USD,
        // 120.00 USD and 9.20 EUR, the last needing a rate to be converted.
        expense("Taxi", 2_500, Currency("USD", "$"), "Travel")
        expense("Hotel", 12_000, Currency("USD", "$"), "Lodging", notes = "Two nights\nroom 12")
        expense("Cafe Paris", 920, Currency("EUR", "€"), "Meals")
        click(activity.findViewById(R.id.btnClose))
        // Closing the paywall opens main; both the destination and the tab bar's reports item must
        // exist before that item can be clicked.
        until { nav.currentDestination?.id == R.id.mainFragment && activity.findViewById<View>(R.id.reportsFragment) != null }
        // The currencies preference gets updated_at once rates are stored, so the 0.92 rate is
        // there when a report converts the EUR expense.
        until { ctx.getSharedPreferences("currencies", Context.MODE_PRIVATE).contains("updated_at") }
        click(activity.findViewById(R.id.reportsFragment))
        until { activity.findViewById<View>(R.id.rvReports) != null }
    }

    /**
     * Each round runs the main looper's posted tasks, then sleeps 10 ms so work on other threads
     * can post its results for the next round.
     */
    private fun idle(times: Int = 5) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /**
     * Blocks the test thread on the IO dispatcher; by default Room rejects queries on the main
     * thread, which is the thread Robolectric tests run on.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** An expense in the app's database, as its repository keeps one. */
    private fun expense(merchant: String, cents: Long, currency: Currency, category: String, notes: String? = null) = onIo {
        // Goes through ExpenseRepositoryImpl rather than the DAO so the row is stored as the app
        // stores it; the id is random, so seeding a merchant twice makes two rows.
        ExpenseRepositoryImpl(db.expensesDao).saveExpense(Expense(id = UUID.randomUUID().toString(),
            accountingEntityId = AccountingEntitiesModule.instance.selectedAccountingEntityId, status = ExpenseStatus.MANUAL,
            merchant = merchant, date = DateTime.now(), originalTotal = Amount(Money(cents), currency), categoryName = category, notes = notes,
            createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis(), archived = false))
    }

    /**
     * Depth first over each fragment and then its children, so screens and dialogs inside nested
     * nav hosts are found, each parent before its children.
     */
    private fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The screen or dialog of this type shown last, in the outer or the main screen's nav host. */
    private inline fun <reified T : Fragment> shown(): T {
        val shown = all(activity.supportFragmentManager)
        // lastOrNull takes the latest attached match; with none it throws with the whole fragment
        // list, which until treats as not ready yet.
        return shown.filterIsInstance<T>().lastOrNull { it.isAdded } ?: throw AssertionError("${T::class.simpleName} not shown: $shown")
    }

    /** Room and the view models answer off the main thread: run the main looper until [done]. */
    private fun until(done: () -> Boolean) {
        // A 30-second limit; each round checks first, so a condition that already holds costs no
        // looper run.
        val deadline = System.currentTimeMillis() + 30_000
        // runCatching turns a throw, such as a view not yet created or shown finding nothing, into
        // false, so the loop keeps waiting instead of failing early.
        while (System.currentTimeMillis() < deadline) { if (runCatching(done).getOrDefault(false)) return; idle(1); Thread.sleep(20) }
        throw AssertionError("timed out at ${nav.currentDestination?.label}")
    }

    /**
     * requireView throws before the fragment has its view; inside until that only means another
     * round.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    private fun RecyclerView.rows(): List<View> {
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the list bind its rows
        // now; only rows that fit are children, so a longer list is cut off.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Depth first in child order; EditText and buttons are TextViews too, so typed text and labels
     * are both included, while other views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The reports tab's rows, as the texts each shows. */
    private fun listed(): List<List<String>> = activity.findViewById<RecyclerView>(R.id.rvReports).rows().map { it.texts() }

    /** A person's clicks are more than the safe-click interval apart. */
    private fun click(v: View) {
        // Moving the looper clock on by a second lets the app's safe-click interval pass; the idle
        // afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    private fun pick(position: Int) {
        // Positions count the bottom sheet's rows top-down as rows lays them out, so 0 is the
        // first option.
        val dialog = shown<saldo.receiptscanner.app.ui.base.dialog_singlepick.SinglePickBindingBottomDialog>()
        click(dialog.view<RecyclerView>(R.id.recyclerView).rows()[position])
    }

    private fun stored(): List<Report> = onIo { ReportsRepositoryImpl(db.reportsDao).getReports() }

    /** The report's screen, once it shows (again). */
    private fun details(): saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment {
        // Both checks are needed: the destination changes before the fragment has created its
        // view, and the fragment is looked up again each time because it may be a new instance.
        until { nav.currentDestination?.id == R.id.reportDetailsFragment && shown<saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment>().view != null }
        return shown()
    }

    /** A report with no expenses, named and saved from the reports tab; back on the tab. */
    private fun storedReport(title: String) {
        click(activity.findViewById(R.id.btnMainAction))
        val screen = details()
        until { screen.view<TextView>(R.id.tvTitle).text.startsWith("Report") }
        // Setting the title view's text stands for typing; the save takes whatever the view holds
        // at that moment.
        screen.view<TextView>(R.id.tvTitle).text = title
        click(screen.view(R.id.btnSave))
        // Saving leaves the screen open; it is closed as looked up again, and the tab's list must
        // exist before the next report is made.
        until { stored().any { it.title == title } }
        click(details().view(R.id.btnClose))
        until { nav.currentDestination?.id == R.id.mainFragment && activity.findViewById<View>(R.id.rvReports) != null }
    }

    /**
     * From the reports tab: a new report with the three expenses (9.20 EUR at the stand-in's 0.92 a
     * dollar is $10.00, then changed to $11.50), sorted by category, saved; its screen stays open.
     */
    private fun createReport(): saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment {
        click(activity.findViewById(R.id.btnMainAction))
        var screen = details()
        // The default name comes first
        until { screen.view<TextView>(R.id.tvTitle).text.startsWith("Report") }
        // With no expenses yet, the list's last row is the one that opens the expense picker.
        click(screen.view<RecyclerView>(R.id.rvExpenses).rows().last())

        val select = shown<saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseFragment>()
        // All three seeded expenses must be listed before adding, or the clicks below would miss
        // some.
        until { select.view<RecyclerView>(R.id.rvExpenses).rows().size == 3 }
        // Each row's add button is clicked; closing the picker hands the choice back to the
        // report.
        select.view<RecyclerView>(R.id.rvExpenses).rows().forEach { click(it.findViewById(R.id.addView)) }
        click(select.view(R.id.btnTopBarClose))

        screen = details()
        // Four rows: the three expenses plus the trailing row that opened the picker.
        until { screen.view<RecyclerView>(R.id.rvExpenses).rows().size == 4 }
        val rows = screen.view<RecyclerView>(R.id.rvExpenses).rows()
        // 9.20 EUR at 0.92 EUR a dollar is 10.00 USD
        assertTrue(rows.any { it.texts().containsAll(listOf("Cafe Paris", "$10.00")) })
        click(rows.first { "Cafe Paris" in it.texts() })

        val edit = shown<saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseBottomDialog>()
        // Focus first, as a tap would give it, then 11.50 replaces the converted 10.00 in this
        // report's copy of the expense.
        edit.view<OneLineRowWithAmount>(R.id.tvTotal).priceView.apply { requestFocus(); setText("11.50") }
        click(edit.view(R.id.btnSave))

        click(screen.view(R.id.sortByView))
        pick(0)
        // Option 0 sorts by category; 120.00 + 11.50 + 25.00 = 156.50, so the edited amount is
        // counted, not the converted 10.00.
        assertEquals("$156.50", screen.view<TextView>(R.id.vTotalValue).text.toString())
        // then the person types over it
        screen.view<TextView>(R.id.tvTitle).text = "Berlin trip"
        click(screen.view(R.id.btnSave))
        // Waits for the save to reach Room; the screen stays open and is returned for the caller
        // to close or send from.
        until { stored().isNotEmpty() }
        return screen
    }

    @Test
    fun reportIsCreatedWithConvertedSortedExpensesSavedAndListed() {
        val details = createReport()
        val report = stored().single()
        assertEquals("Berlin trip", report.title)
        // 15,650 cents, the 156.50 that the screen showed.
        assertEquals(Money(15_650), report.total.value)
        // by category: Lodging, Meals, Travel
        assertEquals(listOf("Hotel", "Cafe Paris", "Taxi"), report.reportExpenses.map { it.merchant })
        // Index 1 is Cafe Paris after the category sort; the edit stored 1,150 cents in USD, not
        // the original 9.20 EUR.
        assertEquals(Amount(Money(1_150), Currency("USD", "$")), report.reportExpenses[1].total)

        click(details.view(R.id.btnClose))
        // The tab lists only this report, as its title and total.
        until { listed() == listOf(listOf("Berlin trip", "$156.50")) }
    }

    @Test
    fun reportWithNoExpensesIsSavedButNeitherPreviewedNorSent() {
        click(activity.findViewById(R.id.btnMainAction))
        val screen = details()
        until { screen.view<TextView>(R.id.tvTitle).text.startsWith("Report") }
        screen.view<TextView>(R.id.tvTitle).text = "Empty"
        // With no expenses, preview and send leave the screen where it is and store nothing,
        // checked right after both clicks.
        click(screen.view(R.id.previewView))
        click(screen.view(R.id.sendView))
        assertEquals(R.id.reportDetailsFragment, nav.currentDestination?.id)
        assertTrue(stored().isEmpty())

        click(screen.view(R.id.btnSave))
        until { stored().isNotEmpty() }
        // Saving is still allowed, and an empty report totals zero.
        assertEquals(Money(0), stored().single().total.value)
    }

    @Test
    fun reportsAreSearchedAndOneIsDeletedByLongPress() {
        storedReport("Berlin trip")
        storedReport("Paris fair")
        // Compared as a set: the tab's order is not checked here.
        until { listed().map { it[0] }.toSet() == setOf("Berlin trip", "Paris fair") }

        click(activity.findViewById(R.id.btnTopBarSearch))
        val query = activity.findViewById<SimpleSearchView>(R.id.searchView).searchEditText
        // Mixed case on purpose: only Paris fair contains par in any case, so the filter must
        // ignore case.
        query.setText("pAR")
        until { listed().map { it[0] } == listOf("Paris fair") }
        // Clearing the query brings both reports back.
        query.setText("")
        until { listed().size == 2 }

        // Just past the report's last save before deletion; the sync query from then must still
        // return the report after the long-press delete.
        val madeBefore = stored().single { it.title == "Paris fair" }.updatedAt + 1
        // A long press opens the report's action dialog instead of its details.
        activity.findViewById<RecyclerView>(R.id.rvReports).rows().first { "Paris fair" in it.texts() }.performLongClick()
        idle()
        // The dialog fragment is added before its Dialog exists; waiting on dialog keeps
        // requireDialog from throwing.
        until { shown<saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionDialog>().dialog != null }
        val dialog = shown<saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionDialog>()
        click(dialog.requireDialog().findViewById(R.id.tvDelete))
        until { listed().map { it[0] } == listOf("Berlin trip") }
        // Deleting archives the row instead of removing it, so it leaves the list but stays in the
        // database for sync.
        assertTrue(stored().single { it.title == "Paris fair" }.archived)
        // The next sync pushes the deletion of a report made before it
        assertTrue(onIo { ReportsRepositoryImpl(db.reportsDao).getReportsForSync(madeBefore) }.any { it.title == "Paris fair" })
    }

    @Test
    fun reportIsPreviewedAndExportedAsPdfAndCsv() {
        createReport()

        click(details().view(R.id.previewView))
        until { nav.currentDestination?.id == R.id.reportPreviewFragment }
        val preview = shown<saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewFragment>()
        // The preview loads its HTML through loadDataWithBaseURL; the shadow keeps the last call,
        // which stays null until the page is built.
        until { shadowOf(preview.view<WebView>(R.id.wvPreview)).lastLoadDataWithBaseURL != null }
        val html = shadowOf(preview.view<WebView>(R.id.wvPreview)).lastLoadDataWithBaseURL.data
        // Each text is its own assertion message, so a failure names the missing piece; 11.50 is
        // the edited Cafe Paris total.
        listOf("Berlin trip", "Hotel", "Cafe Paris", "Taxi", "11.50", "156.50").forEach { assertTrue(it, it in html) }
        click(preview.view(R.id.btnBack))

        // PDF (the default format): the preview opens, prints its page once loaded (through the host's
        // stand-in for the WebView's renderer) and goes back to the report's screen, which shares the file.
        click(details().view(R.id.sendView))
        // The PDF takes the report's title as its name, in the cache's pdf folder.
        val pdf = File(activity.cacheDir, "pdf/Berlin trip.pdf")
        // Waiting on both the written file and the started share means the reads below find the
        // file and the chooser.
        until { pdf.length() > 0 && shadowOf(activity).peekNextStartedActivity() != null }
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF read without
        // decoding errors.
        val bytes = pdf.readText(Charsets.ISO_8859_1)
        assertTrue(bytes.startsWith("%PDF-") && bytes.trimEnd().endsWith("%%EOF"))
        // Text drawn with the PDF Tj operator sits in parentheses; joining every match gives the
        // page's text lines.
        val text = Regex("""\((.*)\) Tj""").findAll(bytes).joinToString("\n") { it.groupValues[1] }
        listOf("Berlin trip", "Hotel", "Cafe Paris", "Taxi", "Total: $156.50").forEach { assertTrue(text, it in text) }
        val sharedPdf = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sharedPdf.action)
        // The chooser wraps the send intent, which carries the type and the file's URI.
        val pdfIntent = sharedPdf.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", pdfIntent.type)
        assertEquals("Berlin trip.pdf", pdfIntent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)

        click(details().view(R.id.exportFormatView))
        // Option 1 switches the export format from the default PDF to CSV.
        pick(1)
        click(details().view(R.id.sendView))
        // The CSV goes to filesDir under a fixed name, not the report's title.
        val file = File(activity.filesDir, "scanner_report.csv")
        until { file.length() > 0 && shadowOf(activity).peekNextStartedActivity() != null }
        val csv = file.readLines()
        assertEquals("#,DATE,MERCHANT,CATEGORY,DESCRIPTION,TOTAL", csv[0])
        assertTrue(csv.toString(), csv.any { it.contains(",Cafe Paris,Meals,") && it.endsWith("11.50") })
        // The note's line break is written as a space, so the note stays on one CSV line; 120.00
        // is the Hotel's 12,000 cents.
        assertTrue(csv.toString(), csv.any { it.contains(",Hotel,Lodging,Two nights room 12,") && it.endsWith("120.00") })
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals("text/csv", shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        assertTrue(shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)
            .toString().endsWith("scanner_report.csv"))
    }
}
