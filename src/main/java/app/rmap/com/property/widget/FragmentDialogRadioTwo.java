/*
 * Shows a two-level picker: a sorted first list of keys and, once a key is checked, a second group
 * filled with that key's sorted sub-list. Checking a sub-entry reports both choices to the hosting
 * activity and closes the dialog. newInstance stores a serializable bean, holding the key list and
 * a map from each key to its sub-list, plus an action code and a title. selectValue and
 * selectValue2 hold the current choice at each level and are shared by the nested listeners.
 * onStart sets a rounded white background and sizes the window.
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
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;

import java.util.Collections;
import java.util.List;

public class FragmentDialogRadioTwo
        extends DialogFragment {

    public static final String FragmentDialogRadioTwo = "radiodialogtwo";//避免冲突
    private static final String bodyKey = "2";
    private static final String actionKey = "3";
    private static final String titleKey = "5";

    TextView mTitle;
    RadioGroup mRadioGroup1;
    RadioGroup mRadioGroup2;
    View mLine;

    /**
     * Checked key from the first group, set to the first sorted key when the group is built.
     */
    String selectValue;
    /**
     * Checked entry of the second group, reset to the first sub-entry whenever a new key is
     * chosen.
     */
    String selectValue2;

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.roundrect_rect_white);
        if (mDialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Same 85% by 72% screen sizing as the one-level radio dialog.
            mDialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), (int) (dm.heightPixels * 0.72));//宽，高
        }
    }

    /**
     * body supplies both levels: getKey() fills the first group, and getValue(), a map from each
     * key to its sub-list, fills the second, so every key needs an entry in that map.
     */
    public static FragmentDialogRadioTwo newInstance(FragmentDialogRadioTwoBean body, int action, String title) {
        FragmentDialogRadioTwo f = new FragmentDialogRadioTwo();
        Bundle args = new Bundle();
        args.putSerializable(bodyKey, body);
        args.putInt(actionKey, action);
        args.putString(titleKey, title);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取LayoutInflater对象
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // 由layout文件创建一个View对象
        View layout = inflater.inflate(R.layout.fragment_dialog_radiotwo, null);

        mTitle = (TextView) layout.findViewById(R.id.m_dialog_title);
        if (getArguments().getString(titleKey) == null)
            mTitle.setVisibility(View.GONE);
        else
            mTitle.setText(getArguments().getString(titleKey));


        final FragmentDialogRadioTwoBean data = (FragmentDialogRadioTwoBean) getArguments().getSerializable(bodyKey);
        final List<String> bodyDatas = data.getKey();
        // The keys are sorted in place in natural String order before display, so index i of
        // bodyDatas is the i-th button shown; for example, keys ["B","A"] become ["A","B"].
        Collections.sort(bodyDatas);
        mRadioGroup1 = (RadioGroup) layout.findViewById(R.id.m_dialog_radio_radiogroup);
        mRadioGroup2 = (RadioGroup) layout.findViewById(R.id.m_dialog_radio_radiogroup2);
        // Only the first group is built up front; the second stays empty until a key is checked.
        for (int i = 0; i < bodyDatas.size(); i++) {
            if (i == 0)
                selectValue = bodyDatas.get(0);
            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.fragment_dialog_radioone_button, mRadioGroup1, false);
            radioButton.setText(bodyDatas.get(i));
            final int finalI = i;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Clearing first keeps the second group limited to the current key's
                        // sub-list; without it, each new key would append its entries below the
                        // previous key's.
                        mRadioGroup2.removeAllViews();
                        selectValue = bodyDatas.get(finalI);
                        // A key with no map entry yields null here, and Collections.sort would
                        // then throw a NullPointerException.
                        final List<String> bodyDatas2 = data.getValue().get(selectValue);
                        Collections.sort(bodyDatas2); //该段为对bodyDatas2进行排序
                        // Building the buttons presets selectValue2 again to the first sorted
                        // sub-entry; for example, key "A" mapped to ["3","1"] shows "1" then "3"
                        // and presets "1".
                        for (int i = 0; i < bodyDatas2.size(); i++) {
                            if (i == 0)
                                selectValue2 = bodyDatas2.get(0);
                            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.fragment_dialog_radioone_button, mRadioGroup2, false);
                            radioButton.setText(bodyDatas2.get(i));
                            final int finalI2 = i;
                            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Picking a second-level entry is the final step: both current
                                    // selections go to the host and the dialog closes, whether or
                                    // not the host implements the listener.
                                    if (isChecked) {
                                        selectValue2 = bodyDatas2.get(finalI2);
                                        if (getActivity() instanceof OnClickRadioDialogTwoListener) {
                                            OnClickRadioDialogTwoListener mListener = (OnClickRadioDialogTwoListener) getActivity();
                                            mListener.onCliclRadioDialogTwo(getArguments().getInt(actionKey), selectValue, selectValue2);
                                        }
                                        dismiss();
                                    }
                                }
                            });

                            mRadioGroup2.addView(radioButton);
                        }
                    }
                }
            });
            mRadioGroup1.addView(radioButton);
        }

        builder.setView(layout).setCancelable(false);
        return builder.create();
    }

    /**
     * position is the action code from newInstance, value is the chosen key, and value2 is the
     * chosen sub-entry.
     */
    public interface OnClickRadioDialogTwoListener {
        void onCliclRadioDialogTwo(int position, String value, String value2);
    }
}
