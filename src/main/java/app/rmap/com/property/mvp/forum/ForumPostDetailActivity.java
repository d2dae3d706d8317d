/*
 * Shows one forum post with its comments and lets the user comment on it, report it and share it.
 * The post id comes from the intent extra set by show and is passed to the presenter, which loads
 * the post and its comments. showPostData fills a header view inflated in initData, and
 * showCommentData, refreshCommentData and loadMoreCommentData fill the comment list below it. Two
 * bottom sheets hold shared state: the share sheet sends the post's first image through share, and
 * the list sheet's single entry opens the report page for the item that object last named, either
 * the post or commentData. The adapter made in initData must exist before initListener runs, and
 * the bound sheets must exist before initView.
 */
package app.rmap.com.property.mvp.forum;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.MeDetailAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumPostModelBean;
import app.rmap.com.property.mvp.forum.data.MeCommentModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its presenter's View and as the one click listener for the submit, back, cancel,
 * report and share buttons, which onClick tells apart by view id.
 */
public class ForumPostDetailActivity extends BaseActivity<ForumPostDetailContract.View, ForumPostDetailPresenter> implements ForumPostDetailContract.View, View.OnClickListener {

    public static final String TAG = "AboutOurActivity";
    public static final String TAG_TYPE = "type";


    /**
     * Values for object: TYPE_ONE marks a post report and TYPE_TWO a comment report, and
     * ForumReportApplyActivity.show receives the value as its last argument.
     */
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    public static final String TYPE_FOUR = "4";
    public static final String TYPE_FIVE = "5";
    OkToolBar mToolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayout mContentNotData;
    EditText mFollowContent;
    TextView mFollowSubmit;
    LinearLayout mFollowParent;
    LinearLayoutManager linearLayoutManager;
    MeDetailAdapter adapter;
    /**
     * Post id read from the "id" extra; it is used to load the comments and the post, to add a
     * comment and to report the post.
     */
    String id;

    ShapedImageView mPostIcon;
    ImageView mPostMore;
    TextView mPostName;
    TextView mPostContent;
    TextView mPostReviewTotal;
    ImageView mPostShare;
    TextView mPostTime;
    TextView mPostCommentsNumber;
    ImageView mPostImg1;
    ImageView mPostImg2;
    ImageView mPostImg3;
    ImageView mPostImg4;
    ImageView mPostImg5;
    ImageView mPostImg6;
    ImageView mPostImg7;
    ImageView mPostImg8;
    ImageView mPostImg9;
    LinearLayout llBottomSheet;
    ImageView mWxSheet;
    ImageView mFriendsSheet;
    ImageView mQQSheet;
    ImageView mQQspaceSheet;
    TextView mCancelSheet;
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout llBottomSheetList;
    TextView mItem1List;
    TextView mCancelSheetList;
    BottomSheetBehavior bottomSheetBehaviorList;
    /**
     * The post last passed to showPostData, or null until then or when that call got null; share
     * does nothing while this is null.
     */
    ForumPostModelBean data;
    /**
     * The comment from the last adapter button click, whatever its state; it is read only when a
     * comment is reported.
     */
    MeCommentModelBean commentData;
    /**
     * Tells the list sheet's entry what to report; it is set to TYPE_ONE or TYPE_TWO just before
     * that sheet is toggled.
     */
    String object;


