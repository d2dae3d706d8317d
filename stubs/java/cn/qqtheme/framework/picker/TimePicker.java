// Stand-in for the AndroidPicker library: a 24-hour time dialog over the platform
// android.widget.TimePicker. The listener gets hour and minute zero-padded ("08", "05"), kept within
// the range set by setRangeStart / setRangeEnd.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

public class TimePicker extends ConfirmPicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startMinutes;
    private int endMinutes = 23 * 60 + 59;
    private int hour, minute;
    private OnTimePickListener listener;
    private android.widget.TimePicker picker;

    /** The mode selects the wheel set of the original; this dialog always shows hour and minute. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setRangeStart(int hour, int minute) {
        startMinutes = hour * 60 + minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endMinutes = hour * 60 + minute;
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    /** Wheel behaviour; the platform spinners always wrap around. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    /** Wheel styling; the platform picker spaces its own columns. */
    public void setTextPadding(int textPadding) {
    }

    @Override
    @SuppressWarnings("deprecation")
    protected View makeContentView() {
        picker = new android.widget.TimePicker(spinnerContext());
        picker.setIs24HourView(true);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        return picker;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onSubmit() {
        picker.clearFocus();
        int picked = Math.max(startMinutes, Math.min(endMinutes, picker.getCurrentHour() * 60 + picker.getCurrentMinute()));
        hour = picked / 60;
        minute = picked % 60;
        if (listener != null) {
            listener.onTimePicked(pad(hour), pad(minute));
        }
    }
}
