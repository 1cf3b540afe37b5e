/*
 * Shows a menu dialog of up to nine actions, where a status code fixed in the constructor decides
 * which action rows are visible. The caller builds it with a Context and a status, then calls
 * showDialog with a listener. showDialog inflates the layout, makes this object the click handler
 * of every label, shows or hides rows by status, and shows the dialog. onClick maps each tapped
 * label's id to the matching listener method and passes it the Dialog. hideDialog closes the
 * dialog from outside.
 */
package com.fenronia.csjt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class MoreDialog implements View.OnClickListener {
	static MoreDialog moreDialog;
	Dialog dialog;
    Context context;
    /**
     * Only the codes 1, 2, 3, 5, 6, 7, 9, 10 and 12 change row visibility in showDialog; any other
     * value leaves the layout's own settings.
     */
    int status = 0;
    /**
     * Assigned in showDialog; while it is null, onClick ignores every tap.
     */
    MoreItemClickListner moreItemClickListner;
    
    
	/**
	 * Each method receives the Dialog rather than having this class dismiss it, so an
	 * implementation that wants the menu closed must call dismiss itself.
	 */
	public interface MoreItemClickListner{
		void change(Dialog dialog);
		void stop(Dialog dialog);
		void termination(Dialog dialog);
		void openMember(Dialog dialog);
		void submitResult(Dialog dialog);
		void reStart(Dialog dialog);
		void comment(Dialog dialog);
		void confirm(Dialog dialog);
		void cancel(Dialog dialog);
	}

	/**
	 * The Dialog is created here but gets no content and is not shown until showDialog runs.
	 */
	public MoreDialog(Context context, int status){
        //通过传入Context,初始化弹出的Dialog
        this.context = context;
        dialog = new Dialog(context,R.style.MyDialog);
        this.status = status ;
	}
	/**
	 * Each call inflates a fresh view, replaces the dialog's content and the listener, so calling
	 * it again rebuilds the menu from scratch.
	 */
	public void showDialog(MoreItemClickListner moreItemClickListner){
		this .moreItemClickListner = moreItemClickListner; 
		View view = View.inflate(context, R.layout.dialog_more, null);
		TextView tv_change = view.findViewById(R.id.tv_change);
		TextView tv_stop = view.findViewById(R.id.tv_stop);
		TextView tv_termination = view.findViewById(R.id.tv_termination);
		TextView tv_openMember = view.findViewById(R.id.tv_openMember);//开通会员
		TextView tv_confirm = view.findViewById(R.id.tv_confirm);
		TextView tv_comment = view.findViewById(R.id.tv_comment);
		TextView tv_submitResult = view.findViewById(R.id.tv_submitResult);
		TextView tv_reStart = view.findViewById(R.id.tv_reStart);
		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		
		RelativeLayout rl_change = view.findViewById(R.id.rl_change);
		RelativeLayout rl_stop = view.findViewById(R.id.rl_stop);
		RelativeLayout rl_termination = view.findViewById(R.id.rl_termination);
		RelativeLayout rl_openMember = view.findViewById(R.id.rl_openMember);//开通会员
		RelativeLayout rl_confirm = view.findViewById(R.id.rl_confirm);
		RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
		RelativeLayout rl_submitResult = view.findViewById(R.id.rl_submitResult);
		RelativeLayout rl_reStart = view.findViewById(R.id.rl_reStart);
		RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
		
		// Clicks are bound to the tv_* labels, while visibility is switched on the enclosing rl_*
		// rows below.
		tv_change.setOnClickListener(this);
		tv_stop.setOnClickListener(this);
		tv_termination.setOnClickListener(this);
		tv_openMember.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		tv_submitResult.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_comment.setOnClickListener(this);
		tv_reStart.setOnClickListener(this);
		
		// The cancel row is made visible in every listed case. For example, status 6 also shows
		// stop, termination and submitResult, while statuses 2 and 5 show cancel alone.
		switch (status) {
		case 1://待确认 1、确认 
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.VISIBLE);
			rl_comment.setVisibility(View.GONE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 2://待付款 3、取消
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.GONE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 3://已付款待接受 1、确认 2、取消
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.VISIBLE);
			rl_comment.setVisibility(View.GONE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 5://已拒绝 3、取消
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.GONE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 6://服务中 7、提交结果
			rl_stop.setVisibility(View.VISIBLE);
			rl_termination.setVisibility(View.VISIBLE);
			rl_submitResult.setVisibility(View.VISIBLE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.GONE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 7://已暂停/终止 3、取消 8、重新开启
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.GONE);
			rl_reStart.setVisibility(View.VISIBLE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 9://进入评价阶段 4、评价
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.VISIBLE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 10://待评价 4、评价
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.VISIBLE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		case 12://已评价阶段 4、评价
			rl_stop.setVisibility(View.GONE);
			rl_termination.setVisibility(View.GONE);
			rl_submitResult.setVisibility(View.GONE);
			rl_confirm.setVisibility(View.GONE);
			rl_comment.setVisibility(View.VISIBLE);
			rl_reStart.setVisibility(View.GONE);
			rl_change.setVisibility(View.GONE);
			rl_openMember.setVisibility(View.GONE);
			rl_cancel.setVisibility(View.VISIBLE);
			break;
		// An unlisted status, such as 0 or 4, leaves every row as declared in dialog_more.
		default:
			break;
		}
		// The content view is set only after visibility is decided, so the dialog appears with the
		// rows already filtered.
		dialog.setContentView(view);
		dialog.show();
	}
	public void hideDialog(){
		// Does nothing when the dialog was never shown or is already dismissed.
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public void setNull(){
		moreDialog = null;
	}

	@Override
	public void onClick(View v) {
		// showDialog may be passed null, in which case taps do nothing.
		if(moreItemClickListner != null){
			// Dispatch is by view id, so each label id must match one case here to reach the
			// listener.
			switch (v.getId()) {
			case R.id.tv_cancel:
				moreItemClickListner.cancel(dialog);
				break;
			case R.id.tv_change:
				moreItemClickListner.change(dialog);
				break;
			case R.id.tv_stop:
				moreItemClickListner.stop(dialog);
				break;
			case R.id.tv_termination:
				moreItemClickListner.termination(dialog);
				break;
			case R.id.tv_reStart:
				moreItemClickListner.reStart(dialog);
				break;
			case R.id.tv_comment:
				moreItemClickListner.comment(dialog);
				break;
			case R.id.tv_confirm:
				moreItemClickListner.confirm(dialog);
				break;
			case R.id.tv_submitResult:
				moreItemClickListner.submitResult(dialog);
				break;
			case R.id.tv_openMember:
				moreItemClickListner.openMember(dialog);
				break;

			default:
				break;
			}
		}

	}
	
}
