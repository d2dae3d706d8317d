/*
 * Shows a tools screen whose content arrives from PhsPresenter as one PhsModelBean handed to
 * PhsAdapter, which also gets the fragment manager for the pager it hosts. Pull-to-refresh and a
 * return from any started activity both reload through the presenter. Tapping a row of item type 3
 * opens a web page, and type 5 opens SellInfoActivity. A FragmentDialogCom choice comes back
 * through onClickComFgmtDialog and is forwarded, with the showDialogType stored earlier, to the
 * header pager adapter, which routes it to one tab's fragment.
 */
package app.rmap.com.property.mvp.phs;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.PhsModelBean;
import app.rmap.com.property.mvp.view.WebActivity;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewTypeItemClickListener;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PhsActivity extends BaseActivity<PhsContract.View, PhsPresenter> implements PhsContract.View,  View.OnClickListener,FragmentDialogCom.ClickComFgmtDialogListener {

    OkToolBar mToolbar;
    CoordinatorLayout mParent;
    RecyclerView mRv_body;
    PhsAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RefreshLayout mRefreshLayout;

    /**
     * Names the target tab as "1" to "4"; any other value makes the pager adapter ignore the
     * dialog result, and null makes its string switch throw NullPointerException.
     */
    String  showDialogType;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_phs);
        // Binding right after setContentView fills mToolbar, mParent, mRv_body and mRefreshLayout;
        // setupUI reads mParent, so it must come after the bind.
        ButterKnife.bind(this);
         setupUI(mParent);
    }




    /**
     * Nothing to look up here, because the bind in initContentView already set every view field.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        linearLayoutManager =new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        // PhsAdapter takes the support fragment manager for the fragment pager it builds; this
        // same instance is used by initListener and by onClickComFgmtDialog.
        adapter =new PhsAdapter(this,getSupportFragmentManager());

        mRv_body.setAdapter(adapter);

    }

    /**
     *
     * 加载标题  监听事件等等
     * */
    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.percenter_tools));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the whole screen, since the presenter's loadData takes no paging
                // arguments.
                mPresenter.loadData();
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewTypeItemClickListener() {
            @Override
            public void onItemClick(View view, int postion,  Object item, int type) {
                // type is the clicked row's item type; types other than 3 and 5 are ignored.
                switch(type){
                            case 3:
                                // The instanceof check skips a click whose item is not the
                                // expected entity instead of failing on the cast.
                                if(item instanceof  PhsModelBean.List5Entity) {
                                    PhsModelBean.List5Entity entity=(PhsModelBean.List5Entity)item;
                                    Intent i=new Intent();
                                    i.setClass(PhsActivity.this, WebActivity.class);
                                    i.putExtra( "url",entity.getUrl());
                                    i.putExtra( "title",entity.getClassifyName());
                                    i.putExtra( "type","share");
                                    i.putExtra( "image",entity.getPreviewImage());
                                    // Request code 211 is not checked on return; onActivityResult
                                    // reloads for any result.
                                    startActivityForResult(i,211);
                                }
                                break;

                          case 5:
                              if(item instanceof  PhsModelBean.List6Entity) {
                                  PhsModelBean.List6Entity entity=(PhsModelBean.List6Entity)item;
                                  Intent i=new Intent();
                                  i.setClass(PhsActivity.this, SellInfoActivity.class);
                                 i.putExtra( "id",entity.getId());
                                  startActivityForResult(i,211);
                              }
                              break;
                }

            }
        });

    }

    /**
     * Reloads the screen after any result, whatever its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //刷新数据啊
        startPresenter();
    }

    @Override
    public PhsPresenter createPresenter() {
        return new PhsPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View view) {
        // A click that isAllowClick rejects is dropped, and even an allowed click acts only for
        // the back container's id.
        if (NoFastClickUtils.isAllowClick()) {
            switch(view.getId()){

                case R.id.header_layout_leftview_container:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showData(PhsModelBean bea) {
        // Replaces the adapter's content with the new bean.
        adapter.clearData();
        adapter.setData(bea);
        adapter.notifyDataSetChanged();
    }
    public String getShowDialogType() {
        return showDialogType;
    }

    public void setShowDialogType(String showDialogType) {
        this.showDialogType = showDialogType;
    }

    @Override
    public void refreshData(PhsModelBean bea) {
        // Clears any earlier no-more-data state before replacing the content.
        mRefreshLayout.setNoMoreData(false);
        adapter.clearData();
        adapter.setData(bea);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(PhsModelBean bea) {
        // Adds the bean without clearing the adapter first.
        adapter.setData(bea);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrData(PhsModelBean bea) {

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
    public void onClickComFgmtDialog(int which) {
        // The header pager adapter must already have created or restored the target tab's
        // fragment, because the call goes straight to that fragment's field.
        adapter.getViewPagerAdapterByHead().onClickComFgmtDialog(which,showDialogType);
    }
}
