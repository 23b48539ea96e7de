/*
 * Shared app-wide helpers: timing and paging constants, date formatters picked by device language,
 * money formatting with dot grouping and comma decimals, scale show/hide animations, LiveData
 * observation shortcuts, null defaults, a SIM/network country lookup and the Moshi instance. The
 * formatter getters build a new SimpleDateFormat on every read, so each reflects the current
 * default locale. The two UTC formatters and both DecimalFormats are single instances that every
 * caller shares.
 */
package com.belbetec.base

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.belbetec.base.api.model.app.Birthday
import com.belbetec.base.moshi.BigDecimalAdapter
import com.belbetec.base.moshi.EasternDate
import com.belbetec.base.moshi.LocalDateAdapter
import com.belbetec.base.moshi.LocalTimeAdapter
import com.belbetec.base.moshi.NotificationDate
import com.belbetec.base.moshi.NotificationDateAdapter
import com.belbetec.base.moshi.ServerBirthdayAdapter
import com.belbetec.base.moshi.ServerDateTimeAdapter
import com.belbetec.base.moshi.ServerEasternDateAdapter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// timeouts
const val RESEND_TIMEOUT = 5000L
const val RESEND_TIMEOUT_BIGGER = 10000L
const val VIEW_PAGER_AUTO_SLIDE_TIMEOUT = 8000L
/**
 * 24*60*60 is computed as Int (86400) and then becomes Long when multiplied by 1000L, giving
 * 86,400,000.
 */
const val ONE_DAY_IN_MS = 24 * 60 * 60 * 1000L

// animation
const val VIEW_PAGER_SCROLL_DURATION_FACTOR = 10.0
/**
 * Used by both scaleHide and scaleShow, so the two animations run for the same length of time.
 */
private const val SCALE_ANIMATION_DURATION = 300L

// pagination
const val DEFAULT_PAGE_SIZE_FOR_PAGINATION = 30

// date formatters
val TRANSACTION_QUERY_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
/**
 * The zone is fixed to UTC, so the text depends only on the instant and not on the device's time
 * zone.
 */
val ISO_DATE_FORMATTER = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * Language is read twice, once for the pattern and once for the locale. Both "fr" and "ht" use
 * French day and month names; anything else gets the English pattern and names. With "ht", for
 * example, DATE_BET_FORMATTER becomes dd/MM/yyyy in French.
 */
private fun dateFormatResolver(en: String, fr: String, ht: String): SimpleDateFormat = SimpleDateFormat(when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
    "fr" -> fr
    "ht" -> ht
    else -> en
}, when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
    "fr" -> Locale.FRENCH
    "ht" -> Locale.FRENCH
    else -> Locale.ENGLISH
})

/**
 * Same locale choice as dateFormatResolver, but for a given code. Input is lowercased first, so
 * "HT" also maps to FRENCH.
 */
fun String.localeForDates(): Locale = when (this.lowercase(Locale.getDefault())) {
    "fr" -> Locale.FRENCH
    "ht" -> Locale.FRENCH
    else -> Locale.ENGLISH
}

/**
 * A getter runs on every access, so a runtime language change is picked up and each caller gets
 * its own formatter instance.
 */
val DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEE dd MMM", "EEE dd MMM", "EEE dd MMM")
val DRAW_NOTIFICATION_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEEE dd MMM", "EEEE dd MMM", "EEEE dd MMM")
val DRAW_NOTIFICATION_DATE_FORMATTER2: SimpleDateFormat get() = dateFormatResolver("dd MMMM", "dd MMMM", "dd MMMM")
val WINNING_NUMBERS_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEEE dd MMM yyyy", "EEEE dd MMM yyyy", "EEEE dd MMM yyyy")
val SUPER_GAME_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("dd MMM", "dd MMM", "dd MMM")
val DATE_SIMILAR_TRANSACTIONS_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEE dd MMM hh:mma", "EEE dd MMM hh:mma", "EEE dd MMM hh:mma")
val NEXT_DRAW_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEE dd MMM", "EEE dd MMM", "EEE dd MMM")
val NEXT_DRAW_RECEIPT_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEE dd MMM yyyy", "EEE dd MMM yyyy", "EEE dd MMM yyyy")
val MY_DRAW_RECEIPT_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEEE dd MMMM yyyy", "EEEE dd MMMM yyyy", "EEEE dd MMMM yyyy")
/**
 * Along with the two below, this is one of the only formatters whose patterns differ by language.
 * English puts the month first, while fr/ht put the day first: day 5 of month 3 gives 03/05/…
 * versus 05/03/….
 */
