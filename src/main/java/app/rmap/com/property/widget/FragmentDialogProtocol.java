/*
 * Shows a non-cancelable dialog with a fixed notice and OK and cancel buttons. One section of the
 * notice is coloured and opens ProtocolActivity when tapped. The caller supplies a listener
 * through newInstance, which is stored as a Parcelable in the arguments. doubleMethod reads it
 * back in onCreateDialog and forwards each button tap to it before dismissing, while onStart sizes
 * the window to three quarters of the screen width.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.login.ProtocolActivity;

public class FragmentDialogProtocol extends DialogFragment {

    public static final String FragmentDialogCom = "protocoldialog";
    TextView mDialogComBody;
    TextView mDialogComDoubleOk;
    LinearLayout mDialogComDoubleLL;
    TextView mDialogComDoubleCanel;
    /**
     * Bundle key for the listener, the only argument this fragment stores.
     */
    private static final String listenerKey = "3";
    ClickProtocolFgmtDialogListener mListener;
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
     * The listener must be non-null, because the button handlers call it with no null check.
     */
    public static FragmentDialogProtocol newInstance(ClickProtocolFgmtDialogListener listener) {
        FragmentDialogProtocol fragment = new FragmentDialogProtocol();
        Bundle args = new Bundle();
        args.putParcelable(listenerKey, listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_dialog_protocol, null);
        // doubleMethod runs here so mListener is set before any button can be tapped.
        doubleMethod(v);
        mDialogComBody = (TextView) v.findViewById(R.id.m_dialog_com_body);
        SpannableString spanString = new SpannableString("\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u300a\u7269\u4e1a\u8f6f\u4ef6\u670d\u52a1\u534f\u8bae\u548c\u9690\u79c1\u534f\u8bae\u300b\u540e\u518d\u7ee7\u7eed\u4f7f\u7528\u3002\u5982\u679c\u60a8\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\uff0c\u8868\u793a\u60a8\u5df2\u7ecf\u5145\u5206\u9605\u8bfb\u548c\u7406\u89e3\u6211\u4eec\u534f\u8bae\u7684\u5168\u90e8\u5185\u5bb9\u3002");
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme));
        // The colour span and the clickable span share the range from index 32 up to but not
        // including 47, so exactly the coloured characters react to taps; changing the text means
        // moving both index pairs together.
        spanString.setSpan(span, 32, 47, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Launches ProtocolActivity from this fragment's context; the dialog itself is not
                // dismissed.
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                getContext().startActivity(intent);
            }
        };
        spanString.setSpan(clickableSpan, 32, 47, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the coloured text
        // would not open ProtocolActivity.
        mDialogComBody.setMovementMethod(LinkMovementMethod.getInstance());
        mDialogComBody.setText(spanString);
        builder.setView(v).setCancelable(false);
        setCancelable(false);
        Dialog dialog = builder.create();
        return dialog;
    }


    /**
     * 多个按钮的Dialog设置
     */
    private void doubleMethod(View v) {
        mDialogComDoubleLL = (LinearLayout) v.findViewById(R.id.m_dialog_com_double_ll);
        mDialogComDoubleCanel = (TextView) v.findViewById(R.id.m_dialog_com_double_canel);
        mDialogComDoubleOk = (TextView) v.findViewById(R.id.m_dialog_com_double_ok);
        mDialogComDoubleLL.setVisibility(View.VISIBLE);
        mListener = getArguments().getParcelable(listenerKey);
        mDialogComDoubleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickOk();
                dismiss();
            }
        });
        mDialogComDoubleCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickCancel();
                dismiss();
            }
        });
    }

    /**
     * Extends Parcelable so an implementation can be put into the argument Bundle with
     * putParcelable.
     */
    public interface ClickProtocolFgmtDialogListener extends Parcelable {
        void onClickCancel();

        void onClickOk();
    }

}
