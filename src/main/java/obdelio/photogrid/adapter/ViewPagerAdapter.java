/*
 * Supplies one GridFragment per tab, indexed by position. It remembers the tag the fragment
 * manager gives each page, so getFragment can find the live fragment later. Returning
 * POSITION_NONE from getItemPosition marks every page as changed whenever notifyDataSetChanged
 * runs.
 */
package obdelio.photogrid.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

import obdelio.photogrid.fragments.GridFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private Map<Integer, String> mFragmentTags;
    private int NumbOfTabs;

    public ViewPagerAdapter(FragmentManager fm, int NumbOfTabs) {
        super(fm);
        this.mFragmentManager = fm;
        this.mFragmentTags = new HashMap<Integer, String>();
        this.NumbOfTabs = NumbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return new GridFragment(position);
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses an existing fragment when it finds one, so getItem runs only for
        // pages not yet created. Recording the tag here covers both cases.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            // record the fragment tag here.
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            mFragmentTags.put(position, tag);

        }
        return obj;
    }

    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        // Returns null for a position that has not been instantiated yet.
        if (tag == null) return null;
        return mFragmentManager.findFragmentByTag(tag);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