val DRAW_ISSUED_DATE_TIME_FORMATTER: SimpleDateFormat get() = dateFormatResolver("MM/dd/yy hh:mma", "dd/MM/yy hh:mma", "dd/MM/yy hh:mma")
val DATE_BIRTHDAY_FORMATTER: SimpleDateFormat get() = dateFormatResolver("MMM/dd/yyyy", "dd/MMM/yyyy", "dd/MMM/yyyy")
val DATE_BET_FORMATTER: SimpleDateFormat get() = dateFormatResolver("MM/dd/yyyy", "dd/MM/yyyy", "dd/MM/yyyy")
val TRANSACTION_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEEE dd MMM yyyy hh:mma", "EEEE dd MMM yyyy hh:mma", "EEEE dd MMM yyyy hh:mma")
val TRANSACTION_DETAILS_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEEE dd MMM yyyy hh:mm:ssa", "EEEE dd MMM yyyy hh:mm:ssa", "EEEE dd MMM yyyy hh:mm:ssa")
val PAPER_SALE_TRANSACTION_DATE_TIME_FORMATTER: SimpleDateFormat get() = dateFormatResolver("hh:mma", "hh:mma", "hh:mma")
val LOTTERY_DRAW_TIME_FORMATTER: SimpleDateFormat get() = dateFormatResolver("h:mma", "h:mma", "h:mma")
val LOTTERY_RECEIPT_DRAW_TIME_FORMATTER: SimpleDateFormat get() = dateFormatResolver("h:mm a", "h:mm a", "h:mm a")
val NOTIFICATION_DATE_FORMATTER: SimpleDateFormat get() = dateFormatResolver("EEE dd MMM hh:mma", "EEE dd MMM hh:mma", "EEE dd MMM hh:mma")

/**
 * Time formatter without seconds
 */
val LOCAL_TIME_FORMAT: SimpleDateFormat
    get() = SimpleDateFormat("hh:mma", Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }

// misc
val numberFormat: DecimalFormat = DecimalFormat("#,###,###,##0.00").apply {
    // US symbols are copied, then the separators are swapped to '.' for grouping and ',' for
    // decimals, so 1234567 prints as "1.234.567".
    val unusualSymbols = DecimalFormatSymbols.getInstance(Locale.US)
    unusualSymbols.groupingSeparator = '.'
    unusualSymbols.decimalSeparator = ','
    roundingMode = RoundingMode.FLOOR
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = unusualSymbols
    // Setting the maximum to 0 also lowers the pattern's minimum of two fraction digits to 0, so
    // no decimals are printed.
    maximumFractionDigits = 0
}

/**
 * Keeps the pattern's two fraction digits with default rounding: 1234.5 prints as "1.234,50".
 */
val decimalFormat: DecimalFormat = DecimalFormat("#,###,###,##0.00").apply {
    val unusualSymbols = DecimalFormatSymbols.getInstance(Locale.US)
    unusualSymbols.groupingSeparator = '.'
    unusualSymbols.decimalSeparator = ','
    isDecimalSeparatorAlwaysShown = false
    decimalFormatSymbols = unusualSymbols
}

/**
 * toLong drops the fraction toward zero before formatting, so 1999.99 gives "1.999" and -0.5 gives
 * "0". FLOOR never sees a fraction.
 */
fun BigDecimal.toMoneyFlooredFormat(): String = numberFormat.format(this.toLong())

/**
 * The value goes through Double, so digits beyond double precision are lost on very large amounts.
 */
fun BigDecimal.toMoneyDecimalFormat(): String = decimalFormat.format(this.toDouble())

/**
 * Formats the amount with decimals, dropping a trailing ",00"
 */
