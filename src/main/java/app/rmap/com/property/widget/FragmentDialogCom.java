/*
 * Shows a generic message dialog with either one OK button or an OK/cancel pair, sized to 75% of
 * the display width. Each newInstance overload writes the body text, the single/double flag, an
 * action code and optional label resource ids into the arguments. onCreateDialog reads the flag,
 * and singleMethod or doubleMethod reveals and wires one button group before the body text is set.
 * Only the double-mode OK reports back, passing the stored action code to the hosting activity
 * when it implements ClickComFgmtDialogListener; every other button just dismisses.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

public class FragmentDialogCom extends DialogFragment {
    /**
     * Argument keys; they need only be distinct from one another within this fragment's Bundle.
     */
    private static final String isSingleKey = "1";
    private static final String bodyKey = "2";
    private static final String actionKey = "3";
    private static final String okStrKey = "4";
    private static final String canelStrKey = "5";

    public FragmentDialogCom() {
    }

    public static final String FragmentDialogCom = "comdialog";

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Height follows the content; for example a 1080-pixel-wide display gives an
            // 810-pixel-wide dialog.
            dialog.getWindow().setLayout((int) (0.75 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * okStr and canelStr are string resource ids; passing 0 keeps the label the layout already
     * has, as singleMethod and doubleMethod skip setText for 0.
     */
    public static FragmentDialogCom newInstance(String body, boolean isSingle, int action, int okStr, int canelStr) {
        FragmentDialogCom fragmentDialogCom = new FragmentDialogCom();
        Bundle bundle = new Bundle();
        bundle.putString(bodyKey, body);
        bundle.putBoolean(isSingleKey, isSingle);
        bundle.putInt(actionKey, action);
        bundle.putInt(okStrKey, okStr);
        bundle.putInt(canelStrKey, canelStr);
        fragmentDialogCom.setArguments(bundle);
        return fragmentDialogCom;
    }

    /**
     * Stores no label ids; getInt returns 0 for an absent key, so both buttons keep their layout
     * labels.
     */
    public static FragmentDialogCom newInstance(String body, boolean isSingle, int action) {
        FragmentDialogCom fragmentDialogCom = new FragmentDialogCom();
        Bundle bundle = new Bundle();
        bundle.putString(bodyKey, body);
        bundle.putBoolean(isSingleKey, isSingle);
        bundle.putInt(actionKey, action);
        fragmentDialogCom.setArguments(bundle);
        return fragmentDialogCom;
    }

    public static FragmentDialogCom newInstance(String body, boolean isSingle) {
        FragmentDialogCom fragmentDialogCom = new FragmentDialogCom();
        Bundle bundle = new Bundle();
        bundle.putString(bodyKey, body);
        bundle.putBoolean(isSingleKey, isSingle);
        // Stores -1 as the action, which is what the listener receives if the double-mode OK is
        // pressed.
        bundle.putInt(actionKey, -1);
        fragmentDialogCom.setArguments(bundle);
        return fragmentDialogCom;
    }

    /**
     * Found by checking the hosting activity with instanceof at click time, so it must be
     * implemented by the activity and is never passed in through the arguments.
     */
    public interface ClickComFgmtDialogListener {
        void onClickComFgmtDialog(int action);
    }

    LinearLayout mDialogComDoubleLL;
    TextView mDialogComDoubleCanel;
    TextView mDialogComDoubleOk;
    TextView mDialogComBody;
    TextView mDialogComSingleOk;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_com, null);
        // Only the chosen button group is made visible; the other keeps whatever visibility the
        // layout gives it.
        if (getArguments().getBoolean(isSingleKey)) {
            singleMethod(view);
        } else {
            doubleMethod(view);
        }
        mDialogComBody = (TextView) view.findViewById(R.id.m_dialog_com_body);
        mDialogComBody.setText(getArguments().getString(bodyKey));
        builder.setView(view).setCancelable(false);

        return builder.create();
    }

    private void doubleMethod(View view) {
        mDialogComDoubleLL = (LinearLayout) view.findViewById(R.id.m_dialog_com_double_ll);
        mDialogComDoubleCanel = (TextView) view.findViewById(R.id.m_dialog_com_double_canel);
        mDialogComDoubleOk = (TextView) view.findViewById(R.id.m_dialog_com_double_ok);

        mDialogComDoubleLL.setVisibility(View.VISIBLE);
        mDialogComDoubleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the activity does not implement the listener, the click still dismisses but
                // reports nothing.
                if (getActivity() instanceof ClickComFgmtDialogListener) {
                    ((ClickComFgmtDialogListener) getActivity()).onClickComFgmtDialog(getArguments().getInt(actionKey));
                }
                dismiss();
            }
        });
        mDialogComDoubleCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 0 here means no resource id was given (or the key is absent), so the layout's default
        // cancel text stays.
        if (getArguments().getInt(canelStrKey) != 0) {
            mDialogComDoubleCanel.setText(getContext().getString(getArguments().getInt(canelStrKey)));
        }
        if (getArguments().getInt(okStrKey) != 0) {
            mDialogComDoubleOk.setText(getContext().getString(getArguments().getInt(okStrKey)));
        }
    }

    private void singleMethod(View view) {
        mDialogComSingleOk = (TextView) view.findViewById(R.id.m_dialog_com_single_ok);
        mDialogComSingleOk.setVisibility(View.VISIBLE);
        mDialogComSingleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Same rule as the double mode: a 0 id leaves the layout's OK text in place.
        if (getArguments().getInt(okStrKey) != 0) {
            mDialogComSingleOk.setText(getContext().getString(getArguments().getInt(okStrKey)));
        }
    }


}
