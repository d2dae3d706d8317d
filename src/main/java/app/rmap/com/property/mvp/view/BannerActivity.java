/*
 * Full-screen page showing one image and one text, both given as resource ids in the launching
 * Intent, with a back button that closes it. Its view fields are filled by ButterKnife in
 * initContentView through BannerActivity_ViewBinding.
 */
package app.rmap.com.property.mvp.view;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.utils.NoFastClickUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class BannerActivity extends BaseSmallActivity implements View.OnClickListener {
    public static final String IMAGE = "image";
    public static final String TEXT = "text";
    CoordinatorLayout mParent;
    ImageView mImageView;
    TextView mContext;
    RelativeLayout mLeft;
    int image;
    int text;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Glide.with(this).load(image).into(mImageView);//加载图片
        mContext.setText(getString(text));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_banner);
        // Binding must come before setupUI, because mParent is null until then.
        ButterKnife.bind(this);
        setupUI(mParent);
        // Both extras default to 0 when they are absent.
        image = getIntent().getIntExtra(IMAGE, 0);
        text = getIntent().getIntExtra(TEXT, 0);
    }

    @Override
    public void initListener() {
        mLeft.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before the id check.
        if (!NoFastClickUtils.isAllowClick()) {
            return;
        }
        if (view.getId() == R.id.header_layout_leftview_container) {
            finish();
        }
    }
}
