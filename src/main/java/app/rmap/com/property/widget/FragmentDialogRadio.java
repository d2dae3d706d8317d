/*
 * Shows a titled list of up to nine radio choices with either one confirm button or two footer
 * buttons, and reports the chosen value to the hosting activity. newInstance packs labels, a
 * parallel list of values, an action code, a title, a mode flag and button names into the fragment
 * arguments. onCreateDialog reads them back, fills the fixed buttons from the layout in order, and
 * keeps selectValue in step with the checked button. singleMethod or doubleMethod then wires the
 * footer, and a footer click passes the action code and selectValue to the activity if it
 * implements the matching interface, then dismisses. onStart sizes the window once the dialog
 * exists.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rmap.com.property.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentDialogRadio
        extends DialogFragment {

    public static final String FragmentDialogRadio = "radiodialog";//避免冲突
    private static final String bodyKey = "2";//显示list
    private static final String actionKey = "3";//当前按钮状态
    private static final String valueKey = "4";//显示list对应的值
    private static final String titleKey = "5";//显示标题
    private static final String buttonName1Key = "6";//自定义按钮1内容
    private static final String buttonName2Key = "7";//自定义按钮2内容
    /**
     * Argument key for the footer mode flag, which onCreateDialog reads to choose between
     * singleMethod and doubleMethod.
     */
    private static final String isSingleKey = "1";

    TextView mSingleButton;

    TextView mDoubleButton1;
    TextView mDoubleButton2;
    TextView mTitle;
    LinearLayout mButtonDoubleParent;//显示两个button的layout

    RadioGroup mRadioGroup;
    RadioButton mRadioButton1;
    RadioButton mRadioButton2;
    RadioButton mRadioButton3;
    RadioButton mRadioButton4;
    RadioButton mRadioButton5;
    RadioButton mRadioButton6;
    RadioButton mRadioButton7;
    RadioButton mRadioButton8;
    RadioButton mRadioButton9;

    /**
     * Holds the nine layout buttons in order 1 to 9, so index i of the body and value lists maps
     * to button i+1. A body longer than nine entries makes get(i) throw IndexOutOfBoundsException.
     */
    List<RadioButton> mRadioButtones;

    /**
     * Value of the checked row, which the footer click handlers read. onCreateDialog presets it to
     * the first value, and it stays null when the body list is empty.
     */
    String selectValue;

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//让圆角生效
        if (mDialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is three quarters of the screen width, truncated to int, so a 1080 px wide
            // display gives an 810 px wide dialog; the height follows the content.
            mDialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT);//宽，高
        }
    }

    /**
     * body and values are parallel lists: body.get(i) is the label on button i and values.get(i)
     * is the value reported when that button is checked, so values must be at least as long as
     * body. action comes back unchanged as the first listener argument. A null title hides the
     * title view, and a null button name keeps the layout's own text.
     */
    public static FragmentDialogRadio newInstance(ArrayList<String> body, int action, ArrayList<String> values, String title, boolean isSingle, String buttonName1, String buttonName2) {
        FragmentDialogRadio f = new FragmentDialogRadio();
        Bundle args = new Bundle();
        args.putStringArrayList(bodyKey, body);
        args.putInt(actionKey, action);
        args.putStringArrayList(valueKey, values);
        args.putString(titleKey, title);
        args.putBoolean(isSingleKey, isSingle);
        args.putString(buttonName1Key, buttonName1);
        args.putString(buttonName2Key, buttonName2);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取LayoutInflater对象
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // 由layout文件创建一个View对象
        View layout = inflater.inflate(R.layout.fragment_dialog_radio, null);

        mTitle = (TextView) layout.findViewById(R.id.m_dialog_title);
        // getString returns null when no title was given, so the title row is removed instead of
        // showing an empty line.
        if (getArguments().getString(titleKey) == null)
            mTitle.setVisibility(View.GONE);
        else
            mTitle.setText(getArguments().getString(titleKey));

        mRadioGroup = (RadioGroup) layout.findViewById(R.id.m_dialog_radio_radiogroup);
        mRadioButtones = new ArrayList<>();
        mRadioButton1 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button1);
        mRadioButton2 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button2);
        mRadioButton3 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button3);
        mRadioButton4 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button4);
        mRadioButton5 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button5);
        mRadioButton6 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button6);
        mRadioButton7 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button7);
        mRadioButton8 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button8);
        mRadioButton9 = (RadioButton) layout.findViewById(R.id.m_dialog_radio_button9);

        mRadioButtones.add(mRadioButton1);
        mRadioButtones.add(mRadioButton2);
        mRadioButtones.add(mRadioButton3);
        mRadioButtones.add(mRadioButton4);
        mRadioButtones.add(mRadioButton5);
        mRadioButtones.add(mRadioButton6);
        mRadioButtones.add(mRadioButton7);
        mRadioButtones.add(mRadioButton8);
        mRadioButtones.add(mRadioButton9);

        // Both lists come from newInstance; a null body list would fail on size() below.
        final List<String> bodyDatas = getArguments().getStringArrayList(bodyKey);
        final List<String> valueDatas = getArguments().getStringArrayList(valueKey);
        for (int i = 0; i < bodyDatas.size(); i++) {
            // The first value is taken as the selection before the user touches anything. For
            // example, with body ["Daily","Weekly"] and values ["d","w"], pressing the footer
            // straight away reports "d".
            if (i == 0)
                selectValue = valueDatas.get(0);

            final int finalI = i;
            mRadioButtones.get(i).setText(bodyDatas.get(i));
            // Only buttons for existing entries are made visible here; buttons past the end of
            // body keep whatever visibility the layout gives them.
            mRadioButtones.get(i).setVisibility(View.VISIBLE);
            // The listener fires for both the newly checked button and the button being unchecked;
            // only the checked one overwrites selectValue, using the index captured in finalI.
            mRadioButtones.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectValue = valueDatas.get(finalI);
                    }
                }
            });
        }

        // isSingle chooses the footer: true shows one button wired to the single listener, and
        // false shows the two-button row wired to the double listener.
        if (getArguments().getBoolean(isSingleKey))
            singleMethod(layout);
        else
            doubleMethod(layout);

        builder.setView(layout).setCancelable(false);
        return builder.create();
    }

    /**
     * Shows the two-button row and wires each button to its own callback; both pass the action
     * code and the current selectValue, and both close the dialog.
     */
    private void doubleMethod(View layout) {
        mButtonDoubleParent = (LinearLayout) layout.findViewById(R.id.m_dialog_com_double_ll);
        mDoubleButton1 = (TextView) layout.findViewById(R.id.m_dialog_radio_double_button1);
        mDoubleButton2 = (TextView) layout.findViewById(R.id.m_dialog_radio_double_button2);
        mButtonDoubleParent.setVisibility(View.VISIBLE);
        // The custom label is applied only when one was passed; otherwise the layout text stays.
        if (getArguments().getString(buttonName1Key) != null)
            mDoubleButton1.setText(getArguments().getString(buttonName1Key));
        mDoubleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is checked at click time, so an activity that implements
                // neither interface still gets the dialog closed, just without a callback.
                if (getActivity() instanceof OnClickRadioDialogDoubleListener) {
                    OnClickRadioDialogDoubleListener mListener = (OnClickRadioDialogDoubleListener) getActivity();
                    mListener.onCliclRadioDialogButton1(getArguments().getInt(actionKey), selectValue);
                }
                dismiss();
            }
        });
        if (getArguments().getString(buttonName2Key) != null)
            mDoubleButton2.setText(getArguments().getString(buttonName2Key));
        mDoubleButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnClickRadioDialogDoubleListener) {
                    OnClickRadioDialogDoubleListener mListener = (OnClickRadioDialogDoubleListener) getActivity();
                    mListener.onCliclRadioDialogButton2(getArguments().getInt(actionKey), selectValue);
                }
                dismiss();
            }
        });
    }

    /**
     * Single-button footer with the same flow as doubleMethod, reporting through
     * OnClickRadioDialogSingleListener instead.
     */
    private void singleMethod(View layout) {
        mSingleButton = (TextView) layout.findViewById(R.id.m_dialog_radio_single_button1);
        mSingleButton.setVisibility(View.VISIBLE);
        if (getArguments().getString(buttonName1Key) != null)
            mSingleButton.setText(getArguments().getString(buttonName1Key));
        mSingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnClickRadioDialogSingleListener) {
                    OnClickRadioDialogSingleListener mListener = (OnClickRadioDialogSingleListener) getActivity();
                    mListener.onCliclRadioDialogButton3(getArguments().getInt(actionKey), selectValue);
                }
                dismiss();
            }
        });
    }

    /**
     * Callback for the single-button mode; position receives the action code given to newInstance,
     * not a list index.
     */
    public interface OnClickRadioDialogSingleListener {
        void onCliclRadioDialogButton3(int position, String value);
    }

    /**
     * Callbacks for the two-button mode, one per footer button, each given the action code and the
     * selected value.
     */
    public interface OnClickRadioDialogDoubleListener {
        void onCliclRadioDialogButton1(int position, String value);

        void onCliclRadioDialogButton2(int position, String value);
    }
}
