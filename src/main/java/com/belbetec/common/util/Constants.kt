/*
 * Holds shared helpers for paging sizes and time periods, fixed UTC date formatters, number
 * formatting with dot grouping and comma decimals, date formatters chosen by device language, HTML
 * parsing, country lookup from the phone, and Calendar and Date arithmetic. The UTC formatters and
 * the three DecimalFormat values are single instances shared by every caller. Each
 * language-dependent formatter is a getter that builds a new SimpleDateFormat through
 * dateFormatResolver, so the device language at the moment of access picks its pattern and locale.
 * The add helpers work on a clone, so the receiver is never changed.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.belbetec.common.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val DEFAULT_PAGE_SIZE_FOR_PAGINATION = 30

/**
 * 24 * 60 * 60 * 1000 = 86,400,000 ms; the two periods below derive from it.
 */
const val ONE_DAY_IN_MS: Long = 24 * 60 * 60 * 1000
/**
 * A quarter of a day, 21,600,000 ms, which is six hours.
 */
const val USER_PROFILE_UPDATE: Long = ONE_DAY_IN_MS / 4
const val NEW_VERSION_CHECK_PERIOD: Long = ONE_DAY_IN_MS
/**
 * 5,000 ms here and 10,000 ms for the longer variant.
 */
const val RESEND_TIMEOUT = 1000L * 5
const val RESEND_TIMEOUT_BIGGER = 1000L * 10

/**
 * Locale.US and UTC are fixed, so the same Date gives the same text on every device, whatever its
 * settings.
 */
val TRANSACTION_QUERY_FORMATTER: SimpleDateFormat =
    SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss",
        Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

val ISO_DATE_FORMATTER: SimpleDateFormat =
    SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * maximumFractionDigits = 0 overrides the two decimals in the pattern, and FLOOR rounds any
 * fraction down. For example, 1234567 becomes "1.234.567".
 */
val numberFormat: DecimalFormat = DecimalFormat("#,###,###,##0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US).apply {
        groupingSeparator = '.'
        decimalSeparator = ','
    }
    roundingMode = RoundingMode.FLOOR
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
    maximumFractionDigits = 0
}

/**
 * Keeps the pattern's two fraction digits and the default HALF_EVEN rounding. For example, 1234.5
 * becomes "1.234,50".
 */
val decimalFormat: DecimalFormat = DecimalFormat("#,###,###,##0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US).apply {
        groupingSeparator = '.'
        decimalSeparator = ','
    }
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * Uses a space for grouping and a dot for decimals. For example, 1234.5 becomes "1 234.50".
 */
val decimalFormatOneDigit: DecimalFormat = DecimalFormat("#,###,###,##0.00").apply {
    val symbols = DecimalFormatSymbols.getInstance(Locale.US).apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    }
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = symbols
}

/**
 * toLong() drops the fraction toward zero before formatting, so 1999.99 gives "1.999" and -1.5
 * gives "-1".
 */
fun BigDecimal.toMoneyFlooredFormat() = numberFormat.format(this.toLong())!!
fun BigDecimal.toMoneyDecimalFormat() = decimalFormat.format(this.toDouble())!!
fun BigDecimal.toMultiplierFormat() = decimalFormat.format(this)!!
fun BigDecimal.toCrashMultiplierFormat() = decimalFormatOneDigit.format(this)!!

/**
 * Formats with two decimals, then drops a trailing ",00" so whole amounts show no fraction. For
 * example, 1500 gives "1.500" and 1500.5 stays "1.500,50".
 */
fun BigDecimal.toMoneyFormat(): String {
    var dataStr = decimalFormat.format(this.toDouble())

    if (dataStr.endsWith(",00")) {
        dataStr = dataStr.substring(0, dataStr.length - 3)
    }

    return dataStr
}

fun Float.toDisplayDecimalFormat() = decimalFormat.format(this)!!

/**
 * Chooses a pattern by the default locale's language. "fr" and "ht" both get Locale.FRENCH, so
 * their month and day names are French; any other language gets the English pattern and
 * Locale.ENGLISH.
 */
private fun dateFormatResolver(en: String, fr: String, ht: String): SimpleDateFormat {
    return when (Locale.getDefault().language.toLowerCase(Locale.getDefault())) {
        "fr" -> SimpleDateFormat(fr, Locale.FRENCH)
        "ht" -> SimpleDateFormat(ht, Locale.FRENCH)
        else -> SimpleDateFormat(en, Locale.ENGLISH)
    }
}

/**
 * Uses the same language-to-locale mapping as dateFormatResolver, applied to a given language code
 * instead of the device default.
 */
fun String.localeForDates(): Locale {
    return when (this.toLowerCase(Locale.getDefault())) {
        "fr" -> Locale.FRENCH
        "ht" -> Locale.FRENCH
        else -> Locale.ENGLISH
    }
}

/**
 * A new instance is built on every access. It carries the device's default time zone, unlike the
 * UTC formatters above.
 */
val GAME_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("yyyy-MM-dd", "yyyy-MM-dd", "yyyy-MM-dd")
val CARD_GAME_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("dd MMMM yyyy", "dd MMMM yyyy", "dd MMMM yyyy")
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
    get() = dateFormatResolver("EEEE dd MMM yyyy", "EEEE dd MMM yyyy", "EEEE dd MMM yyyy")
val SUPER_GAME_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("dd MMM", "dd MMM", "dd MMM")
val DATE_SIMILAR_TRANSACTIONS_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEE dd MMM hh:mm a",
        "EEE dd MMM hh:mm a",
        "EEE dd MMM hh:mm a"
    )
