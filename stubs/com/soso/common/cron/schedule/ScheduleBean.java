// Stand-in for the maker's ScheduleBean.
package com.soso.common.cron.schedule;

import java.util.Date;

public class ScheduleBean {

    private final String scheduleTime;
    private final int interval;
    private Date lastTime;
    private long nextTime;
    private boolean init;

    public ScheduleBean(String scheduleTime, int interval) {
        this.scheduleTime = scheduleTime;
        this.interval = interval;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public int getInterval() {
        return interval;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public long getNextTime() {
        return nextTime;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

}
