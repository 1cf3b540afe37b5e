/*
 * Looks up every view the detail screen needs from the given source by resource id, casts each one
 * to the type of the matching field on the target, and stores it there. Some of those views, plus
 * four views that have no field, also get a click listener that forwards to target.onClick. bind
 * has to run after the layout exists, because every lookup is required and fails on a missing id.
 * unbind later clears the same set of fields so the target stops holding the views. Neither method
 * keeps any state of its own; both work only on the target passed in.
 */
package com.fenronia.csjt.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

/**
 * The bound on T ties this binder to the detail activity or a subclass of it. Every field written
 * below must be reachable from this package and have a type that the view under its id can be cast
 * to.
 */
public class DemandDetailForDesiner_Activity$$ViewBinder<T extends DemandDetailForDesiner_Activity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run strictly in source order, and the first failure throws and leaves every later
   * field unset. The quoted strings are used only to build the error text when a lookup or cast
   * fails, so a renamed field should be renamed in its string too. target is final because the
   * anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each setOnClickListener call must stay directly
    // after its own findRequiredView, because moving it below a later lookup would attach it to
    // the wrong view.
    View view;
    // findRequiredView throws if source has no view with this id. castView then converts the view
    // to the field's declared type and throws with the same description if the view is of an
    // unrelated class.
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.gv_case, "field 'gvCase'");
    target.gvCase = finder.castView(view, R.id.gv_case, "field 'gvCase'");
    // The description names both the field and the method because this id feeds both. The cast on
    // the next line only needs the field part for its error text.
    view = finder.findRequiredView(source, R.id.imv_share, "field 'imvShare' and method 'onClick'");
    target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier one has
    // been re-enabled. That enabled state is shared by every such listener, so taps on share and
    // collection within the same frame produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view. All nine listeners in bind call this same onClick, so the target
        // has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    // Same wiring as share: the field is stored first, then the same view gets a forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.imv_collection, "field 'imvCollection' and method 'onClick'");
    target.imvCollection = finder.castView(view, R.id.imv_collection, "field 'imvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlRight is stored as a field only, and no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // The layout containers and status views from here down to ivIsEnd are plain field bindings
    // with no listeners.
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.layout_has_take, "field 'mLayoutTake'");
    target.mLayoutTake = finder.castView(view, R.id.layout_has_take, "field 'mLayoutTake'");
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'mTvStatusTime'");
    target.mTvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'mTvStatusTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_status, "field 'mTvSignStatus'");
    target.mTvSignStatus = finder.castView(view, R.id.tv_sign_status, "field 'mTvSignStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_msg, "field 'tvStatusMsg'");
    target.tvStatusMsg = finder.castView(view, R.id.tv_status_msg, "field 'tvStatusMsg'");
    view = finder.findRequiredView(source, R.id.imv_is_close, "field 'imvIsClose'");
    target.imvIsClose = finder.castView(view, R.id.imv_is_close, "field 'imvIsClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_memberType, "field 'tvMemberType'");
    target.tvMemberType = finder.castView(view, R.id.tv_memberType, "field 'tvMemberType'");
    view = finder.findRequiredView(source, R.id.imv_is_verified, "field 'imvIsVerified'");
    target.imvIsVerified = finder.castView(view, R.id.imv_is_verified, "field 'imvIsVerified'");
    view = finder.findRequiredView(source, R.id.tv_publisherID, "field 'tvPublisherID'");
    target.tvPublisherID = finder.castView(view, R.id.tv_publisherID, "field 'tvPublisherID'");
    view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative'");
    target.tvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'tvCumulative'");
    view = finder.findRequiredView(source, R.id.iv_isEnd, "field 'ivIsEnd'");
    target.ivIsEnd = finder.castView(view, R.id.iv_isEnd, "field 'ivIsEnd'");
    // The field name tvCategory does not match the id tv_designeCategory. The description strings
    // use the field name, so a failure here reports tvCategory.
    view = finder.findRequiredView(source, R.id.tv_designeCategory, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_designeCategory, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'mTvProjectTime'");
    target.mTvProjectTime = finder.castView(view, R.id.tv_project_time, "field 'mTvProjectTime'");
    // tvSellAnalyze is both stored and wired to onClick, the only view in the detail text block
    // that gets a listener.
    view = finder.findRequiredView(source, R.id.tv_sell_analyze, "field 'tvSellAnalyze' and method 'onClick'");
    target.tvSellAnalyze = finder.castView(view, R.id.tv_sell_analyze, "field 'tvSellAnalyze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the ids mostly come in pairs, a tv_ text view and an ll_ container, each stored in
    // its own field. Both halves of every pair are required in the layout even if the target later
    // uses only one.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    view = finder.findRequiredView(source, R.id.ll_aim_market, "field 'llAimMarket'");
    target.llAimMarket = finder.castView(view, R.id.ll_aim_market, "field 'llAimMarket'");
    view = finder.findRequiredView(source, R.id.tv_aim_client, "field 'tvAimClient'");
    target.tvAimClient = finder.castView(view, R.id.tv_aim_client, "field 'tvAimClient'");
    view = finder.findRequiredView(source, R.id.ll_aim_client, "field 'llAimClient'");
    target.llAimClient = finder.castView(view, R.id.ll_aim_client, "field 'llAimClient'");
    view = finder.findRequiredView(source, R.id.tv_use_scene, "field 'tvUseScene'");
    target.tvUseScene = finder.castView(view, R.id.tv_use_scene, "field 'tvUseScene'");
    view = finder.findRequiredView(source, R.id.ll_use_scene, "field 'llUseScene'");
    target.llUseScene = finder.castView(view, R.id.ll_use_scene, "field 'llUseScene'");
    view = finder.findRequiredView(source, R.id.tv_sales_path, "field 'tvSalesPath'");
    target.tvSalesPath = finder.castView(view, R.id.tv_sales_path, "field 'tvSalesPath'");
    view = finder.findRequiredView(source, R.id.ll_sales_path, "field 'llSalesPath'");
    target.llSalesPath = finder.castView(view, R.id.ll_sales_path, "field 'llSalesPath'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view = finder.findRequiredView(source, R.id.ll_material, "field 'llMaterial'");
    target.llMaterial = finder.castView(view, R.id.ll_material, "field 'llMaterial'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction'");
    target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'llStyle'");
    target.llStyle = finder.castView(view, R.id.ll_style, "field 'llStyle'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.ll_theme, "field 'llTheme'");
    target.llTheme = finder.castView(view, R.id.ll_theme, "field 'llTheme'");
    view = finder.findRequiredView(source, R.id.tv_cost_grade, "field 'tvCostGrade'");
    target.tvCostGrade = finder.castView(view, R.id.tv_cost_grade, "field 'tvCostGrade'");
    view = finder.findRequiredView(source, R.id.ll_cost_grade, "field 'llCostGrade'");
    target.llCostGrade = finder.castView(view, R.id.ll_cost_grade, "field 'llCostGrade'");
    view = finder.findRequiredView(source, R.id.tv_craft, "field 'tvCraft'");
    target.tvCraft = finder.castView(view, R.id.tv_craft, "field 'tvCraft'");
    view = finder.findRequiredView(source, R.id.ll_craft, "field 'llCraft'");
    target.llCraft = finder.castView(view, R.id.ll_craft, "field 'llCraft'");
    view = finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack'");
    target.tvPack = finder.castView(view, R.id.tv_pack, "field 'tvPack'");
    view = finder.findRequiredView(source, R.id.ll_pack, "field 'llPack'");
    target.llPack = finder.castView(view, R.id.ll_pack, "field 'llPack'");
    view = finder.findRequiredView(source, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    target.tvOtherRequirement = finder.castView(view, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    view = finder.findRequiredView(source, R.id.ll_other_requirement, "field 'llOtherRequirement'");
    target.llOtherRequirement = finder.castView(view, R.id.ll_other_requirement, "field 'llOtherRequirement'");
    // llPhoto is a container with no tv_ partner, unlike its neighbours.
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.llPhoto = finder.castView(view, R.id.ll_photo, "field 'llPhoto'");
    // tvIsTryDraw has no ll_ partner, while the two flags after it (show name, get money) bind
    // both container and text.
    view = finder.findRequiredView(source, R.id.tv_is_try_draw, "field 'tvIsTryDraw'");
    target.tvIsTryDraw = finder.castView(view, R.id.tv_is_try_draw, "field 'tvIsTryDraw'");
    view = finder.findRequiredView(source, R.id.ll_is_show_name, "field 'llIsShowName'");
    target.llIsShowName = finder.castView(view, R.id.ll_is_show_name, "field 'llIsShowName'");
    view = finder.findRequiredView(source, R.id.tv_is_show_name, "field 'tvIsShowName'");
    target.tvIsShowName = finder.castView(view, R.id.tv_is_show_name, "field 'tvIsShowName'");
    view = finder.findRequiredView(source, R.id.ll_is_get_money, "field 'llIsGetMoney'");
    target.llIsGetMoney = finder.castView(view, R.id.ll_is_get_money, "field 'llIsGetMoney'");
    view = finder.findRequiredView(source, R.id.tv_is_get_money, "field 'tvIsGetMoney'");
    target.tvIsGetMoney = finder.castView(view, R.id.tv_is_get_money, "field 'tvIsGetMoney'");
    view = finder.findRequiredView(source, R.id.tv_partCount, "field 'tvPartCount'");
    target.tvPartCount = finder.castView(view, R.id.tv_partCount, "field 'tvPartCount'");
    // mTvMore is stored and wired to onClick, the second listener in the lower half of the screen.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView reference is assigned here. Nothing in this binder sets an adapter or
    // layout manager on it.
    view = finder.findRequiredView(source, R.id.rv_designer, "field 'mRvDesigner'");
    target.mRvDesigner = finder.castView(view, R.id.rv_designer, "field 'mRvDesigner'");
    view = finder.findRequiredView(source, R.id.tv_signUpInfo, "field 'tvSignUpInfo'");
    target.tvSignUpInfo = finder.castView(view, R.id.tv_signUpInfo, "field 'tvSignUpInfo'");
    view = finder.findRequiredView(source, R.id.ll_signUpInfo, "field 'llSignUpInfo'");
    target.llSignUpInfo = finder.castView(view, R.id.ll_signUpInfo, "field 'llSignUpInfo'");
    view = finder.findRequiredView(source, R.id.ll_design_price, "field 'llDesignPrice'");
    target.llDesignPrice = finder.castView(view, R.id.ll_design_price, "field 'llDesignPrice'");
    view = finder.findRequiredView(source, R.id.tv_design_price, "field 'tvDesignPrice'");
    target.tvDesignPrice = finder.castView(view, R.id.tv_design_price, "field 'tvDesignPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
    target.tvPriceUnit = finder.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'");
    // btnSignUp is stored without a listener, unlike mLayoutBottom just below it.
    view = finder.findRequiredView(source, R.id.btn_signUp, "field 'btnSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btn_signUp, "field 'btnSignUp'");
    // The whole bottom layout forwards its clicks to onClick, so a tap anywhere in it that no
    // child consumes arrives there with this layout as the view.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom' and method 'onClick'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_timer_counter lands in countdownView. Because castView takes its target type from
    // the field, the view under this id must be compatible with whatever type countdownView is
    // declared as.
    view = finder.findRequiredView(source, R.id.tv_timer_counter, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.tv_timer_counter, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    target.mLayoutTimeCounter = finder.castView(view, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    // The field name mLayoutInvt differs from the id layout_mysign. Failures here report
    // mLayoutInvt.
    view = finder.findRequiredView(source, R.id.layout_mysign, "field 'mLayoutInvt'");
    target.mLayoutInvt = finder.castView(view, R.id.layout_mysign, "field 'mLayoutInvt'");
    view = finder.findRequiredView(source, R.id.layout_link, "field 'mLayoutLink'");
    target.mLayoutLink = finder.castView(view, R.id.layout_link, "field 'mLayoutLink'");
    // The last four ids get no field, only a listener, and their descriptions name the method
    // alone. They are still required lookups, so a layout without tv_refuse throws even though
    // nothing is stored.
    view = finder.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Accept shares the onClick entry point with refuse. The target separates the two by the id of
    // the view it receives.
    view = finder.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chat icon is wired the same way and likewise leaves no field behind.
    view = finder.findRequiredView(source, R.id.iv_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If it succeeds, every field and all nine listeners have been set.
    view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field assigned in bind, in the same order. Click listeners are left on their
   * views, and the four listener-only views have no field to clear. Any target code that reads
   * these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    // The grid views are cleared first, matching the first two lookups in bind.
    target.gv = null;
    target.gvCase = null;
    target.imvShare = null;
    target.imvCollection = null;
    target.rlRight = null;
    target.tvTiitleText = null;
    target.mLayoutRoot = null;
    target.mLayoutTake = null;
    target.mTvStatusTime = null;
    target.mTvSignStatus = null;
    target.tvStatusMsg = null;
    target.imvIsClose = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvMemberType = null;
    target.imvIsVerified = null;
    target.tvPublisherID = null;
    target.tvCumulative = null;
    target.ivIsEnd = null;
    target.tvCategory = null;
    target.tvCount = null;
    target.tvEndTime = null;
    target.mTvProjectTime = null;
    target.tvSellAnalyze = null;
    target.tvDesc = null;
    target.tvAimMarket = null;
    target.llAimMarket = null;
    target.tvAimClient = null;
    target.llAimClient = null;
    target.tvUseScene = null;
    target.llUseScene = null;
    target.tvSalesPath = null;
    target.llSalesPath = null;
    target.tvMaterial = null;
    target.llMaterial = null;
    target.tvFunction = null;
    target.llFunction = null;
    target.tvStyle = null;
    target.llStyle = null;
    target.tvTheme = null;
    target.llTheme = null;
    target.tvCostGrade = null;
    target.llCostGrade = null;
    target.tvCraft = null;
    target.llCraft = null;
    target.tvPack = null;
    target.llPack = null;
    target.tvOtherRequirement = null;
    target.llOtherRequirement = null;
    target.llPhoto = null;
    target.tvIsTryDraw = null;
    target.llIsShowName = null;
    target.tvIsShowName = null;
    target.llIsGetMoney = null;
    target.tvIsGetMoney = null;
    target.tvPartCount = null;
    target.mTvMore = null;
    target.mRvDesigner = null;
    target.tvSignUpInfo = null;
    target.llSignUpInfo = null;
    target.llDesignPrice = null;
    target.tvDesignPrice = null;
    target.tvPriceUnit = null;
    target.btnSignUp = null;
    target.mLayoutBottom = null;
    // countdownView is only dereferenced here, never stopped. Any timer the target started on it
    // must be handled by the target itself.
    target.countdownView = null;
    target.mLayoutTimeCounter = null;
    target.mLayoutInvt = null;
    // Any field added to bind needs a matching null assignment in this method, or the target keeps
    // that view after unbinding.
    target.mLayoutLink = null;
  }
}
