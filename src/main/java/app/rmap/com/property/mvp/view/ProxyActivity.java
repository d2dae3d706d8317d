/*
 * Hosts the agency listings in a ViewPager whose pages 0 to 2 are switched both by swiping and by
 * a three-button radio group in the toolbar, and opens radio-choice dialogs for publishing and
 * filtering. Toolbar and filter-bar clicks build parallel label and value lists and show them in a
 * FragmentDialogRadio tagged radiodialog. The dialog reports the chosen value back through
 * onCliclRadioDialogButton3, together with the ACTION code it was opened with. That callback
 * either starts a publish screen or sets a filter on the fragment whose radio button is checked
 * and reloads it. The check extra from the starting intent picks which button is checked first.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProxyActViewPagerAdapter;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * 代理业务(房产、车、商铺)
 */
public class ProxyActivity extends BaseSmallActivity implements View.OnClickListener, FragmentDialogRadio.OnClickRadioDialogSingleListener, FragmentDialogCom.ClickComFgmtDialogListener, RadioGroup.OnCheckedChangeListener {

    public static final String TAG = ProxyActivity.class.getSimpleName();

    // 业务类型
    public static final String TYPE1 = "1";
    /**
     * These are the type filter codes. The type dialog lists them as 3, 4, 1, 2, after an entry
     * for all types.
     */
    public static final String TYPE2 = "2";
    public static final String TYPE3 = "3";
    public static final String TYPE4 = "4";

    // 租金类型
    public static final String RENTTYPE_1 = "1";
    /**
     * These rent type codes reach the fragments through setRentType.
     */
    public static final String RENTTYPE_2 = "2";
    public static final String RENTTYPE_3 = "3";

    // 页面传过来的数值
    public static final String CHECK_ONE = "one";
    /**
     * These values are read from the TAG_CHECK extra. initListener maps CHECK_ONE and CHECK_THREE
     * to their own buttons and treats any other non-null value as the second button.
     */
    public static final String CHECK_TWO = "two";
    public static final String CHECK_THREE = "three";
    public static final String TAG_CHECK = "check";
    String check;

    // 发布参数
    public static final String RELEASE_PRO_HOUSE = "1"; // 房产
    /**
     * These codes are compared in onCliclRadioDialogButton3. The shop code is 3 and the parking
     * code is 2, so the dialog order house, shop, parking carries the values 1, 3, 2.
     */
    public static final String RELEASE_PRO_SHOP = "3";   // 商铺
    public static final String RELEASE_PRO_POST = "2";   // 车位

    // Fragment目标参数
    public static final int ACTION_RELEASE = 1;
    /**
     * These are the dialog action codes. onCliclRadioDialogButton3 switches on the literal numbers
     * 1 to 5, so changing a constant here means changing the matching case there as well.
     */
    public static final int ACTION_TYPE = 2;
    public static final int ACTION_HOUSETYPE = 3;
    public static final int ACTION_RENTTYPE = 4;
    public static final int ACTION_ORIENTATION = 5;

