/*
 * Holds shared timing constants, number formatters and date helpers. BigDecimal, Float and Int
 * extension functions format values through a few DecimalFormat and MessageFormat objects that are
 * created once per process and then reused. Each date formatter property has a getter that calls
 * dateFormatResolver, so every read builds a new SimpleDateFormat from the device language at that
 * moment. The Calendar and Date helpers copy before they add, so the receiver is left unchanged.
 */
package com.belbetec.base.util

import android.content.Context
import android.icu.text.MessageFormat
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 1000 × 60 × 60 × 24 = 86,400,000 ms.
 */
const val ONE_DAY_IN_MS = 1000L * 60 * 60 * 24
/**
 * 5 × 1000 = 5,000 ms; the larger variant below is 10,000 ms.
 */
const val RESEND_TIMEOUT = 5L * 1000
const val RESEND_TIMEOUT_BIGGER = 10L * 1000
const val USER_PROFILE_UPDATE = 1000L * 60 * 60 * 6 // six hours
/**
 * Also 86,400,000 ms, the same value as ONE_DAY_IN_MS, but kept as its own constant.
 */
const val NEW_VERSION_CHECK_PERIOD = 1000L * 60 * 60 * 24
const val DEFAULT_PAGE_SIZE_FOR_PAGINATION = 30

/**
 * Locale.US and UTC are fixed, so the output is the same on any device. It has no zone suffix, so
 * a reader must assume UTC.
 */
val TRANSACTION_QUERY_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Dates are taken in UTC, so near local midnight the formatted day can differ from the local
 * calendar day.
 */
val ISO_DATE_FORMATTER = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Floors amounts and drops the fraction digits.
 */
val numberFormat = DecimalFormat("#,###,###,##0.00").apply {
    // Locale.US symbols are the base, with the separators swapped: grouping becomes a dot and the
    // decimal mark a comma, e.g. 1234567 → "1.234.567".
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = '.'
    symbols.decimalSeparator = ','
    // Setting maximumFractionDigits to 0 below also lowers the minimum, so the pattern's ".00"
    // never shows. The only caller here passes toLong(), which has already cut the fraction toward
    // zero.
    roundingMode = RoundingMode.FLOOR
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
    maximumFractionDigits = 0
}

/**
 * Keeps two fraction digits with the default HALF_EVEN rounding, e.g. 1234.5 → "1.234,50".
 * toMoneyFormat strips a trailing ",00" from this output.
 */
