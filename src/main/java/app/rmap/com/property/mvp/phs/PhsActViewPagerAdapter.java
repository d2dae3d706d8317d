/*
 * Supplies four PhsFragment tabs with fixed titles to a ViewPager. It keeps one field per tab's
 * fragment so that dialog choices can be forwarded to the right one. getItem creates fragments,
 * while instantiateItem records whichever fragment the FragmentManager actually attaches.
 * onClickComFgmtDialog uses those fields to pick a tab by a string type from "1" to "4".
 */
package app.rmap.com.property.mvp.phs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import app.rmap.com.property.mvp.model.bean.PhsModelBean;

import java.util.ArrayList;
import java.util.List;

public class PhsActViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * One field per tab position, 0 to 3; each stays null until its tab is created or restored.
     */
    PhsFragment fragment_one=null;
    PhsFragment fragment_two=null;
    PhsFragment fragment_three=null;
    PhsFragment fragment_four=null;
    /**
     * Titles are indexed by position and must stay in step with getCount's value of 4.
     */
    List<String> titles = new ArrayList<String>();

    public PhsActViewPagerAdapter(FragmentManager fm) {
        super(fm);
        titles.add("物业");
        titles.add("派出所");
        titles.add("街道办");
        titles.add("居委会");
    }

    public void setData(PhsModelBean bea){
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment only when it fills an empty slot; if the slot at the given
        // position and every later slot are already set, the method returns null.
        Fragment fgActivity = null;
        // 已创建的位置不跳出, 继续检查后面的位置
        switch (position) {
            case 0:
                if(null == fragment_one){
                    fragment_one=new PhsFragment();
                    fgActivity=fragment_one;
                    break;
                }

            case 1:
                if(null == fragment_two){
                    fragment_two=new PhsFragment();
                    fgActivity=fragment_two;
                    break;
                }

            case 2:
                if(null == fragment_three){
                    fragment_three=new PhsFragment();
                    fgActivity=fragment_three;
                    break;
                }

            case 3:
                if(null == fragment_four  ){
                    fragment_four=new PhsFragment();
                    fgActivity=fragment_four;
                    break;
                }
                break;

        }
        return fgActivity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for example
        // after a configuration change, without calling getItem. Recording the returned item here
        // keeps the fields pointing at the fragments actually shown.
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case 0: fragment_one = (PhsFragment) item; break;
            case 1: fragment_two = (PhsFragment) item; break;
            case 2: fragment_three = (PhsFragment) item; break;
            case 3: fragment_four = (PhsFragment) item; break;
        }
        return item;
    }
    /**
     * Only types "1" to "4" reach a fragment, and that fragment must already have been created by
     * getItem or restored by instantiateItem; any other type does nothing.
     */
    public void onClickComFgmtDialog(int which,String showDialogType) {
        switch(showDialogType){
            case "1":
                fragment_one.onClickComFgmtDialog(which);
                break;
            case "2":
                fragment_two.onClickComFgmtDialog(which);
                break;
            case "3":
                fragment_three.onClickComFgmtDialog(which);
                break;
            case "4":
                fragment_four.onClickComFgmtDialog(which);
                break;
        }

    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to 3.
        return titles.get(position);
    }


    @Override
    public int getCount() {
        return 4;
    }

}
