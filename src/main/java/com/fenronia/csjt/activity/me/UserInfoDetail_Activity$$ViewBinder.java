/*
 * Wires the detail screen's views to the activity. bind finds each required view under the given
 * source and casts it into the matching field of the activity. It attaches a click handler to
 * certain views, and each handler forwards the click to the activity's single onClick method;
 * unbind clears the fields again. Fifteen view fields are filled and twelve views get listeners.
 * Ten of those twelve are rows that have no field and are reached only through their listener.
 * bind must run before any code reads these fields, and after unbind the fields stay null until
 * bind runs again.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Typed to the activity so its package-visible view fields can be assigned directly; it keeps no
 * state of its own, so one instance can serve repeated bind and unbind cycles.
 */
public class UserInfoDetail_Activity$$ViewBinder<T extends UserInfoDetail_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the finder with the same source object. The description string
   * passed with each id only appears in the error raised when a required view is missing or of the
   * wrong type, and that error stops the binding part-way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_right is both a field and a click target, so the view found here is reused for the
    // listener below instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // castView converts the plain View to the field's declared type, a TextView here, and fails
    // with the given description if the layout holds a view of another type.
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, then passes the clicked view to the activity's onClick, which branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_userType, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tv_userType, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_companyType, "field 'tvCompanyType'");
    target.tvCompanyType = finder.castView(view, R.id.tv_companyType, "field 'tvCompanyType'");
    view = finder.findRequiredView(source, R.id.tv_companyScale, "field 'tvCompanyScale'");
    target.tvCompanyScale = finder.castView(view, R.id.tv_companyScale, "field 'tvCompanyScale'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.tv_designTime, "field 'tvDesignTime'");
    target.tvDesignTime = finder.castView(view, R.id.tv_designTime, "field 'tvDesignTime'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseTel, "field 'tvEnterpriseTel'");
    target.tvEnterpriseTel = finder.castView(view, R.id.tv_enterpriseTel, "field 'tvEnterpriseTel'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseFax, "field 'tvEnterpriseFax'");
    target.tvEnterpriseFax = finder.castView(view, R.id.tv_enterpriseFax, "field 'tvEnterpriseFax'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseAddress, "field 'tvEnterpriseAddress'");
    target.tvEnterpriseAddress = finder.castView(view, R.id.tv_enterpriseAddress, "field 'tvEnterpriseAddress'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseUrl, "field 'tvEnterpriseUrl'");
    target.tvEnterpriseUrl = finder.castView(view, R.id.tv_enterpriseUrl, "field 'tvEnterpriseUrl'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseWeibo, "field 'tvEnterpriseWeibo'");
    target.tvEnterpriseWeibo = finder.castView(view, R.id.tv_enterpriseWeibo, "field 'tvEnterpriseWeibo'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseWetchat, "field 'tvEnterpriseWetchat'");
    target.tvEnterpriseWetchat = finder.castView(view, R.id.tv_enterpriseWetchat, "field 'tvEnterpriseWetchat'");
    // The root layout is bound both as a field and as a click target. onClick has no case for its
    // id, so a click on it reaches the handler and does nothing.
    view = finder.findRequiredView(source, R.id.activity_user_info_detail_, "field 'activityUserInfoDetail' and method 'onClick'");
    target.activityUserInfoDetail = finder.castView(view, R.id.activity_user_info_detail_, "field 'activityUserInfoDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on only listeners are attached. Each row is found and given a debouncing listener
    // that forwards to onClick, but it is not stored, so unbind has nothing to clear for these
    // rows.
    view = finder.findRequiredView(source, R.id.rl_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyScale, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_designTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseTel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseFax, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseUrl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseWeibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseWetchat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fifteen fields so the activity no longer holds view references; the listeners
   * attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.tvTiitleText = null;
    target.tvUserType = null;
    target.tvCompany = null;
    target.tvCompanyType = null;
    target.tvCompanyScale = null;
    target.textView9 = null;
    target.tvDesignTime = null;
    target.tvEnterpriseTel = null;
    target.tvEnterpriseFax = null;
    target.tvEnterpriseAddress = null;
    target.tvEnterpriseUrl = null;
    target.tvEnterpriseWeibo = null;
    target.tvEnterpriseWetchat = null;
    target.activityUserInfoDetail = null;
  }
}
