/*
 * Shows the registered projects in an expandable list and lets the user switch the session's
 * current project. The presenter's loadData result arrives in showData, which hands the list to
 * the adapter. Tapping a child row then uses SessionHelper to decide between two paths: keep the
 * login and adopt a stored house, or clear the session and reset the push alias. The Handler and
 * the TagAliasCallback form a loop around the alias call: the handler calls JPush, and a timeout
 * result posts the same message back to the handler. onDestroy drops pending handler messages so
 * the loop does not outlive the screen.
 */
package app.rmap.com.property.mvp.house;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProjectListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import app.rmap.com.property.widget.OkToolBar;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.List;
import java.util.Set;

public class ProjectListActivity extends BaseActivity<ProjectListContract.View, ProjectListPresenter> implements ProjectListContract.View, View.OnClickListener {
    public static final String TAG = "ProjectListActivity";
    OkToolBar toolbar;
    ExpandableListView mExpand;
    ProjectListAdapter adapter;

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * A Handler built without a Looper argument binds to the thread that constructs the activity,
     * the main thread, so the JPush call and every retry run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_SET_ALIAS is acted on, and its obj must be the alias String, as both
            // senders in this class supply; any other what value is only logged.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Result of the JPush alias call. Code 0 is success. 6002 is a timeout: the same alias is
     * queued again through the handler, so retries repeat until some other code arrives or the
     * screen is destroyed. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // The retry reuses the alias handed back by the callback, so the queued
                    // message carries the same String as the first request; 1000 * 60 is 60000 ms.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback on this handler, including a
        // queued 60-second retry.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_projectlist);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        mExpand = findViewById(R.id.m_expand);
    }

    @Override
    public void initData() {
        // toolbar.init in initListener reads getSupportActionBar(), so it relies on this call
        // having run first.
        setSupportActionBar(toolbar);
        // The adapter is shared by showData and the child-click listener; it has rows only after
        // showData supplies them.
        adapter = new ProjectListAdapter(this);
        mExpand.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.project_select))
                .setLeftListener(this);
        mExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The group index picks a RegisterProjectModelBean from the adapter, and the child
                // index picks one ProjectsBean from that group's project list.
                RegisterProjectModelBean.ProjectsBean itemBean = adapter.getData(groupPosition).getProjects().get(childPosition);
                // Only projects whose isActive is "1" can be chosen; any other value shows the
                // not-open dialog and the screen stays open.
                if (itemBean.getIsActive().equals("1")) {
                    // Choosing the project already in the session just closes the screen without
                    // touching the session.
                    if (SessionHelper.getInstance().getProjectId().equals(itemBean.getId())) {
                        finish();
                    } else {
                        // When SessionHelper reports that the login covers the chosen project, the
                        // login is kept and the project's stored house is adopted. The house name
                        // joins building, unit and number with no separator, for example "A", "2"
                        // and "301" give "A2301".
                        if (SessionHelper.getInstance().isLoginOfRefreshProjct(itemBean.getId())) {
                            SessionHelper.getInstance().setProjectName(itemBean.getName());
                            SessionHelper.getInstance().setProjectId(itemBean.getId());
                            SessionHelper.getInstance().setIsOneRefresh(true);
                            SessionHelper.getInstance().setIsTwoRefresh(true);
                            SessionHelper.getInstance().setIsThreeRefresh(true);
                            SessionHelper.HousesEntity sessionInfo = SessionHelper.getInstance().getHouseOfRefreshProject(itemBean.getId());
                            SharedPrefsWrapper.getInstance().setString("4", sessionInfo.getId());
                            SessionHelper.getInstance().setHouseId(sessionInfo.getId());
                            SessionHelper.getInstance().setHouseName(String.format("%s%s%s", sessionInfo.getBuilding(), sessionInfo.getUnit(), sessionInfo.getNumber()));
                        } else {
                            // Otherwise the session is cleared, the default-prefs boolean under
                            // "1" is set false, and an alias message with the literal string
                            // "null" is queued before the new name and id are written, so the
                            // cleared session holds only the project. Both branches then raise the
                            // same three refresh flags.
                            SessionHelper.getInstance().clear();
                            SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setBoolean("1", false);
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "null"));
                            SessionHelper.getInstance().setProjectName(itemBean.getName());
                            SessionHelper.getInstance().setProjectId(itemBean.getId());
                            SessionHelper.getInstance().setIsOneRefresh(true);
                            SessionHelper.getInstance().setIsTwoRefresh(true);
                            SessionHelper.getInstance().setIsThreeRefresh(true);
                        }
                        finish();
                    }
                } else {
                    showComFragmentDialog(getString(R.string.project_notopen));
                }

                // Returning true reports the child click as handled.
                return true;
            }
        });
    }

    @Override
    public ProjectListPresenter createPresenter() {
        return new ProjectListPresenter();
    }

    @Override
    public void startPresenter() {
        // Loading starts here; the list comes back through showData.
        mPresenter.loadData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar's left container is handled; clicks from other views are ignored.
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }


    @Override
    public void showData(List<RegisterProjectModelBean> contentBean) {
        // The adapter's data is replaced as a whole, then the list is told to redraw.
        adapter.setDatas(contentBean);
        adapter.notifyDataSetChanged();
    }
}
