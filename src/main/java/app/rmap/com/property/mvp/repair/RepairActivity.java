/*
 * Collects a property repair request (address, contact, phone, a date with a start and end time,
 * free text, and optional photos, videos and one voice note) and submits it through
 * RepairPresenter. The date and time pickers write shared year/month/day and hour/minute fields
 * plus the formatted date, startTime and endTime strings that the save click later joins. Media
 * lives in path for photos, pathVideo for videos and filePath for the voice note, and isHaveImage,
 * isHaveVoice and isHaveVedio mirror each kind as "1" (present) or "2" (absent). Saving calls
 * loadData first, and only its showData callback, which carries the new record's id, uploads each
 * kind of media against that id before the screen closes. The voice note is recorded by pressing
 * and holding the voice area in onTouch, then played or deleted through a radio dialog.
 */
package app.rmap.com.property.mvp.repair;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.utils.TransientAuthorUtil;
import app.rmap.com.property.utils.VideoUtil;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.NewDatePickerDialog;
import app.rmap.com.property.widget.NewTimePickerDialog;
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
 * 物业报修
 */
public class RepairActivity extends BaseActivity<RepairContract.View, RepairPresenter> implements RepairContract.View, View.OnClickListener, View.OnTouchListener, FragmentDialogRadio.OnClickRadioDialogDoubleListener {

    public static final String TAG = "RepairActivity";
    @BindView(R.id.m_toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_project_address)
    TextView mAddress;
    @BindView(R.id.m_contact)
    EditText mContactEt;
    @BindView(R.id.m_contact_phone)
    EditText mContactPhoneEt;
    @BindView(R.id.m_date)
    TextView mDate;
    @BindView(R.id.m_start_time)
    TextView mStartTime;
    @BindView(R.id.m_end_time)
    TextView mEndTime;
    @BindView(R.id.m_coordinator_layout)
    CoordinatorLayout mParent;
    @BindView(R.id.m_save)
    TextView mSave;
    @BindView(R.id.m_content)
    EditText mContent;

    private static final int REQ_CODE = 10001;

    // 图片
    @BindView(R.id.m_rv_photo)
    RecyclerView mRvImave;
    private PhotoAdapter photoAdapter;
    /**
     * Local file paths of the chosen photos, at most 6. The adapter gets this same list, and an
     * empty string is appended after it as the "add" tile.
     */
    private ArrayList<String> path = new ArrayList<>();

    // 录音
    @BindView(R.id.m_voice_ll)
    RelativeLayout mVoiceLl;
    @BindView(R.id.m_voice_iv)
    ImageView mVoiceIcon;
    @BindView(R.id.m_voice_time_tv)
    TextView mVoiceTime;
    @BindView(R.id.m_voice_tv)
    TextView mVoice;

    // 播放音频
    AudioPlayer audioPlayer;

    // 视频
    @BindView(R.id.m_rv_video)
    RecyclerView mRvVideo;
    private VideoAdapter videoAdapter;
    /**
     * One map per recorded video, holding "video_uri" and "video_screenshot". An empty map is
     * appended in the adapter as the "record" tile while fewer than 3 videos exist.
     */
    private List<Map<String, String>> pathVideo = new ArrayList<>();

