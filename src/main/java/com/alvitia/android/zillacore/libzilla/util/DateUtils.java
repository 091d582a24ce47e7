/*
 * Parses, compares and formats date strings, and tests them against the current moment. Day-level
 * comparisons go through SimpleDateFormat or Joda day strings. The rest parse ISO-8601 text into
 * Joda DateTime values in the default time zone and read the clock at each call.
 */
package com.alvitia.android.zillacore.libzilla.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Returns true when time1 is the same day as time2 or earlier, because a difference of 0 is
     * not greater than 0. A ParseException passes to the caller.
     */
    public static boolean DateCompare(String time1, String time2)throws Exception{
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1,date2;
        date1 = dateFormat.parse(time1);
        date2 = dateFormat.parse(time2);
        if (date1.getTime()-date2.getTime()>0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * new DateTime().toString() gives ISO text with no space, so dateFormat returns it whole, and
     * parse reads only its leading date, which yields midnight today.
     */
    public static boolean dateCompare(String time1)throws Exception{
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1,date2;
        date1 = dateFormat.parse(time1);
        String time = new DateTime().toString();
        date2 = dateFormat.parse(dateFormat(time));
        if (date1.getTime()-date2.getTime()>0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * The prefix of length times[0] equals times[0], the text before the first space: "abc def"
     * gives "abc", text with no space comes back whole, and a leading space gives "".
     */
    public static String dateFormat(String time){
        String[] times = time.split(" ");
        String start = times[0];
        String startTime = time.substring(0,start.length());
        return startTime;
    }

    /**
     * 判断当前时间是否在两个时间之间
     * @param after
     * @param before
     * @return
     */
    public static boolean betweenTwoDates(String after, String before) {
        boolean result = false;
        DateTime afterDate = new DateTime(after);
        DateTime beforDate = new DateTime(before);
        // A bound counts as inside only if it equals now to the millisecond; otherwise now must
        // lie strictly between after and before.
        if (afterDate.isEqualNow() || beforDate.isEqualNow()) {
            result = true;
        } else if (afterDate.isBeforeNow() && beforDate.isAfterNow()) {
            result = true;
        }

        return result;
    }

    /**
     * 判断当前时间是否在两个时间之间
     * @param after
     * @param before
     * @return
     */
    public static boolean betweenTwoDate(String after, String before) {
        boolean result = false;
        DateTime afterDate = new DateTime(after);
        DateTime beforDate = new DateTime(before);
        DateTime nowDate = new DateTime();
        // A bound matches if it falls on today's calendar day, whatever its clock time, so a range
        // that ended earlier today still returns true.
        if (afterDate.toString("yyyy-MM-dd").equals(nowDate.toString("yyyy-MM-dd")) || beforDate.toString("yyyy-MM-dd").equals(nowDate.toString("yyyy-MM-dd"))) {
            result = true;
        } else if (afterDate.isBeforeNow() && beforDate.isAfterNow()) {
            result = true;
        }

        return result;
    }

    /**
     * 判断日期是否在当前时间之后
     * @param before
     * @return
     */
    public static boolean beforeDate(String before){
        boolean result = false;
        DateTime beforDate = new DateTime(before);
        if (beforDate.isAfterNow()) {
            result = true;
        }
        return result;
    }

    /**
     * 判断日期是否在当前时间之前
     * @param after
     * @return
     */
    public static boolean afterDate(String after){
        boolean result = false;
        DateTime afterDate = new DateTime(after);
        if (afterDate.isBeforeNow()) {
            result = true;
        }
        return result;
    }

    /**
     * 判读当前时间的状态
     * @param after
     * @param before
     * @return
     */
    public static int stateWithTwoDates(String after, String before){
        // The order decides the overlap: a future start gives 1 even when the end is also ahead.
        // Each check reads the clock again.
        int result = 0;
        if (beforeDate(after)) {
            result = 1;
        } else if (betweenTwoDates(after, before)) {
            result = 2;
        } else if (afterDate(before)) {
            result = 3;
        }
        return result;
    }

    /**
     * 计算截止时间与当前时间的天数差
     * @param endTime
     */
    public static int minusNow(String endTime){
        // Both sides are cut to midnight before counting, so an endTime three days ahead at any
        // hour gives 3, today gives 0 and yesterday gives -1.
        endTime = dateFormat(endTime);
        DateTime endDate = new DateTime(endTime);
        String nowDateStr = new DateTime().toString("yyyy-MM-dd");
        DateTime nowDate = new DateTime(nowDateStr);
        return Days.daysBetween(nowDate, endDate).getDays();
    }

    /**
     * 获取当前秒数
     * @return
     */
    public static String getCurrentMill(){
        DateTime now = new DateTime();
        // This is built in the default zone, so the count starts at local midnight rather than the
        // UTC epoch; in a zone one hour ahead of UTC the result is 3,600 more. The division drops
        // the leftover milliseconds.
        DateTime oldTime = new DateTime(1970,1,1,0,0,0);
        long nowMill = now.getMillis();
        long oldMill = oldTime.getMillis();
        long result = (nowMill-oldMill)/1000; //转成秒
        return result + "";
    }

    /**
     * 获取日期
     * @param year
     * @param monthOfYear 1-12月
     * @param dayOfMonth
     * @return
     */
    public static String getDate(int year, int monthOfYear, int dayOfMonth) {
        // Out-of-range fields throw IllegalFieldValueException, and the output is zero-padded, so
        // month 3 prints as 03.
        return new DateTime(year, monthOfYear, dayOfMonth, 0, 0,
                0, 0).toString("yyyy-MM-dd");
    }


    public static String getDate(String date) {
        return new DateTime(date).toString("MM月dd日");
    }    /**
     * 获取年份
     * @param date
     * @return
     */
    public static int  getYear(String date) {
        // getYear, getMonth and getDay parse plain ISO-8601, so text with a space before the time
        // is rejected, unlike getDate(String, String).
        DateTime dateTime = new DateTime(date);
        return dateTime.getYear();
    }    /**
     * 获取月份
     * @param date
     * @return
     */
    public static int  getMonth(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getMonthOfYear();
    }    /**
     * 获取日
     * @param date
     * @return
     */
    public static int  getDay(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getDayOfMonth();
    }

    /**
     * 格式化日期
     * @param date
     * @param format
     * @return
     */
    public static String getDate(String date, String format) {
        // Swapping spaces for T turns space-separated date-time text into the ISO form that
        // DateTime accepts.
        date = date.replaceAll(" ", "T");
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(format);
    }
}
