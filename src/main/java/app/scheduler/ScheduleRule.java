/*
 * Contract for deciding whether a ScheduleBean runs at a date in a time zone, given a
 * continuation.
 */
package app.scheduler;

import com.soso.common.cron.schedule.ScheduleBean;

import java.util.Date;
import java.util.TimeZone;

public interface ScheduleRule {

    boolean shouldRunAt(ScheduleBean scheduleBean, TimeZone tz, Date date, ScheduleContinuation continuation);

}
