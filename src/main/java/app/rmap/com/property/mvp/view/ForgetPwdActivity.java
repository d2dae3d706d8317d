/*
 * Runs a password-reset form: the user picks a house through a chain of selection dialogs, then
 * submits an owner name, a username and a new password typed twice. The presenter fills
 * projectData and houseData through showProjectData and showHouseData. onClick reads that shared
 * state to build each dialog's option list, and the dialog callbacks write the chosen city,
 * project, building, unit and house back into the info fields, clearing lower picks through
 * clearInfos. Picking a project starts a house-data load for its id, so the building and house
 * dialogs need a project chosen first. On save the inputs are checked in a fixed order, and
 * success clears the form and closes the screen after a delay.
 */
package app.rmap.com.property.mvp.view;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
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
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.mvp.contract.ForgetPwdContract;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.mvp.presenter.ForgetPwdPresenter;
import app.rmap.com.property.utils.NoFastClickUtils;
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
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.View, ForgetPwdPresenter> implements ForgetPwdContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener, FragmentDialogRadioTwo.OnClickRadioDialogTwoListener {
    public static final String TAG = "ForgetPwdActivity";

    /**
     * These view fields stay null until ButterKnife.bind in initContentView fills them from
     * ForgetPwdActivity_ViewBinding.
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
    EditText mEtUsername;
    EditText mEtPassword;
    EditText mEtPassword2;
    TextView mTvSave;
    CoordinatorLayout mParent;

    /**
     * Each hide method sets this and the matching show method uses it, so a show call must follow
     * its hide call.
     */
    FragmentTransaction mFragTransaction;
    /**
     * Maps each model's district code to its projects; it is null until showProjectData runs, and
     * until then the city dialog opens with no entries.
     */
    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;
    /**
     * Holds the buildings of the chosen project; it is set to null when a project is picked and
     * replaced when showHouseData delivers the new list.
     */
    List<RegisterHouseModelBean> houseData;
    /**
     * These codes travel into the dialogs and come back in the callbacks to say which level was
     * picked; clearInfos relies on their case order.
     */
    public static final int ACTION_CITY = 1;
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;
    /**
     * Each value is null until picked; the two Id fields are looked up from the chosen names and
     * are what save requires.
     */
    String infoCity, infoProject, infoProjectId, infoBuilding, infoUnit, infoHouse, infoHouseId;

    @Override
    public void initContentView() {
        // The layout must be set before bind, because the binding looks views up in the window's
        // decor view.
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // getSupportActionBar in initListener only returns this toolbar after this call has run.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.forget_pwd));
        mLlCity.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mLlBuilding.setOnClickListener(this);
        mLlNumber.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void startPresenter() {
        // Starts the project-list load, whose result arrives in showProjectData.
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // Every click, including the toolbar back button, is dropped when isAllowClick returns
        // false.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;

                // Lists each district that has at least one project with isActive "1". The inner
                // break stops at the first active project, so a district with [inactive, active]
                // projects is added once, and one whose projects are all inactive is left out.
                case R.id.m_ll_city:
                    ArrayList<String> list1 = new ArrayList<>();
                    if (projectData != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.addAll(projectData.keySet());
                        for (String item : arrayList) {
                            List<RegisterProjectModelBean.ProjectsBean> data = projectData.get(item);
                            for (RegisterProjectModelBean.ProjectsBean bean : data) {
                                if (bean.getIsActive().equals("1")) {
                                    list1.add(item);
                                    break;
                                }
                            }
                        }
                    }
                    showRadioOneFragmentDialog(list1, ACTION_CITY, getString(R.string.register_select_city));
                    break;

                // Lists the names of active projects in the chosen city; the list is empty when no
                // city is picked or no project data has arrived.
                case R.id.m_ll_project:
                    ArrayList<String> list2 = new ArrayList<>();
                    if (projectData != null && infoCity != null) {
                        List<RegisterProjectModelBean.ProjectsBean> data = projectData.get(infoCity);
                        for (RegisterProjectModelBean.ProjectsBean bean : data) {
                            if (bean.getIsActive().equals("1")) {
                                list2.add(bean.getName());
                            }
                        }
                    }
                    showRadioOneFragmentDialog(list2, ACTION_PROJECT, getString(R.string.register_select_project));
                    break;

                // Builds a two-level list: building names in houseData order as keys, each mapped
                // to its unit names.
                case R.id.m_ll_building:
                    FragmentDialogRadioTwoBean bean = new FragmentDialogRadioTwoBean();
                    List<String> keyList = new ArrayList<>();
                    Map<String, List<String>> valueMap = new HashMap<>();
                    if (houseData != null) {
                        for (RegisterHouseModelBean key : houseData) {
                            keyList.add(key.getBuildName());
                            List<RegisterHouseModelBean.SrcRegionUnitListBean> value = key.getSrcRegionUnitList();
                            List<String> list = new ArrayList<>();
                            for (RegisterHouseModelBean.SrcRegionUnitListBean item : value) {
                                list.add(item.getUnitName());
                            }
                            valueMap.put(key.getBuildName(), list);
                        }
                    }
                    bean.setKey(keyList);
                    bean.setValue(valueMap);
                    showRadioTwoFragmentDialog(bean, ACTION_BUILDING, getString(R.string.register_select_build));
                    break;

                // Collects every house number of the chosen unit in the chosen building; the list
                // stays empty until both building and unit are picked.
                case R.id.m_ll_number:
                    ArrayList<String> list4 = new ArrayList<String>();
                    if (houseData != null && infoBuilding != null && infoUnit != null) {
                        for (RegisterHouseModelBean bean_ : houseData) {
                            if (bean_.getBuildName().equals(infoBuilding)) {
                                List<RegisterHouseModelBean.SrcRegionUnitListBean> unitListBeans = bean_.getSrcRegionUnitList();
                                boolean flag = false;
                                for (RegisterHouseModelBean.SrcRegionUnitListBean bean__ : unitListBeans) {
                                    if (bean__.getUnitName().equals(infoUnit)) {
                                        List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> houseListBeans = bean__.getSrcRegionHouseList();
                                        for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean bean___ : houseListBeans) {
                                            list4.add(bean___.getNumberName());
                                        }
                                        flag = true;
                                        break;
                                    }
                                }
                                // If a building name matches but has no such unit, the scan goes
                                // on to later buildings; after the first full match it stops.
                                if (!flag) continue;
                                break;
                            }
                        }
                    }
                    showRadioOneFragmentDialog(list4, ACTION_HOUSE, getString(R.string.register_select_house));
                    break;

                // Checks run in this order: username, both passwords, owner, password equality,
                // then project and house ids. Only the first failure is shown; for example, an
                // empty username with mismatched passwords shows only the username message.
                // Because of trim, input made only of spaces counts as empty.
                case R.id.m_tv_save:
                    String owner = mEtOwner.getText().toString().trim();
                    String username = mEtUsername.getText().toString().trim();
                    String password = mEtPassword.getText().toString().trim();
                    String password2 = mEtPassword2.getText().toString().trim();
                    if (username == null || username.isEmpty()) {
                        showComFragmentDialog(getString(R.string.username_notnull));
                        return;
                    }
                    if (password == null || password2 == null || password.isEmpty() || password2.isEmpty()) {
                        showComFragmentDialog(getString(R.string.password_notnull));
                        return;
                    }
                    if (owner == null || owner.isEmpty()) {
                        showComFragmentDialog(getString(R.string.owner_notnull));
                        return;
                    }
                    if (!password.equals(password2)) {
                        showComFragmentDialog(getString(R.string.forget_not_same));
                        return;
                    }

                    // TextUtils.isEmpty treats null and "" alike, and both ids stay null until a
                    // project and a house are picked.
                    if (TextUtils.isEmpty(infoProjectId) || TextUtils.isEmpty(infoHouseId)) {
                        showComFragmentDialog(getString(R.string.house_notnull));
                        return;
                    }
                    // The project id is checked above but only the house id is sent, together with
                    // owner, username and password.
                    mPresenter.loadForgetPwdData(infoHouseId, owner, username, password);
                    break;
            }
        }
    }

    @Override
    public void showProjectData(List<RegisterProjectModelBean> bean) {
        Log.d(TAG, bean.toString());
        // The map is rebuilt on each call; if a district code repeats, the last model's projects
        // replace the earlier ones.
        projectData = new HashMap<>();
        for (RegisterProjectModelBean model : bean) {
            projectData.put(model.getDistrict_code(), model.getProjects());
        }
        Log.d(TAG, projectData.toString());
    }

    @Override
    public void showHouseData(List<RegisterHouseModelBean> bean) {
        houseData = bean;
    }

    @Override
    public void hideRadioOneFragmentDialog() {
        // Starts a fresh transaction and queues removal of any dialog tagged "radiodialogone"; the
        // show method that follows carries this transaction.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> bean, int action, String hint) {
        hideRadioOneFragmentDialog();
        DialogFragment fragement = FragmentDialogRadioOne.newInstance(bean, action, hint);
        // DialogFragment.show adds the dialog to the given transaction and commits it, so the old
        // dialog's removal and the new one's addition are applied together.
        fragement.show(mFragTransaction, "radiodialogone");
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
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean bean, int action, String hint) {
        hideRadioTwoFragmentDialog();
        DialogFragment fragment = FragmentDialogRadioTwo.newInstance(bean, action, hint);
        fragment.show(mFragTransaction, "radiodialogtwo");
    }

    @Override
    public void showUserData() {
        // Clears the four inputs and every pick below the city (infoCity itself is kept), then
        // finishes the activity 2000 ms later through a Handler on the current thread's looper.
        showComFragmentDialog(getString(R.string.forget_change_password_success));
        clearLayoutInfo();
        clearInfos(ACTION_CITY);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideRadioOneFragmentDialog();
    }

    @Override
    public void onCliclRadioDialogOne(int action, String info) {
        Log.d(TAG, info);
        switch (action) {
            // Choosing a city drops the project and every lower pick before storing the new city,
            // so the address shows only the city.
            case ACTION_CITY:
                clearInfos(ACTION_CITY);
                infoCity = info;
                mTvAddress.setText(infoCity);
                break;

            // The project id comes from the first project in the chosen city whose name matches,
            // active or not. houseData is set to null so the building dialog stays empty until the
            // new load arrives. If no name matches, infoProjectId stays null and loadHouseData
            // receives null.
            case ACTION_PROJECT:
                clearInfos(ACTION_PROJECT);
                infoProject = info;
                mTvAddress.setText(String.format("%s%s", infoCity, infoProject));
                List<RegisterProjectModelBean.ProjectsBean> beans = projectData.get(infoCity);
                for (RegisterProjectModelBean.ProjectsBean bean : beans) {
                    if (bean.getName().equals(infoProject)) {
                        infoProjectId = bean.getId();
                        break;
                    }
                }
                houseData = null;
                mPresenter.loadHouseData(infoProjectId);
                break;

            // The house pick clears nothing. It finds the primary key by matching building, unit
            // and number names, and flag breaks out of all three loops at the first match. The
            // address joins the parts without separators: city "A", project "B", building "1",
            // unit "2" and house "301" give "AB12301".
            case ACTION_HOUSE:
                infoHouse = info;
                mTvAddress.setText(String.format("%s%s%s%s%s", infoCity, infoProject, infoBuilding, infoUnit, infoHouse));
                for (RegisterHouseModelBean bean_ : houseData) {
                    if (bean_.getBuildName().equals(infoBuilding)) {
                        List<RegisterHouseModelBean.SrcRegionUnitListBean> unitListBeans = bean_.getSrcRegionUnitList();
                        boolean flag = false;
                        for (RegisterHouseModelBean.SrcRegionUnitListBean bean__ : unitListBeans) {
                            if (bean__.getUnitName().equals(infoUnit)) {
                                List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> houseListBeans = bean__.getSrcRegionHouseList();
                                for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean bean___ : houseListBeans) {
                                    if (bean___.getNumberName().equals(infoHouse)) {
                                        infoHouseId = String.valueOf(bean___.getPrimaryKey());
                                        flag = true;
                                        break;
                                    }
                                }
                                if (flag) break;
                            }
                        }
                        if (flag) break;
                    }
                }
                break;
        }
    }

    @Override
    public void onCliclRadioDialogTwo(int action, String info1, String info2) {
        Log.d(TAG, info1 + ":" + info2);
        // Only the building dialog uses two levels: info1 is the building and info2 the unit, and
        // any earlier house pick is cleared first.
        if (action == ACTION_BUILDING) {
            clearInfos(ACTION_BUILDING);
            infoBuilding = info1;
            infoUnit = info2;
            mTvAddress.setText(String.format("%s%s%s%s", infoCity, infoProject, infoBuilding, infoUnit));
        }
    }

    // Clears every selection below the given level; the cases fall through on purpose
    private void clearInfos(int actionType) {
        switch (actionType) {
            case ACTION_CITY:
                infoProject = null;
                infoProjectId = null;
            case ACTION_PROJECT:
                infoBuilding = null;
                infoUnit = null;
            case ACTION_BUILDING:
                infoHouse = null;
                infoHouseId = null;
            case ACTION_HOUSE:
                break;
        }
    }

    private void clearLayoutInfo() {
        // Only the four text inputs are reset; the address text is left as it was.
        mEtOwner.setText(new String());
        mEtUsername.setText(new String());
        mEtPassword.setText(new String());
        mEtPassword2.setText(new String());
    }
}
