/*
 * Builds DatePicker and TimePicker dialogs from the cn.qqtheme picker library with shared styling.
 * Each dialog cannot be dismissed by tapping outside it, has hidden dividers and top line, and
 * uses picker_bt_text for its button colors. Each builder sets the allowed range, the initially
 * selected item and the pick listener, then returns the dialog without showing it. The date
 * pickers also attach a wheel listener that rewrites the title with the current selection on every
 * scroll. The full-parameter date picker reads a shared PickerTimeUtil, so the start and end
 * dialogs built from one instance stay consistent with each other.
 */
package app.rmap.com.property.widget.Picker;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import app.rmap.com.property.R;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.Calendar;

public class PickerUtil {
    //全参宽度选取器
    public static  DatePicker getDatePicker(Activity activity,final DatePicker.OnYearMonthDayPickListener onDatePickListener,final PickerTimeUtil pickerTimeUtil,final int model,boolean Default){
        // Builds a year-month-day picker for either the start or the end of a range, depending on
        // model. The picker's range and initial selection come from pickerTimeUtil. The caller's
        // listener is expected to store the result back into pickerTimeUtil.
        final DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(false);
        /**设置使用weight，能使得选择器有自适应屏幕的能力*/
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setResetWhileWheel(false);
        picker.setTopLineVisible(false);//去掉分割线
        picker.setTopPadding(15);
        picker.setSubmitTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setCancelTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setDividerVisible(false);

        // In start mode, the earliest allowed date is 2018-01-01 when Default is true, and today
        // otherwise. The latest allowed date is always 2100-12-31.
        if (model==PickerTimeUtil.MODEL_START){
            if (Default){
                picker.setRangeStart(PickerTimeUtil.DEF_START_YEARS, PickerTimeUtil.DEF_START_MONTHS, PickerTimeUtil.DEF_START_DAYS);//起始日期
            }else{
                picker.setRangeStart(pickerTimeUtil.getYear(), pickerTimeUtil.getMonth(), pickerTimeUtil.getDay());//起始日期
            }

            picker.setRangeEnd(PickerTimeUtil.DEF_END_YEARE, PickerTimeUtil.DEF_END_MONTHE, PickerTimeUtil.DEF_END_DAYE);
            // Reopens on the previously chosen start date if there is one, and otherwise on today.
            if (!pickerTimeUtil.isNullOfStartYear()){
                picker.setSelectedItem(pickerTimeUtil.getYears(), pickerTimeUtil.getMonths(), pickerTimeUtil.getDays());//默认选中日期
            }else{
                picker.setSelectedItem(pickerTimeUtil.getYear(), pickerTimeUtil.getMonth(), pickerTimeUtil.getDay());//默认选中日期
            }
        }else{
            picker.setRangeEnd(PickerTimeUtil.DEF_END_YEARE, PickerTimeUtil.DEF_END_MONTHE, PickerTimeUtil.DEF_END_DAYE);
            // In end mode, the range begins at the chosen start date, or at today if none is set.
            // This keeps the user from picking an end earlier than the start, and the picker opens
            // on that same lower bound.
            if (pickerTimeUtil.isNullOfStartYear()){
                picker.setRangeStart(pickerTimeUtil.getYear(), pickerTimeUtil.getMonth(), pickerTimeUtil.getDay());//起始日期
                picker.setSelectedItem(pickerTimeUtil.getYear(), pickerTimeUtil.getMonth(), pickerTimeUtil.getDay());//默认选中日期
            }else{
                picker.setRangeStart(pickerTimeUtil.getYears(), pickerTimeUtil.getMonths(), pickerTimeUtil.getDays());//起始日期
                picker.setSelectedItem(pickerTimeUtil.getYears(), pickerTimeUtil.getMonths(), pickerTimeUtil.getDays());//默认选中日期
            }
        }
        picker.setOnDatePickListener(onDatePickListener);
        // The wheel that moved reports its new value through the parameter, and the other parts
        // are read from the picker. Together they give a live "year-month-day" title.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });

        return picker;
    }



