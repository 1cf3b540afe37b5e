/*
 * Wraps a focusable PopupWindow around a caller-supplied view and places it above, below, left or
 * right of an anchor. Each show method first dismisses any open popup, so repeated calls move it
 * instead of stacking windows. Every dismissal is reported to an optional MyOnDismissListener,
 * with this wrapper as the argument.
 */
package com.fenronia.csjt.pop;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

public class DesignerSearchPopUp {

	private View contenView;
	private PopupWindow pop;
	// popview的宽度
	private int popupWidth;
	// popview的高度
	private int popupHeight;
	// popview
	private DesignerSearchPopUp mypPop;
	// 设置pop监听
	private MyOnDismissListener dismissListener;
	// popview场景
	private int popID;


	public DesignerSearchPopUp(View view, int width, int height) {
		popupWidth = view.getMeasuredWidth();
		popupHeight = view.getMeasuredHeight();
		this.contenView = view;
		mypPop = this;
		contenView.measure(0, 0);
		pop = new PopupWindow(view, width, height, true);

		pop.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 这里如果返回true的话，touch事件将被拦截
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					// Consuming ACTION_OUTSIDE here keeps that event from the popup's own
					// outside-touch handling.
					return true;
				}
				return false;
			}

		});


		pop.setTouchable(true);
		// 设置esc键可以退出
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setBackgroundDrawable(new BitmapDrawable()); // 必须设置背景（即使为透明也要设置一下）否则下面那一下点击消除不起作用
		// 监听popupwindow消失
		pop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (dismissListener != null) {
					dismissListener.DismissListener(mypPop);
				}
			}
		});
	}

	// 设置popupwindow消失的接口
	public void setPopDismissListener(MyOnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	// 展示在上方
	public void showPopTop(View v, ListView lvView) {
		Dismiss();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		pop.getContentView().measure(0, 0);
		pop.getContentView().getMeasuredWidth();
		pop.getContentView().getMeasuredHeight();
		// Lines the popup's bottom up with the anchor's top, using the height set on the window if
		// it is positive and the measured content height otherwise. WRAP_CONTENT is negative, so
		// it falls through to the measured height. Example: an anchor at y 800 with content 300
		// high gives y 500.
		pop.showAtLocation(v, Gravity.NO_GRAVITY,
                location[0],
                location[1] - (pop.getHeight() > 0 ? pop.getHeight()
                        : pop.getContentView().getMeasuredHeight()));
	}

	// 展示在下方
	public void showPopBotton(View v) {
		Dismiss();
		pop.showAsDropDown(v);
	}

	// 展示在左边
	public void showPopLeft(View v) {
		Dismiss();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// The x position is the anchor's left edge minus the anchor's own width, not the popup's
		// width.
		pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.getWidth(),
				location[1]);
	}

	// 展示在右边
	public void showPopRight(View v) {
		Dismiss();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(),
				location[1]);
	}

	// dismiss这个popwindow
	public void Dismiss() {
		if (pop != null&&pop.isShowing()) {
			pop.dismiss();
		}
	}

	// 设置Popwindow显示高度
	public void setPopupHeight(int Height) {
		// MATCH_PARENT is turned into WRAP_CONTENT, so this method never makes the popup fill its
		// parent.
		if (Height == LinearLayout.LayoutParams.MATCH_PARENT)
			pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		else
			pop.setHeight(Height);
	}

	public int getPopHeight() {
		// Measuring with unspecified size returns the content's natural height, regardless of the
		// height set on the window.
		pop.getContentView().measure(0, 0);
		return pop.getContentView().getMeasuredHeight();
	}

	// 设置popupwindow消失的接口
	public interface MyOnDismissListener {
		void DismissListener(DesignerSearchPopUp designerSearchPopUp);
	}

}
