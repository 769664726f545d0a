// Stand-in for betterpickers (served only before AndroidX): only the members the app calls.
package com.codetroopers.betterpickers.calendardatepicker;

import java.util.Calendar;

/** Holder of CalendarDay, the type the date range is given in. */
public final class MonthAdapter {

    private MonthAdapter() {
    }

    /** A calendar day (the day that contains a moment in time). */
    public static class CalendarDay {

        final int year;
        final int month;
        final int day;

        public CalendarDay(long timeInMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        /** Start (00:00:00.000) or end (23:59:59.999) of the day in local time. */
        long millis(boolean endOfDay) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            if (endOfDay) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                return calendar.getTimeInMillis() - 1;
            }
            return calendar.getTimeInMillis();
        }
    }
}
