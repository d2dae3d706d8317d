/*
 * Chat-style screen that inflates the conversation layout, binds its toolbar through ButterKnife
 * and gives it a title and a back button that closes the activity.
 */
package app.rmap.com.property.mvp.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

public class ConversationActivity extends AppCompatActivity implements View.OnClickListener {
    OkToolBar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        // Fills mToolbar through ConversationActivity_ViewBinding; it must run before the toolbar
        // is used below.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.aoyo_service_user));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_layout_leftview_container)
            finish();
    }
}
