/*
 * Reads receipt photos with ML Kit on-device text recognition and turns the text into a merchant,
 * a date and a total amount. Both public entry points build an InputImage from the uri and await
 * getBlocks, which turns ML Kit's callback into a suspending call and copies blocks, lines and
 * words into the app's own text entities. recognize then runs three independent extractors over
 * those blocks: merchant by known-name lookup, timestamp by the first word that parses as a date,
 * and amount by scoring every word as a price candidate.
 */
package saldo.receiptscanner.app.data.recognizers

import android.content.Context
import android.net.Uri

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.joda.time.DateTime

import saldo.receiptscanner.app.data.entities.ocr.OCRResult
import saldo.receiptscanner.app.data.entities.ocr.RecognizeResult
import saldo.receiptscanner.app.data.entities.ocr.text.Block
import saldo.receiptscanner.app.data.entities.ocr.text.Line
import saldo.receiptscanner.app.data.entities.ocr.text.Word
import saldo.receiptscanner.app.domain.interfaces.ReceiptRecognizer
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency
import saldo.receiptscanner.app.domain.usecase.convert.ExtractDateFromString
import saldo.utils.currencies.ExtendedCurrency
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money
import saldo.utils.extensions.toMoney

import timber.log.Timber

/**
 * Holds no mutable state: each recognition creates its own ML Kit client and closes it, so
 * concurrent calls share only the injected context and use cases.
 */
