/*
 * Wraps one Dialog showing the loading layout, built in the constructor. showDialog sets the view
 * and shows it, and Back cannot close it, so hideDialog must be called; setLodingText can relabel
 * it at any time after construction.
 */
package com.fenronia.csjt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class LodingUtils {
	Context context;
	Dialog dialog;
	View v;
	TextView tv_text;
	public LodingUtils(Context context){
		this.context = context;
		dialog = new Dialog(context,R.style.MyDialog);
		v = View.inflate(context, R.layout.loading, null);
		tv_text = v.findViewById(R.id.tv_loadingText);
	}
	public void showDialog(){
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.show();
	}
	public void hideDialog(){
		if(dialog != null){
			dialog.dismiss();
		}
	}
	public void setLodingText(String string){
		if(tv_text != null){
			tv_text.setText(string);
		}
	}
}