    @Override
    public void initContentView() {
        // Binding has to follow setContentView, because the bound views are looked up in this
        // layout.
        setContentView(R.layout.forum_post_detail_activity);
        ButterKnife.bind(this);
        // If the extra is missing, id stays null and that null is passed to every presenter call.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // Both behaviors come from views bound in initContentView, so that call has to run first.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        bottomSheetBehaviorList = BottomSheetBehavior.from(llBottomSheetList);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        // Inflated with no parent and given to the adapter as its header, so the post views below
        // sit in the header and not in the content view; they are found on it here rather than
        // bound with the other views.
        View view = LayoutInflater.from(this).inflate(R.layout.forum_post_list_item, null);
        mPostIcon = view.findViewById(R.id.post_icon);
        mPostMore = view.findViewById(R.id.post_more);
        mPostName = view.findViewById(R.id.post_name);
        mPostContent = view.findViewById(R.id.post_content);
        mPostReviewTotal = view.findViewById(R.id.post_review_total);
        mPostShare = view.findViewById(R.id.post_share);
        mPostTime = view.findViewById(R.id.post_time);
        mPostCommentsNumber = view.findViewById(R.id.post_comments_number);
        mPostImg1 = view.findViewById(R.id.post_img1);
        mPostImg2 = view.findViewById(R.id.post_img2);
        mPostImg3 = view.findViewById(R.id.post_img3);
        mPostImg4 = view.findViewById(R.id.post_img4);
        mPostImg5 = view.findViewById(R.id.post_img5);
        mPostImg6 = view.findViewById(R.id.post_img6);
        mPostImg7 = view.findViewById(R.id.post_img7);
        mPostImg8 = view.findViewById(R.id.post_img8);
        mPostImg9 = view.findViewById(R.id.post_img9);

        // Opening the share sheet leaves the report sheet as it is, so both sheets can be expanded
        // at once.
        mPostShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //根据BottomSheetBehavior的状态，状态展开的时候隐藏，状态隐藏的时候展开。
                if (bottomSheetBehavior.getState() == bottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(bottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        // The entry text and object are set before the toggle, so the report entry then points at
        // the post by its id.
        mPostMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItem1List.setText("举报此贴");
                object = TYPE_ONE;
                //根据BottomSheetBehavior的状态，状态展开的时候隐藏，状态隐藏的时候展开。
                if (bottomSheetBehaviorList.getState() == bottomSheetBehaviorList.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(bottomSheetBehaviorList.STATE_COLLAPSED);
                } else {
                    bottomSheetBehaviorList.setState(bottomSheetBehaviorList.STATE_EXPANDED);
                }
            }
        });
        // The adapter is created here, and initListener attaches its listeners to it, so this must
        // run first.
        adapter = new MeDetailAdapter(this);
        adapter.setHeaderView(view);
        mRv_body.setAdapter(adapter);
        // Draws a 1 dp divider in the gray_cc color between the vertical rows.
        mRv_body.addItemDecoration(
                new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                        DensityUtil.dp2px(1), ContextCompat.getColor(this, R.color.gray_cc)));

    }

    @Override
    public void initListener() {
        // A click on the left image goes to onClick, where the header_layout_leftview_container id
        // finishes the activity.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).
                setLeftListener(this).setMiddleText(getString(R.string.forum_post_detail));

        // Row taps do nothing; only the adapter's button clicks act.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {

            }
        });

        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object data, int state) {
                // The cast runs for every button state, so commentData changes even when state is
                // not 1 and no sheet opens.
                commentData = (MeCommentModelBean) data;
                // Only state 1 is handled. It relabels the list entry, sets object to TYPE_TWO and
                // toggles the list sheet, as the post's more button does.
                if (state == 1) {
                    mItem1List.setText("举报此评论");
                    object = TYPE_TWO;
                    //根据BottomSheetBehavior的状态，状态展开的时候隐藏，状态隐藏的时候展开。
                    if (bottomSheetBehaviorList.getState() == bottomSheetBehaviorList.STATE_EXPANDED) {
                        bottomSheetBehaviorList.setState(bottomSheetBehaviorList.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehaviorList.setState(bottomSheetBehaviorList.STATE_EXPANDED);
                    }
                }
            }
        });
        mCancelSheetList.setOnClickListener(this);
        mItem1List.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh and load-more both reload this post's comments and differ only
                // in the action constant they give the presenter.
                mPresenter.loadCommentData(HttpClient.REFRESH_DATA, id);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadCommentData(HttpClient.LOAD_MORE_DATA, id);
            }
        });

        mFollowSubmit.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);

    }


    @Override
    public ForumPostDetailPresenter createPresenter() {
        return new ForumPostDetailPresenter();
    }

    @Override
    public void startPresenter() {
        // Asks for the comments with SHOW_DATA and then for the post. showAddCommentData calls
        // this again, so both are fetched anew after a comment is added.
        mPresenter.loadCommentData(HttpClient.SHOW_DATA, id);
        mPresenter.loadPostData(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.follow_submit:
                // Empty input shows a dialog and sends nothing, but text of only spaces is not
                // empty and is sent. Otherwise the presenter posts the text for this post id.
                String message = mFollowContent.getText().toString();
                if (TextUtils.isEmpty(message)) {
                    showComFragmentDialog("请填写内容");
                } else {
                    mPresenter.loadAddCommentData(id, message);
                }
                break;
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_friends_sheet:
                share(2);
                break;
            case R.id.m_cancel_sheet:
                // Collapses the sheet only when it is expanded; in any other state the click does
                // nothing.
                if (bottomSheetBehavior.getState() == bottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.m_cancel_sheet_list:
                if (bottomSheetBehaviorList.getState() == bottomSheetBehaviorList.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(bottomSheetBehaviorList.STATE_COLLAPSED);
                }
                break;
            case R.id.m_qq_sheet:
                share(3);
                break;
            case R.id.m_qqspace_sheet:
                share(4);
                break;
            case R.id.m_wx_sheet:
                share(1);
                break;
            case R.id.m_item1_list:
                // The sheet is collapsed before the report page opens.
                if (bottomSheetBehaviorList.getState() == bottomSheetBehaviorList.STATE_EXPANDED) {
                    bottomSheetBehaviorList.setState(bottomSheetBehaviorList.STATE_COLLAPSED);
                }
                // The report page gets the post's or commentData's id, text and author together with
                // object, which says whether a post or a comment is meant.
                if (TYPE_ONE.equals(object)) {
                    ForumReportApplyActivity.show(ForumPostDetailActivity.this, id, data.getContent(), data.getNickName(), object);
                } else {
                    ForumReportApplyActivity.show(ForumPostDetailActivity.this, commentData.getId(),commentData.getComment(),commentData.getNickName(), object);
                }
                break;
        }
    }

    /**
     * Opens the detail page for a result with request code 1000; the "id" key must match the one
     * read in initContentView.
     */
    public static void show(Activity context, String id) {
        Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, 1000);
    }

    /**
     * state runs from 1 to 4, as chosen in onClick, and maps to WEIXIN, WEIXIN_CIRCLE, QQ and
     * QZONE; any other value does nothing.
     */
    private void share(int state) {
        if (data != null) {
            UMImage images = null;
            // Needs isHaveImage to be "1" and a non-empty images list. The first image is shared,
            // with the post content as its title. For example, flag "1" with two URLs shares the
            // first URL, and flag "0" shares nothing even when images are present.
            if (data.getIsHaveImage().equals("1") && data.getImages() != null && !data.getImages().isEmpty()) {
                images = new UMImage(ForumPostDetailActivity.this, data.getImages().get(0));
            }
            // Only posts with an image can be shared
            if (images == null) {
                return;
            }
            images.setTitle(data.getContent());
            switch (state) {
                case 1:
                    if (UMShareAPI.get(ForumPostDetailActivity.this).isInstall(ForumPostDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(ForumPostDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                .withMedia(images)//分享内容
                                .share();//执行分享
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 2:
                    // The install check here uses WEIXIN while the share goes to WEIXIN_CIRCLE;
                    // case 4 likewise checks QQ and shares to QZONE.
                    if (UMShareAPI.get(ForumPostDetailActivity.this).isInstall(ForumPostDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(ForumPostDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                .withMedia(images)//分享内容
                                .share();//执行分享
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 3:
                    if (UMShareAPI.get(ForumPostDetailActivity.this).isInstall(ForumPostDetailActivity.this, SHARE_MEDIA.QQ)) {
                        new ShareAction(ForumPostDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                .withMedia(images)//分享内容
                                .share();//执行分享
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
                case 4:
                    if (UMShareAPI.get(ForumPostDetailActivity.this).isInstall(ForumPostDetailActivity.this, SHARE_MEDIA.QQ)) {
                        new ShareAction(ForumPostDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                .withMedia(images)//分享内容
                                .share();//执行分享
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
            }
        }
    }

    @Override
    public void showCommentData(List<MeCommentModelBean> list) {
        if (list != null) {
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshCommentData(List<MeCommentModelBean> data) {
        if (data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreCommentData(List<MeCommentModelBean> data) {
        // Unlike the two methods above, this does not clear the adapter first.
        if (data != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddCommentData(ForumCommentBean data) {
        // Empties the input box, then startPresenter fetches the comments and the post again, so
        // the list and the header are reloaded.
        mFollowContent.setText(new String());
        startPresenter();
    }

    @Override
    public void showPostData(ForumPostModelBean data) {
        // Stored even when null, so share and the post report always read the latest answer.
        this.data = data;
        if (data != null) {
            Glide.with(ForumPostDetailActivity.this)
                    .load(data.getIcon())
                    .into(mPostIcon);
            mPostName.setText(data.getNickName());
            mPostContent.setText(data.getContent());
            mPostReviewTotal.setText(data.getView());
            mPostTime.setText(data.getRecordDate());
            mPostCommentsNumber.setText(data.getComments());

            // Each slot i from 1 to 9 shows images.get(i-1) when there are at least i images and
            // is hidden otherwise. For example, 3 images fill slots 1 to 3 and hide slots 4 to 9,
            // and beyond nine images only the first nine show. A null list leaves every slot as it
            // was.
            if (data.getImages() != null) {
                ArrayList<String> images = (ArrayList<String>) data.getImages();
                int imagesSize = images.size();
                if (imagesSize >= 1) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(0))
                            .into(mPostImg1);
                    mPostImg1.setVisibility(View.VISIBLE);
                } else {
                    mPostImg1.setVisibility(View.GONE);
                }
                if (imagesSize >= 2) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(1))
                            .into(mPostImg2);
                    mPostImg2.setVisibility(View.VISIBLE);
                } else {
                    mPostImg2.setVisibility(View.GONE);
                }
                if (imagesSize >= 3) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(2))
                            .into(mPostImg3);
                    mPostImg3.setVisibility(View.VISIBLE);
                } else {
                    mPostImg3.setVisibility(View.GONE);
                }
                if (imagesSize >= 4) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(3))
                            .into(mPostImg4);
                    mPostImg4.setVisibility(View.VISIBLE);
                } else {
                    mPostImg4.setVisibility(View.GONE);
                }
                if (imagesSize >= 5) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(4))
                            .into(mPostImg5);
                    mPostImg5.setVisibility(View.VISIBLE);
                } else {
                    mPostImg5.setVisibility(View.GONE);
                }
                if (imagesSize >= 6) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(5))
                            .into(mPostImg6);
                    mPostImg6.setVisibility(View.VISIBLE);
                } else {
                    mPostImg6.setVisibility(View.GONE);
                }
                if (imagesSize >= 7) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(6))
                            .into(mPostImg7);
                    mPostImg7.setVisibility(View.VISIBLE);
                } else {
                    mPostImg7.setVisibility(View.GONE);
                }
                if (imagesSize >= 8) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(7))
                            .into(mPostImg8);
                    mPostImg8.setVisibility(View.VISIBLE);
                } else {
                    mPostImg8.setVisibility(View.GONE);
                }
                if (imagesSize >= 9) {
                    Glide.with(ForumPostDetailActivity.this)
                            .load(images.get(8))
                            .into(mPostImg9);
                    mPostImg9.setVisibility(View.VISIBLE);
                } else {
                    mPostImg9.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void finishRefreshing() {
        // Stops the layout's refresh indicator.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        // Stops the layout's load-more indicator.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        // Ends load-more and tells the layout that no further data remains.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // Returns the adapter's item count; whether the header row counts depends on
        // MeDetailAdapter.
        return adapter.getItemCount();
    }



}
