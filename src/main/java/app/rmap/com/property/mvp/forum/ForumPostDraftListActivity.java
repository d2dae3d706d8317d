/*
 * Shows the user's saved forum drafts in a pull-to-refresh list and lets each one be opened for
 * editing or published directly. The activity creates ForumPostDraftListPresenter, asks it for the
 * first page in startPresenter, and receives pages back through showData, refreshData and
 * loadMoreData, which feed the adapter. Pull-down and pull-up gestures request REFRESH_DATA and
 * LOAD_MORE_DATA pages. A publish result or a submit from the edit screen reloads the list from
 * the start.
 */
package app.rmap.com.property.mvp.forum;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.forum.data.MeApplyModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ForumPostDraftListActivity extends BaseActivity<ForumPostDraftListContract.View, ForumPostDraftListPresenter> implements ForumPostDraftListContract.View, View.OnClickListener {
    public static final String TAG = ForumPostDraftListActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.rv_body)
    RecyclerView mRv_body;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.content_not_data)
    LinearLayout mContentNotData;

    /**
     * Created in initData; initListener attaches its click listeners, so initData has to have run
     * first.
     */
    ForumPostDraftListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Starts the screen without extras, since it loads its own drafts.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ForumPostDraftListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.forum_postdraft_list_activity);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ForumPostDraftListAdapter(this);
        mRv_body.setAdapter(adapter);
        // Puts a 12 dp divider in the gray_cc colour between rows; DensityUtil converts the dp
        // value to pixels for the current screen.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(12), ContextCompat.getColor(this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor).setLeftListener(this)
                .setMiddleText("草稿箱");

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Tapping a row opens the edit screen with the string "2" and the draft's bean.
                ForumPostListModelBean model = (ForumPostListModelBean) data;
                ForumPostApplyActivity.show(ForumPostDraftListActivity.this, "2", model);
            }
        });
        //发布
        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object data, int type) {
            // Publishing reuses the draft's own key, theme, title, content and image flag, passing
            // "1" as the isDraft argument; a reply through loadApplyDraftData reloads the list.
            ForumPostListModelBean model = (ForumPostListModelBean) data;
                        mPresenter.loadApplyDraftPostData(
                                model.getPrimaryKey(),
                                model.getThemeId(),
                                model.getTitle(),
                                model.getContent(),
                                "1",
                                model.getIsHaveImage());
            }
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadMyForumPostData(HttpClient.REFRESH_DATA);
            }
        });
        //上拉
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadMyForumPostData(HttpClient.LOAD_MORE_DATA);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public ForumPostDraftListPresenter createPresenter() {
        return new ForumPostDraftListPresenter();
    }

    @Override
    public void startPresenter() {
        // Always asks for the SHOW_DATA load type, and is also called from onActivityResult and
        // loadApplyDraftData to reload the list from the first page.
        mPresenter.loadMyForumPostData(HttpClient.SHOW_DATA);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left container is handled; it is the one view registered with this
        // listener, through setLeftListener.
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<ForumPostListModelBean> data) {
        // An empty or null list shows the empty-state layout, while a null list leaves the current
        // rows in place.
        if (data != null && data != null && data.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<ForumPostListModelBean> data) {
        if (data != null && data != null && data.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            // Clears the no-more-data flag that a previous load-more may have set, so pulling up
            // works again after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ForumPostListModelBean> data) {
        // Appends, since the adapter's setData adds to what it already holds; the empty-state view
        // is left as it was.
        if (data != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen answers 1000 once a draft was submitted from it.
        if (requestCode == 1000 && resultCode == 1000) {
            startPresenter();
        }
    }

    @Override
    public void loadApplyDraftData(MeApplyModelBean responseObjectBean) {
        //刷新页面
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
     * Number of drafts the adapter holds, offered to the presenter through the contract for its
     * paging decision.
     */
    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }
}
