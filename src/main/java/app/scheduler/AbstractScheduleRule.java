/*
 * Gives schedule rules the lowercase English weekday name for the current moment in a given time
 * zone.
 */
package app.scheduler;

import java.util.Calendar;
import java.util.TimeZone;

public abstract class AbstractScheduleRule {

    private final static String[] WEEKDAY_NAMES = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    protected String currentWeekdayName(TimeZone tz) {
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting one gives the array index;
        // Saturday gives 6.
        return WEEKDAY_NAMES[Calendar.getInstance(tz).get(Calendar.DAY_OF_WEEK) - 1];
    }

}
