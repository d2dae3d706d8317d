/*
 * Shows the signed-in user's profile, read from the SessionHelper singleton, and lets the user
 * edit it: avatar, sex, phone, current house or project, password and invite pages. Edits go
 * through radio, edit and common fragment dialogs. Their button callbacks either pass values to
 * UserInfoPresenter or switch the selected house directly in the session. After a presenter update
 * succeeds, the presenter calls back the update*Success methods, which refresh the labels from the
 * session. Each dialog is shown on a FragmentTransaction that the matching hide method starts, so
 * a hide call must come first.
 */
package app.rmap.com.property.mvp.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.house.AddAddressActivity;
import app.rmap.com.property.mvp.login.PasswordActivity;
import app.rmap.com.property.mvp.login.RegisterHouseActivity;
import app.rmap.com.property.mvp.view.RegisterInviteActivity;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.ImageSelectConfigUtil;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import app.rmap.com.property.widget.DialogNotHouse;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.FragmentDialogEdit;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view and every dialog listener, so all dialog button presses come back
 * here tagged with the action code given when the dialog was shown.
 */
public class UserInfoActivity extends BaseActivity<UserInfoContract.View,UserInfoPresenter> implements UserInfoContract.View,View.OnClickListener, FragmentDialogRadio.OnClickRadioDialogSingleListener,FragmentDialogEdit.OnClickEditDialogSingleListener, FragmentDialogRadio.OnClickRadioDialogDoubleListener ,FragmentDialogCom.ClickComFgmtDialogListener{

    public static final String TAG = "UserInfoActivity";

    /**
     * Action code for the sex radio dialog; onCliclRadioDialogButton3 matches on it.
     */
    public static final int ACTION_SEX = 1;

    public static final int ACTION_PHONE = 2;
    /**
     * Same value as ACTION_PHONE. The phone action only goes to the edit dialog and the address
     * action only to the radio dialog, so the listener that fires tells them apart.
     */
    public static final int ACTION_ADDRESS = 2;

    OkToolBar toolbar;

    ImageView mUserinfoIvIcon;

    LinearLayout mUserinfoLlIcon;

    TextView mUserinfoTvName;

    LinearLayout mUserinfoLlName;

    TextView mUserinfoTvSex;

    LinearLayout mUserinfoLlSex;

    TextView mUserinfoTvPhone;

    LinearLayout mUserinfoLlPhone;

    TextView mUserinfoTvChangePassword;

    LinearLayout mUserinfoLlChangePassword;

    TextView mUserinfoTvProject;

    LinearLayout mUserinfoLlProject;

    TextView mRegisteredInvite;

    /**
     * Last cropped image path handed to the presenter for the avatar upload.
     */
    private String path;


    /**
     * Transaction shared between each hide*FragmentDialog call and the show call that follows it;
     * the show call is what commits the removal of the old dialog.
     */
    FragmentTransaction mFragTransaction;



    /**
     * Closes any open common and edit dialogs when the activity leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideComFragmentDialog();
        hideEditFragmentDialog();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Fills the labels from the session and then may prompt about houses. A pending house
     * verification takes priority. Only when none is pending and the user has no house is the
     * not-house dialog shown.
     */
    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        //图片
        if(!TextUtils.isEmpty(SessionHelper.getInstance().getEmpIcon()) ){

            // Loads the icon as a bitmap so setResource can wrap it in a circular, anti-aliased
            // drawable before it is displayed.
            Glide.with(this)
                    .asBitmap()
                    .load(SessionHelper.getInstance().getEmpIcon())
                    .apply(ImageUtil.getOptions())
                    .into(new BitmapImageViewTarget(mUserinfoIvIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circularBitmapDrawable.getPaint().setAntiAlias(true);
                            mUserinfoIvIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        mUserinfoTvName.setText(SessionHelper.getInstance().getEmpName());
        // Sex code "1" shows the man string; any other value shows woman.
        mUserinfoTvSex.setText(getString(SessionHelper.getInstance().getEmpSex().equals("1")?R.string.man:R.string.woman));
        mUserinfoTvPhone.setText(SessionHelper.getInstance().getEmpPhone());
        mUserinfoTvProject.setText(SessionHelper.getInstance().getProjectName());

        if(SessionHelper.getInstance().isVerifyHouse()){
            showUpdateHouseDialog();
        }else {
            if(!SessionHelper.getInstance().isHaveHouse()){
                showNotHouseDialog();
            }
        }
    }

    /**
     * The toolbar's left button reports to this activity's onClick, where the left container id
     * closes the screen.
     */
    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.mine_info))
                .setLeftListener(this);

