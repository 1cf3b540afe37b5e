/*
 * Binds each incoming friend request to one list row: the sender name, the message (or a fixed
 * prompt when it is empty), a circular avatar, a status area chosen by the request's state and a
 * flag chosen by user type. Agree and refuse taps go through one listener with the item's sender
 * and receiver ids. A tap on the row opens the designer home page, but only for user type 1.
 */
package com.fenronia.csjt.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ApplyFriendBean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;

import java.util.List;

public class ApplyNewFriendAdapter extends BaseQuickAdapter<ApplyFriendBean.RsBean.UserInteractiveListBean, CustomerViewHold> {

    /**
     * Callback for the row buttons: isAgreen is true for agree and false for refuse, and both ids
     * come from the bound item.
     */
    public interface OnEventListener {
        void onItemListener(boolean isAgreen, int sendUiId, int receiverId);
    }

    /**
     * Set through setOnEventListener; while it is null, taps on agree and refuse do nothing.
     */
    public OnEventListener mlistener;

    public ApplyNewFriendAdapter(List<ApplyFriendBean.RsBean.UserInteractiveListBean> data) {
        super(R.layout.item_new_friends, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, final ApplyFriendBean.RsBean.UserInteractiveListBean item) {
        helper.setText(R.id.name, item.getSendUserName());
        // A null or empty message falls back to the fixed prompt text.
        if(TextUtils.isEmpty(item.getInteractiveMsg())){
            helper.setText(R.id.time, "请求添加为好友");
        }else{
            helper.setText(R.id.time, item.getInteractiveMsg());
        }
        helper.setGlideCircleImage(R.id.avatar, item.getSendHeaderImg());
        TextView mTvAgree = helper.getView(R.id.agree);
        TextView mTvRefuse = helper.getView(R.id.user_state);
        TextView mTvState = helper.getView(R.id.tv_state);
        LinearLayout mLayoutState = helper.getView(R.id.layout_state);
        // State 0 shows the agree/refuse layout and hides the status text. States 1 to 3 do the
        // reverse and set a fixed status label. Any other value changes neither view.
        switch (item.getCurstate()){
            case 0:
                mLayoutState.setVisibility(View.VISIBLE);
                mTvState.setVisibility(View.GONE);
                break;
            case 1:
                mTvState.setVisibility(View.VISIBLE);
                mLayoutState.setVisibility(View.GONE);
                mTvState.setText("已同意");
                break;
            case 2:
                mTvState.setVisibility(View.VISIBLE);
                mLayoutState.setVisibility(View.GONE);
                mTvState.setText("已拒绝");
                break;
            case 3:
                mTvState.setVisibility(View.VISIBLE);
                mLayoutState.setVisibility(View.GONE);
                mTvState.setText("已过期");
                break;
        }
        final int userType=item.getUserType();
        // Type 1 shows only the designer flag, type 2 shows only the company flag, and any other
        // value shows neither.
        switch (userType){
            case 1:
                helper.setVisiable(R.id.tv_designer_flag,true);
                helper.setVisiable(R.id.tv_company_flag,false);
                break;
            case 2:
                helper.setVisiable(R.id.tv_designer_flag,false);
                helper.setVisiable(R.id.tv_company_flag,true);
                break;
            default:
                helper.setVisiable(R.id.tv_designer_flag,false);
                helper.setVisiable(R.id.tv_company_flag,false);
                break;
        }
        // The listeners are set again on every bind, so a recycled row reports the item that is
        // bound now, not an earlier one.
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mlistener!=null){
                    mlistener.onItemListener(true,item.getSendUserID(),item.getReciveUserID());
                }
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mlistener!=null){
                    mlistener.onItemListener(false,item.getSendUserID(),item.getReciveUserID());
                }

            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 1 rows navigate, and the sender id is passed as a string.
                if(userType==1){
                    DesignerHomePageActivity.newInstance(mContext,""+item.getSendUserID());
                }

            }
        });


    }

    public void setOnEventListener(OnEventListener onEventListener) {
         this.mlistener=onEventListener;
    }
}
