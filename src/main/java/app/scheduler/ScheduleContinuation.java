package app.scheduler;

import com.soso.common.cron.schedule.ScheduleBean;

import java.util.Date;
import java.util.TimeZone;

// Handed in by the caller.
public interface ScheduleContinuation {

    boolean shouldRunAt(ScheduleBean scheduleBean, TimeZone tz, Date date);

}
