/*
 * Holds the start and end dates chosen in a pair of pickers, along with today's date, and offers
 * static helpers that join and compare "yyyy-MM-dd HH:mm" strings. For each start or end field, 0
 * means "not chosen yet". The getters replace a 0 with a default bound, while the format methods
 * print the raw fields as they are. setStartDate keeps the end date from falling before the start
 * date. The static helpers remove the separators and work on the remaining digits, so they depend
 * on fixed-width, zero-padded input.
 */
package app.rmap.com.property.widget.Picker;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

public class PickerTimeUtil {
    public static final int DEF_START_YEARS=2018;
    public static final int DEF_START_MONTHS=1;
    public static final int DEF_START_HOURS=0;
    public static final int DEF_START_MINUTES=0;
    public static final int DEF_START_SECS=0;
    public static final int DEF_START_DAYS=1;

    public static final int DEF_END_YEARE=2100;
    public static final int DEF_END_MONTHE=12;
    public static final int DEF_END_DAYE=31;
    public static final int DEF_END_HOURE=23;
    public static final int DEF_END_MINUTEE=59;
    public static final int DEF_END_SECE=59;

    public static final  int MODEL_START=1;
    public static final  int MODEL_END=2;


    /**
     * Today's date and time, captured once when the object is built. The month is converted to
     * 1..12 by adding 1 to Calendar's zero-based month.
     */
    private int year, month, day, hour, minute, sec;

    /**
     * The chosen start date and time. They default to 0, which isNullOfStartYear and the getters
     * treat as unset.
     */
    private int years, months, days, hours, minutes, secs;

    /**
     * The chosen end date and time, with the same 0-means-unset rule as the start fields.
     */
    private int yeare, monthe, daye, houre, minutee, sece;


    public PickerTimeUtil() {
        Calendar cal = Calendar.getInstance();
        this.year = cal.get(Calendar.YEAR);
        this.month = cal.get(Calendar.MONTH) + 1;
        this.day = cal.get(Calendar.DAY_OF_MONTH);
        this.hour = cal.get(Calendar.HOUR_OF_DAY);
        this.minute = cal.get(Calendar.MINUTE);
        this.sec = cal.get(Calendar.SECOND);
    }


    public String getStartDateTime(){
        // Pads each field below 10 with a leading zero. For example, years=2018, months=3, days=5,
        // hours=9, minutes=0, secs=0 gives "2018-03-05 09:00:00". Unset fields print as 0 or 00,
        // not as their defaults.
        return  String.format("%d-%s-%s %s:%s:%s",
                years, months<10?"0"+months:String.valueOf(months), days<10?"0"+days:String.valueOf(days), hours<10?"0"+hours:hours,
                minutes<10?"0"+minutes:minutes,secs<10?"0"+secs:secs);
    }


    public String getStartDate(){
        return  String.format("%d-%s-%s",
                years, months<10?"0"+months:String.valueOf(months), days<10?"0"+days:String.valueOf(days));
    }

    public String getEndDateTime(){
        return  String.format("%d-%s-%s %s:%s:%s",
                yeare, monthe<10?"0"+monthe:String.valueOf(monthe), daye<10?"0"+daye:String.valueOf(daye), houre<10?"0"+houre:houre,
                minutee<10?"0"+minutee:minutee,sece<10?"0"+sece:sece);
    }

    public String getEndDate(){
        return  String.format("%d-%s-%s",
                yeare, monthe<10?"0"+monthe:String.valueOf(monthe), daye<10?"0"+daye:String.valueOf(daye));
    }


    /**
     * Stores the start date. If an end year is already set and the new start date is later than
     * the end date, the end date is moved to the start date. Only the date is compared here; the
     * end time fields are left as they are.
     */
    public void setStartDate(int years,int months,int days){
        this.years=years;
        this.months=months;
        this.days=days;
        if (!isNullOfEndYear()){
            //结束时间不为空
            Long startTime=Long.parseLong(String.valueOf(years)+
                    String.valueOf(months<10?"0"+months:months)+ String.valueOf(days<10?"0"+days:days));

            // Both dates become yyyyMMdd numbers so they can be compared as plain longs. For
            // example, 2019/3/5 gives 20190305 and 2019/12/1 gives 20191201.
            Long endTime=Long.parseLong(String.valueOf(yeare)+
                    String.valueOf(monthe<10?"0"+monthe:monthe)+ String.valueOf(daye<10?"0"+daye:daye));
            //若开始时间大于结束时间
            if ( startTime>endTime){
                this.yeare=years;
                this.monthe=months;
                this.daye=days;
            }
        }

    }

    public void setEndDate(int yeare,int monthe,int daye){
        this.yeare=yeare;
        this.monthe=monthe;
        this.daye=daye;
    }
    /**
     * Only the year is checked, so a start date with a month or day but no year still counts as
     * unset.
     */
    public boolean isNullOfStartYear(){
        return this.years==0;
    }

    public boolean isNullOfEndYear(){
        return this.yeare==0;
    }


    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSec() {
        return sec;
    }


