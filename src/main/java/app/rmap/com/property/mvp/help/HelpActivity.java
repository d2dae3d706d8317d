/*
 * Builds and submits a help request made of a title, body text, up to six images, up to three
 * recorded videos and one voice clip. Images come from a picture selector and from preview
 * results. Videos come from a small-video recorder whose output is read in onNewIntent, and the
 * voice clip from press-and-hold recording on one row, where a non-empty filePath marks that a
 * clip is kept. Save first sends only the text and three "1"/"2" presence flags through the
 * presenter. When showData receives the new record's id, each kind of media is uploaded against
 * that id and the screen closes two seconds later.
 */
package app.rmap.com.property.mvp.help;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.PhotoAdapter;
import app.rmap.com.property.adapter.VideoAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.IdBean;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.mvp.view.PlayVideoActivity;
import app.rmap.com.property.utils.ImageSelectConfigUtil;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.utils.TransientAuthorUtil;
import app.rmap.com.property.utils.VideoUtil;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.czt.mp3recorder.MP3Recorder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.shuyu.waveview.AudioPlayer;
import com.shuyu.waveview.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*求助发布界面*/
public class HelpActivity extends BaseActivity<HelpContract.View, HelpPresenter>  implements HelpContract.View , View.OnClickListener ,View.OnTouchListener ,FragmentDialogRadio.OnClickRadioDialogDoubleListener{

    public static final String TAG = "HelpActivity";

    @BindView(R.id.parent)
    CoordinatorLayout mParent;

    @BindView(R.id.m_toolbar)
    OkToolBar mToolbar;

    @BindView(R.id.m_title)
    EditText mTitle;

    @BindView(R.id.m_content)
    EditText mContent;

    @BindView(R.id.m_rv_image)
    RecyclerView mRvImage;

    @BindView(R.id.m_rv_video)
    RecyclerView mRvVideo;

    /**
     * Touch target for voice: pressing starts a recording and releasing stops it; once a clip is
     * kept, releasing opens the play/delete dialog instead.
     */
    @BindView(R.id.m_voice_ll)
    RelativeLayout mVoiceLl;

    @BindView(R.id.m_voice)
    TextView mVoice;

    @BindView(R.id.m_voice_icon)
    ImageView mVoiceIcon;

    @BindView(R.id.m_voice_time)
    TextView mVoiceTime;

    @BindView(R.id.m_save)
    TextView mSave;

    //是否有图片判断
    String isHaveImage;

    //是否有语音判断
    String isHaveVoice;

    //是否有视频判断
    String isHaveVedio;


    /**
     * The image adapter receives path plus a trailing empty-string item while fewer than six
     * images exist; that empty item acts as the add button in the click listener.
     */
    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Image file paths in display order, capped at six by the placeholder rule; it is cleared and
     * refilled from preview results and appended to from the picture selector.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Each entry maps "video_uri" and "video_screenshot" to file paths; at most three, with an
     * empty map shown as the record button while fewer than three exist.
     */
    private List<Map<String, String>> pathVideo = new ArrayList<>();//视频路径


    /**
     * Opened by hideRadioFragmentDialog and used by showRadioFragmentDialog, so hide must run
     * before show; each hide call replaces it with a fresh transaction.
     */
    FragmentTransaction mFragTransaction;   //开启一个事务

    //语音时长显示文本
    String showVoiceTime;

    //语音文件路径
    String filePath;
    //语音播放器及播放进度
    AudioPlayer audioPlayer;
    /**
     * Both values are milliseconds taken from the player's messages and formatted by toTime.
     */
    int curPosition;
    int duration;
    /**
     * Set true only after the recorder has started, so onTouch uses it to choose between stopping
     * a recording and opening the play/delete dialog on release.
     */
    boolean mIsRecord = false;//录音判断
    boolean mIsPlay = false;//播放判断
    MP3Recorder mRecorder;//录音

    /**
     * Press time of the current recording; release time minus this decides whether the clip is
     * kept or discarded.
     */
    private long oldTime = 0;//录音开始时间
    /**
     * Time a too-short clip was discarded; onTouch ignores every event for 1000 ms after it.
     */
    private long responseOldTime = 0;//上次禁止响应的起始时间


