/*
 * Shows a non-cancelable dialog with a fixed layout that has a submit text and a close image.
 * newInstance puts the caller's listener into the fragment arguments, and onCreateDialog inflates
 * the layout and wires both views. Submit reads the listener back from the arguments, calls it,
 * then dismisses; close only dismisses. onStart runs after the dialog exists and sizes its window
 * to 85% of the display width and 72% of its height on a rounded white background.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import java.io.Serializable;

public class DialogNotHouse extends DialogFragment {
    /**
     * Bundle key shared by newInstance, which writes the listener, and the submit click, which
     * reads it back; it only has to be unique within this fragment's arguments.
     */
    private static final String KEY_LISTENER = "4";

    /**
     * Extends Serializable so newInstance can store an implementation with putSerializable; the
     * object passed in has to be serializable itself when the arguments are saved with the
     * fragment state.
     */
    public interface OnClickDialogNotHouseListener extends Serializable {
        void onClick();
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so state must
     * travel in the arguments, not in constructor parameters.
     */
    public DialogNotHouse() {
    }

    public static final String DialogNotHouse = "dialogNotHouse";

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.roundrect_rect_white);
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: on a 1080 x 1920 display the window becomes 918 x 1382 pixels, since 0.72 *
            // 1920 = 1382.4 is truncated by the int cast.
            dialog.getWindow().setLayout((int) (0.85 * metrics.widthPixels), (int) (0.72 * metrics.heightPixels));
        }

    }

    /**
     * Storing the listener in the arguments rather than a field keeps it available after the
     * framework re-creates the fragment, because arguments are restored with it.
     */
    public static DialogNotHouse newInstance (OnClickDialogNotHouseListener onClickDialogNotHouseListener){
        DialogNotHouse dialogNotHouse = new DialogNotHouse();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LISTENER, onClickDialogNotHouseListener);
        dialogNotHouse.setArguments(bundle);
        return dialogNotHouse;
    }
    TextView mSubmit;
    ImageView mClose;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_nothouse, null);
        mSubmit = (TextView) view.findViewById(R.id.m_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnClickDialogNotHouseListener)getArguments().getSerializable(KEY_LISTENER)).onClick();
                // Dismisses only after the listener returns, so the listener runs while the dialog
                // is still attached.
                dismiss();
            }
        });
        mClose = (ImageView) view.findViewById(R.id.m_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(view).setCancelable(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so this call is
        // what stops back presses and outside taps from closing it; only the two views above close
        // it.
        setCancelable(false);
        return builder.create();
    }



}
