/*
 * Shows one course's lessons in a pull-to-refresh list and opens the lesson player when a row is
 * tapped. The course id, purchase flag and fee arrive as arguments built by newInstance, are kept
 * across recreation through the saved-state bundle, and are passed on to the player. getLessonList
 * fetches the list in four situations: on first load with a loading overlay, on every resume, on
 * pull-to-refresh, and when the refresh broadcast arrives. Each successful fetch replaces the
 * shared list that both the row binder and the click handler index into, and mLoadHelpView
 * switches between loading, empty, error and content states.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.NewCurriList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CurriList_Fragment extends BaseFragment {
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    /**
     * Shared by convert, the click handler and getLessonList; a fetch replaces the reference and
     * hands the same list to the adapter, so row positions and this list always agree.
     */
    List<NewCurriList_Bean.RsBean> newCurriList_beanRs = new ArrayList<>();
    private CommonAdapter recyclerViewAdapter;
    RefreshCurriDataReceiver refreshCurriDataReceiver;
    /**
     * Defaults that hold only until initView reads the arguments or onCreate restores saved state.
     */
    String courseId ="0";
    boolean isBuy=false;
    int courseFee  = 0 ;
    /**
     * Stores the values as fragment arguments, which the framework keeps when it recreates the
     * fragment, so initView can read them again after recreation.
     */
    public static Fragment newInstance(String courseId, boolean isBuy, int courseFee) {
        CurriList_Fragment curriList_fragment = new CurriList_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putInt("courseFee", courseFee);
        curriList_fragment.setArguments(bundle);
        return curriList_fragment;
    }
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_currilist;
    }
    @Override
    protected void initView() {
        // Reads the arguments unconditionally, so the fragment must be created through
        // newInstance; the values equal those onCreate restores, because the fields never change
        // after this point.
        courseId = getArguments().getString("courseId");
        isBuy = getArguments().getBoolean("isBuy");
        courseFee  = getArguments().getInt("courseFee");
        MobclickAgent.onEvent(context, "kechenglist_sj_and");
        // Wraps the recycler so getLessonList can switch it between the loading, empty, error and
        // content states.
        mLoadHelpView = new LoadHelpView(recycler);
        // convert reads from the fragment's list field rather than from the adapter, which works
        // only because getLessonList assigns the same list to both.
        recyclerViewAdapter = new CommonAdapter(context, R.layout.item_newcurri_list, newCurriList_beanRs) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final NewCurriList_Bean.RsBean rsBean = newCurriList_beanRs.get(position);
                holder.setText(R.id.tv_time, rsBean.getUpdTime());
                holder.setText(R.id.tv_desc, rsBean.getLessonTitle());
                holder.setText(R.id.tv_comment_num, "评论 " + rsBean.getCommentNum());
                holder.setText(R.id.tv_zan, "点赞 " + rsBean.getLikeNum());
                holder.setText(R.id.tv_periods, rsBean.getPeriods());
                ImageView iv_photo = holder.getView(R.id.iv_photo);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getLessonImg(), iv_photo, SampleApplicationLike.getApplicationLike().getOptions());
                TextView tv_stuts = holder.getView(R.id.tv_stutas);
                // Status 0, 1 and 2 each set both a label and a colour; any other value sets
                // neither, so the row keeps whatever text and colour the holder last had.
                int status = rsBean.getStudyStatus();
                if (status == 0) {
                    holder.setText(R.id.tv_stutas, "未学习");
                    tv_stuts.setTextColor(Color.parseColor("#00b060"));
                } else if (status == 1) {
                    holder.setText(R.id.tv_stutas, "学习中");
                    tv_stuts.setTextColor(Color.parseColor("#333333"));
                } else if (status == 2) {
                    holder.setText(R.id.tv_stutas, "已学习");
                    tv_stuts.setTextColor(Color.parseColor("#999999"));
                }
                final ImageView iv_mian = holder.getView(R.id.iv_curri_mian);
                // Both branches set the visibility, so a reused holder never keeps the free badge
                // of the row it showed before.
                if (rsBean.getIsFree() == 1) {
                    iv_mian.setVisibility(View.VISIBLE);
                } else {
                    iv_mian.setVisibility(View.GONE);
                }
            }
        };
        // Load-more is off because getLessonList only ever requests page 1 with 10 items.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(recyclerViewAdapter);
        /**
         刷新数据action
         */
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        // If initView runs again on the same instance, the earlier receiver is unregistered first,
        // so only one receiver is registered at a time and onDestroy's single unregister balances
        // it.
        if (refreshCurriDataReceiver != null) {
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver, intentFilter);
    }
    @Override
    protected void initListerne() {
        // Relies on the adapter that initView creates, so it must run after initView; the click
        // passes course data plus the lesson id as a string (lesson 42 becomes "42").
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                NewCurriList_Bean.RsBean rsBean = newCurriList_beanRs.get(position);
                String lessondID = "" + rsBean.getLessonID();
                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee",courseFee);
                intent.putExtra("lessonId",lessondID);
                intent.putExtra("courseId",courseId);
                // isFee is true exactly when the lesson's isFree is 1.
                if (rsBean.getIsFree()==1){
                    intent.putExtra("isFee",true);
                }else {
                    intent.putExtra("isFee",false);
                }
                startNewActicty(intent);
            }
        });
        // Pull-to-refresh reloads without the loading overlay; every callback of getLessonList
        // ends the spinner through stopRefresh.
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,false);
            }
        });
    }
    @Override
    protected void initData() {
        // Only this initial load and the retry buttons show the loading overlay.
        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,true);
    }
    /**
     * The courseId parameter shadows the field, and the retry callbacks reuse the parameter.
     */
    private void getLessonList(String userId, final String courseId, final boolean isShowLoading) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getLessonList(context, userId, courseId, 1, 10, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // Called first in every callback so the pull spinner stops whatever the
                        // outcome.
                        stopRefresh();
                        NewCurriList_Bean newCurriList_bean = new Gson().fromJson(result, NewCurriList_Bean.class);
                        List<NewCurriList_Bean.RsBean> tempNewCurriList_beanRs = newCurriList_bean.getRs();
                        // A null or empty rs leaves the previous rows in place; for example, with
                        // 5 rows shown and an empty reply, the 5 rows stay and the overlay is
                        // dismissed.
                        if (tempNewCurriList_beanRs != null && tempNewCurriList_beanRs.size() > 0) {
                            newCurriList_beanRs = tempNewCurriList_beanRs;
                            recyclerViewAdapter.setData(newCurriList_beanRs);
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                        // Checks the field after the possible replacement, so the empty view
                        // appears only when no rows have ever loaded.
                        if (newCurriList_beanRs != null && newCurriList_beanRs.size() > 0) {
                            mLoadHelpView.dismiss();
                        } else {
                            mLoadHelpView.showEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,true);
                                }
                            });
                        }
                    }
                    @Override
                    public void dataError(String result) {
                        stopRefresh();
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,true);
                            }
                        });
                    }
                    @Override
                    public void dataSucceedFlag0(String result) {
                        stopRefresh();
                        // Unlike an empty rs in dataSucceed, this callback shows the empty view
                        // even when rows from an earlier fetch exist.
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,true);
                            }
                        });
                    }
                }
        );
    }
    private void stopRefresh() {
        // A reply can arrive after unbind has nulled recycler, hence the check.
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the fields only when the fragment is being recreated; a fresh instance keeps
        // its defaults until initView reads the arguments.
        if (savedInstanceState != null) {
           courseId =  savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");

        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        if (refreshCurriDataReceiver != null) {
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
    }
    class RefreshCurriDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes silently, without the loading overlay, only for the refresh action the
            // receiver was registered for.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                // The context here is the broadcast's parameter, which shadows the fragment's
                // context field.
                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,false);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches each time the fragment returns to the foreground, for example when the player
        // activity closes.
        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId,false);
    }
}
