/*
 * Collects a posting from a form: title, a rent-or-sell mode, a rent or sale amount with a rent
 * unit, area, number, description, contact name and phone, and up to eight photos. It validates
 * the form and passes it to the presenter. Once showData receives the saved model, it uploads the
 * photos against that model's id and closes the screen two seconds later. The rentSell, rentWay,
 * path and isHaveImage fields are the shared state: the radio-group listeners, the photo picker
 * and the preview results write them, and onClick and showData read them. The views are bound in
 * initContentView, and initData and initListener depend on that binding.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import app.rmap.com.property.mvp.contract.ProxyCarContract;
import app.rmap.com.property.mvp.model.bean.ProxyCarModelBean;
import app.rmap.com.property.mvp.presenter.ProxyCarPresenter;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**代为找车
 *
 */

public class ProxyCarActivity extends BaseActivity<ProxyCarContract.View, ProxyCarPresenter> implements ProxyCarContract.View, View.OnClickListener {
    public static final String TAG = "ProxyCarActivity";


    /**
     * Request code for the photo preview screen. onActivityResult acts on it only when the preview
     * answers with result code 1001.
     */
    public static final int ACTION_PLAY_PHOTO = 105;

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mParent;

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    /**
     * Set by hideRadioOneFragmentDialog and then consumed by showRadioOneFragmentDialog, so the
     * two calls must run in that order.
     */
    FragmentTransaction mFragTransaction;
    @BindView(R.id.m_project)
    TextView mProject;
    @BindView(R.id.m_rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.m_title)
    EditText mTitle;
    @BindView(R.id.m_rg_rental)
    RadioGroup mRgRental;


    @BindView(R.id.m_rb_rentneed)
    RadioButton mRbRentneed;
    @BindView(R.id.m_rb_sellneed)
    RadioButton mRbSellneed;


    @BindView(R.id.m_rb_rent)
    RadioButton mRbRent;
    @BindView(R.id.m_rb_sell)
    RadioButton mRbSell;
    @BindView(R.id.m_price)
    TextView mPrice;
    @BindView(R.id.m_price_edit)
    EditText mPriceEdit;
    @BindView(R.id.m_price_extra)
    TextView mPriceExtra;
    @BindView(R.id.m_rent)
    TextView mRent;
    @BindView(R.id.m_rent_edit)
    EditText mRentEdit;
    @BindView(R.id.m_rent_extra)
    TextView mRentExtra;


    @BindView(R.id.m_rb_month)
    RadioButton mRbMonth;
    @BindView(R.id.m_rb_day)
    RadioButton mRbDay;
    @BindView(R.id.m_rb_hour)
    RadioButton mRbHour;
    @BindView(R.id.m_mode)
    TextView mMode;
    @BindView(R.id.m_rg_mode)
    RadioGroup mRgMode;


    @BindView(R.id.m_post_area)
    EditText mPostArea;
    @BindView(R.id.m_post_number)
    EditText mPostNumber;
    @BindView(R.id.m_post_des)
    EditText mPostDes;
    @BindView(R.id.m_user_name)
    EditText mUserName;
    @BindView(R.id.m_user_phone)
    EditText mUserPhone;

    @BindView(R.id.m_save)
    TextView mSave;

    private PhotoFourAdapter photoAdapter;
    /**
     * Local paths of the chosen photos. The adapter, the picker limit, the preview screen and the
     * upload loop in showData all use this one list.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * "1" when at least one photo is held and "2" otherwise. It is sent to the presenter as
     * haveImage, and showData checks it before uploading.
     */
    String isHaveImage = "2";

    /**
     * Mode code set by the rental radio group: 1 and 3 use the rent amount and unit, and 2 and 4
     * use the sale price.
     */
    int rentSell = 1;
    /**
     * Rent unit code: 1 per month, 2 per day, 3 per hour. onClick sends it as "0" in the sale
     * modes 2 and 4.
     */
    int rentWay = 1;

    String orien=null;
    String number=null;

    @Override
    public void initView() {

    }

