package app.rmap.com.property.base;

/**
 * View methods every screen offers to its presenter: progress spinner, message dialog, toasts and
 * the network/parse error hints. BaseActivity, BaseSmallActivity and BaseFragment implement it.
 */
public interface IBaseView {

    void showProgress();

    void hideProgress();

    void showLoadingDialog(String text, boolean cancelable);

    void dissLoadingDialog();

    void hideComFragmentDialog();

    void showComFragmentDialog(String message);

    void showComFragmentDialog(boolean cancelable, String message);

    void showComFragmentDialog(boolean cancelable, String message, int flag);

    void showComFragmentDialog(boolean cancelable, String message, int flag1, int flag2, int flag3);

    void showToast(int res);

    void showToast(String msg);

    void showNetError();

    void showParseError();
}
