/*
 * Defines a location record stored in a Room table and read or written as JSON, along with helpers
 * that build it from a LocationResponse and turn a list of working hours into a one-line status.
 * toLocationItem fills gaps in the response with defaults and maps the role onto
 * LocationItem.Type, which then picks the map pin drawables. toWorkingHoursShortInfo finds the
 * entry for the given date's weekday and formats its hours through the shared TIME_PARSER and
 * LOCAL_TIME_FORMAT.
 */
package com.belbetec.base.api.model

import com.belbetec.common.api.model.Role
import com.belbetec.playerapp.base.api.model.LocationResponse
import com.belbetec.playerapp.base.api.model.WorkingHourResponse
import android.content.Context
import com.belbetec.base.util.LOCAL_TIME_FORMAT
import com.belbetec.base.R
import com.belbetec.base.db.TableNames
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Entity(tableName = TableNames.TABLE_LOCATIONS)
@JsonClass(generateAdapter = true)
data class LocationItem(
        @PrimaryKey val id: Long,
        val name: String,
        val address: String,
        val phone: String,
        val workingHours: List<WorkingHourResponse>,
        val latitude: Double,
        val longitude: Double,
        val type: Type
) {

    enum class Type {RETAILER, WHOLESALER, REMITTANCE_AGENT,PAPER_SALE_AGENT}

    /**
     * Retailer and wholesaler share the agent pin, while the two other types share the remittance
     * pin; the drawable is resolved once per instance, on first access.
     */
    val iconNormal by lazy {
        when (type) {
            Type.RETAILER -> R.drawable.ic_pin_agent
            Type.WHOLESALER -> R.drawable.ic_pin_agent
            Type.REMITTANCE_AGENT -> R.drawable.ic_pin_remmitance
            Type.PAPER_SALE_AGENT -> R.drawable.ic_pin_remmitance
        }
    }

    val iconSelected by lazy {
        when (type) {
            Type.RETAILER -> R.drawable.ic_pin_agent_selected
            Type.WHOLESALER -> R.drawable.ic_pin_agent_selected
            Type.REMITTANCE_AGENT -> R.drawable.ic_pin_remmitance_selected
            Type.PAPER_SALE_AGENT -> R.drawable.ic_pin_remmitance_selected
        }
    }
}

/**
 * Reads times such as "09:30:00" in the device's default time zone; this one shared instance
 * parses every start and end in toWorkingHoursShortInfo.
 */
val TIME_PARSER = SimpleDateFormat("HH:mm:ss", Locale.US).apply {
    timeZone = TimeZone.getDefault()
}

fun LocationResponse.getDisplayName() = businessName ?: phone

/**
 * A null address becomes "No address" and missing coordinates become 0.0, while any role outside
 * the four business roles throws, so only those roles can be turned into items.
 */
fun LocationResponse.toLocationItem(): LocationItem {
    return LocationItem(
            id = id,
            name = getDisplayName(),
            address = address ?: "No address",
            phone = phone,
            workingHours = workingHours,
            latitude = latitude ?: 0.0,
            longitude = longitude ?: 0.0,
            type = when (role) {
                Role.RETAILER -> LocationItem.Type.RETAILER
                Role.WHOLESALER -> LocationItem.Type.WHOLESALER
                Role.REMITTANCE_AGENT -> LocationItem.Type.REMITTANCE_AGENT
                Role.PAPER_SALE_AGENT -> LocationItem.Type.PAPER_SALE_AGENT
                else -> throw RuntimeException("Unsupported role for business.")
            }
    )
}

fun List<WorkingHourResponse>.toWorkingHoursShortInfo(
        context: Context,
        date: Date
): String {
    // The returns inside this inline run block leave the whole function, so the closed and
    // open-now strings skip the final range formatting.
    val (start, end) = run {

        val week = Calendar.getInstance().apply { time = date }

        // An unresolvable weekday falls back to Unit, which matches no entry
        val workWeekDay: Any = try {
            // Calendar numbers the days 1 to 7, so subtracting one gives a 0-based index into the
            // enum's declaration order; for example, day 1 picks the first constant.
            WorkingHourResponse.DayOfWeek.values()[week.get(Calendar.DAY_OF_WEEK) - 1]
        } catch (e: Exception) {
            Unit
        }

        // If several entries share the weekday, only the first one is used.
        val workHours = firstOrNull { it.dayOfWeek == workWeekDay }

        if (workHours == null) {
            return context.getString(R.string.location_closed_today)
        }

        when {
            // An entry missing either bound is reported as open now rather than as a time range.
            workHours.start != null && workHours.end != null -> {

                val startTime = Calendar.getInstance().apply {
                    time = TIME_PARSER.parse(workHours.start!!)
                }

                val endTime = Calendar.getInstance().apply {
                    time = TIME_PARSER.parse(workHours.end!!)
                }

                LOCAL_TIME_FORMAT.format(startTime.time) to LOCAL_TIME_FORMAT.format(endTime.time)
            }
            else -> return context.getString(R.string.location_open_now)
        }
    }

    return context.getString(R.string.location_working_from_to, start, end)
}
