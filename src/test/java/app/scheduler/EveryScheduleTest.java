package app.scheduler;

import com.soso.common.cron.schedule.ScheduleBean;
import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import static org.junit.Assert.*;

public class EveryScheduleTest {

    // No continuation: handing on fails.
    private boolean runs(ScheduleBean bean, Date date) {
        return new EverySchedule().shouldRunAt(bean, null, date, null);
    }

    // Today plus days, at hour:minute.
    private Date at(int days, int hour, int minute) {
        return Date.from(LocalDate.now().plusDays(days).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void everyDayRunsFromItsTime() {
        ScheduleBean bean = new ScheduleBean("every day 09:00", 0);
        assertFalse(runs(bean, at(0, 8, 59)));
        assertTrue(runs(bean, at(0, 9, 0)));
        assertEquals(at(1, 9, 0).getTime(), bean.getNextTime());
        assertEquals(System.currentTimeMillis(), bean.getLastTime().getTime(), 5000);
        bean = new ScheduleBean("every day 09:00", 15);
        assertFalse(runs(bean, at(0, 9, 14)));
        assertTrue(runs(bean, at(0, 9, 15)));
    }

    @Test
    public void weekdaysRunOnlyOnTodaysName() {
        String today = LocalDate.now().getDayOfWeek().name();
        String other = LocalDate.now().plusDays(1).getDayOfWeek().name();
        assertTrue(runs(new ScheduleBean("every " + other + "," + today + " 00:00", 0), new Date()));
        assertFalse(runs(new ScheduleBean("every " + other + " 00:00", 0), new Date()));
    }

    @Test
    public void otherTextGoesToTheContinuation() {
        ScheduleBean bean = new ScheduleBean("at 9:30", 0);
        assertTrue(new EverySchedule().shouldRunAt(bean, null, new Date(), (b, tz, d) -> b == bean));
    }

}
