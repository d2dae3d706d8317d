/*
 * Lets the user rate a repair report with one to five stars plus a note, where the note is
 * required below five stars, and submit the rating. Five checkboxes act as one rating bar:
 * onCheckedChanged keeps them filled from the first star up to the tapped one and stores the count
 * in star. The toolbar's right button sends the id from the intent, the count, the note and the
 * type apply_repair to the presenter. On success, showStarData blocks resubmission, sets result
 * 102 and closes the screen after two seconds.
 */
package app.rmap.com.property.mvp.view;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.contract.StarContract;
import app.rmap.com.property.mvp.model.bean.StarModleBean;
import app.rmap.com.property.mvp.presenter.StarPresenter;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * description :星评
 */
public class StarActivity extends BaseActivity<StarContract.View,StarPresenter> implements StarContract.View,View.OnClickListener,OnCheckedChangeListener {

    /**
     * Intent key under which the report id arrives.
     */
    public static final String ID = "id";
    public static final String TAG = "StarActivity";
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_star);
        ButterKnife.bind(this);
        // Runs after bind because mParent is set only by ButterKnife.
        setupUI(mParent);
        id = getIntent().getStringExtra(ID);
    }
    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }
    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).
                setLeftListener(this).setMiddleText(getString(R.string.pjm_star_title)).setRightListener(this).setRightText(getString(R.string.pjm_star_yes));
        mStar1.setOnCheckedChangeListener(this);
        mStar2.setOnCheckedChangeListener(this);
        mStar3.setOnCheckedChangeListener(this);
        mStar4.setOnCheckedChangeListener(this);
        mStar5.setOnCheckedChangeListener(this);
    }
    @Override
    public StarPresenter createPresenter() {
        return new StarPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void onClick(View view) {
        // Back and submit clicks alike are handled only when NoFastClickUtils.isAllowClick returns
        // true.
        if(NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.header_layout_rightview_container:
                    String note = mText.getText().toString().trim();                                    //评价内容
                    // A note is required below five stars: a rating of 3 with an empty note shows
                    // the prompt, while 5 with no note, or 0 with some text, both submit.
                    if(star < 5 && TextUtils.isEmpty(note)) {
                        showComFragmentDialog("请输入您对本次维修服务的意见");
                    } else {
                        // The count is sent as a string, so 4 becomes "4".
                        mPresenter.loadStarData(id, star + "", note, "apply_repair");
                    }
                    break;
            }
        }
    }

    @Override
    public void showStarData(StarModleBean bean) {
        // Disables the submit button so that the same rating is not sent twice during the delay.
        mToolbar.setRightClickable(false);
        // Result code 102 is set before finish so that the calling screen receives it.
        setResult(102);
        // Created on the UI thread, so the delayed finish runs there after 2000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showStarErrData(StarModleBean bean) {

    }
    /**
     * Current rating: 0 when no box is checked, otherwise 1 to 5.
     */
    int star = 0;
    /**
     * True while this method is calling setChecked itself.
     */
    private boolean mUpdatingStars = false;
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // setChecked on the other boxes fires this listener again, and the flag turns those nested
        // calls into no-ops.
        if (mUpdatingStars) {
            return;
        }
        mUpdatingStars = true;
        //如果是选中
        if (b == true) {
            // Checking star k checks stars 1 to k and unchecks the rest; tapping star 2 with
            // nothing checked gives two filled stars and star 2.
            switch (compoundButton.getId()) {
                case R.id.m_star1:
                    mStar1.setChecked(b);
                    mStar2.setChecked(!b);
                    mStar3.setChecked(!b);
                    mStar4.setChecked(!b);
                    mStar5.setChecked(!b);
                    star = 1;
                    break;
                case R.id.m_star2:
                    mStar1.setChecked(b);
                    mStar2.setChecked(b);
                    mStar3.setChecked(!b);
                    mStar4.setChecked(!b);
                    mStar5.setChecked(!b);
                    star = 2;
                    break;
                case R.id.m_star3:
                    mStar1.setChecked(b);
                    mStar2.setChecked(b);
                    mStar3.setChecked(b);
                    mStar4.setChecked(!b);
                    mStar5.setChecked(!b);
                    star = 3;
                    break;
                case R.id.m_star4:
                    mStar1.setChecked(b);
                    mStar2.setChecked(b);
                    mStar3.setChecked(b);
                    mStar4.setChecked(b);
                    mStar5.setChecked(!b);
                    star = 4;
                    break;
                case R.id.m_star5:
                    mStar1.setChecked(b);
                    mStar2.setChecked(b);
                    mStar3.setChecked(b);
                    mStar4.setChecked(b);
                    mStar5.setChecked(b);
                    star = 5;
                    break;
            }
        }else{      //如果是放弃
            // Unchecking any box clears all five and resets star to 0, so with four stars shown,
            // tapping star 3 clears the whole rating instead of lowering it to three.
            mStar1.setChecked(b);
            mStar2.setChecked(b);
            mStar3.setChecked(b);
            mStar4.setChecked(b);
            mStar5.setChecked(b);
            star = 0;
        }
        mUpdatingStars = false;
    }



    /**
     * Bound by ButterKnife.bind in initContentView.
     */
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_star1)
    CheckBox mStar1;
    @BindView(R.id.m_star2)
    CheckBox mStar2;
    @BindView(R.id.m_star3)
    CheckBox mStar3;
    @BindView(R.id.m_star4)
    CheckBox mStar4;
    @BindView(R.id.m_star5)
    CheckBox mStar5;
    @BindView(R.id.m_text)
    EditText mText;

    String id;                          //报事id
}