val decimalFormat = DecimalFormat("#,###,###,##0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = '.'
    symbols.decimalSeparator = ','
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Shows no fraction; HALF_EVEN rounds, e.g. 1234567.8 → "1.234.568".
 */
val intFormat = DecimalFormat("#,###,###,##0").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = '.'
    symbols.decimalSeparator = ','
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Uses a space for grouping and a dot for the decimal mark, e.g. 1234.5 → "1 234.50".
 */
val decimalFormatTwoDigit = DecimalFormat("#,###,###,##0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = ' '
    symbols.decimalSeparator = '.'
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Keeps one fraction digit, e.g. 12.34 → "12.3".
 */
val decimalFormatOneDigit = DecimalFormat("#,###,###,##0.0").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = ' '
    symbols.decimalSeparator = '.'
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Used by toMinesMultiplierFormat only for values below 10, so grouping never appears in its
 * output.
 */
val decimalFormatTwoDigit2 = DecimalFormat("#,###,###,###0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = ','
    symbols.decimalSeparator = '.'
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Used by toMinesMultiplierFormat only for values from 10 up to below 1000, so grouping never
 * appears, e.g. 150 → "150.0".
 */
val decimalFormatOneDigit2 = DecimalFormat("#,###,###,###0.0").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = ','
    symbols.decimalSeparator = '.'
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Reached by toMinesMultiplierFormat for values of 1000 and above, e.g. 12345.6 → "12,346" with
 * HALF_EVEN rounding.
 */
val intFormat2 = DecimalFormat("#,###,###,###").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US)
    symbols.groupingSeparator = ','
    symbols.decimalSeparator = '.'
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * The ICU ordinal style takes the default locale when this property is first initialised, e.g. 1 →
 * "1st" under English.
 */
private val ordinalFormatter = MessageFormat("{0,ordinal}")

/**
 * A getter rather than a stored value, so each access returns a new formatter that matches the
 * current language.
 */
val GAME_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("yyyy-MM-dd", "yyyy-MM-dd", "yyyy-MM-dd")

val CARD_GAME_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("dd MMMM yyyy","dd MMMM yyyy","dd MMMM yyyy")

val TICKER_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm a", "hh:mm a", "hh:mm a")

val DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM", "EEE dd MMM", "EEE dd MMM")

val DRAW_NOTIFICATION_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMM", "EEEE dd MMM", "EEEE dd MMM")

val DRAW_NOTIFICATION_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm a", "hh:mm a", "hh:mm a")

val DRAW_NOTIFICATION_DATE_FORMATTER2: SimpleDateFormat
    get() = dateFormatResolver("dd MMMM", "dd MMMM", "dd MMMM")

val WINNING_NUMBERS_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMM yyyy","EEEE dd MMM yyyy","EEEE dd MMM yyyy")

val SUPER_GAME_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("dd MMM","dd MMM","dd MMM")


val DATE_SIMILAR_TRANSACTIONS_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEE dd MMM hh:mm a",
        "EEE dd MMM hh:mm a",
        "EEE dd MMM hh:mm a",
    )

val NEXT_DRAW_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM", "EEE dd MMM", "EEE dd MMM")

val NEXT_DRAW_RECEIPT_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM yyyy", "EEE dd MMM yyyy", "EEE dd MMM yyyy")

val MY_DRAW_RECEIPT_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMMM yyyy", "EEEE dd MMMM yyyy", "EEEE dd MMMM yyyy")

/**
 * This pattern and the next two differ by language: the English pattern puts the month first,
 * while French and ht put the day first. For example, month 3 and day 4 give "03/04" versus
 * "04/03".
 */
val DRAW_ISSUED_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("MM/dd/yy hh:mm a", "dd/MM/yy hh:mm a", "dd/MM/yy hh:mm a")

val DATE_BIRTHDAY_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("MMM/dd/yyyy", "dd/MMM/yyyy", "dd/MMM/yyyy")

val DATE_BET_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("MM/dd/yyyy", "dd/MM/yyyy", "dd/MM/yyyy")

val TRANSACTION_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMM yyyy hh:mm a", "EEEE dd MMM yyyy hh:mm a", "EEEE dd MMM yyyy hh:mm a")

val TRANSACTION_DETAILS_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEEE dd MMM yyyy hh:mm:ss a", "EEEE dd MMM yyyy hh:mm:ss a",
        "EEEE dd MMM yyyy hh:mm:ss a"
    )

val PAPER_SALE_TRANSACTION_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm a", "hh:mm a", "hh:mm a")

val LOTTERY_DRAW_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("h:mm a", "h:mm a", "h:mm a")

val LOTTERY_DRAW_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMMM yyyy","EEEE dd MMMM yyyy","EEEE dd MMMM yyyy")

val LOTTERY_RECEIPT_DRAW_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("h:mm a", "h:mm a", "h:mm a")

val LOTTERY_RESULT_DISPLAY_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm:ss", "hh:mm:ss", "hh:mm:ss")

val LOTTERY_RESULT_DISPLAY__SHORT_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("h:mm", "h:mm", "h:mm")

val NOTIFICATION_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM hh:mm a", "EEE dd MMM hh:mm a", "EEE dd MMM hh:mm a")

val SOCCER_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM h:mm a", "EEE dd MMM h:mm a", "EEE dd MMM h:mm a")

val CRASH_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMM hh:mm:ss a", "EEEE dd MMM hh:mm:ss a", "EEEE dd MMM hh:mm:ss a")

val SOCCER_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM", "EEE dd MMM", "EEE dd MMM")

val MINES_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm:ss a", "hh:mm:ss a", "hh:mm:ss a")

val MINES_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEEE dd MMM hh:mm:ss a", "EEEE dd MMM hh:mm:ss a", "EEEE dd MMM hh:mm:ss a")

val SOCCER_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("h:mm a", "h:mm a", "h:mm a")

val POKER_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("HH:mm", "HH:mm", "HH:mm")

