package com.fenronia.csjt.module.shield.area;

import com.fenronia.csjt.base.BaseFragment;

/**
 * 屏蔽地区
 */
public class ShieldAreaFragment extends BaseFragment {

    @Override
    protected int getLayoudID() {
        return 0;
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
