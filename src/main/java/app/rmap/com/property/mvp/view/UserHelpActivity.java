/*
 * Lists help topics in a RecyclerView inside a pull-to-refresh layout and opens the chosen topic's
 * url in WebActivity. The presenter from createPresenter is started through loadData and answers
 * through the view methods: showData and refreshData replace the adapter contents, and the finish
 * methods stop the refresh layout's spinners. initView has to run before initData and
 * initListener, which use the views it finds. initData must run before initListener, which
 * attaches to the adapter initData creates. getDataSize reports how many rows the adapter
 * currently holds.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.UserHelpAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.contract.UserHelpContract;
import app.rmap.com.property.mvp.model.bean.UserHelpModelBean;
import app.rmap.com.property.mvp.presenter.UserHelpPresenter;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class UserHelpActivity extends BaseActivity<UserHelpContract.View, UserHelpPresenter> implements UserHelpContract.View, View.OnClickListener {
    public static final String TAG ="UserHelpActivity";

    RecyclerView mRv_body;
    OkToolBar toolbar;
    RefreshLayout mRefreshLayout;

    UserHelpAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_userhelp);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        mRv_body = findViewById(R.id.rv_body);
        mRefreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new UserHelpAdapter(this);
        mRv_body.setAdapter(adapter);
        // Adds a divider between rows, drawn in the gray_cc color.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.ushelp_title))
                .setLeftListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Object bean) {
                // The cast relies on the adapter passing a UserHelpModelBean as the item; any
                // other type would throw ClassCastException.
                UserHelpModelBean modelBean = (UserHelpModelBean) bean;
                Intent intent = new Intent();
                intent.setClass(UserHelpActivity.this, WebActivity.class);
                // No TAG_TYPE extra is sent, so WebActivity shows no share button for help pages.
                intent.putExtra(WebActivity.TAG_URL, modelBean.getUrl());
                intent.putExtra(WebActivity.TAG_TITLE, modelBean.getTitle());
                startActivity(intent);
            }
        });

        mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
    }


    @Override
    public void startPresenter() {
        mPresenter.loadData();
    }

    @Override
    public UserHelpPresenter createPresenter() {
        return new UserHelpPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left toolbar container closes the screen; no other id is handled.
            case R.id.header_layout_leftview_container:
                this.finish();
                break;
        }
    }

    @Override
    public void showData(List<UserHelpModelBean> list) {
        // Clearing before setting makes each call replace the rows rather than append, and
        // notifyDataSetChanged then redraws all of them.
        adapter.clearData();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<UserHelpModelBean> list) {
        // A null list leaves the current rows and the no-more-data flag untouched. A non-null
        // list, even an empty one, resets the flag so loading more is allowed again, and replaces
        // the rows.
        if (list != null) {
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadMoreData(List<UserHelpModelBean> list) {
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
        return adapter.getItemCount();
    }


}