val MY_BETS_HISTORY_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm:ss a", "hh:mm:ss a", "hh:mm:ss a")

val SOCCER_MY_BET_ISSUED_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("MM/dd/yy hh:mm a", "dd/MM/yy hh:mm a", "dd/MM/yy hh:mm a")

val TIRAJ_MIX_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("hh:mm a dd MMM yyyy", "hh:mm a dd MMM yyyy", "hh:mm a dd MMM yyyy")



/**
 * Compares the lower-cased language code. "ht" uses the French locale for day and month names, and
 * any other code, empty included, falls back to the English pattern and locale. No time zone is
 * set, so the device default applies.
 */
private fun dateFormatResolver(en: String, fr: String, ht: String) = when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
    "fr" -> SimpleDateFormat(fr, Locale.FRENCH)
    "ht" -> SimpleDateFormat(ht, Locale.FRENCH)
    else -> SimpleDateFormat(en, Locale.ENGLISH)
}

/**
 * Uses the same language-to-locale mapping as dateFormatResolver, for callers that only hold a
 * language string.
 */
fun String.localeForDates(): Locale {
    return when (this.lowercase(Locale.getDefault())) {
        "fr" -> Locale.FRENCH
        "ht" -> Locale.FRENCH
        else -> Locale.ENGLISH
    }
}

/**
 * Works in the system zone. For example, a local time of 15:30 maps to 00:00 of the same local
 * day; if midnight falls in a daylight-saving gap, atZone moves it forward to the first valid
 * instant.
 */
fun Date.atStartOfDay(): Date {
    return Date.from(
        toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .atStartOfDay()
            .atZone(ZoneId.systemDefault())
            .toInstant(),
    )
}

/**
 * Unlike the resolver-based formatters, this one and the next two take the full default locale and
 * time zone as they are at each access.
 */
