/*
 * Builds a non-cancelable dialog with up to four labelled text fields and either one or two
 * buttons, configured entirely from the argument Bundle that newInstance fills. onCreateDialog
 * reads those arguments, reveals one field per body entry and applies optional input types and
 * length limits. It then hands off to singleMethod or doubleMethod to wire the buttons. Each
 * button click collects the typed text through getValues and passes it, with the caller's action
 * code, to the host activity if it implements the matching listener interface, then dismisses.
 * onStart runs once the dialog exists and sizes its window.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 多输入Dialog
 */
public class FragmentDialogMultiEdit extends DialogFragment {

    public static final String FragmentDialogMultiEdit = "dialogMultiEdit";

    /**
     * Bundle keys; the eight keys written by newInstance must stay distinct, or one argument would
     * overwrite another in the same Bundle.
     */
    private static final String bodyKey = "2";
    TextView mSingleButton;
    LinearLayout mButtonDoubleParent;
    TextView mDoubleButton1;
    TextView mDoubleButton2;
    TextView mTitle;
    EditText mEditText1;
    EditText mEditText2;
    EditText mEditText3;
    EditText mEditText4;
    List<EditText> mEditTexts;
    TextView mTextView1;
    TextView mTextView2;
    TextView mTextView3;
    TextView mTextView4;
    List<TextView> mTextViews;
    /**
     * Number of body entries, set in onCreateDialog; getValues uses it to return one string per
     * visible field, so it is still 0 and yields an empty list if getValues runs before the dialog
     * is built.
     */
    int mEditTextSize;

