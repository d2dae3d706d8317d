/*
 * Subclass of TimePickerDialog that passes every constructor argument unchanged to the parent and
 * overrides onStop with an empty body, so the parent's onStop handling is skipped.
 */
package app.rmap.com.property.widget;

import android.app.TimePickerDialog;
import android.content.Context;

public class NewTimePickerDialog extends TimePickerDialog {
    public NewTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
    }

    public NewTimePickerDialog(Context context, int theme, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, theme, callBack, hourOfDay, minute, is24HourView);
    }

    @Override
    protected void onStop() {
        // 有意不调用 super.onStop()
    }
}
