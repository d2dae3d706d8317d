/*
 * Runs an intro pager with a radio-button indicator kept in step with it in both directions:
 * swiping checks the matching button and checking a button moves the pager. Pages 0 to 3 are
 * handled; the indicator group is shown on pages 0 to 2 and hidden on page 3. Views are bound by
 * ButterKnife in initContentView, so initView and initListener rely on that having run first.
 */
package app.rmap.com.property.mvp.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.FirstStartActViewPagerAdapter;
import app.rmap.com.property.base.BaseSmallActivity;

import butterknife.ButterKnife;

public class FirstStartActivity extends BaseSmallActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG ="OpenPageActivity";
    ViewPager mViewPager;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioButton mRbFour;
    RadioGroup mRadioGroup;


    FirstStartActViewPagerAdapter viewPagerAdapter;//viewPager适配器

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_firststart);
        // Fills the view fields through the matching view binding, which searches the window set
        // up by setContentView just above; calling it earlier would make the required-view lookups
        // fail.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initViewPager();//初始化viewpager
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void initViewPager() {//初始化viewpager
        viewPagerAdapter = new FirstStartActViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so none of
        // the pages with indices 0 to 3 is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // Indices outside 0 to 3 change nothing; on the last page the indicator is hidden
                // with GONE, which also removes its space from the layout.
                switch (i) {
                    case 0: {
                        mRbOne.setChecked(true);
                        mRadioGroup.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        mRbTwo.setChecked(true);
                        mRadioGroup.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2: {
                        mRbThree.setChecked(true);
                        mRadioGroup.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 3: {
                        mRbFour.setChecked(true);
                        mRadioGroup.setVisibility(View.GONE);
                        break;
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * radiogoup在ViewPager 切换 初始化
     *
     * @param radioGroup
     * @param i
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Mirrors onPageSelected; after a swipe checks a new button, this runs as well and asks
        // for the page that is already shown.
        switch (i) {
            case R.id.rb_middle_one:
                mViewPager.setCurrentItem(0);
                mRadioGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_middle_two:
                mViewPager.setCurrentItem(1);
                mRadioGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_middle_three:
                mViewPager.setCurrentItem(2);
                mRadioGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_middle_four:
                mViewPager.setCurrentItem(3);
                mRadioGroup.setVisibility(View.GONE);
                break;

        }
    }

}
