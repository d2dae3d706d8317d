/*
 * Shows the detail of one announcement, fetched by the id carried in the launching intent. The id
 * is read in initContentView and used in startPresenter, which asks the presenter to load it. The
 * presenter answers through showData, which fills the title, time, body, author and read count,
 * and adds one image row per URL. Only the toolbar's back button is handled, and it closes the
 * screen.
 */
package app.rmap.com.property.mvp.ann;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.AnnInfoModelBean;
import app.rmap.com.property.mvp.presenter.AnnInfoPresenter;
import app.rmap.com.property.widget.OkToolBar;

import com.bumptech.glide.Glide;

public class AnnInfoActivity extends BaseActivity<AnnInfoContract.View, AnnInfoPresenter>
        implements AnnInfoContract.View, View.OnClickListener {
    OkToolBar mToolbar;
    TextView mTv_title;
    ImageView mIv_top;
    TextView mTv_time;
    TextView mTv_body;
    LinearLayout mLl_images;
    TextView mTv_author;
    TextView mTv_readsum;
    private String id;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_anninfo);
        // If the intent has no "id" extra this stays null, and startPresenter then requests
        // nothing.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        mToolbar = (OkToolBar) findViewById(R.id.toolbar);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mIv_top = (ImageView) findViewById(R.id.iv_top);
        mTv_time = (TextView) findViewById(R.id.tv_time);
        mTv_body = (TextView) findViewById(R.id.tv_body);
        mLl_images = (LinearLayout) findViewById(R.id.ll_images);
        mTv_author = (TextView) findViewById(R.id.tv_author);
        mTv_readsum = (TextView) findViewById(R.id.tv_readsum);

    }

    @Override
    public void initData() {
        // initListener passes getSupportActionBar() to mToolbar.init, so the toolbar has to be
        // installed here before that call.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.ann_extra));
    }

    @Override
    public AnnInfoPresenter createPresenter() {
        return new AnnInfoPresenter();
    }

    @Override
    public void startPresenter() {
        // Without an id no request is made, and the views keep their layout defaults.
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Registered through setLeftListener in initListener, so it fires only for the
            // toolbar's left container.
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showData(AnnInfoModelBean bean) {
        // A null bean leaves every view unchanged.
        if (bean != null) {
            mTv_title.setText(bean.getAdAnnoName());
            // The top marker is only ever made visible here; any value other than "1" leaves its
            // layout visibility as it is.
            if (bean.getAdAnnoTop().equals("1")) {
                mIv_top.setVisibility(View.VISIBLE);
            }
            mTv_time.setText(bean.getAdAnnoTime());
            mTv_body.setText(bean.getAdAnnoText());

            // Rows are added only when the flag is "1" and the list is non-null; mLl_images is
            // never cleared first, so each call appends its own set of rows.
            if (bean.getIsHaveImage().equals("1")) {//有图片
                if (bean.getImages() != null) {
                    for (String url : bean.getImages()) {
                        // attachToRoot is false because the row is attached by addView below.
                        View view = getLayoutInflater().inflate(R.layout.item_com_list_image, mLl_images, false);
                        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                        // The placeholder background stays visible behind the image until Glide's
                        // asynchronous load fills this ImageView.
                        imageView.setBackgroundResource(R.drawable.icon_loading_big_xh);
                        Glide.with(this).load(url).into(imageView);
                        mLl_images.addView(view);
                    }
                }
            }
            mTv_author.setText(bean.getCompanyName() + getString(R.string.ann_author));
            // The label and the count are joined with a space, so a view count of 42 shows as the
            // readsum string, then " 42".
            mTv_readsum.setText(getString(R.string.readsum) + " " + bean.getViews());

        }
    }

}
