/*
 * Shows and edits the signed-in user's profile rows: signature, birthday, blood type, education,
 * car colour, brand and plate, and pet type, count and licence. Each row's text is read from the
 * SessionHelper singleton. Tapping a row opens a text dialog, a radio list, a date picker or a
 * separate picker screen. Each confirmed value goes to the presenter through updateUserInfoData
 * with only one of its ten arguments set. The radio lists and picker screens need the lookup lists
 * that startPresenter requests and showAllListData stores, so those rows do nothing until the
 * lists arrive. showLoadUserInfoData writes reloaded profile data back to the session and repaints
 * the rows.
 */
package app.rmap.com.property.mvp.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.AllListModelBean;
import app.rmap.com.property.mvp.model.bean.UpdateUserInfoModelBean;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.FragmentDialogMultiEdit;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.NewDatePickerDialog;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDetailActivity extends BaseActivity<UserInfoDetailContract.View,
        UserInfoDetailPresenter> implements UserInfoDetailContract.View, View.OnClickListener,
        FragmentDialogMultiEdit.OnClickMultiEditDialogSingleListener,
        FragmentDialogRadio.OnClickRadioDialogSingleListener {

    public static final String TAG = "UserInfoActivity";
    /**
     * These codes serve two purposes. They are the action ids passed to the edit and radio dialogs
     * and routed back through the dialog callbacks. ACTION_ANIMAL_TYPE and ACTION_CARBRAND are
     * also the request codes matched in onActivityResult.
     */
    public static final int ACTION_SIGNATURE = 1;//个人签名
    public static final int ACTION_BIRTHDAY = 2;//生日
    public static final int ACTION_BLOODTYPE = 3;//血型
    public static final int ACTION_EDUCATION = 4;//学历
    public static final int ACTION_CARCOLOR = 6;//车辆颜色
    public static final int ACTION_CARBRAND = 7;//车辆品牌
    public static final int ACTION_CARNUMBER = 8;//车牌号
    public static final int ACTION_ANIMAL_TYPE = 9;//宠物品种
    public static final int ACTION_ANIMAL_COUNT = 10;//宠物数量
    public static final int ACTION_ANIMAL_CARD = 11;//是否有宠物证
    OkToolBar toolbar;
    TextView mTvUsername;
    LinearLayout mLlUsername;
    TextView mTvSignature;
    LinearLayout mLlSignature;
    TextView mTvBirthday;
    LinearLayout mLlBirthday;
    TextView mTvBloodtype;
    LinearLayout mLlBloodtype;
    TextView mTvEducation;
    LinearLayout mLlEducation;
    TextView mTvCarcolor;
    LinearLayout mLlCarcolor;
    TextView mTvCarbrand;
    LinearLayout mLlCarbrand;
    TextView mTvCarnumber;
    LinearLayout mLlCarnumber;
    TextView mTvAnimaltype;
    LinearLayout mLlAnimaltype;
    TextView mTvAnimalcount;
    LinearLayout mLlAnimalcount;
    TextView mTvAnimalishavecard;
    LinearLayout mLlAnimalishavecard;
    /**
     * Lookup lists from the presenter. This is null until showAllListData runs, which is why
     * onClick checks it before building any list-based choice.
     */
    AllListModelBean datas;
    FragmentTransaction mFragTransaction;
    String date;
    private String path;
    /**
     * These hold the date the birthday picker opens on. initData seeds them from the current date
     * and onDateSet overwrites them, so reopening the picker starts on the last chosen date. The
     * month here is as DatePicker reports it, zero-based.
     */
    int year;
    int month;
    int day;

    @Override
    public void initView() {

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the shared message dialog that the validation branches below open, so it is
        // not left showing once the activity stops.
        hideComFragmentDialog();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_userinfodetail);
        // Binding has to follow setContentView, because the binder searches the window's decor
        // view and throws if any required view is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The toolbar is null until ButterKnife.bind has filled it in initContentView.
        setSupportActionBar(toolbar);
        // The user name is the one row not taken from SessionHelper; it is read from the default
        // shared preferences under the key "2".
        mTvUsername.setText(SharedPrefsWrapper.getInstance().
                getDefaultSharedInstance().getString("2"));
        setUserInfoData();

        // These are the picker's starting values, used only until the user picks a date.
        year = TimeUtils.getInstance().getTimeYearInt();
        month = TimeUtils.getInstance().getTimeMonthInt();
        day = TimeUtils.getInstance().getTimeDayInt();
    }

    /**
     * Repaints every row from the session. Only the signature falls back to a default text when it
     * is empty; the other rows show whatever the getters return. This runs from initData and again
     * after each reload.
     */
    public void setUserInfoData() {
        mTvSignature.setText(TextUtils.isEmpty(SessionHelper.getInstance().getIdiograph())
                ? getString(R.string.userinfo_des_default) : SessionHelper.getInstance().getIdiograph());
        mTvBirthday.setText(SessionHelper.getInstance().getBirthday());
        mTvBloodtype.setText(SessionHelper.getInstance().getBloodType());
        mTvEducation.setText(SessionHelper.getInstance().getEducation());
        mTvCarcolor.setText(SessionHelper.getInstance().getCarColor());
        mTvCarbrand.setText(SessionHelper.getInstance().getCarBrand());
        mTvCarnumber.setText(SessionHelper.getInstance().getCarNumber());
        mTvAnimaltype.setText(SessionHelper.getInstance().getAnimalType());
        mTvAnimalcount.setText(SessionHelper.getInstance().getAnimalNumber());
        mTvAnimalishavecard.setText(SessionHelper.getInstance().getIsHaveAnimalCrad());
    }


    @Override
    public void initListener() {
        // The left toolbar button reports to this activity's onClick, where the header container
        // id closes the screen.
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.mine_info))
                .setLeftListener(this);
        mLlSignature.setOnClickListener(this);
        mLlBirthday.setOnClickListener(this);
        mLlBloodtype.setOnClickListener(this);
        mLlEducation.setOnClickListener(this);
        mLlCarcolor.setOnClickListener(this);
        mLlCarbrand.setOnClickListener(this);
        mLlCarnumber.setOnClickListener(this);
        mLlAnimaltype.setOnClickListener(this);
        mLlAnimalcount.setOnClickListener(this);
        mLlAnimalishavecard.setOnClickListener(this);
    }


    @Override
    public UserInfoDetailPresenter createPresenter() {
        return new UserInfoDetailPresenter();
    }

    @Override
    public void startPresenter() {
        // Requests the lookup lists. Until showAllListData receives them, datas stays null and the
        // list-based rows are ignored.
        mPresenter.loadAllListData();
    }


    @Override
    public void onClick(View v) {
        // The rows below that choose from a list wait for the lists (allList) to arrive.
        if (datas == null && (v.getId() == R.id.m_ll_carcolor || v.getId() == R.id.m_ll_education || v.getId() == R.id.m_ll_bloodtype
                || v.getId() == R.id.m_ll_carbrand || v.getId() == R.id.m_ll_animaltype)) {
            return;
        }
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_ll_signature:
                // Each of the three lists holds one entry describing the dialog's single field:
                // initial text null, multi-line input, and a width of 17 ems.
                ArrayList<String> signature = new ArrayList<>();
                signature.add(null);
                ArrayList<Integer> signatureHint = new ArrayList<>();
                signatureHint.add(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                ArrayList<Integer> signatureEms = new ArrayList<>();
                signatureEms.add(17);
                showMultiEditFragmentDialog(signature, ACTION_SIGNATURE, getString(R.string.userinfo_signature_dialog),
                        true, getString(R.string.save), null,
                        signatureHint, signatureEms);
                break;
            case R.id.m_ll_animalcount:
                // A single numeric field 10 ems wide. The text comes back as a string and is
                // parsed in onCliclMultiEditDialogButton3.
                ArrayList<String> animalcount = new ArrayList<>();
                animalcount.add(null);
                ArrayList<Integer> animalcountHint = new ArrayList<>();
                animalcountHint.add(InputType.TYPE_CLASS_NUMBER);
                ArrayList<Integer> animalcountEms = new ArrayList<>();
                animalcountEms.add(10);
                showMultiEditFragmentDialog(animalcount, ACTION_ANIMAL_COUNT,
                        getString(R.string.userinfo_animalcount_dialog),
                        true,
                        getString(R.string.save), null,
                        animalcountHint, animalcountEms);
                break;
            case R.id.m_ll_animaltype:
                // The animal type is chosen in a separate screen that receives the lookup data.
                // Its answer comes back in onActivityResult under ACTION_ANIMAL_TYPE.
                Intent intent = new Intent();
                intent.setClass(this, UserInfoDetailFlexAllActivity.class);
                intent.putExtra("type", "animaltype");
                intent.putExtra("data", datas);
                startActivityForResult(intent, ACTION_ANIMAL_TYPE);
                break;
            case R.id.m_ll_carnumber:
                ArrayList<String> carnumbers = new ArrayList<>();
                carnumbers.add(null);
                ArrayList<Integer> carnumberHint = new ArrayList<>();
                carnumberHint.add(InputType.TYPE_CLASS_TEXT);
                ArrayList<Integer> carnumberEms = new ArrayList<>();
                carnumberEms.add(16);
                showMultiEditFragmentDialog(carnumbers, ACTION_CARNUMBER,
                        getString(R.string.userinfo_carnumber_dialog),
                        true,
                        getString(R.string.save), null,
                        carnumberHint, carnumberEms);
                break;
            case R.id.m_ll_carbrand:
                // The car brand uses a different picker screen from the animal type, but returns
                // its answer the same way, under ACTION_CARBRAND.
                Intent intent1 = new Intent();
                intent1.setClass(this, UserInfoDetailFlexActivity.class);
                intent1.putExtra("type", "carbrand");
                intent1.putExtra("data", datas);
                startActivityForResult(intent1, ACTION_CARBRAND);
                break;
            case R.id.m_ll_carcolor:
                // Labels and ids are appended together, so index i in both lists describes the
                // same colour. The numeric colour id is turned into text by string concatenation.
                ArrayList<String> carcolor = new ArrayList<>();
                ArrayList<String> carcolorId = new ArrayList<>();
                for (AllListModelBean.CarColorListEntity s : datas.getCarColorList()) {
                    carcolor.add(s.getHrmCarColorName());
                    carcolorId.add(s.getHrmCarColorId() + "");
                }
                showRadioFragmentDialog(carcolor, ACTION_CARCOLOR,
                        carcolorId,
                        getString(R.string.userinfo_carcolor_dialog),
                        true,
                        getString(R.string.save), null);
                break;
            case R.id.m_ll_education:
                // Education and blood type follow the same pattern as car colour: the name and id
                // lists are filled in parallel from datas.
                ArrayList<String> education = new ArrayList<>();
                ArrayList<String> educationId = new ArrayList<>();
                for (AllListModelBean.EducationListEntity s : datas.getEducationList()) {
                    education.add(s.getEducationName());
                    educationId.add(s.getEducationId());
                }
                showRadioFragmentDialog(education, ACTION_EDUCATION,
                        educationId,
                        getString(R.string.userinfo_education_dialog),
                        true,
                        getString(R.string.save), null);
                break;
            case R.id.m_ll_bloodtype:
                ArrayList<String> bloodstate = new ArrayList<>();
                ArrayList<String> bloodstateId = new ArrayList<>();
                for (AllListModelBean.BloodTypeListEntity s : datas.getBloodTypeList()) {
                    bloodstate.add(s.getBloodTypeName());
                    bloodstateId.add(s.getBloodTypeId());
                }
                showRadioFragmentDialog(bloodstate, ACTION_BLOODTYPE,
                        bloodstateId,
                        getString(R.string.userinfo_bloodtype_dialog),
                        true,
                        getString(R.string.save), null);
                break;
            case R.id.m_ll_animalishavecard:
                // This is a fixed two-option list with ids "1" and "2". It does not depend on
                // datas, so this row is not covered by the null guard above.
                ArrayList<String> isHaveAnimalCard = new ArrayList<>();
                ArrayList<String> isHaveAnimalCardId = new ArrayList<>();
                isHaveAnimalCard.add("是");
                isHaveAnimalCard.add("否");
                isHaveAnimalCardId.add("1");
                isHaveAnimalCardId.add("2");
                showRadioFragmentDialog(isHaveAnimalCard, ACTION_ANIMAL_CARD,
                        isHaveAnimalCardId,
                        getString(R.string.userinfo_animalishavecard),
                        true,
                        getString(R.string.save), null);
                break;
            case R.id.m_ll_birthday:
                // The picker opens on the stored year, month and day, so a second visit starts on
                // the date picked last time.
                new NewDatePickerDialog(this, mEndDateSetListener, year, month, day).show();
                break;
        }
    }

    //生日选择监听
    private DatePickerDialog.OnDateSetListener mEndDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // The picked date is stored for the next opening and then sent as the second
                // argument. Example: picking 5 January 2000 gives year 2000, month 0 and day 5.
                // The month is shifted up by one, and both month and day are padded to two digits,
                // giving "2000-01-05".
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    UserInfoDetailActivity.this.year = year;
                    UserInfoDetailActivity.this.month = month;
                    UserInfoDetailActivity.this.day = day;
                    date = String.format("%d-%s-%s",
                            UserInfoDetailActivity.this.year,
                            ((month + 1 < 10) ? "0" + (month + 1)
                                    : String.valueOf(month + 1)), day < 10 ? "0" + day : String.valueOf(day));
                    if (date != null) {
                        mPresenter.updateUserInfoData(null, date, null,
                                null, null, null, null,
                                null, null, null);
                    }
                }
            };

    @Override
    public void showAllListData(AllListModelBean datas) {
        // Only stores the lists. Any list dialog or picker opened after this point builds its
        // choices from them.
        this.datas = datas;
    }

    @Override
    public void showUserInfoData() {
        // Reloads the profile for the session's user id. The reply arrives in
        // showLoadUserInfoData.
        mPresenter.loadUserInfoData(SessionHelper.getInstance().getUserId());
    }

    @Override
    public void showLoadUserInfoData(UpdateUserInfoModelBean datas) {
        // The session is updated before repainting, because setUserInfoData reads every row from
        // the session.
        SessionHelper.getInstance().setUserInfo(datas);
        setUserInfoData();
    }


    @Override
    public void onCliclMultiEditDialogButton3(int action, List<String> data) {
        switch (action) {
            case ACTION_SIGNATURE:
                String idiograph = data.get(0);
                // An empty signature shows the not_null message and nothing is sent.
                if (TextUtils.isEmpty(idiograph)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(idiograph, null, null,
                            null, null, null, null,
                            null, null, null);
                    // This is the only branch that sets result code 101 for the activity that
                    // opened this screen.
                    setResult(101);
                }
                break;
            case ACTION_ANIMAL_COUNT:
                String petNumber = data.get(0);
                int petCount;
                // Empty or non-numeric text counts as 0, so only a positive count is sent. For
                // example, "3" sends 3 in the ninth argument, while "abc" and "0" both show the
                // not_null message.
                try {
                    petCount = TextUtils.isEmpty(petNumber) ? 0 : Integer.parseInt(petNumber);
                } catch (NumberFormatException e) {
                    petCount = 0;
                }
                if (petCount <= 0) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(null, null, null,
                            null, null, null, null,
                            null, petCount, null);
                }
                break;
            case ACTION_CARNUMBER:
                String carNo = data.get(0);
                if (TextUtils.isEmpty(carNo)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(null, null, null,
                            null, null, null, carNo,
                            null, null, null);
                }
                break;
        }
    }


    @Override
    public void onCliclRadioDialogButton3(int action, String data) {
        switch (action) {
            case ACTION_BLOODTYPE:
                if (TextUtils.isEmpty(data)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(null, null, data,
                            null, null, null, null,
                            null, null, null);
                }
                break;
            case ACTION_EDUCATION:
                if (TextUtils.isEmpty(data)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(null, null, null,
                            data, null, null, null,
                            null, null, null);
                }
                break;
            case ACTION_CARCOLOR:
                if (TextUtils.isEmpty(data)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(null, null, null,
                            null, data, null, null,
                            null, null, null);
                }
                break;
            case ACTION_ANIMAL_CARD:
                if (TextUtils.isEmpty(data)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    mPresenter.updateUserInfoData(null, null, null,
                            null, null, null, null,
                            null, null, data);
                }
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 101 from the picker screens is acted on. The chosen value is read from
        // the "key" extra: the animal type goes in the eighth argument and the car brand in the
        // sixth.
        if (resultCode == 101) {
            switch (requestCode) {
                case ACTION_ANIMAL_TYPE:
                    mPresenter.updateUserInfoData(null, null, null,
                            null, null, null, null,
                            data.getStringExtra("key"), null, null);
                    break;
                case ACTION_CARBRAND:
                    mPresenter.updateUserInfoData(null, null, null,
                            null, null, data.getStringExtra("key"), null,
                            null, null, null);
                    break;
            }
        }
    }

}
