/*
 * Shows one help record opened by id. The id from the launching intent goes to HelpMinePresenter,
 * and its result arrives in showData. showData fills the header, status badge and applicant rows,
 * and reveals the service, content, image, video and voice sections only when the record has them.
 * Taps on the image and video grids open full-screen viewers built from the lists showData stored.
 * The first voice URL is probed for its length with a throwaway MediaPlayer and played through
 * AudioPlayer on tap, and the player's handler messages drive the time label.
 */
package app.rmap.com.property.mvp.help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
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
import app.rmap.com.property.mvp.model.bean.HelpMineModelBean;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.mvp.view.PlayVideoActivity;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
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

/**
 * Acts both as the MVP view and as the click listener for the back button and the voice row.
 */
public class HelpMineActivity extends BaseActivity<HelpMineContract.View, HelpMinePresenter>implements HelpMineContract.View , View.OnClickListener{

    /**
     * Intent extra key for the record id; a launcher that omits it leaves id null, and no load is
     * started.
     */
    public static final String TAG_ID = "id";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;

    String id;

    @BindView(R.id.m_title)
    TextView mTitle;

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

    @BindView(R.id.textView2)
    TextView mTextView2;

    @BindView(R.id.m_content)
    TextView mContent;

    @BindView(R.id.m_content_ll)
    LinearLayout mContentLl;

    @BindView(R.id.m_rv_image)
    RecyclerView mRvImage;

    @BindView(R.id.m_image_div)
    LinearLayout mImageDiv;

    @BindView(R.id.m_rv_video)
    RecyclerView mRvVideo;

    @BindView(R.id.m_video_div)
    LinearLayout mVideoDiv;

    @BindView(R.id.m_icon)
    ImageView mIcon;

    @BindView(R.id.m_service_name)
    TextView mServiceName;

    @BindView(R.id.m_service_text)
    TextView mServiceText;

    @BindView(R.id.m_service_project)
    TextView mServiceProject;

    @BindView(R.id.m_ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R.id.m_order_number)
    TextView mOrderNumber;

    @BindView(R.id.m_app_icon)
    ImageView mAppIcon;

    @BindView(R.id.m_app_name)
    TextView mAppName;

    @BindView(R.id.m_app_time)
    TextView mAppTime;

    @BindView(R.id.m_close_time)
    TextView mCloseTime;

    @BindView(R.id.m_status)
    TextView mStatus;

    @BindView(R.id.m_app_address)
    TextView mAppAddress;

    /**
     * One map per video URL, stored under the key "video_uri", which is the key the video click
     * handler reads back.
     */
    private List<Map<String, String>> pathVideo = new ArrayList<>();
    /**
     * Image URLs shown in the grid, handed whole to PlayPhotoActivity along with the tapped
     * position; showData replaces this list with the bean's list.
     */
    private ArrayList<String> path = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    /**
     * URL of the first voice clip. Null or empty means there is nothing to play, and a -28 message
     * from the player empties it.
     */
    String filePath;
    /**
     * True from the start of playback until the player reports completion (what 0) or an error
     * (what -28), or the screen pauses. While it is true, taps on the voice row are ignored.
     */
    boolean mIsPlay = false;

    AudioPlayer audioPlayer;
    /**
     * Total and current positions reported through the player handler; both feed toTime for the
     * "current / total" label.
     */
    int duration;
    int curPosition;
    /**
     * Formatted clip length from the probe in showData, put back on the label when playback
     * completes.
     */
    String showVoiceTime;
    @Override
    protected void onPause() {
        super.onPause();
        if (mIsPlay && audioPlayer != null) {
            audioPlayer.pause();
            audioPlayer.stop();
            mIsPlay = false;
        }
    }
    @Override
    public void initContentView() {
        // The layout must be set before ButterKnife.bind, or every required lookup fails.
        setContentView(R.layout.activity_helpmine);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra(TAG_ID);
    }

