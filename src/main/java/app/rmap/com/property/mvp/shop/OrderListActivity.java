/*
 * Shows the shop order lists as ViewPager pages 0 to 3, with four radio buttons kept in step with
 * the pages in both directions. Selecting a page checks its button, and checking a button moves
 * the pager. The toolbar's left icon closes the screen. When another screen returns, its result
 * code picks which page's fragment reloads through startPresenter.
 */
package app.rmap.com.property.mvp.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 订单界面
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "OrderListActivity";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rb_three)
    RadioButton mRbThree;
    @BindView(R.id.rb_four)
    RadioButton mRbFour;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    OrderListViewPagerAdapter viewPagerAdapter;


    public static void show(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_orderlist_activity);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout; the fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initViewPager();
        initRadioButton();
    }

    private void initViewPager() {

        viewPagerAdapter = new OrderListViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);

        // Keeps up to four pages on each side of the current one retained, so switching between
        // tabs does not tear down and rebuild their fragments' views.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking a button here also fires the group listener in initRadioButton, which
                // then asks the pager for the page it is already on.
                switch(i){
                    case 0:
                        mRbOne.setChecked(true);
                        break;
                    case 1:
                        mRbTwo.setChecked(true);
                        break;
                    case 2:
                        mRbThree.setChecked(true);
                        break;
                    case 3:
                        mRbFour.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initRadioButton() {
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a view id, not a position, so each button id is mapped to its page
                // index. Any other id leaves the pager where it is.
                switch (checkedId) {
                    case R.id.rb_one:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        mViewPager.setCurrentItem(2);
                        break;
                    case R.id.rb_four:
                        mViewPager.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // initListener passes getSupportActionBar() into the toolbar setup, so it relies on this
        // registration.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText("易购订单")
                .setLeftListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toolbar's left listener lands here. A click on the left container closes the screen.
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode, not requestCode, so the returning screen decides which page
        // reloads. For example, 2000 reloads the fragment from getFragmentTwo. Any other code,
        // including a cancelled result, refreshes nothing.
        switch (resultCode){
            case 1000:
                viewPagerAdapter.getFragmentOne().startPresenter();
                break;
            case 2000:
                viewPagerAdapter.getFragmentTwo().startPresenter();
                break;
            case 3000:
                viewPagerAdapter.getFragmentThree().startPresenter();
                break;
            case 4000:
                viewPagerAdapter.getFragmentFour().startPresenter();
                break;
        }
    }

    @Override
    public void startPresenter() {

    }

    /**
     * No presenter for the activity itself; the page fragments do their own loading.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
