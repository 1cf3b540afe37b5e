/*
 * Connects Me_fragment's view fields and its one onClick handler to the views of an inflated
 * layout. bind looks up each view by resource id inside source, casts it and stores it in the
 * matching field of target. For the clickable ids it also installs a debouncing listener that
 * passes the clicked view to target.onClick, so the fragment's switch on the view id picks the
 * action. unbind undoes only the field assignments. bind must run before the fragment reads any of
 * these fields.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Binder for one fragment type; T lets the same binder fill a subclass of Me_fragment, because
 * every field and onClick is reached through the Me_fragment members that T inherits.
 */
public class Me_fragment$$ViewBinder<T extends Me_fragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * Every lookup here is required, so the layout must contain all of these ids, including both
	 * the logged-in and the logged-out blocks, even though only one of them is visible at a time.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch reference is reused for every lookup; it only needs to live long enough to
		// be cast into a field or to get a listener.
		View view;
		// findRequiredView throws when the id is not under source, and the quoted description
		// (field and method) goes into that error message, so a missing id fails at bind time
		// rather than as a later null field.
		view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");//搜索
		// castView converts the found view to the declared type of the field, so a layout element
		// of another class makes bind fail here instead of at first use.
		target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");//搜索
		// DebouncingOnClickListener drops a click that arrives before an earlier click's handling
		// has been released on the main thread, so quick repeated taps do not start the same
		// screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				// The view is passed on unchanged, because Me_fragment.onClick tells every button
				// apart only by view.getId().
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");//标题
		target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");//标题
		view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");//头像
		target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");//头像
		view = (View) finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
		target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
		view = (View) finder.findRequiredView(source, R.id.tv_chid, "field 'tvChid'");
		target.tvChid = finder.castView(view, R.id.tv_chid, "field 'tvChid'");
		view = (View) finder.findRequiredView(source, R.id.rl_Account, "field 'rlAccount'");//账户信息
		target.rlAccount = finder.castView(view, R.id.rl_Account, "field 'rlAccount'");//账户信息
		view = (View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");//设置
		target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");//设置
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mydemand, "field 'rlMydemand' and method 'onClick'");//我的需求
		target.rlMydemand = finder.castView(view, R.id.rl_mydemand, "field 'rlMydemand'");//我的需求
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_my_apply, "field 'rlMyApply' and method 'onClick'");
		target.rlMyApply = finder.castView(view, R.id.rl_my_apply, "field 'rlMyApply'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The logged-in container and the no-login container are both bound; the fragment toggles
		// them against each other on each resume.
		view = (View) finder.findRequiredView(source, R.id.ll_alreadyLogin, "field 'llAlreadyLogin'");//已登录
		target.llAlreadyLogin = finder.castView(view, R.id.ll_alreadyLogin, "field 'llAlreadyLogin'");//已登录
		// The no-login layout is both a field, so its visibility can be switched, and a click
		// target that opens the SMS login.
		view = (View) finder.findRequiredView(source, R.id.layout_nologin, "field 'mLayoutNoLogin' and method 'onClick'");//未登录
		target.mLayoutNoLogin = finder.castView(view, R.id.layout_nologin, "field 'mLayoutNoLogin'");//未登录
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_lable3, "field 'tvLable3'");//设计师标识符
		target.tvLable3 = finder.castView(view, R.id.tv_lable3, "field 'tvLable3'");//设计师标识符
		view = (View) finder.findRequiredView(source, R.id.tv_modify_data, "field 'tvModifyData' and method 'onClick'");
		target.tvModifyData = finder.castView(view, R.id.tv_modify_data, "field 'tvModifyData'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_enterHomePage, "field 'tvEnterHomePage' and method 'onClick'");//进入个人主页
		target.tvEnterHomePage = finder.castView(view, R.id.tv_enterHomePage, "field 'tvEnterHomePage'");//进入个人主页
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_setting_msg, "field 'tvSettingMsg'");//有没有新版本或者设置密码
		target.tvSettingMsg = finder.castView(view, R.id.tv_setting_msg, "field 'tvSettingMsg'");//有没有新版本或者设置密码
		view = (View) finder.findRequiredView(source, R.id.iv_new_version_point, "field 'ivVersionPoint'");//新版本小红点
		target.ivVersionPoint = finder.castView(view, R.id.iv_new_version_point, "field 'ivVersionPoint'");//新版本小红点
		view = (View) finder.findRequiredView(source, R.id.imv_service_point, "field 'imvMyServicePoint'");//我的服务小红点
		target.imvMyServicePoint = finder.castView(view, R.id.imv_service_point, "field 'imvMyServicePoint'");//我的服务小红点
		view = (View) finder.findRequiredView(source, R.id.tv_balance_msg, "field 'tvBalanceMsg'");//余额信息
		target.tvBalanceMsg = finder.castView(view, R.id.tv_balance_msg, "field 'tvBalanceMsg'");//余额信息
		view = (View) finder.findRequiredView(source, R.id.tv_service_msg, "field 'tvServiceMsg'");//我的服务
		target.tvServiceMsg = finder.castView(view, R.id.tv_service_msg, "field 'tvServiceMsg'");//我的服务
		view = (View) finder.findRequiredView(source, R.id.tv_assure_msg, "field 'tvAssureMsg'");//服务保证
		target.tvAssureMsg = finder.castView(view, R.id.tv_assure_msg, "field 'tvAssureMsg'");//服务保证
		view = (View) finder.findRequiredView(source, R.id.login_content_ll, "field 'loginContentLl'");
		target.loginContentLl = finder.castView(view, R.id.login_content_ll, "field 'loginContentLl'");
		view = (View) finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");//“我的优惠券”提示信息
		target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");//“我的优惠券”提示信息
		// From here on the ids are bound for clicks only, with no field, so the fragment can reach
		// these views only through the view passed to onClick.
		view = (View) finder.findRequiredView(source, R.id.rl_call, "method 'onClick'");//帮助与反馈
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_course, "method 'onClick'");//我的课程
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");//分享
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_banlance, "method 'onClick'");//我的余额
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_service_assure, "method 'onClick'");//服务保证
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_my_coupon, "method 'onClick'");//我的优惠券
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_service, "method 'onClick'");//我的服务
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_resume, "method 'onClick'");//我的简历
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");//隐私设置
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_my_partner, "method 'onClick'");//我的合作伙伴
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");//我的收藏
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Clears the stored references so the fragment no longer holds views after its layout is gone;
	 * listeners stay attached to the views themselves, and click-only views have nothing to clear.
	 */
	@Override
	public void unbind(T target) {
		// Fields are cleared in the same order they were assigned in bind; after this, any
		// fragment code that touches a field before the next bind would get null.
		target.llSearch = null;//搜索
		target.tvTiitleText = null;//标题
		target.ivAvatar = null;//头像
		target.tvNick = null;
		target.tvChid = null;
		target.rlAccount = null;//账户信息
		target.rlSetting = null;//设置
		target.rlMydemand = null;//我的需求
		target.rlMyApply = null;
		target.llAlreadyLogin = null;//已登录
		target.mLayoutNoLogin = null;//未登录
		target.tvLable3 = null;//设计师标识符
		target.tvModifyData = null;
		target.tvEnterHomePage = null;//进入个人主页
		target.tvSettingMsg = null;//有没有新版本或者设置密码
		target.ivVersionPoint = null;//新版本小红点
		target.imvMyServicePoint = null;//我的服务小红点
		target.tvBalanceMsg = null;//余额信息
		target.tvServiceMsg = null;//我的服务
		target.tvAssureMsg = null;//服务保证
		target.loginContentLl = null;
		target.tvCouponCount = null;//“我的优惠券”提示信息
	}
}
