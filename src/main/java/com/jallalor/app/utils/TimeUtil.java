package com.jallalor.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. Server date strings are "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static int getSysYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from one hour up. */
    public static String getTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static boolean isToday(String date) {
        Date d = parse(date);
        return d != null && getStringByFormat(d, dateFormatYMD).equals(getStringByFormat(new Date(), dateFormatYMD));
    }

    /** A server date string in another pattern; the input itself if it doesn't parse. */
    public static String formatDate(String date, String pattern) {
        Date d = parse(date);
        return d == null ? date : getStringByFormat(d, pattern);
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** How long ago an epoch-ms time was: 刚刚, n分钟前, n小时前, n天前, then the date; "" for null. */
    public static String getfriendlyTime(Long time) {
        if (time == null) {
            return "";
        }
        long diff = (System.currentTimeMillis() - time) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30L * 24 * 3600) {
            return diff / (24 * 3600) + "天前";
        }
        return longToStr(time);
    }

    /** Epoch ms as "yyyy-MM-dd". */
    public static String longToStr(long time) {
        return getStringByFormat(new Date(time), dateFormatYMD);
    }

    /** Epoch seconds as a message time: HH:mm today, 昨天 HH:mm, MM-dd HH:mm this year, else the full date. */
    public static String getChatTimeStr(long seconds) {
        Date date = new Date(seconds * 1000L);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return getStringByFormat(date, "yyyy-MM-dd HH:mm");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return getStringByFormat(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + getStringByFormat(date, "HH:mm");
        }
        return getStringByFormat(date, "MM-dd HH:mm");
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
