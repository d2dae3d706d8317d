/*
 * Shows a QR code image with a save button. Pressing save sets result code 321, saves the QR image
 * view through SaveImageOfViewUtil, shows the returned text as a toast, and closes the screen two
 * seconds later. Any other view routed to this listener closes it at once; the toolbar's left
 * button is one, since its listener is this activity. Views are bound by ButterKnife in
 * initContentView, and initListener relies on mToolbar and mSubmit being set.
 */
package app.rmap.com.property.mvp.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.SaveImageOfViewUtil;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

public class RegisterInviteQRCodeActivity extends BaseSmallActivity implements View.OnClickListener {

    public static final String TAG = "LoginActivity";
    TextView mSubmit;
    ImageView mQrcode;
    OkToolBar mToolbar;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_registerinviteqrcode);
        setupUI(findViewById(R.id.parent));
        ButterKnife.bind(this);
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
                .setMiddleText(getString(R.string.registerinvite_qrcode_title));
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.submit: {
                    // Set before the delayed finish, so the caller's onActivityResult receives 321
                    // when this screen closes.
                    setResult(321);
                    showToast(SaveImageOfViewUtil.saveBitmap(mQrcode));
                    // The two second delay keeps the screen open while the save toast shows. The
                    // Runnable holds this activity until it runs, even if the user leaves sooner.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },
                            2000);

                    break;
                }
                // Covers the toolbar back button, which closes immediately with no result set by
                // this method.
                default:
                    finish();
                    break;
            }
        }
    }
}
