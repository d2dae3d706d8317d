/*
 * Scans a QR code with the zxing CaptureFragment. When the text carries sn= and &rt= parts, it
 * passes them to the presenter as an "unlock" request; any other text is shown in a dialog. The
 * scanner is placed into fl_my_container in initView, with analyzeCallback receiving the result. A
 * failed decode and each presenter answer close the activity two seconds later, and the m_left
 * view closes it at once.
 */
package app.rmap.com.property.mvp.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.contract.QRCodeReviewContract;
import app.rmap.com.property.mvp.model.bean.QRCodeReviewModelBean;
import app.rmap.com.property.mvp.presenter.QRCodeReviewPresenter;

import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCodeReviewActivity extends BaseActivity<QRCodeReviewContract.View, QRCodeReviewPresenter> implements QRCodeReviewContract.View, View.OnClickListener {
    public static final String TAG = "QRCodeReviewActivity";

    ImageView mLeft;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qrcodereview);
        // Binds mLeft through QRCodeReviewActivity_ViewBinding. initListener uses mLeft, so this
        // must come first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {

        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qrcode_camera);
        // analyzeCallback is a field initialised during construction, so it is already set when
        // this runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void initListener() {
        mLeft.setOnClickListener(this);
    }

    @Override
    public QRCodeReviewPresenter createPresenter() {
        return new QRCodeReviewPresenter();
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (result.contains("sn=") && result.contains("&rt=")) {

                // Takes the text between the first sn= and the first &rt=, and everything after
                // &rt= to the end. For example "x?sn=A12&rt=9" gives sn "A12" (indexes 5 to 8) and
                // rt "9".
                String sn = result.substring(result.indexOf("sn=") + 3, result.indexOf("&rt="));
                String rt = result.substring(result.indexOf("&rt=") + 4, result.length());
                mPresenter.loadData(sn, "unlock", rt);

            } else {
                showComFragmentDialog(result);
            }
        }


        @Override
        public void onAnalyzeFailed() {
            showComFragmentDialog(getString(R.string.projectmana_qrcode_analyze_failed));
            // The activity closes 2000 ms later, so the failure dialog shows for that long first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_left:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void showData(QRCodeReviewModelBean data) {
        // The same delayed close follows success here and failure in showErrData; data is not
        // read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showErrData(QRCodeReviewModelBean data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void startPresenter() {

    }
}
