/*
 * Screen for posting a house as a rent-wanted, buy-wanted, for-rent or for-sale listing. It
 * gathers form input and checks it on save, then sends the text fields through the presenter. Once
 * that succeeds, it uploads the chosen photos as multipart bodies, using the id the server
 * returned. The BaseActivity hooks set the layout, fill defaults from SessionHelper and wire the
 * listeners; initListener uses photoAdapter, which initData creates, so initData must run first.
 * The path list is state shared by the photo grid, the picker and preview results, and the upload.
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
import app.rmap.com.property.mvp.contract.ProxyHouseContract;
import app.rmap.com.property.mvp.model.bean.ProxyHouseModelBean;
import app.rmap.com.property.mvp.presenter.ProxyHousePresenter;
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
 * 代理房屋
 */
public class ProxyHouseActivity extends BaseActivity<ProxyHouseContract.View, ProxyHousePresenter>
        implements ProxyHouseContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener{

    public static final String TAG = "ProxyHouseActivity";
    /**
     * Request code for the photo preview screen. onActivityResult acts on it only when the preview
     * returns result code 1001.
     */
    public static final int ACTION_PLAY_PHOTO = 105;

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.m_title)
    EditText mTitle;    //标题
    @BindView(R.id.m_project)
    TextView mProject;  //所属项目
    @BindView(R.id.m_rb_rentneed)
    RadioButton mRbRentneed;    //求租
    @BindView(R.id.m_rb_sellneed)
    RadioButton mRbSellneed;    //求购
    @BindView(R.id.m_rb_rent)
    RadioButton mRbRent;    //出租
    @BindView(R.id.m_rb_sell)
    RadioButton mRbSell;    //出售
    @BindView(R.id.m_rg_rental)
    RadioGroup mRgRental;   //出租 出售
    @BindView(R.id.m_rent)
    TextView mRent; //租金
    @BindView(R.id.m_rent_edit)
    EditText mRentEdit; //租金输入框
    @BindView(R.id.m_rent_extra)
    TextView mRentExtra; //租金
    @BindView(R.id.m_price)
    TextView mPrice;    //售价
    @BindView(R.id.m_price_edit)
    EditText mPriceEdit;    //售价输入框
    @BindView(R.id.m_price_extra)
    TextView mPriceExtra;    //售价
    @BindView(R.id.m_post_number)
    TextView mPostNumber;   //户型
    @BindView(R.id.m_post_area)
    EditText mPostArea; //面积
    @BindView(R.id.m_post_orien)
    TextView mPostOrien;    //朝向
    @BindView(R.id.m_post_des)
    EditText mPostDes;  //描述
    @BindView(R.id.m_rv_image)
    RecyclerView mRvImage;  //图片
    @BindView(R.id.m_user_name)
    EditText mUserName; //联系人
    @BindView(R.id.m_user_phone)
    EditText mUserPhone;    //联系电话
    @BindView(R.id.m_save)
    TextView mSave;     //保存

    FragmentTransaction mFragTransaction;   //碎片

    /**
     * Grid adapter that shows the photo paths. While there are fewer than 8 photos, it also shows
     * one trailing empty-string item that acts as the add button.
     */
    private PhotoFourAdapter photoAdapter;
    /**
     * Holds "1" when path has photos and "2" when it has none. The value is sent with the form,
     * and showData checks it to decide whether to upload images.
     */
    String isHaveImage = "2";
    /**
     * Listing type from 1 to 4, set by the radio group. Types 1 and 3 use the rent field and types
     * 2 and 4 use the price field; the type is sent as its decimal string.
     */
    int rentSell = 1;
    /**
     * Chosen orientation. It stays null until the dialog reports a choice, and the save step
     * rejects it while it is empty.
     */
    String orien = null;
    /**
     * Chosen house type, set from the dialog callback. The save step rejects it while it is still
     * null or empty.
     */
    String number = null;
    //图片路径
    private ArrayList<String> path = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void initContentView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content that was just inflated.
        setContentView(R.layout.activity_proxyhouse);
        //初始化Butterknife
        ButterKnife.bind(this);

        //隐藏软键盘和光标
        setupUI(mParent);
    }

    @Override
    public void initData() {
        //设置toolbar
        setSupportActionBar(mToolbar);

        //所属项目
        mProject.setText(SessionHelper.getInstance().getProjectName());

        //初始化图片适配器
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(manager);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(
                this,
                GridLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.small_padding_big),
                ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoFourAdapter(this);
        // The adapter receives path, then the empty add item if there are fewer than 8 photos. For
        // example, 3 photos give 4 cells, while 8 photos give 8 cells and no add cell.
        photoAdapter.setData(path);
        if (path.size() < 8) {
            photoAdapter.setDataLast("");
        }
        mRvImage.setAdapter(photoAdapter);

        //售价
        mPrice.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        // Starts with price disabled and greyed out and rent active. This is the same state the
        // rent-wanted branch sets, and it matches rentSell's starting value of 1.
        mPriceEdit.setEnabled(false);
        mPriceExtra.setTextColor(ContextCompat.getColor(this, R.color.text_gray));

        // Contact name and phone are prefilled from the session, but the user can still edit them
        // before saving.
        mUserName.setText(SessionHelper.getInstance().getEmpName());
        mUserPhone.setText(SessionHelper.getInstance().getEmpPhone());

    }

    @Override
    public void initListener() {
        //设置头部
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.pjm_ex_houseadd_title2));
        //保存
        mSave.setOnClickListener(this);
        //朝向
        mPostOrien.setOnClickListener(this);
        //户型
        mPostNumber.setOnClickListener(this);

        //求租，求购，出租，出售
        mRgRental.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cases 1 and 3 enable rent and clear and disable price. Cases 2 and 4 do the
                // reverse and also reset the rent suffix text. Clearing the disabled field keeps
                // old input from lingering, and the save step blanks it again before sending.
                switch (checkedId) {
                    case R.id.m_rb_rentneed:
                        rentSell = 1;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));
                        mPriceEdit.setEnabled(false);
                        mPriceEdit.setText("");
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));

                        mRent.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));
                        mRentEdit.setEnabled(true);
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));
                        break;
                    case R.id.m_rb_sellneed:
                        rentSell = 2;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));
                        mPriceEdit.setEnabled(true);
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));

                        mRent.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));
                        mRentEdit.setEnabled(false);
                        mRentEdit.setText("");
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));
                        mRentExtra.setText(getString(R.string.pjm_ex_money_month));
                        break;
                    case R.id.m_rb_rent:
                        rentSell = 3;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));
                        mPriceEdit.setEnabled(false);
                        mPriceEdit.setText("");
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));

                        mRent.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));
                        mRentEdit.setEnabled(true);
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));
                        break;
                    case R.id.m_rb_sell:
                        rentSell = 4;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));
                        mPriceEdit.setEnabled(true);
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_black));

                        mRent.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));
                        mRentEdit.setEnabled(false);
                        mRentEdit.setText("");
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyHouseActivity.this, R.color.text_gray));
                        mRentExtra.setText(getString(R.string.pjm_ex_money_month));
                        break;
                }
            }
        });

        //图片适配器设置监听
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                //如果所选是最后一个素材，就提供拍照或者从相册额中选择上传
                if (TextUtils.isEmpty((String) o)) {
                    // The picker opens only when the storage check passes; otherwise the tap does
                    // nothing.
                    if (TransientAuthorUtil.isHaveSTORAGE(ProxyHouseActivity.this)) {
                        ImageSelectConfigUtil.openPictureMultiple(8, path.size(), ProxyHouseActivity.this);
                    }
                } else {
                    // The preview receives the whole list, the tapped position and a delete flag,
                    // under the string keys "1000", "1003" and "1004". onActivityResult reads the
                    // edited list back from result code 1001 under key "1002".
                    Intent intent = new Intent(ProxyHouseActivity.this, PlayPhotoActivity.class);
                    int PLAY_PHOTO_LIST_DATA = 1000;
                    intent.putStringArrayListExtra(String.valueOf(PLAY_PHOTO_LIST_DATA), path);
                    int PLAY_PHOTO_LIST_POSITION = 1003;
                    intent.putExtra(String.valueOf(PLAY_PHOTO_LIST_POSITION), position);
                    boolean PLAY_PHOTO_CAN_DELETE = true;
                    int PLAY_PHOTO_CAN_DELETE_CODE = 1004;
                    intent.putExtra(String.valueOf(PLAY_PHOTO_CAN_DELETE_CODE), PLAY_PHOTO_CAN_DELETE);
                    startActivityForResult(intent, ACTION_PLAY_PHOTO);
                }
            }
        });
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public ProxyHousePresenter createPresenter() {
        return new ProxyHousePresenter();
    }

    @Override
    public void onClick(View v) {
        //防止重复点击
        if (!NoFastClickUtils.isAllowClick()) {
            return;
        }

        ArrayList<String> mData = null;
        switch (v.getId()) {
            //关闭当前界面
            case R.id.header_layout_leftview_container:
                // The toolbar's left listener is this activity, so a click on this id closes the
                // screen.
                ProxyHouseActivity.this.finish();
                break;
            //朝向
            case R.id.m_post_orien:
                mData = new ArrayList<String>();
                mData.add("东");
                mData.add("西");
                mData.add("南");
                mData.add("北");
                mData.add("东南");
                mData.add("东北");
                mData.add("西南");
                mData.add("西北");
                // Orientation options go out with DIALOG_NUMBER and house types with DIALOG_ORIEN.
                // onCliclRadioDialogOne maps each constant back the same way, so the two places
                // must change together.
                showRadioOneFragmentDialog(mData, DIALOG_NUMBER, getString(R.string.pjm_select_orien));
                break;
            //户型
            case R.id.m_post_number:
                mData = new ArrayList<String>();
                mData.add("一室一厅");
                mData.add("二室一厅");
                mData.add("三室一厅");
                mData.add("三室二厅");
                mData.add("其他");
                showRadioOneFragmentDialog(mData, DIALOG_ORIEN, getString(R.string.pjm_select_number));
                break;
            //保存
            case R.id.m_save:
                //房屋基本资料
                //标题
                String title = mTitle.getText().toString().trim();
                // The checks run in this order and stop at the first failure, each showing one
                // message. The order is title, rent for types 1 and 3, title over 32, price for
                // types 2 and 4, orientation, area, description, contact name, phone, phone
                // pattern, and house type.
                if (TextUtils.isEmpty(title)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_title_notnull));
                    return;
                }
                //项目Id
                String projectId = SessionHelper.getInstance().getProjectId();
                //房屋Id
                String houseId = SessionHelper.getInstance().getHouseId();
                //求租，求购，出租，出售
                String rent_sell = String.valueOf(rentSell);
                //租金
                String rent = mRentEdit.getText().toString().trim();
                if ((rentSell == 1 || rentSell == 3) && TextUtils.isEmpty(rent)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_rent_notnull));
                    return;
                }
                //售价
                String price = mPriceEdit.getText().toString().trim();
                //户型
                String number = this.number;
                //面积
                String area = mPostArea.getText().toString().trim();
                //朝向
                String orien = this.orien;
                //描述
                String des = mPostDes.getText().toString().trim();

                //联系人，联系电话
                String userName = mUserName.getText().toString().trim();
                String userPhone = mUserPhone.getText().toString().trim();
                //判断是否有图片
                String haveImage = this.isHaveImage;

                // Length is counted on the trimmed title: a 32-character title passes and a
                // 33-character one is refused.
                if (title.length() > 32) {
                    showComFragmentDialog(getString(R.string.pjm_ex_title_overlong));
                    return;
                }
                if ((rentSell == 2 || rentSell == 4) && TextUtils.isEmpty(price)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_price_notnull));
                    return;
                }

                if (TextUtils.isEmpty(orien)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_face_notnull));
                    return;
                }

                if (TextUtils.isEmpty(area)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_area_notnull));
                    return;
                }

                if (TextUtils.isEmpty(des)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_des_notnull));
                    return;
                }

                if (TextUtils.isEmpty(userName)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_user_notnull));
                    return;
                }

                if (TextUtils.isEmpty(userPhone)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_phone_notnull));
                    return;
                }
                //验证联系方式
                if (!PatternUtils.PHONE_NUMBER.matcher(userPhone).matches()) {
                    showComFragmentDialog(getString(R.string.phone_notright));
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    showComFragmentDialog(getString(R.string.pjm_ex_housetype_notnull));
                    return;
                }

                //获取所需请求参数
                String sendRent = "";
                // Only the amount that matches the type is sent. For example, type 4 sends an
                // empty rent and the entered price, and type 1 sends the rent and an empty price.
                if (rentSell == 2 || rentSell == 4) {
                    sendRent = "";
                } else {
                    sendRent = rent;
                }

                String sendPrice = "";
                if (rentSell == 1 || rentSell == 3) {
                    sendPrice = "";
                } else {
                    sendPrice = price;
                }

                // This only starts the request. showData runs when the presenter reports success,
                // and the photo upload waits until then because it needs the new record's id.
                mPresenter.loadData(title,
                        projectId,
                        houseId,
                        rent_sell,
                        sendRent,
                        sendPrice,
                        number,
                        area,
                        orien,
                        des,
                        userName,
                        userPhone,
                        haveImage);

                break;
        }
    }

    @Override
    public void showData(ProxyHouseModelBean data) {
        //上传成功
        //如果有图片，就上传图片
        if (isHaveImage.equals("1")) {
            Log.d(TAG, "图片上传触发");
            final Map<String, RequestBody> maps = new HashMap<>();
            //添加RequestBody
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestBody = null;
            // Every path becomes one part declared as image/png. For i = 2 the map key is imgs";
            // filename="2, so each index gets a distinct key with the quotes built in.
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                maps.put(String.format("imgs\"; filename=\"%d", i), requestBody);
            }

            // Besides the files, three plain-text parts are sent: the literal "proxy", the id from
            // data, and "proxy_house".
            mPresenter.loadImage(maps, RequestBody.create(null, "proxy"), RequestBody.create(null, data.getId()), RequestBody.create(null, "proxy_house"));
        }
        // Save is disabled so the form cannot be posted again while the screen waits to close.
        mSave.setClickable(false);

        // The screen closes 2000 ms later whether or not the photo upload has finished. The
        // Handler is bound to the looper of the thread that called showData.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭当前界面
                ProxyHouseActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public void showErrData(ProxyHouseModelBean employees) {

    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //1001：图片预览页保存返回
        if (resultCode == 1001) {
            // For a preview result, the returned list replaces path completely. The grid is
            // rebuilt with the add cell if there are fewer than 8 photos, and isHaveImage follows
            // whether any photo is left.
            switch (requestCode) {
                case ACTION_PLAY_PHOTO:
                    //返回删减后的list集合，刷新视图
                    ArrayList<String> returnUrlList = data.getStringArrayListExtra(String.valueOf(1002));
                    // If no list comes back, path, the grid and isHaveImage stay as they were.
                    if (returnUrlList != null) {
                        //删除所有图片，刷新
                        path.clear();
                        for (String url : returnUrlList) {
                            Log.d(TAG, "预览后返回的图片url:" + url);
                            path.add(url);
                        }
                        photoAdapter.clearData();
                        photoAdapter.setData(path);
                        if (path.size() < 8) {
                            photoAdapter.setDataLast("");
                        }
                        photoAdapter.notifyDataSetChanged();
                        if (path.size() > 0) {
                            isHaveImage = "1";
                        }else {
                            isHaveImage = "2";
                        }
                    }
                    break;
            }
        } else if  (resultCode == RESULT_OK) {
            // Picker results arrive under request code 188. The new paths are appended, so picks
            // add up across visits, and here isHaveImage is only ever raised to "1", never
            // lowered.
            switch (requestCode) {
                //图片选择请求码
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (LocalMedia result : selectList) {
                            // The compressed path is what gets stored, so the upload later sends
                            // the compressed files.
                            Log.d(TAG, result.getCompressPath());
                            path.add(result.getCompressPath());
                        }
                        photoAdapter.clearData();
                        photoAdapter.setData(path);
                        if (path.size() < 8) {
                            photoAdapter.setDataLast("");
                        }
                        photoAdapter.notifyDataSetChanged();
                        if (path.size() > 0) {
                            isHaveImage = "1";
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 户型 朝向 单选弹窗类型
     */
    public static final int DIALOG_ORIEN = 100; //户型弹窗
    /**
     * These values are passed to the dialog and compared in onCliclRadioDialogOne; they only need
     * to differ from each other.
     */
    public static final int DIALOG_NUMBER = 101; //朝向弹窗

    public void hideRadioOneFragmentDialog() {
        // Starts a transaction and queues removal of any dialog already under this tag. Nothing is
        // committed here; the caller's show() commits the removal together with the new dialog.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment frag = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (frag != null) {
            mFragTransaction.remove(frag);
        }
    }

    public void showRadioOneFragmentDialog(ArrayList<String> data, int type, String title) {
        // Must come first because it creates the mFragTransaction that show() uses. Each show
        // therefore gets a fresh transaction instead of reusing one that was already committed.
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne newFragment = FragmentDialogRadioOne.newInstance(data, type, title);
        newFragment.show(mFragTransaction, "radiodialogone");
    }

    @Override
    public void onCliclRadioDialogOne(int type, String value) {
        // Stores the value for the save step and displays it in the matching field. Unknown types
        // are ignored.
        switch (type) {
            case DIALOG_NUMBER:
                orien = value;
                mPostOrien.setText(value);
                break;
            case DIALOG_ORIEN:
                number = value;
                mPostNumber.setText(value);
                break;
        }
    }
}
