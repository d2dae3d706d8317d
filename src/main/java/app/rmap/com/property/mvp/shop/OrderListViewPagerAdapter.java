/*
 * Supplies four order-list pages to a ViewPager. Each OrderListFragment is created on its first
 * request and cached in a field, so later getItem calls and the accessors return the same
 * instance. Each page gets a status filter: null for all orders, then "10", "30" and "40", which
 * are order status codes the row adapter handles. Each page also gets its own integer. The
 * accessors return null for a page not yet requested.
 */
package app.rmap.com.property.mvp.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderListViewPagerAdapter extends FragmentPagerAdapter {
	OrderListFragment fragment_one = null;
	OrderListFragment fragment_two = null;
	OrderListFragment fragment_three = null;
	OrderListFragment fragment_four = null;

	public OrderListViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				if (fragment_one == null) {
					fragment_one = OrderListFragment.newInstance(null,1000);
				}
				return fragment_one;
			case 1:
				if (fragment_two == null) {
					fragment_two = OrderListFragment.newInstance("10",2000);
				}
				return fragment_two;
			case 2:
				if (fragment_three == null) {
					fragment_three = OrderListFragment.newInstance("30",3000);
				}
				return fragment_three;
			case 3:
				if (fragment_four == null) {
					fragment_four = OrderListFragment.newInstance("40",4000);
				}
				return fragment_four;
		}
		// Positions outside 0 to 3 yield null; getCount keeps the pager within that range.
		return null;
	}

	public OrderListFragment getFragmentOne(){
		return fragment_one;
	}
	public OrderListFragment getFragmentTwo(){
		return fragment_two;
	}
	public OrderListFragment getFragmentThree(){
		return fragment_three;
	}
	public OrderListFragment getFragmentFour(){
		return fragment_four;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
