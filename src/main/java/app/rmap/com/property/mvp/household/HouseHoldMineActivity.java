/*
 * Shows one household record's details and a five-step timeline, and lets the user submit a star
 * rating when the record is at status "5". The id extra read in initContentView drives
 * startPresenter's loadData, and showData fills the header fields and reveals timeline rows up to
 * the status. Save sends the rating and text through loadStarData. On success showStarData
 * disables save and reloads, so the screen redraws from the server's new state. Views are bound by
 * ButterKnife in initContentView, which is why initView has nothing to find.
 */
package app.rmap.com.property.mvp.household;

import android.graphics.Bitmap;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineModelBean;
import app.rmap.com.property.mvp.model.bean.StarModleBean;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.TimeLineCoreView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class HouseHoldMineActivity extends BaseActivity<HouseHoldMineContract.View, HouseHoldMinePresenter> implements HouseHoldMineContract.View, View.OnClickListener {
    public static final String TAG_ID = "id";
    TextView mStartTime;
    TextView mEndTime;
    OkToolBar mToolbar;
    TextView mOrder;
    TextView mTime;
    TextView mContent;
    TimeLineCoreView mIcon5;
    TextView m5Date;
    TextView m5Time;
    LinearLayout mLl5;
    TimeLineCoreView mIcon4;
    TextView m4Date;
    TextView m4Time;
    LinearLayout mLl4;
    TimeLineCoreView mIcon3;
    TextView m3Date;
    TextView m3Time;
    LinearLayout mLl3;
    TimeLineCoreView mIcon2;
    TextView m2Date;
    TextView m2Time;
    ImageView mdisposeIcon;
    TextView house21;
    LinearLayout mLl2;
    TimeLineCoreView mIcon1;
    TextView m1Date;
    LinearLayout mLl1;
    RatingBar mStar;
    LinearLayout mStarHintScore;
    LinearLayout mLLScore;
    LinearLayout mLLSave;
    EditText mStarContent;
    LinearLayout mStarScore;
    TextView mSave;
    TextView mType;
    CoordinatorLayout mParent;
    String id;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_householdmine);
        // Binding must follow setContentView because the binding searches the window's decor view;
        // setupUI(mParent) on the next line depends on mParent being bound here.
        ButterKnife.bind(this);
        setupUI(mParent);
        // id is null when the intent lacks the extra; startPresenter then skips loading.
        id = getIntent().getStringExtra(TAG_ID);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.detail_household));
        mSave.setOnClickListener(this);
    }

    @Override
    public HouseHoldMinePresenter createPresenter() {
        return new HouseHoldMinePresenter();
    }

    @Override
    public void startPresenter() {
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        // NoFastClickUtils gates both back and save, so a tap it rejects does nothing at all.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_save:
                    // The rating is sent as a float string, for example 4 stars gives "4.0", with
                    // the comment text trimmed.
                    mPresenter.loadStarData(id, String.valueOf(mStar.getRating()), mStarContent.getText().toString().trim());
                    break;
            }
        }
    }

    @Override
    public void showData(HouseHoldMineModelBean bean) {
        mStartTime.setText(bean.getStartTime());
        mEndTime.setText(bean.getEndTime());
        mOrder.setText(String.format("%s %s", getString(R.string.order_number), bean.getOrderNumber()));
        mTime.setText(bean.getRecordDate());
        mContent.setText(bean.getContent());
        // A null classify shows as empty text.
        mType.setText(bean.getClassify() == null ? "" : bean.getClassify());
        // 按状态展开时间线的各个节点
        switch (bean.getStatus()) {
            case "1":
                initLL1(bean, false);
                break;
            case "2":
                initLL1(bean, true);
                initLL2(bean, false);
                break;
            case "3":
                initLL1(bean, true);
                initLL2(bean, true);
                initLL3(bean, false);
                break;
            case "4":
                initLL1(bean, true);
                initLL2(bean, true);
                initLL3(bean, true);
                initLL4(bean, false);
                break;
            // Status "5" shows all five rows, makes the rating bar editable, and reveals the save
            // and score sections.
            case "5":
                initLL1(bean, true);
                initLL2(bean, true);
                initLL3(bean, true);
                initLL4(bean, true);
                initLL5(bean);
                mStar.setIsIndicator(false);
                mLLSave.setVisibility(View.VISIBLE);
                mLLScore.setVisibility(View.VISIBLE);
                mStarContent.setEnabled(true);
                break;
            // Any other status shows all rows and the stored rating read-only. The star count
            // comes from the first character of starNumber, for example "4.0" gives "4", then 4
            // stars.
            default:
                initLL1(bean, true);
                initLL2(bean, true);
                initLL3(bean, true);
                initLL4(bean, true);
                initLL5(bean);
                mLLSave.setVisibility(View.GONE);
                mLLScore.setVisibility(View.VISIBLE);
                mStarContent.setEnabled(false);
                mStarContent.setText(bean.getStarContent());
                mStar.setRating(Integer.parseInt(TextUtils.substring(bean.getStarNumber(), 0, 1)));
                mStar.setIsIndicator(true);
                break;

        }
    }


    /**
     * Row 1 is never shown or hidden here; b goes to setLineTop, and callers pass true when a
     * later row follows.
     */
    private void initLL1(HouseHoldMineModelBean bean, boolean b) {
        m1Date.setText(bean.getRecordDate());
        mIcon1.setLineTop(b);
    }

    private void initLL2(HouseHoldMineModelBean bean, boolean b) {
        mLl2.setVisibility(View.VISIBLE);
        m2Date.setText(bean.getManageDate());
        m2Time.setText(bean.getManageTime());
        mIcon2.setLineTop(b);
        // The avatar loads only when the URL is non-empty; otherwise mdisposeIcon keeps whatever
        // image it already had.
        if (!bean.getDisposeUserIcon().isEmpty()) {
            Glide.with(this).asBitmap().load(bean.getDisposeUserIcon()).apply(ImageUtil.getOptions()).into(new BitmapImageViewTarget(mdisposeIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    circularBitmapDrawable.getPaint().setAntiAlias(true);
                    mdisposeIcon.setImageDrawable(circularBitmapDrawable);
                }

            });
        }
        // Label, name and phone are joined with no separator between them.
        house21.setText(String.format("%s%s%s", getString(R.string.houose_2_1), bean.getDisposeUserName(), bean.getDisposeUserPhone()));
    }


    private void initLL3(HouseHoldMineModelBean bean, boolean b) {
        mLl3.setVisibility(View.VISIBLE);
        m3Date.setText(bean.getCallDate());
        m3Time.setText(bean.getCallTime());
        mIcon3.setLineTop(b);
    }

    private void initLL4(HouseHoldMineModelBean bean, boolean b) {
        mLl4.setVisibility(View.VISIBLE);
        m4Date.setText(bean.getWorkDate());
        m4Time.setText(bean.getWorkTime());
        mIcon4.setLineTop(b);
    }

    /**
     * Unlike rows 2 to 4, this row takes no flag and leaves mIcon5 unchanged.
     */
    private void initLL5(HouseHoldMineModelBean bean) {
        mLl5.setVisibility(View.VISIBLE);
        m5Date.setText(bean.getOverDate());
        m5Time.setText(bean.getOverTime());
    }

    @Override
    public void showErrData(HouseHoldMineModelBean bean) {

    }

    @Override
    public void showStarData(StarModleBean bean) {
        // Disabling clicks stops repeat submissions; startPresenter then reloads with the same id,
        // so showData redraws from the updated record.
        mSave.setClickable(false);
        startPresenter();
    }

    @Override
    public void showStarErrData(StarModleBean bean) {

    }
}
