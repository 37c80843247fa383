package app.scheduler;

import java.util.Calendar;

public abstract class AbstractScheduleRule {

    private final static String[] WEEKDAY_NAMES = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    protected String currentWeekdayName() {
        // Calendar.SUNDAY is 1.
        return WEEKDAY_NAMES[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

}