    /**
     * Falls back to DEF_START_YEARS while no start year has been set. The other start getters
     * follow the same pattern.
     */
    public int getYears() {
        if (years==0){
            return this.DEF_START_YEARS;
        }else{
            return years;
        }
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getMonths() {
        if (months==0){
            return this.DEF_START_MONTHS;
        }else{
            return months;
        }
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getDays() {
        if (days==0){
            return this.DEF_START_DAYS;
        }else{
            return days;
        }
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getHours() {
        if (hours==0){
            return this.DEF_START_HOURS;
        }else{
            return this.hours;
        }
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        if (this.minutes==0){
            return this.DEF_START_MINUTES;
        }else{
            return this.minutes;
        }
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSecs() {
        if (this.secs==0){
            return this.DEF_START_SECS;
        }else{
            return this.secs;
        }
    }

    public void setSecs(int secs) {
        this.secs = secs;
    }

    public int getYeare() {
        if (this.yeare==0){
            return this.DEF_END_YEARE;
        }else{
            return this.yeare;
        }
    }

    public void setYeare(int yeare) {
        this.yeare = yeare;
    }

    public int getMonthe() {
        if (this.monthe==0){
            return this.DEF_END_MONTHE;
        }else{
            return this.monthe;
        }
    }

    public void setMonthe(int monthe) {
        this.monthe = monthe;
    }

    public int getDaye() {
        if (this.daye==0){
            return this.DEF_END_DAYE;
        }else{
            return this.daye;
        }
    }

    public void setDaye(int daye) {
        this.daye = daye;
    }

    /**
     * A stored 0 is treated as unset, so an end hour of 0 reads back as 23.
     */
    public int getHoure() {
        if (this.houre==0){
            return this.DEF_END_HOURE;
        }else{
            return this.houre;
        }
    }

    public void setHoure(int houre) {
        this.houre = houre;
    }

    public int getMinutee() {
        if (this.minutee==0){
            return this.DEF_END_MINUTEE;
        }else{
            return this.minutee;
        }
    }

    public void setMinutee(int minutee) {
        this.minutee = minutee;
    }

    public int getSece() {
        if (this.sece==0){
            return this.DEF_END_SECE;
        }else{
            return this.sece;
        }
    }
    public void setSece(int sece) {
        this.sece = sece;
    }


    //生成字符串格式的时间
    public static String getDate(String day11, String day10, String day9, String day8){
        // Joins day10, day9 and day8 with hyphens in that order; day11 is not part of the result.
        return day10+"-"+day9+"-"+day8;
    }
    public static String getDate(String day9, String day8){
        return day9+"-"+day8;
    }

    //连接时间的两字符串，为一正常时间字符串格式
    public static String getDateTime(String date, String time10, String time11){
        // Only a 10-character date such as "2018-03-05" is accepted; any other length returns an
        // empty string.
        if (date.length()!=10){
            return "";
        }else{
            return  date+ " "+time10+":"+time11;
        }

    }

    /**
     * Returns the whole hours from dateTime1 to dateTime2. It gives 0 if either string is empty or
     * is not 16 characters long, as in "yyyy-MM-dd HH:mm". The result is negative when dateTime2
     * is the earlier one.
     */
    public static long subHouse(String dateTime1,String dateTime2){
        if (TextUtils.isEmpty(dateTime1)){
            return 0;
        }
        if (TextUtils.isEmpty(dateTime2)){
            return 0;
        }
        if (dateTime1.length()!=16 || dateTime2.length()!=16){
            return 0;
        }

        // Removing the separators leaves 12 digits, yyyyMMddHHmm, which the fixed substrings below
        // depend on.
        String dtime1=dateTime1.replace("-","").replace(":","").replace(" ","");
        String dtime2=dateTime2.replace("-","").replace(":","").replace(" ","");


        // Calendar months are zero-based
        Calendar cal1=Calendar.getInstance();
        // Only year, month, day and hour are used; minutes are set to 0. So "2018-01-01 08:50" and
        // "2018-01-01 10:05" count as 08:00 and 10:00.
        cal1.set(Integer.parseInt(dtime1.substring(0,4)),Integer.parseInt(dtime1.substring(4,6))-1,Integer.parseInt(dtime1.substring(6,8)),Integer.parseInt(dtime1.substring(8,10)),0,0);


        Calendar cal2=Calendar.getInstance();
        cal2.set(Integer.parseInt(dtime2.substring(0,4)),Integer.parseInt(dtime2.substring(4,6))-1,Integer.parseInt(dtime2.substring(6,8)),Integer.parseInt(dtime2.substring(8,10)),0,0);

        Date datetime1=cal1.getTime();
        Date datetime2=cal2.getTime();

        // The millisecond difference is divided by 3,600,000 and truncated. In the example above
        // this gives 2.
        long sub=(datetime2.getTime()-datetime1.getTime())/(1000*60*60);


        return sub;
    }

    /**
     * Removes the separators and compares the digits as numbers, returning true when the two times
     * are equal. For example, "2018-01-01 08:30" becomes 201801010830. This only orders times
     * correctly when both strings use the same zero-padded layout.
     */
    public static boolean isBefore(String dateTime1,String dateTime2){
        String dtime1=dateTime1.replace("-","").replace(":","").replace(" ","");
        String dtime2=dateTime2.replace("-","").replace(":","").replace(" ","");

        return Long.parseLong(dtime1)<=Long.parseLong(dtime2);


    }
    /**
     * Applies the same empty and length checks as subHouse, so invalid input returns an empty
     * string instead of "0时". Valid input returns something like "2时".
     */
    public static String getSubHouse(String dateTime1,String dateTime2){
        long house=subHouse(dateTime1,dateTime2);
        if (TextUtils.isEmpty(dateTime1) || TextUtils.isEmpty(dateTime2)
                || dateTime1.length()!=16 || dateTime2.length()!=16){
            return "";
        }else{
            return house+"时";
        }

    }

}
