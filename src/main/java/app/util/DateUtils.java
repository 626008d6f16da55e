package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    /**
     * Uses the default time zone, so the result is local midnight of the day containing date.
     */
    public static Date truncateToDay(Date date) {
        Calendar calendar = Calendar.getInstance(); // Get a calendar instance
        calendar.setTime(date); // Set the calendar's time to the given date

        clearTime(calendar);

        return calendar.getTime(); // Return the updated date
    }

    /**
     * Mutates the given calendar in place; the date fields and the time zone stay unchanged.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);    // Set hour to 0
        calendar.set(Calendar.MINUTE, 0);         // Set minutes to 0
        calendar.set(Calendar.SECOND, 0);         // Set seconds to 0
        calendar.set(Calendar.MILLISECOND, 0);    // Set milliseconds to 0
    }


    /**
     * Formats a timestamp (millis) into a readable string using the specified pattern.
     *
     * @param millis  The timestamp in milliseconds (treated as local time).
     * @param pattern The format pattern for output (e.g. "yyyy-MM-dd HH:mm:ss").
     * @return Formatted date/time string.
     */
    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatMillisOrEmpty(Long millis, String pattern) {
        String res = "";
        // A zero timestamp yields an empty string instead of the 1970 epoch.
        if (millis != 0) {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(millis);

            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            res = sdf.format(mCalendar.getTime());
        }
        return res;
    }

    /**
     * Formats a Date object into a readable string using the specified pattern.
     *
     * @param date    The date to format (treated as local time).
     * @param pattern The format pattern for output (e.g. "yyyy-MM-dd HH:mm:ss").
     * @return Formatted date/time string.
     */
    public static String formatDate(Date date, String pattern) {
        if (date != null) {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } else {
            return "";
        }
    }

    /**
     * @param dateTime date/time in local time
     * @return field value
     */
    public static int getField(Date dateTime, int field) {
        /* Create a Calendar instance */
        Calendar calendar = Calendar.getInstance();
        /* Set the Calendar date/time */
        calendar.setTime(dateTime);
        /* Get the field value */
        return calendar.get(field);
    }

    /**
     * Locale.ENGLISH keeps month and day names stable across device locales, and the match ignores
     * case, so "MAR" matches "Mar".
     */
    public static boolean matchesAnyFormatted(Date date, List<String> dates, String format) {
        // Create a SimpleDateFormat object with the specified pattern
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        String result = sdf.format(date);
        for (String s : dates) {
            if (s.equalsIgnoreCase(result)) return true;
        }
        return false;
    }

    // compares only the day of the month
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Month and year are ignored, so 3 March and 3 April give true.
        return cal1.get(Calendar.DAY_OF_MONTH) ==
                cal2.get(Calendar.DAY_OF_MONTH);
    }
}
