/*
 * Supplies the four fixed pages of a ViewPager, each a different fragment class. getItem creates
 * each page's fragment on first request and keeps it in a field. The getFragment methods return
 * those fields so the host can reach a page directly.
 */
package app.rmap.com.property.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.rmap.com.property.mvp.view.FirstStartFourFragment;
import app.rmap.com.property.mvp.view.FirstStartOneFragment;
import app.rmap.com.property.mvp.view.FirstStartThreeFragment;
import app.rmap.com.property.mvp.view.FirstStartTwoFragment;

public class FirstStartActViewPagerAdapter extends FragmentPagerAdapter {
    FirstStartOneFragment fragment_one =null;
    FirstStartTwoFragment fragment_two =null;
    FirstStartThreeFragment fragment_three =null;
    FirstStartFourFragment fragment_four =null;
    public FirstStartActViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fgm =null;
        switch (position) {
            case 0:
                if(fragment_one==null){
                    fragment_one=new FirstStartOneFragment();
                }
                fgm=fragment_one;
                break;
            case 1:
                if(fragment_two==null){
                    fragment_two=new FirstStartTwoFragment();
                }
                fgm=fragment_two;
                break;
            case 2:
                if(fragment_three==null){
                    fragment_three=new FirstStartThreeFragment();
                }
                fgm=fragment_three;
                break;
            case 3:
                if(fragment_four==null){
                    fragment_four=new FirstStartFourFragment();
                }
                fgm=fragment_four;
                break;
        }
        return fgm;
    }
    /**
     * Returns null until getItem has run for position 0; the other three getters behave the same
     * for their own pages.
     */
    public FirstStartOneFragment getFragmentOne(){
        return fragment_one;
    }
    public FirstStartTwoFragment getFragmentTwo(){
        return fragment_two;
    }
    public FirstStartThreeFragment getFragmentThree(){
        return fragment_three;
    }
    public FirstStartFourFragment getFragmentFour(){
        return fragment_four;
    }
}
