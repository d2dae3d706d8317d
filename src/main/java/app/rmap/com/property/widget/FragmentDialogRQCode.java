/*
 * Presents a full-width dialog pinned to the bottom of the screen, showing an avatar, a name, an
 * address and a QR code built from a string, plus three action buttons. newInstance packs the four
 * strings into the arguments. onCreateDialog binds them to views, loads the avatar with Glide,
 * generates the QR code, and wires each button to the host activity with an action code. onStart
 * sets the window's width and position each time the fragment starts.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.utils.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class FragmentDialogRQCode extends DialogFragment {

    public static final String FragmentDialogRQCode = "FragmentDialogRQCode";

    ImageView mDialogIcon;
    TextView mDialogName;
    TextView mDialogAddress;
    ImageView mDialogQrcode;
    ImageView mDialogSave;
    ImageView mDialogWX;
    ImageView mDialogQQ;
    LinearLayout mDialogLL;

    private static final String iconKey = "1";
    private static final String nameKey = "2";
    private static final String addressKey = "3";
    private static final String rqcodeKey = "4";

    /**
     * Action codes sent to onClickRQCodeFgmtDialog: ACTION_LOCAL for mDialogSave, ACTION_QQ for
     * mDialogQQ and ACTION_WX for mDialogWX.
     */
    public static final int ACTION_LOCAL = 1;
    public static final int ACTION_QQ = 2;
    public static final int ACTION_WX = 3;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full screen width, height wrapping the content, anchored with Gravity.BOTTOM.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * icon may be null or empty, in which case no image is loaded; rqcode is the text encoded into
     * the QR image.
     */
    public static FragmentDialogRQCode newInstance(String icon, String name, String address, String rqcode) {
        FragmentDialogRQCode fragment = new FragmentDialogRQCode();
        Bundle args = new Bundle();
        args.putString(iconKey, icon);
        args.putString(nameKey, name);
        args.putString(addressKey, address);
        args.putString(rqcodeKey, rqcode);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_dialog_rqcode, null);
        mDialogIcon = (ImageView) v.findViewById(R.id.m_dialog_icon);
        mDialogName = (TextView) v.findViewById(R.id.m_dialog_name);
        mDialogAddress = (TextView) v.findViewById(R.id.m_dialog_address);
        mDialogQrcode = (ImageView) v.findViewById(R.id.m_dialog_qrcode);
        mDialogSave = (ImageView) v.findViewById(R.id.m_dialog_save);
        mDialogWX = (ImageView) v.findViewById(R.id.m_dialog_wx);
        mDialogQQ = (ImageView) v.findViewById(R.id.m_dialog_qq);
        mDialogLL = (LinearLayout) v.findViewById(R.id.m_dialog_ll);

        mDialogName.setText(getArguments().getString(nameKey));
        mDialogAddress.setText(getArguments().getString(addressKey));
        // With an icon URL the QR code is built only inside the Glide callback, after the avatar
        // bitmap arrives, so it can use that bitmap; until then the QR view stays as the layout
        // has it.
        if (!TextUtils.isEmpty(getArguments().getString(iconKey))) {
            Glide.with(this).asBitmap()
                    .load(getArguments().getString(iconKey))
                    .apply(ImageUtil.getOptions())
                    .into(new BitmapImageViewTarget(mDialogIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setCircular(true) crops the bitmap to a circle, and anti-aliasing
                            // smooths its edge.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circularBitmapDrawable.getPaint().setAntiAlias(true);
                            mDialogIcon.setImageDrawable(circularBitmapDrawable);

                            // A 400 by 400 pixel code with the loaded avatar passed as the last
                            // (logo) argument; the else branch passes null for a code without one.
                            Bitmap mBitmap = CodeUtils.createImage(getArguments().getString(rqcodeKey), 400, 400, resource);
                            mDialogQrcode.setImageBitmap(mBitmap);
                        }
                    });
        } else {
            Bitmap mBitmap = CodeUtils.createImage(getArguments().getString(rqcodeKey), 400, 400, null);
            mDialogQrcode.setImageBitmap(mBitmap);
        }


        mDialogSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives mDialogLL, the m_dialog_ll layout, rather than the tapped
                // button. dismiss sits inside the check, so if the activity lacks the interface
                // the tap leaves the dialog open.
                if (getActivity() instanceof ClickRQCodeFgmtDialogListener) {
                    ((ClickRQCodeFgmtDialogListener) getActivity()).onClickRQCodeFgmtDialog(mDialogLL, ACTION_LOCAL);
                    dismiss();
                }
            }
        });

        mDialogWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ClickRQCodeFgmtDialogListener) {
                    ((ClickRQCodeFgmtDialogListener) getActivity()).onClickRQCodeFgmtDialog(mDialogLL, ACTION_WX);
                    dismiss();
                }
            }
        });
        mDialogQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ClickRQCodeFgmtDialogListener) {
                    ((ClickRQCodeFgmtDialogListener) getActivity()).onClickRQCodeFgmtDialog(mDialogLL, ACTION_QQ);
                    dismiss();
                }
            }
        });

        // Cancel is disabled on the builder, and touches outside the window do not close the
        // dialog.
        builder.setView(v).setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Implemented by the host activity; one callback serves all three buttons, told apart by its
     * action argument.
     */
    public interface ClickRQCodeFgmtDialogListener {
        void onClickRQCodeFgmtDialog(View v, int action);
    }
}
