/*
 * Trims time strings to a length and converts year-month values between the display form and the
 * server form. Both conversions share one strict parser that turns blank input into "" and returns
 * unparsable input unchanged.
 */
package com.valdador.anzhen.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串处理
 */
public class TimeUtil {
    /** 界面上的年月格式 */
    private static final String UI_MONTH = "yyyy年MM月";
    /** 提交给服务器的年月格式 */
    private static final String SERVER_MONTH = "yyyy-MM";

    /**
     * 截取前 length 个字符，如 "2017-03-05 10:20:00" 取 10 得 "2017-03-05"；较短的原样返回，null 返回 ""
     */
    public static String subStrTime(String time, int length) {
        if (time == null) {
            return "";
        }
        if (time.length() > length) {
            return time.substring(0, length);
        }
        return time;
    }

    /**
     * 界面 "yyyy年MM月" 转为提交格式 "yyyy-MM"；空值返回 ""，无法解析的原样返回
     */
    public static String userTimeSend(String time) {
        return convert(time, UI_MONTH, SERVER_MONTH);
    }

    /**
     * 服务器的 "yyyy-MM"（或更长的 "yyyy-MM-dd ..."）转为界面 "yyyy年MM月"；空值返回 ""，无法解析的原样返回
     */
    public static String userTimeGet(String time) {
        return convert(time, SERVER_MONTH, UI_MONTH);
    }

    /**
     * Parses with the from pattern and formats with the to pattern. A new SimpleDateFormat is made
     * on each call, so there is no shared mutable formatter.
     */
    private static String convert(String time, String from, String to) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        String str = time.trim();
        SimpleDateFormat in = new SimpleDateFormat(from, Locale.CHINA);
        // Strict parsing rejects out-of-range values such as month 13 instead of rolling them into
        // the next year.
        in.setLenient(false);
        try {
            // Only the server pattern, which has no "年", is cut to the pattern's length. For
            // example, "2017-03-05 10:20" becomes "2017-03", which formats as "2017年03月".
            Date date = in.parse(str.length() > from.length() && !from.contains("年")
                    ? str.substring(0, from.length()) : str);
            return new SimpleDateFormat(to, Locale.CHINA).format(date);
        } catch (ParseException e) {
            // Returns the original string, untrimmed, not the trimmed copy.
            return time;
        }
    }
}
