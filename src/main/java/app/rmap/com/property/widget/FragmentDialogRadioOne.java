/*
 * Shows a titled radio list whose buttons are built at run time from a list of strings, and closes
 * as soon as one is picked, reporting the picked text and an action code to the hosting activity.
 * newInstance stores the list, action and title as arguments. onCreateDialog inflates one button
 * per entry into the radio group, and each button's check listener does the reporting. onStart
 * sets a rounded white background and sizes the window.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rmap.com.property.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentDialogRadioOne
        extends DialogFragment {

    public static final String FragmentDialogRadioOne = "radiodialogone";//避免冲突
    private static final String bodyKey = "2";
    private static final String actionKey = "3";
    private static final String titleKey = "5";

    TextView mTitle;
    RadioGroup mRadioGroup;

    String selectValue;

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.roundrect_rect_white);
        if (mDialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window is 85% of the screen width by 72% of the screen height, truncated to int:
            // a 1080 x 1920 display gives 918 x 1382 px.
            mDialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), (int) (dm.heightPixels * 0.72));//宽，高
        }
    }

    /**
     * The strings in body serve as both the label and the reported value; action comes back
     * unchanged as the listener's position argument.
     */
    public static FragmentDialogRadioOne newInstance(ArrayList<String> body, int action, String title) {
        FragmentDialogRadioOne f = new FragmentDialogRadioOne();
        Bundle args = new Bundle();
        args.putStringArrayList(bodyKey, body);
        args.putInt(actionKey, action);
        args.putString(titleKey, title);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取LayoutInflater对象
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // 由layout文件创建一个View对象
        View layout = inflater.inflate(R.layout.fragment_dialog_radioone, null);

        mTitle = (TextView) layout.findViewById(R.id.m_dialog_title);
        if (getArguments().getString(titleKey) == null)
            mTitle.setVisibility(View.GONE);
        else
            mTitle.setText(getArguments().getString(titleKey));

        final List<String> bodyDatas = getArguments().getStringArrayList(bodyKey);
        mRadioGroup = (RadioGroup) layout.findViewById(R.id.m_dialog_radio_radiogroup);
        for (int i = 0; i < bodyDatas.size(); i++) {
            // Inflating with the group as parent but attachToRoot false applies the group's layout
            // params, and addView below does the attach. Nothing here limits how many entries the
            // list may hold.
            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.fragment_dialog_radioone_button, mRadioGroup, false);
            final int finalI = i;
            if (i == 0)
                selectValue = bodyDatas.get(0);
            radioButton.setText(bodyDatas.get(i));
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts; the button being unchecked also fires,
                    // with isChecked false, and is ignored.
                    if (isChecked) {
                        selectValue = bodyDatas.get(finalI);
                        // The report and dismiss both sit inside this check, so a pick closes the
                        // dialog when the activity implements OnClickRadioDialogOneListener.
                        if (getActivity() instanceof OnClickRadioDialogOneListener) {
                            OnClickRadioDialogOneListener mListener = (OnClickRadioDialogOneListener) getActivity();
                            mListener.onCliclRadioDialogOne(getArguments().getInt(actionKey), selectValue);
                            dismiss();
                        }
                    }
                }
            });
            mRadioGroup.addView(radioButton);
        }

        builder.setView(layout).setCancelable(false);
        return builder.create();
    }

    /**
     * position carries the action code from newInstance, and value carries the checked entry's
     * text.
     */
    public interface OnClickRadioDialogOneListener {
        void onCliclRadioDialogOne(int position, String value);
    }
}
