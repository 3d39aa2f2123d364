package saldo.utils.view

import androidx.core.util.Pair

import com.google.android.material.datepicker.MaterialDatePicker

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import saldo.utils.R

/**
 * Factory for Material date pickers that maps between Joda DateTime values and the picker's
 * UTC-midnight millisecond selections.
 */
@Suppress("MemberVisibilityCanBePrivate")
object MaterialDatePickerCreator {
    /**
     * Allows selecting start and ending date, which is stored in UTC and displayed in users time zone.
     */
    fun getDateRangePickerForTimeInterval(
        startDate: DateTime? = null,
        endDate: DateTime? = null,
        customization: MaterialDatePicker.Builder<*>.() -> Unit = {},
        onDatesSelected: (startDate: DateTime, endDate: DateTime) -> Unit
    ): MaterialDatePicker<Pair<Long, Long>> {
        val picker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTheme(R.style.DatePickerDialogTheme)

        // Customization runs before the selection is set, so a selection set inside it is replaced
        // whenever both dates are given below.
        picker.customization()

        // The selection is set only when both ends are present; otherwise the picker opens with
        // its own default.
        if (startDate != null && endDate != null) {
            // Keeps the wall-clock fields and relabels them as UTC, because the picker reads
            // millis as UTC. For example, 00:30 at UTC+2 would otherwise be 22:30 UTC and
            // highlight the previous day.
            val startDateUTC = startDate.toLocalDateTime().toDateTime(DateTimeZone.UTC)
            val endDateUTC = endDate.toLocalDateTime().toDateTime(DateTimeZone.UTC)
            picker.setSelection(Pair(startDateUTC.millis, endDateUTC.millis))
        }

        val materialDatePicker = picker.build()
        materialDatePicker.addOnPositiveButtonClickListener { timestamps ->
            // Attention: the timezone of the saved real date is UTC but since the `toString()` function
            // converts the time to the default timezone, we will see our saved time here, but converted
            // to the users local time zone.
            val startDateUTCMilliseconds = timestamps.first ?: return@addOnPositiveButtonClickListener
            val endDateUTCMilliseconds = timestamps.second ?: return@addOnPositiveButtonClickListener

            val startDateUTC = DateTime(startDateUTCMilliseconds, DateTimeZone.UTC)
            // The picker returns UTC midnight. Dropping the zone and reattaching the default zone
            // gives local midnight on the same day. At UTC+2 that is 22:00 UTC the day before.
            val startDateInUserTimeZone = startDateUTC.toLocalDateTime() // removes the utc, otherwise `toDateTime` converts it from UTC
                .toDateTime() // converts back from LocalDate to DateTime (in users timezone)
            val endDateUTC = DateTime(endDateUTCMilliseconds, DateTimeZone.UTC)
            val endDateInUserTimeZone = endDateUTC.toLocalDateTime().toDateTime()

            onDatesSelected(startDateInUserTimeZone, endDateInUserTimeZone)
        }
        return materialDatePicker
    }

    /**
     * Allows selecting start and ending date as constants in UTC.
     * This means the date you select in Europe has the same value as in Asia or Australia.
     */
    fun getDateRangePickerForDateInUTC(
        startDate: DateTime? = null,
        endDate: DateTime? = null,
        customization: MaterialDatePicker.Builder<*>.() -> Unit = {},
        onDatesSelected: (startDate: DateTime, endDate: DateTime) -> Unit
    ): MaterialDatePicker<Pair<Long, Long>> {
        val picker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTheme(R.style.DatePickerDialogTheme)

        picker.customization()

        // Sets initial start and end dates for the datepicker
        if (startDate != null && endDate != null) {
            // Millis are passed unchanged, so callers must supply dates already at UTC midnight
            // for the picker to highlight the intended days.
            picker.setSelection(Pair(startDate.millis, endDate.millis))
        }

        val materialDatePicker = picker.build()
        materialDatePicker.addOnPositiveButtonClickListener { timestamps ->
            val startDateUTCMilliseconds = timestamps.first ?: return@addOnPositiveButtonClickListener
            val endDateUTCMilliseconds = timestamps.second ?: return@addOnPositiveButtonClickListener

            val startDateUTC = DateTime(startDateUTCMilliseconds, DateTimeZone.UTC)
            val endDateUTC = DateTime(endDateUTCMilliseconds, DateTimeZone.UTC)

            onDatesSelected(startDateUTC, endDateUTC)
        }
        return materialDatePicker
    }

