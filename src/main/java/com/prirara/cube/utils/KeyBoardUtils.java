/*
 * Shows, hides and toggles the soft keyboard through the InputMethodManager system service,
 * fetched fresh on each call from the given Context or Activity. Every method does nothing when
 * that service is null, and the methods share no state.
 */
package com.prirara.cube.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @ClassName KeyBoardUtils
 * @Description 软键盘工具
 */
public class KeyBoardUtils {
	
	public KeyBoardUtils() {
	}



	/**
	 * 打开软键盘
	 * 
	 * @param mEditText
	 *            输入框
	 * @param mContext
	 *            上下文
	 */
	public static void openKeybord(Context mContext,EditText mEditText) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if(imm !=null)
		{
			// 设置显示/隐藏输入法
			imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	/**
	 * 关闭软键盘
	 * 
	 * @param mEditText
	 *            输入框
	 * @param mContext
	 *            上下文
	 */
	public static void closeKeybord(Context mContext,View mEditText) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm !=null)
		{
			// Uses the application window token of the given view, so the view must be attached to
			// a window but need not have focus.
			imm.hideSoftInputFromWindow(
					mEditText.getApplicationWindowToken(), 0);
		}
	}


	/**
	 * 显示或隐藏键盘
	 *
	 * @param cxt  上下文
	 */
	public static void showOrHideSoftKeyboard(Context cxt){
		InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm !=null){
			// Toggles only while the manager reports it is active; otherwise the call does
			// nothing.
			if(imm.isActive()){
				//显示或者关闭
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 隐藏键盘
	 *
	 * @param activity 上下文
	 */
	public static void hideKeyboard(Activity activity){
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs a focused view that has a window token; without one the hide is skipped and no
		// error is raised.
		if(imm !=null && imm.isActive()
				&& activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null){
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 显示键盘
	 *
	 * @param cxt   上下文
	 * @param view  软键盘输入给到的view
	 * @return      是否完成显示软键盘
	 */
	public static boolean isSHowKeyboard(Context cxt,View view){
		boolean isShow = false;
		InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown, and true returned, only when the hide request for the view's
		// window returns true; otherwise nothing is shown and the result is false.
		if(imm !=null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0)){
			imm.showSoftInput(view, 0);
			isShow = true;
		}
		return isShow;
	}
	
}
