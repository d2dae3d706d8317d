/*
 * Screen for writing a forum post, either a new one or a draft passed in through the intent, with
 * text, one theme tag and up to nine pictures. initContentView reads the mode from the intent.
 * initData sets up a three-column picture grid, where a trailing empty string is the "add picture"
 * cell, and a wrapping tag list, then fills both from the draft when one is edited. Submit checks
 * the input and then asks for release or draft in a radio dialog; the chosen tag reaches the
 * presenter in onCliclRadioDialogButton3. After the presenter reports a saved post, showData
 * uploads the local pictures under the post's primary key and closes the screen two seconds later.
 */
package app.rmap.com.property.mvp.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.PhotoAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.forum.data.MeApplyModelBean;
import app.rmap.com.property.mvp.forum.data.MeApplyTagModelBean;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.utils.ImageSelectConfigUtil;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.ShopTagRecyclerViewDivider;
import app.rmap.com.property.utils.TransientAuthorUtil;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForumPostApplyActivity extends BaseActivity<ForumPostApplyContract.View, ForumPostApplyPresenter>
        implements ForumPostApplyContract.View, View.OnClickListener, FragmentDialogRadio.OnClickRadioDialogSingleListener {

    /**
     * Used both as the intent extra key for the mode and as the log tag.
     */
    public static final String TAG = "AddressEditActivity";
    /**
     * The mode values are also the dialog tags sent to the presenter as releaseFlag. Any non-empty
     * mode other than "1" opens draft editing.
     */
    public static final String TYPE_RELEASE = "1";
    public static final String TYPE_DRAFT = "2";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_rv_image)
    RecyclerView mRvImave;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    public static final int ACTION_PLAY_PHOTO = 105;
    /**
     * Shared with photoAdapter. It holds local file paths from the picker as well as remote URLs
     * from a draft; showData tells them apart by "http".
     */
    private ArrayList<String> path=new ArrayList<>();// 用来保存图片路径
    private PhotoAdapter photoAdapter;
    FlexboxLayoutManager flexboxLayoutManager;
    MeApplyTagAdapter adapter;
    String contentInput;
    String themeId;
    boolean isDraft = false;
    String primaryKey;
    /**
     * "1" when pictures are attached, "2" when none. It is checked at submit and sent with the
     * post.
     */
    String isHaveImage;
    ForumPostListModelBean data;

    public static void show(Context context) {
        Intent intent = new Intent(context, ForumPostApplyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Started for a result with request code 1000. The submit click sets result code 1000 for the
     * caller.
     */
    public static void show(Activity activity, String type, ForumPostListModelBean data) {
        Intent intent = new Intent(activity, ForumPostApplyActivity.class);
        intent.putExtra(TAG,type);
        intent.putExtra("data",data);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.forum_post_apply_activity);
        ButterKnife.bind(this);
        setupUI(mParent);
        // A null or empty mode, or "1", means a new post. Any other mode also reads the draft, and
        // initData then needs that draft to be non-null.
        String type = getIntent().getStringExtra(TAG);
        if (!TextUtils.isEmpty(type)) {
            if(type.equals(TYPE_RELEASE)){
                isDraft = false;
            }else{
                isDraft = true;
                data = (ForumPostListModelBean) getIntent().getSerializableExtra("data");
            }
        } else {
            isDraft = false;
        }
    }

    /**
     * Formats a millisecond count as minutes:seconds.
     */
    private String toTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        return formatter.format(time);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        // Defaults to no images before a draft can override it.
        isHaveImage = "2";
        //图片适配器
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvImave.setLayoutManager(manager);
        mRvImave.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                (int) (getResources().getDimension(R.dimen.small_padding_big)), ContextCompat.getColor(this, R.color.white)));
        photoAdapter = new PhotoAdapter(this);
        photoAdapter.setData(path);
        // path is still empty at this point, so the add cell is always appended.
        if (path.size() < 6) {
            photoAdapter.setDataLast("");
        }
        mRvImave.setAdapter(photoAdapter);
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mRvTag.setLayoutManager(flexboxLayoutManager);
        mRvTag.addItemDecoration(new ShopTagRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                Math.round(getResources().getDimension(R.dimen.com_padding)), ContextCompat.getColor(this, R.color.white)));
        adapter = new MeApplyTagAdapter(this);
        mRvTag.setAdapter(adapter);
        adapter.clearData();
        adapter.setData(MeApplyTagModelBean.getAll());
        adapter.notifyDataSetChanged();
        if (isDraft) {
            mContent.setText(data.getContent());
            // The selected position is the theme id minus one, so "3" selects position 2. A
            // non-numeric id makes Integer.valueOf throw.
            adapter.setSelectedPos(Integer.valueOf(data.getThemeId())-1);
            themeId = data.getThemeId();
            primaryKey = data.getPrimaryKey();
            isHaveImage = data.getIsHaveImage();
            path.clear();
            // The loop variable hides the field, so this.path is the list being filled.
            for(String path:data.getImages()) {
                Log.d(TAG, "预览后返回的图片url:" + path);
                this.path.add(path);
            }
            photoAdapter.clearData();
            photoAdapter.setData(this.path);
            // The add cell is shown only while fewer than nine pictures are attached, which
            // matches the limit of 9 passed to the picker.
            if (this.path.size() < 9) {
                photoAdapter.setDataLast("");
            }
            photoAdapter.notifyDataSetChanged();
            // With no pictures, the draft's own isHaveImage value is kept.
            if(this.path.size()>0){
                isHaveImage = "1";
            }
        }
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.forum_post_applly))
                .setRightText(getString(R.string.submit))
                .setRightListener(this);
        // Overrides the middle text set in the chain above when a draft is edited.
        if (isDraft) {
            mToolbar.setMiddleText("草稿编辑");
        } else {
            mToolbar.setMiddleText(getString(R.string.forum_post_applly));
        }
        photoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object t) {
                // The empty item is the add cell. It opens the picker only when storage access is
                // granted, passing the limit 9 and the current count.
                if (TextUtils.isEmpty((String) t)) {
                    if (TransientAuthorUtil.isHaveSTORAGE(ForumPostApplyActivity.this)) {
                        ImageSelectConfigUtil.openPictureMultiple(9, path.size(), ForumPostApplyActivity.this);
                    }
                } else {
                    // Any other item opens the preview with the whole list and the tapped
                    // position. The keys are numbers written as strings, and the edited list comes
                    // back in onActivityResult.
                    Intent intent = new Intent(ForumPostApplyActivity.this, PlayPhotoActivity.class);
                    intent.putStringArrayListExtra(String.valueOf(1000), path);
                    intent.putExtra(String.valueOf(1003), position);
                    intent.putExtra(String.valueOf(1004), true);
                    startActivityForResult(intent, ACTION_PLAY_PHOTO);
                }
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object t) {
                // For a new post themeId stays null until a tag is tapped, and submit refuses to
                // go on while it is empty.
                themeId = ((MeApplyTagModelBean)t).getId();
            }
        });
    }

    @Override
    public ForumPostApplyPresenter createPresenter() {
        return new ForumPostApplyPresenter();
    }

    @Override
    public void startPresenter() {}

    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are ignored.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.header_layout_rightview_container:
                    contentInput = mContent.getText().toString().trim();
                    // A post needs text or at least one picture. The text is trimmed, so text made
                    // only of spaces counts as empty.
                    if (TextUtils.isEmpty(contentInput) && !isHaveImage.equals("1")) {
                        showComFragmentDialog(getString(R.string.content_notnull));
                    } else if (TextUtils.isEmpty(themeId)) {
                        showComFragmentDialog(getString(R.string.forum_themeId_notnull));
                    } else {
                        ArrayList<String> bodys = new ArrayList<>();
                        bodys.add("直接发布");
                        bodys.add("保存草稿");
                        ArrayList<String> tags = new ArrayList<>();
                        tags.add(TYPE_RELEASE);
                        tags.add(TYPE_DRAFT);
                        // tags runs parallel to bodys. The chosen tag comes back to
                        // onCliclRadioDialogButton3 with task code 0.
                        showRadioFragmentDialog(bodys, 0, tags, "发布帖子", true, null, null);
                        // The result is set as soon as the dialog opens, whichever choice follows.
                        setResult(1000);
                    }
                    break;
            }
        }
    }

    @Override
    public void showErrData(MeApplyModelBean data) {

    }

    @Override
    public void showData(MeApplyModelBean content) {
        // Called by the presenter only after the server accepted the post.
        mContent.setText("");
        SessionHelper.getInstance().setIsTwoRefresh(true);
        Log.d(TAG,"---------------------");
        Log.d(TAG,"图片上传判断");
        if (path.size() > 0) {
            Log.d(TAG,"图片上传触发");
            Map<String, RequestBody> params = new HashMap<>();
            for (int i = 0; i < path.size(); i++) {
                // Entries containing "http" are already on the server and are skipped. Each local
                // file becomes a PNG part whose key carries its index as the filename, so index 2
                // gives imgs"; filename="2.
                if(!path.get(i).contains("http")) {
                    File file = new File(path.get(i));
                    //创建图片请求体
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    params.put(String.format("imgs\"; filename=\"%d", i), requestBody);
                }
            }
            RequestBody module = RequestBody.create(null, "forum");
            // Ties the uploaded pictures to the post that was just saved.
            RequestBody fileName = RequestBody.create(null, content.getPrimaryKey());
            RequestBody mype = RequestBody.create(null, "forum");
            mPresenter.loadImage(params, module, fileName, mype);
        }
        // The screen closes after two seconds whether or not the upload has finished. The upload
        // callbacks check isViewAttached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2*1000);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Result code 1001 carries the preview's edited list under key "1002". That list replaces
        // path completely, and isHaveImage becomes "2" if every picture was removed.
        if (resultCode==1001) {
            if(requestCode == ACTION_PLAY_PHOTO){
                ArrayList<String> mlist =data.getStringArrayListExtra(String.valueOf(1002));
                if(mlist!=null){
                    path.clear();
                    for(String path:mlist) {
                        Log.d(TAG, "预览后返回的图片url:" + path);
                        this.path.add(path);
                    }
                    photoAdapter.clearData();
                    photoAdapter.setData(this.path);
                    if (this.path.size() < 9) {
                        photoAdapter.setDataLast("");
                    }
                    photoAdapter.notifyDataSetChanged();
                    if(this.path.size()>0){
                        isHaveImage = "1";
                    } else {
                        isHaveImage = "2";
                    }
                }
            }
        }else if (resultCode == RESULT_OK) {
            // Picker results arrive with request code 188. Their compressed paths are appended to
            // the current list, not swapped in for it.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        Log.d(TAG, media.getCompressPath());
                        path.add(media.getCompressPath());
                    }
                    photoAdapter.clearData();
                    photoAdapter.setData(this.path);
                    if (this.path.size() < 9) {
                        photoAdapter.setDataLast("");
                    }
                    photoAdapter.notifyDataSetChanged();
                    if(this.path.size()>0){
                        isHaveImage = "1";
                    }
                }
            }
        }
    }


    @Override
    public void onCliclRadioDialogButton3(int taskCode, String tag) {
        if (taskCode == 0) {
            mPresenter.loadData(primaryKey, themeId, null, contentInput, tag,isHaveImage);
        }
    }
}
