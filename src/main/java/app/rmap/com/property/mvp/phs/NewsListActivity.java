/*
 * Shows a paged news list in a RecyclerView inside a pull-to-refresh layout, and opens a tapped
 * item in WebActivity. The activity is the view half of an MVP pair. Its startup, refresh and
 * load-more hooks call NewsListPresenter.loadData with a mode constant and the session's project
 * id. The presenter then calls back into showData, refreshData or loadMoreData, followed by the
 * matching finish method that stops the layout's spinner. The presenter also reads getDataSize to
 * decide whether another page can exist. Views must be found in initView before initData wires
 * them, and the adapter must exist before initListener attaches its click listener.
 */
package app.rmap.com.property.mvp.phs;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.NewsListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.NewsListModelBean;
import app.rmap.com.property.mvp.view.WebActivity;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewsListActivity extends BaseActivity<NewsListContract.View, NewsListPresenter> implements NewsListContract.View,  View.OnClickListener{
    public static final String TAG = "NewsListActivity";
    OkToolBar toolbar;

    RecyclerView mRv_body;
    NewsListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RefreshLayout mRefreshLayout;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_newslist);
    }
    @Override
    public void initView() {
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager =new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        // The adapter created here is the one that initListener, the show, refresh and load
        // methods, and getDataSize all work on, so initData must run before any of them.
        adapter =new NewsListAdapter(this);
        mRv_body.setAdapter(adapter);
        // Adds a divider between rows, passing 2 and the gray_cc colour to MyRecyclerViewDivider.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));

    }

    /**
     *
     * 加载标题  监听事件等等
     * */
    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.phs_news))
                .setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The click data is cast straight to NewsListModelBean, so the adapter must pass
                // the row's bean as the third argument.
                NewsListModelBean bean=(NewsListModelBean)data;
                Intent i=new Intent();
                i.setClass(NewsListActivity.this, WebActivity.class);
                // WebActivity receives the item's url, its classify name as the title, the fixed
                // type "share" and the preview image.
                i.putExtra( "url",bean.getUrl());
                i.putExtra("title",bean.getClassifyName());
                i.putExtra("type","share");
                i.putExtra("image",bean.getPreviewImage());
                startActivityForResult(i,211);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               // Pull-to-refresh asks for the first page again, and the presenter resets its
               // offset to 0.
               mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());

           }
       });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                 // The presenter decides from getDataSize whether to fetch the next 20 rows or end
                 // loading with no more data.
                 mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());

            }
        });
    }
    /**
     * Any return from a started activity reloads the first page through startPresenter, whatever
     * the request code or result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //刷新数据啊
        startPresenter();
    }

    @Override
    public NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public void startPresenter() {
        // SHOW_DATA makes the presenter reset to offset 0 and replace the whole list through
        // showData.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){

            // Only a click from the view with this id closes the screen; any other id falls
            // through the switch with no effect.
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }



    @Override
    public void showData(List<NewsListModelBean> beans) {
           // Replaces the list outright; unlike refreshData it does not test beans for null and
           // does not reset the no-more-data flag.
           adapter.clearData();
           adapter.setData(beans);
           adapter.notifyDataSetChanged();


    }

    @Override
    public void refreshData(List<NewsListModelBean> beans) {
        if(null != beans){
            // Clears a no-more-data state left by an earlier load-more, so the footer can load
            // again after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(beans);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadMoreData(List<NewsListModelBean> beans) {
        if(null != beans){
            // Adds the page without clearing the adapter first; a null page leaves the list
            // unchanged.
            adapter.setData(beans);
            adapter.notifyDataSetChanged();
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
        // Ends the load-more and stops further load-more attempts until refreshData resets the
        // flag.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // The adapter's row count, which the presenter treats as the number of items already
        // loaded when it checks for a full page.
        return adapter.getItemCount();
            }
}
