/*
 * Shows the post list of one forum theme, or the signed-in user's own posts, depending on the type
 * extra that show() puts into the launching intent. The type sets the toolbar title and themeId.
 * It also decides whether loading goes through the presenter's loadData with that themeId or
 * through loadMyForumPostData. Refresh and load-more gestures call the presenter, which answers
 * through showData, refreshData and loadMoreData. A tap on a row button stores that post in the
 * data field and opens one of two bottom sheets; their actions then share, report or delete the
 * stored post.
 */
package app.rmap.com.property.mvp.forum;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.forum.data.ForumDelPostBean;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class ForumPostListActivity extends BaseActivity<ForumPostListContract.View, ForumPostListPresenter> implements ForumPostListContract.View, View.OnClickListener {
    public final static String TAG = "AboutOurActivity";

    /**
     * Intent extra key that holds one of the TYPE_ values below; initContentView reads it back.
     */
    public final static String TAG_TYPE = "type";

    /**
     * TYPE_ONE to TYPE_FIVE select a theme list and TYPE_ME selects the user's own posts.
     * initContentView maps each of them to a title and a themeId.
     */
    public final static String TYPE_ONE = "1";
    public final static String TYPE_TWO = "2";
    public final static String TYPE_THREE = "3";
    public final static String TYPE_FOUR = "4";
    public final static String TYPE_FIVE = "5";
    public final static String TYPE_ME = "6";

    /**
     * 作用描述:TAG_TYPE
     */
    String type;

    /**
     * 标题
     */
    String title;
    /**
     * id
     */
    String themeId;


    /**
     * type should be one of the TYPE_ constants, because any other value leaves the title empty
     * and themeId null.
     */
    public static void show(Context context, String type) {
        Intent intent = new Intent(context, ForumPostListActivity.class);
        intent.putExtra(TAG_TYPE, type);
        context.startActivity(intent);
    }


    /**
     * Controls the share sheet. Row button 1 toggles it and its cancel item collapses it.
     */
    BottomSheetBehavior bottomSheetBehavior;

    /**
     * Controls the sheet that holds the report or delete item. Row button 2 toggles it.
     */
    BottomSheetBehavior bottomSheetBehaviorList;

    /**
     * This and the other view fields below are filled by ButterKnife.bind in initContentView and
     * stay null until then.
     */
    OkToolBar mToolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayout mContentNotData;


    LinearLayout llBottomSheet;
    //微信
    ImageView mWxSheet;
    //朋友圈
    ImageView mFriendsSheet;
    //QQ
    ImageView mQQSheet;
    //QQ空间
    ImageView mQQspaceSheet;
    //取消
    TextView mCancelSheet;


    LinearLayout llBottomSheetList;
    //举报或删除此贴
    TextView mItem1List;
    //取消
    TextView mCancelSheetList;


    LinearLayoutManager linearLayoutManager;

    ForumPostListAdapter adapter;

    /**
     * The post whose row button was tapped last; the sheet actions act on it. It stays null until
     * some row button is pressed, and until then share does nothing.
     */
    ForumPostListModelBean data;

    @Override
    public void initContentView() {
        // Binding has to follow setContentView because the generated binding looks the views up in
        // the inflated layout. initView depends on the two sheet layouts it fills.
        setContentView(R.layout.forum_post_list_activity);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(TAG_TYPE);
        title = new String();
        // The TYPE_ value is not the themeId sent to the server: TYPE_ONE loads theme "3" and
        // TYPE_THREE loads theme "1". TYPE_ME clears themeId because the own-posts request takes
        // no theme. An empty or unlisted type leaves the title empty and themeId null.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case TYPE_ONE:
                    title = getString(R.string.info_need);
                    themeId = "3";
                    break;
                case TYPE_TWO:
                    title = getString(R.string.info_time);
                    themeId = "2";
                    break;
                case TYPE_THREE:
                    title = getString(R.string.info_experience);
                    themeId = "1";
                    break;
                case TYPE_FOUR:
                    title = getString(R.string.info_knowledge);
                    themeId = "4";
                    break;
                case TYPE_FIVE:
                    title = getString(R.string.info_capacity);
                    themeId = "5";
                    break;
                case TYPE_ME:
                    title = "我的帖子";
                    themeId = null;
                    break;
            }
        }
    }


    @Override
    public void initView() {
        // BottomSheetBehavior.from requires each sheet to be a child of a CoordinatorLayout and to
        // carry a bottom sheet behavior. The handlers below only switch these two behaviors
        // between expanded and collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        bottomSheetBehaviorList = BottomSheetBehavior.from(llBottomSheetList);


    }


    @Override
    public void initData() {
        // The adapter created here must exist before initListener runs, because that method
        // registers the row click handlers on it. Rows are separated by a 12 dp gray divider.
        setSupportActionBar(mToolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ForumPostListAdapter(this);
        mRv_body.setAdapter(adapter);
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(12), ContextCompat.getColor(this, R.color.gray_cc)));
    }


    @Override
    public void initListener() {
        // The left toolbar button is routed to onClick, where the left view container finishes the
        // activity.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(title);
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        mCancelSheetList.setOnClickListener(this);
        mItem1List.setOnClickListener(this);
        // type is dereferenced here and in the later handlers, so the activity must be started
        // with a TAG_TYPE extra. The same sheet item reports a post in the theme lists and deletes
        // it in the own-posts list; onClick follows the same split.
        if(!type.equals(TYPE_ME)){
            mItem1List.setText("举报此贴");
        }else{
            mItem1List.setText("删除此贴");
        }

        // A tap on a row opens that post's detail screen using its primary key.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position, Object data) {
                ForumPostListModelBean dataLocal = (ForumPostListModelBean) data;
                ForumPostDetailActivity.show(ForumPostListActivity.this,dataLocal.getPrimaryKey());
            }
        });

        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(android.view.View view, int position, Object data, int buttonId) {
                // The post is stored before the switch so that the sheet actions work on this row.
                // Pressing the button again collapses an expanded sheet; any other state expands
                // it.
                ForumPostListActivity.this.data = (ForumPostListModelBean) data;
                switch (buttonId) {
                    case 1:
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

        // Both gestures branch on type the same way startPresenter does, so a refresh or a load
        // more hits the same endpoint as the first load.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if(!type.equals(TYPE_ME)){
                    mPresenter.loadData(HttpClient.REFRESH_DATA, themeId);
                }else{
                    mPresenter.loadMyForumPostData( HttpClient.REFRESH_DATA);
                }
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(!type.equals(TYPE_ME)){
                    mPresenter.loadData(HttpClient.LOAD_MORE_DATA, themeId);
                }else{
                    mPresenter.loadMyForumPostData( HttpClient.LOAD_MORE_DATA);
                }
            }
        });


    }


    @Override
    public ForumPostListPresenter createPresenter() {
        return new ForumPostListPresenter();
    }

    /**
     * Sends the first SHOW_DATA load. showDelPostData calls this again to reload from the first
     * page.
     */
    @Override
    public void startPresenter() {
        if(!type.equals(TYPE_ME)){
            mPresenter.loadData(HttpClient.SHOW_DATA, themeId);
        }else{
            mPresenter.loadMyForumPostData( HttpClient.SHOW_DATA);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_item1_list:
                // The list sheet is collapsed first so it does not stay open after leaving for the
                // report screen or deleting.
                if (bottomSheetBehaviorList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if(!type.equals(TYPE_ME)){
                    // Opens the report form with the stored post's key, content and nick name. The
                    // own-posts list instead asks the presenter to delete the post, and the answer
                    // comes back through showDelPostData.
                    ForumReportApplyActivity.show(this, data.getPrimaryKey(), data.getContent(), data.getNickName(),"1");
                }else{
                    mPresenter.loadDelPostData(data.getPrimaryKey());
                }

                break;
            // The four share buttons map to codes 1 to 4, which share() turns into WeChat chat,
            // WeChat Moments, QQ and Qzone.
            case R.id.m_wx_sheet:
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
            case R.id.m_cancel_sheet:
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.m_cancel_sheet_list:
                if (bottomSheetBehaviorList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
                default:
                    break;

        }

    }

    /**
     * 分享
     */
    private void share(int type) {
        // The stored post is shared as its first image. Codes 1 and 2 require WeChat to be
        // installed and codes 3 and 4 require QQ; otherwise a toast is shown instead.
        UMImage image = null;
        //是否有图 1:有图
        if (this.data != null) {
            UMShareAPI mShareAPI = UMShareAPI.get(this);
            // The flag must equal "1" and the list must be non-empty before index 0 is read.
            if (this.data.getIsHaveImage().equals("1") && this.data.getImages() != null && !this.data.getImages().isEmpty()) {
                image = new UMImage(this, this.data.getImages().get(0));
            }
            // Only posts with an image can be shared.
            if (image == null) {
                return;
            }
            // The post text travels as the image title.
            image.setTitle(this.data.getContent());
            switch (type) {
                case 1:
                    if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 2:
                    // Sharing to Moments is checked against the same WEIXIN install as chat
                    // sharing; Qzone below is checked against QQ in the same way.
                    if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 3:
                    if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(image)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
                case 4:
                    if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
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
        // The empty placeholder appears for a null or empty page. A null page leaves the current
        // rows as they are, while a non-null page replaces them.
        if (data == null || data == null || data.size() <= 0) {
            mContentNotData.setVisibility(View.VISIBLE);
        } else {
            mContentNotData.setVisibility(View.GONE);
        }
        if (data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void refreshData(List<ForumPostListModelBean> data) {
        if (data == null || data == null || data.size() <= 0) {
            mContentNotData.setVisibility(View.VISIBLE);
        } else {
            mContentNotData.setVisibility(View.GONE);
        }
        if (data != null) {
            // Clears any no-more-data state set by an earlier load more, so that loading more
            // works again after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ForumPostListModelBean> data) {
        // Unlike showData and refreshData, this hands the page to the adapter without clearing it
        // first and leaves the empty placeholder unchanged.
        if (data != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDelPostData(ForumDelPostBean dataBean) {
        // Reloads from the first page after a delete so the deleted post leaves the list.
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

    /**
     * Returns the adapter's item count. ForumPostDraftListPresenter compares this value with start
     * + 20 to decide whether to request another page.
     */
    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }


}
