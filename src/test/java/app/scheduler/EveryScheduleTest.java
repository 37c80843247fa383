/*
 * Checks EverySchedule at set times of day in UTC-12, with dates built relative to today in that
 * zone; the runs helper passes a null continuation.
 */
package app.scheduler;

import com.soso.common.cron.schedule.ScheduleBean;
import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.*;

public class EveryScheduleTest {

    // Far from most zones.
    private final static ZoneId ZONE = ZoneId.of("-12");

    private boolean runs(ScheduleBean bean, Date date) {
        return new EverySchedule().shouldRunAt(bean, TimeZone.getTimeZone(ZONE), date, null);
    }

    private Date at(int days, int hour, int minute) {
        // at(1, 9, 0) is 09:00 tomorrow in UTC-12, which is 21:00 UTC on that same date.
        return Date.from(LocalDate.now(ZONE).plusDays(days).atTime(hour, minute).atZone(ZONE).toInstant());
    }

    @Test
    public void everyDayRunsFromItsTime() {
        ScheduleBean bean = new ScheduleBean("every day 09:00", 0);
        assertFalse(runs(bean, at(0, 8, 59)));
        assertTrue(runs(bean, at(0, 9, 0)));
        // A run at 09:00 is expected to move nextTime to 09:00 the next day.
        assertEquals(at(1, 9, 0).getTime(), bean.getNextTime());
        // lastTime is expected to be the wall clock, within five seconds, rather than the date
        // passed in.
        assertEquals(System.currentTimeMillis(), bean.getLastTime().getTime(), 5000);
        bean = new ScheduleBean("every day 09:00", 15);
        // With an interval of 15, the first run is expected at 09:15 instead of 09:00.
        assertFalse(runs(bean, at(0, 9, 14)));
        assertTrue(runs(bean, at(0, 9, 15)));
        assertFalse(runs(bean, at(0, 0, 5)));
    }

    @Test
    public void weekdaysRunOnlyOnTodaysName() {
        // DayOfWeek names are uppercase, such as MONDAY, while AbstractScheduleRule uses
        // lowercase, so these cases expect the names to match regardless of case.
        String today = LocalDate.now(ZONE).getDayOfWeek().name();
        String other = LocalDate.now(ZONE).plusDays(1).getDayOfWeek().name();
        // A time of 00:00 has always passed by now, so only the weekday list decides the result; a
        // comma-separated list that contains today's name runs.
        assertTrue(runs(new ScheduleBean("every " + other + "," + today + " 00:00", 0), new Date()));
        assertFalse(runs(new ScheduleBean("every " + other + " 00:00", 0), new Date()));
    }

    @Test
    public void otherTextGoesToTheContinuation() {
        ScheduleBean bean = new ScheduleBean("at 9:30", 0);
        // The time zone is null here, and the continuation answers true only when it receives the
        // same bean.
        assertTrue(new EverySchedule().shouldRunAt(bean, null, new Date(), (b, tz, d) -> b == bean));
    }

}
