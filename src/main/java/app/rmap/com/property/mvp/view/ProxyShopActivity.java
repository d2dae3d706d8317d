/*
 * Lets the user compose a shop listing (rent wanted, buy wanted, sublet or resale), validate it
 * and hand it to the presenter, then upload the chosen photos once the saved record's id comes
 * back. The rentSell code chosen in the radio group decides which of the rent, lease-term and
 * price fields are enabled, which must be filled and which are blanked before sending. The path
 * list is the one store of photo files: the picker adds to it, the preview screen can replace it,
 * and the four-column grid shows it plus an empty add tile while it holds fewer than 8. Submission
 * is two steps: loadData sends the text fields, and showData, called with the result, sends the
 * images tied to data.getId() and then closes the screen two seconds later.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.PhotoFourAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProxyShopContract;
import app.rmap.com.property.mvp.model.bean.ProxyShopModelBean;
import app.rmap.com.property.mvp.presenter.ProxyShopPresenter;
import app.rmap.com.property.utils.ImageSelectConfigUtil;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.utils.TransientAuthorUtil;
import app.rmap.com.property.widget.FragmentDialogRadioOne;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 类 名：发布代铺
 */
public class ProxyShopActivity extends BaseActivity<ProxyShopContract.View, ProxyShopPresenter> implements ProxyShopContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener {

    public static final String TAG = "ProxyShopActivity";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;

    @BindView(R.id.m_project)
    TextView mProject;
    @BindView(R.id.m_title)
    EditText mTitle;

    @BindView(R.id.rv_image)
    RecyclerView mRvImage;

    @BindView(R.id.m_rb_rentneed)
    RadioButton mRbRentneed;
    @BindView(R.id.m_rb_sellneed)
    RadioButton mRbSellneed;
    @BindView(R.id.m_rb_rent)
    RadioButton mRbRent;
    @BindView(R.id.m_rb_sell)
    RadioButton mRbSell;
    @BindView(R.id.rg_rental)
    RadioGroup mRgRental;
    @BindView(R.id.m_rent)
    TextView mRent;
    @BindView(R.id.m_rent_edit)
    EditText mRentEdit;
    @BindView(R.id.m_rent_extra)
    TextView mRentExtra;
    @BindView(R.id.m_date)
    TextView mDate;
    @BindView(R.id.m_date_edit)
    EditText mDateEdit;
    @BindView(R.id.m_date_extra)
    TextView mDateExtra;
    @BindView(R.id.m_price)
    TextView mPrice;
    @BindView(R.id.m_price_edit)
    EditText mPriceEdit;
    @BindView(R.id.m_price_extra)
    TextView mPriceExtra;

    @BindView(R.id.m_post_number)
    TextView mPostNumber;
    @BindView(R.id.m_post_area)
    EditText mPostArea;
    @BindView(R.id.m_post_orien)
    TextView mPostOrien;
    @BindView(R.id.m_post_des)
    EditText mPostDes;

    @BindView(R.id.m_user_name)
    EditText mUserName;
    @BindView(R.id.m_user_phone)
    EditText mUserPhone;
    @BindView(R.id.m_address)
    TextView mAddress;

    @BindView(R.id.m_save)
    TextView mSave;

