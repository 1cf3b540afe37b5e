/*
 * Binds message rows for a BaseQuickAdapter over the item_sub_msg layout. Each row shows the
 * formatted add time, title, body and an unread dot, plus a type label and a bottom prompt with an
 * arrow. The prompt branches first on the URL flag, then on message type, then on content type.
 * Every branch sets the label, prompt and arrow together, so a recycled holder carries nothing
 * over from its previous item.
 */
package com.fenronia.csjt.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.MsgListBean;
import com.prirara.cube.utils.TimeUtil;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean.RsBean, CustomerViewHold> {

    public MsgListAdapter(List<MsgListBean.RsBean> data) {
        super(R.layout.item_sub_msg, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, MsgListBean.RsBean item) {
        if (!TextUtils.isEmpty(item.getAddTime())) {
            String date = item.getAddTime();
            // addTime is a seconds string, turned into milliseconds, e.g. "1500000000" becomes
            // 1500000000000. Non-numeric text makes Long.valueOf throw. When the time is empty,
            // the time field is cleared.
            String result = TimeUtil.getStringByFormat(Long.valueOf(date) * 1000, "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tv_time, result);
        } else {
            helper.setText(R.id.tv_time, "");
        }

        TextView mTvMsgType = helper.getView(R.id.tv_msg_type);
        TextView mTvBottom = helper.getView(R.id.tv_sub_title);
        // The arrow follows the prompt: every branch below shows it with the "查看详情" prompt and
        // hides it with the website prompt.
        ImageView mIvArrow = helper.getView(R.id.imageView8);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getMsg());
        View redView = helper.getView(R.id.redview);
        // State 1 hides the unread dot; any other state shows it.
        if (item.getState() == 1) {
            redView.setVisibility(View.GONE);
        } else {
            redView.setVisibility(View.VISIBLE);
        }
        // isUrl == 1 takes precedence over every message type, and this branch clears the
        // type label.
        if (item.getIsUrl() == 1) {
            mTvMsgType.setText("");
            mTvBottom.setText("查看详情");
            mIvArrow.setVisibility(View.VISIBLE);
        } else if (item.getMessageType() == 17) { //招聘通知
            mTvMsgType.setText("招聘通知");
            // Only these four content types get the detail prompt for message type 17. Content
            // type 53 also appears under type 15, but 49 appears only there, so type 17 with
            // content 49 gets the website prompt.
            if (item.getContentType() == 53 || item.getContentType() == 36 || item.getContentType() == 58 || item.getContentType() == 46) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mTvBottom.setText("请前往示例平台官网查看详情");
                mIvArrow.setVisibility(View.GONE);
            }

        } else if (item.getMessageType() == 15) { //项目通知
            mTvMsgType.setText("项目通知");

            // Six content types (49, 55, 62, 63, 53 and 60) each get the detail prompt with the
            // arrow; the branches differ only in the value tested. Any other content type falls
            // through to the website prompt.
            if (item.getContentType() == 49) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else if (item.getContentType() == 55) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else if (item.getContentType() == 62) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else if (item.getContentType() == 63) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else if (item.getContentType() == 53) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else if (item.getContentType() == 60) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mTvBottom.setText("请前往示例平台官网查看详情");
                mIvArrow.setVisibility(View.GONE);
            }
        } else if (item.getMessageType() == 10) { //项目消息
            // Message type 10 always shows the website prompt, whatever its content type.
            mTvMsgType.setText("项目消息");
            mTvBottom.setText("请前往示例平台官网查看详情");
            mIvArrow.setVisibility(View.GONE);
        } else if (item.getMessageType() == 16) { //订阅通知
            mTvMsgType.setText("订阅通知");
            if (item.getContentType() == 24) {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mTvBottom.setText("请前往示例平台官网查看详情");
                mIvArrow.setVisibility(View.GONE);
            }
        } else if (item.getMessageType() == 0) { //系统通知
            mTvMsgType.setText("系统通知");
            // For message type 0 the rule is inverted: content types 71, 72 and 44 get the website
            // prompt, and every other content type gets the detail prompt.
            if (item.getContentType() == 71 || item.getContentType() == 72) {
                mTvBottom.setText("请前往示例平台官网查看详情");
                mIvArrow.setVisibility(View.GONE);
            } else if (item.getContentType() == 44) {
                mTvBottom.setText("请前往示例平台官网查看详情");
                mIvArrow.setVisibility(View.GONE);
            } else {
                mTvBottom.setText("查看详情");
                mIvArrow.setVisibility(View.VISIBLE);
            }
        } else {
            // Any message type not handled above is labelled as a system notice and gets the
            // detail prompt with the arrow.
            mTvMsgType.setText("系统通知");
            mTvBottom.setText("查看详情");
            mIvArrow.setVisibility(View.VISIBLE);
        }

    }
}
