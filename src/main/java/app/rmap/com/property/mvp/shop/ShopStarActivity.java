/*
 * Rates a shop order on three five-star rows (description, shipping, service) plus a written
 * comment, and submits them through ShopStarPresenter. The opener passes image URL, store name,
 * order id and a result code via show(), which initContentView reads back from the Intent and
 * initData displays. Each row's checkbox listener keeps its stars filled from the left and stores
 * the count in desStar, shipStar or serviceStar. Submit validates those counts and the text, then
 * calls the presenter. The presenter answers through showStarData, which sets the result code and
 * closes the screen two seconds later.
 */
package app.rmap.com.property.mvp.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class ShopStarActivity extends BaseActivity<ShopStarContract.View, ShopStarPresenter> implements ShopStarContract.View, View.OnClickListener{

    public static final String TAG="StarActivity";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;

    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.m_text)
    EditText mText;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.m_title)
    TextView mTitle;

    /**
     * Copied from the launching Intent in initContentView; initData and onClick read them
     * afterwards.
     */
    String imageUrl;
    String storeName;
    String orderId;
    /**
     * Returned unchanged as the activity's result code once the rating is accepted, so the opener
     * decides its meaning.
     */
    int result;


    @BindView(R.id.m_des_star1)
    CheckBox mDesStar1;
    @BindView(R.id.m_des_star2)
    CheckBox mDesStar2;
    @BindView(R.id.m_des_star3)
    CheckBox mDesStar3;
    @BindView(R.id.m_des_star4)
    CheckBox mDesStar4;
    @BindView(R.id.m_des_star5)
    CheckBox mDesStar5;

    /**
     * Number of filled description stars, 0 to 5; 0 means not yet rated and blocks submission.
     */
    int desStar=0;

    @BindView(R.id.m_ship_star1)
    CheckBox mShipStar1;
    @BindView(R.id.m_ship_star2)
    CheckBox mShipStar2;
    @BindView(R.id.m_ship_star3)
    CheckBox mShipStar3;
    @BindView(R.id.m_ship_star4)
    CheckBox mShipStar4;
    @BindView(R.id.m_ship_star5)
    CheckBox mShipStar5;

    /**
     * Shipping star count, 0 to 5, kept by shipListener; 0 blocks submission.
     */
    int shipStar=0;

    @BindView(R.id.m_service_star1)
    CheckBox mServiceStar1;
    @BindView(R.id.m_service_star2)
    CheckBox mServiceStar2;
    @BindView(R.id.m_service_star3)
    CheckBox mServiceStar3;
    @BindView(R.id.m_service_star4)
    CheckBox mServiceStar4;
    @BindView(R.id.m_service_star5)
    CheckBox mServiceStar5;

    /**
     * Service star count, 0 to 5, kept by serviceListener; 0 blocks submission.
     */
    int serviceStar=0;

    @BindView(R.id.m_submit)
    TextView mSubmit;

    /**
     *
     * @param imageUrl 图片的url
     * @param storeName 门店的name
     */
    public static void show(Activity activity,String imageUrl,String storeName,String orderId,int result){
        // The extra keys "url", "name", "id" and "result" must match the ones read in
        // initContentView, or those fields come back null or 0.
        Intent intent=new Intent(activity,ShopStarActivity.class);
        intent.putExtra("url",imageUrl);
        intent.putExtra("name",storeName);
        intent.putExtra("id",orderId);
        intent.putExtra("result",result);
        // Request code 1000 lets the caller tell this screen's result apart in onActivityResult.
        activity.startActivityForResult(intent,1000);
    }
    @Override
    public ShopStarPresenter createPresenter() {
        return new ShopStarPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_star_activity);
        // Binding has to happen right after setContentView, because setupUI and every later method
        // use the bound views.
        ButterKnife.bind(this);
        setupUI(mParent);
        imageUrl=getIntent().getStringExtra("url");
        storeName=getIntent().getStringExtra("name");
        orderId=getIntent().getStringExtra("id");
        // A missing "result" extra becomes 0, and showStarData then returns 0 as the result code.
        result=getIntent().getIntExtra("result",0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Glide loads the image asynchronously into imageView, using imageUrl read earlier in
        // initContentView.
        Glide.with(this).load(imageUrl).into(imageView);
        mTitle.setText(storeName);
    }

    @Override
    public void startPresenter() {

    }
    @Override
    public void initListener() {
        // The toolbar's left button reports to this activity, and onClick finishes the screen for
        // the header container id.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.pjm_star_title));

        // All five checkboxes of a row share one listener, which tells the stars apart by
        // buttonView's id.
        mDesStar1.setOnCheckedChangeListener(desListener);
        mDesStar2.setOnCheckedChangeListener(desListener);
        mDesStar3.setOnCheckedChangeListener(desListener);
        mDesStar4.setOnCheckedChangeListener(desListener);
        mDesStar5.setOnCheckedChangeListener(desListener);

        mShipStar1.setOnCheckedChangeListener(shipListener);
        mShipStar2.setOnCheckedChangeListener(shipListener);
        mShipStar3.setOnCheckedChangeListener(shipListener);
        mShipStar4.setOnCheckedChangeListener(shipListener);
        mShipStar5.setOnCheckedChangeListener(shipListener);

        mServiceStar1.setOnCheckedChangeListener(serviceListener);
        mServiceStar2.setOnCheckedChangeListener(serviceListener);
        mServiceStar3.setOnCheckedChangeListener(serviceListener);
        mServiceStar4.setOnCheckedChangeListener(serviceListener);
        mServiceStar5.setOnCheckedChangeListener(serviceListener);

        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When NoFastClickUtils.isAllowClick() returns false, the click is dropped, so neither
        // back nor submit runs.
        if(NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_submit:
                    // Trimming means input made only of spaces counts as empty and triggers the
                    // comment prompt.
                    String content=mText.getText().toString().trim();

                    // Star counts are checked before the text, so a user missing both sees only
                    // the rating prompt.
                    if(desStar==0||shipStar==0||serviceStar==0){
                        showComFragmentDialog("请为本次服务打分");
                    }else if(TextUtils.isEmpty(content)){
                        showComFragmentDialog("请输入您对本次维修服务的意见");
                    }
                    else{
                        // The counts go in positional order: description, shipping, service.
                        mPresenter.loadStarData(orderId,content,desStar,shipStar,serviceStar);
                    }
                    break;
            }
        }
    }


    /**
     * Set while a listener updates its own row, so the setChecked calls it makes do not run the
     * listener again.
     */
    private boolean mUpdatingStars = false;

    /**
     * A tap on star n checks stars 1 to n and unchecks the rest, then stores n.
     */
    CompoundButton.OnCheckedChangeListener desListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mUpdatingStars) {
                return;
            }
            mUpdatingStars = true;
            // A tap that checks star n sets stars 1..n checked and the rest unchecked; for
            // example, with stars 1-2 filled, tapping star 4 fills 1-4 and stores 4.
            if(isChecked) {
                switch (buttonView.getId()) {
                    case R.id.m_des_star1:
                        mDesStar1.setChecked(isChecked);
                        mDesStar2.setChecked(!isChecked);
                        mDesStar3.setChecked(!isChecked);
                        mDesStar4.setChecked(!isChecked);
                        mDesStar5.setChecked(!isChecked);
                        desStar=1;
                        break;
                    case R.id.m_des_star2:
                        mDesStar1.setChecked(isChecked);
                        mDesStar2.setChecked(isChecked);
                        mDesStar3.setChecked(!isChecked);
                        mDesStar4.setChecked(!isChecked);
                        mDesStar5.setChecked(!isChecked);
                        desStar=2;
                        break;
                    case R.id.m_des_star3:
                        mDesStar1.setChecked(isChecked);
                        mDesStar2.setChecked(isChecked);
                        mDesStar3.setChecked(isChecked);
                        mDesStar4.setChecked(!isChecked);
                        mDesStar5.setChecked(!isChecked);
                        desStar=3;
                        break;
                    case R.id.m_des_star4:
                        mDesStar1.setChecked(isChecked);
                        mDesStar2.setChecked(isChecked);
                        mDesStar3.setChecked(isChecked);
                        mDesStar4.setChecked(isChecked);
                        mDesStar5.setChecked(!isChecked);
                        desStar=4;
                        break;
                    case R.id.m_des_star5:
                        mDesStar1.setChecked(isChecked);
                        mDesStar2.setChecked(isChecked);
                        mDesStar3.setChecked(isChecked);
                        mDesStar4.setChecked(isChecked);
                        mDesStar5.setChecked(isChecked);
                        desStar=5;
                        break;
                }
            }else{
                mDesStar1.setChecked(isChecked);
                mDesStar2.setChecked(isChecked);
                mDesStar3.setChecked(isChecked);
                mDesStar4.setChecked(isChecked);
                mDesStar5.setChecked(isChecked);
                desStar=0;
            }
            // Clearing the flag here lets the next user tap through; the nested setChecked calls
            // above have already returned by now.
            mUpdatingStars = false;
        }
    };

    /**
     * Same scheme as desListener for the shipping row, writing shipStar; it shares mUpdatingStars
     * with the other two rows.
     */
    CompoundButton.OnCheckedChangeListener shipListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mUpdatingStars) {
                return;
            }
            mUpdatingStars = true;
            if(isChecked) {
                switch (buttonView.getId()) {
                    case R.id.m_ship_star1:
                        mShipStar1.setChecked(isChecked);
                        mShipStar2.setChecked(!isChecked);
                        mShipStar3.setChecked(!isChecked);
                        mShipStar4.setChecked(!isChecked);
                        mShipStar5.setChecked(!isChecked);
                        shipStar=1;
                        break;
                    case R.id.m_ship_star2:
                        mShipStar1.setChecked(isChecked);
                        mShipStar2.setChecked(isChecked);
                        mShipStar3.setChecked(!isChecked);
                        mShipStar4.setChecked(!isChecked);
                        mShipStar5.setChecked(!isChecked);
                        shipStar=2;
                        break;
                    case R.id.m_ship_star3:
                        mShipStar1.setChecked(isChecked);
                        mShipStar2.setChecked(isChecked);
                        mShipStar3.setChecked(isChecked);
                        mShipStar4.setChecked(!isChecked);
                        mShipStar5.setChecked(!isChecked);
                        shipStar=3;
                        break;
                    case R.id.m_ship_star4:
                        mShipStar1.setChecked(isChecked);
                        mShipStar2.setChecked(isChecked);
                        mShipStar3.setChecked(isChecked);
                        mShipStar4.setChecked(isChecked);
                        mShipStar5.setChecked(!isChecked);
                        shipStar=4;
                        break;
                    case R.id.m_ship_star5:
                        mShipStar1.setChecked(isChecked);
                        mShipStar2.setChecked(isChecked);
                        mShipStar3.setChecked(isChecked);
                        mShipStar4.setChecked(isChecked);
                        mShipStar5.setChecked(isChecked);
                        shipStar=5;
                        break;
                }
            }else{
                mShipStar1.setChecked(isChecked);
                mShipStar2.setChecked(isChecked);
                mShipStar3.setChecked(isChecked);
                mShipStar4.setChecked(isChecked);
                mShipStar5.setChecked(isChecked);
                shipStar=0;
            }
            mUpdatingStars = false;
        }
    };

    /**
     * Same scheme as desListener for the service row, writing serviceStar.
     */
    CompoundButton.OnCheckedChangeListener serviceListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mUpdatingStars) {
                return;
            }
            mUpdatingStars = true;
            if(isChecked) {
                switch (buttonView.getId()) {
                    case R.id.m_service_star1:
                        mServiceStar1.setChecked(isChecked);
                        mServiceStar2.setChecked(!isChecked);
                        mServiceStar3.setChecked(!isChecked);
                        mServiceStar4.setChecked(!isChecked);
                        mServiceStar5.setChecked(!isChecked);
                        serviceStar=1;
                        break;
                    case R.id.m_service_star2:
                        mServiceStar1.setChecked(isChecked);
                        mServiceStar2.setChecked(isChecked);
                        mServiceStar3.setChecked(!isChecked);
                        mServiceStar4.setChecked(!isChecked);
                        mServiceStar5.setChecked(!isChecked);
                        serviceStar=2;
                        break;
                    case R.id.m_service_star3:
                        mServiceStar1.setChecked(isChecked);
                        mServiceStar2.setChecked(isChecked);
                        mServiceStar3.setChecked(isChecked);
                        mServiceStar4.setChecked(!isChecked);
                        mServiceStar5.setChecked(!isChecked);
                        serviceStar=3;
                        break;
                    case R.id.m_service_star4:
                        mServiceStar1.setChecked(isChecked);
                        mServiceStar2.setChecked(isChecked);
                        mServiceStar3.setChecked(isChecked);
                        mServiceStar4.setChecked(isChecked);
                        mServiceStar5.setChecked(!isChecked);
                        serviceStar=4;
                        break;
                    case R.id.m_service_star5:
                        mServiceStar1.setChecked(isChecked);
                        mServiceStar2.setChecked(isChecked);
                        mServiceStar3.setChecked(isChecked);
                        mServiceStar4.setChecked(isChecked);
                        mServiceStar5.setChecked(isChecked);
                        serviceStar=5;
                        break;
                }
            }else{
                mServiceStar1.setChecked(isChecked);
                mServiceStar2.setChecked(isChecked);
                mServiceStar3.setChecked(isChecked);
                mServiceStar4.setChecked(isChecked);
                mServiceStar5.setChecked(isChecked);
                serviceStar=0;
            }
            mUpdatingStars = false;
        }
    };

    @Override
    public void showStarData(ResponseBean rb) {
        // Sets the result code before finish so it reaches the caller that used request code 1000.
        setResult(result);
        Handler h=new Handler();
        // Waits 2000 ms on the main thread before closing, giving the user a moment before the
        // screen leaves.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2000);
    }
}