    /**
     * Sent as the images field on submit and checked in showData; it becomes "1" only once at
     * least one photo is in path, and the preview callback sets it back to "2" when every photo
     * has been removed.
     */
    String isHaveImage = "2";//1表示有图片，2表示没有图片
    /**
     * Drives both the enabled fields and the checks in onClick: codes 1 and 3 need rent and lease
     * term, codes 2 and 4 need a price. The start value 1 matches the price row being disabled in
     * initData.
     */
    int rentSell = 1;//发布类型（1租求 2购求 3转租 4转售）
    /**
     * Orientation and house-type picks from the single-choice dialog; both stay null until chosen,
     * which fails the empty checks on submit.
     */
    String orien = null;
    String number = null;
    //-------------弹出菜单---------
    public static final int DIALOG_ORIEN = 100;
    /**
     * Dialog ids echoed back in onCliclRadioDialogOne. DIALOG_NUMBER is the id the orientation
     * list is opened with and DIALOG_ORIEN the id for the house-type list, so each id must stay
     * paired the same way where the dialog is opened and where its pick is read.
     */
    public static final int DIALOG_NUMBER = 101;
    /**
     * Set by hideRadioOneFragmentDialog and used by showRadioOneFragmentDialog; it is never
     * committed directly, the dialog's show call commits it.
     */
    FragmentTransaction mFragTransaction;
    /**
     * Request code for the preview screen; onActivityResult acts on it only together with result
     * code 1001.
     */
    public static final int ACTION_PLAY_PHOTO = 105;//播放图片

