/*
 * Shows an update prompt with a title, a list of change lines and two buttons, and tells the
 * hosting activity which button was pressed along with an action code. newInstance turns the
 * fields of an UpdateBean into fragment arguments, parsing the update type and version code from
 * strings. onCreateDialog builds the content rows, hides the left button for a forced update and
 * wires both buttons. onStart sizes the window and blocks closing on an outside touch, while the
 * key listener swallows Back, so for the user the buttons are the way to close it.
 */
package app.rmap.com.property.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.bean.UpdateBean;
import app.rmap.com.property.utils.UpdateUtils;

public class FragmentDialogUpdate
        extends DialogFragment {

    public static final String FragmentDialogUpdate = "updatedialog";//避免冲突
    private static final String updateTypeKey = "1";
    private static final String titleKey = "2";//显示标题
    private static final String contentKey = "3";//显示内容 逗号分割
    private static final String versionCodeKey = "4";
    private static final String versionNameKey = "5";
    private static final String actionKey = "6";

    TextView mDoubleButton1;//左边灰色  有更新
    TextView mDoubleButton2;//右边绿色
    TextView mTitle;
    LinearLayout mContentParent;//内容父布局

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//让圆角生效
        if (mDialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            mDialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT);//宽，高
        }
        // Together with the Back handling in onCreateDialog, this keeps the prompt open until a
        // button is pressed.
        mDialog.setCanceledOnTouchOutside(false);
    }

    public static FragmentDialogUpdate newInstance(UpdateBean bean, int action) {
        FragmentDialogUpdate f = new FragmentDialogUpdate();
        Bundle args = new Bundle();
        // Integer.parseInt and Long.parseLong throw NumberFormatException when the bean's type or
        // version code is null or not a plain number, so a malformed bean fails here before any
        // dialog exists.
        args.putInt(updateTypeKey, Integer.parseInt(bean.getUpdateTypoe()));
        args.putString(titleKey, bean.getTitle());
        args.putString(contentKey, bean.getContent());
        args.putLong(versionCodeKey, Long.parseLong(bean.getVersionCode()));
        args.putString(versionNameKey, bean.getVersionName());
        args.putInt(actionKey, action);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取LayoutInflater对象
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // 由layout文件创建一个View对象
        View layout = inflater.inflate(R.layout.fragment_dialog_update, null);

        mTitle = (TextView) layout.findViewById(R.id.m_dialog_title);
        mDoubleButton1 = (TextView) layout.findViewById(R.id.m_dialog_update_double_button1);
        mDoubleButton2 = (TextView) layout.findViewById(R.id.m_dialog_update_double_button2);
        mContentParent = (LinearLayout) layout.findViewById(R.id.m_dialog_update_content_ll);

        int updateType = getArguments().getInt(updateTypeKey);
        String title = getArguments().getString(titleKey);
        String content = getArguments().getString(contentKey);
        Long versionCode = getArguments().getLong(versionCodeKey);
        String version_name = getArguments().getString(versionNameKey);
        int action = getArguments().getInt(actionKey);
        // A null or empty title shows as blank text rather than hiding the view.
        mTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        if (!TextUtils.isEmpty(content)) {
            // Each comma-separated piece becomes its own row, so "Fix login,Faster sync" gives two
            // rows. String.split drops trailing empty pieces but keeps inner ones, so "a,,b" shows
            // an empty middle row.
            String[] contents = content.split(",");
            for (String str : contents) {
                TextView item_text = (TextView) inflater.inflate(R.layout.fragment_dialog_update_item, mContentParent, false);
                item_text.setText(str);
                mContentParent.addView(item_text);
            }
        }

        // A common update keeps the left button visible, while a forced update makes it INVISIBLE,
        // which still reserves its space in the row. Any other type value leaves the visibility
        // the layout gives it.
        if (updateType == UpdateUtils.UPDATE_TYPE_COM) {
            mDoubleButton1.setVisibility(View.VISIBLE);
        } else if (updateType == UpdateUtils.UPDATE_TYPE_FORCED) {
            mDoubleButton1.setVisibility(View.INVISIBLE);
        }
        // Left button: reports through the first callback, then dismisses.
        mDoubleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnClickUpdateDialogListener) {
                    OnClickUpdateDialogListener mListener = (OnClickUpdateDialogListener) getActivity();
                    mListener.onCliclEditDialogButton1(getArguments().getInt(actionKey));
                }
                dismiss();
            }
        });
        // Right button: same flow through the second callback; this code never hides it, whatever
        // the update type.
        mDoubleButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnClickUpdateDialogListener) {
                    OnClickUpdateDialogListener mListener = (OnClickUpdateDialogListener) getActivity();
                    mListener.onCliclEditDialogButton2(getArguments().getInt(actionKey));
                }
                dismiss();
            }
        });

        // setCancelable(true) is paired with a key listener that consumes Back: returning true for
        // KEYCODE_BACK handles both its down and up events, so Back never cancels the dialog.
        // Other keys return false and get their normal handling.
        builder.setView(layout).setCancelable(true).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 是否触发按键为back键
                    return true;
                } else { // 如果不是back键正常响应
                    return false;
                }
            }
        });
        return builder.create();
    }

    /**
     * Both callbacks receive only the action code from newInstance, passed in as position.
     */
    public interface OnClickUpdateDialogListener {
        void onCliclEditDialogButton1(int position);

        void onCliclEditDialogButton2(int position);
    }
}
