/*
 * Connects the four views of the QR code screen to their fields on the activity: bind looks each
 * view up by id in the source and casts it into the matching field, and unbind sets the same four
 * fields back to null.
 */
package com.fenronia.csjt.activity.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyQrcode_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.contact.MyQrcode_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and passes the field description, which the finder puts in its error
    // if the id is missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = (ImageView) finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivQrcode = null;
  }
}