fun BigDecimal.toMoneyFormat(): String {
    // 1500 gives "1.500,00", which is trimmed to "1.500". 1500.5 gives "1.500,50", which is kept
    // as is.
    var format = decimalFormat.format(this.toDouble())
    if (format.endsWith(",00")) {
        format = format.substring(0, format.length - 3)
    }
    return format
}

/**
 * The Float is widened for formatting, so binary imprecision can show up in the rounded two
 * decimals.
 */
fun Float.toDisplayDecimalFormat(): String = decimalFormat.format(this)

fun String.fromHTML(): Spanned {
    // API 24+ uses the flagged overload. Older versions only have the single-argument form, which
    // is deprecated later.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun View.scaleHide() {
    // Only a VISIBLE view animates. Visibility stays VISIBLE until the end, so a repeat call
    // mid-animation starts a fresh shrink.
    if (visibility == View.VISIBLE) {
        val animation = ScaleAnimation(
            1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = SCALE_ANIMATION_DURATION
        // Keeps the view drawn at zero scale between the animation's end and the GONE switch.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The view leaves the layout only once the shrink finishes.
                this@scaleHide.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
        startAnimation(animation)
    }
}

fun View.scaleShow() {
    // Only GONE views grow. An INVISIBLE view is left untouched.
    if (visibility == View.GONE) {
        // Made visible before starting, since the animation would not be drawn on a GONE view.
        visibility = View.VISIBLE
        val animation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = SCALE_ANIMATION_DURATION
        animation.fillAfter = true
        startAnimation(animation)
    }
}

/**
 * Helpers like this turn a nullable value into a fixed default.
 */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

fun <T> Fragment.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    // Bound to viewLifecycleOwner, so it must be called while the fragment has a view, or
    // getViewLifecycleOwner throws. Observation ends when the view is destroyed.
    liveData.observe(viewLifecycleOwner) { observer(it) }
}

fun <T> Fragment.observeNonNull(liveData: LiveData<T>, observer: (T) -> Unit) {
    // Null emissions are silently skipped.
    liveData.observe(viewLifecycleOwner) { if (it != null) observer(it) }
}

fun <T> AppCompatActivity.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    // The activity itself is the lifecycle owner.
    liveData.observe(this) { observer(it) }
}

fun <T> AppCompatActivity.observeNonNull(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { if (it != null) observer(it) }
}

fun View.visibleElseGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Two-letter upper-case country code from the SIM, or from the network on non-CDMA phones; null if unknown
 */
fun Context.getUserCountry(): String? {
    // Any exception, such as a missing telephony service, ends in the null return.
    try {
        val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountryIso = manager.simCountryIso
        // Only an exactly two-character code is accepted: "us" becomes "US", while an empty code
        // falls through.
        if (simCountryIso != null && simCountryIso.length == 2) {
            return simCountryIso.uppercase(Locale.US)
        }
        // CDMA phones never fall back to the network country.
        if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            val networkCountryIso = manager.networkCountryIso
            if (networkCountryIso != null && networkCountryIso.length == 2) {
                return networkCountryIso.uppercase(Locale.US)
            }
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Each adapter is registered for an exact type and wrapped in nullSafe, so JSON null becomes
 * Kotlin null without the adapter being called.
 */
val moshi: Moshi = Moshi.Builder()
    .add(Date::class.java, ServerDateTimeAdapter().nullSafe())
    .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
    .add(LocalTime::class.java, LocalTimeAdapter().nullSafe())
    .add(EasternDate::class.java, ServerEasternDateAdapter().nullSafe())
    .add(Birthday::class.java, ServerBirthdayAdapter().nullSafe())
    .add(NotificationDate::class.java, NotificationDateAdapter().nullSafe())
    .add(BigDecimal::class.java, BigDecimalAdapter().nullSafe())
    .build()

/**
 * Generic fallback for any non-null type: null.orElse(x) returns x.
 */
fun <T : Any> T?.orElse(value: T): T = this ?: value

/**
 * 6*3600*1000L = 21,600,000 ms, which is six hours.
 */
const val USER_PROFILE_UPDATE = 6 * 3600 * 1000L
const val NEW_VERSION_CHECK_PERIOD = 24 * 3600 * 1000L // once a day
