package app.data;

import java.util.Date;

/** Stores dates as epoch milliseconds; null stays null. */
public class DateConverter {
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long time) {
        return time == null ? null : new Date(time);
    }
}
