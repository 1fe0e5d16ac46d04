/*
 * Turns a message timestamp into a short label relative to the device's current date. Both public
 * methods format the message time and the current time with the same resource pattern and cut
 * year, month, day, hour and minute out of the text by fixed positions. Each then walks the same
 * decision tree: another year, the same day, one or two days back, three to seven days back in the
 * same month, or the last days of the previous month. formatChatTime adds hour and minute to its
 * labels, while formatDateLabel keeps the time only for today. Weekday names come from string
 * resources, and the one- and two-days-back labels are literal text.
 */
package com.pelmeza.im_uikit.util;

import android.content.Context;

import com.pelmeza.im_uikit.StringIds;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class ChatTimeFormatter {

    /**
     * Milliseconds since the epoch, as java.util.Date expects; it is fixed at construction, so
     * each formatter describes one message.
     */
    private long timestamp;
    /**
     * Used only to read the date pattern and weekday names from resources, so its resources must
     * supply those strings.
     */
    private Context context;

    public ChatTimeFormatter(Context context, long timestamp) {
        this.context = context;
        this.timestamp = timestamp;
    }

    /**
     * Builds a new SimpleDateFormat on each call with the default locale and time zone, so every
     * extracted field reflects the device's zone; java.sql.Date is accepted because it extends
     * java.util.Date.
     */
    static public String formatDate(Date date, String dateFormatStrPattern) {

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStrPattern);

        return sdf.format(date);
    }

    /**
     * Produces a label with a time suffix: month 3, day 5 at 09:07 viewed on day 6 gives 昨天 09:07,
     * and viewed on day 20 gives 3-5 09:07.
     */
    public String formatChatTime(){
        Date date = new Date(timestamp);
        String strTime = formatDate(date,context.getString(StringIds.dateTimeFormat));

        // These offsets require the pattern to put a four-digit year at 0-3, month at 5-6, day at
        // 8-9, hour at 11-12 and minute at 14-15, as in yyyy-MM-dd HH:mm; any other layout gives
        // wrong fields or throws. Year, hour and minute stay strings so they keep their zero
        // padding, while month and day become ints and print unpadded.
        String strYearTargetUser = strTime.substring(0,4);
        int iMonthTargetUser = Integer.parseInt(strTime.substring(5,7));
        int iDayTargetUser = Integer.parseInt(strTime.substring(8,10));
        String strHourTargetUser = strTime.substring(11,13);
        String strMinuteTargetUser = strTime.substring(14,16);

        long difftime, now;
        now = System.currentTimeMillis();//当前系统时间
        // The current time goes through the same pattern so both dates are compared field by field
        // in the same zone.
        strTime = formatDate(new Date(now),context.getString(StringIds.dateTimeFormat));

        String strYearLocalUser = strTime.substring(0,4);
        int iMonthLocalUser	 = Integer.parseInt(strTime.substring(5,7));
        int iDayLocalUser = Integer.parseInt(strTime.substring(8,10));
        String strHourLocalUser = strTime.substring(11,13);
        String strMinuteLocalUser = strTime.substring(14,16);
        String chatTime = "";

        difftime = now * 1000 - timestamp;
        long diffDay = difftime / (1000 * 60 * 60 * 24);
        long diffHour = difftime / (1000 * 60 * 60);
        long diffMinute = difftime / (1000 * 60);
        long diffSecond = difftime / (1000);

        //非同一年
        if(!strYearTargetUser.equals(strYearLocalUser)){
            // Any other year, earlier or later, shows year, unpadded month and day, and time, such
            // as YYYY-3-5 09:07; a message from the last day of the previous year seen on the
            // first day of the new year also lands here.
            chatTime = strYearTargetUser+"-"+iMonthTargetUser+"-"+iDayTargetUser+" "+strHourTargetUser+":"+strMinuteTargetUser;
        }
        //同一年中
        else{
            // Within one year, the same month allows plain day subtraction; the directly preceding
            // month is handled further down with fixed month lengths.
            if(iMonthTargetUser == iMonthLocalUser){

                //同一天，显示分钟
                if(iDayTargetUser == iDayLocalUser){
                    // The same calendar day shows only hour and minute, such as 09:07.
                    chatTime = strHourTargetUser+":"+strMinuteTargetUser;
                }
                else if(iDayLocalUser-iDayTargetUser==1){
                    // Exactly one day earlier in the same month gets the literal 昨天 label plus the
                    // time, and two days earlier gets 前天.
                    chatTime = "昨天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                }
                else if(iDayLocalUser-iDayTargetUser==2){
                    chatTime = "前天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                }
                else if(iDayLocalUser - iDayTargetUser >2 && iDayLocalUser - iDayTargetUser < 8){
                    // Three to seven days back shows the weekday of the message date;
                    // Date.getDay() returns 0 for Sunday through 6 for Saturday, so 0 falls to the
                    // last else and maps to Sunday.
                    int day = date.getDay();
                    if(day == 1){
                        chatTime = context.getString(StringIds.monday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(day == 2){
                        chatTime = context.getString(StringIds.tuesday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(day == 3){
                        chatTime = context.getString(StringIds.wednesday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(day == 4){
                        chatTime = context.getString(StringIds.thursday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(day == 5){
                        chatTime = context.getString(StringIds.friday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(day == 6){
                        chatTime = context.getString(StringIds.saturday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else{
                        chatTime = context.getString(StringIds.sunday)+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                }
                else{
                    // Reached for eight or more days back, and also for a later day in this month
                    // (a negative difference): month 3, day 20 viewed on day 5 gives 3-20 plus the
                    // time.
                    chatTime = iMonthTargetUser+"-"+iDayTargetUser+" "+strHourTargetUser+":"+strMinuteTargetUser;
                }
            }
            else if(iMonthLocalUser - iMonthTargetUser != 1){
                // Same year but not the directly preceding month, meaning two or more months back
                // or a later month; month 1 viewed in month 4 gives month-day plus time.
                chatTime = iMonthTargetUser+"-"+iDayTargetUser+" "+strHourTargetUser+":"+strMinuteTargetUser;
            }
            else{
                //1，3，5，7，8，10，12月的反推31天
                if(iMonthTargetUser == 1 || iMonthTargetUser == 3 || iMonthTargetUser == 5 || iMonthTargetUser == 7
                        || iMonthTargetUser == 8 || iMonthTargetUser == 10 || iMonthTargetUser == 12 ){
                    // For a 31-day previous month, only local day 1 against day 30 or 31 and local
                    // day 2 against day 31 get a relative label; day 29 seen on local day 1 is
                    // three days back yet falls to month-day.
                    if(iDayLocalUser == 1 && iDayTargetUser == 30){
                        chatTime = "前天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(iDayLocalUser == 1 && iDayTargetUser == 31){
                        chatTime = "昨天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(iDayLocalUser == 2 && iDayTargetUser == 31){
                        chatTime = "前天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else{
                        chatTime = iMonthTargetUser+"-"+iDayTargetUser+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                }
                //2月的反推28或29天
                else if(iMonthTargetUser == 2){


                   // February counts as 28 days, or 29 in a leap year. Its last day is yesterday for
                   // local day 1, and its last two days are two days back for local days 1 or 2.
                   int iLastFebDay = new GregorianCalendar().isLeapYear(Integer.parseInt(strYearTargetUser)) ? 29 : 28;
                   // The leap test uses the message year, which equals the current year here; in a
                   // leap year iLastFebDay is 29, so day 28 seen on local day 1 gives 前天.
                   if(iDayLocalUser==1&&iDayTargetUser==iLastFebDay-1 ||iDayLocalUser==2&&iDayTargetUser==iLastFebDay ){
                        chatTime = "前天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }

                   else if(iDayLocalUser==1&&iDayTargetUser==iLastFebDay ){
                       chatTime = "昨天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                   }

                   else{
                        chatTime = iMonthTargetUser+"-"+iDayTargetUser+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                }
                //4，6，9，11月的反推30天
                else if(iMonthTargetUser == 4 || iMonthTargetUser == 6 || iMonthTargetUser == 9 || iMonthTargetUser == 11){
                    // A 30-day previous month uses the same three cases with days 29 and 30; local
                    // day 1 against day 30 gives 昨天.
                    if(iDayLocalUser==1&&iDayTargetUser==29) {
                        chatTime = "前天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(iDayLocalUser==1&&iDayTargetUser==30) {
                        chatTime = "昨天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else if(iDayLocalUser==2&&iDayTargetUser==30) {
                        chatTime = "前天"+" "+strHourTargetUser+":"+strMinuteTargetUser;
                    }
                    else {
                        chatTime = iMonthTargetUser + "-" + iDayTargetUser + " " + strHourTargetUser + ":" + strMinuteTargetUser;
                    }

                }
            }
        }
        // chatTime is assigned on every branch, because the three month lists together cover
        // months 1 to 12.
        return chatTime;
    }


    /**
     * Uses the same field extraction and branch order as formatChatTime, but only today keeps the
     * time; month 3, day 5 seen in month 4 gives 3-5.
     */
    public String formatDateLabel(){
        Date date = new Date(timestamp);
        String strTime = formatDate(date,context.getString(StringIds.dateTimeFormat));

        String strYearTargetUser = strTime.substring(0,4);
        int iMonthTargetUser = Integer.parseInt(strTime.substring(5,7));
        int iDayTargetUser = Integer.parseInt(strTime.substring(8,10));
        String strHourTargetUser = strTime.substring(11,13);
        String strMinuteTargetUser = strTime.substring(14,16);

        long difftime, now;
        now = System.currentTimeMillis();//当前系统时间
        strTime = formatDate(new Date(now),context.getString(StringIds.dateTimeFormat));

        String strYearLocalUser = strTime.substring(0,4);
        int iMonthLocalUser	 = Integer.parseInt(strTime.substring(5,7));
        int iDayLocalUser = Integer.parseInt(strTime.substring(8,10));
        String strHourLocalUser = strTime.substring(11,13);
        String strMinuteLocalUser = strTime.substring(14,16);
        String chatTime = "";

        difftime = now * 1000 - timestamp;
        long diffDay = difftime / (1000 * 60 * 60 * 24);
        long diffHour = difftime / (1000 * 60 * 60);
        long diffMinute = difftime / (1000 * 60);
        long diffSecond = difftime / (1000);

        //非同一年
        if(!strYearTargetUser.equals(strYearLocalUser)){

            // A different year shows the full date without time, such as YYYY-3-5.
            if(iMonthTargetUser==1){
                chatTime = strYearTargetUser+"-"+iMonthTargetUser+"-"+iDayTargetUser;
            }
            else{
                chatTime = strYearTargetUser+"-"+iMonthTargetUser+"-"+iDayTargetUser;
            }
            
        }
        //同一年中
        else{
            if(iMonthTargetUser == iMonthLocalUser){

                //同一天，显示分钟
                if(iDayTargetUser == iDayLocalUser){
                    // Today is the only case that still shows hour and minute.
                    chatTime = strHourTargetUser+":"+strMinuteTargetUser;
                }
                else if(iDayLocalUser-iDayTargetUser==1){
                    // One and two days back give the bare 昨天 and 前天 labels, with no time.
                    chatTime = "昨天";
                }
                else if(iDayLocalUser-iDayTargetUser==2){
                    chatTime = "前天";
                }
                else if(iDayLocalUser - iDayTargetUser >2 && iDayLocalUser - iDayTargetUser < 8){
                    // This is the same weekday mapping as formatChatTime: getDay() values 1 to 6
                    // map to Monday through Saturday, and 0 maps to Sunday.
                    int day = date.getDay();
                    if(day == 1){
                        chatTime = context.getString(StringIds.monday);
                    }
                    else if(day == 2){
                        chatTime = context.getString(StringIds.tuesday);
                    }
                    else if(day == 3){
                        chatTime = context.getString(StringIds.wednesday);
                    }
                    else if(day == 4){
                        chatTime = context.getString(StringIds.thursday);
                    }
                    else if(day == 5){
                        chatTime = context.getString(StringIds.friday);
                    }
                    else if(day == 6){
                        chatTime = context.getString(StringIds.saturday);
                    }
                    else{
                        chatTime = context.getString(StringIds.sunday);
                    }
                }
                else{
                    // Eight or more days back, or a later day in the month, shows month-day such
                    // as 3-5.
                    chatTime = iMonthTargetUser+"-"+iDayTargetUser;
                }
            }
            else if(iMonthLocalUser - iMonthTargetUser != 1){
                chatTime = iMonthTargetUser+"-"+iDayTargetUser;
            }
            else{
                //1，3，5，7，8，10，12月的反推31天
                if(iMonthTargetUser == 1 || iMonthTargetUser == 3 || iMonthTargetUser == 5 || iMonthTargetUser == 7
                        || iMonthTargetUser == 8 || iMonthTargetUser == 10 || iMonthTargetUser == 12 ){
                    if(iDayLocalUser == 1 && iDayTargetUser == 30){
                        chatTime = "前天";
                    }
                    else if(iDayLocalUser == 1 && iDayTargetUser == 31){
                        chatTime = "昨天";
                    }
                    else if(iDayLocalUser == 2 && iDayTargetUser == 31){
                        chatTime = "前天";
                    }
                    else{
                        chatTime = iMonthTargetUser+"-"+iDayTargetUser;
                    }
                }
                //2月的反推28或29天
                else if(iMonthTargetUser == 2){
                    // February ends on day 29 in a leap message year, otherwise on day 28; in a
                    // non-leap year, local day 2 against day 28 gives 前天.
                    int iLastFebDay = new GregorianCalendar().isLeapYear(Integer.parseInt(strYearTargetUser)) ? 29 : 28;
                    if(iDayLocalUser==1&&iDayTargetUser==iLastFebDay-1 ||iDayLocalUser==2&&iDayTargetUser==iLastFebDay ){
                        chatTime = "前天";
                    }else if(iDayLocalUser==1&&iDayTargetUser==iLastFebDay ){
                        chatTime = "昨天";
                    }
                    else{
                        chatTime = iMonthTargetUser+"-"+iDayTargetUser;
                    }
                }
                //4，6，9，11月的反推30天
                else if(iMonthTargetUser == 4 || iMonthTargetUser == 6 || iMonthTargetUser == 9 || iMonthTargetUser == 11){
                    if(iDayLocalUser==1&&iDayTargetUser==29) {
                        chatTime = "前天";
                    }
                    else if(iDayLocalUser==1&&iDayTargetUser==30) {
                        chatTime = "昨天";
                    }
                    else if(iDayLocalUser==2&&iDayTargetUser==30) {
                        chatTime = "前天";
                    }
                    else {
                        chatTime = iMonthTargetUser + "-" + iDayTargetUser ;
                    }
                }
            }
        }
        return chatTime;
    }
}
