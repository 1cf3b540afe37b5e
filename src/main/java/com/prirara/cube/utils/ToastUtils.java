/*
 * Shows short toasts built on the application context from GlobalContext, placed at the top, in
 * the center, or in the default position. The top and middle variants only change gravity. The
 * text form of showBottomToast swaps in a custom layout instead.
 */
package com.prirara.cube.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.cube.R;
import com.prirara.cube.app.GlobalContext;

/**
 * @ClassName ToastUtils
 * @Description 手机吐司框工具类
 */
public class ToastUtils {

	/**
	 * 显示在上部的提示信息
	 * 
	 * @param text
	 */
	public static void showTopToast(String text) {

		Toast toast = Toast.makeText(GlobalContext.getInstance(), text,
				Toast.LENGTH_SHORT);
		// Zero x and y offsets put the toast flush against the top edge.
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	/**
	 * 显示在上部的提示信息
	 * 
	 * @param resId
	 */
	public static void showTopToast(int resId) {

		Toast toast = Toast.makeText(GlobalContext.getInstance(), resId,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	/**
	 * 显示在中间的提示信息
	 * 
	 * @param text
	 */
	public static void showMidToast(String text) {

		Toast toast = Toast.makeText(GlobalContext.getInstance(), text,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 显示在中间的提示信息
	 * 
	 * @param resId
	 */
	public static void showMidToast(int resId) {
		Toast toast = Toast.makeText(GlobalContext.getInstance(), resId,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 显示在底部的提示信息
	 * 
	 * @param text
	 */
	public static void showBottomToast(String text) {

		// The empty text is never seen, because the toast's view is replaced below with the
		// inflated toast layout.
		Toast toast = Toast.makeText(GlobalContext.getInstance(), "",
				Toast.LENGTH_SHORT);
		View view = View.inflate(GlobalContext.getInstance(),
				R.layout.toast, null);
		TextView textView = view.findViewById(R.id.tv_text);
		textView.setText(text);
		// Caps the text width at 250 dp converted to pixels, so longer messages wrap onto more
		// lines.
		textView.setMaxWidth(SizeUtil.dip2px(GlobalContext.getInstance(), 250.0F));
		toast.setView(view);
		toast.show();
	}

	/**
	 * 显示在底部的提示信息
	 * 
	 * @param resId
	 */
	public static void showBottomToast(int resId) {
		// Unlike the text form, this keeps the standard toast view and default position.
		Toast.makeText(GlobalContext.getInstance(), resId, Toast.LENGTH_SHORT)
				.show();
	}


}
