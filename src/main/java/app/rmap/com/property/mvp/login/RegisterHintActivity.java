/*
 * Shows the registration hint screen, whose save row opens LoginActivity and closes this screen,
 * and whose toolbar back action just closes it. It also implements the register view contract,
 * which keeps a cascading choice of city, project, building and unit, and house. A choice at one
 * level wipes the levels below it, and names are turned into IDs using data the presenter
 * delivers. showProjectData must arrive before a project is picked, because the project lookup
 * keys on the chosen city. showHouseData must arrive before a house is picked. Several contract
 * callbacks are left empty here.
 */
package app.rmap.com.property.mvp.login;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import java.util.List;
import java.util.Map;

public class RegisterHintActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener, FragmentDialogRadioTwo.OnClickRadioDialogTwoListener {

    /**
     * Action codes passed to the choice dialogs and handed back in their callbacks; clearInfos
     * also uses them as levels, from city (1) down to house (4).
     */
    public static final int ACTION_CITY = 1;
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;
    public static final String TAG = "RegisterActivity";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.m_tv_save)
    TextView mTvSave;
    @BindView(R.id.m_ll_save)
    LinearLayout mLlSave;


    /**
     * Owner-check state: set by the two owner layout callbacks and reset by clearLayoutInfo
     * whenever a choice changes.
     */
    String empname;
    String ownerName;
    boolean isHaveOwner;
    boolean isPassedValidation;
    /**
     * Lookup data from the presenter: projectData maps a district code to its projects, and
     * houseData holds buildings with their units and houses.
     */
    List<RegisterHouseModelBean> houseData;
    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;
    /**
     * Current choice at each level, plus the IDs resolved from the project and house names.
     */
    String infoCity;
    String infoProject;
    String infoBuilding;
    String infoUnit;
    String infoHouse;
    String infoProjectId;
    String infoHouseId;
    /**
     * Shared between the hide and show dialog methods: a hide method opens it and stages a
     * removal, then the show method commits it when the dialog is shown.
     */
    FragmentTransaction mFragTransaction;
    String phone1;
    String password1;
    String password2;
    String username;
    String code;

    @Override
    public void initView() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_registerhint);
        ButterKnife.bind(this);
        setupUI(parent);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }


    @Override
    public void initListener() {
        // setLeftListener(this) sends the toolbar's back action into onClick.
        mToolbar.init(getSupportActionBar()).
                setLeftImage(R.drawable.btn_return_nor).
                setLeftListener(this).
                setMiddleText(getString(R.string.register_info));
        mLlSave.setOnClickListener(this);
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
    public void showData(RegisterModelBean date) {
    }

    @Override
    public void onClick(View v) {
        // Clicks that NoFastClickUtils rejects are dropped, so a double tap can't open
        // LoginActivity twice.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_ll_save:
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }


    @Override
    public void showProjectData(List<RegisterProjectModelBean> projectData) {
        Log.d(TAG, projectData.toString());
        // Rebuilt from scratch on each call, keyed by district code; if two entries share a code,
        // the later one wins.
        this.projectData = new HashMap<>();
        for (RegisterProjectModelBean item : projectData) {
            this.projectData.put(item.getDistrict_code(), item.getProjects());
        }
        Log.d(TAG, this.projectData.toString());

    }

    @Override
    public void showRegisterHouseData(ResponseBean data) {


    }

    @Override
    public void showHouseData(List<RegisterHouseModelBean> houseData) {
        this.houseData = houseData;
    }


    @Override
    public void hideRadioOneFragmentDialog() {
        // Opens a new transaction each time and stages removal of any dialog tagged
        // "radiodialogone", so at most one such dialog is left.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }


    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> arrayList, int action, String title) {
        // The hide call has to run first, because it creates the mFragTransaction that show() uses
        // to remove the old dialog and add the new one in a single commit.
        hideRadioOneFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogRadioOne.newInstance(arrayList, action, title);
        dialogFragment.show(mFragTransaction, "radiodialogone");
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
        // Either owner callback marks the validation as passed; isHaveOwner records whether an
        // owner exists.
        isPassedValidation = true;
        isHaveOwner = true;
    }

    @Override
    public void showOwnerNullRegisterLayout() {
        isPassedValidation = true;
        isHaveOwner = false;
    }

    @Override
    public void showUserData() {
        // Resets every choice below the city and the owner state, then closes the screen after
        // 2000 ms through a Handler on the calling thread's looper.
        showComFragmentDialog(getString(R.string.register_success));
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
    public void showRemoveRegosterHouseData(ResponseBean data) {

    }

    @Override
    public void showRemoveRegosterHouseErrData(ResponseBean data) {

    }

    @Override
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean buildUnits, int action, String title) {
        // Same remove-then-show order as the single-choice dialog, under the tag "radiodialogtwo".
        hideRadioTwoFragmentDialog();
        DialogFragment dialogFragment = FragmentDialogRadioTwo.newInstance(buildUnits, action, title);
        dialogFragment.show(mFragTransaction, "radiodialogtwo");
    }


    @Override
    protected void onStop() {
        super.onStop();
        hideRadioOneFragmentDialog();
    }

    @Override
    public void onCliclRadioDialogOne(int action, String result) {
        Log.d(TAG, result);
        switch (action) {
            case ACTION_CITY:
                clearInfos(ACTION_CITY);
                clearLayoutInfo();
                infoCity = result;
                break;
            case ACTION_PROJECT:
                // A new project keeps the city but drops building, unit and house; the chosen city
                // is then used as the key into projectData.
                clearInfos(ACTION_PROJECT);
                clearLayoutInfo();
                infoProject = result;
                List<RegisterProjectModelBean.ProjectsBean> projectData = this.projectData.get(infoCity);
                // The first project whose name equals the chosen one sets infoProjectId, and the
                // house request below uses it.
                for (RegisterProjectModelBean.ProjectsBean item : projectData) {
                    if (item.getName().equals(infoProject)) {
                        infoProjectId = item.getId();
                        break;
                    }
                }
                mPresenter.loadHouseData(infoProjectId);
                break;
            case ACTION_HOUSE:
                // Choosing a house does not call clearInfos; it only resets the owner state,
                // because no level lies below the house.
                clearLayoutInfo();
                infoHouse = result;
                // Walks building, then unit, then house by name, and isExit breaks out of all
                // three loops at the first match. For example, building "A", unit "2", house "301"
                // with key 57 sets infoHouseId to "57".
                for (RegisterHouseModelBean item : houseData) {
                    if (item.getBuildName().equals(infoBuilding)) {
                        boolean isExit = false;
                        List<RegisterHouseModelBean.SrcRegionUnitListBean> srcRegionUnitList = item.getSrcRegionUnitList();
                        for (RegisterHouseModelBean.SrcRegionUnitListBean unitItem : srcRegionUnitList) {
                            if (unitItem.getUnitName().equals(infoUnit)) {
                                List<RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean> srcRegionHouseList = unitItem.getSrcRegionHouseList();
                                for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean houseItem : srcRegionHouseList) {
                                    if (houseItem.getNumberName().equals(infoHouse)) {
                                        infoHouseId = houseItem.getPrimaryKey() + "";
                                        isExit = true;
                                        break;
                                    }
                                }
                                if (isExit)
                                    break;
                            }
                        }
                        if (isExit)
                            break;
                    }
                }

                break;
        }
    }

    @Override
    public void onCliclRadioDialogTwo(int action, String building, String unit) {
        Log.d(TAG, building + ":" + unit);

        switch (action) {
            // Building and unit come from one dialog and are set together, after the house level
            // is cleared.
            case ACTION_BUILDING:
                clearInfos(ACTION_BUILDING);
                clearLayoutInfo();
                infoBuilding = building;
                infoUnit = unit;

                break;
        }
    }

    // Cases fall through on purpose: clearing a level also clears every level below it
    private void clearInfos(int from) {
        // Example: clearInfos(ACTION_PROJECT) keeps city and project but clears building, unit,
        // house and house ID; ACTION_HOUSE matches no case and clears nothing.
        switch (from) {
            case ACTION_CITY:
                infoProject = null;
                infoProjectId = null;
            case ACTION_PROJECT:
                infoBuilding = null;
                infoUnit = null;
            case ACTION_BUILDING:
                infoHouse = null;
                infoHouseId = null;
        }
    }

    /**
     * Any change of choice makes an earlier owner validation no longer apply.
     */
    private void clearLayoutInfo() {
        empname = null;
        ownerName = null;
        isPassedValidation = false;
    }

    @Override
    public void updateIconDataSuccess(FileBean date) {

    }
}
