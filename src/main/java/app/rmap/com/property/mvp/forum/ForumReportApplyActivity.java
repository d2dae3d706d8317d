/*
 * Collects a report against a forum post or comment. The caller passes the target id, its text,
 * the author name and a type flag. The screen lists the report types as wrapping tags, and submit
 * hands the typed reason and the chosen type to the presenter. Intent extras are read in
 * initContentView and the tag list is built in initData. initListener then wires the toolbar, the
 * tag clicks and submit, and it needs the adapter that initData creates. On success, showData
 * clears the input and closes the screen two seconds later.
 */
package app.rmap.com.property.mvp.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.forum.data.ForumReportBean;
import app.rmap.com.property.mvp.forum.data.ForumReprotApplyTagModelBean;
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

public class ForumReportApplyActivity extends BaseActivity<ForumReportApplyContract.View, ForumReportApplyPresenter>
        implements ForumReportApplyContract.View, View.OnClickListener {
    public static final String TAG = "ForumReportApplyActivity";
    /**
     * Lays tags out left to right and wraps them onto new lines; it is configured in initData.
     */
    FlexboxLayoutManager flexboxLayoutManager;
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.post_name2)
    TextView mPostName2;
    @BindView(R.id.post_content2)
    TextView mPostContent2;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_submit)
    TextView mSubmit;

    ForumReportApplyTagAdapter adapter;
    /**
     * Id of the reported post or comment. It is read from the extra keyed by this class's name and
     * passed first to the presenter.
     */
    String id;
    /**
     * Id of the tag picked in the list. It stays null until a tag is clicked, and while it is null
     * submit is blocked.
     */
    String typeId;
    /**
     * Text of the reported item, shown under the heading; the local variable of the same name in
     * onClick shadows it.
     */
    String content;
    String name;
    /**
     * "1" titles the screen as a post report and any other value as a comment report; the flag is
     * also sent with the request.
     */
    String object;

    /**
     * Opens this screen for a result with request code 1000; the extra keys used here must match
     * those read in initContentView.
     */
    public static void show(Activity activity, String id,String content,String name,String object) {
        Intent intent = new Intent(activity, ForumReportApplyActivity.class);
        intent.putExtra("ForumReportApplyActivity", id);
        intent.putExtra("content", content);
        intent.putExtra("name", name);
        intent.putExtra("object", object);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.forum_report_apply_activity);
        ButterKnife.bind(this);
        setupUI(mParent);
        id = getIntent().getStringExtra("ForumReportApplyActivity");
        content = getIntent().getStringExtra("content");
        name = getIntent().getStringExtra("name");
        object = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        mRvTag.setLayoutManager(flexboxLayoutManager);
        // Tag spacing is the com_padding dimension rounded to whole pixels, drawn in white.
        mRvTag.addItemDecoration(new ShopTagRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, Math.round(getResources().getDimension(R.dimen.com_padding)), ContextCompat.getColor(this, R.color.white)));
        adapter = new ForumReportApplyTagAdapter(this);
        mRvTag.setAdapter(adapter);
        // setData appends rather than replaces, so the list is cleared first; notifyDataSetChanged
        // then redraws every tag.
        adapter.clearData();
        adapter.setData(ForumReprotApplyTagModelBean.getAll());
        adapter.notifyDataSetChanged();

        mPostContent2.setText(content);
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void initListener() {
        // The toolbar's left image is the back control, and its clicks go to onClick through this
        // activity's listener.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this);
        if(object.equals("1")){
            mToolbar.setMiddleText("举报帖子");
            mPostName2.setText("举报"+name+"的帖子:");
        }else{
            mToolbar.setMiddleText("举报评论");
            mPostName2.setText("举报"+name+"的评论:");
        }

        // Each tag click overwrites typeId, so only the most recent choice is sent.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                ForumReprotApplyTagModelBean tag = (ForumReprotApplyTagModelBean) object;
                typeId = tag.getId();
            }
        });

        mSubmit.setOnClickListener(this);
    }

    @Override
    public ForumReportApplyPresenter createPresenter() {
        return new ForumReportApplyPresenter();
    }

    @Override
    public void onClick(View view) {
        // Clicks that NoFastClickUtils rejects are dropped, for both back and submit.
        if (!NoFastClickUtils.isAllowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
                case R.id.m_submit:
                    // Holds the reason the user typed, trimmed, so input made only of spaces
                    // counts as empty.
                    String content = mContent.getText().toString().trim();
                    // The content check runs first, so when both the content and the type are
                    // missing only the content message appears.
                    if(TextUtils.isEmpty(content)){
                        showComFragmentDialog(getString(R.string.content_notnull));
                    }else  if(TextUtils.isEmpty(typeId)){
                        showComFragmentDialog("请选择类型");
                    }else {
                        mPresenter.loadData(id,content,typeId,object);
                    }
                break;
        }
    }

    @Override
    public void showData(ForumReportBean bean) {
        // Clears the typed reason. The 2000 ms delay keeps the success dialog, which the presenter
        // shows just before this call, on screen until finish.
        mContent.setText(new String());
        //结束界面
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2000);
    }
}
