/*
 * Collects a complaint made of a title, text, photos, videos and one voice clip, and submits it
 * through the presenter. Photo paths and video maps feed two grid adapters. Each grid gets an
 * empty placeholder as an add slot while it holds fewer than six photos or three videos. Tapping a
 * placeholder opens a picker or recorder, and tapping a real item opens a preview that can send
 * back an edited list. The voice clip is recorded by holding a button, and its path lives in
 * filePath. Saving first sends the text with three presence flags, and when the presenter answers
 * with an id, showData uploads each media kind against that id and closes the screen.
 */
package app.rmap.com.property.mvp.complain;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

/**
 * Acts as the complaint view for its presenter and as its own click, touch and radio-dialog
 * listener; the dialog's second button drives voice playback and deletion.
 */
public class ComplainActivity extends BaseActivity<ComplainContract.View, ComplainPresenter> implements ComplainContract.View,
        View.OnClickListener, View.OnTouchListener, FragmentDialogRadio.OnClickRadioDialogDoubleListener {
    public static final String TAG = "ComplainActivity";
    @BindView(R.id.m_parent)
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
    @BindView(R.id.m_voice)
    TextView mVoice;
    @BindView(R.id.m_voice_icon)
    ImageView mVoiceIcon;
    @BindView(R.id.m_voice_time)
    TextView mVoiceTime;
    @BindView(R.id.m_voice_ll)
    RelativeLayout mVoiceLl;
    @BindView(R.id.m_save)
    TextView mSave;   //保存

    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Local image paths in display order; they are handed to the photo adapter on each refresh,
     * and the size is passed to the picker as the count already chosen.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * One map per recorded video, keyed 'video_uri' and 'video_screenshot'; a deletion from
     * preview finds its entry by searching these values.
     */
    private List<Map<String, String>> pathVideo = new ArrayList<>();

    private static final int REQ_CODE=10001;

    MP3Recorder mRecorder; //录音器
    /**
     * Holds the voice directory briefly inside resolveRecord, then the clip's .mp3 path; an empty
     * value means no clip, which lets a press start recording and makes showData skip the voice
     * upload.
     */
    String filePath; //文件地址
    /**
     * Set by hideRadioFragmentDialog and used by showRadioFragmentDialog.
     */
    FragmentTransaction mFragTransaction; //选择对话框
    boolean mIsRecord = false;  //是否录音
    AudioPlayer audioPlayer;  //播放器
    boolean mIsPlay = false;   //是否播放
    /**
     * Last playback position and total length, kept so either player message can redraw the
     * 'position / length' label.
     */
    int curPosition;
    int duration;

    private long oldTime = 0l;  // 开始录音的时间
    /**
     * onTouch ignores every event for 1000 ms after this is stamped, which happens only when a
     * too-short clip is discarded.
     */
    private long responseOldTime = 0l;  //长按之后恢复的时间
    /**
     * Duration text of the kept clip, put back on the label when playback completes.
     */
    String showVoiceTime;

    // 三个回传图片上传请求变量
    String isHaveVoice;
    /**
     * Each flag is '1' when that media kind is present and '2' when not; initData starts all three
     * at '2'.
     */
    String isHaveVedio;
    String isHaveImage;
    //--------------------------------------------------回调结果-----------------------------------------------------------------------------------
    public static final int ACTION_VOICE = 100;  //语音选项对话框
    /**
     * Values of the two voice dialog options, passed as strings and compared back in
     * onCliclRadioDialogButton2.
     */
    public static final int ITEM_PLAYER_VOICE = 101;
    public static final int ITEM_DELETE_VOICE = 102;
    /**
     * Request codes for the video and photo previews; 104 is the result code that onActivityResult
     * treats as a video deleted in preview.
     */
    public static final int ACTION_PLAY_VIDEO = 103;
    public static final int ACTION_RESULT_VIDEO_DELETE = 104;
    public static final int ACTION_PLAY_PHOTO = 105;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording still running on pause is stopped and discarded. Playback is
        // stopped as well.
        if (mIsRecord){
            resolveStopRecord();
            FileUtils.deleteFile(filePath);
            // Clearing filePath keeps the deleted file from being played or uploaded later.
            resolveResetPlay();
            mVoice.setText(getString(R.string.post_voice_longclick));
            mVoice.setTextColor(ContextCompat.getColor(this,R.color.text_gray_dark));
        }
        // Playback is paused and stopped, so it does not carry on in the background.
        if (mIsPlay){
            if (audioPlayer != null){
                audioPlayer.pause();
                audioPlayer.stop();
            }
        }
    }

    @Override
    public void initView() {
        // Player events arrive as handler messages; for codes 1 and 2, obj carries an int that
        // toTime treats as milliseconds.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:  //播放完成
                        mVoiceTime.setText(showVoiceTime);
                        mIsPlay =false;
                    break;
                    case 1: //当前时间
                        curPosition = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                    break;
                    case 2: //总时间
                        duration = (int) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                    break;
                    case -28: //重置
                        resolveResetPlay();
                    break;
                }
            }
        })   ;
    }

    /**
     * Formats a millisecond count as minutes and seconds, e.g. 75000 becomes '01:15'; the UTC zone
     * keeps the device offset out of the result, and lengths of an hour or more wrap because hours
     * are not shown.
     */
    private String toTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(time);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        isHaveImage="2";
        isHaveVoice="2";
        isHaveVedio="2";

        GridLayoutManager grideLayoutManager = new GridLayoutManager(this, 3);
        grideLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(grideLayoutManager);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(this, 1, (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        photoAdapter.setData(path);
        // While fewer than six paths exist, an empty string is appended as the add slot, which the
        // click listener recognizes by its emptiness.
        if (path.size() < 6) {
            photoAdapter.setDataLast(new String());
            }
            mRvImage.setAdapter(photoAdapter);

        GridLayoutManager grideLayoutManager1 = new GridLayoutManager(this, 3);
        grideLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        mRvVideo.setLayoutManager(grideLayoutManager1);
        videoAdapter = new VideoAdapter(this);
        videoAdapter.setData(pathVideo);
        // Videos follow the same pattern with a cap of three, using an empty map as the add slot;
        // its missing 'video_uri' marks it.
        if (pathVideo.size() < 3) {
            videoAdapter.setDataLast(new HashMap<String, String>());
        }
        mRvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void initListener() {
        // The left toolbar button routes to onClick, which closes the screen on the
        // header_layout_leftview_container id.
        mToolbar.init(getSupportActionBar())
                    .setLeftImage(R.drawable.btn_return_nor)
                    .setLeftListener(this)
                    .setMiddleText(getString(R.string.complain_apply));

        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    // An empty value is the add slot: with storage permission the picker receives
                    // the cap of six and the current count; without it nothing opens here.
                    if (TextUtils.isEmpty((String)data)){
                        if (TransientAuthorUtil.isHaveSTORAGE(ComplainActivity.this)){
                            //如果有权限
                            int size= path.size();  //选择的数量
                            ImageSelectConfigUtil.openPictureMultiple(6,size,ComplainActivity.this); //开启一个图片选择器
                        }
                    }else {
                        // A real photo opens the preview with the whole list under key 1000, the
                        // tapped index under 1003 and true under 1004; the edited list is handled
                        // in onActivityResult under result code 1001.
                        Intent intent = new Intent(ComplainActivity.this, PlayPhotoActivity.class);
                        intent.putStringArrayListExtra(String.valueOf(1000),path);
                        intent.putExtra(String.valueOf(1003),position);//position
                        intent.putExtra(String.valueOf(1004),true);
                        startActivityForResult(intent,ACTION_PLAY_PHOTO);
                    }

                }
        });

        videoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The add slot's empty map yields a null 'video_uri', which TextUtils.isEmpty
                // treats as empty, so it launches the recorder; the recorder is given this class
                // name, and its output is read in onNewIntent.
                String videoUri = (String) ((Map)data).get("video_uri");
                if (TextUtils.isEmpty(videoUri)){
                    MediaRecorderActivity.goSmallVideoRecorder(ComplainActivity.this,ComplainActivity.class.getName(),  VideoUtil.getSmallVideoSetting() );
                }else {
                    // An existing video opens the preview with its path under key 1000; a deletion
                    // there is handled in onActivityResult through result code 104.
                    Intent intent = new Intent(ComplainActivity.this, PlayVideoActivity.class);
                    intent.putExtra(String.valueOf(1000),videoUri);
                    intent.putExtra(String.valueOf(1001),true);
                    startActivityForResult(intent,ACTION_PLAY_VIDEO);
                }
            }
        })    ;

        mSave.setOnClickListener(this);
        // The voice area uses touch rather than click so that press and release can start and stop
        // recording.
        mVoiceLl.setOnTouchListener(this);

    }


    @Override
    public ComplainPresenter createPresenter() {
        return new ComplainPresenter();
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped before any case runs.
        if (NoFastClickUtils.isAllowClick()){
            switch (view.getId()){
                case R.id.header_layout_leftview_container:
                    finish();    //关闭当前界面
                break;

                case R.id.m_save:  //发布了
                    String content = mContent.getText().toString().trim();
                    String title = mTitle.getText().toString().trim();
                    // The empty check treats text and media alike, then the title is checked.
                    // Example: an empty title with one picked image skips the first dialog and
                    // shows the title dialog, while empty text with no media shows the content
                    // dialog even when a title exists.
                    if (TextUtils.isEmpty(content)
                            &&
                            isHaveImage.equals("2")
                            &&
                            isHaveVoice.equals("2")
                            &&
                            isHaveVedio.equals("2")
                    ) {   // 内容为空 语音为空 视频为空  图片为空
                        showComFragmentDialog(getString(R.string.hint_dialog_content_notnull));
                    }else if (TextUtils.isEmpty(title)){  //标题为空
                        showComFragmentDialog(getString(R.string.hint_dialog_title_notnull));
                    }else {         // title标题 content内容 以及图片、语音、视频标记
                        // Only text and flags are sent here; media files are uploaded in showData
                        // once an id comes back.
                        mPresenter.loadData(title,content,isHaveImage,isHaveVoice,isHaveVedio);
                    }
                break;

            }
        }
    }

    //分别处理了图片集合 视频集合 语音文件
    @Override
    public void showData(IdBean data) {
        // Runs after the complaint is created; saving is disabled and the text cleared so the same
        // complaint cannot be posted again from this screen.
        SessionHelper.getInstance().setIsTwoRefresh(true);
        mSave.setClickable(false);   //点击事件取消掉
        mContent.setText(new String());  //内容为空
        //图片集合
        Log.d(TAG,"---------------------");
        Log.d(TAG,"图片上传判断");
        if (path.size()>0){
            Log.d(TAG,"图片上传触发");
            Map<String, RequestBody> params = new HashMap<>();//把每个文件转换成RequestBody
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));//filePath 图片地址
                //构造上传请求
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                // Each part key embeds a filename: for i = 2 it reads imgs"; filename="2, so when
                // placed inside a quoted part name it closes the name and adds a filename; videos
                // and voice reuse the 'imgs' name.
                params.put(String.format("imgs\"; filename=\"%d", i), requestFile);
            }
            // The returned id ties the upload to the complaint; the first and last text parts both
            // carry 'apply_complain'.
            mPresenter.loadImage(params, RequestBody.create(null,"apply_complain"),RequestBody.create(null,data.getId()),RequestBody.create(null,"apply_complain"));
        }
        //视频集合
        if (pathVideo.size()>0){
            Log.d(TAG,"视频上传触发");
            Map<String, RequestBody> params = new HashMap<>();//把每个文件转换成RequestBody
            for (int i = 0; i < pathVideo.size(); i++) {
                File file = new File(pathVideo.get(i).get("video_uri"));//filePath 视频地址
                //构造上传请求
                RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
                params.put(String.format("imgs\"; filename=\"%d", i), requestFile);
            }
            mPresenter.loadVideo(params, RequestBody.create(null,"apply_complain"),RequestBody.create(null,data.getId()),RequestBody.create(null,"apply_complain"));
        }

        //语音文件
        if (!TextUtils.isEmpty(filePath)){
            Log.d(TAG,"语音上传触发");
            Map<String, RequestBody> params = new HashMap<>();//把每个文件转换成RequestBody
                File file = new File(filePath);//filePath 语音地址
                //构造上传请求
                RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mpeg"), file);
                params.put(String.format("imgs\"; filename=\"%d", 0), requestFile);
                mPresenter.loadVoice(params, RequestBody.create(null,"apply_complain"),RequestBody.create(null,data.getId()),RequestBody.create(null,"apply_complain"));
        }

        // Uploads are started without waiting for them, and the screen closes 2000 ms later
        // whatever their outcome.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2000);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG,"onNewINtent执行了");
        //保存最新的Intent
        setIntent(intent);
        // The recorder's result comes in as a new intent rather than an activity result; its path
        // and screenshot are stored as one map, and the grid is rebuilt with the add slot while
        // under three.
        String outPutFile = intent.getStringExtra("output_directory");
        String videoPath = intent.getStringExtra("video_uri");
        String videoImage = intent.getStringExtra("video_screenshot");
        Log.e(TAG, "文件夹地址：" +outPutFile);
        Log.e(TAG, "视频地址：" +videoPath);
        Log.e(TAG, "视频截图地址：" +videoImage);
        Map<String,String> map=new HashMap<>();
        map.put("video_uri",videoPath);
        map.put("video_screenshot",videoImage);
        pathVideo.add(map);
        videoAdapter.clearData();
        videoAdapter.setData(pathVideo);
        if (pathVideo.size()<3){
            videoAdapter.setDataLast(new HashMap<String, String>());
        }
        videoAdapter.notifyDataSetChanged();
        // Adding always leaves at least one entry, so the flag turns '1'.
        if (pathVideo.size()>0){
            isHaveVedio="1";
        }
    }

    @Override
    public void showErrData(IdBean data) {
        // Re-enabling the save button lets the user retry after a failure.
        mSave.setEnabled(true);
    }

    //处理返回的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are chosen by result code first and then by request code: 104 for a video
        // deleted in preview, 1001 for a photo list returned from preview, and RESULT_OK for the
        // picker.
        if (resultCode == ACTION_RESULT_VIDEO_DELETE) {  //删除了某个视频
            if (requestCode == ACTION_PLAY_VIDEO) {    //接收 预览删除的视频
                String videoPath = data.getStringExtra(String.valueOf(1000));
                // A map matches if any of its values equals the returned path.
                int index = -1;
                for (int i = 0; i < pathVideo.size(); i++) {//map 的values 中是否包含这个 videoPaht
                    if (pathVideo.get(i).containsValue(videoPath)) {
                        index = i;
                        break;
                    }
                }
                pathVideo.remove(index);
                videoAdapter.clearData();
                videoAdapter.setData(pathVideo);
                if (pathVideo.size()<3){
                    videoAdapter.setDataLast(new HashMap<String, String>());
                }
                videoAdapter.notifyDataSetChanged();
                // The flag is recomputed, so deleting the last video resets it to '2'.
                isHaveVedio = pathVideo.size() > 0 ? "1" : "2";
            }
        }else
        if (resultCode == 1001) {   //点击了完成  返回了图片集合
            if (requestCode == ACTION_PLAY_PHOTO) {
                // The preview's list replaces path entirely instead of merging, so removals made
                // there carry over.
                ArrayList<String> msPath = data.getStringArrayListExtra(String.valueOf(1002));//返回的图片url
                if (msPath != null) {
                    path.clear();
                    for (String key : msPath) {
                        Log.d(TAG, "预览后返回的图片url:" + key);
                        path.add(key);
                    }
                    photoAdapter.clearData();
                    photoAdapter.setData(path);
                    if (path.size() < 6) {
                        photoAdapter.setDataLast(new String());
                    }
                    photoAdapter.notifyDataSetChanged();
                    isHaveImage = path.size() > 0 ? "1" : "2";

                }

            }
        }else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) { //图片选择接口
                case 188:  //选择图片
                    // Picked items append their compressed file paths, so earlier photos stay; in
                    // this branch the flag is only ever raised.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            Log.d(TAG, media.getCompressPath());
                            path.add(media.getCompressPath());
                        }
                        photoAdapter.clearData();
                        photoAdapter.setData(path);
                        if (path.size() < 6) {
                            photoAdapter.setDataLast(new String());
                        }
                        photoAdapter.notifyDataSetChanged();
                        if (path.size()>0){
                            isHaveImage="1";
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //开始录音
    private void resolveRecord() {
        Log.d(TAG,"开始录音1");
        // The directory is created on first use; if that fails, recording is abandoned with a
        // toast.
        filePath = FileUtils.getAppPath();
        File path = new File(filePath);
        if (!path.exists())
            if (!path.mkdirs()){
                Toast.makeText(ComplainActivity.this,"创建文件失败",Toast.LENGTH_SHORT).show();
                return;
            }
        // Each clip gets a fresh random name, so a new recording never overwrites an earlier file.
        filePath = FileUtils.getAppPath()+UUID.randomUUID().toString() + ".mp3";
        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {  //录音错误
                    Toast.makeText(ComplainActivity.this, "没有麦克风权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                }
            }
        });
        // If start throws, resolveError deletes the partial file and clears filePath, and
        // mIsRecord is never set.
        try {
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this,"录音出现异常",Toast.LENGTH_SHORT).show();
            resolveError();
            return;
        }
        Log.d(TAG,"开始录音2");
        // mIsRecord turns true only after start succeeds; onTouch's release branch depends on it.
        mIsRecord = true;
    }

    //停止录音
    private void resolveStopRecord() {
        Log.d(TAG,"停止录音");
        // The guard means a call with no active recorder only clears mIsRecord; the logged volumes
        // are for diagnosis only.
        if (mRecorder != null && mRecorder.isRecording()){
            mRecorder.setPause(false);
            mRecorder.stop();
            Log.d(TAG,"参数1："+mRecorder.getMaxVolume());
            Log.d(TAG,"参数2："+mRecorder.getRealVolume());
            Log.d(TAG,"参数3："+mRecorder.getVolume());
        }
        mIsRecord = false;
    }
    //录音异常
    private void resolveError()
    {
        Log.d(TAG,"录音异常");
        // Clearing filePath lets the next press start a new recording.
        FileUtils.deleteFile(filePath);
        filePath = "";
        mIsRecord = false;
        if (mRecorder!=null && mRecorder.isRecording()){
            mRecorder.stop();
        }
    }

    private void resolveResetPlay() {
        // Only forgets the clip path; callers that discard a clip delete its file first.
        filePath = "";
    }

    //播放录音
    private void resolvePlayRecord() {
        // Playback needs both a recorded path and the file still on disk.
        if (TextUtils.isEmpty(filePath)||!new File(filePath).exists()){
            Toast.makeText(this,"文件不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        mIsPlay = true;
        audioPlayer.playUrl(filePath);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // After a too-short clip, every touch is swallowed for 1000 ms. Example: a press at 0 ms
        // and release at 800 ms discards the clip and stamps responseOldTime, so touches before
        // about 1800 ms do nothing.
        if (System.currentTimeMillis() -responseOldTime <1000){ //两次触发的间隔时间小于1秒直接返回
            Log.d(TAG,"不响应任何事件");
            return true;
        }
        switch (view.getId()){
            case R.id.m_voice_ll: //语音
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    Log.d(TAG,"按钮已经按下");
                    // A press starts recording only when no clip exists; with a clip, the press
                    // does nothing and the release opens the options dialog.
                    if (TextUtils.isEmpty(filePath)){
                        Log.d(TAG,"按钮已经按下——无文件");
                        mVoice.setText(getString(R.string.post_voice_tape));
                        mVoice.setTextColor(ContextCompat.getColor(this,R.color.theme));
                        resolveRecord();
                        oldTime = System.currentTimeMillis();
                    }else {
                        Log.d(TAG,"按钮已经按下——有文件");
                    }
                }
                if (motionEvent.getAction()==MotionEvent.ACTION_UP||motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    Log.d(TAG,"按钮已经弹起");
                    if (mIsRecord){
                        mVoice.setText(getString(R.string.post_voice_longclick));
                        mVoice.setTextColor(ContextCompat.getColor(this,R.color.text_gray_dark));
                        resolveStopRecord();
                        long newTime = System.currentTimeMillis();
                        // Clips under 1000 ms are deleted and forgotten; for example a 600 ms hold
                        // shows the too-short toast and leaves the button ready for a new
                        // recording.
                        if (newTime-oldTime<1000){
                            Log.d(TAG,"时间太短");
                            FileUtils.deleteFile(filePath);
                            resolveResetPlay();
                            showToast(getString(R.string.time_short));
                            responseOldTime=System.currentTimeMillis();
                        }else{
                            Log.d(TAG,"时间合格");
                            mVoiceIcon.setVisibility(View.VISIBLE);
                            mVoiceTime.setVisibility(View.VISIBLE);
                            mVoice.setVisibility(View.INVISIBLE);
                            // For a kept clip, the record prompt is swapped for the icon and the
                            // duration, and the duration text is saved so playback completion can
                            // restore it.
                            showVoiceTime = TimeUtils.getInstance().toTime1(newTime-oldTime);
                            Log.d(TAG,"time:"+(newTime-oldTime));
                            mVoiceTime.setText(showVoiceTime);
                            oldTime = newTime;
                            isHaveVoice="1";
                        }
                    }else{
                        // With no recording running, release offers play or delete; the two labels
                        // pair by index with the values 101 and 102.
                        ArrayList<String> item = new ArrayList<>();
                        item.add(getString(R.string.player_voice));
                        item.add(getString(R.string.delete_voice));
                        ArrayList<String> values = new ArrayList<>();
                        values.add(String.valueOf(ITEM_PLAYER_VOICE) );
                        values.add(String.valueOf(ITEM_DELETE_VOICE));
                        showRadioFragmentDialog(item, ACTION_VOICE,values,null,false,null,null);
                    }
                }
                break;
        }
        // Returning true consumes every event, so the layout keeps receiving the later move and up
        // events of the same gesture.
        return true;
    }



    @Override
    public void showRadioFragmentDialog(ArrayList<String> content, int id, ArrayList<String> values, String titile, boolean cancelable, String button1Text, String button2Text) {
        // hideRadioFragmentDialog must run first: it creates the transaction that show then
        // commits, with any earlier 'radiodialog' removed, so only one stays on screen.
        hideRadioFragmentDialog();
        FragmentDialogRadio mFragDialog = FragmentDialogRadio.newInstance(content, id, values, titile, cancelable, button1Text, button2Text);
        mFragDialog.show(mFragTransaction, "radiodialog");
    }

    @Override
    public void hideRadioFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("radiodialog");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    @Override
    public void onCliclRadioDialogButton1(int id, String value) {
        Log.d(TAG,"取消按钮触发" );
    }

    @Override
    public void onCliclRadioDialogButton2(int id, String value) {
        Log.d(TAG,"确定按钮触发");
        if (id==ACTION_VOICE){
            // Any value other than 101 is handled as delete.
            if (value.equals(String.valueOf(ITEM_PLAYER_VOICE))){    //播放语音
                Log.d(TAG,"播放语音" );
                resolvePlayRecord();

            }else {                 //删除文件
                Log.d(TAG,"删除文件");
                // The file is removed and the path forgotten, so the next press records anew, and
                // the flag returns to '2' so the clip no longer counts as content.
                FileUtils.deleteFile(filePath);
                resolveResetPlay();

                mVoiceIcon.setVisibility(View.INVISIBLE);
                mVoiceTime.setVisibility(View.INVISIBLE);
                mVoice.setVisibility(View.VISIBLE);
                isHaveVoice="2";
            }
        }

    }

    @Override
    public void startPresenter() {}
}
