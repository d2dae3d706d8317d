/*
 * Shows a set of car-brand tags, read from an AllListModelBean passed in the launching Intent, as
 * wrapping rows that are centred on each line. Tapping a tag stores its id string in key, and the
 * toolbar's right button returns that value to the caller under KEY with result code 101. The TYPE
 * extra picks the toolbar title, but only the carbrand type fills the list. initContentView reads
 * the extras, initView builds the adapter, initData fills it and initListener wires the toolbar
 * and tag clicks, so each step needs the fields set by the one before.
 */
package app.rmap.com.property.mvp.user;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.AllListAdapter;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.mvp.model.bean.AllBean;
import app.rmap.com.property.mvp.model.bean.AllListModelBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.ShopTagRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDetailFlexActivity extends BaseSmallActivity implements View.OnClickListener {
    public static final String TAG = "UserInfoDetailFlexActivity";

    /**
     * Intent extra names the caller uses: TYPE holds one of the TYPE_ values below, and DATA holds
     * a Serializable AllListModelBean.
     */
    public static final String TYPE = "type";
    public static final String DATA = "data";

    /**
     * Accepted values of the TYPE extra; they are compared with equals, so they must match
     * exactly.
     */
    public static final String TYPE_ANIMALTYPE = "animaltype";
    public static final String TYPE_CARBRAND = "carbrand";

    /**
     * Extra name under which the chosen tag value is returned to the caller.
     */
    public static final String KEY = "key";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    /**
     * type and datas come from the launching Intent; key stays null until a tag is tapped, and
     * that null is what gets returned if the user confirms without choosing.
     */
    String type;
    AllListModelBean datas;
    String  key;

    AllListAdapter adapter;

    FlexboxLayoutManager flexboxLayoutManager;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_userinfodetailflex);
        ButterKnife.bind(this);
        setupUI(mParent);

        type = getIntent().getStringExtra(TYPE);
        // getSerializableExtra gives null when DATA is missing, and initData then fails on
        // datas.getCarBrandList() for the carbrand type.
        datas = (AllListModelBean) getIntent().getSerializableExtra(DATA);

    }

    @Override
    public void initView() {
        // Lays tags left to right and wraps to a new line when a row is full, so tags of different
        // widths pack like words.
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // 设置侧轴（行高）的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        mRvTag.setLayoutManager(flexboxLayoutManager);
        // Divider thickness is the com_padding dimension rounded to whole pixels; for example,
        // 10.6px becomes 11.
        mRvTag.addItemDecoration(new ShopTagRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(R.dimen.com_padding)), ContextCompat.getColor(this, R.color.theme_background)));

        adapter = new AllListAdapter(this);

        mRvTag.setAdapter(adapter);


    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        // type must be non-null here; a missing TYPE extra makes equals throw
        // NullPointerException.
        if (type.equals(TYPE_CARBRAND)) {
            List<AllBean> carbrandList = new ArrayList<>();
            // Each brand becomes an AllBean with the brand name as key and the id as a string
            // value; for example, id 42 becomes "42", and that string is what a tap later stores.
            for(AllListModelBean.CarBrandListEntity bean: datas.getCarBrandList()){
                AllBean all = new AllBean();
                all.setKey(bean.getHrmCarHrandName());
                all.setValue(bean.getHrmCarHrandId() + "");
                carbrandList.add(all);
            }

            // Clearing before setData keeps the adapter from holding old tags next to the new
            // ones.
            adapter.clearData();
            adapter.setData(carbrandList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initListener() {
        // Both toolbar buttons share this activity as listener, and onClick tells them apart by
        // container id.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(UserInfoDetailFlexActivity.this)
                .setRightListener(UserInfoDetailFlexActivity.this).setRightText(getString(R.string.pjm_star_yes));
         mToolbar.getRightText().setBackgroundResource(R.drawable.pressed_park_3dp);
         mToolbar.getRightText().setTextColor(ContextCompat.getColor(this,R.color.white));
        if (type.equals(TYPE_ANIMALTYPE)) {
            mToolbar.setMiddleText(getString(R.string.userinfo_animaltype));
        } else if (type.equals(TYPE_CARBRAND)) {
            mToolbar.setMiddleText(getString(R.string.userinfo_carbrand));
        }

        // Only the last tapped tag's value is kept; each tap overwrites key.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object obj) {
                AllBean all = (AllBean) obj;
                key = all.getValue();
            }
        });


    }

    @Override
    public void onClick(View view) {
        // The button action runs only when NoFastClickUtils.isAllowClick() returns true, so other
        // clicks do nothing.
        if (NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.header_layout_rightview_container:
                    Intent intent = new Intent();
                    intent.putExtra(KEY, key);
                    // The caller reads KEY from this Intent when it gets result code 101; leaving
                    // with the back button finishes without setting a result.
                    setResult(101, intent);
                    finish();
                    break;
            }
        }
    }
}
