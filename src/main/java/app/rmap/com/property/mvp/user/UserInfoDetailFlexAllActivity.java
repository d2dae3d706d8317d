/*
 * Lets the user pick one animal from several groups. Each group of an AllListModelBean is shown as
 * a titled section with its own wrapping flex RecyclerView and adapter, and each section is added
 * to a vertical LinearLayout. Each adapter is kept in adapterList in group order, and ParentId
 * holds the index of the group that has the current selection. When a tap lands in another group,
 * the old group's selection is cleared, so only one tag across all groups stays selected. The
 * chosen animal id is kept in key and returned under KEY with result code 101 when the toolbar's
 * right button is pressed.
 */
package app.rmap.com.property.mvp.user;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class UserInfoDetailFlexAllActivity extends BaseSmallActivity implements View.OnClickListener {
    public static final String TAG = "UserInfoDetailFlexActivity";

    public static final String TYPE = "type";
    public static final String DATA = "data";

    public static final String TYPE_ANIMALTYPE = "animaltype";
    public static final String TYPE_CARBRAND = "carbrand";

    public static final String KEY = "key";

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.m_flex_parent)
    LinearLayout mFlexParent;


    String type;
    AllListModelBean datas;
    String key;

    /**
     * Holds the adapters in the same order as the group index given to each AllBean, so
     * adapterList.get(parentId) finds the adapter of that group.
     */
    List<AllListAdapter> adapterList;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_userinfodetailflexall);
        ButterKnife.bind(this);
        setupUI(mParent);

        // type is only used to choose the toolbar title; the list always comes from
        // getAniamlTypeList.
        type = getIntent().getStringExtra(TYPE);
        datas = (AllListModelBean) getIntent().getSerializableExtra(DATA);

    }

    @Override
    public void initView() {

        adapterList = new ArrayList<>();
        // -1 means no group has a selection yet; ParentId is reset here each time the sections are
        // built.
        ParentId = -1;
        // Counts groups so each pet can record which section it belongs to.
        int index = 0;
        for (AllListModelBean.AniamlTypeListEntity bean : datas.getAniamlTypeList()) {
            // Inflated with attachToRoot false so it can be set up fully before addView puts it
            // into mFlexParent.
            View inflate = getLayoutInflater().inflate(R.layout.item_lv_userinfodetailflexall, mFlexParent, false);
            TextView viewById = inflate.findViewById(R.id.m_tv_title);
            viewById.setText(bean.getHrmAnimalTypeName());

            // No justify-content is set, so each line keeps the flexbox default start alignment
            // rather than being centred.
            FlexboxLayoutManager mFlexLayoutManager = new FlexboxLayoutManager(this);
            mFlexLayoutManager.setFlexDirection(FlexDirection.ROW);
            mFlexLayoutManager.setFlexWrap(FlexWrap.WRAP);
            //设置侧轴（行高）的对齐方式
            mFlexLayoutManager.setAlignItems(AlignItems.STRETCH);
            RecyclerView mRvTags = inflate.findViewById(R.id.rv_tag);
            mRvTags.setLayoutManager(mFlexLayoutManager);


            // Each section gets its own divider, with thickness from com_padding rounded to whole
            // pixels.
            mRvTags.addItemDecoration(new ShopTagRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(R.dimen.com_padding)), ContextCompat.getColor(this, R.color.theme_background)));

            AllListAdapter flexLabelAdapter = new AllListAdapter(this);
            adapterList.add(flexLabelAdapter);
            mRvTags.setAdapter(flexLabelAdapter);

            final List<AllBean> pets = new ArrayList<>();
            for (AllListModelBean.AniamlTypeListEntity.AniamlListEntity pet : bean.getAniamlList()) {
                AllBean all = new AllBean();
                all.setKey(pet.getHrmAnimalName());
                all.setValue(pet.getHrmAnimalId() + "");
                // The group index goes into each pet; for example, every pet in the third group
                // gets parentId 2, which the click handler uses to find its adapter.
                all.setParentId(index);
                pets.add(all);
            }

            flexLabelAdapter.clearData();
            flexLabelAdapter.setData(pets);
            flexLabelAdapter.notifyDataSetChanged();
            // Each group has its own listener, but all of them write the shared key and ParentId
            // fields.
            flexLabelAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object obj) {
                    AllBean all = (AllBean) obj;
                    // Only the last tap in any group counts as the chosen value.
                    key = all.getValue();

                    // Clear the selection of the previously selected group
                    if (ParentId != all.getParentId() && ParentId != -1) {
                        adapterList.get(ParentId).setSelectedPos(-1);
                        adapterList.get(ParentId).notifyDataSetChanged();
                    }
                    // For example, with ParentId 0 a tap in group 2 resets adapter 0 to no
                    // selection and sets ParentId to 2; a later tap in group 2 again clears
                    // nothing.
                    ParentId = all.getParentId();
                }
            });

            mFlexParent.addView(inflate);

            index++;

        }

    }

    /**
     * Index in adapterList of the group holding the current selection, or -1 when none is
     * selected.
     */
    int ParentId;

    @Override
    public void initData() {
        // This needs to run before initListener, which passes getSupportActionBar() to the
        // toolbar.
        setSupportActionBar(mToolbar);


    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(UserInfoDetailFlexAllActivity.this)
                .setRightListener(UserInfoDetailFlexAllActivity.this).setRightText(getString(R.string.pjm_star_yes));
        mToolbar.getRightText().setBackgroundResource(R.drawable.pressed_park_3dp);
        mToolbar.getRightText().setTextColor(ContextCompat.getColor(this, R.color.white));
        // type must be non-null; a missing TYPE extra makes equals throw NullPointerException.
        if (type.equals(TYPE_ANIMALTYPE)) {
            mToolbar.setMiddleText(getString(R.string.userinfo_animaltype));
        } else if (type.equals(TYPE_CARBRAND)) {
            mToolbar.setMiddleText(getString(R.string.userinfo_carbrand));
        }


    }

    @Override
    public void onClick(View view) {
        // Back finishes without a result; the right button returns key even when it is still null
        // because nothing was tapped.
        if (NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.header_layout_rightview_container:
                    Intent intent = new Intent();
                    intent.putExtra(KEY, key);
                    // The result code 101 and the KEY extra are what the caller reads, the same as
                    // in the single-list activity.
                    setResult(101, intent);
                    finish();
                    break;
            }
        }
    }
}
