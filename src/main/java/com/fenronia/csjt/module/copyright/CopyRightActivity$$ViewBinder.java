package com.fenronia.csjt.module.copyright;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CopyRightActivity$$ViewBinder<T extends CopyRightActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and puts the quoted field description
    // in the message. A layout missing any of these ids therefore fails at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView casts to the type the target field declares, here TextView, and fails with the same
    // description if the layout's view is of another type.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    view = finder.findRequiredView(source, R.id.tv_designerName, "field 'mTvDesignerName'");
    target.mTvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'mTvDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_designerName2, "field 'mTvDesignerName2'");
    target.mTvDesignerName2 = finder.castView(view, R.id.tv_designerName2, "field 'mTvDesignerName2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_mobie, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobie, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_eamil, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_eamil, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.btn_t, "method 'onClickView'");
    // DebouncingOnClickListener drops taps that follow the first in quick succession, so a double
    // tap reaches onClickView once instead of starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the button.
    target.tvTiitleText = null;
    target.mRvGallery = null;
    target.mTvDesignerName = null;
    target.mTvDesignerName2 = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mEtContent = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtEmail = null;
  }
}
