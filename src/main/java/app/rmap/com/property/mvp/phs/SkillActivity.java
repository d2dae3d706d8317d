/*
 * Shows a pull-to-refresh, paged list of life-skill entries and opens each one in WebActivity with
 * its url and title. The activity builds the RecyclerView and SkillAdapter, then hands the first
 * load, refresh and load-more gestures to SkillPresenter as request codes. The presenter answers
 * through the SkillContract.View callbacks here. Those callbacks replace or append adapter rows
 * and end the refresh layout's spinner. The presenter also reads getDataSize to decide whether
 * another page exists.
 */
package app.rmap.com.property.mvp.phs;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.SkillModelBean;
import app.rmap.com.property.mvp.view.WebActivity;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 生活技能列表
 */
public class SkillActivity
        extends BaseActivity<SkillContract.View, SkillPresenter>
        implements SkillContract.View, View.OnClickListener
{

    public static final String TAG = "SkillActivity";

    OkToolBar mToolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayoutManager mLayoutManager;
    /**
     * Holds every loaded row; its item count is what the presenter treats as the number of entries
     * loaded so far.
     */
    SkillAdapter mAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_skill);
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mRv_body = findViewById(R.id.rv_body);
        mRefreshLayout = findViewById(R.id.refreshLayout);

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        // initData must run before initListener, because initListener registers the click listener
        // on the adapter created here.
        mLayoutManager = new LinearLayoutManager(
                SkillActivity.this);
        mRv_body.setLayoutManager(mLayoutManager);
        mAdapter = new SkillAdapter(
                SkillActivity.this);
        mRv_body.setAdapter(mAdapter);
        // 分割线
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(
                SkillActivity.this, LinearLayoutManager.VERTICAL, 2,
                ContextCompat.getColor(
                        SkillActivity.this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        // The left image's click goes to this activity's onClick, which closes the screen only
        // when the clicked view has the left-view container id.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.phs_life_skills))
                .setLeftListener((View.OnClickListener) SkillActivity.this);

        mAdapter.setOnItemClickListener(
                new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data)
                    {
                        Intent skillDetailIntent = new Intent();
                        skillDetailIntent.setClass(SkillActivity.this,
                                WebActivity.class);
                        // The adapter passes the bean at the row's position at click time, so this
                        // cast gets the entry the user tapped.
                        SkillModelBean bean = (SkillModelBean)data;
                        skillDetailIntent.putExtra("url", bean.getUrl());
                        skillDetailIntent.putExtra("title", bean.getTitle());
                        startActivity(skillDetailIntent);
                    }
                });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load more send only request codes; the presenter picks the page
                // offset and calls back into refreshData or loadMoreData.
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
    public SkillPresenter createPresenter() {
        return new SkillPresenter();
    }

    @Override
    public void startPresenter() {
        // The first load uses SHOW_DATA, which makes the presenter reset its offset to 0; the
        // result arrives in showData.
        mPresenter.loadData(HttpClient.SHOW_DATA);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_layout_leftview_container) {
            finish();
        }
    }

    @Override
    public void showData(List<SkillModelBean> beans) {
        // Clears before adding because the adapter's setData appends; a null list leaves the
        // adapter empty, since setData adds nothing for null.
        mAdapter.clearData();
        mAdapter.setData(beans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<SkillModelBean> beans) {
        // A null list keeps the rows already shown, for example when the response body could not
        // be read.
        if (beans != null) {
            // Re-enables load more, which finishLoadMoreWithNoMoreData may have switched off after
            // a short last page.
            mRefreshLayout.setNoMoreData(false);
            mAdapter.clearData();
            mAdapter.setData(beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<SkillModelBean> beans) {
        if (beans != null) {
            // Appends without clearing, so the new page follows the rows already shown.
            mAdapter.setData(beans);
            mAdapter.notifyDataSetChanged();
        }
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
        // The presenter compares this count with offset + 20 to tell whether the last page was
        // full.
        return mAdapter.getItemCount();
    }
}
