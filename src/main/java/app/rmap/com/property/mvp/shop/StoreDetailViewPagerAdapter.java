/*
 * Supplies the two pages of the store detail screen, goods at position 0 and reviews at position
 * 1. Each fragment is created on its first request and reused after that. The getters return null
 * for a page until getItem has built it.
 */
package app.rmap.com.property.mvp.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 门店详情ViewPagerAdapter
 */
public class StoreDetailViewPagerAdapter extends FragmentPagerAdapter {

    StoreDetailGoodsFragment fragment_one =null;
    StoreDetailStarFragment fragment_two = null;



    public StoreDetailViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                if (fragment_one ==null){
                    fragment_one = new StoreDetailGoodsFragment();
                }
                fragment = fragment_one;
                break;
            case 1:
                if (fragment_two ==null){
                    fragment_two = new StoreDetailStarFragment();
                }
                fragment = fragment_two;
                break;

            // getCount is 2, so only positions 0 and 1 are requested; any other position would get
            // null.
            default:
                break;
        }
        return fragment;
    }

    public StoreDetailGoodsFragment getFragment_one() {
        return fragment_one;
    }

    public StoreDetailStarFragment getFragment_two() {
        return fragment_two;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
