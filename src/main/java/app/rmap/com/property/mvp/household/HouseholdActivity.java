/*
 * Collects a housekeeping service request. The form is prefilled from SessionHelper (address,
 * contact name and phone) and from TimeUtils (current date and time), and the presenter fetches
 * the type list as soon as it starts. The date and time pickers write back into integer fields and
 * into the formatted date, startTime and endTime strings, which onClick reads when save is
 * pressed. Saving checks the fields in a fixed order, then hands everything to
 * HouseholdPresenter.loadData. The presenter later calls showData to clear the form and close the
 * screen, or showTypeData to fill the list used by the type radio dialog.
 */
package app.rmap.com.property.mvp.household;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.HouseholdTypeModelBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.NewDatePickerDialog;
import app.rmap.com.property.widget.NewTimePickerDialog;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class HouseholdActivity extends BaseActivity<HouseholdContract.View, HouseholdPresenter> implements FragmentDialogRadio.OnClickRadioDialogSingleListener, HouseholdContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_date)
    TextView mDate;
    @BindView(R.id.m_start_time)
    TextView mStartTime;
    @BindView(R.id.m_end_time)
    TextView mEndTime;
    @BindView(R.id.m_contact_et)
    EditText mContactEt;
    @BindView(R.id.m_contact_phone_et)
    EditText mContactPhoneEt;
    @BindView(R.id.m_save)
    TextView mSave;
    @BindView(R.id.m_type_text)
    TextView mTypeText;
    @BindView(R.id.m_type_icon)
    ImageView mTypeIcon;
    @BindView(R.id.m_type_parent)
    LinearLayout mTypeParent;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;

    /**
     * Picker state: year, month and day hold the chosen date, with month zero-based as the date
     * picker reports it. hours and minutes hold the start time, and houre and minutee hold the end
     * time.
     */
    int year, month, day, houre, hours, minutes, minutee;
    /**
     * These formatted values are shown in the three text views and combined into the request
     * timestamps on save, so they must stay in step with the integer fields above.
     */
    String date, startTime, endTime;

    //碎片事物
    FragmentTransaction mFragTransaction;
    /**
     * Stays null until showTypeData runs, and while it is null, tapping the type row does nothing.
     */
    public List<HouseholdTypeModelBean> datas = null;
    /**
     * Holds the primary key of the chosen type as a string and is set only by
     * onCliclRadioDialogButton3; saving is refused while it is null or empty.
     */
    public String typeId = null;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_household);
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // The three session values are joined with no separator between them.
        mAddress.setText(String.format("%s%s%s", SessionHelper.getInstance().getProjectCity(), SessionHelper.getInstance().getProjectName(), SessionHelper.getInstance().getHouseName()));
        mContactEt.setText(SessionHelper.getInstance().getEmpName());
        mContactPhoneEt.setText(SessionHelper.getInstance().getEmpPhone());
        //默认时间
        year = TimeUtils.getInstance().getTimeYearInt();
        month = TimeUtils.getInstance().getTimeMonthInt();
        day = TimeUtils.getInstance().getTimeDayInt();
        // Start and end both begin at the current hour and minute, so the default range has zero
        // length.
        hours = TimeUtils.getInstance().getTimeHourInt();
        minutes = TimeUtils.getInstance().getTimeMinuteInt();
        houre = TimeUtils.getInstance().getTimeHourInt();
        minutee = TimeUtils.getInstance().getTimeMinuteInt();

        // Pads month + 1 and day to two digits, e.g. month 2 and day 7 become 03 and 07, giving
        // year-03-07.
        date = String.format("%d-%s-%s", year, (month + 1 < 10) ? "0" + (month + 1) : (month + 1) + "", (day < 10) ? "0" + day : day + "");
        // The clock uses the same two-digit padding, e.g. hours 9 and minutes 5 give 09:05.
        startTime = String.format("%s:%s", (hours < 10) ? "0" + hours : hours, (minutes < 10) ? "0" + minutes : minutes);
        endTime = String.format("%s:%s", (houre < 10) ? "0" + houre : houre, (minutee < 10) ? "0" + minutee : minutee);

        mDate.setText(date);
        mStartTime.setText(startTime);
        mEndTime.setText(endTime);
    }

    @Override
    public void initListener() {
        // Registering this activity as the left listener routes the back control through onClick,
        // which is why that id appears in the switch.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this).setMiddleText(getString(R.string.housekeeping));
        mDate.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mTypeParent.setOnClickListener(this);
    }

    @Override
    public HouseholdPresenter createPresenter() {
        return new HouseholdPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadTypeData();
    }

    @Override
    public void onClick(View v) {
        // Every click, back included, is dropped unless NoFastClickUtils.isAllowClick returns
        // true.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_date:
                    // Each picker opens at the values currently held in the fields, so reopening
                    // it shows the last choice.
                    new NewDatePickerDialog(this, mEndDateSetListener, year, month, day).show();
                    break;
                case R.id.m_start_time:
                    new NewTimePickerDialog(this, mStartTimeListener, hours, minutes, true).show();
                    break;
                case R.id.m_end_time:
                    new NewTimePickerDialog(this, mEndTimeListener, houre, minutee, true).show();
                    break;
                case R.id.m_save:
                    // Both timestamps share the single chosen date and gain a seconds part, e.g.
                    // startTime 09:05 becomes the date, a space and 09:05:00.
                    String begintime = String.format("%s %s%s", date, startTime, ":00");
                    String endtime = String.format("%s %s%s", date, endTime, ":00");
                    String contact = mContactEt.getText().toString().trim();
                    String phone = mContactPhoneEt.getText().toString().trim();
                    String address = mAddress.getText().toString();
                    String projectId = SessionHelper.getInstance().getProjectId();
                    String content = mContent.getText().toString().trim();
                    // Checks run in the order contact, phone present, phone format, content, type;
                    // only the first failure is shown, and nothing is sent until all of them pass.
                    if (contact != null && !contact.isEmpty()) {
                        if (phone != null && !phone.isEmpty()) {
                            // A phone that is present but fails PatternUtils.PHONE_NUMBER stops
                            // here with its own message, before content or type are checked.
                            if (!PatternUtils.PHONE_NUMBER.matcher(phone).matches()) {
                                showComFragmentDialog(getString(R.string.contact_phone_notright));
                                break;
                            }
                            if (content != null && !content.isEmpty()) {
                                if (typeId != null && !typeId.isEmpty()) {
                                    // The form stays as it is until the presenter reports back
                                    // through showData or a message dialog.
                                    mPresenter.loadData(begintime, endtime, contact, phone, address, projectId, content, typeId);
                                } else {
                                    showComFragmentDialog(getString(R.string.content_type_notnull));
                                }

                            } else {
                                showComFragmentDialog(getString(R.string.content_notnull));
                            }
                        } else {
                            showComFragmentDialog(getString(R.string.contact_phone_notnull));
                        }
                    } else {
                        showComFragmentDialog(getString(R.string.contact_notnull));
                    }

                    break;
                case R.id.m_type_parent:
                    // Builds two parallel lists from the loaded types, with the label and primary
                    // key at the same index, so the dialog can return the key of the chosen label.
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<String> typeIds = new ArrayList<>();
                    if (datas != null) {
                        for (HouseholdTypeModelBean data : datas) {
                            list.add(data.getClassify());
                            typeIds.add(String.valueOf(data.getPrimaryKey()));
                        }
                        showRadioFragmentDialog(list, 1, typeIds, getString(R.string.input_contact_household), true, null, null);
                    }
                    break;
            }
        }
    }

    private DatePickerDialog.OnDateSetListener mEndDateSetListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The parameter shadows the field, so the field is written through
                    // HouseholdActivity.this.
                    HouseholdActivity.this.year = year;
                    month = monthOfYear;
                    day = dayOfMonth;
                    date = String.format("%d-%s-%s", HouseholdActivity.this.year, (month + 1 < 10) ? "0" + (month + 1) : (month + 1) + "", (day < 10) ? "0" + day : day + "");
                    mDate.setText(date);
                }
            };

    private TimePickerDialog.OnTimeSetListener mStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            hours = hourOfDay;
            minutes = minute;
            startTime = String.format("%s:%s", (hours < 10) ? "0" + hours : hours, (minutes < 10) ? "0" + minutes : minutes);
            // Changing the start time also moves the end time to the same value, both the text and
            // houre/minutee, so a new start never leaves an older end before it.
            endTime = startTime;
            mEndTime.setText(endTime);
            houre = hours;
            minutee = minutes;
            mStartTime.setText(startTime);
        }
    };

    private TimePickerDialog.OnTimeSetListener mEndTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            houre = hour;
            minutee = minute;
            endTime = String.format("%s:%s", (houre < 10) ? "0" + houre : houre, (minutee < 10) ? "0" + minutee : minutee);
            // When compareTimeSize rejects the pair, a warning dialog appears and the end is reset
            // to the start time, keeping the strings and integers in step.
            if (!TimeUtils.getInstance().compareTimeSize(startTime, endTime)) {
                showComFragmentDialog("开始时间大于结束时间");
                endTime = startTime;
                houre = hours;
                minutee = minutes;
            }
            mEndTime.setText(endTime);
        }
    };

    @Override
    public void showTypeData(List<HouseholdTypeModelBean> content) {
        // Only stores the list; nothing is shown until the type row is tapped.
        datas = content;
    }

    //单选弹出窗口
    @Override
    public void showRadioFragmentDialog(ArrayList<String> items, int default_check, ArrayList<String> itemsId, String title, boolean isShowClose, String strCan, String strOk) {
        // This must run first: it opens the transaction held in mFragTransaction and drops any
        // earlier radio dialog, and show then commits through that same transaction.
        hideRadioFragmentDialog();
        FragmentDialogRadio.newInstance(items, default_check, itemsId, title, isShowClose, strCan, strOk).show(mFragTransaction, "radiodialog");
    }

    @Override
    public void hideRadioFragmentDialog() {
        // A fresh transaction is started on each call, so a transaction that an earlier show
        // already committed is never reused.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                "radiodialog");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void onCliclRadioDialogButton3(int button, String typeId) {
        // Only button value 1 applies the choice. The id is matched against each type's primary
        // key as a string, the same form used when the dialog lists were built.
        if (button == 1) {
            for (HouseholdTypeModelBean data : datas) {
                if (String.valueOf(data.getPrimaryKey()).equals(typeId)) {
                    mTypeText.setText(data.getClassify());
                    mTypeIcon.setImageResource(R.drawable.radio_1_check);
                    mTypeText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    // Stored for the save check and sent as the request's type.
                    this.typeId = typeId;
                }
            }
        }
    }

    @Override
    public void showErrData() {

    }

    @Override
    public void showData() {
        // Disables save and clears the content at once, so save stops taking taps during the
        // two-second wait before the screen closes.
        mSave.setClickable(false);
        mContent.setText(new String());

        // The Handler posts to the current thread's looper; finish runs 2000 ms later, after the
        // success message has had time to show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HouseholdActivity.this.finish();
            }
        }, 2000);
    }
}
