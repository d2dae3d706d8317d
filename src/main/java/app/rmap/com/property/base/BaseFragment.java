/*
 * A base for presenter-backed fragments that delays startPresenter until the views are ready and
 * the fragment is visible, then runs it only once. onActivityCreated runs the setup hooks and
 * attaches the presenter, and setUserVisibleHint tracks visibility. Both call lazyLoad, which
 * checks three flags. Progress, toast and common dialogs are handed to the host activity or its
 * fragment manager.
 */
package app.rmap.com.property.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import app.rmap.com.property.utils.Log;
import app.rmap.com.property.widget.FragmentDialogCom;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements IBaseView {
    protected T mPresenter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ProgressDialog pd;
    private OnFragmentInteractionListener mListener;
    /**
     * Cleared after the first startPresenter, so later visibility changes do not reload.
     */
    private boolean isFirst = true;
    //Fragment的View加载完毕的标记
    private boolean isPrepared;
    //Fragment对用户可见的标记
    protected boolean isVisible;

    public BaseFragment() {
        // Required empty public constructor
    }

    FragmentTransaction mFragTransaction;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both stay null when the fragment was created without arguments or without these
            // keys.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Set after initView but before the presenter exists; lazyLoad is not reached until the
        // presenter is attached below.
        isPrepared = true;
        initData();
        initListener();
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        // If setUserVisibleHint(true) arrived earlier, lazyLoad saw isPrepared false and did
        // nothing, so this call is the one that starts the presenter. If the fragment is never
        // marked visible, startPresenter never runs.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            // Subclasses can override onInvisible to react when the fragment is hidden. isFirst is
            // not reset, so becoming visible again does not restart the presenter.
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
        if (isPrepared && isVisible && isFirst) {
            startPresenter();
            isFirst = false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        mPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void showProgress() {
        // Only the two base activity types can show the spinner; with any other host, this does
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        } else if (getActivity() instanceof BaseSmallActivity) {
            ((BaseSmallActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void showLoadingDialog(String text, boolean cancelable) {

    }

    @Override
    public void dissLoadingDialog() {

    }

    @Override
    public void hideComFragmentDialog() {
        // Uses the activity's fragment manager, so the fragment shares the comdialog tag with its
        // host. A dialog shown here replaces one the activity showed, and the reverse.
        mFragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("comdialog");
        if (fragment != null) {
            Log.d("====", "父删除");
            Log.d("====", "Tag1：" + fragment.getTag());
            mFragTransaction.remove(fragment);
        }
    }

    @Override
    public void showComFragmentDialog(String message) {
        showComFragmentDialog(true, message);
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message) {
        hideComFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogCom.newInstance(message, cancelable);
        Log.d("====", "Tag2：comdialog");
        dialogFragment.show(mFragTransaction, "comdialog");
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message, int flag) {
        hideComFragmentDialog();
        Log.d("====", "Tag3：comdialog");
        DialogFragment dialogFragment = FragmentDialogCom.newInstance(message, cancelable, flag);
        dialogFragment.show(mFragTransaction, "comdialog");
    }

    @Override
    public void showComFragmentDialog(boolean cancelable, String message, int flag1, int flag2, int flag3) {
        hideComFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogCom.newInstance(message, cancelable, flag1, flag2, flag3);
        dialogFragment.show(mFragTransaction, "comdialog");
    }

    // 隐藏等待条
    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }

    /**
     * Toasts are delegated by casting the host to BaseActivity, so the fragment must live in one.
     */
    @Override
    public void showToast(int res) {
        ((BaseActivity) getActivity()).showToast(res);
    }

    @Override
    public void showToast(final String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    public abstract T createPresenter();

    public abstract void startPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is set, and onDetach sets it back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void showNetError() {
        showToast("网络异常,请检查你的网络");
    }

    @Override
    public void showParseError() {
        showToast("服务器数据异常");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
