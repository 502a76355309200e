package com.cysarex.app.buying.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 抢购时间
 */
public class BuyingTimeEntity {
    /**
     * starttime and endtime are expected as "yyyy-MM-dd HH:mm". The parsing below splits on the
     * first space and the first colon.
     */
    public String endtime;
    public String starttime;
    public int size;
    public int shoptime_id;
    public ArrayList<GoodsEntity> goods_list;

    /**
     * -1 until getTimeTitle runs. After that it is 0 for ended, 1 for in progress, and 2 for
     * upcoming.
     */
    private int state = -1;
    /**
     * Captured once when the object is created. State and remaining times use this snapshot, not
     * the live clock.
     */
    private long currentTime = System.currentTimeMillis();

    /**
     * 获取时间标题
     *
     * @return
     */
    public String getTimeTitle() {
        // Returns "HH:mm#status". Callers match on the status suffix.
        String timeInfo = "";
        try {
            String localTimeStr = timeFormat(currentTime);
            // Keeps the text after the first space. For example, "10:00" from "yyyy-MM-dd 10:00".
            String startTimeStr = starttime.substring(starttime.indexOf(" ") + 1);

            // 如果当前时间超过结束时间则返回"开始时间#已结束"
            if (currentTime - timeParse(endtime) >= 0) {
                // Ended once now reaches endtime, whatever the gap between the start and end dates.
                state = 0;
                timeInfo = startTimeStr + "#已结束";
            } else {
                // Date and hour are compared ("yyyy-MM-dd HH"). With a 10:30 start and the time at
                // 10:05 the same day, the slot is in progress; a later day's slot is still to come.
                // 如果当前日期小时 >= 开始日期小时则属于"抢购中"
                if (localTimeStr.substring(0, 13).compareTo(starttime.substring(0, 13)) >= 0) {
                    state = 1;
                    timeInfo = startTimeStr + "#抢购中";
                } else {
                    state = 2;
                    timeInfo = startTimeStr + "#即将开抢";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure gives the fixed ended title and state 0.
            state = 0;
            timeInfo = "0:00#已结束";
        }

        return timeInfo;
    }

    /**
     * 获取距离抢购的时间
     *
     * @return
     */
    public long getTimeRemaining() {
        long remaining = 0L;
        // Calling getTimeTitle here also refreshes state. The result is 0 when the slot has ended
        // or its start has passed.
        if(!getTimeTitle().endsWith("已结束")) {
            remaining = timeParse(starttime) - currentTime;
            remaining = remaining >= 0 ? remaining : 0L;
        }

        return remaining;
    }

    /**
     * 获取抢购状态
     *
     * @return
     */
    public int getState() {
        return state;
    }

    /**
     * 获取剩余结束时间, 已结束则返回0
     * @return
     */
    public long getTimeRemainingEnd() {
        // A malformed endtime falls back to currentTime in timeParse, which gives 0 here.
        long remaining = timeParse(endtime) - currentTime;
        return remaining <= 0 ? 0 : remaining;
    }

    /**
     * 时间格式化
     *
     * @param milliseconds
     * @return
     */
    private String timeFormat(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(new Date(milliseconds));
    }

    /**
     * 字符串时间转成毫秒
     *
     * @param dateStr 时间字符串
     * @return 毫秒
     */
    private long timeParse(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        // This default makes an unparsable string read as "now".
        long millis = currentTime;
        try {
            millis = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }
}
