/*
 * Formats, parses and steps through Date values with Calendar, using Locale.CHINA patterns.
 */
package com.valmelio.driver.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object UtilTime {

    /**
     * 日期转换为字符串
     */
    fun date2String(date: Date, formatType: String): String =
        SimpleDateFormat(formatType, Locale.CHINA).format(date)

    /**
     * 字符串转换为日期
     */
    fun string2Date(str: String, formatType: String): Date =
        SimpleDateFormat(formatType, Locale.CHINA).parse(str)!!


    fun dateField(date: Date, field: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(field)
    }

    /**
     * Returns a descending list from last back to first, both included: first on day 1, last on
     * day 4 with field DAY_OF_MONTH gives days 4, 3, 2, 1. Stepping stops once a date is not
     * strictly after first, and equal inputs give the same date twice.
     */
    fun between(first: Date, last: Date, field: Int): List<Date> {
        val beginCalendar = Calendar.getInstance()
        beginCalendar.time = first
        val result = mutableListOf(last)
        val calendar = Calendar.getInstance()
        calendar.time = last
        calendar.add(field, -1)
        while (calendar.after(beginCalendar)) {
            result.add(calendar.time)
            calendar.add(field, -1)
        }
        result.add(first)
        return result
    }
}
