/*
 * Lets the user pick a city, a project, a building with its unit, and a house number from lists
 * sent by the server, type an owner name, and submit the address. The presenter first loads the
 * project list, which is stored by district code. Choosing a project starts a second load of that
 * project's buildings, units and houses. Each picker is a one- or two-choice dialog whose action
 * code comes back through a callback; there the choice is stored in the info fields and every
 * level below it is cleared. Saving needs an owner plus project and house ids; on success the
 * address joins the session and the screen closes after a delay.
 */
package app.rmap.com.property.mvp.house;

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
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.AddAddressModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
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

/**
 * 添加地址
 */

public class AddAddressActivity extends BaseActivity<AddAddressContract.View, AddAddressPresenter>
        implements AddAddressContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener,
        FragmentDialogRadioTwo.OnClickRadioDialogTwoListener {

    public static final String TAG = "AddAddressActivity";
    /**
     * Action codes handed to the dialogs and echoed back to the callbacks to tell which level was
     * picked; clearInfos switches on the same values 1 to 3 as reset levels.
     */
    public static final int ACTION_CITY = 1;
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_tv_address)
    TextView mTvAddress;
    @BindView(R.id.m_ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.m_ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.m_ll_building)
    LinearLayout mLlBuilding;
    @BindView(R.id.m_ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.m_et_owner)
    EditText mEtOwner;
    @BindView(R.id.m_tv_save)
    TextView mTvSave;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    FragmentTransaction mFragTransaction;

    /**
     * Projects per district code, filled by showProjectData; a later entry with the same code
     * replaces an earlier one, and these codes are what the city dialog lists.
     */
    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;
    /**
     * Buildings of the currently chosen project as delivered by showHouseData; set back to null
     * whenever a new project is picked.
     */
    List<RegisterHouseModelBean> houseData;

    //返回数据
    String infoCity;
    /**
     * Current selection, forming the chain city, project, building and unit, house; the id fields
     * are what the save request sends, and changing one level clears the levels under it through
     * clearInfos.
     */
    String infoProject;
    String infoProjectId;
    String infoBuilding;
    String infoUnit;
    String infoHouse;
    String infoHouseId;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_addaddress);
        ButterKnife.bind(this);

        setupUI(mParent);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this)
                .setMiddleText(getString(R.string.addaddress));
        mLlCity.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mLlBuilding.setOnClickListener(this);
        mLlNumber.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by NoFastClickUtils.isAllowClick are dropped before any branch runs.
        if (!NoFastClickUtils.isAllowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_ll_city:
                // A district is offered only if at least one of its projects has isActive equal to
                // "1", and the inner break adds it once. Example: a district with projects marked
                // 0 and 1 is listed once, while one with only 0 is left out. The order follows
                // HashMap key order, which is unspecified.
                ArrayList<String> listCity = new ArrayList<>();
                if (null != projectData) {
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(projectData.keySet());
                    for (String k : list) {
                        for (RegisterProjectModelBean.ProjectsBean bean : projectData.get(k)) {
                            if (bean.getIsActive().equals("1")) {
                                listCity.add(k);
                                break;
                            }
                        }
                    }
                }
                showRadioOneFragmentDialog(listCity, ACTION_CITY, getString(R.string.register_select_city));
                break;
            case R.id.m_ll_project:
                // Only active project names of the chosen city are listed; before projects load or
                // before a city is chosen, the dialog opens with an empty list.
                ArrayList<String> listProject = new ArrayList<>();
                if (null != projectData && null != infoCity) {
                    for (RegisterProjectModelBean.ProjectsBean bean : projectData.get(infoCity)) {
                        if (bean.getIsActive().equals("1")) {
                            listProject.add(bean.getName());
                        }
                    }
                }
                showRadioOneFragmentDialog(listProject, ACTION_PROJECT, getString(R.string.register_select_project));
                break;
            case R.id.m_ll_building:
                // Builds the two-level picker: keys are building names in server order, each
                // mapped to its unit names. A building name that appears twice is listed twice but
                // keeps only the units of its last occurrence, since put replaces the value.
                FragmentDialogRadioTwoBean dialogRadioTwoBean = new FragmentDialogRadioTwoBean();
                List<String> keysBuild = new ArrayList<>();
                Map<String, List<String>> dataBuild = new HashMap<>();
                if (null != houseData) {
                    for (RegisterHouseModelBean bean : houseData) {
                        keysBuild.add(bean.getBuildName());
                        List<String> units = new ArrayList<>();
                        for (RegisterHouseModelBean.SrcRegionUnitListBean unit : bean.getSrcRegionUnitList()) {
                            units.add(unit.getUnitName());
                        }
                        dataBuild.put(bean.getBuildName(), units);
                    }
                }
                dialogRadioTwoBean.setKey(keysBuild);
                dialogRadioTwoBean.setValue(dataBuild);
                showRadioTwoFragmentDialog(dialogRadioTwoBean, ACTION_BUILDING, getString(R.string.register_select_build));
                break;
            case R.id.m_ll_number:
                // Collects the house numbers of the first building and unit whose names match the
                // current selection; the flag stops the outer loop once that unit is found.
                // Without both a building and a unit the list stays empty.
                ArrayList<String> listNumber = new ArrayList<>();
                if (null != houseData && null != infoBuilding && null != infoUnit) {
                    boolean isHaveNumbers = false;
                    for (RegisterHouseModelBean bean : houseData) {
                        if (bean.getBuildName().equals(infoBuilding)) {
                            for (RegisterHouseModelBean.SrcRegionUnitListBean unit : bean.getSrcRegionUnitList()) {
                                if (unit.getUnitName().equals(infoUnit)) {
                                    for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean numberBean : unit.getSrcRegionHouseList()) {
                                        listNumber.add(numberBean.getNumberName());
                                    }
                                    isHaveNumbers = true;
                                    break;
                                }
                            }
                        }
                        if (isHaveNumbers) {
                            break;
                        }
                    }
                }
                showRadioOneFragmentDialog(listNumber, ACTION_HOUSE, getString(R.string.register_select_house));
                break;
            case R.id.m_tv_save:
                // The owner is trimmed, so input of only spaces counts as empty and shows the
                // owner_notnull message.
                String owner = mEtOwner.getText().toString().trim();
                if (TextUtils.isEmpty(owner)) {
                    showComFragmentDialog(getString(R.string.owner_notnull));
                    break;
                }
                // Both ids come from the dialog callbacks, not from the address text, so saving
                // needs a picked project and a picked house number.
                if (TextUtils.isEmpty(infoProjectId) || TextUtils.isEmpty(infoHouseId)) {
                    showComFragmentDialog(getString(R.string.house_notnull));
                    break;
                }
                mPresenter.loadAddAddressData(owner, infoProjectId, infoHouseId);
                break;
            default:
                break;
        }

    }

    @Override
    public void showProjectData(List<RegisterProjectModelBean> content) {
        // Rebuilt from scratch on every response, so earlier project data is dropped rather than
        // merged.
        projectData = new HashMap<>();
        for (RegisterProjectModelBean bean : content) {
            projectData.put(bean.getDistrict_code(), bean.getProjects());
        }
    }


    @Override
    public void showHouseData(List<RegisterHouseModelBean> content) {
        houseData = content;
    }

    @Override
    public void hideRadioOneFragmentDialog() {
        // Starts a new transaction kept in mFragTransaction and queues removal of any dialog with
        // this tag; the matching show method must run after this so it commits the removal
        // together with the new dialog.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> params, int id, String info) {
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne fragmentDialog = FragmentDialogRadioOne.newInstance(params, id, info);
        // DialogFragment.show with a transaction adds the dialog under the tag and commits that
        // transaction, which also carries the removal queued above.
        fragmentDialog.show(mFragTransaction, "radiodialogone");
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
    public void showAddressData(AddAddressModelBean content) {
        // Disabling the save view keeps a second tap from posting again during the two-second wait
        // before finish.
        mTvSave.setClickable(false);
        showComFragmentDialog(String.format("%s%s", getString(R.string.addaddress), getString(R.string.succeed)));
        // The returned record is copied field by field into a session entry and handed to
        // SessionHelper's shared instance.
        SessionHelper.HousesEntity addressInfo = new SessionHelper.HousesEntity();
        addressInfo.setId(content.getId());
        addressInfo.setBuilding(content.getBuilding());
        addressInfo.setUnit(content.getUnit());
        addressInfo.setNumber(content.getNumber());
        addressInfo.setProject_name(content.getProject_name());
        addressInfo.setProject_id(content.getProject_id());
        SessionHelper.getInstance().addHouseInfo(addressInfo);
        clearLayoutInfo();
        // Level 1 clears the project and everything below it, leaving only the city.
        clearInfos(1);
        // The Handler is bound to the calling thread's Looper; finish runs 2000 ms later, so the
        // success dialog is shown first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean bean, int id, String info) {
        // Same pairing as the one-choice dialog, under the radiodialogtwo tag and
        // mFragTransaction.
        hideRadioTwoFragmentDialog();
        FragmentDialogRadioTwo fragmentDialog = FragmentDialogRadioTwo.newInstance(bean, id, info);
        fragmentDialog.show(mFragTransaction, "radiodialogtwo");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the one-choice tag is handled here; this prepares a transaction with that dialog
        // queued for removal, which a later show call commits.
        hideRadioOneFragmentDialog();
    }

    @Override
    public void showData(AddAddressModelBean content) {
    }

    @Override
    public void onCliclRadioDialogOne(int id, String params) {
        Log.d(TAG, params);
        // The id is the action code given when the dialog was opened, so it decides which level
        // the chosen text fills.
        if (id == ACTION_CITY) {
            clearInfos(1);
            infoCity = params;
            mTvAddress.setText(infoCity);
        } else if (id == ACTION_PROJECT) {
            clearInfos(2);
            infoProject = params;
            // The address line is the plain concatenation of the chosen parts with no separator;
            // for example, city A and project B show as AB.
            mTvAddress.setText(String.format("%s%s", infoCity, infoProject));
            // Resolves the project id by name; when names repeat, the first matching project wins.
            for (RegisterProjectModelBean.ProjectsBean bean : projectData.get(infoCity)) {
                if (bean.getName().equals(infoProject)) {
                    infoProjectId = bean.getId();
                    break;
                }
            }
            // houseData stays empty until this response arrives.
            houseData = null;
            mPresenter.loadHouseData(infoProjectId);
        } else if (id == ACTION_HOUSE) {
            infoHouse = params;
            mTvAddress.setText(String.format("%s%s%s%s%s", infoCity, infoProject, infoBuilding, infoUnit, infoHouse));
            boolean isHaveHouseId = false;
            // Walks the building, unit and house lists to find the picked number and store its
            // primary key as the house id; each flag check breaks one loop level after the first
            // match.
            for (RegisterHouseModelBean bean : houseData) {
                if (bean.getBuildName().equals(infoBuilding)) {
                    for (RegisterHouseModelBean.SrcRegionUnitListBean unit : bean.getSrcRegionUnitList()) {
                        if (unit.getUnitName().equals(infoUnit)) {
                            for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean numberBean : unit.getSrcRegionHouseList()) {
                                if (numberBean.getNumberName().equals(infoHouse)) {
                                    // Appending an empty string turns the primary key into text
                                    // before String.valueOf.
                                    infoHouseId = String.valueOf(numberBean.getPrimaryKey() + "");
                                    isHaveHouseId = true;
                                    break;
                                }

                            }
                            if (isHaveHouseId) {
                                break;
                            }
                        }
                    }
                }
                if (isHaveHouseId) {
                    break;
                }
            }
        }
    }

    @Override
    public void onCliclRadioDialogTwo(int id, String params1, String params2) {
        Log.d(TAG, params1 + ":" + params2);
        // The two-level dialog returns building and unit together, and only the building action is
        // handled.
        if (id == ACTION_BUILDING) {
            // Level 3 clears only the house and its id, since the city and project stay the same.
            clearInfos(3);
            infoBuilding = params1;
            infoUnit = params2;
            mTvAddress.setText(String.format("%s%s%s%s", infoCity, infoProject, infoBuilding, infoUnit));
        }
    }

    /**
     * 清除选择好的信息
     */
    private void clearInfos(int position) {
        // Reset levels cascade: 1 clears project through house, 2 clears building through house,
        // and 3, written as ACTION_BUILDING which equals 3, clears only the house; any other value
        // clears nothing. The city is never cleared here.
        switch (position) {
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
            case ACTION_BUILDING:
                infoHouse = null;
                infoHouseId = null;
                break;
            default:
                break;
        }
    }

    private void clearLayoutInfo() {
        // Empties the owner input after a successful save.
        mEtOwner.setText(new String());
    }
}
