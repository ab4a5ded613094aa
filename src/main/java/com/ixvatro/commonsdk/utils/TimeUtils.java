/*
 * Turns epoch values and date strings into display text: relative phrases such as minutes or days
 * ago, today/tomorrow/yesterday labels, year-trimmed dates, weekday names and media durations.
 * Ten-digit epoch values are treated as seconds and scaled to milliseconds first. The relative
 * ladders bucket the gap from now through the chained toSeconds to toYears divisions. Each method
 * builds its own formatters, so no formatter state is shared between calls. Only getDate with a
 * pattern uses the fixed GMT+08:00 zone; everything else uses the device zone.
 */
package com.ixvatro.commonsdk.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private static final long ONE_SECOND = 1000;//一秒钟
    private static final String ONE_SECOND_AGO = "秒前";
    private static final long ONE_MINUTE = 60 * ONE_SECOND;//一分钟
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final long ONE_HOUR = 60 * ONE_MINUTE;//一小时
    private static final String ONE_HOUR_AGO = "小时前";
    private static final long ONE_DAY = 24 * ONE_HOUR;//一天
    private static final String ONE_DAY_AGO = "天前";
    private static final long ONE_WEEK = 7 * ONE_DAY;//一个星期
    /**
     * Suffixes follow a computed count, e.g. 3 plus ONE_DAY_AGO gives 3天前. ONE_WEEK only sets the
     * 48-week cutoff.
     */
    private static final String ONE_YEAR_AGO = "年前";
    private static final String ONE_MONTH_AGO = "月前";

    /**
     * 格式化直播的时间显示
     * 今天的显示“今天HH:mm”，明天的显示“明天 HH:mm”，
     * 其它同一年的不展示年份值
     *
     * @param timeMillis
     * @return
     */
    public static String getLiveFormatTime(long timeMillis){
        // A 10-digit value is taken as epoch seconds and becomes 13 digits. Anything still not 13
        // digits, such as 0 or a negative number, yields an empty string.
        if((""+timeMillis).length()==10){//1609231718
            timeMillis*=1000;
        }
        if((""+timeMillis).length()!=13){
            return "";
        }
        Date date=new Date(timeMillis);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatDate = sdf.format(date);

        SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm");
        String msg = sdf2.format(date);
        Calendar calendar = Calendar.getInstance();
        String currentYear =calendar.get(Calendar.YEAR)+"";
        String[] split = formatDate.split("-");
        // Today is checked before tomorrow and before the year test. Today gives 今天HH:mm with no
        // space and tomorrow gives 明天 plus a space. Other same-year dates drop the leading yyyy-
        // to MM-dd HH:mm, and other years keep the full string.
        if(isToday(new Date(timeMillis))){
            return "今天"+msg;
        }
        if(isTomorrow(timeMillis)){
            return "明天 "+msg;
        }
        if(split[0].equals(currentYear)){
            return formatDate.substring(5);
        }
        return formatDate;
    }
    /**
     * 获取周几
     *
     * @param date
     * @return
     */
    public static String getWeek(String date) {
        SimpleDateFormat smd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // On a parse failure or null input the exception is swallowed and the calendar keeps the
        // current time, so today's weekday is returned.
        try {
            calendar.setTime(smd.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = "星期";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and exactly one branch appends a
        // character after 星期.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            msg += "日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            msg += "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            msg += "二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            msg += "三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            msg += "四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            msg += "五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            msg += "六";
        }
        return msg;
    }

    /***
     * 时间格式化
     * @param timeMillis
     * @return
     */
    public static String format(long timeMillis) {

        // Formatting and re-parsing with the same pattern truncates the time to whole seconds. If
        // the parse fails, the formatted text is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        String formatDate = sdf.format(new Date(timeMillis));

        Date date = null;
        try {
            date = sdf.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return formatDate;
        }
        Date now = new Date();
        // Under a minute, including a future time whose gap is negative, always reads 1分钟前. Then
        // comes minutes under 45 minutes, hours under a day, 昨天 under two days, days under 30
        // days, 30-day months under 336 days, and years after that.
        long diff = now.getTime() - date.getTime();//相差毫秒值
        long r;
        if (diff < ONE_MINUTE) {
            r = (toSeconds(diff));
            return "1分钟前";
        }
        if (diff < 45 * ONE_MINUTE) {//45分钟内
            r = (toMinutes(diff));
            return (r > 0 ? r : 1) + ONE_MINUTE_AGO;
        }
        // Between 45 and 59 minutes toHours is 0, so the r > 0 guard gives 1小时前; 2 h 50 min
        // truncates to 2小时前.
        if (diff < ONE_DAY) {
            r = (toHours(diff));
            return (r > 0 ? r : 1) + ONE_HOUR_AGO;
        }
        if (diff < ONE_DAY * 2) {//48小时内称为昨天
            return "昨天";
        }
        if (diff < 30 * ONE_DAY) {//30天内
            r = (toDays(diff));
            return (r > 0 ? r : 1) + ONE_DAY_AGO;
        }
        // For example, 100 days gives 3月前, and the largest value reached here is 11, for 330 to
        // 335 days.
        if (diff < 48 * ONE_WEEK) {
            r = (toMonths(diff));
            return (r > 0 ? r : 1) + ONE_MONTH_AGO;
        }
        // A year is 12 thirty-day months, so 336 to 359 days gives 0 and the guard reports 1年前.
        // 800 days gives 26 months and 2年前.
        r = (toYears(diff));
        return (r > 0 ? r : 1) + ONE_YEAR_AGO;
    }

    /**
     * Uses the same ladder as format, but on a yyyy-MM-dd HH:mm string. Unparseable text is
     * returned unchanged.
     */
    public static String formatNormalTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        Date now = new Date();
        long diff = now.getTime() - date.getTime();//相差毫秒值
        long r;
        if (diff < ONE_MINUTE) {
            r = (toSeconds(diff));
            return "1分钟前";
        }
        if (diff < 45 * ONE_MINUTE) {//45分钟内
            r = (toMinutes(diff));
            return (r > 0 ? r : 1) + ONE_MINUTE_AGO;
        }
        if (diff < ONE_DAY) {
            r = (toHours(diff));
            return (r > 0 ? r : 1) + ONE_HOUR_AGO;
        }
        if (diff < ONE_DAY * 2) {//48小时内称为昨天
            return "昨天";
        }
        if (diff < 30 * ONE_DAY) {//30天内
            r = (toDays(diff));
            return (r > 0 ? r : 1) + ONE_DAY_AGO;
        }
        if (diff < 48 * ONE_WEEK) {
            r = (toMonths(diff));
            return (r > 0 ? r : 1) + ONE_MONTH_AGO;
        }
        r = (toYears(diff));
        return (r > 0 ? r : 1) + ONE_YEAR_AGO;
    }

    /**
     * Each unit is integer division of the previous one, so results truncate: 125000 ms gives 125
     * s and 2 min.
     */
    private static long toSeconds(long date) {
        return date / ONE_SECOND;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }

    /**
     * 时间是否是今天
     *
     * @param time 此时时间
     * @return
     */
    public static boolean isToday(Date time) {
        // Compares against the current day in the device's default zone.
        if (android.text.format.DateUtils.isToday(time.getTime())) {
            return true;
        } else {
            return false;
        }
    }
    public static Date getToday(){
        return new Date();
    }
    /**
     * 判断是否是昨天
     *
     * @param dateMill the date time in a day(24h)
     * @return if yesterday,return true,else return false
     */
    public static boolean isYesterday(long dateMill) {

        // Both instants are reduced to local midnight on the same reused Calendar. Today's
        // midnight minus one day is captured first, then dateMill is cleared the same way, and
        // equal values mean the same day.
        Calendar calendar = Calendar.getInstance();
        clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        calendar.add(Calendar.DATE, -1);

        long yesterdayMill = calendar.getTimeInMillis();
        calendar.setTimeInMillis(dateMill);
        clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        return (yesterdayMill == calendar.getTimeInMillis());
    }
    /**
     * 判断是否是明天
     *
     * @param dateMill the date time in a day(24h)
     * @return if tomorrow,return true,else return false
     */
    public static boolean isTomorrow(long dateMill) {

        // Same as isYesterday with the day shifted forward, so any time on tomorrow's date
        // matches.
        Calendar calendar = Calendar.getInstance();
        clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        calendar.add(Calendar.DATE, +1);

        long tomorrowMill = calendar.getTimeInMillis();
        calendar.setTimeInMillis(dateMill);
        clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        return (tomorrowMill == calendar.getTimeInMillis());
    }

    /**
     * Zeroes each listed field; callers pass the time fields so the calendar lands on midnight.
     */
    private static void clearCalendar(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, 0);
        }
    }

    /***
     * 格式化时间
     *
     * @param dateStr xxxx-xx-xx xx:xx:xx
     * @return
     */
    public static Date getDate(String dateStr) {
        // Returns null for null or blank input, and also for text not matching yyyy-MM-dd
        // HH:mm:ss. Parsing uses the default zone.
        if (dateStr == null || dateStr.trim().equals("")) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /***
     * 格式化时间
     *
     * @param dateStr xxxx-xx-xx xx:xx:xx
     * @return
     */
    public static Date getDate(String dateStr, String pattern) {
        if (dateStr == null || dateStr.trim().equals("")) {
            return null;
        }
        // Parses in the fixed GMT+08:00 zone, so the same text gives the same instant whatever the
        // device zone. A parse failure returns null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(timeZone);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (Exception e) {
            return null;
        }
        return date;
    }

    /***
     * 获取日期中的 年月
     * @param dateStr xxxx-xx-xx xx:xx:xx
     * @return xxxx-xx
     */
    private static String getYearAndMonth(String dateStr) {
        // Keeps yyyy-MM; a string shorter than seven characters makes substring throw.
        return dateStr.substring(0, 7);
    }

    /***
     * 音频文件的时间格式化
     * @param timeS 以 秒 为计量单位
     * @return 返回 02:03:04格式的字符串
     */

    public static String getMediaTime(long timeS) {
        // Zero returns an empty string. For example, 3725 s gives 01:02:05, and 125 gives 02:05
        // because a zero hour is dropped. Hours are not capped: 360000 s prints 100:00:00.
        if (timeS == 0) {
            return "";
        }
        int hour2;
        int minute2;
        int second2;
        hour2 = (int) (timeS / 3600);
        minute2 = (int) (timeS / 60 % 60);
        second2 = (int) (timeS % 60);
        String hour, minute, second;
        if (hour2 < 10) {
            hour = "0" + String.valueOf(hour2);
        } else {
            hour = String.valueOf(hour2);
        }
        if (minute2 < 10) {
            minute = "0" + String.valueOf(minute2);
        } else {
            minute = String.valueOf(minute2);
        }
        if (second2 < 10) {
            second = "0" + String.valueOf(second2);
        } else {
            second = String.valueOf(second2);
        }
        if (hour2 == 0) {
            return minute + ":" + second;
        }
        return hour + ":" + minute + ":" + second;
    }

    public static String getNewsTime(String time) {
        String rTime = "";
        try {
            // utc2Long falls back to the current time, so unparseable input shows today's date
            // rather than an empty string.
            Long mTime = utc2Long(time);
            rTime = JustTimeFormatYMD(mTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rTime;
    }
    public static String getPublicNewsTime(String time) {
        String rTime = "";
        try {
            // Keeps the year (yyyy-MM-dd), and a bad string likewise shows today's date.
            long timeMillis = utc2Long(time);
            if((""+timeMillis).length()==10){//1609231718
                timeMillis*=1000;
            }
            Date date=new Date(timeMillis);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rTime;
    }

    /**
     * a minute ago--------------一分钟前
     * msg minute ago------------xx分钟前
     * msg hour ago--------------xx小时前 今天以内
     * yesterday xxxx------------昨天 xxxx xxxx表示时间
     * 同一年 -------------------MM-dd HH:mm
     * 不同年份 -----------------yyyy-MM-dd HH:mm
     *
     * @param timeMillis 1609231718  yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String JustTimeFormat(long timeMillis) {
        try {
            if ((timeMillis + "").length() == 10) {//1609231718
                timeMillis *= 1000;
            }

            Date date = new Date(timeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String formatDate = sdf.format(date);

            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

            String msg = sdf2.format(date);
            long mi = System.currentTimeMillis() - date.getTime();

            // The minute and hour branches run before the calendar checks, so a time 59 minutes
            // ago just after midnight still reads 59分钟前.
            if (mi < ONE_MINUTE) {
                return "1分钟前";
            } else if (mi < ONE_HOUR) {
                mi = ((toMinutes(mi) > 0 ? toMinutes(mi) : 1));
                return mi + ONE_MINUTE_AGO;
            }
            Calendar calendar = Calendar.getInstance();
            String currentYear = calendar.get(Calendar.YEAR) + "";
            String[] split = formatDate.split("-");
            // Later today gives truncated whole hours, so 90 minutes gives 1小时前. A time before
            // midnight reads 昨天 HH:mm, and other same-year times read MM-dd HH:mm.
            if (isToday(new Date(timeMillis))) {
                return toHours(mi) + ONE_HOUR_AGO;
            } else if (isYesterday(timeMillis)) {
                return "昨天" + " " + msg;
            } else if (split[0].equals(currentYear)) {
                return formatDate.substring(5);
            }

            return formatDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 如果是同一年  不展示年份
     * 若非同一年  则展示年份
     *
     * @param timeMillis 1609231718
     * @return
     */
    public static String JustTimeFormatYMD(long timeMillis) {
        try {
            if((""+timeMillis).length()==10){//1609231718
                timeMillis*=1000;
            }
            Date date=new Date(timeMillis);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            String formatDate = sdf.format(date);

            // substring(5) removes the year digits and 年 to leave MM月dd日. The year itself is
            // compared using the separate yyyy-MM-dd string.
            SimpleDateFormat sdf2=new SimpleDateFormat("yyyy年MM月dd日");
            String msg = sdf2.format(date);
            Calendar calendar = Calendar.getInstance();
            String currentYear =calendar.get(Calendar.YEAR)+"";
            String[] split = formatDate.split("-");
            if(split[0].equals(currentYear)){
                return msg.substring(5);
            }
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCommentTime(long startTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(new Date(startTime));
        return time;
    }

    /**
     * utc时间转换成long
     *
     * @param utc
     * @return
     */
    public static long utc2Long(String utc) {
        // The current time remains the result whenever conversion or parsing fails. For example,
        // empty input becomes an empty local string that cannot be parsed.
        long re = System.currentTimeMillis();
        try {
            // Converts to a local-time string and parses it back in the default zone, giving epoch
            // milliseconds with seconds precision.
            String s = utc2Local(utc, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//再转换回来
            Date date = simpleDateFormat.parse(s);
            re = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }

    /**
     * UTC时间转本地时间
     *
     * @param utcTime     UTC时间
     * @param utcTimePatten UTC时间格式
     * @param localTimePatten 本地时间格式
     * @return 本地时间
     */
    private static String utc2Local(String utcTime, String utcTimePatten, String localTimePatten) {
        if (TextUtils.isEmpty(utcTime)) {
            return "";
        }
        // Parses in UTC with the given pattern, then renders the instant in the device zone.
        // Unparseable text comes back unchanged.
        SimpleDateFormat utcFormater = new SimpleDateFormat(utcTimePatten);
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcTime);
        } catch (ParseException e) {
            return utcTime;
        }
        SimpleDateFormat localFormater = new SimpleDateFormat(localTimePatten);
        localFormater.setTimeZone(TimeZone.getDefault());
        String localTime = localFormater.format(gpsUTCDate.getTime());
        return localTime;
    }

    /**
     * UTC时间转本地时间
     *
     * @param utcTime     UTC时间
     * @param localTimePatten 本地时间格式
     * @return 本地时间
     */
    public static String utc2Local(String utcTime, String localTimePatten) {
        return utc2Local(utcTime, "yyyy-MM-dd'T'HH:mm:ssZ", localTimePatten);
    }

    /**
     * 格式化utc时间
     *
     * @return
     */
    public static String getUtcTime() {
        // Formats in the device's default zone with its numeric offset appended, e.g. +0800; the
        // time is not shifted to UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String forMate = sdf.format(new Date());
        return forMate;
    }

    /**
     * 格式时间到 utc时间
     *
     * @return
     */
    public static String getUtcTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String forMate = sdf.format(new Date(time));
        return forMate;
    }


    public static String getAskTime(String time) {
        try {
            // For blank or unparseable text getDate returns null, and formatting null throws. That
            // exception is caught, so the original string is returned.
            Date date = getDate(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//再转换回来
            String format = sdf.format(date);
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getAskTime2(String time) {
        try {
            Date date = getDate(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//再转换回来
            String format = sdf.format(date);
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /***
     *
     * @param name 未使用
     * @param time 音频/视频的时长，有的是 00:00 有的是数值，带小数的以 秒 为单位，否则以 毫秒 为单位
     * @return 00:00
     */
    public static String formatMediaTime(String name, String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            // Text with a colon is returned as is. A decimal value is seconds: 12.5 becomes 12500
            // ms and 00:12. A plain integer is milliseconds: 3725000 gives 1:02:05. Non-numeric
            // text yields an empty string.
            if (time.contains(":")) {//如果返回的时间自带：，则直接返回时间
                return time;
            }
            int duration = 0;
            if (time.contains(".")) {
                duration = (int)(long)(Float.parseFloat(time) * 1000);
            } else {
                duration = (int)Long.parseLong(time);
            }
            return stringForTime(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String stringForTime(int timeMs) {
        // Only durations above 0 and below 86,400,000 ms are formatted; other values give 00:00.
        // Unlike getMediaTime, hours carry no leading zero.
        if (timeMs > 0 && timeMs < ONE_DAY) {
            int totalSeconds = timeMs / 1000;
            int seconds = totalSeconds % 60;
            int minutes = totalSeconds / 60 % 60;
            int hours = totalSeconds / 3600;
            StringBuilder stringBuilder = new StringBuilder();
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            if (hours > 0) {
                return formatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
            } else {
                return formatter.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
            }
        } else {
            return "00:00";
        }
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param date
     * @param date1
     * @return
     */
    public static boolean isSameDay(Date date, Date date1) {
        // Compares era, year and day of year in default-zone calendars. A null argument throws
        // instead of returning false.
        if (date != null && date1 != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            return isSameDay(cal, cal1);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param cal
     * @param cal1
     * @return
     */
    private static boolean isSameDay(Calendar cal, Calendar cal1) {
        if (cal != null && cal1 != null) {
            return cal.get(Calendar.ERA) == cal1.get(Calendar.ERA) && cal.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == cal1.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }

    public static String getFormatMsgTime(long time) {
        if (time == 0) {
            return "";
        }

        // Always treats the argument as seconds and multiplies it by 1000, with no digit-count
        // check.
        long timeStamp = time * 1000;
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatDate = sdf.format(date);
        return formatDate;
    }

    public static String getFormatMsgTimeAccurate(long time) {
        if (time == 0) {
            return "";
        }

        long timeStamp = time * 1000;
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatDate = sdf.format(date);
        return formatDate;
    }

    /**
     * Read only by getDate(String, String). It is set in the static initializer when the class
     * loads.
     */
    private final static TimeZone timeZone;
    static {
        timeZone = TimeZone.getTimeZone("GMT+08:00");
    }

    public final static String WEEK = "week";

    public final static String DATE_TO_NET = "date_no_net";

    public static final String DATE_FOR_DISPLAY = "date_for_display";


}
