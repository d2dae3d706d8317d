/*
 * Drives a screen where the user picks a city, then a project, then a building and unit, then a
 * house, using single-column and two-column radio dialogs. On start, the presenter loads projects,
 * which are kept in projectData and keyed by district code. Picking a project loads that project's
 * building, unit and house tree into houseData, and that tree later turns the chosen house name
 * into its primary key. Each pick clears the choices below it (clearInfos) and resets the
 * owner-check state (clearLayoutInfo). The presenter's owner callbacks then set isPassedValidation
 * and isHaveOwner and relabel the save button.
 */
package app.rmap.com.property.mvp.login;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.FragmentDialogRadioOne;
import app.rmap.com.property.widget.FragmentDialogRadioTwo;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegisterHouseHintActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View,
        View.OnClickListener,
        FragmentDialogRadioOne.OnClickRadioDialogOneListener,
        FragmentDialogRadioTwo.OnClickRadioDialogTwoListener{

    /**
     * Log tag used for the selection and project-list debug output.
     */
    public static final String TAG = "RegisterActivity";
    /**
     * Action codes that the dialogs hand back to onCliclRadioDialogOne/Two; clearInfos reads the
     * same codes to decide how far down the chain to reset.
     */
    public static final int ACTION_CITY = 1;
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;


    /*toolBar*/
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.m_tv_save)
    TextView mTvSave;

    /*信息*/
    List<RegisterHouseModelBean> houseData;




     /*输入*/
    String username, password1, password2, phone1, code, empname;
    /*户主姓名*/
    String ownerName;
    //标志有无户主
    boolean isHaveOwner;

    /**
     * Current selections; infoProjectId and infoHouseId are not picked directly but found by name
     * lookup in projectData and houseData.
     */
    String infoCity, infoProject, infoProjectId, infoBuilding, infoUnit, infoHouse, infoHouseId;
    /**
     * Shared between each hide/show pair: hide begins this transaction and queues removal of the
     * old dialog, and show adds the new dialog to the same transaction.
     */
    FragmentTransaction mFragTransaction;

    /**
     * Becomes true only when the presenter reports an owner-check result, and goes back to false
     * whenever a selection changes.
     */
    boolean isPassedValidation;


    /*---------------------------init-------------------------------*/

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_registerhousehint);
        ButterKnife.bind(this);
        setupUI(parent);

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
        mTvSave.setOnClickListener(this);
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
    public void initView() {

    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the NoFastClickUtils window are ignored.
        if (NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    this.finish();
                    break;
                // The save button only closes the screen here; it does not submit anything.
                case R.id.m_tv_save:
                    this.finish();
                    break;
            }
        }
    }

    @Override
    public void showData(RegisterModelBean data) {

    }

    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;//城市数据

    @Override
    public void showProjectData(List<RegisterProjectModelBean> content) {
        Log.d(TAG, content.toString());
        // Rebuilt on every reply, so an earlier map is replaced rather than merged; if two entries
        // share a district code, the later one wins.
        projectData = new HashMap<>();
        for (RegisterProjectModelBean item : content) {
            projectData.put(item.getDistrict_code(), item.getProjects());

        }
        Log.d(TAG, projectData.toString());

    }



    //----------------------------公共对话框------------------------------------------------


    @Override
    public void hideRadioOneFragmentDialog() {
        // A fresh transaction is started on each call; the queued removal takes effect only
        // together with whatever the following show adds.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> contentstr, int checkposition, String titlestr) {
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne dialog = FragmentDialogRadioOne.newInstance(contentstr, checkposition, titlestr);
        // DialogFragment.show with a transaction adds the dialog and commits it, so the old dialog
        // is removed and the new one appears in one step.
        dialog.show(mFragTransaction, "radiodialogone");
    }

    @Override
    public void hideRadioTwoFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogtwo");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }


    /** 更新认证界面*/

    @Override
    public void showHouseData(List<RegisterHouseModelBean> content) {
        // Kept so that a later ACTION_HOUSE pick can be resolved to a house primary key.
        this.houseData = content;

    }

    @Override
    public void showOwnerExRegisterLayout() {
        // Owner check passed and an owner exists; the save label switches from the verify text to
        // save.
        isPassedValidation = true;
        isHaveOwner = true;
        mTvSave.setText(getString(R.string.register_save));

    }

    @Override
    public void showOwnerNullRegisterLayout() {
        // Owner check passed with no owner on record; the label change is the same as in the
        // owner-exists case.
        isPassedValidation = true;
        isHaveOwner = false;
        mTvSave.setText(getString(R.string.register_save));
    }

    @Override
    public void updateIconDataSuccess(FileBean content) {

    }

    @Override
    public void showUserData() {
        // Shows the success message, wipes all selections and validation state, then closes the
        // screen.
        showComFragmentDialog(getString(R.string.register_success));
        clearLayoutInfo();
        clearInfos(ACTION_CITY);
        // The Handler posts to the main thread's looper; the 2000 ms delay leaves the success
        // dialog visible before finish runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showRegisterHouseData(ResponseBean content) {

    }

    @Override
    public void showRemoveRegosterHouseData(ResponseBean content) {

    }

    @Override
    public void showRemoveRegosterHouseErrData(ResponseBean content) {

    }

    @Override
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean bean, int checkposition, String titlestr) {
        hideRadioTwoFragmentDialog();
        FragmentDialogRadioTwo dialog = FragmentDialogRadioTwo.newInstance(bean, checkposition, titlestr);
        dialog.show(mFragTransaction, "radiodialogtwo");
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideRadioOneFragmentDialog();
    }


    @Override
    public void onCliclRadioDialogOne(int action, String string1) {
        Log.d(TAG, string1);
        switch (action) {
            // A new city clears every dependent choice (project, building, unit, house and their
            // ids) before infoCity is stored.
            case ACTION_CITY:
                clearInfos(ACTION_CITY);
                clearLayoutInfo();
                infoCity = string1;
                break;
            case ACTION_PROJECT:
                clearInfos(ACTION_PROJECT);
                clearLayoutInfo();
                infoProject = string1;
                // Scans the chosen city's project list and takes the id of the first project whose
                // name equals the picked text.
                for (RegisterProjectModelBean.ProjectsBean item : projectData.get(infoCity)) {
                    if (item.getName().equals(infoProject)) {
                        infoProjectId = item.getId();
                        break;
                    }

                }
                // The house tree is requested for this project id; the reply arrives later in
                // showHouseData.
                mPresenter.loadHouseData(infoProjectId);
                break;

            // No clearInfos call here, because the city, project, building and unit all stay valid
            // when only the house changes.
            case ACTION_HOUSE:
                clearLayoutInfo();
                infoHouse = string1;
                boolean isChecked = false;
                // Walks building, then unit, then house, matching by name; isChecked breaks out of
                // all three loops after the first hit. For example, building "A", unit "1" and
                // house "101" yield that house's primary key.
                for (RegisterHouseModelBean ms : houseData) {
                    if (ms.getBuildName().equals(infoBuilding)) {
                        for (RegisterHouseModelBean.SrcRegionUnitListBean item : ms.getSrcRegionUnitList()) {
                            if (item.getUnitName().
                                    equals(infoUnit)) {
                                for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean infos : item.getSrcRegionHouseList()) {
                                    if (infos.getNumberName().equals(infoHouse)) {
                                        infoHouseId = String.valueOf(String.valueOf(infos.getPrimaryKey()));
                                        isChecked = true;
                                        break;
                                    }
                                }
                                if (isChecked) {
                                    break;
                                }
                            }
                        }
                    }
                    if (isChecked) {
                        break;
                    }
                }
                break;
        }

    }

    @Override
    public void onCliclRadioDialogTwo(int action, String string1, String string2) {
        Log.d(TAG, string1 + ":" + string2);
        switch (action) {
            // The two-column dialog returns building and unit together, so both are set at once
            // and only the house choice below them is cleared.
            case ACTION_BUILDING:
                clearInfos(ACTION_BUILDING);
                clearLayoutInfo();
                infoBuilding = string1;
                infoUnit = string2;
                break;

        }

    }


    /**
     * Resets the selections below the given level. ACTION_CITY leaves only infoCity alone,
     * ACTION_PROJECT keeps the project name and id, ACTION_BUILDING clears only the house, and any
     * other code, such as ACTION_HOUSE, clears nothing.
     */
    private void clearInfos(int action) {
        switch (action) {
            case ACTION_CITY:
                infoProject = null;
                infoProjectId = null;
                infoBuilding = null;
                infoUnit = null;
                infoHouse = null;
                infoHouseId = null;
                break;
            case ACTION_PROJECT:
                infoBuilding = null;
                infoUnit = null;
                infoHouse = null;
                infoHouseId = null;
                break;
            case ACTION_BUILDING:
                infoHouse = null;
                infoHouseId = null;
                break;
        }
    }

    /**
     * Puts the save label back to the verify-owner text and drops the owner-check results, so any
     * change of selection needs a new check.
     */
    private void clearLayoutInfo() {

        mTvSave.setText(getString(R.string.verification_owner));
        empname = null;
        ownerName = null;
        isPassedValidation = false;
    }
}
