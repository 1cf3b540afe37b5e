/*
 * Connects the designer-introduction fragment to its layout. bind finds sixteen required views by
 * id and stores each in the fragment field of the same name, and unbind clears all of them. The
 * views come in pairs: a row with the text inside it, or a section layout with its list. This lets
 * getInstSuccess hide a whole row or section when its data is missing. No click listeners are
 * attached here.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class DesignerInstFragment$$ViewBinder<T extends com.fenronia.csjt.module.designer.homePage.instPage.DesignerInstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Row and text filled from getMostFields. getInstSuccess hides the row when that value is
    // empty.
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    // A missing id in the layout fails here with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'mTvGoodDesign'");
    target.mTvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'mTvGoodDesign'");
    // Row and text filled from getServiceCompany.
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    // Row and text filled from getServiceClient.
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
    target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
    // Row and text filled from getTradeTag.
    view = finder.findRequiredView(source, R.id.ll_big_data, "field 'llBigData'");
    target.llBigData = finder.castView(view, R.id.ll_big_data, "field 'llBigData'");
    view = finder.findRequiredView(source, R.id.tv_big_data, "field 'mTvBigData'");
    target.mTvBigData = finder.castView(view, R.id.tv_big_data, "field 'mTvBigData'");
    // Row and text filled from getIntro.
    view = finder.findRequiredView(source, R.id.ll_inst, "field 'llInst'");
    target.llInst = finder.castView(view, R.id.ll_inst, "field 'llInst'");
    view = finder.findRequiredView(source, R.id.tv_inst, "field 'mTvInst'");
    target.mTvInst = finder.castView(view, R.id.tv_inst, "field 'mTvInst'");
    // Section and list for education entries; the section is hidden when that list is null or
    // empty.
    view = finder.findRequiredView(source, R.id.layout_edu, "field 'mLayoutEdu'");
    target.mLayoutEdu = finder.castView(view, R.id.layout_edu, "field 'mLayoutEdu'");
    view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
    target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
    // Section and list for training entries, with the same null-or-empty rule.
    view = finder.findRequiredView(source, R.id.layout_train, "field 'mLayoutTrain'");
    target.mLayoutTrain = finder.castView(view, R.id.layout_train, "field 'mLayoutTrain'");
    view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
    target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
    // Section and list for work entries, with the same null-or-empty rule.
    view = finder.findRequiredView(source, R.id.layout_work, "field 'mLayoutWork'");
    target.mLayoutWork = finder.castView(view, R.id.layout_work, "field 'mLayoutWork'");
    view = finder.findRequiredView(source, R.id.rv_work, "field 'mRvWork'");
    target.mRvWork = finder.castView(view, R.id.rv_work, "field 'mRvWork'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, none of these fields may be touched until bind runs again, or the fragment
    // will hit a null view.
    target.llGoodDesign = null;
    target.mTvGoodDesign = null;
    target.llCompany = null;
    target.mTvCompany = null;
    target.llService = null;
    target.mTvService = null;
    target.llBigData = null;
    target.mTvBigData = null;
    target.llInst = null;
    target.mTvInst = null;
    target.mLayoutEdu = null;
    target.mRvEdu = null;
    target.mLayoutTrain = null;
    target.mRvTrain = null;
    target.mLayoutWork = null;
    target.mRvWork = null;
  }
}
