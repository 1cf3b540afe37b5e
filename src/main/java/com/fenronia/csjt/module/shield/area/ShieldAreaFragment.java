/*
 * Shows the shield-area screen: it supplies only a layout resource, and its view, data and
 * listener setup hooks are left empty.
 */
package com.fenronia.csjt.module.shield.area;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;

/**
 * 屏蔽地区
 */
public class ShieldAreaFragment extends BaseFragment {

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_shield_area;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }
}
