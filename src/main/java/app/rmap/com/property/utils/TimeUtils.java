/*
 * Date and time helpers, reached through the shared instance from getInstance, that read the
 * device clock through Calendar or SimpleDateFormat in the default zone and locale. They turn the
 * date into strings or sortable numbers, compare typed "HH:mm" and "yyyy-MM-dd" texts, and name
 * weekdays. Weekday numbers follow Calendar.DAY_OF_WEEK, where 1 is Sunday, so getPhoneTime and
 * getTimeWeek can feed straight into getDayOfWeek(int). Month values from getPhoneTime and the int
 * getters are zero-based, as Calendar gives them.
 */
package app.rmap.com.property.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

	/**
	 * Shared instance, null until getInstance first creates it and then reused by every later
	 * call.
	 */
	public static TimeUtils time;
	/**
	 * This field and mydate are overwritten by getPhoneTime and getTimeWeek on each call, so they
	 * hold only the last reading, shared by all users of the single instance.
	 */
	Calendar calendar = null;
	Date mydate = null;

	/* 按蔡勒公式（世纪取 20）计算星期，返回星期中文 */
	public String getDayOfWeek(int y, int m, int d) {
		String day = null;
		// January and February count as months 13 and 14 of the previous year, as the formula
		// expects.
		if (m < 3) {
			m += 12;
			y -= 1;
		}
		int century = 20;
		int js = y + y / 4 + century / 4 - 2 * century + 26 * (m + 1) / 10 + d - 1;
		// Maps a positive js into 1..7; for example js 15 gives 14 % 7 + 1 = 1, which names
		// Sunday. A js of zero or less yields 0 or a negative number, and the lookup then returns
		// null.
		int jsw = (js - 1) % 7 + 1;
		day = getDayOfWeek(jsw);
		return day;
	}

	public int[] getPhoneTime() {
		calendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();
		calendar.setTime(mydate);
		int currentYear = calendar.get(Calendar.YEAR); // 获取当前年份
		int currentMonth = calendar.get(Calendar.MONTH);// 获取当前月份
		int currentdate = calendar.get(Calendar.DAY_OF_MONTH);// 获取日期
		int currentWeek =  calendar.get(Calendar.DAY_OF_WEEK);//获取星期
		// Array order is year, zero-based month, day of month, then weekday with 1 for Sunday.
		return new int[]{currentYear, currentMonth, currentdate, currentWeek};
	}

	/* 根据星期数字返回星期中文 */
	public  String getDayOfWeek(int week) {
		String day = null;

		// Numbers outside 1..7 match no case and return null.
		switch (week) {
			case 1:
				day = "日";
				break;
			case 2:
				day = "一";
				break;
			case 3:
				day = "二";
				break;
			case 4:
				day = "三";
				break;
			case 5:
				day = "四";
				break;
			case 6:
				day = "五";
				break;
			case 7:
				day = "六";
				break;
		}

		return day;
	}

	/**
	 * y is a zero-based month, as Calendar.MONTH expects; hour, minute, second and millisecond
	 * keep the current time taken by getInstance.
	 */
	public Calendar setCalendar(int x, int y, int z) {
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.YEAR, x);
		c1.set(Calendar.MONTH, y);
		c1.set(Calendar.DAY_OF_MONTH, z);
		return c1;
	}

	/**
	 * Both day-step methods change the given Calendar in place and return that same object; add
	 * carries over month and year ends.
	 */
	public Calendar getBeforeDay(Calendar c) {
		// 获取前一天
		c.add(Calendar.DAY_OF_MONTH, -1);
		return c;
	}

	public Calendar getAfterDay(Calendar c) {
		// 获取后一天
		c.add(Calendar.DAY_OF_MONTH, 1);
		return c;
	}

	/**
	 * 当前年月日时分，供使用
	 */
	public String getTime5() {
		long currentTime = System.currentTimeMillis();
		// Each call builds a new formatter, using the default time zone and locale.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		return formatter.format(currentTime);
	}

	public String getTimeYear() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy");
		return formatter.format(currentTime);
	}

	public int getTimeYearInt() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * Zero-based, so January gives 0, while getTimeMonth gives "01".
	 */
	public int getTimeMonthInt() {
		return Calendar.getInstance().get(Calendar.MONTH) ;
	}

	public int getTimeDayInt() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public int getTimeHourInt() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public int getTimeMinuteInt() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	public int getTimeSecondsInt() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}

	public String getTimeyyyyMMddHHmmssSSS() {
		SimpleDateFormat dft = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		return dft.format(new Date());
	}

	public String getTimeMonth() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"MM");
		return formatter.format(currentTime);
	}

	public String getTimeDay() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"dd");
		return formatter.format(currentTime);
	}

	public String getTimeHour() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"HH");
		return formatter.format(currentTime);
	}

	public String getTimeMinute() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"mm");
		return formatter.format(currentTime);
	}

	public String getTimeSecond() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"ss");
		return formatter.format(currentTime);
	}

	public int getTimeWeek() {
		calendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();
		calendar.setTime(mydate);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 当前年月日，供使用
	 */
	public String getTime3() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(currentTime);
	}
	/*当前时间long类型*/
	public long getTime() {
		return  System.currentTimeMillis();
	}
	/**
	 * The yyyyMMdd fields are fixed width and ordered from largest to smallest, so a later day
	 * parses to a larger number; UpdateUtils compares a stored day against this value.
	 */
	public long getDateOfNow(){
		return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
	}
	public static TimeUtils getInstance() {
		if (time == null) {
			time = new TimeUtils();
		}
		return time;
	}

	public String getResolve1(String s) {
		StringBuilder builder = new StringBuilder();
		// split drops trailing empty parts, so "a-b-" also gives "a.b". Each part gets a "."
		// appended and the last one is removed, turning "a-b" into "a.b"; an empty input comes
		// back as "".
		String[] s1 = s.split("-");
		for (String aS1 : s1) {
			builder.append(aS1).append(".");
		}
		builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}


	/**年月日转换成long用于比较,例：20180201*/
	public Long  getTimeLong(){
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		return Long.parseLong(formatter.format(currentTime)) ;
	}
	public  String toTime1(long time) {

		// Takes out the zone's raw offset so that formatting in the default zone counts from
		// midnight; 3723000 gives "01:02:03", and amounts of a day or more wrap past 23:59:59.
		long times = time - TimeZone.getDefault().getRawOffset();

		return new SimpleDateFormat("HH:mm:ss").format(times);
	}

	public boolean compareTimeSize(String starTime, String endTime) {
		// Only two five-character "HH:mm" strings are compared; any other length returns true.
		// "09:30" becomes 930 and "10:00" becomes 1000, and equal times also return true.
		// Non-digits throw NumberFormatException.
		if (starTime.length() == 5 && endTime.length() == 5) {
			String s1 = starTime.replace(":", "");
			String s2 = endTime.replace(":", "");
			int i1 = Integer.parseInt(s1);
			int i2 = Integer.parseInt(s2);
			if (i1 > i2) {//判断开始时间 结束时间
				return false;
			} else {
				return true;
			}
		}
		return true;
	}
	public boolean compareTimeSize(String starTime ,String starData, String endData, String endTime) {
		// Here starTime and endData carry "yyyy-MM-dd" dates, while starData and endTime carry
		// "HH:mm" times. Each date and time pair joins into a 12-digit yyyyMMddHHmm number, which
		// fits in a long and sorts in time order. Other lengths return true.
		if (starTime.length() == 10 && endData.length() == 10 && starData.length() == 5 && endTime.length() == 5) {
			String a = starTime.replace("-", "");
			String d = starData.replace(":", "");
			String b = endData.replace("-", "");
			String c = endTime.replace(":", "");
			long i1 = Long.parseLong(a+d);
			long i2 =  Long.parseLong(b+c);
			if (i1 > i2) {//判断开始时间 结束时间
				return false;
			} else {
				return true;
			}
		}
		return true;
	}
	/**
	 * @desc  截取时间前16位（去掉秒），如 2018-11-10 10:28
	 */
	public static String subTime19To16(String spDate){
		// Null or empty input returns a new empty string; strings that are not exactly 19
		// characters long come back unchanged.
		if(!TextUtils.isEmpty(spDate)){
			//rest 返回值没有约束，格式可能不规范
			//标准模式 "2018-11-10 10:28:21";//19位
			if(spDate.length()==19){
				spDate = spDate.substring(0,16);
			}
		}else {
			return new String();
		}
		return  spDate;
	}
}
