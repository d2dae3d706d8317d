/*
 * Shows one repair order fetched by the id passed in the launching intent and lets the user move
 * it forward. startPresenter hands the id to the presenter, and showData fills the text, the image
 * and video grids and a voice clip. It then reveals timeline steps up to the order's status and
 * labels the action button to match. That button audits a status "4" order or opens StarActivity
 * for a status "5" order, and either path leads to a reload. An AudioPlayer reports playback
 * through a Handler, and filePath and mIsPlay are shared between showData, the voice click and
 * that handler.
 */
package app.rmap.com.property.mvp.repair;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.PhotoAdapter;
import app.rmap.com.property.adapter.VideoAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.RepairMineModelBean;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.mvp.view.PlayVideoActivity;
import app.rmap.com.property.mvp.view.StarActivity;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.TimeLineCoreView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.shuyu.waveview.AudioPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class RepairMineActivity extends BaseActivity<RepairMineContract.View,RepairMinePresenter> implements RepairMineContract.View, View.OnClickListener {

    public static final String TAG = "RepairMineActivity";

    /**
     * Intent extra key for the order id, read in initContentView and passed on to StarActivity.
     */
    public static final String TAG_ID = "id";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_order)
    TextView mOrder;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_content_l)
    View mContentL;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.m_image_div)
    LinearLayout mImageDiv;
    @BindView(R.id.m_video_div)
    LinearLayout mVideoDiv;
    @BindView(R.id.m_voice_div)
    LinearLayout mVoiceDiv;
    @BindView(R.id.m_rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.m_rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.m_image_line)
    View mImageLine;
    @BindView(R.id.m_video_line)
    View mVideoLine;
    @BindView(R.id.m_voice_line)
    View mVoiceLine;

    @BindView(R.id.m_voice)
    TextView mVoice;
    @BindView(R.id.m_voice_icon)
    ImageView mVoiceIcon;
    @BindView(R.id.m_voice_time)
    TextView mVoiceTime;
    @BindView(R.id.m_voice_ll)
    RelativeLayout mVoiceLl;

    @BindView(R.id.m1_date)
    TextView m1Date;

    @BindView(R.id.m2_date)
    TextView m2Date;
    @BindView(R.id.m2_time)
    TextView m2Time;
    @BindView(R.id.dispose_icon)
    ImageView mdisposeIcon;
    @BindView(R.id.house2_1)
    TextView house21;

    @BindView(R.id.m3_date)
    TextView m3Date;
    @BindView(R.id.m3_time)
    TextView m3Time;

    @BindView(R.id.m4_date)
    TextView m4Date;
    @BindView(R.id.m4_time)
    TextView m4Time;

    @BindView(R.id.m5_date)
    TextView m5Date;
    @BindView(R.id.m5_time)
    TextView m5Time;

    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;

    @BindView(R.id.l1_l2)
    TimeLineCoreView mIcon1;
    @BindView(R.id.l2_l3)
    TimeLineCoreView mIcon2;
    @BindView(R.id.l3_l4)
    TimeLineCoreView mIcon3;
    @BindView(R.id.l4_l5)
    TimeLineCoreView mIcon4;
    @BindView(R.id.l5_l6)
    TimeLineCoreView mIcon5;


    @BindView(R.id.l1)
    LinearLayout mLl1;
    @BindView(R.id.l2)
    LinearLayout mLl2;
    @BindView(R.id.l3)
    LinearLayout mLl3;
    @BindView(R.id.l4)
    LinearLayout mLl4;
    @BindView(R.id.l5)
    LinearLayout mLl5;

    @BindView(R.id.m_save)
    TextView mSave;


    @BindView(R.id.ll_save)
    LinearLayout mLLSave;
    @BindView(R.id.ll_star)
    LinearLayout mLLScore;


    @BindView(R.id.star_hint_score)
    LinearLayout mStarHintScore;

    @BindView(R.id.star_score)
    LinearLayout mStarScore;

    @BindView(R.id.ratingbar)
    RatingBar mStar;
    @BindView(R.id.star_content)
    EditText mStarContent;


    @BindView(R.id.parent)
    CoordinatorLayout mParent;



    private PhotoAdapter photoAdapter;
    /**
     * Matched in onActivityResult to reload after StarActivity returns.
     */
    public static final int REQUEST_CODE_STAR = 101;
    private VideoAdapter videoAdapter;
    /**
     * Image URLs shown in the grid; the whole list plus the tapped index goes to
     * PlayPhotoActivity.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Each entry is a one-key map under "video_uri", which the video click listener reads back.
     */
    private List<Map<String, String>> pathVideo = new ArrayList<>();
    /**
     * True from playUrl until handler message 0 or -28 or onPause, and blocks a second start while
     * set.
     */
    boolean mIsPlay = false;
    AudioPlayer audioPlayer;
    /**
     * duration and curPosition are in milliseconds, taken from handler messages 2 and 1.
     */
    int duration;
    int curPosition;
    /**
     * Total clip length text, set in showData and restored when playback ends.
     */
    String showVoiceTime;

    /**
     * Last bean passed to showData; null until the first load, so the save button does nothing
     * before that.
     */
    RepairMineModelBean requestData;


    String id;
    /**
     * First voice URL from showData; cleared by handler message -28, after which a tap only shows
     * a toast.
     */
    String filePath;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the activity leaves the foreground and resets mIsPlay so a later tap
        // can start playback again.
        if (mIsPlay) {
            if (null != audioPlayer) {
                audioPlayer.pause();
                audioPlayer.stop();
                mIsPlay = false;

            }
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_repairmine);
        ButterKnife.bind(this);
        setupUI(mParent);
        // If the extra is absent, id stays null and startPresenter loads nothing.
        id =getIntent().getStringExtra(TAG_ID);
    }

    @Override
    public void initView() {
        // Playback callbacks from AudioPlayer
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes: 0 ends playback and restores the total length, -28 clears filePath, 1
                // carries the current position and 2 carries the duration; msg.obj must be an
                // Integer for the casts.
                switch (msg.what) {
                    case 0:
                        mVoiceTime.setText(showVoiceTime);
                        mIsPlay = false;
                        break;
                    case -28:
                        resolveResetPlay();
                        mIsPlay = false;

                        break;
                    case 1:
                        curPosition = (int) msg.obj;
                        // For example, curPosition 65000 and duration 125000 show "01:05 / 02:05".
                        mVoiceTime.setText(toTime(curPosition) +" / "+ toTime(duration));

                        break;
                    case 2:
                        duration = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) +" / "+ toTime(duration));

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Images and videos each use a three-column vertical grid.
        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(this,3);
        gridLayoutManager0.setOrientation(GridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(gridLayoutManager0);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL
                , (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        mRvImage.setAdapter(photoAdapter);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this,3);
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        mRvVideo.setLayoutManager(gridLayoutManager1);
        videoAdapter = new VideoAdapter(this);
        mRvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this)
                .setMiddleText(getString(R.string.detail_repair));
        mSave.setOnClickListener(this);
        mVoiceLl.setOnClickListener(this);
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                Intent intent = new Intent(RepairMineActivity.this, PlayPhotoActivity.class);
                // The keys are the strings "1000" and "1003", so PlayPhotoActivity must read those
                // exact keys.
                intent.putStringArrayListExtra(String.valueOf(1000), path);
                intent.putExtra(String.valueOf(1003), position);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        videoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // item is one of the maps built in showData.
                String videoUri = (String) ((Map)item).get("video_uri");
                Intent intent  = new Intent(RepairMineActivity.this, PlayVideoActivity.class);
                // 1000+"" yields the key "1000".
                intent.putExtra(1000+"",videoUri);
                startActivity(intent);
            }
        });
    }

    @Override
    public RepairMinePresenter createPresenter() {
        return new RepairMinePresenter();
    }

    @Override
    public void startPresenter() {
        if(id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that NoFastClickUtils.isAllowClick rejects are dropped entirely.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_voice_ll:
                    // Taps on the voice row while a clip plays are ignored.
                    if (!mIsPlay) {
                        resolvePlayRecord();
                    }
                    break;
                case R.id.m_save:
                    // Only statuses "4" and "5" act here; any other status falls through with no
                    // effect.
                    if(requestData != null)
                    switch (requestData.getStatus()){
                        case "4":
                            // Result 232 is set right away, before the audit reply arrives;
                            // showAuditData then reloads the order.
                            mPresenter.loadAuditData(id,"5");
                            setResult(232);
                            break;
                        case "5":
                            Intent intent = new Intent(this, StarActivity.class);
                            intent.putExtra(TAG_ID, id);
                            // The outcome is handled in onActivityResult.
                            startActivityForResult(intent,REQUEST_CODE_STAR);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    private void resolveResetPlay() {
        // An empty path makes resolvePlayRecord show a toast instead of replaying.
        filePath = "";
    }


    private void resolvePlayRecord() {
        // A missing or cleared path shows "文件不存在" (file does not exist) and skips playback.
        if(TextUtils.isEmpty(filePath)){
            Toast.makeText(this,"文件不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before playUrl so that taps made while the clip starts are ignored.
        mIsPlay = true;
        audioPlayer.playUrl(filePath);
    }

    @Override
    public void showData(RepairMineModelBean bean) {
        mStartTime.setText(bean.getStartTime());
        mEndTime.setText(bean.getEndTime());

        // Stored so onClick can branch on the status; every reload after an audit or rating
        // replaces it.
        requestData = bean;
        mOrder.setText(String.format("%s %s", getString(R.string.order_number), bean.getOrderNumber()));
        mTime.setText(bean.getRecordDate());
        if (!TextUtils.isEmpty(bean.getContent())) {
            mContentLl.setVisibility(View.VISIBLE);
            mContentL.setVisibility(View.VISIBLE);
            mContent.setText(bean.getContent());
        }
        // A media section is revealed only when its flag is "1" and its list is non-empty;
        // otherwise its visibility is left unchanged.
        if (bean.getIsHaveImg().equals("1")) {
            if(bean.getImages() != null && bean.getImages().size() > 0){
                mImageDiv.setVisibility(View.VISIBLE);
                mImageLine.setVisibility(View.VISIBLE);
                // path is replaced by the bean's list, which is later passed to PlayPhotoActivity.
                path = (ArrayList) bean.getImages();
                photoAdapter.clearData();
                photoAdapter.setData(path);
                photoAdapter.notifyDataSetChanged();
            }
        }
        if (bean.getIsHaveVideo().equals("1")) {
            if( bean.getVideo() != null && bean.getVideo().size() > 0){
                mVideoDiv.setVisibility(View.VISIBLE);
                mVideoLine.setVisibility(View.VISIBLE);
                // Cleared first so that a reload does not duplicate video entries.
                pathVideo.clear();
                for(String uri: bean.getVideo()){
                    Map<String, String> map = new HashMap<>();
                    map.put("video_uri",uri);
                    pathVideo.add(map);
                }
                videoAdapter.clearData();
                videoAdapter.setData(pathVideo);
                videoAdapter.notifyDataSetChanged();
            }
        }
        if (bean.getIsHaveVoice().equals("1")) {
            if( bean.getVoices() != null && bean.getVoices().size() > 0){
                mVoiceDiv.setVisibility(View.VISIBLE);
                mVoiceLine.setVisibility(View.VISIBLE);
                // A separate MediaPlayer only reads the clip's length; it is released in
                // onPrepared, or in the catch if setDataSource fails.
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Because prepareAsync returns at once, the length text appears later,
                        // when this callback runs.
                        showVoiceTime = TimeUtils.getInstance().toTime1(mp.getDuration());
                        mp.release();
                        mVoiceTime.setText(showVoiceTime);
                    }
                });
                // Only the first voice URL is used.
                filePath = bean.getVoices().get(0);
                try {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(filePath);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                }
            }
        }


        // The status picks how many steps show: steps before the current one get true and the
        // current one gets false. For status "3", steps 1 and 2 get true, step 3 gets false, and
        // steps 4 and 5 are not made visible here.
        switch (bean.getStatus()){
            case "1":
                initLL1(bean,false);
                break;
            case "2":
                initLL1(bean,true);
                initLL2(bean,false);
                break;
            case "3":
                initLL1(bean,true);
                initLL2(bean,true);
                initLL3(bean,false);
                break;
            case "4":
                initLL1(bean,true);
                initLL2(bean,true);
                initLL3(bean,true);
                initLL4(bean,false);
                mLLSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.repair_over));
                break;
            case "5":
                initLL1(bean,true);
                initLL2(bean,true);
                initLL3(bean,true);
                initLL4(bean,true);
                initLL5(bean);
                mLLSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.post_apply_star));
                break;
            // Any other status string shows all five steps and a read-only rating, and hides the
            // action button.
            default:
                initLL1(bean,true);
                initLL2(bean,true);
                initLL3(bean,true);
                initLL4(bean,true);
                initLL5(bean);
                mLLSave.setVisibility(View.GONE);
                mLLScore.setVisibility(View.VISIBLE);
                mStarContent.setEnabled(false);
                mStarContent.setText(bean.getStarContent());
                mStar.setIsIndicator(true);
                // A star number that is not numeric makes parseFloat throw a
                // NumberFormatException.
                mStar.setRating(Float.parseFloat(bean.getStarNumber()));
                break;
        }
    }

    /**
     * Step 1 is never made visible here; only its date and line flag are set.
     */
    private void initLL1(RepairMineModelBean bean, boolean linetrue) {
        m1Date.setText(bean.getRecordDate());
        mIcon1.setLineTop(linetrue);
    }

    private void initLL2(RepairMineModelBean bean, boolean linetrue) {
        mLl2.setVisibility(View.VISIBLE);
        m2Date.setText(bean.getManageDate());
        m2Time.setText(bean.getManageTime());
        mIcon2.setLineTop(linetrue);
        // The handler's icon loads only when the URL is non-empty; otherwise the image view keeps
        // its current content.
        if(!bean.getDisposeUserIcon().isEmpty()){
            Glide.with(RepairMineActivity.this)
                    .asBitmap()
                    .load(bean.getDisposeUserIcon())
                    .apply(ImageUtil.getOptions())
                    .into(new BitmapImageViewTarget(mdisposeIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Glide's bitmap is wrapped in a circular, anti-aliased drawable
                            // before it is shown.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circularBitmapDrawable.getPaint().setAntiAlias(true);
                            mdisposeIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        // The label, name and phone are joined with no separator between them.
        house21.setText(String.format("%s%s%s",getString(R.string.houose_2_1),bean.getDisposeUserName(),bean.getDisposePhone()));
    }

    private void initLL3(RepairMineModelBean bean, boolean linetrue) {
        mLl3.setVisibility(View.VISIBLE);
        m3Date.setText(bean.getCallDate());
        m3Time.setText(bean.getCallTime());
        mIcon3.setLineTop(linetrue);
    }

    private void initLL4(RepairMineModelBean bean, boolean linetrue) {
        mLl4.setVisibility(View.VISIBLE);
        m4Date.setText(bean.getWorkDate());
        m4Time.setText(bean.getWorkTime());
        mIcon4.setLineTop(linetrue);
    }

    /**
     * The last step takes no line flag.
     */
    private void initLL5(RepairMineModelBean bean) {
        mLl5.setVisibility(View.VISIBLE);
        m5Date.setText(bean.getOverDate());
        m5Time.setText(bean.getOverTime());
    }

    /**
     * Load errors leave the screen unchanged.
     */
    @Override
    public void showErrData(RepairMineModelBean bDatas) {

    }

    @Override
    public void showAuditData() {
        // Reloads after a successful audit so that the new status redraws the timeline and the
        // button.
        startPresenter();
    }

    @Override
    public void showAuditErrData() {

    }

    /**
     * Formats milliseconds as minutes:seconds in UTC so that no zone offset is added. For example,
     * 65000 gives "01:05", and because hours are dropped, 3665000 also gives "01:05".
     */
    private String toTime(long time) { // 毫秒为单位

        long s = time;
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(s);
        return date;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code from StarActivity, including cancel, triggers a reload and sets result
        // 232.
        if(requestCode == REQUEST_CODE_STAR){
            startPresenter();
            setResult(232);
        }
    }
}
