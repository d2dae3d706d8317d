/*
 * Shows a pageable list of renovation records and opens the detail screen for a tapped row. The
 * activity is the view for DecListPresenter. It starts the first load and turns pull-to-refresh
 * and load-more gestures into loadData calls of the matching type. It receives the results through
 * showData, refreshData or loadMoreData, which fill DecListAdapter. The presenter reads
 * getDataSize to decide whether another page can exist, and the finish methods stop the refresh
 * layout's spinners once a request ends.
 */
package app.rmap.com.property.mvp.decoration;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DecListActivity extends BaseActivity<DecListContract.View, DecListPresenter> implements DecListContract.View, View.OnClickListener {

  public final static String TAG = "FeeHouseListActivity";
  RefreshLayout mRefreshLayout;
  LinearLayoutManager linearLayoutManager;
  OkToolBar toolbar;
  DecListAdapter adapter;
  RecyclerView mRv_body;
  /**
   * Read from the launching intent; the loads in this class take the house id from SessionHelper
   * instead.
   */
  String houseId;

  /**
   * Starts the screen with the given house id under the "houseId" extra, which initContentView
   * reads back.
   */
  public static void show(Context context, String houseId) {
    Intent intent = new Intent(context, DecListActivity.class);
    intent.putExtra("houseId", houseId);
    context.startActivity(intent);
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.declist_activity);
    houseId = getIntent().getStringExtra("houseId");
  }

  @Override
  public void initView() {
    toolbar = (OkToolBar) findViewById(R.id.toolbar);
    mRv_body = (RecyclerView) findViewById(R.id.rv_body);
    mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
  }

  @Override
  public void initData() {
    // The toolbar must be the support action bar before initListener calls getSupportActionBar on
    // it.
    setSupportActionBar(toolbar);
    //设置linearLayout
    //线性布局，必须设置线性。
    linearLayoutManager = new LinearLayoutManager(this);
    //设置布局管理者
    mRv_body.setLayoutManager(linearLayoutManager);

    //设置Adapter
    adapter = new DecListAdapter(this);
    mRv_body.setAdapter(adapter);
    // Draws a gray divider between the vertical rows.
    mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));
  }

  @Override
  public void initListener() {
    // Needs toolbar and adapter to exist already, so initView and initData have to run first. The
    // left button reports its clicks to onClick below.
    toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setMiddleText("装修列表").setLeftListener(this);

    adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int position, Object object) {
        DecInfoBean entity = (DecInfoBean) object;
        // The clicked object is the adapter's item at the row's current position, so its id
        // selects which record the detail screen loads.
        DecDetailActivity.show(DecListActivity.this, entity.getId());
      }
    });
    //刷新监听。
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh asks for the first page again; the presenter resets its offset to 0.
        mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getHouseId());
      }
    });

    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Load more asks for the next page of 20. The presenter may finish at once with no more
        // data instead of sending a request.
        mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getHouseId());
      }
    });
  }

  @Override
  public DecListPresenter createPresenter() {
    return new DecListPresenter();
  }

  @Override
  public void startPresenter() {
    // Initial load; SHOW_DATA also starts from offset 0.
    mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getHouseId());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Only the toolbar's left container is handled, and it closes the screen.
      case R.id.header_layout_leftview_container:
        finish();
        break;
    }
  }

  @Override
  public void showData(List<DecInfoBean> list) {
    // A null list leaves the current rows untouched; otherwise the rows are replaced, not
    // appended.
    if (list != null) {
      adapter.clearData();
      adapter.setData(list);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void refreshData(List<DecInfoBean> list) {
    if (list != null) {
      // Re-enables load more, which finishLoadMoreWithNoMoreData may have switched off on an
      // earlier page.
      mRefreshLayout.setNoMoreData(false);
      adapter.clearData();
      adapter.setData(list);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void loadMoreData(List<DecInfoBean> list) {
    if (list != null) {
      // No clearData here, so the new page is appended after the existing rows.
      adapter.setData(list);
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
    // The presenter compares this row count with its offset to decide whether a further page is
    // possible.
    return adapter.getItemCount();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Whatever screen returns, and with any result code, the list reloads from its first page.
    super.onActivityResult(requestCode, resultCode, data);
    //刷新数据
    startPresenter();
  }
}