    //图片预览
    public static final int ACTION_PLAY_PHOTO = 105;
    //视频播放
    public static final int ACTION_PLAY_VIDEO = 103;
    /**
     * Result code PlayVideoActivity returns after a deletion; it is only acted on together with
     * request code ACTION_PLAY_VIDEO.
     */
    public static final int ACTION_RESULT_VIDEO_DELETE = 104;
    //语音操作对话框
    public static final int ACTION_VOICE = 100;
    /**
     * These item codes are handed to the dialog as strings and compared back as strings in
     * onCliclRadioDialogButton2.
     */
    public static final int ITEM_PLAYER_VOICE = 101;
    public static final int ITEM_DELETE_VOICE = 102;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_help);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An unfinished recording is stopped and discarded, and playback stopped, when the screen leaves the foreground.
        if(mIsRecord){
            resolveStopRecord();
            // The file is deleted before filePath is cleared, so no partial clip remains and the
            // next press starts a fresh recording.
            FileUtils.deleteFile(filePath);
            resolveResetPlay();
            mVoice.setText(getString(R.string.post_voice_longclick));
            mVoice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_dark));
        }

        // Playback is paused and then stopped, and nothing resumes it when the screen returns.
        if(mIsPlay){
            if(audioPlayer!=null){
                audioPlayer.pause();
                audioPlayer.stop();
            }
        }
    }

    @Override
    public void initView() {
        // 初始化播放器
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        //播放进度
                        curPosition = (Integer) msg.obj;
                        // Example: curPosition 5000 and duration 12000 display as "00:05 / 00:12".
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    case 0:
                        //播放完成
                        mVoiceTime.setText(showVoiceTime);
                        mIsPlay = false;
                        break;
                    case 2:
                        //准备完成，得到总时长
                        duration = (Integer) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    case -28:
                        //播放出错
                        resolveResetPlay();
                        break;
                }
            }
        });
    }

    /**
     * Formats a millisecond count as minutes:seconds; UTC keeps the local zone offset out of the
     * result, so 75000 gives "01:15". Only minutes and seconds appear, so 3,675,000 ms (61:15)
     * also shows "01:15".
     */
    private String toTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(time);
    }


    @Override
    public void initData() {

        setSupportActionBar(mToolbar);
        // "2" means the media kind is absent and "1" present; these strings go to loadData
        // unchanged.
        isHaveImage = "2";
        isHaveVoice = "2";
        isHaveVedio = "2";


        //Rv适配
        final GridLayoutManager layoutManager_image = new GridLayoutManager(this, 3);
        layoutManager_image.setOrientation(OrientationHelper.VERTICAL);
        mRvImage.setLayoutManager(layoutManager_image);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        photoAdapter.setData(path);
        // The placeholder is always appended after the real items, so it ends up last.
        if (path.size() < 6)
            photoAdapter.setDataLast(new String());
        mRvImage.setAdapter(photoAdapter);

        //Rv适配
        final GridLayoutManager layoutManager_video = new GridLayoutManager(this, 3);
        layoutManager_video.setOrientation(OrientationHelper.VERTICAL);
        mRvVideo.setLayoutManager(layoutManager_video);
        videoAdapter = new VideoAdapter(this);
        videoAdapter.setData(pathVideo);
        // Same placeholder rule as images, with a limit of three and an empty map.
        if (pathVideo.size() < 3)
            videoAdapter.setDataLast(new HashMap<String, String>());
        mRvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void initListener() {

        //Toorbar设置
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.help_apply));


        //保存
        mSave.setOnClickListener(this);

        //录音按钮的监听
        mVoiceLl.setOnTouchListener(this);

        //图片item点击监听：空项选择图片，否则预览
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // An empty item is the add placeholder; selection opens only if the storage check
                // passes, and otherwise the tap does nothing. The cap of 6 and the current count
                // are passed along.
                if (TextUtils.isEmpty((String) item)) {
                    if (TransientAuthorUtil.isHaveSTORAGE(HelpActivity.this)) {
                        ImageSelectConfigUtil.openPictureMultiple(6, path.size(), HelpActivity.this);
                    }
                } else {
                    Intent it = new Intent(HelpActivity.this, PlayPhotoActivity.class);
                    // Extra keys are string forms of numbers that PlayPhotoActivity reads the same
                    // way; after deletions it answers with result code 1001 and the remaining list
                    // under key "1002".
                    it.putStringArrayListExtra(String.valueOf(1000), path);
                    it.putExtra(String.valueOf(1003), position);
                    it.putExtra(String.valueOf(1004), true);
                    HelpActivity.this.startActivityForResult(it, ACTION_PLAY_PHOTO);
                }
            }
        });

        //视频item点击监听：空项录像，否则播放
        videoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {

                // The placeholder map has no "video_uri", so get returns null, and
                // TextUtils.isEmpty treats that as empty.
                String video_uri = ((Map<String, String>) item).get("video_uri");

                if (TextUtils.isEmpty(video_uri)) {
                    //调用录像
                    MediaRecorderActivity.goSmallVideoRecorder(HelpActivity.this, HelpActivity.class.getName(), VideoUtil.getSmallVideoSetting());
                } else if (!TextUtils.isEmpty(video_uri)) {
                    //调用播放
                    Intent it = new Intent(HelpActivity.this, PlayVideoActivity.class);
                    it.putExtra(String.valueOf(1000), video_uri);
                    it.putExtra(String.valueOf(1001), true);
                    // PlayVideoActivity answers with result code ACTION_RESULT_VIDEO_DELETE and
                    // the removed uri under key "1000".
                    HelpActivity.this.startActivityForResult(it, ACTION_PLAY_VIDEO);
                }
            }
        });
    }

    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void onClick(View v) {
        // Clicks refused by NoFastClickUtils are dropped entirely.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_save:
                    // Trimming makes a whitespace-only title or body count as empty and trigger
                    // the hint dialog.
                    String title = mTitle.getText().toString().trim();
                    String content = mContent.getText().toString().trim();

                    if (title == null || title.isEmpty()) {
                        showComFragmentDialog(getString(R.string.hint_dialog_title_notnull));
                    } else if (content == null || content.isEmpty()) {
                        showComFragmentDialog(getString(R.string.hint_dialog_content_notnull));
                    } else {
                        // Only text and presence flags go out here; media is uploaded in showData
                        // once the server has returned an id.
                        mPresenter.loadData(title, content, isHaveImage, isHaveVoice, isHaveVedio);
                    }
                    break;
            }
        }
    }

    /*展示请求的返回值。-----成功的实现*/
    @Override
    public void showData(IdBean beanResponse) {
        SessionHelper.getInstance().setIsTwoRefresh(true);

        // Disabling save stops the click listener, so the form cannot be submitted twice during
        // the two seconds before finish.
        mSave.setClickable(false);
        Log.d(TAG, "---------------------");
        Log.d(TAG, "图片上传判断");

        //图片上传判断
        if(path.size()>0){
            Log.d(TAG, "图片上传触发");
            //封装参数
            Map<String, RequestBody> map = new HashMap<>();
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                // For i = 1 the key is imgs"; filename="1, so entries differ only by index and
                // never overwrite each other in the map.
                map.put(String.format("imgs\"; filename=\"%d", i), body);
            }
            // The two "apply_help" bodies and the returned id are passed in this order to each of
            // the three upload calls.
            mPresenter.loadImage(map
                    ,RequestBody.create(null, "apply_help")
                    ,RequestBody.create(null, beanResponse.getId())
                    ,RequestBody.create(null, "apply_help"));
        }

        //视频上传判断
        if (pathVideo.size()>0){
            Log.d(TAG, "视频上传触发");
            Map<String, RequestBody> map = new HashMap<>();
            for (int i = 0; i < pathVideo.size(); i++) {
                File file = new File(pathVideo.get(i).get("video_uri"));
                RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
                map.put(String.format("imgs\"; filename=\"%d", i), body);
            }
            mPresenter.loadVideo(map
                    ,RequestBody.create(null, "apply_help")
                    ,RequestBody.create(null, beanResponse.getId())
                    ,RequestBody.create(null, "apply_help"));
        }

        //语音上传判断
        if(!TextUtils.isEmpty(filePath)){
            Log.d(TAG, "语音上传触发");
            Map<String, RequestBody> map = new HashMap<>();
            File file = new File(filePath);
            RequestBody body = RequestBody.create(MediaType.parse("audio/mpeg"), file);
            map.put(String.format("imgs\"; filename=\"%d", 0), body);
            mPresenter.loadVoice(map,
                    RequestBody.create(null, "apply_help")
                    ,RequestBody.create(null, beanResponse.getId())
                    ,RequestBody.create(null, "apply_help"));
        }



        // Finish is scheduled 2000 ms later on the main thread without waiting for any result from
        // the upload calls above.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                finish();
            }
        }, 2000);
    }

    /*展示请求的返回值。-----失败的实现*/
    @Override
    public void showErrData(IdBean beanResponse) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewINtent执行了");
        // setIntent makes a later getIntent return this delivery rather than the launch intent.
        setIntent(intent);

        //文件夹的地址
        String output_Directory = intent.getStringExtra("output_directory");
        //小视频的地址
        String video_uri = intent.getStringExtra("video_uri");
        //视频的截图
        String video_screenshot = intent.getStringExtra("video_screenshot");

        Log.e(TAG, "文件夹地址：" + output_Directory);
        Log.e(TAG, "视频地址：" + video_uri);
        Log.e(TAG, "视频截图地址：" + video_screenshot);

        // The new clip is appended; the adapter is then cleared and refilled so the placeholder
        // stays last and disappears once three clips exist.
        Map<String, String> mapVideo = new HashMap<>();
        mapVideo.put("video_uri", video_uri);
        mapVideo.put("video_screenshot", video_screenshot);
        pathVideo.add(mapVideo);
        videoAdapter.clearData();
        videoAdapter.setData(pathVideo);
        if (pathVideo.size() < 3)
            videoAdapter.setDataLast(new HashMap<String, String>());
        videoAdapter.notifyDataSetChanged();

        //视频处理
        if (pathVideo.size() > 0) {
            isHaveVedio = "1";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by result code first and request code second; each branch handles
        // only one request code.
        if (resultCode == ACTION_RESULT_VIDEO_DELETE) {
            //视频播放界面删除后的返回
            if (requestCode == ACTION_PLAY_VIDEO) {

                String uri = data.getStringExtra(String.valueOf(1000));
                int index = -1;

                for (int i = 0; i < pathVideo.size(); i++) {
                    // containsValue matches either stored value, video_uri or video_screenshot,
                    // and the first matching entry is taken.
                    if (pathVideo.get(i).containsValue(uri)) {
                        index = i;
                        break;
                    }
                }
                pathVideo.remove(index);
                videoAdapter.clearData();
                videoAdapter.setData(pathVideo);
                if (pathVideo.size() < 3)
                    videoAdapter.setDataLast(new HashMap<String, String>());
                videoAdapter.notifyDataSetChanged();

                //视频处理
                if (pathVideo.size() > 0) {
                    isHaveVedio = "1";
                } else {
                    isHaveVedio = "2";
                }
            }
        } else if (resultCode == 1001) {
            //预览删除之后的返回
            if (requestCode == ACTION_PLAY_PHOTO) {
                // The returned list replaces path entirely, so images deleted in preview drop out;
                // a null list leaves everything unchanged.
                ArrayList<String> paths_preview = data.getStringArrayListExtra(String.valueOf(1002));
                if (paths_preview != null) {
                    path.clear();
                    for (String url : paths_preview) {
                        Log.d(TAG, "预览后返回的图片url:" + url);
                        path.add(url);
                    }
                    photoAdapter.clearData();
                    photoAdapter.setData(path);
                    if (path.size() < 6)
                        photoAdapter.setDataLast(new String());
                    photoAdapter.notifyDataSetChanged();
                    //图片处理
                    if (path.size() > 0) {
                        // Unlike the selector branch, this one can set the flag back to "2" when
                        // preview removed every image.
                        isHaveImage = "1";
                    } else {
                        isHaveImage = "2";
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            //图片选择器的返回
            if (requestCode == 188) {
                // Compressed paths of the chosen items are appended after the existing images, not
                // replacing them.
                List<LocalMedia> paths_selected = PictureSelector.obtainMultipleResult(data);
                if (paths_selected != null) {
                    for (LocalMedia media : paths_selected) {
                        Log.d(TAG, media.getCompressPath());
                        path.add(media.getCompressPath());
                    }
                    photoAdapter.clearData();
                    photoAdapter.setData(path);
                    if (path.size() < 6)
                        photoAdapter.setDataLast(new String());
                    photoAdapter.notifyDataSetChanged();

                    //图片处理
                    if (path.size() > 0) {
                        isHaveImage = "1";
                    }
                }
            }
        }
    }

    /*启动录音*/
    private void resolveRecord() {
        Log.d(TAG, "开始录音1");
        // 创建文件
        filePath = FileUtils.getAppPath();
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A random UUID name gives each recording its own file, so a discarded clip never collides
        // with a new one.
        filePath = FileUtils.getAppPath() + UUID.randomUUID().toString() + ".mp3";
        // 开始录音

        mRecorder = new MP3Recorder(new File(filePath));

        // The error handler is attached before start so a failure reported after starting still
        // routes to resolveError.
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //录音出错（无麦克风权限）
                if (msg.what == 22) {
                    Toast.makeText(HelpActivity.this, "没有麦克风权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                }
            }
        });

        try {
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "录音出现异常", Toast.LENGTH_SHORT).show();
            resolveError();
            return;
        }
        Log.d(TAG, "开始录音2");
        // Reached only when start did not throw; every earlier return leaves the flag false.
        mIsRecord = true;
    }

    /*停止录音*/
    private void resolveStopRecord() {
        Log.d(TAG, "停止录音");
        // Stops only a running recorder, but clears the flag in every case, so repeated calls are
        // harmless.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);

            mRecorder.stop();
            Log.d(TAG, "参数1：" + mRecorder.getMaxVolume());
            Log.d(TAG, "参数2：" + mRecorder.getRealVolume());
            Log.d(TAG, "参数3：" + mRecorder.getVolume());
        }
        mIsRecord = false;
    }

    /*录音异常*/
    private void resolveError() {
        Log.d(TAG, "录音异常");
        // Removes any partial file and clears the path so the row reads as empty again.
        FileUtils.deleteFile(filePath);
        filePath = "";
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
        mIsRecord = false;
    }

    /*重新设置路径*/
    private void resolveResetPlay() {
        // Only clears the path; callers that need the file gone delete it first.
        filePath = "";
    }

    /*触发播放录音*/
    private void resolvePlayRecord() {
        // Plays only when a path is set and the file exists; every other case ends in the "file
        // missing" toast.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                mIsPlay = true;
                audioPlayer.playUrl(filePath);
                return;
            }
        }
        Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: a short clip discarded at 10,000 ms blocks events up to 10,999 ms; a touch at
        // 11,000 ms is handled normally.
        if (System.currentTimeMillis() - responseOldTime < 1000) {
            //说明1秒内，不响应任何事件
            Log.d(TAG, "不响应任何事件");
        } else if (v.getId() == R.id.m_voice_ll) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //按下操作
                Log.d(TAG, "按钮已经按下");
                // With no clip, a press starts recording; with a kept clip, the press does nothing
                // and the release opens the dialog.
                if (TextUtils.isEmpty(filePath)) {
                    Log.d(TAG, "按钮已经按下——无文件");
                    //代表无录音文件-，正常录音音频
                    mVoice.setText(getString(R.string.post_voice_tape));
                    mVoice.setTextColor(ContextCompat.getColor(this, R.color.theme));
                    //启动语音录制
                    resolveRecord();
                    //开始计时
                    oldTime = System.currentTimeMillis();
                } else {
                    Log.d(TAG, "按钮已经按下——有文件");
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //抬起操作,抬起或者移动到另外的地方
                Log.d(TAG, "按钮已经弹起");
                if (mIsRecord) {
                    mVoice.setText(getString(R.string.post_voice_longclick));
                    mVoice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_dark));
                    resolveStopRecord();

                    long newTime = System.currentTimeMillis();
                    // Example: press at 0 and release at 800 ms discards the clip; release at
                    // 2,300 ms keeps it and shows 2300 ms formatted by TimeUtils.
                    if (newTime - oldTime < 1000) {
                        Log.d(TAG, "时间太短");
                        FileUtils.deleteFile(filePath);
                        resolveResetPlay();
                        showToast(getString(R.string.time_short));
                        responseOldTime = System.currentTimeMillis();
                    } else {
                        Log.d(TAG, "时间合格");
                        mVoiceIcon.setVisibility(View.VISIBLE);
                        mVoiceTime.setVisibility(View.VISIBLE);
                        mVoice.setVisibility(View.INVISIBLE);
                        showVoiceTime = TimeUtils.getInstance().toTime1(newTime - oldTime);
                        Log.d(TAG, "time:" + (newTime - oldTime));
                        mVoiceTime.setText(showVoiceTime);
                        oldTime = newTime;

                        isHaveVoice = "1";
                    }
                } else {
                    // Release with no active recording offers play or delete; display names and
                    // ITEM codes are passed as parallel lists.
                    List<String> name = new ArrayList<>();
                    name.add(getString(R.string.player_voice));
                    name.add(getString(R.string.delete_voice));
                    ArrayList<String> value = new ArrayList<>();
                    value.add(String.valueOf(ITEM_PLAYER_VOICE));
                    value.add(String.valueOf(ITEM_DELETE_VOICE));
                    showRadioFragmentDialog((ArrayList<String>) name, ACTION_VOICE, value, null, false, null, null);
                }

            }
        }
        // Returning true consumes every event, including ignored ones, so this view keeps
        // receiving the full down-to-up sequence.
        return true;
    }

    /*显示对话框*/
    @Override
    public void showRadioFragmentDialog(ArrayList<String> items_name, int dialogId, ArrayList<String> items_value, String title, boolean isHaveCancle, String msg, String other) {
        // Hiding first removes any earlier dialog and opens mFragTransaction, which show then uses
        // for the new dialog under the same tag.
        hideRadioFragmentDialog();
        FragmentDialogRadio fragmentDialog = FragmentDialogRadio.newInstance(items_name, dialogId, items_value, title, isHaveCancle, msg, other);
        //执行添加操作
        fragmentDialog.show(mFragTransaction, "radiodialog");
    }

    /*隐藏对话框*/
    @Override
    public void hideRadioFragmentDialog() {
        // A fresh transaction each call, because a used transaction cannot be reused.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialog");
        if (prev != null) {
            //执行移除操作
            mFragTransaction.remove(prev);
        }
    }

    /*取消按钮响应--开放接口*/
    @Override
    public void onCliclRadioDialogButton1(int dialogId, String value) {
        Log.d(TAG, "取消按钮触发");

    }

    /*确定按钮响应--开放接口*/
    @Override
    public void onCliclRadioDialogButton2(int dialogId, String value) {
        Log.d(TAG, "确定按钮触发");
        // Any value other than the play code is treated as delete.
        if (dialogId == ACTION_VOICE) {
            if (value.equals(String.valueOf(ITEM_PLAYER_VOICE))) {
                Log.d(TAG, "播放语音");
                resolvePlayRecord();
            } else {
                Log.d(TAG, "删除文件");
                FileUtils.deleteFile(filePath);
                resolveResetPlay();
                mVoiceIcon.setVisibility(View.INVISIBLE);
                mVoiceTime.setVisibility(View.INVISIBLE);
                mVoice.setVisibility(View.VISIBLE);

                // Resetting to "2" keeps the presence flag in step with the cleared filePath used
                // in showData.
                isHaveVoice = "2";
            }
        }
    }


}
