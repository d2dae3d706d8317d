/*
 * Shows the user's comment list in a RecyclerView with pull-to-refresh and load-more, and lets the
 * user delete a comment from a bottom sheet. Control runs View → ForumCommentListPresenter → back
 * to View: startPresenter asks for SHOW_DATA, the refresh and load-more gestures ask for
 * REFRESH_DATA and LOAD_MORE_DATA, and the presenter answers through showData, refreshData or
 * loadMoreData. The "more" button on a row stores that row in buttonData and toggles the sheet.
 * The sheet's first item sends buttonData's id for deletion, and a successful delete reloads the
 * whole list. The view fields are filled by ButterKnife through
 * ForumCommentListActivity_ViewBinding.
 */
package app.rmap.com.property.mvp.forum;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumDelCommentBean;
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

import java.util.List;

/**
 * 我的评论
 */
public class ForumCommentListActivity extends BaseActivity<ForumCommentListContract.View, ForumCommentListPresenter>
        implements ForumCommentListContract.View,View.OnClickListener {
    public static final String TAG = "ForumCommentListActivity";

    OkToolBar mToolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayout mContentNotData;
    //===底部上拉控件
    LinearLayout llBottomSheet;
    TextView mItem1;
    TextView mCancelSheet;


    /**
     * Built from llBottomSheet in initView, so it exists only after the views are bound.
     */
    BottomSheetBehavior bottomSheetBehavior;

    LinearLayoutManager linearLayoutManager;
    ForumCommentListAdapter adapter;
    /**
     * The row whose "more" button was tapped last. The delete item acts on this row, so it must be
     * set before the sheet's delete item is used.
     */
    ForumCommentBean buttonData;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ForumCommentListActivity.class));
    }

    /**
     * ButterKnife.bind must run right after setContentView. It fills mToolbar, mRv_body and the
     * other view fields, and every later init step reads them.
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.forum_comment_list_activity);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);


    }

    /**
     * Creates the adapter that initListener later attaches listeners to, so this must run before
     * initListener. The divider is 12dp, converted to pixels, in gray_cc.
     */
    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ForumCommentListAdapter(this);
        mRv_body.setAdapter(adapter);
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(12), ContextCompat.getColor(this, R.color.gray_cc)));

    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText("\u6211\u7684\u8bc4\u8bba");

        mCancelSheet.setOnClickListener(this);
        mItem1.setOnClickListener(this);

        mItem1.setText("\u5220\u9664\u6b64\u8bc4\u8bba");
        // A row tap opens the post this comment belongs to, using the comment's followId.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                ForumPostDetailActivity.show(ForumCommentListActivity.this, ((ForumCommentBean) object).getFollowId());
            }
        });

        // The adapter reports the "more" icon with type 1. The activity remembers the row and
        // toggles the sheet between expanded and collapsed, so a second tap on any row's icon
        // closes it.
        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object object, int type) {
                buttonData = (ForumCommentBean) object;

                if (type == 1) {

                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
        // Both gestures go through the presenter with a request type. The presenter then chooses
        // which View callback receives the result.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadData(HttpClient.REFRESH_DATA);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA);
            }
        });
    }

    @Override
    public ForumCommentListPresenter createPresenter() {
        return new ForumCommentListPresenter();
    }

    /**
     * The first load uses SHOW_DATA. showDelCommentData calls this same method again to redraw the
     * list after a delete.
     */
    @Override
    public void startPresenter() {
        mPresenter.loadData(HttpClient.SHOW_DATA);
    }

    /**
     * The toolbar's left container closes the screen. The sheet's two items both collapse the
     * sheet, and only the first one also asks the presenter to delete buttonData's comment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_item1_list:
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                mPresenter.loadDelCommentData(buttonData.getId());
                break;
            case R.id.m_cancel_sheet_list:
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
        }

    }

    /**
     * The empty placeholder shows for a null or empty list. Only a non-null list replaces the
     * adapter contents: clearData then setData, because setData appends.
     */
    @Override
    public void showData(List<ForumCommentBean> list) {
        if (list!=null&&list != null&&list.size()>0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (list != null) {
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<ForumCommentBean> list) {
        if (list!=null&&list != null&&list.size()>0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (list != null) {
            // Resets the no-more-data flag so load-more works again after an earlier load reached
            // the end.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends the new page to the rows already shown, because setData adds to the list. The empty
     * placeholder is not touched here.
     */
    @Override
    public void loadMoreData(List<ForumCommentBean> list) {

        if (list != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The returned bean is not read. Success just triggers a full reload through startPresenter,
     * which replaces the list.
     */
    @Override
    public void showDelCommentData(ForumDelCommentBean data) {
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
     * Lets the presenter see how many rows are loaded, for example to work out the next page of a
     * load-more.
     */
    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }


}