    private static final String titleKey = "5";
    private static final String buttonName1Key = "6";
    private static final String buttonName2Key = "7";
    private static final String inputTypeKey = "8";
    private static final String lengthMaxKey = "9";
    private static final String actionKey = "3";
    private static final String isSingleKey = "1";

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Stores every setting in the fragment's arguments rather than in fields, so the values come
     * back when the framework recreates the fragment. body gives one label per field, and its size
     * sets how many fields appear, at most four. inputType and lengthMax may be null; otherwise
     * they need an entry per body item, where 0 keeps the layout's default. action is handed back
     * untouched to the listener.
     */
    public static FragmentDialogMultiEdit newInstance(ArrayList<String> body, int action, final String title,
                                                      boolean isSingle, String name1, String name2,
                                                      ArrayList<Integer> inputType,  ArrayList<Integer> lengthMax) {
        FragmentDialogMultiEdit fragment = new FragmentDialogMultiEdit();
        Bundle args = new Bundle();
        args.putStringArrayList(bodyKey, body);
        args.putInt(actionKey, action);
        args.putString(titleKey, title);
        args.putBoolean(isSingleKey, isSingle);
        args.putString(buttonName1Key, name1);
        args.putString(buttonName2Key, name2);
        args.putIntegerArrayList(inputTypeKey, inputType);
        args.putIntegerArrayList(lengthMaxKey, lengthMax);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_dialog_multiedit, null);
        mTitle = (TextView) v.findViewById(R.id.m_dialog_title);
        // A null title hides the title view entirely rather than showing an empty line.
        if (getArguments().getString(titleKey) == null) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(getArguments().getString(titleKey));
        }
        // Fields and labels go into their lists in the same order, so index i of body, inputType
        // and lengthMax maps to the i-th field and label.
        mEditTexts = new ArrayList<>();
        mEditText1 = (EditText) v.findViewById(R.id.m_dialog_edit1);
        mEditText2 = (EditText) v.findViewById(R.id.m_dialog_edit2);
        mEditText3 = (EditText) v.findViewById(R.id.m_dialog_edit3);
        mEditText4 = (EditText) v.findViewById(R.id.m_dialog_edit4);
        mEditTexts.add(mEditText1);
        mEditTexts.add(mEditText2);
        mEditTexts.add(mEditText3);
        mEditTexts.add(mEditText4);
        mTextViews = new ArrayList<>();
        mTextView1 = (TextView) v.findViewById(R.id.m_dialog_edit_text1);
        mTextView2 = (TextView) v.findViewById(R.id.m_dialog_edit_text2);
        mTextView3 = (TextView) v.findViewById(R.id.m_dialog_edit_text3);
        mTextView4 = (TextView) v.findViewById(R.id.m_dialog_edit_text4);
        mTextViews.add(mTextView1);
        mTextViews.add(mTextView2);
        mTextViews.add(mTextView3);
        mTextViews.add(mTextView4);
        List<String> body = getArguments().getStringArrayList(bodyKey);
        List<Integer> inputType = getArguments().getIntegerArrayList(inputTypeKey);
        List<Integer> lengthMax = getArguments().getIntegerArrayList(lengthMaxKey);
        mEditTextSize = body.size();
        // More than four body entries run past the four-element lists and throw. A null label
        // leaves its label view as the layout has it, but the field is still shown: body ["Name",
        // null] shows two fields with only the first labelled.
        for (int i = 0; i < body.size(); i++) {
            if (body.get(i) != null) {
                mTextViews.get(i).setVisibility(View.VISIBLE);
                mTextViews.get(i).setText(body.get(i));
            }
            if (inputType != null && inputType.get(i) != 0) {
                mEditTexts.get(i).setInputType(inputType.get(i));
            }
            // The single LengthFilter replaces any filters the layout set on that field.
            if (lengthMax != null && lengthMax.get(i) != 0) {
                mEditTexts.get(i).setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthMax.get(i))});
            }
            mEditTexts.get(i).setVisibility(View.VISIBLE);
        }
        // isSingle chooses the one-button layout reporting to
        // OnClickMultiEditDialogSingleListener; otherwise two buttons report to
        // OnClickMultiEditDialogDoubleListener.
        if (getArguments().getBoolean(isSingleKey)) {
            singleMethod(v);
        } else {
            doubleMethod(v);
        }

        // Cancelling is turned off on the AlertDialog and on the DialogFragment, which applies its
        // own flag to the dialog it shows, so only the buttons close it.
        builder.setView(v).setCancelable(false);
        setCancelable(false);
        Dialog dialog = builder.create();
        return dialog;
    }

    /**
     * 多个按钮的Dialog设置
     */
    private void doubleMethod(View v) {
        // Shows the two-button row; name1 and name2 replace the button labels only when non-null.
        mButtonDoubleParent = (LinearLayout) v.findViewById(R.id.m_dialog_edit_double_ll);
        mDoubleButton1 = (TextView) v.findViewById(R.id.m_dialog_edit_double_button1);
        mDoubleButton2 = (TextView) v.findViewById(R.id.m_dialog_edit_double_button2);
        mButtonDoubleParent.setVisibility(View.VISIBLE);
        if (getArguments().getString(buttonName1Key) != null) {
            mDoubleButton1.setText(getArguments().getString(buttonName1Key));
        }
        mDoubleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets the values only if it implements the interface; dismiss runs
                // either way, so the typed text is dropped when it does not.
                if (getActivity() instanceof OnClickMultiEditDialogDoubleListener) {
                    ((OnClickMultiEditDialogDoubleListener) getActivity()).onCliclMultiEditDialogButton1(
                            getArguments().getInt(actionKey),
                            getValues()
                    );
                }
                dismiss();
            }
        });

        if (getArguments().getString(buttonName2Key) != null) {
            mDoubleButton2.setText(getArguments().getString(buttonName2Key));
        }
        mDoubleButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnClickMultiEditDialogDoubleListener) {
                    ((OnClickMultiEditDialogDoubleListener) getActivity()).onCliclMultiEditDialogButton2(
                            getArguments().getInt(actionKey),
                            getValues()
                    );
                }
                dismiss();
            }
        });
    }

    /**
     * 单个按钮的Dialog设置
     */
    private void singleMethod(View v) {
        // Reuses buttonName1Key for this button's text, so name2 has no effect in single mode.
        mSingleButton = (TextView) v.findViewById(R.id.m_dialog_edit_single_button1);
        mSingleButton.setVisibility(View.VISIBLE);
        if (getArguments().getString(buttonName1Key) != null) {
            mSingleButton.setText(getArguments().getString(buttonName1Key));
        }
        mSingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCliclMultiEditDialogButton3 is the only single-button callback; as with two
                // buttons, the dialog closes even when the activity lacks the listener.
                if (getActivity() instanceof OnClickMultiEditDialogSingleListener) {
                    ((OnClickMultiEditDialogSingleListener) getActivity()).onCliclMultiEditDialogButton3(
                            getArguments().getInt(actionKey),
                            getValues()
                    );
                }
                dismiss();
            }
        });
    }

    public interface OnClickMultiEditDialogDoubleListener {
        void onCliclMultiEditDialogButton1(int action, List<String> list);

        void onCliclMultiEditDialogButton2(int action, List<String> list);
    }

    public interface OnClickMultiEditDialogSingleListener {
        void onCliclMultiEditDialogButton3(int action, List<String> list);
    }

    /**
     * Reads the fields in order up to mEditTextSize, so three body entries give three strings,
     * empty for blank fields; a null field reference is skipped.
     */
    public ArrayList<String> getValues() {
        ArrayList<String> stringList = new ArrayList<>();
        if (mEditTextSize > 0 && mEditText1 != null) {
            stringList.add(mEditText1.getText().toString());
        }
        if (mEditTextSize > 1 && mEditText2 != null) {
            stringList.add(mEditText2.getText().toString());
        }
        if (mEditTextSize > 2 && mEditText3 != null) {
            stringList.add(mEditText3.getText().toString());
        }
        if (mEditTextSize > 3 && mEditText4 != null) {
            stringList.add(mEditText4.getText().toString());
        }
        return stringList;
    }
}