    /**
     * ACTION_VOICE and the two ITEM_ values; the ITEM_ values are sent as strings through the
     * voice radio dialog and compared again in onCliclRadioDialogButton2.
     */
    public static final int ACTION_VOICE = 100;
    public static final int ITEM_PLAYER_VOICE = 101;
    public static final int ITEM_DELETE_VOICE = 102;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);


        setupUI(mParent);
    }

    /**
     * Transaction opened by hideRadioFragmentDialog and then committed by showRadioFragmentDialog
     * when it shows the dialog, so the removal of any old dialog and the adding of the new one go
     * out together.
     */
    FragmentTransaction mFragTransaction;

    /**
     * Leaving the screen in the middle of a recording throws the partial file away and resets the
     * button text, so a half-finished note is never kept. A playing note is stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mIsRecord) {
            resolveStopRecord();
            FileUtils.deleteFile(filePath);
            resolveResetPlay();
            mVoice.setText(getString(R.string.post_voice_longclick));
            mVoice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_dark));
        }

        if (mIsPlay) {
            if (audioPlayer != null) {
                audioPlayer.pause();
                audioPlayer.stop();
            }
        }
    }

    @Override
    public void initView() {
        // The player reports progress through this handler on the main thread, so the label can be
        // updated directly here.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Playback ended: the label goes back to the recorded length saved in
                    // showVoiceTime, and mIsPlay is cleared so onPause no longer stops the player.
                    case 0: {
                        mVoiceTime.setText(showVoiceTime);
                        mIsPlay = false;
                    }
                    break;
                    // Position update. The label shows position over length, for example 5000 and
                    // 65000 give "00:05 / 01:05".
                    case 1:
                        curPosition = (Integer) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    // Total length report; curPosition keeps its last value, so the label reads
                    // "00:00 / ..." before the first position update.
                    case 2:
                        duration = (Integer) msg.obj;
                        mVoiceTime.setText(toTime(curPosition) + " / " + toTime(duration));
                        break;
                    // Clears the voice path and shows the record prompt again, marking that no
                    // voice note is attached.
                    case -28: {
                        resolveResetPlay();
                        mVoiceIcon.setVisibility(View.INVISIBLE);
                        mVoiceTime.setVisibility(View.INVISIBLE);
                        mVoice.setVisibility(View.VISIBLE);
                        isHaveVoice = "2";
                    }
                    break;
                    default:
                }
            }
        });
    }

    /**
     * Formats a millisecond count as minutes:seconds; DateFormat.format treats the boxed Long as
     * epoch milliseconds. Because the pattern has no hour field it wraps at one hour: 3,661,000 ms
     * prints "01:01".
     */
    private String toTime(long currentPosition) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
        // UTC keeps the device time zone offset from being added to the duration.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return timeFormat.format(currentPosition);
    }

    /**
     * Playback position and length in milliseconds, as sent by the player handler; showVoiceTime
     * holds the recorded length text shown when not playing.
     */
    int curPosition;
    String showVoiceTime;
    int duration;

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Every media flag starts at "2" (absent). Each is switched to "1" only when items are
        // added.
        isHaveImage = "2";
        isHaveVoice = "2";
        isHaveVedio = "2";
        // The address is built only from the session's city, project and house names and is not
        // editable; save sends this displayed text as it stands.
        mAddress.setText(String.format("%s%s%s", SessionHelper.getInstance().getProjectCity(), SessionHelper.getInstance().getProjectName(), SessionHelper.getInstance().getHouseName()));
        mContactEt.setText(SessionHelper.getInstance().getEmpName());
        mContactPhoneEt.setText(SessionHelper.getInstance().getEmpPhone());


        year = TimeUtils.getInstance().getTimeYearInt();
        month = TimeUtils.getInstance().getTimeMonthInt();
        day = TimeUtils.getInstance().getTimeDayInt();
        hours = TimeUtils.getInstance().getTimeHourInt();
        minutes = TimeUtils.getInstance().getTimeMinuteInt();
        // Start and end both begin at the current time, so the check in mEndTimeListener has an
        // equal pair to start from.
        houre = TimeUtils.getInstance().getTimeHourInt();
        minutee = TimeUtils.getInstance().getTimeMinuteInt();

        // month is zero-based, so 1 is added before padding: month 8 and day 5 give "-09-05",
        // month 9 gives "-10-".
        date = String.format("%d-%s-%s", year, month + 1 < 10 ? "0" + (month + 1) : String.valueOf(month + 1),
                day < 10 ? "0" + day : String.valueOf(day));
        // Pads hour and minute to two digits, for example 9 and 5 give "09:05". The mixed
        // String/Integer ternary is allowed because %s accepts either.
        startTime = String.format("%s:%s", hours < 10 ? "0" + hours : hours,
                minutes < 10 ? "0" + minutes : minutes);
        endTime = String.format("%s:%s", houre < 10 ? "0" + houre : houre,
                minutee < 10 ? "0" + minutee : minutee);
        mDate.setText(date);
        mStartTime.setText(startTime);
        mEndTime.setText(endTime);

        // 图片
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvImave.setLayoutManager(gridLayoutManager);
        mRvImave.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        photoAdapter.setData(path);
        // path is still empty here, so the add tile is always appended; the same check is repeated
        // whenever the list changes so the tile disappears at 6 photos.
        if (path.size() < 6) {
            photoAdapter.setDataLast(new String());
        }
        mRvImave.setAdapter(photoAdapter);

        // 视频
        GridLayoutManager gridLayoutManagerVideo = new GridLayoutManager(this, 3);
        gridLayoutManagerVideo.setOrientation(GridLayoutManager.VERTICAL);
        mRvVideo.setLayoutManager(gridLayoutManagerVideo);
        videoAdapter = new VideoAdapter(this);
        videoAdapter.setData(pathVideo);
        // Same rule for videos with a limit of 3: the empty map is the tile that starts recording.
        if (pathVideo.size() < 3) {
            videoAdapter.setDataLast(new HashMap<String, String>());
        }
        mRvVideo.setAdapter(videoAdapter);
    }

    public static final int ACTION_PLAY_VIDEO = 103; // 播放视频
    public static final int ACTION_RESULT_VIDEO_DELETE = 104; // 视频删除返回
    public static final int ACTION_PLAY_PHOTO = 105; // 播放图片

    /**
     * Relies on photoAdapter and videoAdapter, which are created in initData, so it must run after
     * initData.
     */
    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor).setLeftListener(this)
                .setMiddleText(getString(R.string.repair_apply));

        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                // An empty item can only be the add tile. It opens the multi-picker with a maximum
                // of 6 and the current count, so the picker can only offer the remaining slots,
                // and only after the storage check passes.
                if (TextUtils.isEmpty((String) item)) {
                    if (TransientAuthorUtil.isHaveSTORAGE(RepairActivity.this)) {
                        ImageSelectConfigUtil.openPictureMultiple(6, path.size(), RepairActivity.this);
                    }
                } else {
                    // Any other item opens the photo viewer with the whole list and the tapped
                    // position; a changed list comes back through onActivityResult with
                    // ACTION_PLAY_PHOTO.
                    Intent intent = new Intent(RepairActivity.this, PlayPhotoActivity.class);
                    intent.putStringArrayListExtra(String.valueOf(1000), path);
                    intent.putExtra(String.valueOf(1003), position);
                    intent.putExtra(String.valueOf(1004), true);
                    startActivityForResult(intent, ACTION_PLAY_PHOTO);
                }
            }
        });

        videoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                Map<String, String> mm = (Map<String, String>) item;
                // The empty map of the record tile has no "video_uri", so get returns null and
                // TextUtils.isEmpty sends that tap to the recorder.
                final String path = mm.get("video_uri");
                if (TextUtils.isEmpty(path)) {
                    // 录制
                    MediaRecorderActivity.goSmallVideoRecorder(RepairActivity.this, RepairActivity.class.getName(), VideoUtil.getSmallVideoSetting());
                } else {
                    // 播放视频
                    Intent intentVideo = new Intent(RepairActivity.this, PlayVideoActivity.class);
                    intentVideo.putExtra(String.valueOf(1000), path);
                    intentVideo.putExtra(String.valueOf(1001), true);
                    // A deletion made in the player comes back as result code
                    // ACTION_RESULT_VIDEO_DELETE together with the video path.
                    startActivityForResult(intentVideo, ACTION_PLAY_VIDEO);
                }
            }
        });

        mDate.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mVoiceLl.setOnTouchListener(this);
    }


    /**
     * Date picker callback for the m_date field. It stores the picked values so the dialog reopens
     * on them and rebuilds date in the same padded form that initData uses.
     */
    private DatePickerDialog.OnDateSetListener mEndDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {
            RepairActivity.this.year = year;
            RepairActivity.this.month = month;
            RepairActivity.this.day = day;

            date = String.format("%d-%s-%s", RepairActivity.this.year, RepairActivity.this.month + 1 < 10 ? "0" + (RepairActivity.this.month + 1) : String.valueOf(RepairActivity.this.month + 1),
                    RepairActivity.this.day < 10 ? "0" + RepairActivity.this.day : String.valueOf(RepairActivity.this.day));
            mDate.setText(date);
        }
    };

    /**
     * Choosing a start time also moves the end time, both the string and houre/minutee, to the
     * same value, so end is never left earlier than a new start.
     */
    private TimePickerDialog.OnTimeSetListener mStartTimeListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hours, int minutes) {
            RepairActivity.this.hours = hours;
            RepairActivity.this.minutes = minutes;
            startTime = String.format("%s:%s", RepairActivity.this.hours < 10 ? "0" + RepairActivity.this.hours : RepairActivity.this.hours,
                    RepairActivity.this.minutes < 10 ? "0" + RepairActivity.this.minutes : RepairActivity.this.minutes);
            endTime = startTime;
            mEndTime.setText(endTime);

            RepairActivity.this.houre = RepairActivity.this.hours;
            RepairActivity.this.minutee = RepairActivity.this.minutes;
            mStartTime.setText(startTime);
        }
    };

    /**
     * The end time is accepted only if compareTimeSize(startTime, endTime) returns true. Otherwise
     * a message is shown and the end string and fields go back to the start values, so the pair
     * sent on save stays consistent.
     */
    private TimePickerDialog.OnTimeSetListener mEndTimeListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int houre, int minutee) {
            RepairActivity.this.houre = houre;
            RepairActivity.this.minutee = minutee;
            endTime = String.format("%s:%s", RepairActivity.this.houre < 10 ? "0" + RepairActivity.this.houre : RepairActivity.this.houre,
                    RepairActivity.this.minutee < 10 ? "0" + RepairActivity.this.minutee : RepairActivity.this.minutee);

            if (!TimeUtils.getInstance().compareTimeSize(startTime, endTime)) {
                showComFragmentDialog("开始时间大于结束时间");
                endTime = startTime;
                RepairActivity.this.houre = RepairActivity.this.hours;
                RepairActivity.this.minutee = RepairActivity.this.minutes;
            }
            mEndTime.setText(endTime);
        }
    };

    int month;
    int day;
    int year;

    int hours;
    int minutes;
    int houre;
    int minutee;

    String date;
    String startTime;
    String endTime;

    /**
     * Media presence flags sent to the presenter as "1" or "2". Save checks them when the text is
     * empty.
     */
    String isHaveImage;
    String isHaveVoice;
    String isHaveVedio;

    @Override
    public RepairPresenter createPresenter() {
        return new RepairPresenter();
    }

    @Override
    public void startPresenter() {

    }


    @Override
    public void onClick(View v) {
        // A tap that NoFastClickUtils does not allow is dropped before any branch, so the dialogs
        // and save cannot be triggered twice by a quick double tap.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.m_date:
                    new NewDatePickerDialog(this, mEndDateSetListener, year, month, day).show();
                    break;
                case R.id.m_start_time:
                    new NewTimePickerDialog(this, mStartTimeListener, hours, minutes, true).show();
                    break;
                case R.id.m_end_time:
                    new NewTimePickerDialog(this, mEndTimeListener, houre, minutee, true).show();
                    break;

                case R.id.m_save:
                    // 日期
                    String saveStartTime = String.format("%s %s%s", date, startTime, ":00");
                    String saveEndTime = String.format("%s %s%s", date, endTime, ":00");

                    // 联系人
                    String contact = mContactEt.getText().toString().trim();
                    // 联系电话
                    String contactPhone = mContactPhoneEt.getText().toString().trim();
                    // 项目地址
                    String address = mAddress.getText().toString();
                    // 项目id
                    String projectId = SessionHelper.getInstance().getProjectId();
                    // 内容
                    String content = mContent.getText().toString().trim();

                    // 提醒
                    if (TextUtils.isEmpty(contact)) {
                        showComFragmentDialog(getString(R.string.contact_notnull));
                        return;
                    }
                    if (TextUtils.isEmpty(contactPhone)) {
                        showComFragmentDialog(getString(R.string.contact_phone_notnull));
                        return;
                    }
                    // The phone must match PatternUtils.PHONE_NUMBER in full; a number that is not
                    // empty but fails it gets a separate message.
                    if (!PatternUtils.PHONE_NUMBER.matcher(contactPhone).matches()) {
                        showComFragmentDialog(getString(R.string.contact_phone_notright));
                        return;
                    }
                    // Empty text is allowed when at least one photo, video or voice note is
                    // attached, that is when any flag is "1".
                    if (TextUtils.isEmpty(content)) {
                        if (isHaveImage.equals("2") && isHaveVoice.equals("2") && isHaveVedio.equals("2")) {
                            showComFragmentDialog(getString(R.string.content_notnull));
                            return;
                        }
                    }

                    // Only the form fields are sent here; media upload waits for showData, which
                    // needs the id of the record this call creates.
                    mPresenter.loadData(saveStartTime, saveEndTime, contact, contactPhone, address, projectId, content, isHaveImage, isHaveVoice, isHaveVedio);
                    break;
                // The toolbar's left button is registered with this listener in initListener, so
                // back is also subject to the fast-click check.
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
            }
        }
    }

    /**
     * Called with the created record. It starts up to three separate uploads (photos, videos,
     * voice) tagged with bean.getId(), then closes the screen after 2 seconds.
     */
    @Override
    public void showData(IdBean bean) {
        // The save button stops taking clicks and the content box is cleared, and the session flag
        // is set so another screen can know to refresh.
        mSave.setClickable(false);
        mContent.setText(new String());
        SessionHelper.getInstance().setIsTwoRefresh(true);


        Log.d(TAG, "---------------------");
        Log.d(TAG, "图片上传判断");
        if (path.size() > 0) {
            Log.d(TAG, "图片上传触发");
            Map<String, RequestBody> map = new HashMap<>();
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // The key closes the quoted part name and adds a filename, so a header written as
                // name="key" becomes name="imgs"; filename="0" for the first file, "1" for the
                // next, and so on. The same field name is used for every file.
                map.put(String.format("imgs\"; filename=\"%d", i), requestBody);
            }

            // The upload type, the record id and the category go out as plain text parts alongside
            // the files.
            RequestBody uploadType = RequestBody.create(null, "apply_repair");
            RequestBody workId = RequestBody.create(null, bean.getId());
            RequestBody category = RequestBody.create(null, "apply_repair");

            mPresenter.loadImage(map, uploadType, workId, category);
        }

        if (pathVideo.size() > 0) {
            Log.d(TAG, "视频上传触发");
            Map<String, RequestBody> map = new HashMap<>();
            for (int i = 0; i < pathVideo.size(); i++) {
                File file = new File(pathVideo.get(i).get("video_uri"));
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                // Videos reuse the "imgs" part name and the same numbering, starting again at 0
                // for this separate request.
                map.put(String.format("imgs\"; filename=\"%d", i), requestBody);
            }

            RequestBody uploadType = RequestBody.create(null, "apply_repair");
            RequestBody workId = RequestBody.create(null, bean.getId());
            RequestBody category = RequestBody.create(null, "apply_repair");

            mPresenter.loadVideo(map, uploadType, workId, category);
        }

        // filePath is non-empty only for a kept recording: every path that discards a note resets
        // it through resolveResetPlay or resolveError.
        if (!TextUtils.isEmpty(filePath)) {
            Log.d(TAG, "语音上传触发");
            Map<String, RequestBody> map = new HashMap<>();
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
            map.put(String.format("imgs\"; filename=\"%d", 0), requestBody);


            RequestBody uploadType = RequestBody.create(null, "apply_repair");
            RequestBody workId = RequestBody.create(null, bean.getId());
            RequestBody category = RequestBody.create(null, "apply_repair");

            mPresenter.loadVoice(map, uploadType, workId, category);
        }


        // The delayed finish gives the user 2 seconds on the screen after the uploads have been
        // started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
            }
        }, 2000);
    }

    /**
     * Receives the recorder's result as extras. setIntent keeps getIntent() pointing at this
     * latest intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewINtent执行了");
        setIntent(intent);

        String output_directory = intent.getStringExtra("output_directory");
        String video_uri = intent.getStringExtra("video_uri");
        String video_screenshot = intent.getStringExtra("video_screenshot");
        Log.e(TAG, "文件夹地址：" + output_directory);
        Log.e(TAG, "视频地址：" + video_uri);
        Log.e(TAG, "视频截图地址：" + video_screenshot);

        // Stored under the same keys the adapter click listener and the upload loop read.
        Map<String, String> videoMap = new HashMap<>();
        videoMap.put("video_uri", video_uri);
        videoMap.put("video_screenshot", video_screenshot);
        pathVideo.add(videoMap);

        // The list is rebuilt in full and the record tile is added back only while there are fewer
        // than 3 videos.
        videoAdapter.clearData();
        videoAdapter.setData(pathVideo);
        if (pathVideo.size() < 3) {
            videoAdapter.setDataLast(new HashMap<String, String>());
        }
        videoAdapter.notifyDataSetChanged();
        if (pathVideo.size() > 0) {
            isHaveVedio = "1";
        }
    }

    @Override
    public void showErrData() {
        mSave.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 104 from the video player, paired with request code 103, means the shown
        // video was deleted there.
        if (resultCode == ACTION_RESULT_VIDEO_DELETE) {
            // 视频删除返回
            if (requestCode == ACTION_PLAY_VIDEO) {
                String videoPath = data.getStringExtra(String.valueOf(1000));

                // Finds the first entry whose values include the returned path; matching on values
                // lets either stored string match.
                int delIndex = -1;
                for (int i = 0; i < pathVideo.size(); i++) {
                    if (pathVideo.get(i).containsValue(videoPath)) {
                        delIndex = i;
                        break;
                    }
                }

                // After removal the flag follows the remaining count, so deleting the last video
                // sets it back to "2".
                pathVideo.remove(delIndex);

                videoAdapter.clearData();
                videoAdapter.setData(pathVideo);
                if (pathVideo.size() < 3) {
                    videoAdapter.setDataLast(new HashMap<String, String>());
                }
                videoAdapter.notifyDataSetChanged();
                if (pathVideo.size() > 0) {
                    isHaveVedio = "1";
                } else {
                    isHaveVedio = "2";
                }
            }

        } else if (resultCode == 1001) {
            // Result code 1001 from the photo viewer carries the photo list as edited there. It
            // replaces path entirely, and a null list leaves the photos unchanged.
            if (requestCode == ACTION_PLAY_PHOTO) {
                // 播放图片界面预览后返回
                ArrayList<String> photoList = data.getStringArrayListExtra(String.valueOf(1002));
                if (photoList != null) {
                    path.clear();
                    for (String item : photoList) {
                        Log.d(TAG, "预览后返回的图片url:" + item);
                        path.add(item);
                    }
                    photoAdapter.clearData();
                    photoAdapter.setData(path);
                    if (path.size() < 6) {
                        photoAdapter.setDataLast(new String());
                    }
                    photoAdapter.notifyDataSetChanged();
                    if (path.size() > 0) {
                        isHaveImage = "1";
                    } else {
                        isHaveImage = "2";
                    }

                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {

            // A RESULT_OK reply to request code 188 is read as a picture-picker result. The
            // compressed copies are appended to path rather than the originals.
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
                if (path.size() > 0) {
                    isHaveImage = "1";
                }
            }
        }
    }

    /**
     * Recorder for the current voice note, replaced on every new recording.
     */
    MP3Recorder mRecorder;

    /**
     * Path of the current voice note; an empty or null value means there is none. onTouch, upload
     * and playback all key on this.
     */
    String filePath;

    /**
     * mIsRecord is true only between a successful start and a stop or error; mIsPlay is set when
     * playback starts and cleared when it ends.
     */
    boolean mIsRecord = false;
    boolean mIsPlay = false;

    /**
     * Starts a new MP3 recording in the app folder. mIsRecord becomes true only after start()
     * returns without an exception.
     */
    private void resolveRecord() {
        Log.d(TAG, "开始录音1");

        // filePath first holds the folder so it can be created; when that fails the method returns
        // before any recorder exists.
        filePath = FileUtils.getAppPath();
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(RepairActivity.this, "创建文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A random UUID name gives each recording its own file, for example "<app
        // path><uuid>.mp3".
        filePath = FileUtils.getAppPath() + UUID.randomUUID().toString() + ".mp3";
        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 22：录音出错（无麦克风权限）
                if (msg.what == 22) {
                    Toast.makeText(RepairActivity.this, "没有麦克风权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                    mIsRecord = false;
                }
            }
        });
        // If start fails, resolveError removes the empty file and clears filePath, and mIsRecord
        // stays false.
        try {
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(RepairActivity.this, "录音出现异常", Toast.LENGTH_SHORT).show();
            resolveError();
            return;
        }

        Log.d(TAG, "开始录音2");

        mIsRecord = true;
    }

    /**
     * Stops only a recorder that is running, but clears mIsRecord in every case so callers can
     * rely on it afterwards.
     */
    private void resolveStopRecord() {
        Log.d(TAG, "停止录音");

        if (mRecorder != null && mRecorder.isRecording()) {
            // The pause state is cleared before stop() is called.
            mRecorder.setPause(false);
            mRecorder.stop();

            Log.d(TAG, "参数1：" + mRecorder.getMaxVolume());
            Log.d(TAG, "参数2：" + mRecorder.getRealVolume());
            Log.d(TAG, "参数3：" + mRecorder.getVolume());
        }
        mIsRecord = false;
    }

    /**
     * Deletes whatever filePath names and empties it, then stops the recorder if it is still
     * running.
     */
    private void resolveError() {
        Log.d(TAG, "录音异常");

        FileUtils.deleteFile(filePath);
        filePath = new String();

        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
    }

    /**
     * Only forgets the path without deleting the file; every caller that discards a note deletes
     * the file first.
     */
    private void resolveResetPlay() {
        filePath = new String();
    }

    /**
     * Needs a non-empty path whose file exists, otherwise it only shows a toast; progress then
     * comes through the handler set up in initView.
     */
    private void resolvePlayRecord() {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        mIsPlay = true;
        audioPlayer.playUrl(filePath);
    }

    /**
     * oldTime is when the current press started recording; responseOldTime is when a too-short
     * recording was rejected.
     */
    private long oldTime = 0;
    private long responseOldTime = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // For 1 second after a too-short recording every touch is consumed and ignored. Returning
        // true keeps the gesture on this view.
        if (System.currentTimeMillis() - responseOldTime < 1000) {
            Log.d(TAG, "不响应任何事件");
            return true;
        }

        if (v.getId() == R.id.m_voice_ll) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.d(TAG, "按钮已经按下");

                // Pressing starts recording only when no note exists; with a note, the press does
                // nothing and the release opens the play/delete dialog.
                if (TextUtils.isEmpty(filePath)) {
                    Log.d(TAG, "按钮已经按下——无文件");
                    mVoice.setText(getString(R.string.post_voice_tape));
                    mVoice.setTextColor(ContextCompat.getColor(this, R.color.theme));

                    resolveRecord();
                    oldTime = System.currentTimeMillis();
                } else {
                    Log.d(TAG, "按钮已经按下——有文件");
                }
            }
            // Cancel is handled like release, so a finger sliding off the view still ends the
            // recording.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Log.d(TAG, "按钮已经弹起");

                if (mIsRecord) {
                    mVoice.setText(getString(R.string.post_voice_longclick));
                    mVoice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_dark));

                    resolveStopRecord();
                    long newTime = System.currentTimeMillis();
                    // Recordings shorter than 1 second are deleted. For example a press at t and a
                    // release at t+700 ms throws the file away and starts the 1-second lockout.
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
                        // The shown length comes from the press timing, not from the file; an
                        // accepted note marks the voice flag "1".
                        showVoiceTime = TimeUtils.getInstance().toTime1(newTime - oldTime);
                        Log.d(TAG, "time:" + (newTime - oldTime));
                        mVoiceTime.setText(showVoiceTime);
                        oldTime = newTime;

                        isHaveVoice = "1";
                    }
                } else {
                    // Not recording on release means a note already exists, so a two-option dialog
                    // is offered. Its labels and result values are paired by position.
                    ArrayList<String> radioValue = new ArrayList<>();
                    radioValue.add(getString(R.string.player_voice));
                    radioValue.add(getString(R.string.delete_voice));

                    ArrayList<String> resultValue = new ArrayList<>();
                    resultValue.add(String.valueOf(ITEM_PLAYER_VOICE));
                    resultValue.add(String.valueOf(ITEM_DELETE_VOICE));

                    // Dialog type 100 is how onCliclRadioDialogButton2 recognises this dialog.
                    showRadioFragmentDialog(radioValue, 100, resultValue, null, false, null, null);
                }
            }
        }
        return true;
    }

    @Override
    public void showRadioFragmentDialog(ArrayList<String> titles, int dialogType, ArrayList<String> values, String title, boolean isShowTitle, String resultMark1, String resultMark2) {
        // Must run first: it creates the fresh transaction that show() then commits, and it queues
        // removal of any dialog already under the same tag.
        hideRadioFragmentDialog();
        FragmentDialogRadio builder = FragmentDialogRadio.newInstance(titles, dialogType, values, title, isShowTitle, resultMark1, resultMark2);
        builder.show(mFragTransaction, "radiodialog");
    }

    @Override
    public void hideRadioFragmentDialog() {
        // A new transaction is opened on every call, so one that has already been committed is
        // never used again.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("radiodialog");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    @Override
    public void onCliclRadioDialogButton1(int dialogType, String resultValue) {
        Log.d(TAG, "取消按钮触发");
    }

    /**
     * The confirm button of the voice dialog. The play value plays the note; any other value
     * deletes the file, resets the path and display, and sets the voice flag to "2".
     */
    @Override
    public void onCliclRadioDialogButton2(int dialogType, String resultValue) {
        Log.d(TAG, "确定按钮触发");

        if (dialogType == 100) {
            if (resultValue.equals(String.valueOf(ITEM_PLAYER_VOICE))) {

                Log.d(TAG, "播放语音");
                resolvePlayRecord();
            } else {
                Log.d(TAG, "删除文件");
                FileUtils.deleteFile(filePath);
                resolveResetPlay();


                mVoiceIcon.setVisibility(View.INVISIBLE);
                mVoiceTime.setVisibility(View.INVISIBLE);
                mVoice.setVisibility(View.VISIBLE);

                isHaveVoice = "2";
            }
        }
    }
}
