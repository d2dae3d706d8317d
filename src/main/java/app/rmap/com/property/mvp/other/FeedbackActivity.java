/*
 * Collects a feedback text and a contact string from two input fields and hands them to
 * FeedbackPresenter for submission. The toolbar's left container closes the screen and its right
 * container submits; empty content shows a dialog instead of sending. The presenter calls showData
 * only after a successful server reply, and the screen then closes two seconds later. initListener
 * configures the toolbar through getSupportActionBar, which is only set once initData has run.
 */
package app.rmap.com.property.mvp.other;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FeedbackActivity extends BaseActivity<FeedbackContract.View, FeedbackPresenter> implements FeedbackContract.View, View.OnClickListener {

    public static final String TAG = "FeedbackActivity";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.contact)
    EditText mContact;

    @Override
    public void initContentView(){
        setContentView(R.layout.activity_feedback);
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
        // Both toolbar sides report to this activity's onClick, which tells them apart by their
        // container view ids.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.feedback_title))
                .setRightListener(this)
                .setRightText(getString(R.string.register_submit));
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public FeedbackPresenter createPresenter() {

        return new FeedbackPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.header_layout_rightview_container:
                // Both fields are trimmed, so input made only of spaces counts as empty; the
                // contact field may be empty and is still sent.
                String content = mContent.getText().toString().trim();
                String contact = mContact.getText().toString().trim();
                // Only empty content blocks submission; the contact value is never checked.
                if (null == content || content.isEmpty()) {
                    showComFragmentDialog(getString(R.string.feedback_content_nonull));

                } else {
                    mPresenter.loadData(content, contact);
                }
                break;
        }
    }

    @Override
    public void showData() {
        // Finishing waits 2000 ms after the presenter has shown the server's message dialog, so
        // the dialog is visible briefly before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

}
