/*
 * Works like the presenter-backed activity base, but without a presenter. onCreate registers with
 * MyActivityManager and runs the four setup hooks in order, and onDestroy unregisters and closes
 * the progress dialog. The class offers the comdialog hide-then-show pair over one transaction
 * field, a lazily built progress dialog, a reused toast, and keyboard hiding on touch.
 */
package app.rmap.com.property.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.utils.MyActivityManager;
import app.rmap.com.property.widget.FragmentDialogCom;

public abstract class BaseSmallActivity extends AppCompatActivity implements IBaseView {
    private Dialog pd;
    Toast toast;
    /**
     * Filled by hideComFragmentDialog and then committed by the show call after it, through
     * DialogFragment.show.
     */
    FragmentTransaction mFragTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().pushOneActivity(this);
        // The hooks run in this fixed order: content, views, data, listeners.
        initContentView();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.getInstance().popOneActivity(this);
        // Dismissing here keeps the dialog from staying attached to the destroyed activity's
        // window.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void hideComFragmentDialog() {
        // Stages removal of an existing comdialog without committing it on its own. The show
        // overloads depend on this call for a fresh transaction.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("comdialog");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    @Override
    public void showComFragmentDialog(String message) {
        showComFragmentDialog(true, message);
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message) {
        // Removing the old dialog and adding the new one go through the same commit, so the old
        // comdialog is gone when the new one appears.
        hideComFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogCom.newInstance(message, cancelable);
        dialogFragment.show(mFragTransaction, "comdialog");
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message, int flag) {
        hideComFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogCom.newInstance(message, cancelable, flag);
        dialogFragment.show(mFragTransaction, "comdialog");
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message, int flag1, int flag2, int flag3) {
        hideComFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogCom.newInstance(message, cancelable, flag1, flag2, flag3);
        dialogFragment.show(mFragTransaction, "comdialog");
    }

    public abstract void initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void showLoadingDialog(String text, boolean cancel) {

    }

    @Override
    public void dissLoadingDialog() {

    }

    // 显示等待条。
    @Override
    public void showProgress() {
        // Built and animated on first use only. Afterwards the kept instance is shown again, and
        // outside touches do not close it.
        if (pd == null) {
            LayoutInflater inflaterDl = LayoutInflater.from(this);
            // A null parent is passed because the dialog sets its own layout params below, and the
            // lint warning about that is suppressed.
            @SuppressLint("InflateParams") View layout = inflaterDl.inflate(R.layout.progress_dialog, null);
            LinearLayout linearLayoutdl = (LinearLayout) layout.findViewById(R.id.dialog_view);
            ImageView imageView = (ImageView) layout.findViewById(R.id.img);
            imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.progress_animation));
            pd = new Dialog(this, R.style.progress_dialog);
            pd.setContentView(linearLayoutdl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        } else {
            pd.show();
        }
    }

    // 隐藏等待条
    @Override
    public void hideProgress() {
        // Returns at once when showProgress was never called.
        if (pd == null) {
            return;
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideComFragmentDialog();
    }

    @Override
    public void showToast(int res) {
        showToast(getString(res));
    }

    @Override
    public void showToast(final String msg) {
        // The single cached toast has its text swapped, so quick successive messages replace one
        // another.
        if (null == toast) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void showNetError() {
        showToast("网络异常,请检查你的网络");
    }

    @Override
    public void showParseError() {
        showToast("服务器数据异常");
    }

    /**
     * Recurses through every child. Each non-EditText view's listener returns false after hiding
     * the keyboard, so normal touch handling still follows.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    return false;
                }
            });
        }

        //For a layout, recurse into every child view
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when nothing has focus, and then there is nothing to hide.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }
}
