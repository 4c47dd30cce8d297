/*
 * Formats the current date with fixed English-locale patterns and converts a date string between
 * two patterns. Each call builds its own SimpleDateFormat.
 */
package com.pelrovo.userContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the web service takes them (dd/MM/yyyy) and as the screens show them.
 */
public class CustomDateFormate {
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentDateToShow() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
    }

    public static String getTime(String date, String fromFormat, String toFormat) {
        try {
            Date parsed = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            // If parsing fails, the input comes back unchanged: getTime("bad", "dd/MM/yyyy", "dd
            // MMM yyyy") returns "bad".
            return date;
        }
    }
}