val NEXT_DRAW_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver("EEE dd MMM", "EEE dd MMM", "EEE dd MMM")
val NEXT_DRAW_RECEIPT_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEE dd MMM yyyy",
        "EEE dd MMM yyyy",
        "EEE dd MMM yyyy"
    )
val MY_DRAW_RECEIPT_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEEE dd MMMM yyyy",
        "EEEE dd MMMM yyyy",
        "EEEE dd MMMM yyyy"
    )

/**
 * The English pattern puts the month first, while fr and ht put the day first. The same split
 * applies to the birthday, bet and issued-bet formatters.
 */
val DRAW_ISSUED_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "MM/dd/yy hh:mm a",
        "dd/MM/yy hh:mm a",
        "dd/MM/yy hh:mm a"
    )

val DATE_BIRTHDAY_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "MMM/dd/yyyy",
        "dd/MMM/yyyy",
        "dd/MMM/yyyy"
    )

val DATE_BET_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "MM/dd/yyyy",
        "dd/MM/yyyy",
        "dd/MM/yyyy"
    )

val TRANSACTION_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEEE dd MMM yyyy hh:mm a",
        "EEEE dd MMM yyyy hh:mm a",
        "EEEE dd MMM yyyy hh:mm a"
    )

val TRANSACTION_DETAILS_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEEE dd MMM yyyy hh:mm:ss a",
        "EEEE dd MMM yyyy hh:mm:ss a",
        "EEEE dd MMM yyyy hh:mm:ss a"
    )

val PAPER_SALE_TRANSACTION_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "hh:mm a",
        "hh:mm a",
        "hh:mm a"
    )

val LOTTERY_DRAW_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "h:mm a",
        "h:mm a",
        "h:mm a"
    )

val LOTTERY_DRAW_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEEE dd MMMM yyyy",
        "EEEE dd MMMM yyyy",
        "EEEE dd MMMM yyyy"
    )

val LOTTERY_RECEIPT_DRAW_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "h:mm a",
        "h:mm a",
        "h:mm a"
    )

val LOTTERY_RESULT_DISPLAY_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "hh:mm:ss",
        "hh:mm:ss",
        "hh:mm:ss"
    )

val LOTTERY_RESULT_DISPLAY__SHORT_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "h:mm",
        "h:mm",
        "h:mm"
    )

val NOTIFICATION_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEE dd MMM hh:mm a",
        "EEE dd MMM hh:mm a",
        "EEE dd MMM hh:mm a"
    )

val SOCCER_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEE dd MMM h:mm a",
        "EEE dd MMM h:mm a",
        "EEE dd MMM h:mm a"
    )

val SOCCER_DATE_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "EEE dd MMM",
        "EEE dd MMM",
        "EEE dd MMM"
    )

val SOCCER_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "h:mm a",
        "h:mm a",
        "h:mm a"
    )

val SOCCER_MY_BET_ISSUED_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "MM/dd/yy hh:mm a",
        "dd/MM/yy hh:mm a",
        "dd/MM/yy hh:mm a"
    )

val TIRAJ_MIX_DATE_TIME_FORMATTER: SimpleDateFormat
    get() = dateFormatResolver(
        "hh:mm a dd MMM yyyy",
        "hh:mm a dd MMM yyyy",
        "hh:mm a dd MMM yyyy"
    )

/**
 * Skips dateFormatResolver and uses the full default locale, so the AM/PM markers follow the
 * device settings. The time zone is set explicitly to the device default.
 */
val LOCAL_TIME_FORMAT: SimpleDateFormat
    get() = SimpleDateFormat("hh:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

val TIME_FORMAT_TIRAJ_MIX: SimpleDateFormat
    get() = SimpleDateFormat("h:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }



/**
 * From API 24 (N) the mode-taking overload is used. Older devices call the single-argument form,
 * which is deprecated; the file-level Suppress covers that call.
 */
fun String.fromHTML(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(this)
}

/**
 * Tries the SIM country first, then the network country, and accepts only two-letter codes.
 * Locale.US keeps the uppercasing independent of the device language.
 */
fun Context.getUserCountry(): String? {
    try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val simCountry = tm.simCountryIso
        if (simCountry != null && simCountry.length == 2) { // SIM country code is available
            return simCountry.toUpperCase(Locale.US)
        } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
            val networkCountry = tm.networkCountryIso
            if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                return networkCountry.toUpperCase(Locale.US)
            }
        }
    } catch (e: Exception) {
    }

    return null
}

fun Calendar.toDate() = time

/**
 * Uses the default time zone and locale of Calendar.getInstance().
 */
fun Date.toCalendar() = Calendar.getInstance().apply {
    timeInMillis = this@toCalendar.time
}

/**
 * The clone lets the add helpers leave the receiver untouched.
 */
fun Calendar.copy() = clone() as Calendar

fun Long.toCalendar(): Calendar {
    return Calendar.getInstance().apply {
        timeInMillis = this@toCalendar
    }
}

/**
 * Calendar.add carries overflow into larger fields. For example, adding 1 to DAY_OF_YEAR on the
 * last day of a year gives the first day of the next year. Negative values move backward.
 */
fun Calendar.addPure(field: Int, value: Int): Calendar {
    val tmp = copy()
    tmp.add(field, value)
    return tmp
}

/**
 * Converts the Date to a default-zone Calendar, adds, and returns a new Date; the original Date is
 * unchanged.
 */
fun Date.addPure(field: Int, value: Int): Date {
    return toCalendar().addPure(field, value).time
}

/**
 * Counts days through DAY_OF_YEAR, so addDays(-1) gives the previous day, even across a year
 * boundary.
 */
fun Calendar.addDays(days: Int) = addPure(Calendar.DAY_OF_YEAR, days)

fun Date.addDays(days: Int) = toCalendar().addDays(days).time
