/*
 * Shows a list screen: the presenter's loadData result arrives through showData and goes to a
 * ForumECAdapter inside a vertical RecyclerView. initView must run before initData and
 * initListener, since both use the toolbar and list it finds. initData must precede initListener,
 * which attaches a click listener to the adapter initData creates. The toolbar's left side opens
 * TestActivity, and tapping a row only shows its position in a Snackbar.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ForumECAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.contract.StartContract;
import app.rmap.com.property.mvp.model.bean.StartModelBean;
import app.rmap.com.property.mvp.presenter.StartPresenter;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.List;

public class StartActivity extends BaseActivity<StartContract.View,StartPresenter> implements StartContract.View, View.OnClickListener {
    RecyclerView mRv_body;
    OkToolBar toolbar;
    ForumECAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_start);
    }

    @Override
    public void initView() {
        toolbar=findViewById(R.id.toolbar);
        mRv_body=findViewById(R.id.rv_body);
    }

    @Override
    public void initData() {
        // The toolbar becomes the support action bar here so that initListener can pass
        // getSupportActionBar() to toolbar.init.
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ForumECAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar()).setLeftText("回退").setRightText("发帖").setMiddleText("社区娱乐").setLeftListener(this).setRightListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Object bean) {
                // Only the position is shown, as text; the bean is ignored.
                Snackbar.make(view,postion+"",Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter();
    }
    @Override
    public void startPresenter() {
        mPresenter.loadData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the left container's id is handled; the right container is also wired to this
        // listener, but any other id falls through with no action.
        if (v.getId() == R.id.header_layout_leftview_container) {
            startActivity(new Intent(this,TestActivity.class));
        }
    }

    @Override
    public void showData(List<StartModelBean> modelBeans) {
        adapter.setData((List) modelBeans);
    }

}
