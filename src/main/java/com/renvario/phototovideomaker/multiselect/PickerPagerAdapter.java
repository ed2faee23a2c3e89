/*
 * Supplies the picker's tabs: page 0 is a camera fragment and page 1 the gallery fragment. The
 * page count and the titles come from the tab_titles string array.
 */
package com.renvario.phototovideomaker.multiselect;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvario.phototovideo.R;

/**
 * Pager adapter for the picker tabs
 *
 */

public class PickerPagerAdapter extends FragmentPagerAdapter {

    String[] tabTitles;

    /**
     * get title from resource file
     */
    public PickerPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        tabTitles = context.getResources().getStringArray(R.array.tab_titles);
    }

    @Override
    public int getCount() {
        // getItem builds only positions 0 and 1 and returns null for any other position.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CameraFragment();
                // The camera fragment's activity is read from ImagePickerActivity.getInstance at
                // the moment this page is created.
                CameraFragment.setActivity(ImagePickerActivity.getInstance());
                break;
            case 1:
                fragment = new GalleryFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
