/*
 * Plays one video from a path passed in the starting Intent and keeps replaying it, under a
 * toolbar with a back button and an optional delete button. The base class drives the steps:
 * initContentView reads the extras, initView finds the views, initData starts playback, and
 * initListener sets up the toolbar. initListener relies on initData having made the toolbar the
 * action bar. Pressing delete hands the same URL back to the caller as the result and closes the
 * screen.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.widget.OkToolBar;

public class PlayVideoActivity extends BaseSmallActivity implements View.OnClickListener {

    /**
     * The keys are ints, but extras are stored under their decimal string, so the URL travels
     * under "1000" and the flag under "1001".
     */
    public static final int DATA_URL = 1000;

    public static final int DATA_IS_SHOW_DELETE_BUTTON = 1001;

    OkToolBar mToolbar;
    VideoView mVideo;

    private String url;

    private boolean isShowDeleteButton;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_playvideo);

        url = getIntent().getStringExtra(DATA_URL+"");
        // If the flag extra is missing it defaults to false, so the delete button stays hidden.
        isShowDeleteButton = getIntent().getBooleanExtra(DATA_IS_SHOW_DELETE_BUTTON+"",false);
    }

    @Override
    public void initView() {
        mToolbar = (OkToolBar) findViewById(R.id.toolbar);
        mVideo = (VideoView) findViewById(R.id.m_video);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        mVideo.setVideoPath(url);
        mVideo.start();

        // Once the player is prepared it starts again and turns on looping, so the clip repeats.
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });

        // When a completion is reported, the same path is loaded again and restarted, which gives
        // a second route back to playback.
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideo.setVideoPath(url);
                mVideo.start();
            }
        });
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(PlayVideoActivity.this)
                .setMiddleText(getString(R.string.video));
        // The right side gets a label and this listener only when asked for, so otherwise the
        // right-container case in onClick is never reached.
        if (isShowDeleteButton) {
            mToolbar.setRightText(getString(R.string.delete))
                    .setRightListener(PlayVideoActivity.this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.header_layout_rightview_container:
                // The starting Intent is reused as the result, with the URL written back under
                // "1000" so the caller knows which video the delete refers to.
                Intent intent = getIntent();
                intent.putExtra(DATA_URL+"",url);
                setResult(104,intent);
                finish();
                break;
        }
    }
}
