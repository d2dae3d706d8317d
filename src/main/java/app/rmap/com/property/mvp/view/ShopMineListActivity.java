/*
 * Shows the current user's shop orders in a pull-to-refresh list and lets a tapped order be
 * cancelled after a confirmation dialog. The presenter is asked for data with a mode flag (show,
 * refresh or load more) plus the project and user ids from the session. It answers through the
 * matching view callback: showData, refreshData or loadMoreData, followed by the finish callbacks
 * that stop the refresh layout's spinners. Tapping an item stores its id and opens a dialog, the
 * dialog callback sends that id to loadAuditData, and a successful answer reloads the whole list.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ShopMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ShopMineListContract;
import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.model.bean.ShopMineListModelBean;
import app.rmap.com.property.mvp.presenter.ShopMineListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ShopMineListActivity extends BaseActivity<ShopMineListContract.View,ShopMineListPresenter> implements ShopMineListContract.View,View.OnClickListener, FragmentDialogCom.ClickComFgmtDialogListener{


    public static final String TAG=ShopMineListActivity.class.getSimpleName();

    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    ShopMineListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    LinearLayout mContentNotData;

    /**
     * Id of the last tapped order, set by the item click listener and read by
     * onClickComFgmtDialog; it stays null until an item is tapped, so the dialog callback sends
     * nothing before then.
     */
    String id;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shopminelist);
    }

    @Override
    public void initView() {
        toolbar=findViewById(R.id.toolbar);
        mRv_body=findViewById(R.id.rv_body);
        mRefreshLayout=findViewById(R.id.refreshLayout);
        mContentNotData=findViewById(R.id.content_not_data);
    }


    /**
     * Builds the adapter that initListener later registers a click listener on, so this must run
     * before initListener or that call would hit a null adapter.
     */
    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager=new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter=new ShopMineListAdapter(this);
        mRv_body.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.shopminlist_title))
                .setLeftListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                showComFragmentDialog(false,"是否取消订单？");
                // The dialog is opened before the id is stored, but both happen in the same click
                // handler, so the id is in place before the user can answer.
                id=((ShopMineListModelBean)item).getId();
            }
        });
        // Refresh and load more make the same loadData call with only the mode constant changed;
        // the presenter decides which view callback gets the result.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mPresenter.loadData(HttpClient.REFRESH_DATA,
                                SessionHelper.getInstance().getProjectId()
                                ,SessionHelper.getInstance().getUserId()
                        );
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,
                        SessionHelper.getInstance().getProjectId()
                        ,SessionHelper.getInstance().getUserId());
            }
        });
    }

    @Override
    public ShopMineListPresenter createPresenter() {
        return new ShopMineListPresenter();
    }

    /**
     * Initial load in SHOW_DATA mode; showAuditData also calls this to reload the list after a
     * cancel.
     */
    @Override
    public void startPresenter() {
        mPresenter.loadData(HttpClient.SHOW_DATA,
                SessionHelper.getInstance().getProjectId()
                ,SessionHelper.getInstance().getUserId());
    }

    @Override
    public void onClick(View view) {
        // This local id shadows the order id field and holds the clicked view's resource id.
        int id=view.getId();
        if(id== R.id.header_layout_leftview_container){
            finish();
        }
    }


    @Override
    public void showData(List<ShopMineListModelBean> modelList) {

        // The empty-state view shows for both a null and an empty list, but the adapter is only
        // replaced for a non-null list, so on null the old rows stay behind the empty view.
        if(modelList!=null&&modelList.size()>0){
            mContentNotData.setVisibility(View.GONE);
        }else{
            mContentNotData.setVisibility(View.VISIBLE);
        }


        if(modelList!=null){
            adapter.clearData();
            adapter.setData(modelList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAuditData(ResponeBean bean) {
        startPresenter();
    }

    @Override
    public void refreshData(List<ShopMineListModelBean> modelList) {
        if(modelList!=null&&modelList.size()>0){
            mContentNotData.setVisibility(View.GONE);
        }else{
            mContentNotData.setVisibility(View.VISIBLE);
        }

        if(modelList!=null){
            // Clears the no-more-data state that finishLoadMoreWithNoMoreData may have set, so
            // load more works again after a pull to refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(modelList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ShopMineListModelBean> modelList) {

        // Unlike showData and refreshData, the adapter is not cleared first and the empty-state
        // view is left as it is.
        if(modelList!=null){
            adapter.setData(modelList);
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
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    @Override
    public int getDataSize() {
        // Row count of the adapter, exposed to the presenter side through the contract.
        return adapter.getItemCount();
    }

    @Override
    public void onClickComFgmtDialog(int which) {
        // The which argument is not read, so whether the request goes out depends only on an order
        // id having been stored.
        if(id!=null){
            mPresenter.loadAuditData(id);
        }
    }
}