@Singleton
class FirebaseMLKitRecognizer @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val getCurrency: GetCurrency,
    private val extractDateFromString: ExtractDateFromString
) : ReceiptRecognizer {

    /**
     * Turn uri into image for recognition
     */
    private fun getInputImage(uri: Uri): InputImage {
        return InputImage.fromFilePath(ctx, uri)
    }

    override suspend fun recognize(uri: Uri?, filePath: String?): RecognizeResult {
        // A null uri gives a zero amount in the account currency, the current time and no
        // merchant, not an error.
        if (uri == null) return emptyResult()
        val inputImage = getInputImage(uri)
        val blocks = getBlocks(inputImage)
        return recognizeImage(blocks)
    }

    /**
     * Returns the image width and height together with the raw blocks; a null uri gives an
     * OCRResult built with its defaults.
     */
    override suspend fun extractOCR(uri: Uri?): OCRResult {
        if (uri == null) return OCRResult()
        val image = getInputImage(uri)
        val blocks = getBlocks(image)
        return OCRResult(image.width, image.height, blocks)
    }

    /**
     * The coroutine resumes exactly once, from the complete listener; a failed task resumes with
     * an empty list, so callers get no text instead of an exception.
     */
    private suspend fun getBlocks(image: InputImage): List<Block> =
        suspendCoroutine { cont ->
            val recognizer = TextRecognition.getClient()
            recognizer.process(image)
                .addOnCompleteListener { task ->
                    recognizer.close()
                    if (task.isSuccessful) {
                        val texts = task.result!!

                        val blocks = texts.textBlocks
                            .map { block ->
                                val lines = block.lines.map { line ->
                                    val lineWords = line.elements.map { el ->
                                        Word(
                                            text = el.text,
                                            boundingBox = el.boundingBox
                                        )
                                    }
                                    Line(lineWords, line.text, line.boundingBox)
                                }
                                Block(lines, block.text, block.boundingBox)
                            }

                        // Logs every block's words, joined by " | " within a line and with blank
                        // lines between blocks.
                        Timber.i("Blocks:\n ${blocks.joinToString("\n\n") { b -> b.lines.joinToString("\n") {l -> "Line:   ${l.words.joinToString(" | ") { it.text }}" } }}")

                        cont.resume(blocks)
                    } else {
                        cont.resume(emptyList())
                    }
                }
        }

    /**
     * Find the components in the list of blocks OCR
     */
    private suspend fun recognizeImage(blocks: List<Block>): RecognizeResult {

        // merchant name is in the first line of the image, except known names like Walmart or Aldi.
        // in this case we search for all available words for i.e. "Walmart" in the image.
        val merchant = extractMerchant(blocks.flatMap { it.lines })
        val amount = extractAmount(blocks)
        val timestamp = extractTimestamp(blocks)

        return RecognizeResult(merchant, timestamp, amount, null)
    }

    /**
     * Lines are checked in reading order and the first known merchant wins, so a name printed
     * lower on the receipt can still beat the first line.
     */
    private fun extractMerchant(lines: List<Line>) : String? {
        lines.forEach { line ->
            val lineString = line.text.cutSpecificCharacters()
            val isKnownMerchant = try {
                // VALID_MERCHANTS is checked in lowercase, the misread list with the original
                // case and cleaned as the line is.
                VALID_MERCHANTS.contains(lineString.lowercase()) || VALID_MERCHANTS_BAD_RECOGNITIONS.any { it.cutSpecificCharacters() == lineString }
            } catch (e: Exception) {
                // A lookup that throws counts as an unknown line, so the loop goes on to the next
                // line.
                false
            }
            if (isKnownMerchant) {
                return lineString.normalizeCandidate()
            }
        }

        // With no known merchant, the cleaned first line is used whatever it says, e.g. "Joe's
        // Diner #12" becomes "Joe'sDiner12"; null only when there are no lines at all.
        return lines.firstOrNull()?.text?.cutSpecificCharacters()
    }

    /**
     * Matches exactly and case-sensitively against the already cleaned text; any other string is
     * returned unchanged.
     */
    private fun String.normalizeCandidate(): String {
        return when(this) {
            "LoWE'S", "LowE'S" , "LaWES" , "LoWES", "LowES" -> "Lowes"
            "How doers", "More Saving.", "More sa*", "Howdoers", "MoreSaving", "Moresa" -> "Home Depot"
            "SOSTCO", "CO", "COS", "CosT", "CosTc", "COSTCCO", "COSTGO", "CosTCO" -> "Costco"
            "She'll", "Shel", "She'l", "Shellpower" -> "Shell"
            "Walnart", "WAL MART", "WALMART" -> "Walmart"
            "Walareena", "Walgreena" -> "Walgreens"
            "OTARGETI", "OTARGET", "ORC" -> "Target"
            else -> this
        }
    }

    private fun String.cutSpecificCharacters() : String {
        // Drops spaces and all punctuation except & ' - :, so "WAL MART" becomes "WALMART".
        return this.filter { it.isLetter() || it.isDigit() || it == '&' || it == '\''  || it == '-' || it == ':'}
    }

    private suspend fun emptyResult(action: (RecognizeResult) -> Unit = { }): RecognizeResult {
        return RecognizeResult(null, DateTime.now(), Amount(Money.ZERO, getCurrency()), null)
            .apply(action)
    }

    /**
     * Only single words reach the date parser, so a date and time separated by spaces are tried as
     * separate pieces; the first word that parses wins.
     */
    private fun extractTimestamp(blocks: List<Block>): DateTime {
        blocks.flatMap { it.lines }
            .flatMap { it.words }
            .map { it.text }
            .forEach { line ->
                val timestamp = extractDateFromString(line)

                if (timestamp != null) {
                    return timestamp
                }
            }

        // Falls back to the current time when no word yields a date.
        return DateTime.now()
    }

    private suspend fun extractAmount(blocks: List<Block>): Amount {
        // Finds digits, then a dot or comma, then two digits, e.g. "$12,99" gives "12,99", which
        // becomes 12.99.
        val regex = "(\\d*)?[.,]\\d{2}+".toRegex()
        val currencyRegex = "\\p{Sc}".toRegex()
        val words = blocks.flatMap { it.lines }
            .flatMap { it.words }
            .map { it.text }

        // Last word containing "total", ignoring case; -1 when there is none.
        val indexTotal = words.indexOfLast { it.contains("total", true) }

        // Words without a price become 0.0, so the list keeps one entry per word and the indexes
        // still line up with indexTotal.
        val moneys = words.map {
            val money = regex.find(it)?.groupValues?.firstOrNull()
                ?.replace(',', '.')
                ?.filter { sub -> sub.isDigit() || sub == '.' }
                ?.let { str -> if (str.last() == '.') str.dropLast(1) else str }
                ?.toDoubleOrNull() ?: 0.0

            val currency = currencyRegex.find(it)?.groupValues?.firstOrNull()

            money to currency
        }

        val largestAmount = moneys.maxOfOrNull { it.first } ?: 0.0

        val bestCandidate = moneys
            .mapIndexed { index: Int, pair: Pair<Double, String?> ->
                val (money, currency) = pair

                // Sums four parts: a currency sign, position relative to the total word (1 on it,
                // 1/distance after it, negative before it), a nonzero value, and the value's share
                // of the largest one. With total at index 10 and largest 25, "$25.00" at 11 scores
                // 1+1+1+1=4, while "25.00" at 9 scores 0-1+1+1=1.
                var score = (if (currency == null) 0.0 else 1.0) +
                        ((when {
                            indexTotal == -1 -> 0.0
                            index == indexTotal -> 1.0
                            else -> 1.0 / (index - indexTotal)
                        })) +
                        ((if (money == 0.0) 0.0 else 1.0)) +
                        ((if (largestAmount == 0.0) 0.0 else money / largestAmount))

                // On a tie maxByOrNull keeps the earliest word; the result is null only when there
                // were no words, which returns zero in the account currency.
                score to pair
            }.maxByOrNull { it.first }?.second
            ?: return Amount(Money.ZERO, getCurrency())

        val finalMoney = bestCandidate.first.toMoney()

        // The found sign is matched against each currency's name, symbol or code; with no match it
        // falls back to the account currency.
        val currentCurrency =
            ExtendedCurrency.getAllCurrencies()
                .firstOrNull { currency -> currency.name == bestCandidate.second || currency.symbol == bestCandidate.second || currency.code == bestCandidate.second }
                ?.let {
                    Currency(it.code, it.symbol)
                }
                ?: getCurrency()

        return Amount(finalMoney, currentCurrency)
    }
}