    // 关闭fragment设置
    FragmentTransaction mFragTransaction;
    OkToolBar mToolbar;
    ViewPager mViewPager;
    /**
     * This holds the last page index from onPageSelected. Filter handling looks at the checked
     * radio button, not at this value.
     */
    int position;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxy);
        // Binding must come after setContentView, because the generated binding looks up m1, mLl1,
        // m2 and mLl2 in the window's decor view. initListener and onPageSelected use those fields
        // afterwards.
        ButterKnife.bind(this);

        // 获取传过来的值
        Intent intent = getIntent();
        // This is null when the extra is absent, and then initListener leaves the checked state of
        // the middle buttons as it is.
        check = intent.getStringExtra(TAG_CHECK);

    }

    /**
     * These fields are filled by ProxyActivity_ViewBinding rather than by findViewById. m2 names
     * the second filter that the current page offers.
     */
    TextView m1;
    LinearLayout mLl1;
    TextView m2;
    LinearLayout mLl2;
    RadioGroup mRgGroup;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;

    @Override
    public void initView() {

        mToolbar = (OkToolBar) findViewById(R.id.toolbar);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mRgGroup = (RadioGroup) findViewById(R.id.rg_group);
        mRbOne = (RadioButton) findViewById(R.id.rb_middle_one);
        mRbTwo = (RadioButton) findViewById(R.id.rb_middle_two);
        mRbThree = (RadioButton) findViewById(R.id.rb_middle_three);

        // This needs mViewPager and the radio buttons found above, because its page listener
        // checks those buttons.
        initViewPager();
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);


    }

    @Override
    public void initListener() {

        // The back button, the middle radio group and the publish text all report to this
        // activity's onClick and onCheckedChanged.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this)
                .setMiddleRadioGroup(getString(R.string.house), getString(R.string.shop), getString(R.string.car))
                .setMiddleCheckListener(this)
                .setRightText(getString(R.string.pjm_ex_release)).setRightListener(this);

        // 设置中间Checked
        if (check != null) {
            if (check.equals(CHECK_ONE)) {
                mRbOne.setChecked(true);
            } else if (check.equals(CHECK_THREE)) {
                mRbThree.setChecked(true);
            } else {
                mRbTwo.setChecked(true);
            }
        }

        mLl1.setOnClickListener(this);
        mLl2.setOnClickListener(this);

    }

    ProxyActViewPagerAdapter viewPagerAdapter;

    private void initViewPager() {

        viewPagerAdapter = new ProxyActViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // This keeps up to three pages on each side of the current one alive, so switching pages
        // does not destroy fragments that already have filters set.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ProxyActivity.this.position = position;

                // Page order differs from button order: page 0 is button one, page 1 is button
                // three and page 2 is button two. The m2 label is changed to the second filter
                // that page uses.
                switch (position) {
                    case 0: {
                        mRbOne.setChecked(true);
                        m2.setText(getString(R.string.housetype));
                    }
                    break;
                    case 1: {
                        mRbThree.setChecked(true);
                        m2.setText(getString(R.string.orientation));
                    }
                    break;
                    case 2: {
                        mRbTwo.setChecked(true);
                        m2.setText(getString(R.string.renttype));
                    }
                    break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // This is the reverse of onPageSelected's mapping. When onPageSelected checks the button
        // of the page already shown, the pager is already on that item, so the two listeners
        // settle once they agree.
        switch (checkedId) {
            case R.id.rb_middle_one: {
                mViewPager.setCurrentItem(0);
            }
            break;
            case R.id.rb_middle_two: {
                mViewPager.setCurrentItem(2);
            }
            break;
            case R.id.rb_middle_three: {
                mViewPager.setCurrentItem(1);
            }
            break;
        }

    }

    // 启动Radio选择Diaog
    public void showRadioFragmentDialog(ArrayList<String> radio, int action, ArrayList<String> codeList, String title, boolean isDismiss, String firstCode, String firstValue) {
        // Hiding must come first, because it creates the transaction that show uses and queues
        // removal of any dialog already shown under the same tag.
        hideRadioFragmentDialog();
        FragmentDialogRadio dialogFgmtFilter = FragmentDialogRadio.newInstance(radio, action, codeList, title, isDismiss, firstCode, firstValue);
        dialogFgmtFilter.show(mFragTransaction, "radiodialog");
    }

    public void hideRadioFragmentDialog() {
        // This starts a fresh transaction stored in mFragTransaction. If no dialog is shown, the
        // transaction is only kept for the next show call.
        mFragTransaction = this.getSupportFragmentManager().beginTransaction();
        Fragment prev = this.getSupportFragmentManager().findFragmentByTag("radiodialog");
        if (prev != null) {
            mFragTransaction.remove(prev);
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks that NoFastClickUtils rejects are dropped before any branch runs.
        if (NoFastClickUtils.isAllowClick() == false) {
            return;
        }

        switch (v.getId()) {
            case R.id.header_layout_leftview_container: {
                finish();
            }
            break;
            case R.id.header_layout_rightview_container: {
                // Labels and values are parallel lists: the entry at index i pairs with
                // values.get(i), so the second entry carries RELEASE_PRO_SHOP.
                ArrayList<String> labels = new ArrayList<>();
                labels.add(getString(R.string.pjm_ex_release_pro_house));
                labels.add(getString(R.string.pjm_ex_release_pro_shop));
                labels.add(getString(R.string.pjm_ex_release_pro_post));
                ArrayList<String> values = new ArrayList<>();
                values.add(RELEASE_PRO_HOUSE);
                values.add(RELEASE_PRO_SHOP);
                values.add(RELEASE_PRO_POST);

                showRadioFragmentDialog(labels, ACTION_RELEASE, values, getString(R.string.pjm_ex_release), true, null, null);
            }
            break;
            case R.id.m_ll_1: {
                ArrayList<String> labels = new ArrayList<>();
                labels.add(getString(R.string.type_all));
                labels.add(getString(R.string.type_3));
                labels.add(getString(R.string.type_4));
                labels.add(getString(R.string.type_1));
                labels.add(getString(R.string.type_2));
                ArrayList<String> values = new ArrayList<>();
                // The first entry stands for all types and carries a null code, which setType
                // later passes on to the fragment.
                values.add(null);
                values.add(ProxyActivity.TYPE3);
                values.add(ProxyActivity.TYPE4);
                values.add(ProxyActivity.TYPE1);
                values.add(ProxyActivity.TYPE2);

                showRadioFragmentDialog(labels, ACTION_TYPE, values, getString(R.string.type), true, null, null);
            }
            break;
            case R.id.m_ll_2: {
                // The filter list shown depends on the checked button: button one gets house
                // types, button three gets orientations, and any other state gets rent types.
                if (mRbOne.isChecked()) {
                    ArrayList<String> labels = new ArrayList<>();
                    labels.add(getString(R.string.type_all));
                    labels.add(getString(R.string.housetype1));
                    labels.add(getString(R.string.housetype2));
                    labels.add(getString(R.string.housetype3));
                    labels.add(getString(R.string.housetype4));
                    labels.add(getString(R.string.housetype5));
                    ArrayList<String> values = new ArrayList<>();
                    values.add(null);
                    // House type codes are the label strings themselves.
                    values.add(getString(R.string.housetype1));
                    values.add(getString(R.string.housetype2));
                    values.add(getString(R.string.housetype3));
                    values.add(getString(R.string.housetype4));
                    values.add(getString(R.string.housetype5));

                    showRadioFragmentDialog(labels, ACTION_HOUSETYPE, values, getString(R.string.housetype), true, null, null);

                } else if (mRbThree.isChecked()) {
                    ArrayList<String> orientationes = new ArrayList<>();
                    orientationes.add(getString(R.string.type_all));
                    orientationes.add("东");
                    orientationes.add("西");
                    orientationes.add("南");
                    orientationes.add("北");
                    orientationes.add("东南");
                    orientationes.add("东北");
                    orientationes.add("西南");
                    orientationes.add("西北");
                    ArrayList<String> values = new ArrayList<>();
                    // Orientation codes equal their labels, after a null entry for all.
                    values.add(null);
                    values.add("东");
                    values.add("西");
                    values.add("南");
                    values.add("北");
                    values.add("东南");
                    values.add("东北");
                    values.add("西南");
                    values.add("西北");

                    showRadioFragmentDialog(orientationes, ACTION_ORIENTATION, values, getString(R.string.pjm_select_number), true, null, null);
                } else {
                    ArrayList<String> labels = new ArrayList<>();
                    labels.add(getString(R.string.type_all));
                    labels.add(getString(R.string.renttype1));
                    labels.add(getString(R.string.renttype2));
                    labels.add(getString(R.string.renttype3));
                    ArrayList<String> values = new ArrayList<>();
                    values.add(null);
                    values.add(ProxyActivity.RENTTYPE_1);
                    values.add(ProxyActivity.RENTTYPE_2);
                    values.add(ProxyActivity.RENTTYPE_3);

                    showRadioFragmentDialog(labels, ACTION_RENTTYPE, values, getString(R.string.renttype), true, null, null);
                }
            }
            break;
        }
    }

    @Override
    public void onClickComFgmtDialog(int which) {

    }

    @Override
    public void onCliclRadioDialogButton3(int type, String codeValue) {

        switch (type) {
            case 1: {
                // A switch on a String throws NullPointerException when codeValue is null. The
                // publish list built in onClick has no null value.
                switch (codeValue) {
                    case RELEASE_PRO_HOUSE: {
                        Intent intent = new Intent();
                        intent.setClass(this, ProxyHouseActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case RELEASE_PRO_POST: {
                        Intent intent = new Intent();
                        intent.setClass(this, ProxyCarActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case RELEASE_PRO_SHOP: {
                        Intent intent = new Intent();
                        intent.setClass(this, ProxyShopActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
            break;
            case 2: {
                // The filter goes to the fragment of the checked button, following the page
                // mapping: button one to fragment_one, button three to fragment_three, otherwise
                // fragment_two. startPresenter then reloads that fragment with the new filter.
                if (mRbOne.isChecked()) {
                    viewPagerAdapter.getFragment_one().setType(codeValue);
                    viewPagerAdapter.getFragment_one().startPresenter();
                } else if (mRbThree.isChecked()) {
                    viewPagerAdapter.getFragment_three().setType(codeValue);
                    viewPagerAdapter.getFragment_three().startPresenter();
                } else {
                    viewPagerAdapter.getFragment_two().setType(codeValue);
                    viewPagerAdapter.getFragment_two().startPresenter();
                }
            }
            break;
            case 3: {
                // House type filters are set only on fragments one and two.
                if (mRbOne.isChecked()) {
                    viewPagerAdapter.getFragment_one().setHousehold(codeValue);
                    viewPagerAdapter.getFragment_one().startPresenter();
                } else if (mRbThree.isChecked()) {
                } else {
                    viewPagerAdapter.getFragment_two().setHousehold(codeValue);
                    viewPagerAdapter.getFragment_two().startPresenter();
                }
            }
            break;
            case 4: {
                if (mRbOne.isChecked()) {
                    viewPagerAdapter.getFragment_one().setRentType(codeValue);
                    viewPagerAdapter.getFragment_one().startPresenter();
                } else if (mRbThree.isChecked()) {
                } else {
                    viewPagerAdapter.getFragment_two().setRentType(codeValue);
                    viewPagerAdapter.getFragment_two().startPresenter();
                }
            }
            break;
            case 5: {
                // Orientation is set only while button three is checked, which is the page whose
                // second filter is orientation.
                if (mRbThree.isChecked()) {
                    viewPagerAdapter.getFragment_three().setOrientation(codeValue);
                    viewPagerAdapter.getFragment_three().startPresenter();
                }
            }
            break;
        }
    }

}
