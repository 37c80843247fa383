/*
 * Runs the schedule text from the first argument through EverySchedule for the current time, with
 * an optional interval from the second argument, then prints the verdict and the bean's last and
 * next times.
 */
import app.scheduler.EverySchedule;
import com.soso.common.cron.schedule.ScheduleBean;

import java.util.Date;
import java.util.TimeZone;

public class Example {

    public static void main(String[] args) {
        ScheduleBean bean = new ScheduleBean(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("runs: " + new EverySchedule().shouldRunAt(bean, TimeZone.getDefault(), new Date(), (b, tz, d) -> {
            // Text that no rule handles ends up here, and returning false reports it as not
            // running.
            System.out.println("no rule knows " + b.getScheduleTime());
            return false;
        }) + ", last: " + bean.getLastTime() + ", next: " + new Date(bean.getNextTime()));
    }

}
