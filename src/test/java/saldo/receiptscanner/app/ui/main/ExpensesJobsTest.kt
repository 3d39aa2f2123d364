/*
 * Drives the expense screens by clicking and typing into the real views of the started app, then
 * checks what the main list and a reopened expense show. Each test's setup signs out, signs in a
 * new user, starts the app, closes the trial paywall and waits for the expenses list. Navigation,
 * waits and view lookups come from AppDriver. Every step waits on the destination or on the views
 * it needs before taking the next one.
 */
package saldo.receiptscanner.app.ui.main

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.AppDriver
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.StandIn
import saldo.receiptscanner.app.data.db.DatabaseFactory
import saldo.receiptscanner.app.data.repositories.ExpenseRepositoryImpl

/**
 * The main screen, the expenses tab and the expense details, from the app's start (a signed-in free user,
 * stand-in server), driven by clicks and typed text.
 */
@RunWith(RobolectricTestRunner::class)
class ExpensesJobsTest : AppDriver() {

    @Before
    fun signedInOnMain() {
        // Signing out first gives the nanoTime-named sign-in a clean start, so each test owns its
        // user and its data.
        AuthModule.instance.signOut()
        idle()
        StandIn.signIn("expenses${System.nanoTime()}@example.com")
        start()
        closeTrialPaywall()
        until("main screen") { view<View>(R.id.rvExpenses) != null }
    }

    private fun openNewExpense() {
        // Main action, then the manual option; the details screen counts as open only once its
        // merchant field exists.
        click(R.id.btnMainAction)
        click(R.id.tvCreateManually)
        at(R.id.expenseDetailsFragment)
        until("expense details") { view<View>(R.id.merchantView) != null }
    }

    /** A person taps the total row (the field then shows its amount selected) and types over it. */
    private fun typeAmount(row: Int, amount: String) {
        // The field gets focus only after the tap is handled, and setText then replaces the
        // selected amount as typing over it would; idle(3) runs what the change posted.
        click(row)
        val field = view<saldo.utils.view.OneLineRowWithAmount>(row)!!.priceView
        until("amount field focused") { field.isFocused }
        field.setText(amount)
        idle(3)
    }

    private fun save() {
        // Saving returns to main; waiting there makes the list the next thing checked.
        click(R.id.btnSave)
        at(R.id.mainFragment)
    }

    /**
     * Joined with spaces, so a check such as containing 15 can span the row's label and value.
     */
    private fun rowText(id: Int) = texts(view(id)).joinToString(" ")

    private fun createdAt(merchant: String) = runBlocking(Dispatchers.IO) {
        // Read from Room on the IO dispatcher; single fails if the merchant is missing or stored
        // twice.
        ExpenseRepositoryImpl(DatabaseFactory(activity).getInstance().expensesDao).getExpenses().single { it.merchant == merchant }.createdAt
    }

    @Test
    fun expenseCreatedByHandWithDateTotalCurrencyCategoryAndDescriptionIsListed() {
        openNewExpense()
        type(R.id.merchantView, "Corner Coffee")
        typeAmount(R.id.tvTotal, "12.50")

        click(R.id.tvDate)
        // The header toggle switches the Material date picker from the calendar to text input, so
        // the date can be typed.
        click(com.google.android.material.R.id.mtrl_picker_header_toggle)
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, "03/15/2026")
        click(com.google.android.material.R.id.confirm_button)
        // Only the day is checked, not the row's date format.
        until("date shown") { "15" in rowText(R.id.tvDate) }

