// Stand-in for the AndroidPicker library: the dialog shared by DatePicker and TimePicker. It shows a
// platform picker (spinner style) in an AlertDialog with a title line, cancel and submit buttons.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class ConfirmPicker {

    protected final Activity activity;
    private TextView titleView;
    private String titleText;
    private boolean canceledOnTouchOutside = true;
    private int submitTextColor;
    private int cancelTextColor;
    private int topPadding;

    protected ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    /** A context whose theme gives the platform pickers their spinner (wheel) style. */
    protected Context spinnerContext() {
        return new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog);
    }

    protected abstract View makeContentView();

    protected abstract void onSubmit();

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Wheel styling; the platform picker draws no top line. */
    public void setTopLineVisible(boolean topLineVisible) {
    }

    /** Wheel styling; the platform picker draws its own dividers. */
    public void setDividerVisible(boolean dividerVisible) {
    }

    /** Wheel styling; the platform picker sizes its own columns. */
    public void setUseWeight(boolean useWeight) {
    }

    public void show() {
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setText(titleText);
        View content = makeContentView();
        content.setPadding(0, topPadding, 0, 0);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        if (submitTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        }
        if (cancelTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        }
    }

    static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
