/*
 * Developer screen that shows a layout with a toolbar whose back button closes the activity and
 * whose title is fixed text.
 */
package app.rmap.com.property.mvp.view;

import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.widget.OkToolBar;

/**
 * 开发者
 */
public class DeveloperActivity extends BaseSmallActivity implements View.OnClickListener {
    OkToolBar mToolbar;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_playvideo);
    }

    @Override
    public void initView() {
        mToolbar = (OkToolBar) findViewById(R.id.toolbar);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        // Relies on initData having already made mToolbar the support action bar, so that
        // getSupportActionBar here refers to this toolbar.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText("开发者页面");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_layout_leftview_container)
            finish();
    }
}
