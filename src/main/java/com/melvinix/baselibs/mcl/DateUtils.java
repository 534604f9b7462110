/*
 * Date and time string helpers reached through a lazily created shared instance. getWeek turns a
 * yyyy-MM-dd string into a Chinese weekday name, four regex helpers pull date or time fragments
 * out of free text, and the rest convert between the current time, epoch milliseconds and
 * yyyy-MM-dd HH:mm:ss text in the default time zone.
 */
package com.melvinix.baselibs.mcl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {
    private static DateUtils instance;

    /**
     * Double-checked locking creates the instance once; later calls skip the lock.
     */
    public static DateUtils getInstance() {
        if (null == instance) {
            synchronized (DateUtils.class) {
                if (null == instance) {
                    instance = new DateUtils();
                }
            }
        }
        return instance;
    }

    public String getWeek(String date) {
        String week_str = "";

        // Fields are read by fixed position (characters 0-3, 5-6, 8-9), so separators are not
        // checked; shorter input throws StringIndexOutOfBoundsException, non-digits
        // NumberFormatException.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, so month 3 becomes index 2.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);

        // The Calendar is lenient by default, so an out-of-range day rolls into the next month
        // first.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY: {
                week_str = "星期一";
                break;
            }
            case Calendar.TUESDAY: {
                week_str = "星期二";
                break;
            }
            case Calendar.WEDNESDAY: {
                week_str = "星期三";
                break;
            }
            case Calendar.THURSDAY: {
                week_str = "星期四";
                break;
            }
            case Calendar.FRIDAY: {
                week_str = "星期五";
                break;
            }
            case Calendar.SATURDAY: {
                week_str = "星期六";
                break;
            }
            case Calendar.SUNDAY: {
                week_str = "星期日";
                break;
            }
        }
        return week_str;
    }

    public String getDate(String source) {
        Pattern pattern = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
        Matcher matcher = pattern.matcher(source);
        String date = "";
        // Every match is appended with no separator; no match gives an empty string.
        while (matcher.find()) {
            //把符合规则的字符串输出
            date += matcher.group();
        }
        return date;
    }

    public String getYearMouth(String source) {
        // On yyyy-MM-dd text this yields the yyyy-MM part, since the remaining day portion cannot
        // match.
        Pattern pattern = Pattern.compile("(\\d{4})-(\\d{1,2})");
        Matcher matcher = pattern.matcher(source);
        String date = "";
        while (matcher.find()) {
            //把符合规则的字符串输出
            date += matcher.group();
        }
        return date;
    }

    public String getTime(String source) {
        Pattern pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})");
        Matcher matcher = pattern.matcher(source);
        String date = "";
        // For "1:2:3 4:5:6" the two matches give "1:2:34:5:6".
        while (matcher.find()) {
            //把符合规则的字符串输出
            date += matcher.group();
        }
        return date;
    }

    public String getHourMinute(String source) {
        Pattern pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2})");
        Matcher matcher = pattern.matcher(source);
        String date = "";
        // In "10:05:30" the first match is "10:05"; the remaining ":30" cannot match, so the
        // result is "10:05".
        while (matcher.find()) {
            //把符合规则的字符串输出
            date += matcher.group();
        }
        return date;
    }

    public String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    public String getDateToString(String milSecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // milSecond must be decimal epoch milliseconds; anything else throws
        // NumberFormatException.
        Long time = new Long(milSecond);
        return format.format(new Date(time));
    }

    public String getStringToDate(String dateString) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Throws ParseException when the start of the text does not fit the pattern; the result is
        // epoch milliseconds as a decimal string.
        Date date = dateFormat.parse(dateString);
        return String.valueOf(date.getTime());
    }

}
