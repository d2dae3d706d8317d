/*
 * Collects a booking for one space. The space's details arrive as a serializable intent extra and
 * are shown read-only, while the user picks a date, a start time and an end time and types a
 * contact, a phone number and a head count. The date and time pickers write back through three
 * listeners that keep the int fields and the formatted strings in step. Saving checks the inputs
 * in a fixed order and shows the first failing message in a dialog; otherwise it passes everything
 * to the presenter. On success the form is cleared, save stops taking clicks and the screen closes
 * two seconds later.
 */
package app.rmap.com.property.mvp.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.SmartSpaceContract;
import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;
import app.rmap.com.property.mvp.model.bean.SmartSpaceModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpacePresenter;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.NewDatePickerDialog;
import app.rmap.com.property.widget.NewTimePickerDialog;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SmartSpaceActivity extends BaseActivity<SmartSpaceContract.View,SmartSpacePresenter> implements SmartSpaceContract.View,View.OnClickListener{

    /**
     * Intent extra key under which callers must put a SmartSpaceListModelBean; initContentView
     * reads it and initData dereferences it without a null check.
     */
    public static final String TAG_DATA="data";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;

    @BindView(R.id.m_money)
    TextView mMoney;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_number)
    TextView mNumber;
    @BindView(R.id.m_contact)
    TextView mContact;
    @BindView(R.id.m_contact_phone)
    TextView mContactPhone;
    @BindView(R.id.m_date)
    TextView mDate;
    @BindView(R.id.m_start_time)
    TextView mStartTime;
    @BindView(R.id.m_end_time)
    TextView mEndTime;


    @BindView(R.id.m_people_number)
    EditText mPeopleNumber;
    @BindView(R.id.m_contact_et)
    EditText mContactEt;
    @BindView(R.id.m_contact_phone_et)
    EditText mContactPhoneEt;

    @BindView(R.id.m_save)
    TextView mSave;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;

    //单个数据
    SmartSpaceListModelBean data;

    /**
     * Picked date; month is zero-based, as DatePickerDialog reports it, so one is added when the
     * date string is built.
     */
    int year; //年
    int month; //月
    int day; //日
    String date;

    /**
     * Start time as hour of day and minute, used to reopen the start picker on the last choice.
     */
    int hours; //时
    int minutes; //分
    String startTime;

    /**
     * End time, kept apart from the start fields so each picker opens on its own last value.
     */
    int houre; //时
    int minutee; //分
    String endTime;

    String infoStartTime;
    String infoEndTime;



    @Override
    public void initContentView() {
        setContentView(R.layout.activity_smartspace);
        // Binding has to follow setContentView so the annotated fields can find their views, and
        // setupUI gets the bound parent, which is null before binding.
        ButterKnife.bind(this);
        setupUI(mParent);
        // Read here so it is set before initData uses it to fill the detail texts.
        data= (SmartSpaceListModelBean) getIntent().getSerializableExtra(TAG_DATA);

    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Each label joins a string resource prefix with the bean's value; money gets a trailing
        // suffix and time gets a separator between start and end.
        mMoney.setText(String.format("%s%s%s",getString(R.string.smartspace_list_money),data.getMoney(),getString(R.string.smartspace_list_money2)));
        mTime.setText(String.format("%s%s%s%s",getString(R.string.smartspace_list_time),data.getStartTime(),getString(R.string.smartspace_list_time2),data.getEndTime()));
        mContact.setText(String.format("%s%s",getString(R.string.smartspace_list_contact),data.getContact()));
        mContactPhone.setText(String.format("%s%s",getString(R.string.smartspace_list_contact_phone),data.getContactPhone()));
        mNumber.setText(String.format("%s%s",getString(R.string.max_people),data.getPeopleMax()));

        // The date starts at today, and both the start and end times start at the current hour and
        // minute.
        year=TimeUtils.getInstance().getTimeYearInt();
        month=TimeUtils.getInstance().getTimeMonthInt();
        day=TimeUtils.getInstance().getTimeDayInt();

        hours=TimeUtils.getInstance().getTimeHourInt();
        minutes=TimeUtils.getInstance().getTimeMinuteInt();
        houre=TimeUtils.getInstance().getTimeHourInt();
        minutee=TimeUtils.getInstance().getTimeMinuteInt();

        // Zero-pads month and day to two digits: a zero-based month of 8 becomes "09" and day 5
        // becomes "05", so the string ends in "-09-05".
        date= String.format("%d-%s-%s",year, (month+1) < 10 ? "0" + (month+1) : String.valueOf(month+1),(day < 10 ? "0" + day : String.valueOf(day)));
        // Same padding for the clock: 9 hours and 5 minutes give "09:05", while 14 and 30 stay
        // "14:30".
        startTime=String.format("%s:%s",(hours < 10 ? "0" + hours : hours),(minutes < 10 ? "0" + minutes : minutes));
        endTime=String.format("%s:%s",(houre < 10 ? "0" + houre : houre)
                ,(minutee < 10 ? "0" + minutee : minutee));
        mDate.setText(date);
        mStartTime.setText(startTime);
        mEndTime.setText(endTime);


    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.location_request));
        mDate.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mSave.setOnClickListener(this);

    }



    @Override
    public void startPresenter() {

    }

    @Override
    public SmartSpacePresenter createPresenter() {
        return new SmartSpacePresenter();
    }


    @Override
    public void onClick(View view) {
        // Every click passes through NoFastClickUtils first, so a tap it rejects does nothing, the
        // back arrow included.
        if (NoFastClickUtils.isAllowClick()){

            switch (view.getId()){
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_date:
                    // Each picker opens on the value last chosen, and its listener writes the new
                    // choice back to the fields and the label.
                    NewDatePickerDialog dateDialog=new NewDatePickerDialog(this,mEndDateSetListener,year,month,day);
                    dateDialog.show();
                    break;
                case R.id.m_start_time:
                    NewTimePickerDialog startDialog=new NewTimePickerDialog(this,mStartTimeListener,hours,minutes,true);
                    startDialog.show();
                    break;
                case R.id.m_end_time:
                    NewTimePickerDialog endDialog=new NewTimePickerDialog(this,mEndTimeListener,houre,minutee,true);
                    endDialog.show();
                    break;
                case R.id.m_save:

                    // Start and end both use the single picked date, joined by a space to their
                    // own time, for example the date followed by " 09:05".
                    String startDateTime=String.format("%s %s",date,startTime);
                    String endDateTime=String.format("%s %s",date,endTime);

                    String contact=mContactEt.getText().toString().trim();
                    String contactPhone=mContactPhoneEt.getText().toString().trim();
                    // The house id comes from the session, not from the form.
                    String houseId= SessionHelper.getInstance().getHouseId();
                    String peopleNumber=mPeopleNumber.getText().toString().trim();
                    // Checks run in this order: contact present, phone present, phone matches the
                    // pattern, head count present, head count within the maximum. The first
                    // failure shows its message and nothing is sent.
                    if(contact!=null&&!contact.isEmpty()){
                        if(contactPhone!=null&&!contactPhone.isEmpty()){
                            boolean PHONE_NUMBER= PatternUtils.PHONE_NUMBER.matcher(contactPhone).matches();
                            if(PHONE_NUMBER){
                                if(peopleNumber!=null&&!peopleNumber.isEmpty()){
                                    // Both sides are parsed as int; a count equal to the maximum
                                    // passes and only a larger one is refused.
                                    if(Integer.parseInt(peopleNumber)>Integer.parseInt(data.getPeopleMax())){
                                        showComFragmentDialog(getString(R.string.people_max_overflow));
                                    }else{
                                        // Arguments are positional: start, end, space id, contact,
                                        // phone, house id, head count.
                                        mPresenter.loadData(startDateTime,
                                                endDateTime,
                                                data.getId(),
                                                contact,
                                                contactPhone,
                                                houseId,
                                                peopleNumber);
                                    }
                                }else{
                                    showComFragmentDialog(getString(R.string.contact_people_max));
                                }
                            }else{
                                showComFragmentDialog(getString(R.string.contact_phone_notright));
                            }
                        }else{
                            showComFragmentDialog(getString(R.string.contact_phone_notnull));
                        }
                    }else{
                        showComFragmentDialog(getString(R.string.contact_notnull));
                    }

                    break;
                default:
                    break;
            }
        }
    }


    //日期
    private DatePickerDialog.OnDateSetListener mEndDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Although the listener is named for an end date, it sets the single booking date
                // that both times use; the stored values let the dialog reopen on them, and the
                // string is rebuilt with the same padding as initData.
                public void onDateSet(DatePicker view, int year_s, int monthOfYear,
                                      int dayOfMonth) {
                    //更新日期
                    year=year_s;
                    month=monthOfYear;
                    day=dayOfMonth;
                    date= String.format("%d-%s-%s",year, (month+1) < 10 ? "0" + (month+1) : String.valueOf(month+1),(day < 10 ? "0" + day : String.valueOf(day)));
                    mDate.setText(date);
                }
            };
    //开始时间
    private TimePickerDialog.OnTimeSetListener mStartTimeListener =
            new TimePickerDialog.OnTimeSetListener() {
                // Stores the start time for the next picker opening and rebuilds the padded
                // "HH:mm" label.
                public void onTimeSet(TimePicker view, int hours_s, int minutes_s) {
                    hours=hours_s;
                    minutes=minutes_s;
                    startTime=String.format("%s:%s",(hours < 10 ? "0" + hours : hours),(minutes < 10 ? "0" + minutes : minutes));

                    mStartTime.setText(startTime);
                }
            };
    //结束时间
    private TimePickerDialog.OnTimeSetListener mEndTimeListener =
            new TimePickerDialog.OnTimeSetListener() {
                // Mirrors the start listener for the end time fields and label.
                public void onTimeSet(TimePicker view, int houre_s, int minutee_s) {
                    houre=houre_s;
                    minutee=minutee_s;
                    endTime=String.format("%s:%s",(houre < 10 ? "0" + houre : houre),(minutee < 10 ? "0" + minutee : minutee));

                    mEndTime.setText(endTime);
                }
            };
    @Override
    public void showData(SmartSpaceModelBean model) {
            // Called on success; the form is emptied and save stops taking clicks, so the booking
            // cannot be sent again before the screen closes.
            mSave.setClickable(false);
            mContactEt.setText(new String());
            mContactPhoneEt.setText(new String());
            mPeopleNumber.setText(new String());

        //稍后退出,给用户提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted with a 2000 ms delay on a Handler tied to the calling thread's looper, so
                // the screen stays up briefly before closing.
                finish();
            }
        },2000);
    }

    @Override
    public void showErrData(SmartSpaceModelBean bean) {
            // On failure save is enabled again so the user can retry.
            mSave.setEnabled(true);
    }
}
