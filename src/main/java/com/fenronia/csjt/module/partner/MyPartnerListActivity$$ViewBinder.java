/*
 * Copies the activity's views out of its layout into the activity's package-visible fields, and
 * points the two tappable views at onViewClicked. unbind later clears those fields. Each lookup
 * goes through findRequiredView, which throws when the id is absent. The description string names
 * the field or method, so the error says which binding failed. bind must run before the activity
 * touches any of these fields.
 */
package com.fenronia.csjt.module.partner;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

@SuppressWarnings({"unchecked","unused"})
public class MyPartnerListActivity$$ViewBinder<T extends MyPartnerListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		View view =finder.findRequiredView(source, R.id.tv_tiitle_text,"field 'tvTiitleText'");
		target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		// This view is both a field and a click target, so its description names both uses.
		view = finder.findRequiredView(source, R.id.tv_invite_friends,"field 'tvInviteFriends' and method 'onViewClicked'");
		target.tvInviteFriends = finder.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'");
		// DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst
		// and not once per tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0){target.onViewClicked(p0); }
		});
		view = finder.findRequiredView(source, R.id.tabLayout,"field 'mCommonTabLayout'");
		target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
		view = finder.findRequiredView(source, R.id.app_bar_layout,"field 'appBarLayout'");
		target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
		view = finder.findRequiredView(source, R.id.tv_total_money,"field 'tvTotalMoney'");
		target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
		view = finder.findRequiredView(source, R.id.vp_index,"field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.cl_present,"field 'clPresent'");
		target.clPresent = finder.castView(view, R.id.cl_present, "field 'clPresent'");
		// tv_rule only gets a listener and no field, so unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_rule,"method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0){target.onViewClicked(p0); }
		});
	}

	// Only the seven fields are nulled here; the click listeners stay attached to their views.
	@Override
	public void unbind(T target) {
		target.tvTiitleText = null;
		target.tvInviteFriends = null;
		target.mCommonTabLayout = null;
		target.appBarLayout = null;
		target.tvTotalMoney = null;
		target.mViewPager = null;
		target.clPresent = null;
	}
}
