/*
 * Shows a dialog with an optional title, up to four labelled text fields and either one button or
 * two, then hands the entered text to the hosting activity. newInstance stores the labels, action
 * code, title, button names, input types and length limits as arguments. onCreateDialog reveals
 * one field per entry in the label list, applying each field's label, input type and maximum
 * length, then wires the single or double buttons. Each button click collects the field texts
 * through getValues, passes them with the action code to the activity if it implements the
 * matching listener, then dismisses.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentDialogEdit extends DialogFragment {
    private static final String bodyKey = "2";
    private static final String actionKey = "3";
    private static final String titleKey = "5";
    private static final String isSingleKey = "1";
    private static final String buttonName1Key = "6";
    private static final String buttonName2Key = "7";
    private static final String inputTypeKey = "8";
    /**
     * Argument keys; each must be distinct within this fragment's Bundle.
     */
    private static final String lengthMaxKey = "9";

    public FragmentDialogEdit() {
    }

    public static final String FragmentDialogEdit = "editdialog";

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a 1080-pixel-wide display gives an 810-pixel-wide dialog whose height wraps
            // its content.
            dialog.getWindow().setLayout((int) (0.75 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The size of edits sets how many fields appear and may be at most four, the number of fields
     * wired up. A null label hides that label but still shows its field. inputTypes and lengths
     * may be null; when given, they are read at the same indexes as edits, so they need at least
     * as many entries. A null title hides the title, and null button names keep the layout's
     * labels.
     */
    public static FragmentDialogEdit newInstance(ArrayList<String> edits, int action, String title,
                                                 boolean isSingle, String name1, String name2,
                                                 ArrayList<Integer> inputTypes, ArrayList<Integer> lengths) {
        FragmentDialogEdit fragmentDialogEdit = new FragmentDialogEdit();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(bodyKey, edits);
        bundle.putInt(actionKey, action);
        bundle.putString(titleKey, title);
        bundle.putBoolean(isSingleKey, isSingle);
        bundle.putString(buttonName1Key, name1);
        bundle.putString(buttonName2Key, name2);
        bundle.putIntegerArrayList(inputTypeKey, inputTypes);
        bundle.putIntegerArrayList(lengthMaxKey, lengths);
        fragmentDialogEdit.setArguments(bundle);
        return fragmentDialogEdit;
    }

    /**
     * Double mode: each button reports the action code and the values from getValues through its
     * own method.
     */
    public interface OnClickEditDialogDoubleListener {
        void onCliclEditDialogButton1(int action, List<String> values);

        void onCliclEditDialogButton2(int action, List<String> values);
    }

    /**
     * Single mode: the one button reports through this method.
     */
    public interface OnClickEditDialogSingleListener {
        void onCliclEditDialogButton3(int action, List<String> values);
    }

    TextView mTitle, mTextView1, mTextView2, mTextView3, mTextView4;
    List<TextView> mTextViews;
    EditText mEditText1, mEditText2, mEditText3, mEditText4;
    List<EditText> mEditTexts;
    LinearLayout mButtonDoubleParent;
    TextView mDoubleButton1;
    TextView mDoubleButton2;
    TextView mSingleButton;
    /**
     * Number of visible fields, set from the label list size in onCreateDialog; getValues reads
     * only this many fields, so it is 0 and yields an empty list before the dialog is created.
     */
    int mEditTextSize;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_edit, null);
        mTitle = (TextView) view.findViewById(R.id.m_dialog_title);
        if (getArguments().getString(titleKey) == null) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(getArguments().getString(titleKey));
        }

        mEditTexts = new ArrayList<>();
        mEditText1 = (EditText) view.findViewById(R.id.m_dialog_edit1);
        mEditText2 = (EditText) view.findViewById(R.id.m_dialog_edit2);
        mEditText3 = (EditText) view.findViewById(R.id.m_dialog_edit3);
        mEditText4 = (EditText) view.findViewById(R.id.m_dialog_edit4);
        // Insertion order fixes the mapping: index i of the argument lists drives field i + 1 and
        // its label.
        mEditTexts.add(mEditText1);
        mEditTexts.add(mEditText2);
        mEditTexts.add(mEditText3);
        mEditTexts.add(mEditText4);

        mTextViews = new ArrayList<>();
        mTextView1 = (TextView) view.findViewById(R.id.m_dialog_edit_text1);
        mTextView2 = (TextView) view.findViewById(R.id.m_dialog_edit_text2);
        mTextView3 = (TextView) view.findViewById(R.id.m_dialog_edit_text3);
        mTextView4 = (TextView) view.findViewById(R.id.m_dialog_edit_text4);

        mTextViews.add(mTextView1);
        mTextViews.add(mTextView2);
        mTextViews.add(mTextView3);
        mTextViews.add(mTextView4);

        List<String> strings = getArguments().getStringArrayList(bodyKey);
        List<Integer> inputTypes = getArguments().getIntegerArrayList(inputTypeKey);
        List<Integer> lengths = getArguments().getIntegerArrayList(lengthMaxKey);
        // Example: a label list of size 2 shows fields 1 and 2, and getValues then returns two
        // strings.
        mEditTextSize = strings.size();
        for(int i = 0; i<strings.size();i++){
            if (strings.get(i) != null) {
                mTextViews.get(i).setVisibility(View.VISIBLE);
                mTextViews.get(i).setText(strings.get(i));
            }
            // An entry of 0 keeps the input type set by the layout; any other value is passed to
            // setInputType as is.
            if (inputTypes != null && inputTypes.get(i) != 0) {
                mEditTexts.get(i).setInputType(inputTypes.get(i));
            }
            if (lengths != null && lengths.get(i) != 0) {
                // Replaces any filters from the layout with a single length limit; an entry of 11,
                // for instance, caps that field at 11 characters.
                mEditTexts.get(i).setFilters(new InputFilter[] { new InputFilter.LengthFilter(lengths.get(i)) });
            }
            mEditTexts.get(i).setVisibility(View.VISIBLE);
        }

        // In single mode the first button name labels the lone button and the second name is
        // ignored.
        if (getArguments().getBoolean(isSingleKey)) {
            singleMethod(view);
        } else {
            doubleMethod(view);
        }
        builder.setView(view).setCancelable(false);
        return builder.create();
    }

    private void doubleMethod(View view) {
        mButtonDoubleParent = (LinearLayout) view.findViewById(R.id.m_dialog_edit_double_ll);
        mDoubleButton1 = (TextView) view.findViewById(R.id.m_dialog_edit_double_button1);
        mDoubleButton2 = (TextView) view.findViewById(R.id.m_dialog_edit_double_button2);
        mButtonDoubleParent.setVisibility(View.VISIBLE);
        if (getArguments().getString(buttonName1Key) != null) {
            mDoubleButton1.setText(getArguments().getString(buttonName1Key));
        }
        mDoubleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read before dismiss, while the fields still hold the typed text; if
                // the activity lacks the listener, the click only dismisses.
                if (getActivity() instanceof OnClickEditDialogDoubleListener) {
                    ((OnClickEditDialogDoubleListener) getActivity()).onCliclEditDialogButton1(getArguments().getInt(actionKey), getValues());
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
                if (getActivity() instanceof OnClickEditDialogDoubleListener) {
                    ((OnClickEditDialogDoubleListener) getActivity()).onCliclEditDialogButton2(getArguments().getInt(actionKey), getValues());
                }
                dismiss();
            }
        });

    }

    private void singleMethod(View view) {
        mSingleButton = (TextView) view.findViewById(R.id.m_dialog_edit_single_button1);
        mSingleButton.setVisibility(View.VISIBLE);
        if (getArguments().getString(buttonName1Key) != null) {
            mSingleButton.setText(getArguments().getString(buttonName1Key));
        }
        mSingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnClickEditDialogSingleListener) {
                    ((OnClickEditDialogSingleListener) getActivity()).onCliclEditDialogButton3(getArguments().getInt(actionKey), getValues());
                }
                dismiss();
            }
        });
    }

    /**
     * Builds a new list in field order from the first mEditTextSize fields, e.g. size 3 gives the
     * texts of fields 1, 2 and 3; the fourth field is read only when size exceeds 3.
     */
    public ArrayList<String> getValues() {
        ArrayList<String> values = new ArrayList<>();
        if (mEditTextSize > 0 && mEditText1 != null) {
            values.add(mEditText1.getText().toString());
        }
        if (mEditTextSize > 1 && mEditText2 != null) {
            values.add(mEditText2.getText().toString());
        }
        if (mEditTextSize > 2 && mEditText3 != null) {
            values.add(mEditText3.getText().toString());
        }
        if (mEditTextSize > 3 && mEditText3 != null) {
            values.add(mEditText4.getText().toString());
        }
        return values;
    }
}