    @Override
    public void initView() {
        // The Handler is tied to the looper of the thread that runs initView, and the switch
        // ignores any code it does not list.
        audioPlayer = new AudioPlayer(HelpMineActivity.this, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1: // current playback position
                        // msg.obj must be an Integer, or the cast throws. Until a duration message
                        // arrives, duration is 0, so the label reads for example "0:12 / 0:00".
                        curPosition = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    case 0: // playback finished
                        mVoiceTime.setText(showVoiceTime);
                        mIsPlay = false;
                        break;
                    case -28:
                        // Clearing filePath makes the next tap show the missing-file toast instead
                        // of retrying the same URL.
                        resolveResetPlay();
                        mIsPlay = false;
                        break;
                    case 2: // total duration
                        duration = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;

                }
            }
        });
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Images use three columns with a white divider whose width comes from a dimension
        // resource.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(layoutManager);
        mRvImage.addItemDecoration(
                new MyRecyclerViewDivider(this,
                        GridLayoutManager.VERTICAL,
                        (int) getResources().getDimension(R.dimen.small_padding_big),
                        ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        mRvImage.setAdapter(photoAdapter);

        // Videos use the same three-column grid, without a divider.
        GridLayoutManager layoutManagerV = new GridLayoutManager(this, 3);
        layoutManagerV.setOrientation(GridLayoutManager.VERTICAL);
        mRvVideo.setLayoutManager(layoutManagerV);
        videoAdapter = new VideoAdapter(this);
        mRvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void initListener() {
        // setLeftListener(this) routes the back button to onClick, where its container id finishes
        // the activity.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.detail_help));
        mVoiceLl.setOnClickListener(this);

        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Intent intentPlay = new Intent(HelpMineActivity.this, PlayPhotoActivity.class);
                // The keys "1000" and "1003" and the type value 1 must match what
                // PlayPhotoActivity reads; the full path list is sent with the tapped index.
                intentPlay.putStringArrayListExtra(String.valueOf(1000), path);
                intentPlay.putExtra(String.valueOf(1003), position);
                intentPlay.putExtra("type", 1);
                startActivity(intentPlay);
            }
        });

        videoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // o is expected to be one of the maps built in showData, so its "video_uri" entry
                // is the URL passed under key "1000".
                Map VideoMap = (Map) o;
                String VideoPath = (String) VideoMap.get("video_uri");
                Intent intentPlay = new Intent(HelpMineActivity.this, PlayVideoActivity.class);
                intentPlay.putExtra(String.valueOf(1000), VideoPath);
                startActivity(intentPlay);
            }
        });
    }

    @Override
    public HelpMinePresenter createPresenter() {
        return new HelpMinePresenter();
    }

    @Override
    public void startPresenter() {
        // Without an id, nothing is requested and the screen keeps its layout defaults.
        if (id != null) mPresenter.loadData(id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_voice_ll:
                // Taps while a clip is playing are dropped, so playUrl is not called again over a
                // running clip.
                if (mIsPlay) break;
                resolvePlayRecord();
                break;
        }
    }

    private void resolveResetPlay() {
        // Sets an empty string rather than null; resolvePlayRecord treats both the same way.
        filePath = "";
    }

    private void resolvePlayRecord() {
        // filePath is null before any voice has loaded and empty after a reset; in both cases
        // nothing is played.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set before playUrl so the guard in onClick holds from here on. Only the
        // handler or onPause clears it.
        mIsPlay = true;
        audioPlayer.playUrl(filePath);
    }
    @Override
    public void showData(HelpMineModelBean bean) {
        mTitle.setText(bean.getTitle());
        mAppTime.setText(TimeUtils.subTime19To16(bean.getRecordDate()));
        mCloseTime.setText(TimeUtils.subTime19To16(bean.getDisposeDate()));
        // With no order number, the label is left blank rather than showing the prefix alone.
        mOrderNumber.setText(TextUtils.isEmpty(bean.getOrderNumber()) ? "": getString(R.string.qrcode_order_number) + bean.getOrderNumber());

        // Only "1" gets the apply style; every other status, "2" included, gets the finished
        // style.
        switch (bean.getStatus()){
            case "1":
                mStatus.setText(getString(R.string.status_apply));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_apply));
                mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
                break;
            default:
                mStatus.setText(getString(R.string.begin_over));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_over));
                mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatusuover);
                break;
        }

        mAppAddress.setText(getString(R.string.phs_address_hint) + bean.getAddress());
        mAppName.setText(bean.getApplyUserName());
        if (!TextUtils.isEmpty(bean.getApplyUserIcon())) {
            // Glide loads the avatar as a centre-cropped bitmap, and the target swaps in a
            // circular, anti-aliased drawable. With no URL, the view keeps its layout image.
            Glide.with(this)
                    .asBitmap()
                    .load(bean.getApplyUserIcon())
                    .apply(new RequestOptions().centerCrop())
                    .into(new BitmapImageViewTarget(mAppIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(HelpMineActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circularBitmapDrawable.getPaint().setAntiAlias(true);
                            mAppIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        // The service section appears only for status "2"; for any other value it stays as the
        // layout set it.
        if(bean.getStatus().equals("2")){
            mLlBottom.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bean.getServiceIcon())) {
                Glide.with(this)
                        .asBitmap()
                        .load(bean.getServiceIcon())
                        .apply(new RequestOptions().centerCrop())
                        .into(new BitmapImageViewTarget(mIcon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(HelpMineActivity.this.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                circularBitmapDrawable.getPaint().setAntiAlias(true);
                                mIcon.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            mServiceName.setText(bean.getServiceName());
            mServiceText.setText(bean.getServiceContent());
            mServiceProject.setText(bean.getProjectName());
        }

        if(!TextUtils.isEmpty(bean.getContent())){
            mContentLl.setVisibility(View.VISIBLE);
            mContent.setText(bean.getContent());
        }

        // All four checks must pass: the flag is "1", the list is non-null, and the list has at
        // least one entry. The cast needs the bean's list to be an ArrayList at runtime.
        if (bean.getIsHaveImage() != null && bean.getIsHaveImage().equals("1") && bean.getImages() != null && bean.getImages().size() > 0) {//展示图片
            mImageDiv.setVisibility(View.VISIBLE);
            path = (ArrayList<String>) bean.getImages();
            photoAdapter.clearData();
            photoAdapter.setData(path);
            photoAdapter.notifyDataSetChanged();
        }
        // Each URL becomes a single-entry map so the click handler can read it back by key; for
        // example, two URLs give two maps.
        if (bean.getIsHaveVedio() != null &&bean.getIsHaveVedio().equals("1") && bean.getVedios() != null && bean.getVedios().size() > 0) {//展示视频
            mVideoDiv.setVisibility(View.VISIBLE);
            Map<String, String> map = null;
            for (String videoPath : bean.getVedios()) {//展示视频
                map = new HashMap<>();
                map.put("video_uri", videoPath);
                pathVideo.add(map);
            }
            videoAdapter.clearData();
            videoAdapter.setData(pathVideo);
            videoAdapter.notifyDataSetChanged();
        }

        if (bean.getIsHaveVoice() != null &&bean.getIsHaveVoice().equals("1")&& bean.getVoices() != null && bean.getVoices().size() > 0) {//展示声音
            mVoiceDiv.setVisibility(View.VISIBLE);
            // This player only measures the clip length and is released once prepared; playback
            // itself goes through audioPlayer.
            final MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    showVoiceTime = TimeUtils.getInstance().toTime1(mp.getDuration());
                    mVoiceTime.setText(showVoiceTime);
                    mp.release();
                }
            });

            // Only the first voice URL is used, both for the length probe and for later playback.
            filePath = bean.getVoices().get(0);
            try {
                //设置要播放的文件
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(filePath);
                // prepareAsync returns at once, so the length label is filled in later by
                // onPrepared.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // If setting the data source fails, the probe is released, the label keeps its
                // layout text, and filePath still holds the URL.
                mediaPlayer.release();
            }
        }
    }

    private String toTime(long time) {
        // Formats milliseconds as minutes and seconds in UTC so the device time zone adds no
        // offset; 65000 gives "1:05". The m field is the minute within the hour, so 3,660,000 ms
        // shows as "1:00".
        SimpleDateFormat formatter = new SimpleDateFormat("m:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(time);
    }

    @Override
    public void showErrData(HelpMineModelBean bean) {

    }
}