    //---图片的九宫格布局---
    private PhotoFourAdapter photoAdapter;
    /**
     * Local file paths of the chosen photos in display order; the adapter is filled from this list
     * and the preview screen receives it as an extra.
     */
    private ArrayList<String> path = new ArrayList<String>();//要显示的图片路径

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxyshop);
        ButterKnife.bind(this);
        // Runs after bind, since mParent is only filled once ButterKnife has bound the views.
        setupUI(mParent);//隐藏键盘
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Makes getSupportActionBar() return mToolbar, which initListener hands to mToolbar.init.
        setSupportActionBar(mToolbar);

        //项目
        mProject.setText(SessionHelper.getInstance().getProjectName());

        /**
         * 照片添加
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Four columns per row, scrolling vertically.
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mRvImage.setLayoutManager(gridLayoutManager);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(this, GridLayoutManager
                .VERTICAL, (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoFourAdapter(this);
        photoAdapter.setData(path);
        // An empty string is the add tile: onItemClick treats an empty item as a request to open
        // the picker, and the tile is left off once 8 photos are held.
        if (path.size() < 8) {
            photoAdapter.setDataLast(new String());
        }
        mRvImage.setAdapter(photoAdapter);

        //租售状态
        mPrice.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        // Initial state matches rentSell = 1: the price row is greyed and disabled while rent and
        // lease term stay editable.
        mPriceEdit.setEnabled(false);
        mPriceExtra.setTextColor(ContextCompat.getColor(this, R.color.text_gray));

        //租售需要默认登录账号的姓名和电话
        mUserName.setText(SessionHelper.getInstance().getEmpName());
        mUserPhone.setText(SessionHelper.getInstance().getEmpPhone());

    }

    @Override
    public void initListener() {
        // The left listener is this activity, so the back tap reaches onClick as the header
        // container id and finishes the screen.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this).setMiddleText(getString(R.string.pjm_ex_houseadd_shop));
        mSave.setOnClickListener(this);
        mPostOrien.setOnClickListener(this);
        mPostNumber.setOnClickListener(this);
        // Each case records the listing code and toggles the three rows. Rent-type choices (1, 3)
        // disable and clear price; sale-type choices (2, 4) disable and clear rent and lease term
        // and reset the rent unit label, so a value typed under one type is not carried into
        // another.
        mRgRental.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.m_rb_rentneed://租求
                        rentSell = 1;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mPriceEdit.setEnabled(false);
                        mPriceEdit.setText(new String());
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mRent.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mRentEdit.setEnabled(true);
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mDate.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mDateEdit.setEnabled(true);
                        mDateExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        break;
                    case R.id.m_rb_sellneed://购求
                        rentSell = 2;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mPriceEdit.setEnabled(true);
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mRent.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mRentEdit.setEnabled(false);
                        mRentEdit.setText(new String());
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mRentExtra.setText(ProxyShopActivity.this.getString(R.string.pjm_ex_money_month));
                        mDate.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mDateEdit.setEnabled(false);
                        mDateEdit.setText(new String());
                        mDateExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        break;
                    case R.id.m_rb_rent://转租
                        rentSell = 3;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mPriceEdit.setEnabled(false);
                        mPriceEdit.setText(new String());
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mRent.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mRentEdit.setEnabled(true);
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mDate.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mDateEdit.setEnabled(true);
                        mDateExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        break;
                    case R.id.m_rb_sell://转售
                        rentSell = 4;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mPriceEdit.setEnabled(true);
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_black));
                        mRent.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mRentEdit.setEnabled(false);
                        mRentEdit.setText(new String());
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mRentExtra.setText(ProxyShopActivity.this.getString(R.string.pjm_ex_money_month));
                        mDate.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        mDateEdit.setEnabled(false);
                        mDateEdit.setText(new String());
                        mDateExtra.setTextColor(ContextCompat.getColor(ProxyShopActivity.this, R.color.text_gray));
                        break;
                }
            }
        });

        //----------------查看图片或添加图片------------------------------
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // An empty item is the add tile appended after the photos; anything else is a
                // photo path to preview.
                if (TextUtils.isEmpty((String) data)) {//相片选择
                    if (TransientAuthorUtil.isHaveSTORAGE(ProxyShopActivity.this)) {
                        // Nothing opens when the storage check fails; the cap of 8 and the current
                        // count are passed so the picker knows how many are already held.
                        ImageSelectConfigUtil.openPictureMultiple(8, path.size(), ProxyShopActivity.this);
                    }
                } else {//预览图片
                    Intent intent = new Intent(ProxyShopActivity.this, PlayPhotoActivity.class);
                    // The preview gets the whole list under key "1000", the tapped index under
                    // "1003" and a true flag under "1004"; a changed list is read back under
                    // "1002" with result code 1001.
                    intent.putStringArrayListExtra(String.valueOf(1000), path);
                    intent.putExtra(String.valueOf(1003), position);
                    intent.putExtra(String.valueOf(1004), true);
                    startActivityForResult(intent, ACTION_PLAY_PHOTO);
                }
            }
        });
        //---------------------------------------------------------------
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public ProxyShopPresenter createPresenter() {
        return new ProxyShopPresenter();
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by NoFastClickUtils.isAllowClick() are dropped entirely, including back
        // and save.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_save:
                    // Every field is read first, then the rules below run in order; the first
                    // failing rule shows its message and returns without sending anything.
                    String title = mTitle.getText().toString().trim();
                    String projectId = SessionHelper.getInstance().getProjectId();
                    String houseId = SessionHelper.getInstance().getHouseId();
                    String typeValue = String.valueOf(rentSell);
                    String rented = mRentEdit.getText().toString().trim();
                    String price = mPriceEdit.getText().toString().trim();
                    String type = number;
                    String area = mPostArea.getText().toString().trim();
                    String face = orien;
                    String describe = mPostDes.getText().toString().trim();
                    String empName = mUserName.getText().toString().trim();
                    String empPhone = mUserPhone.getText().toString().trim();
                    String images = isHaveImage;//1表示有图片，2表示没有图片
                    String address = mAddress.getText().toString().trim();
                    String expire = mDateEdit.getText().toString().trim();

                    // Because the checks run in this fixed order, with rentSell 1, an empty rent
                    // and a 40-character title the rent message shows, not the over-length one;
                    // the 32-character limit applies to the trimmed title.
                    if (TextUtils.isEmpty(title)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_title_notnull));
                        return;
                    } else if ((rentSell == 1 || rentSell == 3) && TextUtils.isEmpty(rented)) {//租求或转租
                        showComFragmentDialog(getString(R.string.pjm_ex_rent_notnull));
                        return;
                    } else if (title.length() > 32) {
                        showComFragmentDialog(getString(R.string.pjm_ex_title_overlong));
                        return;
                    } else if ((rentSell == 2 || rentSell == 4) && TextUtils.isEmpty(price)) {//购求或转售
                        showComFragmentDialog(getString(R.string.pjm_ex_price_notnull));
                        return;
                    } else if (TextUtils.isEmpty(face)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_face_notnull));
                        return;
                    } else if (TextUtils.isEmpty(area)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_area_notnull));
                        return;
                    } else if (TextUtils.isEmpty(describe)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_des_notnull));
                        return;
                    } else if (TextUtils.isEmpty(empName)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_user_notnull));
                        return;
                    } else if (TextUtils.isEmpty(empPhone)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_phone_notnull));
                        return;
                    } else if (!PatternUtils.PHONE_NUMBER.matcher(empPhone).matches()) {//手机号不符合规则
                        showComFragmentDialog(getString(R.string.phone_notright));
                        return;
                    } else if (TextUtils.isEmpty(type)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_housetype_notnull));
                        return;
                    } else if (TextUtils.isEmpty(address)) {
                        showComFragmentDialog(getString(R.string.pjm_ex_address_notnull));
                        return;
                    } else if (TextUtils.isEmpty(expire) && (rentSell == 1 || rentSell == 3)) {//租求或转租
                        showComFragmentDialog(getString(R.string.pjm_ex_year_notnull));
                        return;
                    }
                    // The field unused by the chosen type is sent empty even if text remains in
                    // it, keeping rent and price mutually exclusive in the request.
                    if (rentSell == 2 || rentSell == 4) {//购求或转售
                        rented = new String();
                    }
                    if (rentSell == 1 || rentSell == 3) {//租求或转租
                        price = new String();
                    }

                    // Only the text fields are sent here; images go out from showData once the
                    // record exists and has an id.
                    mPresenter.loadData(title, projectId, houseId, typeValue, rented, price, type, area, face, describe, empName, empPhone, images, expire, address);
                    break;
                case R.id.m_post_orien://方位
                    // The chosen string becomes orien and is submitted as the face value exactly
                    // as listed.
                    ArrayList<String> orienList = new ArrayList<>();
                    orienList.add("东");
                    orienList.add("西");
                    orienList.add("南");
                    orienList.add("北");
                    orienList.add("东南");
                    orienList.add("东北");
                    orienList.add("西南");
                    orienList.add("西北");
                    // Opened with DIALOG_NUMBER, which onCliclRadioDialogOne maps to orien.
                    showRadioOneFragmentDialog(orienList, DIALOG_NUMBER, getString(R.string.pjm_select_orien));
                    break;
                case R.id.m_post_number://户型
                    ArrayList<String> numberList = new ArrayList<>();
                    numberList.add("一室一厅");
                    numberList.add("二室一厅");
                    numberList.add("三室一厅");
                    numberList.add("三室二厅");
                    numberList.add("其他");
                    // Opened with DIALOG_ORIEN, which onCliclRadioDialogOne maps to number, the
                    // submitted type.
                    showRadioOneFragmentDialog(numberList, DIALOG_ORIEN, getString(R.string.pjm_select_number));
                    break;
            }
        }
    }

    /**
     * 发送提交数据状态
     */
    @Override
    public void showData(ProxyShopModelBean data) {
        // Called after loadData succeeds; data.getId() links the uploaded files to the new record,
        // which is why the upload cannot start earlier. With isHaveImage "2" nothing is uploaded.
        if (isHaveImage.equals("1")) {//数据保存成功后上传图片
            Log.d(TAG, "图片上传触发");
            Map<String, RequestBody> params = new HashMap<>();
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                // Every file is declared image/png whatever its actual format.
                RequestBody bodyImage = RequestBody.create(MediaType.parse("image/png"), file);//构建文件RequestBody
                // For i = 2 the key becomes imgs"; filename="2, so each file gets a distinct map
                // key and no entry overwrites another.
                String key = String.format("imgs\"; filename=\"%d", i);
                params.put(key, bodyImage);//将所有文件放进集合
            }
            // The fixed strings proxy and proxy_shop go with the record id as plain text parts.
            RequestBody bodyModules = RequestBody.create(null, "proxy");
            RequestBody bodyId = RequestBody.create(null, data.getId());
            RequestBody bodyRecType = RequestBody.create(null, "proxy_shop");
            mPresenter.loadImage(params, bodyModules, bodyId, bodyRecType);
        }
        // Save is made unclickable for the two-second wait, and finish() fires after 2000 ms
        // whether or not images were sent.
        mSave.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showErrData(ProxyShopModelBean data) {

    }

    /*---------------------------------------------------------------详情大图预览---------------------------------------------------------------------------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1001 from the preview replaces path with the list it returns; a missing list
        // leaves the photos unchanged.
        if (resultCode == 1001) {//用于在预览界面删除图片后回调
            if (requestCode == ACTION_PLAY_PHOTO) {//接收传递回来的path
                ArrayList<String> imageUrls = data.getStringArrayListExtra(String.valueOf(1002));
                if (imageUrls != null) {
                    path.clear();
                    for (String imageUrl : imageUrls) {
                        Log.d(TAG, "预览后返回的图片url:" + imageUrl);
                        path.add(imageUrl);
                    }
                    // The adapter is cleared and refilled from path, and the add tile re-appended
                    // when under 8, the same rule as in initData.
                    photoAdapter.clearData();
                    photoAdapter.setData(path);
                    if (path.size() < 8) {
                        photoAdapter.setDataLast(new String());
                    }
                    photoAdapter.notifyDataSetChanged();
                    // Unlike the picker branch, this can set the flag back to "2" when every photo
                    // was deleted in the preview.
                    if (path.size() > 0) {//设置有照片
                        isHaveImage = "1";
                    } else {
                        isHaveImage = "2";//表示没有照片
                    }
                }
            }
        }
         /*---------------------------------------------------------------相片选择---------------------------------------------------------------------------*/

        if (resultCode == RESULT_OK) {//调用图片多选
            switch (requestCode) {
                // Request code 188 carries the picker result; each compressed path is appended, so
                // photos accumulate over several picks.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            Log.d(TAG, media.getCompressPath());
                            path.add(media.getCompressPath());
                        }

                        photoAdapter.clearData();
                        photoAdapter.setData(path);
                        if (path.size() < 8) {
                            photoAdapter.setDataLast(new String());
                        }
                        photoAdapter.notifyDataSetChanged();
                        // Only ever sets "1" here; an empty selection leaves the flag as it was.
                        if (path.size() > 0) {//设置有照片
                            isHaveImage = "1";
                        }
                    }
                    break;
            }
        }


    }

    //-------------弹出菜单---------
    public void hideRadioOneFragmentDialog() {
        // Starts a new transaction and queues removal of any dialog still tagged radiodialogone;
        // nothing is committed here, so it must be followed by show, which commits this same
        // transaction.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    /**
     * 显示单选弹窗
     */
    public void showRadioOneFragmentDialog(ArrayList<String> list, int dialogId, String title) {
        hideRadioOneFragmentDialog();
        // The dialog is added under the same tag hide looks for, so opening one list removes any
        // earlier one still showing.
        FragmentDialogRadioOne dialogFragment = FragmentDialogRadioOne.newInstance(list, dialogId, title);
        dialogFragment.show(mFragTransaction, "radiodialogone");
    }

    @Override
    public void onCliclRadioDialogOne(int dialogId, String tag) {
        // dialogId tells which list the pick came from; tag is the chosen text, stored for
        // submission and shown on the tapped row.
        switch (dialogId) {
            case DIALOG_NUMBER://方位
                orien = tag;
                mPostOrien.setText(tag);
                break;
            case DIALOG_ORIEN://户型
                number = tag;
                mPostNumber.setText(tag);
                break;
        }
    }
}
