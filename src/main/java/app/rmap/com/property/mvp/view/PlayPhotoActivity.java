/*
 * Full-screen image preview that can delete images. The path list, start index, path type and
 * delete flag come from intent extras, mostly keyed by the string form of the constants below. A
 * ViewPager with a state-keeping adapter builds one ImagePreviewFragment per path, and the toolbar
 * shows "page/total". When deletion is enabled, leaving the screen returns the remaining paths
 * with result code ACTION_DELETE. The extras are read in initListener, so the pager is built only
 * after them.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.widget.ImagePreviewFragment;
import app.rmap.com.property.widget.OkToolBar;

import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PlayPhotoActivity extends BaseSmallActivity implements View.OnClickListener {

    /**
     * 日志打印
     */
    public static final String TAG="PlayPhotoActivity";
    /**
     * The extras use these numbers as String.valueOf keys, such as "1000". ACTION_DELETE is also
     * used as the result code, so the caller has to use the same keys and code.
     */
    public static final int DATA_URL = 1000;
    public static final int ACTION_DELETE = 1001;
    public static final int ACTION_DELETE_DATA = 1002;
    public static final int DATA_CURRENT = 1003;
    public static final int DATA_IS_SHOW_DELETE_BUTTON = 1004;


    OkToolBar mToolbar;
    PreviewViewPager viewPager;
    private int position;
    private ArrayList<String> images  = new ArrayList<>();
    private SimpleFragmentAdapter adapter;
    int pathType;
    boolean isShowDeleteButton;

    private int currentItem;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_playphoto);/** 加载activity */
    }

    @Override
    public void initView() {
        /** 控件初始化 */
        mToolbar =(OkToolBar) findViewById(R.id.toolbar);
        viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
    }

    @Override
    public void initData() {
        /** 初始化标题栏 */
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        // Replaces the empty list created at the field with the caller's list. Deletions change
        // this list, and back() returns it.
        images = getIntent().getStringArrayListExtra(String.valueOf(DATA_URL));
        currentItem = getIntent().getIntExtra(String.valueOf(DATA_CURRENT),0);
        // The path type uses the literal key "type", not one of the constants, and is passed
        // unchanged to each preview fragment.
        pathType = getIntent().getIntExtra("type",0);
        isShowDeleteButton = getIntent().getBooleanExtra(String.valueOf(DATA_IS_SHOW_DELETE_BUTTON), false);
        /** 设置标题栏监听事件 */
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this);

        if (isShowDeleteButton) {

            mToolbar.setRightText(getString(R.string.delete)).setRightListener(this);
        }
        //viewPage数据初始化
        position = 0;
        initViewPageAdapterData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the page number from 1. For example, index 2 of 5 images shows "3/5".
                mToolbar.setMiddleText((position + 1)+"/"+images.size());
                PlayPhotoActivity.this.position = position;
                Log.d(TAG, "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                back();
                break;
            case R.id.header_layout_rightview_container:

                Log.d(TAG, position + "当前position1");
                Log.d(TAG, viewPager.getCurrentItem() + "adapter当前position2");

                Log.d(TAG, "删除的url：" + images.get(position));

                // Removes by index, so the image on the current page is dropped. For example,
                // deleting at position 0 of 3 leaves 2 and shows "1/2". Deleting the last
                // remaining image leaves the screen at once.
                images.remove(position);

                if (images.size() <= 0) {
                    back();
                } else {
                    mToolbar.setMiddleText((position + 1) + "/" + images.size());
                    // The adapter's POSITION_NONE makes this call rebuild the pages, so the
                    // deleted image disappears.
                    adapter.notifyDataSetChanged();
                }
                Log.d(TAG, position + "当前position3");
                Log.d(TAG, viewPager.getCurrentItem() + "adapter当前position4");


                for(String temp:images) {
                    Log.d(TAG, "剩余的的url：" + temp);

                }

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                // Back presses go through back(), so the delete result is set the same way as with
                // the toolbar button. The default key handling is skipped.
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode,event);
    }

    private void back() {
        if (isShowDeleteButton) {
            // The remaining list is returned whenever deletion was enabled, even if nothing was
            // deleted. Without delete enabled, no result is set.
            setResult(ACTION_DELETE,new Intent().putStringArrayListExtra(String.valueOf(ACTION_DELETE_DATA), images));
        }
        finish();

    }

    private void initViewPageAdapterData() {
        mToolbar.setMiddleText((position + 1)+"/"+images.size());
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    /**
     * Reads images and pathType from the activity on every call, so changes to the list show up
     * after notifyDataSetChanged.
     */
    public class SimpleFragmentAdapter extends FragmentStatePagerAdapter {
        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem:" + images.get(position));
            // Each page gets a new preview fragment for its path. The adapter keeps the page state
            // but does not keep the fragments.
            return ImagePreviewFragment.getInstance(images.get(position), pathType);
        }

        @Override
        public int getCount() {
            return images.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // Treating every page as changed makes the pager drop and recreate them all, which
            // keeps page contents in step after a removal shifts the indexes.
            return POSITION_NONE;
        }

    }
}
