package app.rmap.com.property.mvp.view;

import android.os.Bundle;
import android.widget.TextView;

import app.rmap.com.property.base.BaseSmallActivity;

/**
 * Test screen opened by the left toolbar button of StartActivity and ForumECActivity. It shows
 * the extras it was started with, one "key: value" per line; those two callers pass none.
 */
public class TestActivity extends BaseSmallActivity {
    public static final String TAG = "TestActivity";

    TextView mText;

    @Override
    public void initContentView() {
        mText = new TextView(this);
        setContentView(mText);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append("\n");
            }
        }
        mText.setText(text.toString());
    }

    @Override
    public void initListener() {

    }
}