val LOCAL_TIME_FORMAT: SimpleDateFormat
    get() = SimpleDateFormat("hh:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

val HILO_TIME_FORMAT: SimpleDateFormat
    get() = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

val TIME_FORMAT_TIRAJ_MIX: SimpleDateFormat
    get() = SimpleDateFormat("h:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

/**
 * Wraps the Int in a one-element array because MessageFormat reads argument {0} from it.
 */
fun Int.toOrdinal(): String {
    return ordinalFormatter.format(arrayOf(this))
}

/**
 * Treats the receiver as total seconds: 125 → "2:05". Minutes are not capped, so 3600 → "60:00".
 */
fun Int.toSeconds() = "${this / 60}:" + (this % 60).toString().padStart(2, '0')

/**
 * Converts to Double before formatting.
 */
fun BigDecimal.toMineRiskDecimalFormat(): String =
    decimalFormatOneDigit.format(this.toDouble())

/**
 * toLong() truncates toward zero, e.g. 1999.99 → 1999 → "1.999".
 */
fun BigDecimal.toMoneyFlooredFormat(): String =
    numberFormat.format(this.toLong())

fun BigDecimal.toMoneyDecimalFormat(): String =
    decimalFormat.format(this.toDouble())

/**
 * Returns null when isZero() holds; otherwise it wraps the toMoneyFormat result in the prefix and
 * suffix.
 */
fun BigDecimal.toMoneyFormatNullable(prefix: String = "", suffix: String = ""): String? =
    if (isZero()) null else prefix + toMoneyFormat() + suffix

/**
 * compareTo ignores scale, so 0.00 and 0 both count as zero and give the placeholder.
 */
fun BigDecimal?.toOptionalMoneyFormat(placeHolder: String = "--") =
    if (this != null && this.compareTo(BigDecimal.ZERO) != 0) toMoneyFormat() else placeHolder

/**
 * Passes the BigDecimal directly rather than through Double, unlike toMoneyDecimalFormat.
 */
fun BigDecimal.toMultiplierFormat(): String =
    decimalFormat.format(this)

fun BigDecimal?.toMultiplierFormatNullable(placeHolder: String = "--") =
    if (this != null && !isZero()) toMultiplierFormat() else placeHolder

fun BigDecimal.toIntMultiplierFormat(): String =
    intFormat.format(this)

/**
 * Uses the space-grouped, dot-decimal two-digit format, e.g. 2.5 → "2.50".
 */
fun BigDecimal.toCrashMultiplierFormat(): String =
    decimalFormatTwoDigit.format(this)

fun BigDecimal?.toOptionalIntMultiplierFormat(placeHolder: String = "--") =
    if (this != null && this.compareTo(BigDecimal.ZERO) != 0) toIntMultiplierFormat() else placeHolder

/**
 * Picks the precision by size: 9.99 → "9.99", 150 → "150.0", and 1234 → "1,234". A value of
 * exactly 10 already takes the one-digit branch.
 */
fun BigDecimal.toMinesMultiplierFormat(): String = when {
    this < BigDecimal.valueOf(10) ->
        decimalFormatTwoDigit2.format(this)
    this < BigDecimal.valueOf(1000) ->
        decimalFormatOneDigit2.format(this)
    else ->
        intFormat2.format(this)
}

/**
 * Trims whole amounts only: 1234 → "1.234,00" → "1.234", while 1234.5 stays "1.234,50".
 */
fun BigDecimal.toMoneyFormat(): String {
    return decimalFormat.format(this.toDouble()).let {
        return@let when {
            it.endsWith(",00") -> {
                it.substring(0, it.length - 3)
            }
            else -> {
                it
            }
        }
    }
}

/**
 * The same as value.toMoneyFormat(), in the call form that some callers use.
 */
@JvmName("toMoneyFormatOf")
fun toMoneyFormat(value: BigDecimal): String = value.toMoneyFormat()

/**
 * Uses the same dot-grouped, comma-decimal two-digit format as the money helpers.
 */
fun Float.toDisplayDecimalFormat(): String =
    decimalFormat.format(this)

/**
 * FROM_HTML_MODE_LEGACY separates block-level elements with two newlines.
 */
fun String.fromHTML(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Best-effort ISO-2 country code of the SIM, or of the network for non-CDMA phones.
 * Returns null if it can't be determined.
 */
@Suppress("DEPRECATION")
fun Context.getUserCountry(): String? {
    return try {
        // Any exception thrown while reading the telephony service is caught below and turned into
        // null.
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM country comes first. The network country is tried only on non-CDMA phones, and
        // each candidate must be exactly two characters before it is upper-cased with Locale.US.
        tm.simCountryIso?.takeIf { it.length == 2 }?.uppercase(Locale.US)
            ?: tm.takeIf { it.phoneType != TelephonyManager.PHONE_TYPE_CDMA }?.networkCountryIso
                ?.takeIf { it.length == 2 }?.uppercase(Locale.US)
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns the Calendar's instant as a Date.
 */
fun Calendar.toDate() = getTime()

/**
 * The new Calendar uses the default zone and locale, and only the instant is copied from the Date.
 */
fun Date.toCalendar(): Calendar {
    val c = Calendar.getInstance()
    c.timeInMillis = getTime()
    return c
}

/**
 * Returns a copy of this Calendar without mutating the receiver.
 */
fun Calendar.copy() = clone() as Calendar

/**
 * The receiver is read as epoch milliseconds; the default zone and locale apply.
 */
fun Long.toCalendar(): Calendar {
    val c = Calendar.getInstance()
    c.timeInMillis = this
    return c
}

/**
 * Calendar.add without mutating the original object
 *
 * Note: avoid using consecutively in complex cases if increment results change significantly
 * depending on execution order
 *
 * e.g. mars 31st + 1 Month isn't same as mars 31st + 59 days
 */
fun Calendar.addPure(field: Int, value: Int): Calendar = copy().apply { add(field, value) }

/**
 * Date.add without mutating the original object
 *
 * Note: avoid using consecutively in complex cases if increment results change significantly
 * depending on execution order
 *
 * e.g. mars 31st + 1 Month isn't same as mars 31st + 59 days
 */
fun Date.addPure(field: Int, value: Int) = toCalendar().addPure(field, value).toDate()

/**
 * returns a copy with the given number of days added, leaving the receiver unchanged
 */
fun Calendar.addDays(days: Int) = addPure(Calendar.DAY_OF_YEAR, days)

/**
 * returns a copy with the given number of days added, leaving the receiver unchanged
 */
fun Date.addDays(days: Int) = toCalendar().addDays(days).toDate()
