/*
 * Gives screens a shared lifecycle. onCreate registers the activity with MyActivityManager, runs
 * the subclass setup hooks, then creates, attaches and starts a presenter. onDestroy undoes the
 * registration, closes the progress dialog and detaches the presenter. Tagged dialog fragments are
 * shown through hide-then-show pairs that share one transaction field, so the old dialog's removal
 * and the new dialog's addition commit together. The class also keeps a lazily built progress
 * dialog, one reused toast, and a recursive helper that hides the soft keyboard when non-text
 * views are touched.
 */
package app.rmap.com.property.base;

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
import app.rmap.com.property.widget.DialogNotHouse;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.FragmentDialogMultiEdit;
import app.rmap.com.property.widget.FragmentDialogRQCode;
import app.rmap.com.property.widget.FragmentDialogRadio;

import java.util.ArrayList;

/**
 * V is the view contract the presenter expects, and the activity passes itself as V, so a subclass
 * must implement it.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements IBaseView {
    protected T mPresenter;
    private Dialog pd;
    Toast toast;

    /**
     * Holds the transaction begun by the latest hide call, which the show call after it consumes;
     * each show relies on that hide having refreshed it.
     */
    FragmentTransaction mFragTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().pushOneActivity(this);
        initContentView();
        initView();
        initData();
        initListener();
        // The presenter is created only after every init hook, so those hooks see mPresenter as
        // null, and startPresenter runs even when createPresenter returns null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // This cast is unchecked and holds only if the subclass really implements V.
            mPresenter.attachView((V) this);
        }
        startPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.getInstance().popOneActivity(this);
        // Dismissing here keeps a showing dialog from outliving the destroyed activity's window.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void hideComFragmentDialog() {
        // Only stages the removal. The transaction is committed when a show method passes it to
        // DialogFragment.show, which adds the new dialog in the same commit.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("comdialog");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    @Override
    public void showComFragmentDialog(String message) {
        // Defaults to a cancelable dialog.
        showComFragmentDialog(true, message);
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message) {
        // Must run first, because it begins the fresh transaction that show below commits,
        // replacing any dialog already tagged comdialog.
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

    public abstract T createPresenter();

    public abstract void startPresenter();

    public abstract void initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * This is empty; the working spinner is showProgress.
     */
    @Override
    public void showLoadingDialog(String text, boolean cancel) {

    }

    @Override
    public void dissLoadingDialog() {

    }

    /**
     * Uses the same staging pattern as the comdialog pair, under the tag dialogMultiEdit.
     */
    public void hideMultiEditFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogMultiEdit");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    public void showMultiEditFragmentDialog(ArrayList<String> singledataList, int checkedItem, String title, boolean showCheckBox, String textCheckBox, String textEdit, ArrayList<Integer> editTextNumOrTextType1, ArrayList<Integer> editTextNumOrTextType2) {
        hideMultiEditFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogMultiEdit.newInstance(singledataList, checkedItem, title, showCheckBox, textCheckBox, textEdit, editTextNumOrTextType1, editTextNumOrTextType2);
        dialogFragment.show(mFragTransaction, "dialogMultiEdit");
    }


    public void hideRadioFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("radiodialog");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    public void showRadioFragmentDialog(ArrayList<String> singledataList, int checkedItem, ArrayList<String> type, String title, boolean showCheckBox, String textCheckBox, String textEditHint) {
        hideRadioFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogRadio.newInstance(singledataList, checkedItem, type, title, showCheckBox, textCheckBox, textEditHint);
        dialogFragment.show(mFragTransaction, "radiodialog");
    }


    public void hideNotHouseDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogNotHouse");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    public void showNotHouseDialog(DialogNotHouse.OnClickDialogNotHouseListener listener) {
        hideNotHouseDialog();
        DialogFragment dialogFragment = DialogNotHouse.newInstance(listener);
        dialogFragment.show(mFragTransaction, "dialogNotHouse");
    }


    /**
     * The hide call comes first here as well, since show needs the transaction it opens.
     */
    public void showRQCodeFragmentDialog(String title, String subtitle1, String subtitle2, String qrcodeUrl) {
        hideRQCodeFragmentDialog();
        FragmentDialogRQCode fragmentRQCode = FragmentDialogRQCode.newInstance(title, subtitle1, subtitle2, qrcodeUrl);
        fragmentRQCode.show(mFragTransaction, "FragmentDialogRQCode");
    }

    public void hideRQCodeFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentDialogRQCode");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    // 显示等待条。
    @Override
    public void showProgress() {
        // The dialog is built and its spinning animation started only on first use. Later calls
        // show the same kept instance, and touches outside it do not dismiss it.
        if (pd == null) {
            LayoutInflater inflaterDl = LayoutInflater.from(this);
            View layout = inflaterDl.inflate(R.layout.progress_dialog, null);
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
        // Before any showProgress there is no dialog, so it returns at once.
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
        // One Toast is created and reused, so a new message replaces the current text instead of
        // stacking another toast.
        if (null == toast) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void showNetError() {
        // Shows a fixed network-error text through the shared toast.
        showToast("网络异常,请检查你的网络");
    }

    @Override
    public void showParseError() {
        showToast("服务器数据异常");
    }

    /**
     * Walks the view tree depth-first and gives every view except an EditText a keyboard-hiding
     * touch listener, replacing any touch listener it already had. The listener returns false,
     * which leaves the touch to the view's normal handling, so clicks still work.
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
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

}
