/*
 * Shows a list of community entertainment posts: the presenter's loadData result reaches showData,
 * which hands the list to ForumECAdapter and refreshes the RecyclerView. initView finds the views,
 * initData creates the layout manager and adapter, and initListener wires the toolbar and item
 * clicks, so the adapter must exist before initListener runs. Tapping an item shows its position
 * in a Snackbar, and the toolbar's left action opens TestActivity.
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
import app.rmap.com.property.mvp.contract.ForumECContract;
import app.rmap.com.property.mvp.model.bean.ForumECModelBean;
import app.rmap.com.property.mvp.presenter.ForumECPresenter;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 小区社区娱乐
 */
public class ForumECActivity extends BaseActivity<ForumECContract.View, ForumECPresenter> implements ForumECContract.View, View.OnClickListener {

    public static final String TAG = "Main2Activity";
    OkToolBar toolbar;
    RecyclerView mRv_body;

    LinearLayoutManager linearLayoutManager;

    ForumECAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_forumec);
    }

    @Override
    public void initView() {
        // Views are found by id here instead of through ButterKnife, so this must run after
        // setContentView in initContentView.
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
    }

    @Override
    public void initData() {
        // initListener reads getSupportActionBar, which returns this toolbar only after this call.
        setSupportActionBar(toolbar);

        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ForumECAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftText("回退")
                .setRightText("发帖")
                .setMiddleText("社区娱乐")
                .setLeftListener(this)
                .setRightListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object object) {
                // The item's zero-based position is turned into text, so the third row shows "2".
                Snackbar.make(view, pos+"", Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public ForumECPresenter createPresenter() {

        return new ForumECPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData();
    }

    @Override
    public void showData(List<ForumECModelBean> data) {

        // notifyDataSetChanged redraws every row, since no change range is given.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Only the left container id is handled, so a click on any other view, the right "发帖"
        // button included, does nothing here.
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                startActivity(new Intent(this, TestActivity.class));
                break;
        }
    }
}
