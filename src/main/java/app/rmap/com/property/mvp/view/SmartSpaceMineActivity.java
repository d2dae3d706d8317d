/*
 * Shows the details of one smart-space booking whose id arrives as an intent extra.
 * initContentView inflates the layout, fills the view fields through ButterKnife and reads the id.
 * startPresenter then asks the presenter for that booking, and showData writes each bean field
 * into its TextView, choosing the status text and colors from the status code. Without an id
 * nothing is requested, and the views keep their layout defaults.
 */
package app.rmap.com.property.mvp.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.contract.SmartSpaceMineContract;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpaceMinePresenter;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

/**
 * description :我的预约智慧空间
 */
public class SmartSpaceMineActivity extends BaseActivity<SmartSpaceMineContract.View,SmartSpaceMinePresenter> implements SmartSpaceMineContract.View, View.OnClickListener{
    /**
     * Intent key under which the list screen passes the booking id.
     */
    public static final String TAG_ID = "id";
    String id;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_smartspacemine);
        // ButterKnife finds SmartSpaceMineActivity_ViewBinding for this class and fills the view
        // fields from the window, so this must come after setContentView or the required views are
        // not found.
        ButterKnife.bind(this);
        // Null when the extra is missing, which makes startPresenter skip loading.
        id=getIntent().getStringExtra(TAG_ID);
    }
    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }
    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).
                setLeftListener(this).setMiddleText(getString(R.string.detail_smart));
    }
    @Override
    public SmartSpaceMinePresenter createPresenter() {
        return new SmartSpaceMinePresenter();
    }

    @Override
    public void startPresenter() {
        // With no id there is nothing to ask for, so the screen stays unfilled.
        if(id!=null){
            mPresenter.loadData(id);
        }
    }
    /**
     * Views are already filled by the binding in initContentView, so nothing is looked up here.
     */
    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }
    @Override
    public void showData(SmartSpaceMineModelBean bean) {
        // Puts the order-number label, one space, then the number from the bean.
        mOrder.setText(String.format("%s %s", getString(R.string.order_number), bean.getOrderNumber()));
        // Joins the record date and the record time with one space.
        mTime.setText(String.format("%s %s", bean.getRecordDate(), bean.getRecordTime()));
        mSpace.setText(bean.getSpace_name());
        // Status "1" is shown as applied in light green and "2" as passed in dark green; any other
        // value is shown as not passed in red, and a null status makes the string switch throw
        // NullPointerException.
        switch (bean.getStatus()) {
            case "1":
                mStatus.setText(getString(R.string.status_apply));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_green_light));
                mStatus.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.contour_rect_status_sowhit_stgreenlight));
                break;
            case "2":
                mStatus.setText(getString(R.string.status_pass));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_green_dark));
                mStatus.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.contour_rect_status_sowhit_stgreendark));
                break;
            default:
                mStatus.setText(getString(R.string.status_pass_no));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_red_dark));
                mStatus.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.contour_rect_status_sowhit_streddark));
                break;
        }
        mDate.setText(bean.getStartDate());;
        mStartTime.setText(bean.getStartTime());
        mEndTime.setText(bean.getEndTime());
        mPeopleNumber.setText(bean.getPeopleNumber());
        mContact.setText(bean.getUserName());
        mContactPhone.setText(bean.getUserPhone());
    }
    @Override
    public void showErrData(SmartSpaceMineModelBean bean) {

    }

    /**
     * Package-private so that the binding class in the same package can assign them and clear
     * them.
     */
    OkToolBar mToolbar;
    TextView mOrder;                                  //预约编号
    TextView mStatus;                                //预约状态
    TextView mSpace;                           //预约空间
    TextView mTime;                      //预约时间
    TextView mDate;                 //预约日期
    TextView mStartTime;                        //开始时间
    TextView mEndTime;                          //结束时间
    TextView mPeopleNumber;                             //预约人数
    TextView mContact;                         //联系人
    TextView mContactPhone;                      //联系人电话

}
