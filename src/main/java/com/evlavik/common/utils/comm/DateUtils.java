/*
 * Converts between Date, Calendar, epoch milliseconds and formatted strings, and builds display
 * labels that say how long ago a timestamp was. Every method that formats or parses creates its
 * own SimpleDateFormat, so no formatter is shared between calls or threads. Most string-parsing
 * methods catch ParseException, print it, and return a fallback such as null, -1, the input string
 * or an empty list; transCalendar and dateToStamp instead let the exception propagate. The
 * relative-label methods first compare calendar fields of the parsed date and the current clock
 * (year, then month, then day of month) and only then fall back to elapsed seconds. The string
 * form of betweenDays parses through dateToStamp, then the millisecond form lists each day through
 * getCustonFormatTime.
 */
package com.evlavik.common.utils.comm;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    /**
     * Equals 86,400,000, which fits in int arithmetic. betweenDays uses it to count days and to
     * step through them, so every day is taken as exactly 24 hours.
     */
    private static final long ONE_DAY_MS = 1000 * 60 * 60 * 24;

    /**
     * Computes elapsed whole seconds from d to now and tries units from largest to smallest using
     * fixed lengths: 365-day years, 30-day months and 7-day weeks. The first non-zero quotient
     * wins. Example: 40 days is 3,456,000 s, so years are 0 and months are 3,456,000 / 2,592,000 =
     * 1, giving the one-month label. A future d makes time negative, no quotient is positive, and
     * the just-now label is returned.
     */
    public static String getTimeCurrentTime(Date d) {

        long time = (new Date().getTime() - d.getTime()) / 1000;
        long year = time / (3600 * 24 * 365);
        if (year > 0) {
            return year + "年前";
        }
        long month = time / (3600 * 24 * 30);
        if (month > 0) {
            return month + "个月前";
        }
        long week = time / (3600 * 24 * 7);
        if (week > 0) {
            return week + "周前";
        }
        long day = time / (3600 * 24);
        if (day > 0) {
            return day + "天前";
        }
        long hour = time / 3600;
        if (hour > 0) {
            return hour + "小时前";
        }
        long minute = time / 60;
        if (minute > 0) {
            return minute + "分钟前";
        }

        return "刚刚";
    }

    /**
     * Returns null for null or blank input, and returns the input unchanged if it does not parse
     * as yyyy-MM-dd HH:mm:ss. Otherwise it checks in order: a different year gives yyyy/MM/dd
     * HH:mm; a later month gives MM/dd HH:mm; a day of month two or more back gives MM/dd HH:mm;
     * exactly one day back gives the yesterday label; otherwise it gives elapsed hours or minutes.
     */
    public static String getTimeByCurrentTime(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = new Date();
        Date d = null;
        if (dateString == null || dateString.trim().equals("")) {
            return null;
        } else
            try {
                d = formatter.parse(dateString);
                // The deprecated getters read fields in the default time zone. getYear counts from
                // 1900, but the offset cancels out in the difference.
                int year = today.getYear() - d.getYear();
                if (year > 0) {
                    formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    return formatter.format(d);
                } else {
                    // Reached only when the year difference is zero or negative, so the month
                    // check compares months within the same year.
                    int month = today.getMonth() - d.getMonth();
                     if(month > 0){
                        formatter = new SimpleDateFormat("MM/dd HH:mm");
                        return formatter.format(d);
                    }
                    int day = today.getDate() - d.getDate();
                    if(day > 1 ){
                        formatter = new SimpleDateFormat("MM/dd HH:mm");
                        return formatter.format(d);
                    }
                    if(day > 0){
                        // Takes characters 11 to 15 of the caller's string, which is the HH:mm
                        // text when the input is zero-padded in the parse pattern. For example, a
                        // time of 09:05:33 yields "09:05" after the label and two spaces.
                        return "昨天  "+dateString.substring(11, 16);
                    }else{
                        // Same day of month, or a later one: the label uses elapsed time, for
                        // example 7,500 s gives 2 hours. Under 60 s it returns the just-now label.
                        long time = (today.getTime() - d.getTime()) / 1000;
                        long hour = time / 3600;
                        if (hour > 0) {
                            return hour + "小时前";
                        }
                        long minute = time / 60;
                        if (minute > 0) {
                            return minute + "分钟前";
                        }
                        return "刚刚";
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return dateString;
    }

    /**
     * Follows the same ladder as getTimeByCurrentTime. The differences are that an empty input, as
     * judged by StringUtils.isEmpty, yields "" and that the yesterday label is joined to HH:mm
     * with no space.
     */
    public static String showTime(String dateString) {
        if(StringUtils.isEmpty(dateString)){
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = new Date();
        Date d = null;

        try {
            d = formatter.parse(dateString);
            int year = today.getYear() - d.getYear();
            if(year > 0){
                formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                return formatter.format(d);
            }
            int month = today.getMonth() - d.getMonth();
            if(month > 0){
                formatter = new SimpleDateFormat("MM/dd HH:mm");
                return formatter.format(d);
            }
            int day = today.getDate() - d.getDate();
            if(day > 1){
                formatter = new SimpleDateFormat("MM/dd HH:mm");
                return formatter.format(d);
            }
            if(day > 0){
                return  "昨天" + dateString.substring(11, 16);
            }

            long time = (today.getTime() - d.getTime()) / 1000;
            long hour = time / 3600;
            if (hour > 0) {
                return hour + "小时前";
            }
            long minute = time / 60;
            if (minute > 0) {
                return minute + "分钟前";
            }
            return "刚刚";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * The caller supplies the pattern. SimpleDateFormat rejects an invalid pattern with
     * IllegalArgumentException in the constructor.
     */
    public static String transTime(Date date, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String dateString = sf.format(date);
        return dateString;
    }

    public static String transTime(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateString = sf.format(date);
        return dateString;
    }

    // 时间格式化
    public static String transTime3(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sf.format(date);
        return dateString;
    }

    // 字符串转日期
    public static Date transDate(String daystr) {
        // The result is midnight of that day in the default time zone. It is null when parsing
        // fails, so callers must check it.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sf.parse(daystr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return date;
    }

    // 字符串转日历
    public static Calendar transCalendar(String daystr) throws ParseException {
        // Unlike transDate, a parse failure propagates to the caller as ParseException.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sf.parse(daystr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * 将日期转换成日历
     *
     * @param date
     * @return
     */
    public static Calendar dataToCalendar(Date date) {
        // Gets a new Calendar in the default zone and locale on each call, set to the same instant
        // as date.
        Calendar cal = null;
        cal = Calendar.getInstance();
        cal.setTime(date);

        return cal;
    }

    public static Date calendarToData(Calendar cal) {

        return cal.getTime();
    }

    /**
     * Uses the same field comparison as showTime(String) but shows no time of day for older dates.
     * A date earlier today is shown as its own clock time (HH:mm), not as elapsed hours or
     * minutes.
     */
    public static String showTime(Date date) {

        Date today = new Date();
        int year = today.getYear() - date.getYear();
        if(year > 0){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            return formatter.format(date);
        }
        int month = today.getMonth() - date.getMonth();
        if(month > 0){
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            return formatter.format(date);
        }
        int day = today.getDate() - date.getDate();
        if(day > 1){
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            return formatter.format(date);
        }
        if(day>0){
            return  "昨天" ;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    /**
     * 列表时间展示方式
     * 当天、昨天-----------------------》刚刚、N分钟前、N小时前
     * 两天前---------------------------》前天
     * 三天-七天------------------------》N天前
     * 七天以上-------------------------》N周前
     * 不同月份-------------------------》MM/dd
     * 不同年份-------------------------》yyyy/MM/dd
     *
     * @param dateString
     * @return
     */public static String showDistanceTime(String dateString) {
        // Blank input gives "" and unparseable input is returned as is. Within the current month,
        // day is the difference in day of month. Above 7 it is shown as whole weeks, so 10 days
        // gives 10/7 = 1 week. From 3 to 7 it is shown as days, so 7 stays "7天前". Exactly 2 gives
        // the day-before-yesterday label.
        if(StringUtils.isEmpty(dateString)){
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = new Date();

        Date d = null;

        try {
            d = formatter.parse(dateString);
            int year = today.getYear() - d.getYear();
            if(year > 0){
                formatter = new SimpleDateFormat("yyyy/MM/dd");
                return formatter.format(d);
            }
            int month = today.getMonth() - d.getMonth();
            if(month > 0){
                formatter = new SimpleDateFormat("MM/dd");
                return formatter.format(d);
            }
            int day = today.getDate() - d.getDate();
            if(day > 7){
                return (day)/7 +"周前";
            }
            if(day > 2){
                return day+"天前";
            }
            if(day == 2){
                return  "前天" ;
            }


            // A day difference of 0 or 1 lands here, so yesterday at 23:00 viewed at 09:00 today
            // is 36,000 s, which gives "10小时前".
            long time = (today.getTime() - d.getTime()) / 1000;
            long hour = time / 3600;
            if (hour > 0) {
                return hour + "小时前";
            }
            long minute = time / 60;
            if (minute > 0) {
                return minute + "分钟前";
            }
            return "刚刚";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 返回当前时间
     *
     * @return
     */
    public static String nowTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        return df.format(date);
    }

    /**
     * 返回当前时间
     *
     * @return
     */
    public static String nowTimes() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        return df.format(date);
    }

    /**
     * 返回当前时间
     *
     * @return
     */
    public static String nowDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        return df.format(date);
    }

    /**
     * Returns the current instant with its time of day intact.
     */
    public static Date nowDates() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        return date;
    }

    /**
     * 根据当前时间，偏移N日，输出日期
     *
     * @param day 偏移的天数
     * @return 返回偏移N个日期的日期
     */
    public static Date rollCurDay(int day) {

        // Calendar.add on DATE carries over month and year boundaries and keeps the time of day.
        // For example, adding 1 to the last day of a month gives the first day of the next month.
        Calendar rightNow = Calendar.getInstance();
        rightNow.add(Calendar.DATE, day);

        return rightNow.getTime();
    }

    /**
     * 根据当前时间，偏移N日，输出日历
     *
     * @param day 偏移的天数
     * @return 返回偏移N个日期的日历
     */
    public static Calendar rollCurCalendar(int day) {

        // The shifted time is copied into a second Calendar, so the result holds the same instant
        // as rightNow.
        Calendar rightNow = Calendar.getInstance();
        rightNow.add(Calendar.DATE, day);
        // 日期加N天,负数是减

        Calendar cal = Calendar.getInstance();
        cal.setTime(rightNow.getTime());

        return cal;
    }

    /**
     * 根据指定日期，偏移N日，输出日期
     *
     * @param date 指定的日期
     * @param day  偏移的天数
     * @return 返回偏移N个日期的日期
     */
    public static Date rollDay(Date date, int day) {
        // 日历对象
        Calendar calendar = Calendar.getInstance();
        // 设置当前日期
        calendar.setTime(date);
        // 日期加N天,负数是减
        calendar.add(Calendar.DATE, day);

        // Time of day is kept, and adding past a month end rolls into the next month.
        return calendar.getTime();
    }

    /**
     * 根据指定日期，偏移N月，输出日期
     *
     * @param date 指定的日期
     * @param mon  偏移的月份
     * @return 返回偏移N个月的日期
     */
    public static Date rollMon(Date date, int mon) {
        // 日历对象
        Calendar calendar = Calendar.getInstance();
        // 设置当前日期
        calendar.setTime(date);
        // 月份加N,负数是减
        calendar.add(Calendar.MONTH, mon);

        // Calendar.add on MONTH clamps the day to the target month's length. For example, the 31st
        // plus one month into a 30-day month gives the 30th.
        return calendar.getTime();
    }

    /**
     * Returns true when the parsed yyyy-MM-dd HH:mm:ss time is at or before now. Blank input,
     * unparseable input and future times all give false.
     */
    public static boolean getTimeCanBuy(String dateString) {
        if (dateString == null || dateString.trim().equals("")) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString));
            long time = cal.getTimeInMillis();
            DMLog.d("日期[" + dateString + "]对应毫秒：" + time);
            DMLog.d("当前时间对应毫秒：" + System.currentTimeMillis());
            long now = System.currentTimeMillis();
            if (time - now <= 0) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Returns now minus the parsed time in milliseconds, which is positive for past times. Blank
     * or unparseable input gives -1.
     */
    public static long getTimeWithNow(String dateString) {
        if (dateString == null || dateString.trim().equals("")) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString));
            long time = cal.getTimeInMillis();
            DMLog.d("日期[" + dateString + "]对应毫秒：" + time);
            DMLog.d("当前时间对应毫秒：" + System.currentTimeMillis());
            long now = System.currentTimeMillis();
            return now-time;
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return -1;
    }
    // 获取时间差
    public static int getTime(String d1, String d2) {
        // Returns the seconds from d1 to d2, positive when d2 is later; for example, one day apart
        // gives 86,400. Only d1 is checked for blank.
        if (d1 == null || d1.trim().equals("")) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            cal.setTime(sdf.parse(d1));
            long time1 = cal.getTimeInMillis();

            cal.setTime(sdf.parse(d2));
            long time2 = cal.getTimeInMillis();
            DMLog.d("日期[" + d1 + "]对应毫秒：" + time1);
            DMLog.d("日期[" + d2 + "]对应毫秒：" + time2);
            DMLog.d("当前时间对应毫秒：" + System.currentTimeMillis());
            // The millisecond difference is divided down to seconds before the int cast.
            long time = (time2 - time1) / 1000;
            return (int) time;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Works like getTime(String, String) but parses yyyy-MM-dd, so both values are local
     * midnights. The result is still in seconds: consecutive days normally give 86,400, not 1.
     */
    public static int getTimeYMD(String d1, String d2) {
        if (d1 == null || d1.trim().equals("")) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            cal.setTime(sdf.parse(d1));
            long time1 = cal.getTimeInMillis();

            cal.setTime(sdf.parse(d2));
            long time2 = cal.getTimeInMillis();
            DMLog.d("日期[" + d1 + "]对应毫秒：" + time1);
            DMLog.d("日期[" + d2 + "]对应毫秒：" + time2);
            DMLog.d("当前时间对应毫秒：" + System.currentTimeMillis());
            long time = (time2 - time1) / 1000;
            return (int) time;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * startLong is expected in System.currentTimeMillis terms. The result is whole elapsed
     * seconds, truncated.
     */
    public static int getUseTime(long startLong) {
        long endLong = System.currentTimeMillis();

        return (int) ((endLong - startLong) / 1000);
    }

    /**
     * Formats a count of seconds as mm:ss below one hour and as hh:mm:ss from one hour up, padding
     * each field to two digits. Examples: 5 gives "00:05", 75 gives m=1, s=15 and "01:15", and
     * 3725 gives h=1, leaving 125, so m=2, s=5 and "01:02:05". Hours of 100 or more print in full,
     * such as "100:00:00".
     */
    public static String getTime(int useTimes) {
        String result ;
        if(useTimes < 10){
            result = "00:0"+useTimes;
        }else if(useTimes < 60){
            result = "00:"+useTimes;
        }else if(useTimes < 3600){
            int m = useTimes/60;
            int s = useTimes - m*60;
            if(m<10) {
                result = (s<10?("0"+m+":0"+s):("0"+m+":"+s));
            }else{
                result =  (s<10?(m+":0"+s):(m+":"+s));
            }
        }else {
            int h = useTimes/3600;
            useTimes = useTimes-h*3600;
            int m = useTimes/60;
            int s = useTimes - m*60;
            if(h<10) {
              if(m<10){
                  result = (s<10?("0"+h+":0"+m+":0"+s):("0"+h+":0"+m+":"+s));

              }else {
                  result = (s<10?("0"+h+":"+m+":0"+s):("0"+h+":"+m+":"+s));
              }
            }else{
                if(m<10){
                    result = (s<10?(h+":0"+m+":0"+s):(h+":0"+m+":"+s));

                }else {
                    result = (s<10?(h+":"+m+":0"+s):(h+":"+m+":"+s));
                }
            }
        }
        return result;
    }

    /**
     * //时间戳转换成时间
     *
     * @param timeStamp
     * @return
     */
    public static  String stampToDate(String timeStamp) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // The string is read as decimal epoch milliseconds, not seconds. Non-numeric text throws
        // NumberFormatException.
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }


    /**
     * //时间戳转换成时间
     *
     * @param timeStamp
     * @param format
     * @return
     */
    public static  String stampToDate(String timeStamp,String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Same as the single-argument form but with a caller-supplied pattern.
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 日期转换成时间戳
     * @param date
     * @return
     */
    public static long dateToStamp(String date) throws ParseException {

        // Returns local midnight of the given yyyy-MM-dd day in epoch milliseconds. A parse
        // failure is thrown to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date     dateI= simpleDateFormat.parse(date);
         return dateI.getTime();
    }

    /**
     * 获取两个日期之间的所有日期
     * @param startTime 开始日期
     * @param endTime 结束日期
     * @return
     */
    public static List<String> betweenDays(String startTime,String endTime){
        // If either date fails to parse, the exception is printed and an empty list is returned.
        try {
           long startDay=dateToStamp(startTime);
           long endDay=dateToStamp(endTime);
           return betweenDays(startDay,endDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * 获取两个日期之间的所有日期
     * @param startTime 开始日期毫秒
     * @param endTime 结束日期毫秒
     * @return
     */
    public static List<String> betweenDays(long startTime,long endTime){
        // Lists every day from start to end inclusive as yyyy/MM/dd. Both ends are first truncated
        // to local midnight, so the time of day does not change the count.
        List<String> lDate = new ArrayList<>();
        Date start = new Date(startTime);
        Date end = new Date(endTime);

        String dateFormat="yyyy/MM/dd";
        Calendar startCal=Calendar.getInstance();
        Calendar endCal=Calendar.getInstance();
        startCal.setTime(start);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        endCal.setTime(end);
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        // Example: midnights three days apart give diff = 3 × ONE_DAY_MS, so day = 3 and the loop
        // adds four entries.
        long diff = endCal.getTimeInMillis() - startCal.getTimeInMillis();
        int day = (int) (diff / (ONE_DAY_MS));

        if (day > 0) {

            for (int i = 0; i <= day; i++) {
                // i is widened to long before the multiplication, so the offset does not overflow
                // int.
                long everyStartTime=startCal.getTimeInMillis()+i*ONE_DAY_MS;
                String dateStr=getCustonFormatTime(everyStartTime,dateFormat);
                Log.i("打印日期", dateStr + "");
                lDate.add(dateStr);
            }
        }else{
            // When end falls on the same day as start, or earlier, the list holds only start's
            // day.
            String dateStr=getCustonFormatTime(startTime,dateFormat);
            Log.i("打印日期", dateStr + "");
            lDate.add(dateStr);
        }
        return lDate;
    }
    // yyyy-MM-dd HH:mm:ss  yyyy/MM/dd
    public static String getCustonFormatTime(long time,String format){
        // Formats epoch milliseconds with the caller's pattern in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long lt = new Long(time);
        Date date = new Date(lt);
        String time_F = sdf.format(date);
        return time_F;
    }

    /**
     * Takes seconds and prints days, hours, minutes and seconds, starting from the largest
     * non-zero unit. Smaller units are kept even when zero: 90,061 gives 1天1小时1分1秒, 3,601 gives
     * 1小时0分1秒, and 59 gives 59秒.
     */
    public static String formatDateTime(long time) {
        long day=time/(3600*24);
        long hour=time%(3600*24)/3600;
        long minute=time%(3600)/60;
        long second=time%(60);

        return day>0?day+"天"+hour+"小时"+minute+"分"+second+"秒":
                hour>0?hour+"小时"+minute+"分"+second+"秒":
                        minute>0?minute+"分"+second+"秒":+second+"秒";
    }

    /**
     * Negative input is clamped to 0 and seconds are dropped, so minutes always appear: 59 gives
     * 0分钟 and 3,660 gives 1小时1分钟.
     */
    public static String formatDateTimeMinu(long time) {
        if(time<0){
            time=0;
        }
        long day=time/(3600*24);
        long hour=time%(3600*24)/3600;
        long minute=time%(3600)/60;

        return day>0?day+"天"+hour+"小时"+minute+"分钟":
                hour>0?hour+"小时"+minute+"分钟":
                        minute+"分钟";
    }

    /**
     * Takes milliseconds, truncates them to whole seconds, then formats like formatDateTime. For
     * example, 61,500 gives 61 s, which is 1分1秒.
     */
    public static String formatDateTimeMillsion(long milTime) {
        long time=milTime/1000;
        long day=time/(3600*24);
        long hour=time%(3600*24)/3600;
        long minute=time%(3600)/60;
        long second=time%(60);
        return day>0?day+"天"+hour+"小时"+minute+"分"+second+"秒":
                hour>0?hour+"小时"+minute+"分"+second+"秒":
                        minute>0?minute+"分"+second+"秒":+second+"秒";
    }
}