        mUserinfoIvIcon.setOnClickListener(this);
        mUserinfoLlSex.setOnClickListener(this);
        mUserinfoLlPhone.setOnClickListener(this);
        mUserinfoLlChangePassword.setOnClickListener(this);
        mUserinfoLlProject.setOnClickListener(this);
        mRegisteredInvite.setOnClickListener(this);

    }

    @Override
    public void startPresenter() {

    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    /**
     * Routes each clicked view id to its action. Profile fields open dialogs, and the password and
     * invite rows start their own activities.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                this.finish();
                break;

            // Either id opens UserInfoDetailActivity for a result with request code 100;
            // onActivityResult has no case for 100.
            case R.id.m_des_image:
            case R.id.m_des_text:
                Intent intent = new Intent();
                intent.setClass(this, UserInfoDetailActivity.class);
                startActivityForResult(intent, 100);
                break;

            // Opens the single-image picker; its result comes back through onActivityResult.
            case R.id.m_userinfo_iv_icon:
                ImageSelectConfigUtil.openPictureSingle(this);
                break;

            case R.id.m_userinfo_ll_sex:
                ArrayList<String> items = new ArrayList<>();
                items.add(getString(R.string.man));
                items.add(getString(R.string.woman));

                // Business ids parallel to the labels: index 0 "1" is man and index 1 "2" is
                // woman. The chosen id is what reaches updateSexData.
                ArrayList<String> sex = new ArrayList<>();

                sex.add(String.valueOf(1));
                sex.add(String.valueOf(2));

                showRadioFragmentDialog(items,ACTION_SEX,sex,getString(R.string.sex_alter_ask),true,getString(R.string.save),null);
                break;

            case R.id.m_userinfo_ll_phone:
                ArrayList<String> items1 = new ArrayList<>();
                // A single input field with no label; the numeric input type and max length 12
                // below apply to that field at index 0.
                items1.add(null);

                ArrayList<Integer> inputType = new ArrayList<>();
                inputType.add(InputType.TYPE_CLASS_NUMBER);

                ArrayList<Integer> maxLengths = new ArrayList<>();
                maxLengths.add(12);

                showEditFragmentDialog(items1, ACTION_PHONE, getString(R.string.phone_alter_ask),true,getString(R.string.save),null,inputType,maxLengths);
                break;

            case R.id.m_userinfo_ll_change_password:
                Intent intent1 = new Intent();
                intent1.setClass(this, PasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.registered_invite:
                Intent intent2 = new Intent();
                intent2.setClass(this, RegisterInviteActivity.class);
                startActivity(intent2);
                break;
            // Follows the same priority as initData: pending verification first, then the house
            // picker if the user has houses, else the not-house prompt.
            case R.id.m_userinfo_ll_project:
                if(SessionHelper.getInstance().isVerifyHouse()){
                    showUpdateHouseDialog();
                }else {
                    if(SessionHelper.getInstance().isHaveHouse()){
                        ArrayList<String> items2 = new ArrayList<>();
                        ArrayList<String> ids = new ArrayList<>();

                        for(SessionHelper.HousesEntity house:SessionHelper.getInstance().getHouseList()){
                            // Label is project, building, unit and number joined with no
                            // separator; ids keeps the same index as items2 so the dialog can
                            // return the house id.
                            items2.add(String.format("%s%s%s%s",house.getProject_name(),house.getBuilding(),house.getUnit(),house.getNumber()));
                            ids.add(house.getId());
                        }

                        showRadioFragmentDialog(items2,ACTION_ADDRESS,ids,getString(R.string.select_address),false,getString(R.string.add_new_address),getString(R.string.confirm));
                    }else {

                        showNotHouseDialog();

                    }
                }

                break;
        }
    }

    /**
     * The prompt's button opens RegisterHouseActivity with no extra, to register a first house.
     */
    public void showNotHouseDialog() {
        showNotHouseDialog(new DialogNotHouse.OnClickDialogNotHouseListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(UserInfoActivity.this, RegisterHouseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Uses mid 120 so that onClickComFgmtDialog can tell a press on this prompt apart from other
     * common dialogs.
     */
    public void showUpdateHouseDialog() {
        showComFragmentDialog(false,getString(R.string.hint_house_request), 120, R.string.button_okstr_update, R.string.button_canel);
    }

    /**
     * For mid 120 it opens the not-house prompt again, but its button starts RegisterHouseActivity
     * with type "update" to redo the pending house request.
     */
    @Override
    public void onClickComFgmtDialog(int mid) {
        switch (mid) {
            case 120:
                showNotHouseDialog(new DialogNotHouse.OnClickDialogNotHouseListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.setClass(UserInfoActivity.this, RegisterHouseActivity.class);
                        intent.putExtra("type","update");
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public void updateSexDataSuccess() {
        mUserinfoTvSex.setText(getString(SessionHelper.getInstance().getEmpSex().equals("1")?R.string.man:R.string.woman));
    }

    @Override
    public void updatePhoneDataSuccess() {
        mUserinfoTvPhone.setText(SessionHelper.getInstance().getEmpPhone());
    }

    @Override
    public void hideRadioFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        // Removes any earlier dialog with the same tag on the new transaction. Nothing is
        // committed here; showRadioFragmentDialog commits it.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("radiodialog");
        if (prev != null) {
            // remove掉上一个同名的弹出窗口
            mFragTransaction.remove(prev);
        }
    }

    /**
     * Calls hide first so the old "radiodialog" is removed and the new one added in one
     * transaction.
     */
    @Override
    public void showRadioFragmentDialog(ArrayList<String> items, int type, ArrayList<String> businessId, String title, boolean canceledOnTouchOutside,String text1,String text2) {
        hideRadioFragmentDialog();

        FragmentDialogRadio mFrgmentDialogRadio = FragmentDialogRadio.newInstance(items,type, businessId,title,canceledOnTouchOutside,text1,text2);
        mFrgmentDialogRadio.show(mFragTransaction, "radiodialog");

    }

    /**
     * Same pattern as hideRadioFragmentDialog, keyed on "editdialog".
     */
    @Override
    public void hideEditFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("editdialog");
        if (prev != null) {
            // remove掉上一个同名的弹出窗口
            mFragTransaction.remove(prev);
        }
    }

    /**
     * labels, inputType and maxLength are parallel lists with one entry per input field.
     */
    @Override
    public void showEditFragmentDialog(ArrayList<String> labels, int type, String title, boolean canceledOnTouchOutside,String text1,String text2, ArrayList<Integer> inputType, ArrayList<Integer> maxLength) {
        hideEditFragmentDialog();

        FragmentDialogEdit mFrgmentDialogEdit = FragmentDialogEdit.newInstance(labels,type,title,canceledOnTouchOutside,text1,text2,inputType,maxLength);
        mFrgmentDialogEdit.show(mFragTransaction, "editdialog");
    }

    /**
     * Only the address dialog reacts here: this button opens AddAddressActivity. A sex-dialog
     * press (type 1) matches no case and does nothing.
     */
    @Override
    public void onCliclRadioDialogButton1(int type,String id) {
        switch (type) {
            case ACTION_ADDRESS:

                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Switches the current house to the chosen id. If the id matches no house in the session list,
     * nothing changes.
     */
    @Override
    public void onCliclRadioDialogButton2(int type,String id) {
        switch (type) {
            case ACTION_ADDRESS:

                // Picking the house that is already current does nothing.
                if(id.equals(SessionHelper.getInstance().getHouseId())){
                    break;
                }

                for(SessionHelper.HousesEntity house:SessionHelper.getInstance().getHouseList()){
                    if(house.getId().equals(id)){

                        // The project fields and the three refresh flags change only when the new
                        // house is in a different project. A house in the same project just
                        // updates the house fields below.
                        if(!house.getProject_id().equals(SessionHelper.getInstance().getProjectId())){
                            SessionHelper.getInstance().setProjectName(house.getProject_name());
                            SessionHelper.getInstance().setProjectId(house.getProject_id());

                            SessionHelper.getInstance().setIsOneRefresh(true);
                            SessionHelper.getInstance().setIsTwoRefresh(true);
                            SessionHelper.getInstance().setIsThreeRefresh(true);
                        }

                        mUserinfoTvProject.setText(house.getProject_name());

                        // Stores the house id under key "4" in shared prefs as well as in the
                        // session.
                        SharedPrefsWrapper.getInstance().setString("4",house.getId());
                        SessionHelper.getInstance().setHouseId(house.getId());
                        // The house name leaves out the project: building + unit + number.
                        SessionHelper.getInstance().setHouseName(String.format("%s%s%s",house.getBuilding(),house.getUnit(),house.getNumber()));
                        break;
                    }
                }

                break;
        }
    }

    /**
     * For the sex dialog, data is the chosen business id ("1" or "2"), which goes straight to the
     * presenter.
     */
    @Override
    public void onCliclRadioDialogButton3(int action, String data) {

        switch (action){
            case ACTION_SEX:
                mPresenter.updateSexData(data);
                break;
        }
    }

    /**
     * Reads only the first field, checks it and then sends it to the presenter.
     */
    @Override
    public void onCliclEditDialogButton3(int action, List<String> data) {

        switch (action){
            case ACTION_PHONE:

                String phone = data.get(0);

                // An empty entry and one the phone pattern rejects get different messages, and
                // neither reaches the presenter.
                if (TextUtils.isEmpty(phone)) {
                    showComFragmentDialog(getString(R.string.contact_phone_notnull));
                } else if (!PatternUtils.PHONE_NUMBER.matcher(phone).matches()) {
                    showComFragmentDialog(getString(R.string.contact_phone_notright));
                } else {
                    mPresenter.updatePhoneData(data.get(0));
                }
                break;
        }
    }

    /**
     * Handles only request code 188 with RESULT_OK, and only when exactly one picture was
     * returned.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 188:
                // 图片选择结果回调

                if (resultCode == RESULT_OK) {

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // For the original, cropped and compressed files, it logs each image's height,
                    // width and size in KB (integer division, so 1536 bytes logs as "1k"). Each
                    // bitmap is decoded only for logging and recycled at once.
                    if (selectList != null && selectList.size() == 1) {

                        if(selectList.get(0).getPath() != null){
                            Bitmap bt1 = BitmapFactory.decodeFile(selectList.get(0).getPath());
                            if (bt1 != null) {
                                Log.i("bt1", "高"+bt1.getHeight()+"宽" + bt1.getWidth());
                                bt1.recycle();
                            }
                            Log.i("原图", new File(selectList.get(0).getPath()).length()/1024+"k");
                        }

                        if(selectList.get(0).getCutPath() != null){
                            Bitmap bt2 = BitmapFactory.decodeFile(selectList.get(0).getCutPath());
                            if (bt2 != null) {
                                Log.i("bt2", "高"+bt2.getHeight()+"宽" + bt2.getWidth());
                                bt2.recycle();
                            }

                            Log.i("裁剪", new File(selectList.get(0).getCutPath()).length()/1024+"k");
                        }
                        if(selectList.get(0).getCompressPath() != null){
                            Bitmap bt3 = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                            if (bt3 != null) {
                                Log.i("bt3", "高"+bt3.getHeight()+"宽" + bt3.getWidth());
                                bt3.recycle();
                            }
                            Log.i("压缩", new File(selectList.get(0).getCompressPath()).length()/1024+"k");
                        }

                        //上传的是裁剪的图片
                            path = selectList.get(0).getCutPath();

                            // The cropped file, not the original or compressed one, is the one
                            // uploaded.
                            mPresenter.updateIconData(path);

                    }
                }
                break;
        }
    }

    /**
     * Reloads the avatar from the session URL with the user options. Unlike initData, no circular
     * drawable is built here.
     */
    @Override
    public void updateIconDataSuccess(ResponseBean bean) {
        Glide.with(this).load(SessionHelper.getInstance().getEmpIcon()).apply(ImageUtil.getUserOptions()).into(mUserinfoIvIcon);
    }

}
