/*
 * Subclass of DatePickerDialog that passes every constructor argument unchanged to the parent and
 * overrides onStop with an empty body, so the parent's onStop handling is skipped.
 */
package app.rmap.com.property.widget;

import android.app.DatePickerDialog;
import android.content.Context;

public class NewDatePickerDialog extends DatePickerDialog {
    public NewDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    public NewDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onStop() {
        // 有意不调用 super.onStop()
    }
}
