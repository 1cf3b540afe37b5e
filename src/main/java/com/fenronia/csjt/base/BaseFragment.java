/*
 * Base for fragments. On first creation it inflates the subclass layout and caches it in v, binds
 * it with ButterKnife, then calls initView, initListerne and initData in that order. When the view
 * is created again, the cached root is detached from its old parent and rebound without rerunning
 * those steps. onResume and onPause report the start and end of each page to MobclickAgent, and
 * the ll_netError overlay can be shown or hidden around network failures.
 */
package com.fenronia.csjt.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment {
    public View v;//缓存的根布局,再次创建视图时复用
    /**
     * Layout resource inflated once as the cached root.
     */
    protected abstract int getLayoudID();
    protected abstract void initView();
    protected abstract void initListerne();
    protected abstract void initData();
    /**
     * Set to the host activity in onCreateView; startNewActicty casts it to Activity.
     */
    public Context context;
    /**
     * 网络加载控件
     */
    public LoadHelpView mLoadHelpView;
    /**
     * Stays null unless a subclass or binding assigns it, and every use here checks for that.
     */
    public LinearLayout ll_netError;//网络异常

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // onDestroyView unbinds, so the cached view is bound again here and detached so the new
        // container can add it.
        if (v != null) {
            ButterKnife.bind(this, v);
            return removeAllViews(v);
        }
        v = View.inflate(context, getLayoudID(), null);
        ButterKnife.bind(this, v);
        // Views are bound before initView runs, and initData runs last.
        initView();
        initListerne();
        initData();
        //设置log模式,true调试模式,false正常模式
        MobclickAgent.setDebugMode(false);
        //关闭Activity自动页面统计,改为按页面手动统计
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // The overlay is optional, so the touch listener is attached only when it exists.
        if (null != ll_netError) {
            //拦截触摸事件,避免点击穿透到下层
            ll_netError.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch on the overlay.
                    return true;
                }
            });
        }
        return v;
    }


    /**
     * 友盟页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page name is the concrete subclass name, so each fragment type is reported
        // separately.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(context);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(context);
    }



    public void startNewActicty(Intent mIntent) {
        // context must be an Activity for the cast below, and the transition is applied right
        // after this launch.
        startActivity(mIntent);
        ((Activity) context).overridePendingTransition(R.anim.translate_horizontal_start_in,
                R.anim.translate_horizontal_start_out);
    }


    public void showNetError() {
        if (null != ll_netError) {
            ll_netError.setVisibility(View.VISIBLE);
        }
    }
    public void hideNetError() {
        if (null != ll_netError) {
            ll_netError.setVisibility(View.GONE);
        }
    }
    /**
     * 清空v的父布局,以便v可以重新添加
     */
    public View removeAllViews(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; the cached v is kept for reuse.
        ButterKnife.unbind(this);
    }
}
