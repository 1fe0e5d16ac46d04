package com.belmemex.wnyg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the screens show them, in the
 * device's time zone. parseDate and convert give null for text that does not fit the pattern;
 * parse throws.
 */
public final class DateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm";
    public static final String SOURCE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_PATTERN = SOURCE_PATTERN;
    public static final String DATE_TIME_FORMAT = SOURCE_PATTERN;
    public static final String FORMAT_DATE_TIME = SOURCE_PATTERN;
    public static final String FORMAT_YMDHMS = SOURCE_PATTERN;
    public static final String FORMAT_DATE = DATE_PATTERN;
    public static final String FORMAT_TIME = TIME_PATTERN;

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private DateUtils() {
    }

    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    public static Date parseDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return parse(text, pattern);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date str2Date(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static String format(Date date, String pattern) {
        if (date == null) return null;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The default range of the date filters: the first day of this month to the end of today. */
    public static kotlin.Pair<String, String> defaultRange() {
        Calendar c = Calendar.getInstance();
        String end = format(c.getTime(), DATE_PATTERN) + " 23:59:59";
        c.set(Calendar.DAY_OF_MONTH, 1);
        return new kotlin.Pair<>(format(c.getTime(), DATE_PATTERN) + " 00:00:00", end);
    }

    public static String date2Str(Date date, String pattern) {
        return format(date, pattern);
    }

    /** The day {@code days} days after {@code from}, as text. */
    public static String format(String pattern, int days, Date from) {
        return getDayOffsetDateStr(pattern, days, from);
    }

    /** The date {@code months} months after {@code from}, cut to what the pattern keeps. */
    public static Date addMonths(String pattern, int months, Date from) {
        return parseDate(getMonthOffsetDateStr(pattern, months, from), pattern);
    }

    /** Text in {@code fromPattern} rewritten in {@code toPattern}, or null when it does not parse. */
    public static String convert(String text, String toPattern, String fromPattern) {
        return format(parseDate(text, fromPattern), toPattern);
    }

    public static String convertFormat(String text, String toPattern, String fromPattern) {
        return convert(text, toPattern, fromPattern);
    }

    public static String switchFormat(String text, String toPattern, String fromPattern) throws ParseException {
        return format(parse(text, fromPattern), toPattern);
    }

    /** Text in {@code fromPattern} rewritten in {@code toPattern}, or null when it does not parse. */
    public static String formatDate(String text, String fromPattern, String toPattern) {
        return convert(text, toPattern, fromPattern);
    }

    public static String convertTimeFormat(String text, String fromPattern, String toPattern) {
        return convert(text, toPattern, fromPattern);
    }

    /** Milliseconds from start to end (both in {@code pattern}); 0 when either does not parse. */
    public static long getTimeDiff(String start, String end, String pattern) {
        Date s = parseDate(start, pattern);
        Date e = parseDate(end, pattern);
        if (s == null || e == null) return 0;
        return e.getTime() - s.getTime();
    }

    /** A span of milliseconds as hours and minutes, e.g. "1小时30分钟"; whole hours leave out the minutes. */
    public static String formatTimeDiff(long millis) {
        long minutes = millis / 60000;
        long hours = minutes / 60;
        minutes %= 60;
        if (hours == 0) return minutes + "分钟";
        return minutes == 0 ? hours + "小时" : hours + "小时" + minutes + "分钟";
    }

    /** Whether the time (server pattern) has passed; false when it does not parse. */
    public static boolean isBeforeNow(String text) {
        Date date = parseDate(text, SOURCE_PATTERN);
        return date != null && date.before(new Date());
    }

    public static String formatNow(String pattern) {
        return getNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return getNow(pattern);
    }

    public static String getNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurDateStr(String pattern) {
        return getNow(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return getNow(pattern);
    }

    public static String getDayOffsetDateStr(String pattern, int days, Date from) {
        return offset(pattern, Calendar.DAY_OF_MONTH, days, from);
    }

    public static String getWeekOffsetDateStr(String pattern, int weeks, Date from) {
        return offset(pattern, Calendar.WEEK_OF_YEAR, weeks, from);
    }

    public static String getMonthOffsetDateStr(String pattern, int months, Date from) {
        return offset(pattern, Calendar.MONTH, months, from);
    }

    /** Whole days from start to end (both in {@code pattern}); 0 when either does not parse. */
    public static int getDaysBetween(String start, String end, String pattern) {
        Date s = parseDate(start, pattern);
        Date e = parseDate(end, pattern);
        if (s == null || e == null) return 0;
        return (int) Math.round((e.getTime() - s.getTime()) / 86400000.0);
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getMonthValue(Date date) {
        return getMonth(date);
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /** The calendar day of a time, "yyyy-MM-dd": tells whether two times fall on the same day. */
    public static String getDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static int getHour(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return field(date, Calendar.MINUTE);
    }

    public static int year(Date date) {
        return getYear(date);
    }

    public static int month(Date date) {
        return getMonth(date);
    }

    /** 1 is Monday, 7 is Sunday; other numbers give "". */
    public static String getWeekByInt(int day) {
        return day >= 1 && day <= 7 ? WEEK[day - 1] : "";
    }

    private static String offset(String pattern, int field, int amount, Date from) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        calendar.add(field, amount);
        return format(calendar.getTime(), pattern);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
