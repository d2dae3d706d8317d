/*
 * Shows one store's details: a header with its name, hours, description and logo, above a two-page
 * pager whose tabs mirror a radio group. show starts the screen with the store id in the "id"
 * extra, and initContentView reads it back into storeId, which the goods fragment also reads from
 * this activity. initView builds the pager and links it to the radio buttons in both directions.
 * startPresenter then asks the presenter for the store, and showStoreData fills the header and
 * hands parts of the store to both pages. Any activity result makes the first page reload.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.data.shop.StoreBean;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class StoreDetailActivity extends BaseActivity<StoreDetailContract.View, StoreDetailPresenter>
        implements StoreDetailContract.View,View.OnClickListener{

    public static final String TAG = "StoreDetailActivity";
    /**
     * Last store passed to showStoreData; null until the first reply arrives.
     */
    StoreBean data;
    /**
     * Store id from the launching intent; package-private so the goods fragment can read it
     * through getActivity().
     */
    String storeId;

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_phone)
    TextView mPhone;
    @BindView(R.id.m_dec)
    TextView mDec;

    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    StoreDetailViewPagerAdapter viewPagerAdapter;


    /**
     * Starts the screen for one store; the id travels as a string extra under "id", the key
     * initContentView reads.
     */
    public static void show(Context context, String storeId){
        Intent it=new Intent(context,StoreDetailActivity.class);
        it.putExtra("id",storeId);
        context.startActivity(it);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_storedetail_activity);
        ButterKnife.bind(this);
        // Null when the intent lacks the "id" extra; the value is used unchanged for the store,
        // goods and cart requests.
        storeId=getIntent().getStringExtra("id");
    }
    @Override
    public void initView() {
        mRgGroup = (RadioGroup) findViewById(R.id.rg_group);
        mRbOne = (RadioButton) findViewById(R.id.rb_one);
        mRbTwo = (RadioButton) findViewById(R.id.rb_two);
        mToolbar = (OkToolBar) findViewById(R.id.toolbar);
        initViewPager();
        initRadioButton();
    }
    private void initViewPager() {
        viewPagerAdapter=new StoreDetailViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // Keeps up to two pages on each side of the visible one created instead of destroyed, so
        // both pages can still be filled by showStoreData while hidden.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching radio button, which in turn fires the group listener
                // below; that listener then asks the pager for the page it is already on.
                // Positions other than 0 and 1 leave the buttons untouched.
                switch (position){
                    case 0:
                        mRbOne.setChecked(true);
                        break;
                    case 1:
                        mRbTwo.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    private void initRadioButton() {
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tapping a tab moves the pager to the page with the same index; ids other than
                // the two buttons are ignored.
                switch (checkedId){
                    case R.id.rb_one:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        mViewPager.setCurrentItem(1);
                        break;

                }
            }
        });
    }

    @Override
    public void initData() {
        // initListener hands getSupportActionBar() to the toolbar, so that value comes from this
        // call.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        // onClick finishes the activity only when the clicked view has the id
        // header_layout_leftview_container.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText("商家详情")
                .setLeftListener(this);
    }

    @Override
    public StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter();
    }

    @Override
    public void startPresenter() {
        // The reply fills both pages, so the store is asked for once the pager has made them.
        mViewPager.post(() -> mPresenter.loadStoreData(storeId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showStoreData(StoreBean result) {
        // Fills the first page's category list and the second page's score, then the header. For
        // example, hours "09:00" and "21:00" show as "营业时间: 09:00-21:00". The logo loads only when
        // the store has one, from Config.SHOP_IMAGE_URL followed by the logo's path and then its
        // name.
        data=result;
        viewPagerAdapter.getFragment_one().setLeftData(result);
        viewPagerAdapter.getFragment_two().initScore(result.getStorePointScore());

        mTitle.setText(result.getStore_name());
        mTime.setText(String.format("营业时间: %s-%s", result.getStart_business(),result.getEnd_business()));
        mDec.setText(result.getStore_info());
        if (result.getStore_logo()!=null){
            Glide.with(this).load(Config.SHOP_IMAGE_URL+result.getStore_logo().getPath()+result.getStore_logo().getName()).into(imageView);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result code, the goods page reloads its goods and then its cart.
        viewPagerAdapter.getFragment_one().startPresenter();
    }
}
