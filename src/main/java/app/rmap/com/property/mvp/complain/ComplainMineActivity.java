/*
 * Shows the details of one complaint fetched by id: title, date, order number, text, image and
 * video grids, a single playable voice clip and, for status "2", a service block with a round
 * avatar. The id comes from the launching intent's "id" extra, and startPresenter asks the
 * presenter to load it only when it is present. The result arrives in showData, which reveals each
 * section only when its data exists. initData must run before initListener, because the listeners
 * attach to adapters created there. Voice playback goes through an AudioPlayer whose handler
 * messages update the time label and the mIsPlay flag.
 */
package app.rmap.com.property.mvp.complain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.PhotoAdapter;
import app.rmap.com.property.adapter.VideoAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.ComplainMineModelBean;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.mvp.view.PlayVideoActivity;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.shuyu.waveview.AudioPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ComplainMineActivity extends BaseActivity<ComplainMineContract.View, ComplainMinePresenter> implements ComplainMineContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.m_icon)
    ImageView mIcon;
    @BindView(R.id.m_service_name)
    TextView mServiceName;
    @BindView(R.id.m_service_text)
    TextView mServiceText;
    @BindView(R.id.m_service_project)
    TextView mServiceProject;
    @BindView(R.id.m_order_number)
    TextView mOrderNumber;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_voice)
    TextView mVoice;
    @BindView(R.id.m_voice_icon)
    ImageView mVoiceIcon;
    @BindView(R.id.m_voice_time)
    TextView mVoiceTime;
    @BindView(R.id.m_voice_ll)
    RelativeLayout mVoiceLl;
    @BindView(R.id.m_voice_div)
    LinearLayout mVoiceDiv;
    @BindView(R.id.m_voice_line)
    View mVoiceLine;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.m_content_l)
    View mContentL;
    @BindView(R.id.m_rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.m_video_div)
    LinearLayout mVideoDiv;
    @BindView(R.id.m_video_line)
    View mVideoLine;
    @BindView(R.id.m_rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.m_image_div)
    LinearLayout mImageDiv;
    @BindView(R.id.m_ll_bottomm)
    LinearLayout mLlBottomm;
    @BindView(R.id.m_ll_bottomm_line)
    View mLlBottommLine;
    /**
     * Image URLs shown in the grid. showData replaces this list, and it is passed whole to the
     * photo viewer so the viewer can start from the tapped position.
     */
    private ArrayList<String> path = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Video entries stored as maps keyed "video_uri". This is the shape VideoAdapter receives and
     * the click listener reads back.
     */
    private List<Map<String, String>> pathVideo = new ArrayList<>();
    AudioPlayer audioPlayer;
    String id;
    /**
     * True from the moment playback starts until the player sends message 0. While it is true,
     * taps on the voice row are ignored.
     */
    boolean mIsPlay = false;
    /**
     * URL of the first voice clip from showData. An empty or null value means there is nothing to
     * play, and resolveResetPlay empties it.
     */
    String filePath;
    public static final String TAG_ID = "id";
    /**
     * Last position and total length reported by the player. Both are passed to toTime, which
     * treats them as milliseconds, and are combined into the "position / duration" label.
     */
    int curPosition;
    int duration;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the player only when a clip is playing. The player object itself is not cleared.
        if(mIsPlay){
            if(audioPlayer!=null){
                audioPlayer.pause();
                audioPlayer.stop();
            }
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_complainmine);
        ButterKnife.bind(this);
        // Null when the intent has no "id" extra; in that case startPresenter loads nothing.
        id=getIntent().getStringExtra(TAG_ID);
    }

    /**
     * Formatted full length of the clip, computed in showData. The label is restored to it when
     * playback ends.
     */
    String showVoiceTime;

    @Override
    public void initView() {
        // The handler receives the player's messages. Each case below either updates the label
        // from msg.obj or resets state.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message codes sent by AudioPlayer
                switch (msg.what) {
                    // Code 1 carries the current position. With a duration of 65000 and a position
                    // of 5000, the label reads "00:05 / 01:05".
                    case 1:
                        curPosition = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    // Code 0 restores the full-length label and clears mIsPlay, so the next tap
                    // can start playback again.
                    case 0:
                        mVoiceTime.setText(showVoiceTime);
                        mIsPlay = false;
                        break;
                    // Code 2 carries the total length. It is stored so that later position updates
                    // can show it.
                    case 2:
                        duration = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    // Code -28 empties filePath, so any later tap shows the missing-file toast
                    // instead of playing.
                    case -28:
                        resolveResetPlay();
                        break;
                }
            }

        });
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Three-column vertical grids hold the images and the videos. Only the image grid gets a
        // divider, sized from small_padding_big and coloured white.
        GridLayoutManager iconGridManager = new GridLayoutManager(this, 3);
        iconGridManager.setOrientation(OrientationHelper.VERTICAL);
        mRvImage.setLayoutManager(iconGridManager);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(this, GridLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        mRvImage.setAdapter(photoAdapter);

        GridLayoutManager iconGridManager1 = new GridLayoutManager(this, 3);
        iconGridManager1.setOrientation(OrientationHelper.VERTICAL);
        mRvVideo.setLayoutManager(iconGridManager1);
        videoAdapter = new VideoAdapter(this);
        mRvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.detail_complain));
        mVoiceLl.setOnClickListener(this);
        // Opens the photo viewer with the full URL list, the tapped index and type 1, each under
        // its own extra key.
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                Intent intent = new Intent(ComplainMineActivity.this, PlayPhotoActivity.class);
                intent.putStringArrayListExtra(String.valueOf(1000), path);
                intent.putExtra(String.valueOf(1003), position);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        videoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                // The item object is one of the maps built in showData, so its "video_uri" entry
                // is the clip URL.
                String videoPath = (String) ((Map) o).get("video_uri");
                Intent intent = new Intent(ComplainMineActivity.this, PlayVideoActivity.class);
                intent.putExtra(String.valueOf(1000), videoPath);
                startActivity(intent);
            }
        });
    }

    @Override
    public ComplainMinePresenter createPresenter() {
        return new ComplainMinePresenter();
    }

    @Override
    public void startPresenter() {
        // Skips loading when no id was passed, so showData never runs and nothing is filled in.
        if(id!=null){
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are handled only when NoFastClickUtils allows the click; otherwise no branch runs.
        if (NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                // The toolbar's left image container closes the screen. setLeftListener in
                // initListener routes its clicks here.
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_voice_ll:
                    if (!mIsPlay) {
                        resolvePlayRecord();
                    }
                    break;
            }
        }
    }

    private void resolveResetPlay() {
        filePath = "";
    }

    private void resolvePlayRecord() {
        // An empty or null path means no voice clip was loaded or it was reset, so a toast is
        // shown instead of playing.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before playUrl, so a second tap while playback is starting is already ignored by
        // onClick.
        mIsPlay = true;
        audioPlayer.playUrl(filePath);
    }

    @Override
    public void showErrData(ComplainMineModelBean data) {

    }

    @Override
    public void showData(ComplainMineModelBean data) {
        mTitle.setText(data.getTitle());
        mTime.setText(data.getRecordDate());
        // The order-number label is prefixed only when a number exists, so an absent number leaves
        // the field blank.
        mOrderNumber.setText(TextUtils.isEmpty(data.getOrderNumber()) ? "" : (getString(R.string.qrcode_order_number) + data.getOrderNumber()));
        if (!TextUtils.isEmpty(data.getContent())) {
            mContentLl.setVisibility(View.VISIBLE);
            mContentL.setVisibility(View.VISIBLE);
            mContent.setText(data.getContent());
        }
        // Each media section is shown only when its flag equals "1" and its list is non-empty;
        // otherwise the section is skipped.
        if (data.getIsHaveImg().equals("1") && data.getImages() != null && data.getImages().size() > 0) {
            mImageDiv.setVisibility(View.VISIBLE);
            // The bean's image list is used directly as the list for both the adapter and the
            // photo viewer, so this cast requires it to be an ArrayList.
            path = (ArrayList<String>) data.getImages();
            photoAdapter.setData(path);
            photoAdapter.notifyDataSetChanged();
        }
        if (data.getIsHaveVideo().equals("1") && data.getVideo() != null && data.getVideo().size() > 0) {
            mVideoDiv.setVisibility(View.VISIBLE);
            mVideoLine.setVisibility(View.VISIBLE);
            // Each URL is wrapped in its own map under "video_uri" and appended to pathVideo.
            for (String video : data.getVideo()) {
                Map<String, String> map = new HashMap<>();
                map.put("video_uri", video);
                pathVideo.add(map);
            }
            videoAdapter.setData(pathVideo);
            videoAdapter.notifyDataSetChanged();
        }
        if (data.getIsHaveVoice().equals("1") && data.getVoices() != null && data.getVoices().size() > 0) {
            mVoiceDiv.setVisibility(View.VISIBLE);
            mVoiceLine.setVisibility(View.VISIBLE);
            // A separate MediaPlayer prepares the first clip asynchronously only to read its
            // length. onPrepared formats that length, releases the player and shows the result.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    showVoiceTime = TimeUtils.getInstance().toTime1(mediaPlayer.getDuration());
                    mediaPlayer.release();
                    mVoiceTime.setText(showVoiceTime);
                }
            });
            // Only the first voice URL is kept for playback.
            filePath = data.getVoices().get(0);
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
            }
        }
        // Status "2" reveals the service block: avatar, name, content and project.
        if (data.getStatus().equals("2")) {
            mLlBottomm.setVisibility(View.VISIBLE);
            mLlBottommLine.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getServiceIcon())) {
                // The avatar is loaded as a center-cropped bitmap and then drawn through a
                // circular, anti-aliased drawable instead of being set directly.
                Glide.with(this)
                        .asBitmap()
                        .load(data.getServiceIcon())
                        .apply(new RequestOptions().centerCrop())
                        .into(new BitmapImageViewTarget(mIcon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                circularBitmapDrawable.getPaint().setAntiAlias(true);
                                mIcon.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            mServiceName.setText(data.getServiceName());
            mServiceText.setText(data.getServiceContent());
            mServiceProject.setText(data.getProjectName());
        }
    }

    /**
     * Formats a millisecond count as minutes and seconds in UTC, so no local time offset shifts
     * it. For example, 65000 gives "01:05". Whole hours are dropped, so 3665000 also gives
     * "01:05".
     */
    private String toTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }
}