    /**
     * Year-month picker that opens on the current month. Calendar months are zero-based, hence the
     * +1.
     */
    public static  DatePicker getDatePicker(Activity activity,final DatePicker.OnYearMonthPickListener onDatePickListener){
        Calendar cal = Calendar.getInstance();
        return getDatePicker(activity,onDatePickListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1);
    }

    /**
     * Year-month-day picker that opens on today, which is also its earliest selectable date.
     */
    public static  DatePicker getDatePicker(Activity activity,final DatePicker.OnYearMonthDayPickListener onDatePickListener){
        Calendar cal = Calendar.getInstance();
        return getDatePicker(activity,onDatePickListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1,cal.get(Calendar.DAY_OF_MONTH));
    }

    //年月选取器
    public static  DatePicker getDatePicker(Activity activity,final DatePicker.OnYearMonthPickListener onDatePickListener, int curYear, int curMonth){
        // Year-month variant. No range start is set here, only the 2100 upper bound. The title
        // shows just year and month.
        final DatePicker picker = new DatePicker(activity, 1);
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setResetWhileWheel(false);
        picker.setTopLineVisible(false);//去掉分割线
        picker.setTopPadding(15);
        picker.setRangeEnd(PickerTimeUtil.DEF_END_YEARE, PickerTimeUtil.DEF_END_MONTHE, PickerTimeUtil.DEF_END_DAYE);


        picker.setSubmitTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setCancelTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setDividerVisible(false);
        Calendar.getInstance();
        // Only year and month are preselected, matching the two-part title and the
        // OnYearMonthPickListener.
        picker.setSelectedItem(curYear, curMonth);//默认选中日期
        picker.setOnDatePickListener(onDatePickListener);
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month);
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });

        return picker;
    }



    //年月日选取器
    public static  DatePicker getDatePicker(Activity activity,final DatePicker.OnYearMonthDayPickListener onDatePickListener, int curYear, int curMonth, int curDay){
        final DatePicker picker = new DatePicker(activity, 0);
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setResetWhileWheel(false);
        picker.setTopLineVisible(false);//去掉分割线
        picker.setTopPadding(15);
        // The given date serves as both the lower bound and the initial selection, so earlier
        // dates cannot be picked.
        picker.setRangeStart(curYear,curMonth,curDay); //设置默认的开始日期 //起始日期
        picker.setRangeEnd(PickerTimeUtil.DEF_END_YEARE, PickerTimeUtil.DEF_END_MONTHE, PickerTimeUtil.DEF_END_DAYE);//默认结束日期

        picker.setSubmitTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setCancelTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setDividerVisible(false);
        Calendar.getInstance();
        picker.setSelectedItem(curYear, curMonth,curDay);//默认选中日期
        picker.setOnDatePickListener(onDatePickListener);
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });
        return picker;
    }



    public static TimePicker getTimePicker(Activity activity,final TimePicker.OnTimePickListener onTimePickListener){
        Calendar cal = Calendar.getInstance();
        return getTimePicker(activity,onTimePickListener,cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
    }

    /**
     * Hour-minute picker covering 00:00 to 23:59, which opens on the given hour and minute. The
     * no-time overload passes the current time.
     */
    public static TimePicker getTimePicker(Activity activity,final TimePicker.OnTimePickListener onTimePickListener,int hour,int minute){
        final TimePicker picker = new TimePicker(activity, 3);
        picker.setCanceledOnTouchOutside(false);

        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0,0);
        picker.setRangeEnd(PickerTimeUtil.DEF_END_HOURE, PickerTimeUtil.DEF_END_MINUTEE);


        picker.setSubmitTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setCancelTextColor(ContextCompat.getColor(activity,R.color.picker_bt_text));
        picker.setDividerVisible(false);

        Calendar.getInstance();
        picker.setSelectedItem(hour,minute);
        picker.setTopLineVisible(false);//去掉分割线
        // The padding is converted from 15 dp to pixels for the activity's screen density.
        picker.setTextPadding(ConvertUtils.toPx(activity, 15));
        picker.setOnTimePickListener(onTimePickListener);


        return picker;
    }




}
