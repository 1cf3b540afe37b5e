/*
 * Supplies one outline fragment per type ID to a fragment pager. Each fragment is created on first
 * request and cached by position, so later requests get the same instance back. Every fragment
 * receives the same course ID, purchase flag and fee.
 */
package com.fenronia.csjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.fragment.curri.CurriOutLine_Item_Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CurriOutLine_Item_Adapter extends FragmentPagerAdapter{

    HashMap<Integer, BaseFragment> fragmentHashMap;
    ArrayList<String> typeIds;
    boolean isBuy;
    String courseId;
    int courseFee = 0;

    public CurriOutLine_Item_Adapter(FragmentManager fm, ArrayList<String> typeIds, String courseId,boolean isBuy,int courseFee) {
        super(fm);
        this.typeIds = typeIds;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
        fragmentHashMap = new HashMap<>();
    }

    /**
     * Exposes the live cache so the caller can reach fragments already created. Positions not yet
     * requested are absent.
     */
    public HashMap<Integer, BaseFragment> getFragmentHashMap() {
        return fragmentHashMap;
    }

    @Override
    public Fragment getItem(int position) {
        // A null entry means this position has not been built yet.
        if (fragmentHashMap.get(position) != null) {
            return fragmentHashMap.get(position);
        } else {
            BaseFragment f = new CurriOutLine_Item_Fragment(typeIds.get(position),courseId,isBuy,courseFee);
            fragmentHashMap.put(position, f);
            return f;
        }
    }

    @Override
    public int getCount() {
        return typeIds.size();
    }
}
