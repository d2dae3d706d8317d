/*
 * Drives a form that binds the signed-in user to a house. Cascading pickers choose a city, a
 * project, a building with unit, and a house number; the user then enters owner name, user name
 * and card details, uploads a face photo, and verifies a phone through SMSSDK before registration
 * is sent. Presenter callbacks fill projectData and houseData, each picker dialog reads them, and
 * each selection callback writes the info* fields and clears every level below. Saving first
 * submits the SMS code, and the registered EventHandler then calls the presenter; in "update" mode
 * it removes the old registration and re-registers from showRemoveRegosterHouseData. A background
 * countdown posts ticks to handler to lock and unlock the send-code button.
 */
package app.rmap.com.property.mvp.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.bean.MobBean;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.ImageSelectConfigUtil;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.FragmentDialogRadioOne;
import app.rmap.com.property.widget.FragmentDialogRadioTwo;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for RegisterPresenter and as the listener for the three picker dialog kinds.
 * Each dialog's choice comes back through onCliclRadioDialogOne, onCliclRadioDialogTwo or
 * onCliclRadioDialogButton3 with the action code it was opened with.
 */
public class RegisterHouseActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener, FragmentDialogRadioTwo.OnClickRadioDialogTwoListener, FragmentDialogRadio.OnClickRadioDialogSingleListener {
    public static final String TAG = "RegisterHouseActivity";
    /**
     * Intent extra key. When its value equals TYPE_UPDATE, a verified SMS code leads to removing
     * the existing registration before registering again.
     */
    public static final String TYPE = "type";
    public static final String TYPE_UPDATE = "update";
    /**
     * Action codes passed into each picker dialog and handed back in its callback to tell which
     * selection was made. ACTION_BUILDING goes to the two-level dialog and ACTION_CARD_TYPE to the
     * single dialog with ids.
     */
    public static final int ACTION_CITY = 1;
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;
    public static final int ACTION_CARD_TYPE = 109;
    /**
     * SMS callback, registered in initListener and unregistered in onDestroy; it is the only path
     * from a verified code to the registration calls.
     */
    EventHandler eh;
    @BindView(R.id.m_tv_cardtype)
    TextView mCardtype;
    @BindView(R.id.m_iv_cardtype)
    ImageView mIvCardtype;
    @BindView(R.id.m_ll_cardtype)
    LinearLayout mLlCardtype;
    @BindView(R.id.m_et_cardnumber)
    EditText mCardnumber;
    @BindView(R.id.m_ll_cardnumber)
    LinearLayout mLlCardnumber;
    @BindView(R.id.m_et_code)
    EditText mEtCode;
    @BindView(R.id.m_send_code)
    TextView mSendCode;
    @BindView(R.id.header_layout_toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_iv_city)
    ImageView mIvCity;
    @BindView(R.id.m_tv_city)
    TextView mCity;
    @BindView(R.id.m_iv_project)
    ImageView mIvProject;
    @BindView(R.id.m_tv_project)
    TextView mProject;
    @BindView(R.id.m_iv_building)
    ImageView mIvBuilding;
    @BindView(R.id.m_tv_building)
    TextView mBuilding;
    @BindView(R.id.m_iv_number)
    ImageView mIvNumber;
    @BindView(R.id.m_tv_number)
    TextView mNumber;
    @BindView(R.id.m_et_owner)
    EditText mEtOwner;
    @BindView(R.id.m_et_username)
    EditText mEtUsername;
    @BindView(R.id.m_tv_save)
    TextView mTvSave;
    @BindView(R.id.m_ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.m_ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.m_ll_building)
    LinearLayout mLlBuilding;
    @BindView(R.id.m_ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.m_cor_parent)
    CoordinatorLayout mParent;
    @BindView(R.id.et_et_phone)
    EditText mEtPhone;
    /**
     * Maps a district code to that district's projects and is rebuilt in showProjectData. It is
     * null until then, which leaves the city and project pickers empty.
     */
    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;
    /**
     * Buildings of the chosen project with their units and houses. Set by showHouseData and reset
     * to null when the project changes.
     */
    List<RegisterHouseModelBean> houseData;
    /**
     * Current cascading selection. infoCity holds a district code key of projectData, the two ids
     * are what registration sends, and clearInfos resets the lower levels whenever a higher one
     * changes.
     */
    String infoCity;
    String infoProject;
    String infoProjectId;
    String infoBuilding;
    String infoUnit;
    String infoHouse;
    String infoHouseId;
    /**
     * Never null after initContentView, so the equals check in the SMS callback cannot fail on a
     * missing extra.
     */
    String type;
    boolean isPassedValidation;
    /**
     * ownerName, empname, cardNumber and code are copied from the form when save is pressed. The
     * SMS callback reads them later to register, so they must be set before the code is submitted.
     */
    String ownerName;
    String empname;
    String cardType;
    String cardNumber;
    String code;
    boolean isHaveOwner;
    /**
     * Shared by each hide/show pair: the hide method begins the transaction and queues removal of
     * the old dialog, and the show method commits it together with the new dialog.
     */
    FragmentTransaction mFragTransaction;
    @BindView(R.id.upload_avatar)
    ImageView mUploadAvatar;
    /**
     * Upload id of the face photo, set in updateIconDataSuccess; save refuses to proceed while it
     * is null or empty.
     */
    String avatarId;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_registerhouse);
        ButterKnife.bind(this);
        setupUI(mParent);
        type = getIntent().getStringExtra(TYPE);
        // A missing extra becomes an empty string, so the screen runs as a new registration rather
        // than an update.
        if (TextUtils.isEmpty(type)) {
            type = new String();
        }
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.userinfo_housevalidation));
        mLlCity.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mLlBuilding.setOnClickListener(this);
        mLlNumber.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLlCardtype.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mUploadAvatar.setOnClickListener(this);

        // A verified code leads to registration and a successful code request starts the
        // countdown. Any non-complete result is forwarded to handler as message 2, carrying the
        // error text.
        eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        Log.d(TAG, "提交验证码成功");
                        // Update mode removes the current binding first; re-registration then
                        // happens in showRemoveRegosterHouseData with the same field values.
                        if (type.equals(TYPE_UPDATE)) {
                            mPresenter.loadRemoveRegisterHouse();
                        } else {
                            mPresenter.loadRegisterHouseData(
                                    ownerName,
                                    empname,
                                    infoProjectId,
                                    cardType,
                                    cardNumber,
                                    infoHouseId,
                                    avatarId);
                        }
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        Log.d(TAG, "获取验证码成功");
                        startCountDown();
                    }

                } else {
                    ((Throwable) data).printStackTrace();
                    // The failure text goes through handler, whose case 2 parses it as JSON into
                    // MobBean, shows its detail, and hides the progress shown on save.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = ((Throwable) data).getMessage();
                    handler.sendMessage(message);
                }

            }
        };

        SMSSDK.registerEventHandler(eh); //注册短信回调

    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // Clicks that isAllowClick rejects are dropped, so a quick double tap opens only one
        // dialog or sends only one request.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.m_ll_city:
                    ArrayList<String> cityList = new ArrayList<>();
                    // Each key (a district code) is offered once if at least one of its projects
                    // has isActive "1". The break stops at the first active project so the key is
                    // not added twice; for example, a key whose projects are marked "0", "1", "1"
                    // is listed once.
                    if (projectData != null) {
                        ArrayList<String> alKey = new ArrayList<>();
                        alKey.addAll(projectData.keySet());
                        for (String s : alKey) {
                            List<RegisterProjectModelBean.ProjectsBean> list = projectData.get(s);
                            for (RegisterProjectModelBean.ProjectsBean bean : list) {
                                if (bean.getIsActive().equals("1")) {
                                    cityList.add(s);
                                    break;
                                }
                            }
                        }

                    }
                    showRadioOneFragmentDialog(cityList, ACTION_CITY, getString(R.string.register_select_city));
                    break;
                case R.id.m_ll_project:
                    ArrayList<String> projectList = new ArrayList<>();
                    if (projectData != null) {
                        // Lists only the active projects of the chosen city, by name; before a
                        // city is picked the dialog opens empty.
                        if (infoCity != null) {
                            List<RegisterProjectModelBean.ProjectsBean> list = projectData.get(infoCity);
                            for (RegisterProjectModelBean.ProjectsBean bean : list) {
                                if (bean.getIsActive().equals("1")) {
                                    projectList.add(bean.getName());
                                }
                            }
                        }
                    }
                    showRadioOneFragmentDialog(projectList, ACTION_PROJECT, getString(R.string.register_select_project));
                    break;
                case R.id.m_ll_building:
                    FragmentDialogRadioTwoBean dialogTwoBean = new FragmentDialogRadioTwoBean();
                    List<String> keyList = new ArrayList<>();
                    Map<String, List<String>> valueMap = new HashMap<>();
                    // Builds a two-level picker with building names as keys, each mapped to its
                    // unit names. If two buildings share a name, keyList holds it twice and the
                    // later unit list replaces the earlier one in valueMap.
                    if (houseData != null) {
                        for (RegisterHouseModelBean bean : houseData) {
                            keyList.add(bean.getBuildName());
                            List<String> unitList = new ArrayList<>();
                            List<RegisterHouseModelBean.SrcRegionUnitListBean> srcList = bean.getSrcRegionUnitList();
                            for (RegisterHouseModelBean.SrcRegionUnitListBean unitBean : srcList) {
                                unitList.add(unitBean.getUnitName());
                            }
                            valueMap.put(bean.getBuildName(), unitList);
                        }
                    }
                    dialogTwoBean.setKey(keyList);
                    dialogTwoBean.setValue(valueMap);
                    showRadioTwoFragmentDialog(dialogTwoBean, ACTION_BUILDING, getString(R.string.register_select_build));
                    break;
                case R.id.m_ll_number:
                    ArrayList<String> houseList = new ArrayList<>();
                    // House numbers need both a building and a unit. The first building and first
                    // unit whose names match supply the list, and isFinishWhile ends the outer
                    // loop once that unit is found.
                    if (houseData != null && infoBuilding!=null && infoUnit!=null ) {
                        boolean isFinishWhile = false;
                        for (RegisterHouseModelBean bean : houseData) {
                            if (!bean.getBuildName().equals(infoBuilding)) continue;
                            List<RegisterHouseModelBean.SrcRegionUnitListBean> srcList = bean.getSrcRegionUnitList();
                            for (RegisterHouseModelBean.SrcRegionUnitListBean unitBean : srcList) {
                                if (!unitBean.getUnitName().equals(infoUnit)) continue;
                                List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> houseListBean = unitBean.getSrcRegionHouseList();
                                for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean houseBean : houseListBean) {
                                    houseList.add(houseBean.getNumberName());
                                }
                                isFinishWhile = true;
                                break;
                            }
                            if (isFinishWhile) break;
                        }
                    }
                    showRadioOneFragmentDialog(houseList, ACTION_HOUSE, getString(R.string.register_select_house));
                    break;
                case R.id.m_tv_save:
                    ownerName = mEtOwner.getText().toString().trim();
                    empname = mEtUsername.getText().toString().trim();
                    cardNumber = mCardnumber.getText().toString().trim();
                    code = mEtCode.getText().toString().trim();
                    // Checks run in this order and only the first missing item is reported:
                    // project, house, owner name, user name, face photo. Card type, card number
                    // and the code itself are not checked here.
                    if (infoProjectId == null || infoProjectId.isEmpty()) {
                        showComFragmentDialog(getString(R.string.project_notnull));
                    } else if (infoHouseId == null || infoHouseId.isEmpty()) {
                        showComFragmentDialog(getString(R.string.house_notnull));
                    } else if (ownerName == null || ownerName.isEmpty()) {
                        showComFragmentDialog(getString(R.string.owner_notnull));
                    } else if (empname == null || empname.isEmpty()) {
                        showComFragmentDialog(getString(R.string.register_name_notnull));
                    } else if (avatarId == null || avatarId.isEmpty()) {
                        showComFragmentDialog("请上传登记人脸");
                    } else {
                        // Registration waits for the SMS callback; on failure, handler case 2
                        // hides this progress. The phone is read again here, so changing the field
                        // after sending a code submits against the new number.
                        showProgress();
                        String phone = mEtPhone.getText().toString().trim();
                        SMSSDK.submitVerificationCode("86", phone, code);
                    }
                    break;
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_ll_cardtype:
                    // Labels and ids are paired by position: the first label has id "1" and the
                    // second "2". onCliclRadioDialogButton3 receives the id and maps it back to a
                    // label.
                    ArrayList<String> cardlist = new ArrayList<>();
                    ArrayList<String> idlist = new ArrayList<>();
                    cardlist.add("身份证");
                    cardlist.add("军官证");
                    idlist.add("1");
                    idlist.add("2");
                    showRadioFragmentDialog(cardlist, ACTION_CARD_TYPE,idlist, getString(R.string.userinfo_select_card_type), true, getString(R.string.save), null);
                    break;
                case R.id.m_send_code:
                    // The phone must be non-empty and match PatternUtils.PHONE_NUMBER before a
                    // code is requested. The countdown starts only once the SMS callback reports
                    // that the request succeeded.
                    String phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showComFragmentDialog(getString(R.string.contact_phone_notnull));
                    } else if (!PatternUtils.PHONE_NUMBER.matcher(phone).matches()) {
                        showComFragmentDialog(getString(R.string.contact_phone_notright));
                    } else {
                        SMSSDK.getVerificationCode("86", phone);
                        showToast("验证码已发送");
                    }
                    break;
                case R.id.upload_avatar:
                    // The picked image returns through onActivityResult with
                    // PictureConfig.CHOOSE_REQUEST.
                    ImageSelectConfigUtil.openPictureSingle(this);
                    break;
            }
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void showData(RegisterModelBean bean) {

    }

    @Override
    public void showProjectData(List<RegisterProjectModelBean> data) {
        Log.d(TAG, data.toString());
        // Each entry maps a district code to its project list; a repeated district code keeps only
        // the last list.
        projectData = new HashMap<>();
        for (RegisterProjectModelBean modelBean : data) {
            projectData.put(modelBean.getDistrict_code(), modelBean.getProjects());
        }
        Log.d(TAG, projectData.toString());
    }

    @Override
    public void showHouseData(List<RegisterHouseModelBean> data) {
        houseData = data;
    }


    @Override
    public void hideRadioOneFragmentDialog() {
        // Starts a fresh transaction on every call and queues removal of any dialog still tagged
        // radiodialogone, so the show method that follows replaces it rather than stacking a
        // second one.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> dataSrc, int action, String title) {
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne fragmentDialogOne = FragmentDialogRadioOne.newInstance(dataSrc, action, title);
        // show adds the dialog to the transaction begun in hideRadioOneFragmentDialog and commits
        // it, so these two steps must run in this order.
        fragmentDialogOne.show(mFragTransaction, "radiodialogone");
    }

    @Override
    public void hideRadioTwoFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogtwo");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void showOwnerExRegisterLayout() {
        // Both owner callbacks lock the owner field and mark validation as passed; they differ
        // only in isHaveOwner.
        isPassedValidation = true;
        mEtOwner.setEnabled(false);
        isHaveOwner = true;
    }

    @Override
    public void showOwnerNullRegisterLayout() {
        isPassedValidation = true;
        mEtOwner.setEnabled(false);
        isHaveOwner = false;
    }

    @Override
    public void showUserData() {
        // After success the selection and form are wiped and the session records a verified house.
        // The screen closes after 2000 ms so the dialog stays visible briefly.
        showComFragmentDialog(getString(R.string.register_success));
        clearLayoutInfo();
        clearInfos(1);
        //更新本地用户信息
        SessionHelper.getInstance().setVerifyHouse(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showRegisterHouseData(ResponseBean response) {
        // A finished registration hands over to RegisterHouseHintActivity and closes this screen.
        Intent intent = new Intent();
        intent.setClass(this, RegisterHouseHintActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showRemoveRegosterHouseData(ResponseBean response) {
        // Second step of update mode: once the old binding is removed, the same values collected
        // on save are registered.
        mPresenter.loadRegisterHouseData(
                ownerName,
                empname,
                infoProjectId,
                cardType,
                cardNumber,
                infoHouseId,
                avatarId);
    }

    @Override
    public void showRemoveRegosterHouseErrData(ResponseBean response) {
        showComFragmentDialog(getString(R.string.remote_exception));
    }

    @Override
    public void updateIconDataSuccess(FileBean fileBean) {
        // Shows the uploaded photo from its URL and keeps its id for the save check and for
        // registration.
        Glide.with(this).load(fileBean.getUrl()).into(mUploadAvatar);
        avatarId = fileBean.getId();
    }

    @Override
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean bean, int action, String title) {
        hideRadioTwoFragmentDialog();
        FragmentDialogRadioTwo fragmentDialogTwo = FragmentDialogRadioTwo.newInstance(bean, action, title);
        fragmentDialogTwo.show(mFragTransaction, "radiodialogtwo");
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only the one-level picker is looked up here; its removal is queued in a new
        // mFragTransaction.
        hideRadioOneFragmentDialog();
    }

    @Override
    public void onCliclRadioDialogOne(int action, String info) {
        Log.d(TAG, info);
        switch (action) {
            case ACTION_CITY:
                // Picking a city clears the project, building, house and owner form. infoCity is
                // the district code key the project picker uses.
                clearInfos(1);
                clearLayoutInfo();
                infoCity = info;
                mCity.setText(infoCity);
                mIvCity.setVisibility(View.GONE);
                infoProjectId = null;
                mProject.setText("");
                mIvProject.setVisibility(View.VISIBLE);
                mBuilding.setText("");
                mIvBuilding.setVisibility(View.VISIBLE);
                mNumber.setText("");
                mIvNumber.setVisibility(View.VISIBLE);
                infoHouseId = null;
                break;
            case ACTION_PROJECT:
                // Level 2 keeps infoCity and the project, then resolves the project id by name
                // from the chosen city's list; the first project with that name wins.
                clearInfos(2);
                clearLayoutInfo();
                infoProject = info;
                mProject.setText(infoProject);
                mIvProject.setVisibility(View.GONE);
                List<RegisterProjectModelBean.ProjectsBean> list1 = projectData.get(infoCity);
                for (RegisterProjectModelBean.ProjectsBean bean : list1) {
                    if (bean.getName().equals(infoProject)) {
                        infoProjectId = bean.getId();
                        break;
                    }
                }
                // houseData is dropped before the new request so the building picker cannot show
                // the previous project's buildings while loading.
                houseData = null;
                mPresenter.loadHouseData(infoProjectId);
                mBuilding.setText("");
                mIvBuilding.setVisibility(View.VISIBLE);
                mNumber.setText("");
                mIvNumber.setVisibility(View.VISIBLE);
                infoHouseId = null;
                break;
            case ACTION_HOUSE:
                // Choosing a house keeps the building and unit but clears the owner form. The id
                // comes from the first house whose number, unit and building names all match; if
                // none matches, infoHouseId keeps its prior value.
                clearLayoutInfo();
                boolean isGetId = false;
                infoHouse = info;
                mNumber.setText(String.format("%s", infoHouse));
                mIvNumber.setVisibility(View.GONE);
                for (RegisterHouseModelBean bean : houseData) {
                    if (!bean.getBuildName().equals(infoBuilding)) continue;
                    List<RegisterHouseModelBean.SrcRegionUnitListBean> srcList = bean.getSrcRegionUnitList();
                    for (RegisterHouseModelBean.SrcRegionUnitListBean unitBean : srcList) {
                        if (!unitBean.getUnitName().equals(infoUnit)) continue;
                        List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> houseListBean = unitBean.getSrcRegionHouseList();
                        for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean houseBean : houseListBean) {
                            if (!houseBean.getNumberName().equals(infoHouse)) continue;
                            // Converted to text, e.g. primaryKey 1024 gives "1024".
                            infoHouseId = String.valueOf(houseBean.getPrimaryKey());
                            isGetId = true;
                            break;
                        }
                        if (isGetId) break;
                    }
                    if (isGetId) break;
                }
                break;
        }
    }

    @Override
    public void onCliclRadioDialogTwo(int action, String info1, String info2) {
        Log.d(TAG, info1 + ":" + info2);
        switch (action) {
            case ACTION_BUILDING:
                // Level 3 clears only the house. Building and unit are shown joined without a
                // separator, e.g. "B2" and "U1" show as "B2U1".
                clearInfos(3);
                clearLayoutInfo();
                infoBuilding = info1;
                infoUnit = info2;
                mBuilding.setText(String.format("%s%s", infoBuilding, infoUnit));
                mIvBuilding.setVisibility(View.GONE);
                mNumber.setText("");
                mIvNumber.setVisibility(View.VISIBLE);
                infoHouseId = null;
                break;
        }
    }

    // 各级依次向下贯穿，清除当前级别及其以下的选择信息
    private void clearInfos(int action) {
        // Callers pass 1 for a city, 2 for a project, 3 for a building, and 1 after successful
        // registration; infoCity is never cleared here.
        switch (action) {
            case 1:
                infoProject = null;
                infoProjectId = null;
            case 2:
                infoBuilding = null;
                infoUnit = null;
            case 3:
                infoHouse = null;
                infoHouseId = null;
                break;
        }

    }

    /**
     * Runs on every selection change, so the owner and user names must be typed again and the save
     * button label returns to its verification text.
     */
    private void clearLayoutInfo() {
        mEtOwner.setEnabled(true);
        mEtOwner.setText(new String());
        mEtUsername.setText(new String());
        mTvSave.setText(getString(R.string.verification_owner));
        empname = null;

        ownerName = null;
        isPassedValidation = false;
    }

    @Override
    public void onCliclRadioDialogButton3(int action, String info) {
        switch (action) {
            // 109 is ACTION_CARD_TYPE. info is the chosen id: "1" shows the first label and any
            // other value the second, while cardType keeps the id, not the label.
            case 109:
                if (TextUtils.isEmpty(info)) {
                    showComFragmentDialog(getString(R.string.not_null));
                } else {
                    cardType = info;
                    mCardtype.setText(info.equals("1")?"身份证" : "军官证");
                    mIvCardtype.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Current countdown. startCountDown sets its flag before starting another, so the older one
     * stops after its current sleep.
     */
    private MyThread timeThread;
    /**
     * Handles messages on the thread that created the activity, so countdown ticks from the
     * background thread and SMS errors reach the views on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Tick where arg1 is the seconds left. The first tick (59, from a start of 60)
                // disables and greys the button. At 0 the button is re-enabled and its text is
                // replaced by the resend label, overriding the "0s" just set.
                case 1:
                    mSendCode.setText(msg.arg1 + "s");
                    if (msg.arg1 <= 0) {
                        openSendCode();
                    }
                    if (msg.arg1 >= 59) {
                        closeSendCode();
                    }
                    break;
                case 2:
                    // The error text is parsed as JSON into MobBean, and its detail is what the
                    // user sees.
                    String obj = (String) msg.obj;
                    Gson gson = new Gson();
                    MobBean bean = gson.fromJson(obj, MobBean.class);
                    showComFragmentDialog(bean.getDetail());
                    hideProgress();
                    break;

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops SMS callbacks, signals the countdown to stop, and drops pending messages so no
        // tick or error reaches the views after destruction.
        if (eh != null) {
            SMSSDK.unregisterEventHandler(eh);
        }
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Each call restarts from 60 seconds. The previous thread's flag is set so it exits after
        // its current sleep.
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        timeThread = new MyThread(60);
        new Thread(timeThread).start();
    }

    /**
     * 恢复发送验证码按钮
     */
    public void openSendCode() {
        mSendCode.setClickable(true);
        mSendCode.setText(getString(R.string.register_send_code_resend));
        mSendCode.setTextColor(ContextCompat.getColor(this, R.color.theme));
    }

    /**
     * 禁用发送验证码按钮
     */
    public void closeSendCode() {
        mSendCode.setClickable(false);
        mSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
    }

    /**
     * 倒计时任务
     */
    class MyThread implements Runnable {
        /**
         * Seconds left; only this thread changes it.
         */
        int data;
        /**
         * volatile so a flag set from the main thread is seen by the loop.
         */
        volatile boolean endThread;

        public MyThread(int data) {
            this.data = data;
        }

        @Override
        public void run() {
            // Trace from 60: each pass sleeps 1000 ms, decrements and posts the value, giving 59
            // down to 0 over 60 seconds. The pass after 0 sets endThread, posts 0 once more, and
            // the loop exits. Exceptions, including an interrupted sleep, are swallowed and the
            // loop continues.
            while (!endThread) {
                try {
                    // 线程每1秒（1000毫秒）执行一次
                    Thread.sleep(1000);
                    if (data <= 0)
                        endThread = true;
                    if (data > 0)
                        data--;
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = data;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick of exactly one image is handled; other counts are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        if (selectList.size() == 1) {
                            // The three blocks only log height, width and file size in KB by
                            // integer division (e.g. 2560 bytes logs 2k), recycling each bitmap
                            // right after.
                            if (selectList.get(0).getPath() != null){
                                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getPath());
                                if (bitmap != null) {
                                    app.rmap.com.property.utils.Log.i("bt1", "高"+bitmap.getHeight()+"宽"+bitmap.getWidth());
                                    bitmap.recycle();
                                }
                                long size = new File(selectList.get(0).getPath()).length()/1024;
                                app.rmap.com.property.utils.Log.i("原图", size+"k");
                            }
                            if (selectList.get(0).getCutPath() != null){
                                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCutPath());
                                app.rmap.com.property.utils.Log.i("bt2", "高"+bitmap.getHeight()+"宽"+bitmap.getWidth());
                                bitmap.recycle();
                                long size = new File(selectList.get(0).getCutPath()).length()/1024;
                                app.rmap.com.property.utils.Log.i("裁剪", size+"k");
                            }
                            if (selectList.get(0).getCompressPath() != null){
                                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                                app.rmap.com.property.utils.Log.i("bt3", "高"+bitmap.getHeight()+"宽"+bitmap.getWidth());
                                bitmap.recycle();
                                long size = new File(selectList.get(0).getCompressPath()).length()/1024;
                                app.rmap.com.property.utils.Log.i("压缩", size+"k");
                            }
                            // Only the cropped path is uploaded; if there is no crop path, the
                            // presenter receives null.
                            String id = null;
                            if (selectList.get(0).getCutPath() != null){
                                id = selectList.get(0).getCutPath();
                            }
                            mPresenter.updateIconData(id);
                        }
                    }
                    break;
            }

        }
    }

}