        click(R.id.tvCurrency)
        at(R.id.selectCurrencyFragment)
        click(R.id.btnTopBarSearch)
        // Typing into the search field narrows the currencies so the Euro row is present to click.
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView)!!.searchEditText.setText("EUR")
        clickRow(R.id.rvCurrency, "Euro")
        at(R.id.expenseDetailsFragment)
        until("currency shown") { "EUR" in rowText(R.id.tvCurrency) }

        click(R.id.tvCategory)
        at(R.id.selectCategoryFragment)
        until("categories") { (view<RecyclerView>(R.id.rvCategories)?.childCount ?: 0) > 0 }
        // The first non-blank text of the first listed category is used, so the test holds
        // whatever categories the account has.
        val category = texts(view<RecyclerView>(R.id.rvCategories)!!.getChildAt(0)).first { it.isNotBlank() }
        clickRow(R.id.rvCategories, category)
        at(R.id.expenseDetailsFragment)
        until("category shown") { category in rowText(R.id.tvCategory) }

        type(R.id.tvDescription, "Team breakfast")
        save()

        until("the expense listed with its total and category") {
            // Both the total and the category must appear in that expense's row.
            texts(row(R.id.rvExpenses, "Corner Coffee")).let { t -> t.any { "12.50" in it } && category in t }
        }
        clickRow(R.id.rvExpenses, "Corner Coffee")
        at(R.id.expenseDetailsFragment)
        // Reopening shows what was stored: currency, description and day.
        until("stored fields shown") {
            "EUR" in rowText(R.id.tvCurrency) && "Team breakfast" in rowText(R.id.tvDescription) && "15" in rowText(R.id.tvDate)
        }
    }

    @Test
    fun twoItemsAndATagAreKeptOnTheExpense() {
        openNewExpense()
        type(R.id.merchantView, "Grocer")
        click(R.id.itemsView)
        at(R.id.itemsFragment)
        // Each item is added from the items list and saved, and the list comes back before the
        // next item.
        for ((name, total) in listOf("Milk" to "2.00", "Bread" to "3.00")) {
            click(R.id.addItemView)
            at(R.id.itemFragment)
            type(R.id.titleView, name)
            typeAmount(R.id.totalView, total)
            click(R.id.btnSave)
            at(R.id.itemsFragment)
        }
        until("both items listed") { texts(view(R.id.recyclerView)).containsAll(listOf("Milk", "Bread")) }
        click(R.id.btnClose)
        at(R.id.expenseDetailsFragment)

        click(R.id.tvTags)
        at(R.id.tagsFragment)
        click(R.id.addItemView)
        at(R.id.tagDialog)
        type(R.id.nameEditView, "Work")
        click(R.id.btnSave)
        at(R.id.tagsFragment)
        // Picking goes through the row's clickable view, not the row itself.
        clickRow(R.id.itemsView, "Work", R.id.clickableView)
        // A second tag, picked while a search hides the first; the cleared search lists both picked
        click(R.id.addItemView)
        at(R.id.tagDialog)
        type(R.id.nameEditView, "Home")
        click(R.id.btnSave)
        at(R.id.tagsFragment)
        click(R.id.btnTopBarSearch)
        // With ho typed only Home matches, so picking it makes a pick under a filter.
        type(R.id.searchView, "ho")
        until("only Home listed") { texts(view(R.id.itemsView)).let { "Home" in it && "Work" !in it } }
        clickRow(R.id.itemsView, "Home", R.id.clickableView)
        type(R.id.searchView, "")
        // After the search is cleared both rows must be checked, so the pick made while Work was
        // hidden did not drop Work.
        until("both listed and picked") {
            listOf("Work", "Home").all { row(R.id.itemsView, it)!!.findViewById<CheckBox>(R.id.checkboxView).isChecked }
        }
        click(R.id.btnBack)
        at(R.id.expenseDetailsFragment)
        until("tags shown") { "Work" in rowText(R.id.tvTags) && "Home" in rowText(R.id.tvTags) }
        save()

        clickRow(R.id.rvExpenses, "Grocer")
        at(R.id.expenseDetailsFragment)
        // The reopened expense still shows its items and the Work tag.
        until("items and tag kept") { "2" in rowText(R.id.itemsView) && "Work" in rowText(R.id.tvTags) }
    }

    @Test
    fun editedExpenseIsListedWithItsChanges() {
        createExpense("Corner Coffee")
        // Opened once the app's own sync, which stores the pushed expense again, is done
        until("sync done") { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SyncWorker").get().all { it.state.isFinished } }
        // Read once sync is done, so the time compared is the one the stored row keeps.
        val created = createdAt("Corner Coffee")
        clickRow(R.id.rvExpenses, "Corner Coffee")
        at(R.id.expenseDetailsFragment)
        // An unchanged expense keeps save disabled; waiting on it also means the screen holds the
        // stored values before the edit.
        until("unchanged expense can't be saved again") { view<View>(R.id.btnSave)?.isEnabled == false }
        typeAmount(R.id.tvTotal, "7.25")
        save()
        until("the new total listed") { texts(row(R.id.rvExpenses, "Corner Coffee")).any { "7.25" in it } }
        assertEquals("an edit keeps the expense's creation time", created, createdAt("Corner Coffee"))
    }

    @Test
    fun searchNarrowsTheListAndLongPressDeletes() {
        createExpense("Corner Coffee")
        createExpense("Fuel Station")
        until("both listed") { listed().containsAll(listOf("Corner Coffee", "Fuel Station")) }

        click(R.id.btnTopBarSearch)
        // A lowercase query against Fuel Station, so the match must ignore case.
        view<saldo.utils.view.simple_search_view.SimpleSearchView>(R.id.searchView)!!.searchEditText.setText("fuel")
        until("only the match listed") { listed().contains("Fuel Station") && !listed().contains("Corner Coffee") }

        row(R.id.rvExpenses, "Fuel Station")!!.performLongClick()
        idle(3)
        // idle(3) let the long press's actions show before delete is clicked.
        click(R.id.tvDelete)
        until("the deleted expense gone") { !listed().contains("Fuel Station") }
    }

    @Test
    fun saveNeedsAMerchantButNotATotal() {
        openNewExpense()
        // A new expense starts with save disabled until a merchant is typed.
        until("save disabled") { view<View>(R.id.btnSave)?.isEnabled == false }
        type(R.id.merchantView, "Bakery")
        until("save enabled") { view<View>(R.id.btnSave)?.isEnabled == true }
        save()
        // No total was typed, so the expense is listed at 0.00.
        until("listed at zero") { texts(row(R.id.rvExpenses, "Bakery")).any { "0.00" in it } }
    }
}
