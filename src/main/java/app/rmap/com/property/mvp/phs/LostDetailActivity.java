/*
 * Shows one lost-and-found entry, fetched by the id passed in the starting intent. initContentView
 * reads the id and startPresenter hands it to LostDetailPresenter. showData then fills in the
 * title, formatted time, poster, phone, body text, a row of images and a status badge. No request
 * is made when the intent carries no id, and showErrData leaves the screen unchanged, so an error
 * reply only shows the presenter's message dialog.
 */
package app.rmap.com.property.mvp.phs;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.LostDetailModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class LostDetailActivity extends BaseActivity<LostDetailContract.View, LostDetailPresenter> implements LostDetailContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_body)
    TextView mTvBody;
    @BindView(R.id.ll_images)
    LinearLayout mLlImages;
    private String id;

    @Override
    public void initContentView(){
        setContentView(R.layout.activity_lostdetail);
        ButterKnife.bind(this);
        // The id is stored here, and startPresenter uses it to decide whether to load anything.
        id = getIntent().getStringExtra("id");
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
                .setMiddleText(getString(R.string.phs_lost_found));
    }

    @Override
    public void startPresenter() {
        if (null != id) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public LostDetailPresenter createPresenter() {

        return new LostDetailPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showData(LostDetailModelBean bean) {
        // A null bean leaves every view as laid out.
        if (null != bean) {
            mTvTitle.setText(bean.getTitle());
            mTvTime.setText(TimeUtils.getInstance().subTime19To16(bean.getRecordDate()));
            mTvAuthor.setText(String.format("发布者: %s", bean.getFoundName()));
            mTvPhone.setText(String.format("电话: %s", bean.getContactPhone()));
            mTvBody.setText(bean.getContent());
            // Images are added only when the flag is "1" and a list is present. Each path gets its
            // own inflated item, with a loading drawable as background behind the image Glide
            // loads.
            if (bean.getIsHaveImg().equals("1") && null != bean.getImages()) {
                for (String path : bean.getImages()) {
                    // Passing mLlImages with attachToRoot false gives the item the container's
                    // layout params without attaching it; addView then attaches it.
                    View view = getLayoutInflater().inflate(R.layout.item_com_list_image, mLlImages, false);
                    ImageView imageView = view.findViewById(R.id.icon);
                    imageView.setBackgroundResource(R.drawable.icon_loading_big_xh);
                    Glide.with(this).load(path).into(imageView);
                    mLlImages.addView(view);
                }
            }
            // Status "2" selects the phs_1 text with the status_1 colour and background; "1" and
            // any other value fall through to phs_2 with status_6.
            switch (bean.getStatus()) {

                case "2":
                    mStatus.setText(getString(R.string.phs_1));
                    mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_1));
                    mStatus.setBackgroundResource(R.drawable.status_1);
                    break;
                case "1":
                default:
                    mStatus.setText(getString(R.string.phs_2));
                    mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_6));
                    mStatus.setBackgroundResource(R.drawable.status_6);
                    break;
            }
        }
    }

    @Override
    public void showErrData(LostDetailModelBean bean) {

    }

}
