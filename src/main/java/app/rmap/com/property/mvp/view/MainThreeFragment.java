/*
 * Shows a forum post list under an auto-turning banner header, with pull-to-refresh, load-more,
 * and two bottom sheets: one for sharing a post and one for reporting it. ButterKnife binds the
 * views in onCreateView. initView, initData and initListener then wrap the sheets, build the
 * adapter with the banner header, and wire the clicks, so they depend on that binding. The
 * presenter pushes results back through showBannerTopData, showData, refreshData and loadMoreData,
 * and ends the spinners through the finish methods. A tap on a row's button stores that post in
 * data, which share() and the report action read later.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.holder.LocalUrlImageHolderView;
import app.rmap.com.property.mvp.contract.MainThreeFragmentContract;
import app.rmap.com.property.mvp.forum.ForumPostDetailActivity;
import app.rmap.com.property.mvp.forum.ForumPostListAdapter;
import app.rmap.com.property.mvp.forum.ForumReportApplyActivity;
import app.rmap.com.property.mvp.forum.data.ForumDelPostBean;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.household.HouseholdActivity;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.presenter.MainThreeFragmentPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class MainThreeFragment extends BaseFragment<MainThreeFragmentContract.View, MainThreeFragmentPresenter> implements
        MainThreeFragmentContract.View, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private static final String TAG = "MainOneFragment";
    private View view;
    /**
     * Not bound by ButterKnife; it is looked up in the header view that initData inflates, so
     * onResume and onPause need initData to have run first.
     */
    ConvenientBanner mConvenientTopBanner;// 轮播图
    RecyclerView mRecyclerView;
    LinearLayoutManager linearLayoutManager;
    ForumPostListAdapter adapter;
    RefreshLayout mRefreshLayout;

    /**
     * Created in initView from the two sheet layouts; share and report visibility is switched only
     * through these, by toggling between expanded and collapsed.
     */
    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetBehavior bottomSheetBehaviorList;

    private OnFragmentInteractionListener mListener;
    LinearLayout llBottomSheet;
    ImageView mWxSheet, mFriendsSheet, mQQSheet, mQQspaceSheet;
    TextView mCancelSheet;
    LinearLayout llBottomSheetList;
    TextView mItem1List, mCancelSheetList;

    public MainThreeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment was built through newInstance, which stores
        // both strings under these keys.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_main_three, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The session flag asks for one reload; clearing it before loading means later starts skip
        // the reload until something sets the flag again.
        if (SessionHelper.getInstance().isThreeRefresh()) {
            SessionHelper.getInstance().setIsThreeRefresh(false);
            mPresenter.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (!mConvenientTopBanner.isTurning() & bannerTopSize > 1) {
            mConvenientTopBanner.startTurning(2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭轮播
        if (mConvenientTopBanner.isTurning()) {
            mConvenientTopBanner.stopTurning();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void initView() {
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        bottomSheetBehaviorList = BottomSheetBehavior.from(llBottomSheetList);
    }

    @Override
    public void initData() {
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the posts, so the banner scrolls with the list.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_three_header, null);
        mConvenientTopBanner = (ConvenientBanner) headerView.findViewById(R.id.convenientTopBanner);

        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ForumPostListAdapter(getContext());
        //设置头部
        adapter.setHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        //设置分割线
        mRecyclerView.addItemDecoration(new MyRecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dp2px(12f),
                ContextCompat.getColor(getContext(), R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);

        mCancelSheetList.setOnClickListener(this);
        mItem1List.setOnClickListener(this);
        // The single entry of the list sheet is labelled as a report action; its click opens the
        // report screen for the stored post.
        mItem1List.setText("举报此贴");
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Opens the detail screen for the tapped post by its primary key; the item object
                // is expected to be a ForumPostListModelBean.
                ForumPostDetailActivity.show(getActivity(), ((ForumPostListModelBean) o).getPrimaryKey());
            }
        });
        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object o, int type) {
                // Remembered before the switch so the sheet action chosen afterwards (share or
                // report) works on this row's post. Types other than 1 and 2 only store the post.
                data = (ForumPostListModelBean) o;
                switch (type) {
                    case 1:
                        // Type 1 toggles the share sheet: if it is expanded it collapses, in any
                        // other state it expands. Type 2 does the same for the report sheet.
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;
                    case 2:
                        if (bottomSheetBehaviorList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehaviorList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            bottomSheetBehaviorList.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both gestures go to the same presenter method and differ only in the mode
                // constant, which decides whether results come back through refreshData or
                // loadMoreData.
                mPresenter.loadData(HttpClient.REFRESH_DATA, null);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, null);
            }
        });
    }

    @Override
    public MainThreeFragmentPresenter createPresenter() {
        return new MainThreeFragmentPresenter();
    }

    @Override
    public void startPresenter() {
        // Issues two loads: the no-argument one and a SHOW_DATA list load. showDelPostData calls
        // this again to reload after a post is deleted.
        mPresenter.loadData();
        mPresenter.loadData(HttpClient.SHOW_DATA, null);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainThreeFragment.
     */
    public static MainThreeFragment newInstance(String param1, String param2) {
        // Stores both parameters in the argument bundle so that onCreate can restore them when the
        // fragment is recreated.
        MainThreeFragment fragment = new MainThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // The interaction is forwarded only while a listener is set; onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Page count from the last banner result, read by onResume and showBannerTopData to decide
     * whether to auto-turn.
     */
    private int bannerTopSize;

    @Override
    public void showBannerTopData(List<BannerBean> data) {
        // With one page or none, the indicator is not set up, swiping is turned off and the banner
        // does not turn; with two or more it shows the two-image indicator centred, allows swiping
        // and turns every 2000 ms.
        bannerTopSize = data.size();
        mConvenientTopBanner.setPages(
                new CBViewHolderCreator<LocalUrlImageHolderView>() {
                    @Override
                    public LocalUrlImageHolderView createHolder() {
                        return new LocalUrlImageHolderView();
                    }
                }, data);
        if (bannerTopSize > 1) {
            mConvenientTopBanner.setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mConvenientTopBanner.setManualPageable(true);
        } else {
            mConvenientTopBanner.setManualPageable(false);
        }
        // The isTurning check keeps a second timer from starting when new banner data arrives
        // while the banner is already running.
        if (!mConvenientTopBanner.isTurning() && bannerTopSize > 1) {
            mConvenientTopBanner.startTurning(2000);
        }
    }

    /**
     * The post whose row button was tapped last; it stays null until the first tap, and share()
     * does nothing while it is null.
     */
    ForumPostListModelBean data;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_cancel_sheet:
                // Cancel only collapses a sheet that is expanded; in any other state the tap
                // changes nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.m_wx_sheet:
                // The numbers 1 to 4 select WeChat, WeChat Moments, QQ and Qzone in share().
                share(1);
                break;
            case R.id.m_friends_sheet:
                share(2);
                break;
            case R.id.m_qq_sheet:
                share(3);
                break;
            case R.id.m_qqspace_sheet:
                share(4);
                break;
            case R.id.m_cancel_sheet_list:
                if (bottomSheetBehaviorList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.m_item1_list:
                // The sheet is collapsed before the report screen opens. The post's key, content
                // and nickname are passed with the fixed type "1".
                if (bottomSheetBehaviorList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                ForumReportApplyActivity.show(getActivity(), data.getPrimaryKey(),
                        data.getContent(), data.getNickName(), "1");
                break;
            case R.id.m_tv_housekeeping:
                // The three shortcuts share one check: if the house needs verifying, MainActivity
                // shows the update dialog; otherwise the target screen opens only for a user who
                // has a house, and everyone else sees the no-house dialog.
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else {
                    if (SessionHelper.getInstance().isHaveHouse()) {
                        Intent intent = new Intent(getContext(), HouseholdActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    }
                }
                break;
            case R.id.m_tv_smart_space:
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else {
                    if (SessionHelper.getInstance().isHaveHouse()) {
                        Intent intent = new Intent(getContext(), SmartSpaceListActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    }
                }
                break;
            case R.id.m_tv_property_managed:
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else {
                    if (SessionHelper.getInstance().isHaveHouse()) {
                        Intent intent = new Intent(getContext(), ProxyActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        ((MainActivity) getActivity()).showNotHouseDialog();
                    }
                }
                break;
        }
    }

    private void share(int type) {
        if (data != null) {
            UMImage image = null;
            // An image is attached only when the post flags it with "1" and has a non-empty list;
            // the first URL is used and the post content becomes its title. In every other case
            // image stays null.
            if (data.getIsHaveImage().equals("1") && data.getImages() != null && !data.getImages().isEmpty()) {
                image = new UMImage(getActivity(), data.getImages().get(0));//网络图片
            }
            if (image != null) {
                image.setTitle(data.getContent());
            }
            switch (type) {
                case 1:
                    // Case 2 posts to Moments and case 4 to Qzone, but each checks for the base
                    // app (WeChat or QQ), because those targets are reached through it; if the app
                    // is missing, a toast says so.
                    if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(getActivity())
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 2:
                    if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(getActivity())
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 3:
                    if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                        new ShareAction(getActivity())
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
                case 4:
                    if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                        new ShareAction(getActivity())
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
            }
        }

    }

    @Override
    public void showData(List<ForumPostListModelBean> data) {
        if (data != null) {
            // Replaces the whole list; used for the first load, with no change to the no-more-data
            // state.
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<ForumPostListModelBean> data) {
        if (data != null) {
            // After a pull-to-refresh the no-more-data flag is reset, so load-more works again
            // even if an earlier page ended with finishLoadMoreWithNoMoreData. A null list leaves
            // both the flag and the items as they were.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ForumPostListModelBean> data) {
        if (data != null) {
            // Unlike the two methods above, this does not clear the adapter before handing it the
            // new page.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDelPostData(ForumDelPostBean data) {
        // A deletion result is not read; the fragment just reloads through the same loads used at
        // start-up.
        startPresenter();
    }

    @Override
    public void finishRefreshing() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // Reports the adapter's item count, so the presenter can work out the current list size
        // from the shown rows.
        return adapter.getItemCount();
    }

    private void clearInfo() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
