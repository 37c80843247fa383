/*
 * Decides whether an "every <days> <hour:minute>" schedule should fire at a given date in a time
 * zone, and hands any other schedule string to the continuation. It fires when the day part is
 * "day" or contains the current weekday name and the rule time, pushed later by any interval, has
 * been reached. On firing, it stamps the bean's last and next run times and clears its init flag.
 */
package app.scheduler;

import com.soso.common.cron.schedule.ScheduleBean;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EverySchedule extends AbstractScheduleRule implements ScheduleRule {

    /**
     * Group 1 is greedy up to the last space before the time, so "every monday friday 09:30"
     * yields "monday friday".
     */
    private final static String EVERY_PATTERN = "^every (\\b.+\\b) (\\d+:\\d+)$";

    @Override
    public boolean shouldRunAt(ScheduleBean scheduleBean, TimeZone tz, Date date, ScheduleContinuation continuation) {
        Pattern everyPattern = Pattern.compile(EVERY_PATTERN, Pattern.DOTALL);
        Matcher everyMatcher = everyPattern.matcher(scheduleBean.getScheduleTime());
        if (!everyMatcher.find()) {
            // Strings that are not "every" rules are left to the next rule in the chain.
            return continuation.shouldRunAt(scheduleBean, tz, date);
        }

        // group 1: "day" or the weekday names, group 2: "hour:minute"
        String day = everyMatcher.group(1).toLowerCase();
        String hourMinute = everyMatcher.group(2);
        String[] parts = hourMinute.split(":");
        int hourNum = Integer.parseInt(parts[0]);
        int minNum = Integer.parseInt(parts[1]);
        int nowDay = -1;
        if (day.equals("day")) {
            nowDay = 1;
        } else {
            String nowDayName = currentWeekdayName(tz);
            // This is a substring match, so a list of names matches any weekday it contains.
            if (day.indexOf(nowDayName) != -1) {
                nowDay = 1;
            }
        }

        if (nowDay == -1) {
            return false;
        }
        // Minutes since midnight: 09:30 becomes 570, compared with the date's hour and minute in
        // tz.
        int time = hourNum * 60 + minNum;
        Calendar today = Calendar.getInstance(tz);
        today.setTime(date);
        if (scheduleBean.getInterval() > 0) {
            // The interval delays firing: with interval 15, a 09:00 rule seen at 09:10 compares
            // 09:15 to 09:10 and returns false until 09:15.
            time += scheduleBean.getInterval();
        }
        int now = today.get(Calendar.HOUR_OF_DAY) * 60 + today.get(Calendar.MINUTE);
        // There is no upper bound, so the rule fires at any minute on or after its time that day.
        if (time > now) {
            return false;
        }
        // This calendar starts from the current clock, not the date argument. Last time is now
        // with milliseconds zeroed, and next time is tomorrow at the rule's hour and minute.
        Calendar nextScheduleTime = new GregorianCalendar(tz);
        nextScheduleTime.set(Calendar.MILLISECOND, 0);
        scheduleBean.setLastTime(nextScheduleTime.getTime());
        nextScheduleTime.add(Calendar.DAY_OF_MONTH, 1);
        nextScheduleTime.set(Calendar.HOUR_OF_DAY, hourNum);
        nextScheduleTime.set(Calendar.MINUTE, minNum);
        nextScheduleTime.set(Calendar.SECOND, 0);
        scheduleBean.setNextTime(nextScheduleTime.getTimeInMillis());
        scheduleBean.setInit(false);
        return true;
    }

}
