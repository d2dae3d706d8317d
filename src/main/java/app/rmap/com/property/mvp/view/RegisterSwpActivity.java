/*
 * Drives a two-stage registration screen. The user picks a city, project, building/unit and room
 * from dialog lists, verifies a head owner name, then fills in account fields and submits.
 * Location data come in through showProjectData (projects grouped by district code) and
 * showHouseData (buildings with units and rooms); onClick turns them into choice lists, and the
 * dialog callbacks store the picks in the info* fields. Each pick clears the later picks through
 * clearInfos and resets the form through clearLayoutInfo. The save button calls loadHEADOwner
 * until one of the two showOwner* layouts sets isPassedValidation; after that the same button
 * sends loadRegisterData.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.mvp.login.ProtocolActivity;
import app.rmap.com.property.mvp.login.RegisterContract;
import app.rmap.com.property.mvp.login.RegisterPresenter;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.widget.FragmentDialogRadioOne;
import app.rmap.com.property.widget.FragmentDialogRadioTwo;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener and as the listener for both selection dialogs, so every tap and
 * every list pick lands here and works on the same info* fields.
 */
public class RegisterSwpActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View ,View.OnClickListener,
        FragmentDialogRadioOne.OnClickRadioDialogOneListener, FragmentDialogRadioTwo.OnClickRadioDialogTwoListener{
    /**
     * Used by the Log.d calls that print raw project data, grouped data and each dialog pick.
     */
    public static final String TAG = "RegisterActivity";

    /**
     * View fields are assigned by ButterKnife.bind in initContentView and set back to null by the
     * binding's unbind, so they are only usable between the two.
     */
    OkToolBar mToolbar;
    TextView mTvAddress;
    LinearLayout mLlCity;
    LinearLayout mLlProject;
    LinearLayout mLlBuilding;
    LinearLayout mLlNumber;

    EditText mEtOwner;
    TextView mTvHint;
    LinearLayout mLlBottom;
    LinearLayout mLlRealName;
    View mLineRealName;
    EditText mEtName;
    EditText mEtUsername;
    EditText mEtPassword;
    EditText mEtPassword2;
    TextView mTvSave;
    TextView mProtocol;
    CoordinatorLayout mParent;
    EditText mPhone;


    /**
     * 选择事件 常量
     */
    public static final int ACTION_CITY = 1;
    /**
     * Action codes are passed into the dialogs and handed back unchanged to
     * onCliclRadioDialogOne/Two to tell which list was picked. ACTION_BUILDING uses the two-level
     * dialog; the other codes use the single-level one.
     */
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;


    /**
     * dialog 选择
     */
    FragmentTransaction mFragTransaction;

    /**
     * 用户本次注册的信息
     */
    String infoCity;//城市
    /**
     * Current picks are null until chosen and are reset by clearInfos whenever an earlier level
     * changes. Only infoProjectId and infoHouseId are sent to the presenter.
     */
    String infoProject;//小区
    String infoProjectId;//小区ID
    String infoBuilding;//楼栋
    String infoUnit;//单元
    String infoHouse;//房间
    String infoHouseId;// 房间ID
    /**
     * 信息校验参数
     */
    boolean isHaveOwner;//是否存在户主
    /**
     * While false, the save button runs the owner check; while true, it submits the account. The
     * showOwner* methods set it to true and clearLayoutInfo sets it back to false.
     */
    boolean isPassedValidation;//是否校验成功
    /**
     * Read from mEtOwner when the verification runs, then sent as the owner in loadRegisterData.
     * When no owner record exists, it is also used as the real name.
     */
    String ownerName;//HEAD OWNER

    String empname;//真实姓名

    /**
     * 城市 小区 模糊数据
     */
    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;
    /**
     * 楼栋 单元 房间 模糊数据
     */
    List<RegisterHouseModelBean> houseData;

    @Override
    public void initContentView() {
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view. setupUI needs mParent, so it has to run after the binding.
        setContentView(R.layout.activity_swp_register);
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    public void initData() {
        // getSupportActionBar(), which initListener passes to mToolbar.init, returns null until a
        // toolbar is installed here.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        // The toolbar's left button reports to onClick, which closes the screen for the
        // header_layout_leftview_container id.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.register_info));

        mLlCity.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mLlBuilding.setOnClickListener(this);
        mLlNumber.setOnClickListener(this);

        //校验房权/保存注册信息
        mTvSave.setOnClickListener(this);
        //注册协议
        mProtocol.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * The project data requested here arrives later in showProjectData. Until it does, projectData
     * is null and the city dialog opens empty.
     */
    @Override
    public void startPresenter() {
        //加载小区模糊信息
        mPresenter.loadData();
    }

    @Override
    public void onClick(View view) {
        // Taps for which isAllowClick returns false are dropped entirely, including the save and
        // back taps.
        if (NoFastClickUtils.isAllowClick()){
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_ll_city:
                    // A district key is listed once if at least one of its projects has isActive
                    // "1". For example, key A with [inactive, active] is listed, while key B with
                    // only inactive projects is left out. The order follows the HashMap's key
                    // order.
                    ArrayList<String> city = new ArrayList<>();
                    if (projectData != null) {
                        ArrayList<String> key = new ArrayList<>();
                        key.addAll(projectData.keySet());
                        for (String cities : key) {
                            List<RegisterProjectModelBean.ProjectsBean> projects = projectData.get(cities);
                            for (RegisterProjectModelBean.ProjectsBean pro : projects) {
                                //城市只要有一个有效小区即列出一次
                                if (pro.getIsActive().equals("1")) {
                                    city.add(cities);
                                    break;
                                }
                            }
                        }
                    }
                    showRadioOneFragmentDialog(city, ACTION_CITY, getString(R.string.register_select_city));
                    break;
                case R.id.m_ll_project:
                    ArrayList<String> project = new ArrayList<>();
                    // Only active projects of the chosen city are listed, by name. With no city
                    // chosen, or before the data arrives, the dialog opens empty.
                    if (projectData != null && infoCity != null) {
                        List<RegisterProjectModelBean.ProjectsBean> projects = projectData.get(infoCity);
                        for (RegisterProjectModelBean.ProjectsBean pro : projects) {
                            if (pro.getIsActive().equals("1"))
                                project.add(pro.getName());

                        }
                    }
                    showRadioOneFragmentDialog(project, ACTION_PROJECT, getString(R.string.register_select_project));
                    break;
                case R.id.m_ll_building:
                    // The keys are building names in houseData order, and the map ties each
                    // building name to its unit names. If two buildings share a name, the name
                    // appears twice in the key list, but the map keeps only the later building's
                    // units.
                    FragmentDialogRadioTwoBean dialogBean = new FragmentDialogRadioTwoBean();
                    List<String> building = new ArrayList<>();
                    Map<String, List<String>> unit = new HashMap<>();
                    if(houseData!=null){
                        for(RegisterHouseModelBean bean:houseData){
                            building.add(bean.getBuildName());
                            List<RegisterHouseModelBean.SrcRegionUnitListBean> biaoben =bean.getSrcRegionUnitList();
                            List<String> unitString = new ArrayList<>();
                            for(RegisterHouseModelBean.SrcRegionUnitListBean bea:biaoben){
                                unitString.add(bea.getUnitName());
                            }
                            unit.put(bean.getBuildName(),unitString);
                        }
                    }
                    dialogBean.setKey(building);
                    dialogBean.setValue(unit);
                    showRadioTwoFragmentDialog(dialogBean, ACTION_BUILDING, getString(R.string.register_select_build));
                    break;
                case R.id.m_ll_number:
                    // Collects the rooms of the first building named infoBuilding that holds a
                    // unit named infoUnit. isRooms stops the outer loop once that unit is found.
                    // The list stays empty until both building and unit are chosen.
                    ArrayList<String> room = new ArrayList<>();
                    boolean isRooms = false;
                    if (houseData != null && infoBuilding != null && infoUnit !=null) {
                        for (RegisterHouseModelBean dat : houseData) {
                            if (dat.getBuildName().equals(infoBuilding)) {
                                List<RegisterHouseModelBean.SrcRegionUnitListBean> un = dat.getSrcRegionUnitList();
                                for (RegisterHouseModelBean.SrcRegionUnitListBean unitBean: un) {
                                    if(unitBean.getUnitName().equals(infoUnit)){
                                        List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> rooms = unitBean.getSrcRegionHouseList();
                                        for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean house : rooms) {
                                            room.add(house.getNumberName());
                                        }
                                        isRooms = true;
                                        break;
                                    }
                                }
                            }
                            if (isRooms)
                                break;
                        }
                    }
                    showRadioOneFragmentDialog(room, ACTION_HOUSE, getString(R.string.register_select_house));
                    break;
                case R.id.m_tv_save:
                    // Second stage, reached only after the owner check has shown the account
                    // fields.
                    if(isPassedValidation){
                            // When an owner record exists, the real name comes from the visible
                            // mEtName row. Otherwise the verified owner name serves as the real
                            // name.
                            if (isHaveOwner)
                                empname = mEtName.getText().toString().trim();
                            else
                                empname= ownerName;
                            String username = mEtUsername.getText().toString().trim();
                            String password1 = mEtPassword.getText().toString().trim();
                            String password2 = mEtPassword2.getText().toString().trim();
                            String phone = mPhone.getText().toString().trim();
                            // Checks run in this order: username, both passwords, real name, phone
                            // presence, phone pattern, password match, then a minimum length of 6.
                            // The first failure shows a dialog and stops. For example, "12345"
                            // typed twice passes the match check but fails on length.
                            if (username == null || username.isEmpty()) {
                                showComFragmentDialog(getString(R.string.username_notnull));
                                return;
                            }
                            if (password1 == null || password2 == null || password1.isEmpty() || password2.isEmpty()) {
                                showComFragmentDialog(getString(R.string.password_notnull));
                                return;
                            }
                            if(empname==null||empname.isEmpty()){
                                showComFragmentDialog(getString(R.string.register_name_notnull));
                                return;
                            }
                            if (TextUtils.isEmpty(phone)) {
                                showComFragmentDialog(getString(R.string.register_phone_notnull));
                                return;
                            }
                            if (!PatternUtils.PHONE_NUMBER.matcher(phone).matches()) {
                                showComFragmentDialog(getString(R.string.register_phone_notright));
                                return;
                            }
                            if (!password1.equals(password2)) {
                                showComFragmentDialog(getString(R.string.register_not_same));
                                return;
                            }else if (password1.length() < 6) {
                                showComFragmentDialog(getString(R.string.register_not_short));
                                return;
                            }
                            // Sends the verified owner name together with the account fields and
                            // the project and house ids picked in the dialogs.
                            mPresenter.loadRegisterData(ownerName,username,password1,infoProjectId,infoHouseId,empname,phone);
                    }else{
                        // First stage: the owner name is stored before the checks, so it is kept
                        // even when a check fails. Both ids are set only by the dialog callbacks,
                        // so a project and a room must have been picked.
                        ownerName = mEtOwner.getText().toString().trim();
                            if (infoProjectId == null || infoProjectId.isEmpty()) {
                                showComFragmentDialog(getString(R.string.project_notnull));
                                return;
                            }
                            if (infoHouseId == null || infoHouseId.isEmpty()) {
                                showComFragmentDialog(getString(R.string.house_notnull));
                                return;
                            }
                            if (ownerName==null||ownerName.isEmpty()) {
                                showComFragmentDialog(getString(R.string.owner_notnull));
                                return;
                            }
                            mPresenter.loadHEADOwner(infoProjectId, infoHouseId, ownerName);
                    }
                    break;
                case R.id.m_protocol:
                    Intent intent = new Intent();
                    intent.setClass(this, ProtocolActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void showUserData() {
        // On success, all picks and the form are reset, and the screen closes after 2000 ms
        // through a Handler on the calling thread's looper.
        showComFragmentDialog(getString(R.string.register_success));
        clearLayoutInfo();
        clearInfos(1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showData(RegisterModelBean data) {
    }
    /**
     * 右侧房屋信息 校验返回
     */
    @Override
    public void showRegisterHouseData(ResponseBean data) {
    }
    /**
     * 右侧房屋信息 校验返回
     */
    @Override
    public void showRemoveRegosterHouseData(ResponseBean data) {
    }

    @Override
    public void showRemoveRegosterHouseErrData(ResponseBean data) {

    }

    @Override
    public void updateIconDataSuccess(FileBean data) {

    }
    /**
     * 城市 小区 模糊数据，按城市归类
     */
    @Override
    public void showProjectData(List<RegisterProjectModelBean> data) {
        Log.d(TAG,data.toString());
        // Groups projects by district code. If a code repeats, the later entry's project list
        // replaces the earlier one.
        projectData = new HashMap<>();
        for (RegisterProjectModelBean d:data) {
            projectData.put(d.getDistrict_code(),d.getProjects());
        }
        Log.d(TAG,projectData.toString());
    }

    /**
     * 房屋信息 模糊数据
     */
    @Override
    public void showHouseData(List<RegisterHouseModelBean> data) {
        // Stored as given. The ACTION_PROJECT branch nulls it before requesting new data, so a
        // previous project's buildings never show.
        houseData =data;
    }

    /**
     * 判断房权是否注册 返回给当前activity view setText
     */
    @Override
    public void showOwnerExRegisterLayout() {
        // An owner record exists: the owner field is locked so the verified name cannot change,
        // and the real-name row is shown so that mEtName is read on save.
        isPassedValidation = true;
        mEtOwner.setEnabled(false);//ownerNmae 不可编辑
        isHaveOwner = true;//判断户主实名 是否可编辑

        mTvSave.setText(getString(R.string.register_save));//修改文字
        mTvHint.setVisibility(View.VISIBLE);//显示提示文本
        mLlBottom.setVisibility(View.VISIBLE);//用户信息Layout显示
        mLlRealName.setVisibility(View.VISIBLE);//实名制Layout显示
        mLineRealName.setVisibility(View.VISIBLE);//实名制分割线显示

    }

    /**
     * 判断房权是否注册 返回给当前activity view setText
     */
    @Override
    public void showOwnerNullRegisterLayout() {
        // No owner record: the real-name row is hidden and ownerName is used as empname on save.
        isPassedValidation = true;
        mEtOwner.setEnabled(false);//ownerNmae 不可编辑
        isHaveOwner = false;

        mTvSave.setText(getString(R.string.register_save));//修改文字
        mTvHint.setVisibility(View.INVISIBLE);//隐藏提示文本
        mLlBottom.setVisibility(View.VISIBLE);//用户信息Layout显示
        mLlRealName.setVisibility(View.GONE);//实名制Layout隐藏
        mLineRealName.setVisibility(View.GONE);//实名制分割线隐藏
    }

    @Override
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean data, int action, String title) {
        // hideRadioTwoFragmentDialog opens a fresh transaction and queues removal of any dialog
        // with the same tag. show then adds the new dialog to that transaction and commits it, so
        // the old and new dialogs swap in one commit.
        hideRadioTwoFragmentDialog();
        FragmentDialogRadioTwo.newInstance(data, action, title).show(mFragTransaction, "radiodialogtwo");
    }

    @Override
    public void hideRadioTwoFragmentDialog() {
        // Replaces mFragTransaction on every call. The show methods rely on this, because a
        // committed transaction cannot be reused.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment today = getSupportFragmentManager().findFragmentByTag("radiodialogtwo");
        if (today != null) {
            mFragTransaction.remove(today);
        }
    }

    @Override
    public void hideRadioOneFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment today = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (today != null) {
            mFragTransaction.remove(today);
        }
    }

    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> data,int action,String title) {
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne.newInstance(data, action,title).show(mFragTransaction, "radiodialogone");
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideRadioOneFragmentDialog();
    }
    /**
     * onCliclRadioDialogOne 选择事件EditText 赋值
     * @param act
     * @param txt
     */

    @Override
    public void onCliclRadioDialogOne(int act,String txt) {
        Log.d(TAG,txt);
        switch (act){
            case ACTION_CITY:
                //是否进入地址选择
                clearInfos(1);
                clearLayoutInfo();
                infoCity = txt;
                mTvAddress.setText(infoCity);
                break;
            case ACTION_PROJECT:
                //是否进入楼栋信息选择
                clearInfos(2);
                clearLayoutInfo();
                infoProject = txt;
                mTvAddress.setText(String.format("%s%s",infoCity,infoProject));
                //获取小区ID
                for (RegisterProjectModelBean.ProjectsBean pro:projectData.get(infoCity)) {
                    // The first project in the city whose name equals the pick supplies the id
                    // that loadHouseData and later registration use.
                    if(pro.getName().equals(infoProject)){
                        infoProjectId = pro.getId();
                        break;
                    }
                }
                // Clearing houseData keeps the building dialog empty until showHouseData delivers
                // the new project's buildings.
                houseData = null;
                mPresenter.loadHouseData(infoProjectId);
                break;
            case ACTION_HOUSE:
                //房号选择/验证房权是否注册
                clearLayoutInfo();
                infoHouse = txt;
                // Builds the address by plain concatenation. For example, city "A", project "B",
                // building "1", unit "2" and room "301" give "AB12301".
                mTvAddress.setText(String.format("%s%s%s%s%s", infoCity, infoProject, infoBuilding, infoUnit, infoHouse));
                // isBreak carries a match out of the three nested loops. The first room with the
                // picked name, inside the picked building and unit, supplies the id as the text of
                // its primary key.
                boolean isBreak = false;
                for(RegisterHouseModelBean bean :houseData){
                    if(bean.getBuildName().equals(infoBuilding)){
                        List<RegisterHouseModelBean.SrcRegionUnitListBean> units = bean.getSrcRegionUnitList();
                        for(RegisterHouseModelBean.SrcRegionUnitListBean unit:units){
                            if(unit.getUnitName().equals(infoUnit)){
                                List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> houses = unit.getSrcRegionHouseList();
                                for(RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean house:houses){
                                    if(house.getNumberName().equals(infoHouse)){
                                        infoHouseId = String.valueOf(house.getPrimaryKey());
                                        isBreak = true;
                                        break;
                                    }
                                }
                                if(isBreak)
                                    break;
                            }
                        }
                    }
                    if(isBreak)
                        break;
                }
                break;
        }
    }

    /**
     * onCliclRadioDialogTwo 选择事件EditText 赋值
     * @param act
     * @param txt1
     * @param txt2
     */
    @Override
    public void onCliclRadioDialogTwo(int act,String txt1,String txt2) {
        Log.d(TAG,txt1+":"+txt2);
        switch (act){
            case ACTION_BUILDING:
                //是否进入楼栋信息选择
                clearInfos(3);
                clearLayoutInfo();
                infoBuilding = txt1;
                infoUnit = txt2;
                mTvAddress.setText(String.format("%s%s%s%s", infoCity, infoProject, infoBuilding, infoUnit));
                break;
        }
    }

    /**
     * city 区划改变 小区信息置空
     * project 区划改变 楼栋 单元 房间置空
     * build 区划改变 房间信息置空
     * （选择城市/选择小区/选择楼栋）
     * @param act
     */
    private void clearInfos(int act){
        // Level 1 drops everything below the city, level 2 everything below the project, and level
        // 3 only the room. Any other value changes nothing. The chosen level's own field is set by
        // the caller afterwards.
        switch (act){
            case 1:
                infoProject = null;
                infoProjectId = null;
                infoBuilding = null;
                infoUnit = null;
                infoHouse = null;
                infoHouseId = null;
                break;
            case 2:

                infoBuilding = null;
                infoUnit = null;
                infoHouse = null;
                infoHouseId = null;
                break;
            case 3:
                infoHouse = null;
                infoHouseId = null;
                break;
        }
    }

    /**
     * city 区划改变 重置对话框信息
     * project 区划改变 置回原始状态
     * build 区划改变 重置对话框信息
     */
    private void clearLayoutInfo(){
        // Returns the form to the owner-check stage: the owner field is editable and empty, the
        // account fields are cleared and hidden, and the verification state is reset.
        mTvHint.setVisibility(View.INVISIBLE);//隐藏提示文本
        mEtOwner.setEnabled(true);//OwnerEdittext可编辑
        mEtOwner.setText(new String());//Edittext OnwerName 置空
        mLlBottom.setVisibility(View.INVISIBLE);//隐藏用户信息
        mEtName.setText(new String());//Edittext empName 置空
        mEtUsername.setText(new String());//Edittext UserName 置空
        mEtPassword.setText(new String());//Edittext Password 置空
        mEtPassword2.setText(new String());//Edittext Password2 置空
        // With isPassedValidation set to false below, the next save tap runs the owner check
        // again.
        mTvSave.setText(getString(R.string.verification_owner)); //修改保存Button to 验证房权
        empname = null;//验证充值 empName 置空
        ownerName = null;//验证重置 ownerName 置空
        isPassedValidation = false;
    }
}
