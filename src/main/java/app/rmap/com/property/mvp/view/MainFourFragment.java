/*
 * A personal-center fragment that shows the user's avatar, name, signature, unread-count badge and
 * cache size, and routes taps on its entries to other screens. onStart refreshes the view from the
 * session. When a user is logged in it asks the presenter to load data, and showData turns the
 * returned counters into the badge. Taps go to the login screen when logged out. When logged in,
 * most entries check the house status and then open a screen or a confirmation dialog. The dialog
 * returns an action code to onClickComFgmtDialogFragment, which performs logout or cache clearing.
 * Logout queues an alias reset on mHandler, and mAliasCallback re-queues it after 60 seconds on a
 * timeout.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.MainFourFragmentContract;
import app.rmap.com.property.mvp.fee.FeeHouseDetailHistoryListActivity;
import app.rmap.com.property.mvp.forum.ForumCommentListActivity;
import app.rmap.com.property.mvp.forum.ForumPostDraftListActivity;
import app.rmap.com.property.mvp.forum.ForumPostListActivity;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.model.bean.MainFourFragmentModelBean;
import app.rmap.com.property.mvp.phs.PhsActivity;
import app.rmap.com.property.mvp.presenter.MainFourFragmentPresenter;
import app.rmap.com.property.mvp.shop.OrderListActivity;
import app.rmap.com.property.mvp.user.UserInfoActivity;
import app.rmap.com.property.mvp.user.UserInfoDetailActivity;
import app.rmap.com.property.utils.FileManager;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import app.rmap.com.property.widget.NumberView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Set;

/**
 * Use the {@link MainFourFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MainFourFragment extends BaseFragment<MainFourFragmentContract.View, MainFourFragmentPresenter> implements MainFourFragmentContract.View, View.OnClickListener {
    public static final String TAG = "MainFourFragment";
    /**
     * ButterKnife fills the bound view fields in onCreateView, so none of them can be used before
     * that call.
     */
    @BindView(R.id.mprocenter_iv_icon)
    ImageView mProcenterIvIcon;
    @BindView(R.id.mprocenter_tv_name)
    TextView mProcenterTvName;
    @BindView(R.id.mprocenter_ll_tools)
    LinearLayout mProcenterLlTools;
    @BindView(R.id.mprocenter_ll_evaluate)
    LinearLayout mProcenterLlEvaluate;
    @BindView(R.id.mprocenter_ll_about)
    LinearLayout mProcenterLlAbout;
    @BindView(R.id.mprocenter_tv_exit)
    TextView mProcenterTvExit;
    @BindView(R.id.mprocenter_ll_usinghelp)
    LinearLayout mProcenterLlUsingHelp;
    @BindView(R.id.mprocenter_ll_paybill)
    LinearLayout mProcenterLlPaybill;
    @BindView(R.id.mprocenter_ll_serve)
    LinearLayout mProcenterLlServe;
    @BindView(R.id.mprocenter_ll_open)
    LinearLayout mProcenterLlOpen;
    @BindView(R.id.mprocenter_ll_post)
    LinearLayout mProcenterLlPost;
    @BindView(R.id.mprocenter_ll_draft)
    LinearLayout mProcenterLlDraft;
    @BindView(R.id.mprocenter_ll_talks)
    LinearLayout mProcenterLlTakes;
    @BindView(R.id.mprocenter_ll_shopping)
    LinearLayout mProcenterLlShopping;
    @BindView(R.id.m_message)
    RelativeLayout mMessage;
    /**
     * Badge dot shown only while the summed unread count is above zero.
     */
    @BindView(R.id.m_msg_hint)
    View mmessageHint;
    @BindView(R.id.m_msg_num)
    NumberView mMsgNum;
    /**
     * Shows the string returned by FileManager.getTotalCacheSize, refreshed in onStart and after
     * clearing.
     */
    @BindView(R.id.m_cache_size)
    TextView mCache;
    @BindView(R.id.m_des_text)
    TextView mDesText;
    @BindView(R.id.m_des_image)
    ImageView mDesImage;
    /**
     * Message code for setting the push alias, used for the logout reset and for the delayed
     * retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Action code that the cache-clear dialog returns. Logout uses the literal 1, so the two codes
     * must stay distinct.
     */
    public static final int ACTION_CLEAR = 118;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards only while this is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public MainFourFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Storing the parameters in the arguments Bundle keeps them when the framework recreates the
     * fragment through the empty constructor.
     */
    public static MainFourFragment newInstance(String param1, String param2) {
        MainFourFragment fragment = new MainFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_main_four, container, false);
        // Binding must happen before any listener or text is set on the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats both null and "" as empty, and either case falls back to the
        // default signature text.
        mDesText.setText(TextUtils.isEmpty(SessionHelper.getInstance().getIdiograph()) ? getString(R.string.userinfo_des_default)
                : SessionHelper.getInstance().getIdiograph());
    }

    @Override
    public void initListener() {
        // Every bound entry shares the single onClick, which decides by view id.
        mProcenterIvIcon.setOnClickListener(this);
        mProcenterTvName.setOnClickListener(this);
        mProcenterLlTools.setOnClickListener(this);
        mProcenterLlEvaluate.setOnClickListener(this);
        mProcenterLlAbout.setOnClickListener(this);
        mProcenterTvExit.setOnClickListener(this);
        mProcenterLlUsingHelp.setOnClickListener(this);
        mProcenterLlPaybill.setOnClickListener(this);
        mProcenterLlServe.setOnClickListener(this);
        mProcenterLlOpen.setOnClickListener(this);
        mProcenterLlPost.setOnClickListener(this);
        mProcenterLlDraft.setOnClickListener(this);
        mProcenterLlTakes.setOnClickListener(this);
        mProcenterLlShopping.setOnClickListener(this);
        mDesText.setOnClickListener(this);
        mDesImage.setOnClickListener(this);
        mMessage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The signature text is refreshed for any request and result code. The only request
        // started here is code 100 from the signature tap.
        mDesText.setText(TextUtils.isEmpty(SessionHelper.getInstance().getIdiograph()) ? getString(R.string.userinfo_des_default)
                : SessionHelper.getInstance().getIdiograph());
    }

    @Override
    public MainFourFragmentPresenter createPresenter() {
        return new MainFourFragmentPresenter();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A logged-in user's counts are requested on every start. A logged-out state resets the
        // avatar, name and badge to placeholders.
        if (SessionHelper.getInstance().isLogin()) {
            mPresenter.loadData();
            // The avatar is loaded only when the stored icon URL is non-empty. Otherwise the
            // current image stays.
            if (!SessionHelper.getInstance().getEmpIcon().isEmpty()) {
                Glide.with(this).asBitmap().load(SessionHelper.getInstance().getEmpIcon()).apply(ImageUtil.getOptions()).into(new BitmapImageViewTarget(mProcenterIvIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setResource is overridden to wrap the decoded bitmap in a circular,
                        // anti-aliased drawable instead of showing it square.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        circularBitmapDrawable.getPaint().setAntiAlias(true);
                        mProcenterIvIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
            mProcenterTvName.setText(SessionHelper.getInstance().getEmpName());
            mProcenterTvExit.setVisibility(View.VISIBLE);
        } else {
            mmessageHint.setVisibility(View.GONE);
            mProcenterIvIcon.setImageResource(R.drawable.icon_header);
            mProcenterTvName.setText(getString(R.string.percenter_name));
            // INVISIBLE hides the exit entry but keeps its layout space.
            mProcenterTvExit.setVisibility(View.INVISIBLE);
        }
        try {
            // Errors from computing the cache size are only printed, so the previous text stays
            // shown.
            mCache.setText(FileManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Passing null drops every pending message, including a 60-second alias retry, so nothing
        // reaches JPush after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        // When nobody is logged in, every tap opens the login screen whatever view was pressed.
        Intent intent = new Intent();
        if (SessionHelper.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.mprocenter_iv_icon:
                case R.id.mprocenter_tv_name:
                    intent.setClass(getContext(), UserInfoActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.mprocenter_ll_evaluate:
                    // The clear-cache confirmation comes back as ACTION_CLEAR.
                    showComFragmentDialog(false, getString(R.string.percenter_clear), MainFourFragment.ACTION_CLEAR);
                    break;
                case R.id.m_message:
                    // House-gated entries share one check: a house still under verification shows
                    // the update dialog, no house shows the not-house dialog, and only otherwise
                    // does the screen open.
                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        intent.setClass(getContext(), AleartManageActivity.class);
                        Bundle bundle = new Bundle();
                        // `data` is the last bean from showData and stays null until that has run
                        // at least once.
                        bundle.putSerializable("data", data);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }

                    break;
                case R.id.mprocenter_ll_about:
                    intent.setClass(getContext(), AboutOurActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.m_des_text:
                case R.id.m_des_image:
                    Intent intent1 = new Intent();
                    intent1.setClass(getContext(), UserInfoDetailActivity.class);
                    // Request code 100 brings the result back to onActivityResult, which refreshes
                    // the signature.
                    startActivityForResult(intent1, 100);
                    break;
                case R.id.mprocenter_tv_exit:
                    // Action 1 is the logout confirmation, handled in
                    // onClickComFgmtDialogFragment.
                    showComFragmentDialog(false, getString(R.string.percenter_exitask), 1);

                    break;
                case R.id.mprocenter_ll_usinghelp:
                    intent.setClass(getContext(), UserHelpActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.mprocenter_ll_paybill:

                    // Same house gate as the message entry. Only a verified house opens the fee
                    // history for the session's house id.
                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        FeeHouseDetailHistoryListActivity.show(getContext(), SessionHelper.getInstance().getHouseId());
                    }
                    break;
                case R.id.mprocenter_ll_open:
                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        intent.setClass(getContext(), OpenHistoryActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.mprocenter_ll_serve:

                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        intent.setClass(getContext(), ServeActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.mprocenter_ll_post:

                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        ForumPostListActivity.show(getContext(), "6");
                    }
                    break;
                case R.id.mprocenter_ll_draft:
                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        ForumPostDraftListActivity.show(getContext());
                    }
                    break;
                case R.id.mprocenter_ll_talks:

                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        ForumCommentListActivity.show(getContext());
                    }
                    break;
                case R.id.mprocenter_ll_shopping:

                    if (SessionHelper.getInstance().isVerifyHouse()) {
                        ((MainActivity) getActivity()).showUpdateHouseDialog();
                    } else if (!SessionHelper.getInstance().isHaveHouse()) {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    } else {
                        OrderListActivity.show(getContext());
                    }
                    break;
                case R.id.mprocenter_ll_tools:

                    // The tools entry needs a login but skips the house check.
                    intent.setClass(getContext(), PhsActivity.class);
                    getActivity().startActivity(intent);
                    break;
            }
        } else {
            intent.setClass(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Receives the action code that was passed when a confirmation dialog was shown. Codes other
     * than 1 and ACTION_CLEAR are ignored.
     */
    public void onClickComFgmtDialogFragment(int action) {
        switch (action) {
            case 1:
                mMsgNum.setText(0);
                mmessageHint.setVisibility(View.GONE);
                // The UI is reset and the session cleared before the alias message is sent, so the
                // view matches the logged-out state that onStart would build.
                SessionHelper.getInstance().clear();
                mProcenterIvIcon.setImageResource(R.drawable.icon_header);
                mProcenterTvName.setText(getString(R.string.percenter_name));
                mProcenterTvExit.setVisibility(View.INVISIBLE);
                SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setBoolean("1", false);//登录后要给极光推送注册
                // The alias sent is the four-character string "null", not a null reference.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "null"));
                showComFragmentDialog(getString(R.string.percenter_exitok));
                break;
            case ACTION_CLEAR:
                Log.d("====", "隐藏前");
                // The dialog is hidden before clearing so that it is gone while the cache is
                // deleted and re-measured.
                hideComFragmentDialog();
                Log.d("====", "隐藏后");
                FileManager.clearAllCache(getContext());
                try {
                    mCache.setText(FileManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Code 0 only logs success. Code 6002 re-queues the same alias after 1000 * 60 = 60000 ms,
     * with no limit on retries. Every other code is only logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("MainFourFragment", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("MainFourFragment", logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("MainFourFragment", logs);
            }
        }

    };
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that builds the
     * fragment, so alias calls run on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("MainFourFragment", "Set alias in handler.");
                    // A message that arrives after the fragment has left its activity is dropped,
                    // because the alias call needs the application context.
                    if (getActivity() == null) {
                        break;
                    }
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getActivity().getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;

                default:
                    Log.i("MainFourFragment", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Holds the latest counters so the message entry can pass them to the next screen.
     */
    MainFourFragmentModelBean data;

    @Override
    public void showData(MainFourFragmentModelBean data) {
        this.data = data;

        // Fourteen counters are summed. Every one but the fee count goes straight into
        // Integer.parseInt, so an empty or non-numeric value throws NumberFormatException. An
        // empty fee count counts as "0". Example: complain "2", repair "1", fee "" and the rest
        // "0" give a total of 3, which shows the badge.
        int total = Integer.parseInt(data.getComplainNum()) + Integer.parseInt(data.getHelpNum()) +
                Integer.parseInt(data.getHouseNum()) + Integer.parseInt(data.getProxyCarNum()) +
                Integer.parseInt(data.getProxyCarApplyNum()) + Integer.parseInt(data.getProxyHouseNum()) +
                Integer.parseInt(data.getProxyHouseApplyNum()) + Integer.parseInt(data.getProxyShopNum()) +
                Integer.parseInt(data.getProxyShopApplyNum()) + Integer.parseInt(data.getRepairNum()) +
                Integer.parseInt(data.getUserNum()) + Integer.parseInt(data.getSpaceNum()) +
                Integer.parseInt(data.getDecNum()) + Integer.parseInt(TextUtils.isEmpty(data.getFeeNum()) ? "0" : data.getFeeNum());

        mMsgNum.setText(total);
        if (total > 0) {
            mmessageHint.setVisibility(View.VISIBLE);
        } else {
            mmessageHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPresenter() {

    }

    /**
     * Host callback type, reached only through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
