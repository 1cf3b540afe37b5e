/*
 * Shows one received evaluation. initView takes the evaluation id from the pid extra, and initData
 * requests its details. The response fills the author line, stars, tag labels, message and date,
 * and any failed or rejected response only shows a toast.
 */
package com.fenronia.csjt.activity.project;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommentDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

/**
 * 评价详情
 */
public class CommentDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_fromUserName)
    TextView tvFromUserName;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.tv_commentContent)
    TextView tvCommentContent;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * Evaluation id from the intent; Comment_Activity passes its evaluateId under this key.
     */
    String pid;

    @Override
    protected int getView() {
        return R.layout.activity_comment_detail_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("评价");
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Relies on pid having been set by initView beforehand.
        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), pid, true);
    }

    private void evaluateDetail(String userId, String evaluateId, boolean isShowLoading) {
        // isShowLoading is passed through to the request, and initData asks for the loading
        // display.
        UserRequest.evaluateDetail(context, userId, evaluateId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                CommentDetail_Bean detail_bean = new Gson().fromJson(str, CommentDetail_Bean.class);
                // A response counts only when flag is 1 and rs is present; otherwise nothing is
                // filled in.
                if (detail_bean.getFlag() != 1 || detail_bean.getRs() == null) {
                    ToastUtils.showBottomToast("获取数据失败");
                    return;
                }
                CommentDetail_Bean.RsBean bean = detail_bean.getRs();
                tvFromUserName.setText(bean.getEvaluateName() + "对您的评价");
                // The server's star value is one higher than the bar's value, because
                // Comment_Activity sends rating plus one, so star 4 shows as rating 3 here.
                ratingBar.setRating(bean.getStar() - 1);

                // Tags come as one comma-separated string, and each piece becomes a fixed label.
                // "a,b" gives two labels. An empty string gives no labels, since split would
                // return [""].
                String[] strings = bean.getTags().isEmpty() ? new String[0] : bean.getTags().split(",");
                for (int i = 0; i < strings.length; i++) {
                    CustomLableUtils.addLable(context, flowLayout, strings[i], false, "false", "#FFAD1C");
                }

                tvCommentContent.setText(bean.getMessage());
                // Shows only the date part of createTime, as year-month-day.
                tvTime.setText(TimeUtil.getStringByFormat(bean.getCreateTime(), "yyyy-MM-dd"));


            }

            @Override
            public void dataError(String str) {
                // Network failures and flag-0 responses end the same way, with no retry and the
                // views left empty.
                ToastUtils.showBottomToast("获取数据失败");

            }

            @Override
            public void dataSucceedFlag0(String str) {
                ToastUtils.showBottomToast("获取数据失败");

            }
        });

    }


}