    @Override
    public void initContentView() {
        // ButterKnife finds the @BindView fields in the inflated layout, so it has to run after
        // setContentView.
        setContentView(R.layout.activity_proxycar);
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        mProject.setText(SessionHelper.getInstance().getProjectName());

        // Shows the photos in four columns, so eight photos fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(layoutManager);
        mRvImage.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.small_padding_big), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoFourAdapter(this);
        photoAdapter.setData(path);
        // Appends an empty string as the "add photo" cell while fewer than eight photos are held.
        // For example, three paths give four cells, with the last one empty, and eight paths give
        // no add cell. The item click handler treats an empty entry as this cell.
        if (path.size() < 8)
            photoAdapter.setDataLast(new String());
        mRvImage.setAdapter(photoAdapter);

        // rentSell starts at 1, a rent mode, so the sale price field starts greyed out and
        // disabled to match.
        mPrice.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
    mPriceEdit.setEnabled(false);
        mPriceExtra.setTextColor(ContextCompat.getColor(this,R.color.text_gray));


        // Fills the contact fields from the session, and the user can still edit them before
        // saving.
        mUserName.setText(SessionHelper.getInstance().getEmpName());
        mUserPhone.setText(SessionHelper.getInstance().getEmpPhone());
    }

    @Override
    public void initListener() {
        // This activity handles clicks on the back image, and onClick closes the screen in its
        // header_layout_leftview_container case.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.pjm_ex_houseadd_car));

        mSave.setOnClickListener(this);
        mPostNumber.setOnClickListener(this);


        // Switches the form between rent modes (1, 3) and sale modes (2, 4). A rent mode enables
        // the rent amount and unit buttons and clears the price. A sale mode enables the price,
        // clears the rent and greys out the unit buttons.
        mRgRental.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.m_rb_rentneed:
                        rentSell = 1;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mPriceEdit.setEnabled(false);
                        // Clearing the price here means a figure typed in a sale mode does not
                        // linger, hidden, behind the disabled field.
                        mPriceEdit.setText(new String());
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));

                        mRent.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mRentEdit.setEnabled(true);
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mMode.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));

                        mRbMonth.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mRbDay.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mRbHour.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        // The unit buttons were made unclickable when a sale mode was chosen, so
                        // each rent mode has to make them clickable again.
                        mRbMonth.setClickable(true);
                        mRbDay.setClickable(true);
                        mRbHour.setClickable(true);
                        break;
                    case R.id.m_rb_sellneed:
                        rentSell = 2;
                        rentWay = 1;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mPriceEdit.setEnabled(true);
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));

                        mRent.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRentEdit.setEnabled(false);
                        mRentEdit.setText(new String());
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRentExtra.setText(getString(R.string.pjm_ex_money_month));

                        mMode.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        // clearCheck fires the mode listener with -1, which matches no case, so
                        // rentWay and the unit label are reset to per month by hand above.
                        mRgMode.clearCheck();
                        mRbMonth.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRbDay.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRbHour.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRbMonth.setClickable(false);
                        mRbDay.setClickable(false);
                        mRbHour.setClickable(false);
                        break;

                    // Same as the first rent case; only the mode code 3 differs.
                    case R.id.m_rb_rent:
                        rentSell = 3;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mPriceEdit.setEnabled(false);
                        mPriceEdit.setText(new String());
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));

                        mRent.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mRentEdit.setEnabled(true);
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));

                        mMode.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                                mRbMonth.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mRbDay.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                                mRbHour.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                                mRbMonth.setClickable(true);
                                mRbDay.setClickable(true);
                                mRbHour.setClickable(true);
                        break;
                    // Same as the first sale case; only the mode code 4 differs. It resets rentWay
                    // and the unit label because clearCheck below leaves them unchanged.
                    case R.id.m_rb_sell:
                        rentSell = 4;
                        rentWay = 1;
                        mPrice.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));
                        mPriceEdit.setEnabled(true);
                        mPriceExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_black));

                        mRent.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRentEdit.setEnabled(false);
                        mRentEdit.setText(new String());
                        mRentExtra.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                        mRentExtra.setText(getString(R.string.pjm_ex_money_month));

                                mMode.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                                mRgMode.clearCheck();
                                mRbMonth.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                                mRbDay.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                                mRbHour.setTextColor(ContextCompat.getColor(ProxyCarActivity.this,R.color.text_gray));
                                mRbMonth.setClickable(false);
                                mRbDay.setClickable(false);
                                mRbHour.setClickable(false);
                        break;
                }
            }
        });

        // Maps the chosen unit button to rentWay and to the suffix shown after the rent amount.
        // Any other id, such as the one clearCheck reports, changes nothing.
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.m_rb_month:
                        rentWay = 1;
                        mRentExtra.setText(getString(R.string.pjm_ex_money_month));
                        break;
                    case R.id.m_rb_day:
                        mRentExtra.setText(getString(R.string.pjm_ex_money_day));
                        rentWay = 2;
                        break;
                    case R.id.m_rb_hour:
                        mRentExtra.setText(getString(R.string.pjm_ex_money_hour));
                        rentWay = 3;
                        break;
                }
            }
        });


        // An empty entry is the add cell: it opens the multiple-image picker with a limit of 8 and
        // the current count, but only if the storage check passes. Any other entry opens the
        // preview screen with the full list, the tapped position and a true flag, under the keys
        // "1000", "1003" and "1004".
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                String url = (String) data;
                if (TextUtils.isEmpty(url)) {
                    if (TransientAuthorUtil.isHaveSTORAGE(ProxyCarActivity.this))
                        ImageSelectConfigUtil.openPictureMultiple(8, path.size(), ProxyCarActivity.this);
                } else {
                    Intent intent = new Intent(ProxyCarActivity.this, PlayPhotoActivity.class);
                    intent.putStringArrayListExtra(String.valueOf(1000), path);
                    intent.putExtra(String.valueOf(1003), position);
                    intent.putExtra(String.valueOf(1004), true);
                    startActivityForResult(intent, ACTION_PLAY_PHOTO);
                }
            }
        });
    }

    @Override
    public ProxyCarPresenter createPresenter() {
        return new ProxyCarPresenter();
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by the fast-click guard are dropped, including repeated taps on save.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.m_save:
                    String postTitle = mTitle.getText().toString().trim();

                    String projectId=SessionHelper.getInstance().getProjectId();
                    String projectLabelId=SessionHelper.getInstance().getHouseId();

                    String rentSellMode=String.valueOf(rentSell);


                    String rentWays=String.valueOf(rentWay);

                    String rentAmount=mRentEdit.getText().toString().trim();
                    String priceAmount=mPriceEdit.getText().toString().trim();

                    String postArea = mPostArea.getText().toString().trim();
                    String postNumber = mPostNumber.getText().toString().trim();
                    String postDes = mPostDes.getText().toString().trim();
                    String userName = mUserName.getText().toString().trim();
                    String userPhone = mUserPhone.getText().toString().trim();
                    String haveImage = isHaveImage;

                    // The checks run in order, and only the first failure is shown. For example,
                    // with rentSell 2 and an empty price, the price message appears and the later
                    // fields are not checked. The rent check applies only in modes 1 and 3, and
                    // the price check only in modes 2 and 4.
                    if (TextUtils.isEmpty(postTitle))
                        showComFragmentDialog(getString(R.string.pjm_ex_title_notnull));
                    else  if((rentSell==3||rentSell==1)&&TextUtils.isEmpty(rentAmount))
                        showComFragmentDialog(getString(R.string.pjm_ex_rent_notnull));
                    else  if((rentSell==2||rentSell==4)&&TextUtils.isEmpty(priceAmount))
                        showComFragmentDialog(getString(R.string.pjm_ex_price_notnull));
                    else if (TextUtils.isEmpty(postNumber))
                        showComFragmentDialog(getString(R.string.pjm_ex_houselocal_notnull));
                    else if (TextUtils.isEmpty(postArea))
                        showComFragmentDialog(getString(R.string.pjm_ex_area_notnull));
                    else if (TextUtils.isEmpty(postDes))
                        showComFragmentDialog(getString(R.string.pjm_ex_des_notnull));
                    else if (TextUtils.isEmpty(userName))
                        showComFragmentDialog(getString(R.string.pjm_ex_user_notnull));
                    else if (TextUtils.isEmpty(userPhone))
                        showComFragmentDialog(getString(R.string.pjm_ex_phone_notnull));
                    else if (!PatternUtils.PHONE_NUMBER.matcher(userPhone).matches())
                        showComFragmentDialog(getString(R.string.phone_notright));
                    else {
                        // Blanks out the values that do not belong to the chosen mode. For
                        // example, in mode 4 with price "300000", rentAmount goes out empty and
                        // rentWays goes out as "0". In mode 1 or 3, the price goes out empty.
                        if(rentSell==2||rentSell==4) {
                        rentAmount=new String();
                        rentWays="0";
                        }
                        if((rentSell==3||rentSell==1))
                            priceAmount=new String();
                        // The upload of photos happens later, in showData, because it needs the id
                        // of the model this request returns.
                        mPresenter.loadData(postTitle,
                                projectId, projectLabelId, rentSellMode, rentWays,
                                rentAmount, priceAmount,
                                postNumber, postArea, postDes,
                                userName, userPhone, haveImage);
                    }
                    break;

                case R.id.header_layout_leftview_container:
                    finish();
                    break;
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The preview screen returns its edited list under key "1002", and that list replaces path
        // completely, so photos deleted in the preview are removed here too.
        if (resultCode == 1001) {
            if (requestCode == ACTION_PLAY_PHOTO) {
                ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1002));
                if (images != null) {
                    path.clear();
                    for (String image : images) {
                        app.rmap.com.property.utils.Log.d(TAG, "预览后返回的图片url:" + image);
                        path.add(image);
                    }
                    // The adapter is refilled from path and gets a fresh trailing add cell if
                    // there is room, the same way initData builds it.
                    photoAdapter.clearData();
                    photoAdapter.setData(path);
                    if (path.size() < 8)
                        photoAdapter.setDataLast(new String());
                    photoAdapter.notifyDataSetChanged();
                    // The preview can remove every photo, so the flag is recomputed in both
                    // directions here.
                    if (path.size() > 0) {
                        isHaveImage = "1";
                    } else {
                        isHaveImage = "2";
                    }
                }
            }

        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // The compressed copy's path is stored, so that file is what showData
                        // uploads.
                        for (LocalMedia media : selectList) {//这里的就是 已经被压缩了的图片了
                            app.rmap.com.property.utils.Log.d(TAG, media.getCompressPath());
                            path.add(media.getCompressPath());
                        }
                        photoAdapter.clearData();
                        photoAdapter.setData(path);
                        if (path.size() < 8)
                            photoAdapter.setDataLast(new String());
                        photoAdapter.notifyDataSetChanged();
                        // This branch only ever sets the flag to "1", since appending cannot empty
                        // the list.
                        if (path.size() > 0) {
                            isHaveImage = "1";
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showData(ProxyCarModelBean model) {

        // Runs only when photos are held. Each file in path becomes one image part, keyed by its
        // index in the list.
        if (isHaveImage.equals("1")) {
            app.rmap.com.property.utils.Log.d(TAG, "图片上传触发");
            Map<String, RequestBody> imageBodyMap = new HashMap<>();
            for (int i = 0; i < path.size(); i++) {
                String img = path.get(i);
                File file = new File(img);
                RequestBody imgRequest = RequestBody.create(MediaType.parse("image/png"), file);
                // The key puts a quoted filename after the part name. For index 2 it reads imgs";
                // filename="2, and that text ends up inside the multipart part's name header.
                imageBodyMap.put(String.format("imgs\"; filename=\"%d", i), imgRequest);
            }
            // Sends the photo parts with three text parts: the literal "proxy", the returned
            // model's id and the literal "proxy_carport".
            mPresenter.loadImage(imageBodyMap, RequestBody.create(null, "proxy"),RequestBody.create(null, model.getId()),RequestBody.create(null, "proxy_carport"));
        }
        // Save is disabled so the form cannot be sent again during the two seconds before the
        // screen closes. The close does not wait for the photo upload to finish.
        mSave.setClickable(false);
        // A Handler made with no arguments uses the current thread's Looper, so this method has to
        // be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProxyCarActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public void showErrData(ProxyCarModelBean model) {

    }

    /**
     * Starts a transaction and queues removal of any dialog already shown under the tag
     * "radiodialogone". Nothing is committed here; the commit happens when
     * showRadioOneFragmentDialog shows the new dialog with this same transaction.
     */
    public void hideRadioOneFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
    }

    /**
     * DialogFragment.show with a transaction adds the dialog and commits the transaction. The old
     * dialog is therefore removed and the new one shown in a single commit.
     */
    public void showRadioOneFragmentDialog(ArrayList<String> data, int no, String name) {
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne dialogRadioOne = FragmentDialogRadioOne.newInstance(data, no, name);
        dialogRadioOne.show(mFragTransaction, "radiodialogone");
    }

}
