/*
 * Supplies the four main-screen fragments to a ViewPager. Each fragment is created the first time
 * its position is requested and kept in a field, so later calls and the getters return that same
 * instance.
 */
package app.rmap.com.property.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.rmap.com.property.mvp.view.MainFourFragment;
import app.rmap.com.property.mvp.view.MainOneFragment;
import app.rmap.com.property.mvp.view.MainThreeFragment;
import app.rmap.com.property.mvp.view.MainTwoFragment;

public class MainActViewPagerAdapter extends FragmentPagerAdapter {
    MainOneFragment fragment_one = null;
    MainTwoFragment fragment_two = null;
    MainThreeFragment fragment_three = null;
    MainFourFragment fragment_four = null;

    public MainActViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 3 map to the four fragments; any other position returns null. getCount's
        // fixed 4 limits the pager to those positions.
        switch (position) {
            case 0:
                if (null == fragment_one)
                    fragment_one = new MainOneFragment();
                return fragment_one;
            case 1:
                if (null == fragment_two)
                    fragment_two = new MainTwoFragment();
                return fragment_two;
            case 2:
                if (null == fragment_three)
                    fragment_three = new MainThreeFragment();
                return fragment_three;
            case 3:
                if (null == fragment_four)
                    fragment_four = new MainFourFragment();
                return fragment_four;
        }

        return null;

    }

    /**
     * Returns null until getItem(0) has created the fragment. The other getters behave the same
     * for their own positions.
     */
    public MainOneFragment getFragment_one() {
        return fragment_one;
    }

    public MainTwoFragment getFragment_two() {
        return fragment_two;
    }

    public MainThreeFragment getFragment_three() {
        return fragment_three;
    }

    public MainFourFragment getFragment_four() {
        return fragment_four;
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem.
        return 4;
    }
}
