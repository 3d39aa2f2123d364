/*
 * Robolectric tests for the row views and the number edit fields, each built in one context
 * wrapped with AppDesignTheme. Row tests pass their attributes through a built attribute set and
 * read the child views by id. Field tests type or set text and check what the change listener
 * receives or what the field shows.
 */
package saldo.utils.view

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.utils.R
import saldo.utils.entities.Money
import saldo.utils.formatter.BaseFormatPrice

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh themed context.
     */
    private val ctx = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), R.style.AppDesignTheme
    )

    @Test
    fun rowWithValueShowsTitleAndValueFromItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text, "Total")
            .addAttribute(R.attr.value, "12.50")
            .build()
        val row = OneLineRowWithValue(ctx, attrs)
        assertEquals("Total", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("12.50", row.findViewById<TextView>(R.id.tvValue).text.toString())
    }

    @Test
    fun doubleRowBindsItsLayoutOnceAndReportsTheTypedNumber() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Rate").build()
        val row = OneLineRowWithDouble(ctx, attrs)
        // A single child shows that the row's layout was inflated and attached once, not twice.
        assertEquals(1, row.childCount)
        var value = 0.0
        row.doubleView.setOnDoubleChangedListener { value = it }
        // The field is focused before the text is set, as it would be while a user types.
        row.doubleView.requestFocus()
        row.doubleView.setText("2.75")
        assertEquals(2.75, value, 0.0)
    }

    @Test
    fun amountFieldParsesTypedTextIntoMoney() {
        val field = AmountEditText(ctx)
        var price = Money.ZERO
        field.setOnPriceChangedListener { price = it }
        field.requestFocus()
        // Idling lets work that focusing posts to the main looper run before the text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        field.setText("$1,234.5")
        // "$1,234.5" becomes Money(123450): the symbol and the grouping comma are dropped, and
        // 1234.5 dollars is held as 123450 cents.
        assertEquals(Money(123450), price)
    }

    @Test
    fun priceFieldSetToNoPriceShowsNoAmount() {
        val field = PriceEditText(ctx)
        // The stub formatter prints "$" and value.dollars, so Money(1_250), 12.5 dollars, shows as
        // "$12.5".
        field.installPriceFormat(Money(1_250), object : BaseFormatPrice {
            override fun format(value: Money?, currencySymbol: String?, currencyFormat: Int?) = "$${value?.dollars}"
        })
        assertEquals("$12.5", field.text.toString())
        // A null price empties the text instead of passing null to the formatter.
        field.setPrice(null)
        assertEquals("", field.text.toString())
    }

    @Test
    fun twoLineRowIsDescribedByItsTextsOrHintsWithoutNull() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text, "Balance")
            .addAttribute(R.attr.secondaryHint, "None")
            .build()
        // With no secondary text, the hint "None" stands in, joined by a space; with only a title
        // the description is "Balance", with no "null" added.
        assertEquals("Balance None", TwoLineRowSimple(ctx, attrs).contentDescription)
        assertEquals("Balance", TwoLineRowSimple(ctx).apply { text = "Balance" }.contentDescription)
    }

    @Test
    fun doubleFieldShowsAFractionInACommaLocaleAndTakesTypingOverIt() {
        val locale = Locale.getDefault()
        // GERMANY uses a comma as its decimal separator; the old default is restored in finally so
        // later tests keep it.
        Locale.setDefault(Locale.GERMANY)
        try {
            val field = DoubleEditText(ctx)
            field.setDouble(1.5)
            // The fraction is still shown with a dot under the comma locale.
            assertEquals("1.5", field.text.toString())
            // Replacing all three characters with "3" checks that typed text takes over from the
            // shown 1.5.
            field.text!!.replace(0, 3, "3")
            assertEquals("3", field.text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun editRowWithoutAnInputTypeTakesText() {
        val row = OneLineEditRow(ctx, Robolectric.buildAttributeSet().build())
        // With no inputType attribute the edit text must still take text rather than TYPE_NULL.
        assertNotEquals(InputType.TYPE_NULL, row.findViewById<EditText>(R.id.tvEditText).inputType)
    }
}
