package app.rmap.com.property.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.rmap.com.property.mvp.view.ProxyOneFragment;
import app.rmap.com.property.mvp.view.ProxyThreeFragment;
import app.rmap.com.property.mvp.view.ProxyTwoFragment;

/**
 * Three fixed pages of ProxyActivity, in the order of its tabs: page 0 ProxyOneFragment, page 1
 * ProxyThreeFragment, page 2 ProxyTwoFragment. Each fragment is created on its first getItem and
 * kept in a field so that the filters can reach it.
 */
public class ProxyActViewPagerAdapter extends FragmentPagerAdapter {
    ProxyOneFragment fragment_one = null;
    ProxyTwoFragment fragment_two = null;
    ProxyThreeFragment fragment_three = null;

    public ProxyActViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (null == fragment_one)
                    fragment_one = new ProxyOneFragment();
                return fragment_one;
            case 1:
                if (null == fragment_three)
                    fragment_three = new ProxyThreeFragment();
                return fragment_three;
            case 2:
                if (null == fragment_two)
                    fragment_two = new ProxyTwoFragment();
                return fragment_two;
        }

        // Only reached for a position outside 0..2. getCount keeps the pager from asking for one.
        return null;
    }

    /**
     * Returns null until getItem has run for page 0. The same holds for the other getters and
     * their pages.
     */
    public ProxyOneFragment getFragment_one() {
        return fragment_one;
    }

    public ProxyTwoFragment getFragment_two() {
        return fragment_two;
    }

    public ProxyThreeFragment getFragment_three() {
        return fragment_three;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
