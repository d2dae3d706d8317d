// Stand-in for the AndroidPicker library: a date dialog over the platform android.widget.DatePicker.
// Mode 0 (the default) picks year-month-day, mode 1 year-month (the day column is hidden). Listeners
// get the year as is and the month and day zero-padded to two digits ("2019", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import java.util.Calendar;

public class DatePicker extends ConfirmPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final boolean yearMonthOnly;
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int year, month, day;
    private OnYearMonthDayPickListener yearMonthDayListener;
    private OnYearMonthPickListener yearMonthListener;
    private OnWheelListener wheelListener;
    private android.widget.DatePicker picker;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        // Only mode 1 changes the columns in this stub; any other mode, including the library's
        // month-day mode 2, shows year, month and day.
        yearMonthOnly = mode == 1;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = yearMonthOnly ? 1 : now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        yearMonthDayListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        yearMonthListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    /** Wheel behaviour; the platform picker keeps the other columns when one is turned. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    @Override
    protected View makeContentView() {
        picker = new android.widget.DatePicker(spinnerContext());
        picker.setCalendarViewShown(false);
        if (startYear > 0) {
            picker.setMinDate(millis(startYear, startMonth, startDay));
        }
        if (endYear > 0) {
            picker.setMaxDate(millis(endYear, endMonth, endDay));
        }
        picker.init(year, month - 1, day, new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int newYear, int newMonth, int newDay) {
                boolean yearChanged = newYear != year;
                boolean monthChanged = newMonth + 1 != month;
                boolean dayChanged = newDay != day;
                year = newYear;
                month = newMonth + 1;
                day = newDay;
                if (wheelListener == null) {
                    return;
                }
                if (yearChanged) {
                    Calendar first = Calendar.getInstance();
                    first.setTimeInMillis(picker.getMinDate());
                    wheelListener.onYearWheeled(year - first.get(Calendar.YEAR), getSelectedYear());
                }
                if (monthChanged) {
                    wheelListener.onMonthWheeled(month - 1, getSelectedMonth());
                }
                if (dayChanged && !yearMonthOnly) {
                    wheelListener.onDayWheeled(day - 1, getSelectedDay());
                }
            }
        });
        year = picker.getYear();
        month = picker.getMonth() + 1;
        day = picker.getDayOfMonth();
        if (yearMonthOnly) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayColumn = dayId == 0 ? null : picker.findViewById(dayId);
            if (dayColumn != null) {
                dayColumn.setVisibility(View.GONE);
            }
        }
        return picker;
    }

    @Override
    protected void onSubmit() {
        picker.clearFocus();
        year = picker.getYear();
        month = picker.getMonth() + 1;
        day = picker.getDayOfMonth();
        if (yearMonthDayListener != null) {
            yearMonthDayListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
        if (yearMonthListener != null) {
            yearMonthListener.onDatePicked(getSelectedYear(), getSelectedMonth());
        }
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