    /**
     * Raw-millis variant with no customization hook; the callback receives the picker's UTC millis
     * unchanged.
     */
    fun getDateRangePickerForDateInUTC(
        startDateMillis: Long? = null,
        endDateMillis: Long? = null,
        onDatesSelected: (startDate: Long, endDate: Long) -> Unit
    ): MaterialDatePicker<Pair<Long, Long>> {
        val picker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

        // Sets initial start and end dates for the datepicker
        if (startDateMillis != null && endDateMillis != null) {
            picker.setSelection(Pair(startDateMillis, endDateMillis))
        }

        picker.setTheme(R.style.DatePickerDialogTheme)

        val materialDatePicker = picker.build()
        materialDatePicker.addOnPositiveButtonClickListener { timestamps ->
            val startDate = timestamps.first ?: return@addOnPositiveButtonClickListener
            val endDate = timestamps.second ?: return@addOnPositiveButtonClickListener

            onDatesSelected(startDate, endDate)
        }
        return materialDatePicker
    }

    /**
     * Allows selecting a date, which is stored in UTC and displayed in users time zone.
     */
    fun getDatePickerForTimeInterval(
        dateTime: DateTime? = null,
        customization: MaterialDatePicker.Builder<*>.() -> Unit = {},
        onDateSelected: (date: DateTime) -> Unit
    ): MaterialDatePicker<Long> {
        // Initialize to the date which is currently set.
        val utcStartDate = dateTime
            ?.toLocalDateTime()
            ?.toDateTime(DateTimeZone.UTC)

        val picker = MaterialDatePicker.Builder
            .datePicker()
            .setTheme(R.style.DatePickerDialogTheme)

        picker.customization()

        // Setting the selection after customization always overrides it, and a null dateTime
        // clears it.
        val materialDatePicker = picker
            .setSelection(utcStartDate?.millis)
            .build()

        materialDatePicker.addOnPositiveButtonClickListener {
            // Attention: the timezone of the saved real date is UTC but since the `toString()` function
            // converts the time to the default timezone, we will see our saved time here, but converted
            // to the users local time zone.
            if(it != null) {
                // Same UTC-to-local relabelling as the range picker: the selected day at local
                // midnight.
                val utcDateTimestamp = DateTime(it, DateTimeZone.UTC)
                val localDate = utcDateTimestamp.toLocalDateTime() // removes UTC
                val dateInUserTimeZone = localDate.toDateTime() // converts back from LocalDate to DateTime (in users timezone)
                onDateSelected(dateInUserTimeZone)
            }
        }

        return materialDatePicker
    }

    /**
     * Allows selecting a date as constants in UTC.
     * This means the date you select in Europe has the same value as in Asia or Australia.
     */
    fun getDatePickerForDateInUTC(
        dateTime: DateTime? = null,
        customization: MaterialDatePicker.Builder<*>.() -> Unit = {},
        onDateSelected: (date: DateTime) -> Unit
    ): MaterialDatePicker<Long> {
        val picker = MaterialDatePicker.Builder
            .datePicker()
            .setTheme(R.style.DatePickerDialogTheme)

        picker.customization()

        // Millis are used as given, so dateTime should already be a UTC midnight.
        val materialDatePicker = picker
            .setSelection(dateTime?.millis)
            .build()

        materialDatePicker.addOnPositiveButtonClickListener {
            if(it != null) {
                val utcDateMilliseconds = it as Long
                val utcDate = DateTime(utcDateMilliseconds, DateTimeZone.UTC)
                onDateSelected(utcDate)
            }
        }

        return materialDatePicker
    }

}
