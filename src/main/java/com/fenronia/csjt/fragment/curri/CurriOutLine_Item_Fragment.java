/*
 * Shows one course type's lessons in a RecyclerView and opens the lesson player on tap. initView
 * wraps the list in a LoadHelpView and binds CurrListAdapter to mData. initData shows loading and
 * calls getLessonsByType, whose callbacks refill mData and switch the LoadHelpView to content,
 * empty or error; the empty and error states offer a retry that reloads. The four constructor
 * values drive the request and the player intent, and onSaveInstanceState and onCreate carry them
 * across recreation.
 */
package com.fenronia.csjt.fragment.curri;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.CurrListAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.NewCurriList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程大纲的一页：某一课程类型下的课时列表，点击进入课时播放
 */
@SuppressLint("ValidFragment")
public class CurriOutLine_Item_Fragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * These are set only by the four-argument constructor or restored in onCreate; otherwise they
     * stay null, false and 0.
     */
    String typeId;
    String courseId;
    boolean isBuy = false;
    int courseFee = 0;
    /**
     * The callbacks clear and refill this list in place, so the adapter keeps seeing the same
     * instance.
     */
    List<NewCurriList_Bean.RsBean> mData = new ArrayList<>();
    CurrListAdapter currListAdapter;

    /**
     * The system uses this constructor when it recreates the fragment, and the fields are then
     * filled from the saved Bundle in onCreate.
     */
    public CurriOutLine_Item_Fragment() {
    }

    public CurriOutLine_Item_Fragment(String typeId, String courseId, boolean isBuy, int courseFee) {
        this.typeId = typeId;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri_outline_item;
    }

    @Override
    protected void initView() {
        // mLoadHelpView switches the recycler area between loading, empty, error and content
        // states.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        currListAdapter = new CurrListAdapter(mData);
        mRecyclerView.setAdapter(currListAdapter);
    }

    @Override
    protected void initListerne() {
        // Relies on initView having already created currListAdapter.
        currListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built over mData, so the click position indexes it directly.
                NewCurriList_Bean.RsBean rsBean = mData.get(position);
                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee", courseFee);
                // lessonId travels as a String, so lesson 42 becomes "42". isFee is true only when
                // getIsFree() returns 1.
                intent.putExtra("lessonId", "" + rsBean.getLessonID());
                intent.putExtra("courseId", courseId);
                intent.putExtra("isFee", rsBean.getIsFree() == 1);
                startNewActicty(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        getLessonsByType();
    }

    /**
     * 获取该类型下的课时
     */
    private void getLessonsByType() {
        UserRequest.getLessonsByType(context, typeId, courseId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A null bean or a null rs list leaves mData empty, which falls through to the
                // empty state below.
                NewCurriList_Bean newCurriList_bean = new Gson().fromJson(result, NewCurriList_Bean.class);
                mData.clear();
                if (newCurriList_bean != null && newCurriList_bean.getRs() != null) {
                    mData.addAll(newCurriList_bean.getRs());
                }
                // The adapter is notified before the state is chosen, so the list already matches
                // mData when the overlay is dismissed.
                currListAdapter.notifyDataSetChanged();
                if (mData.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void dataError(String result) {
                // Retry shows loading again and repeats the request with the same typeId and
                // courseId.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadHelpView.showLoading("");
                        getLessonsByType();
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // The flag-0 reply shows the empty state but leaves mData and the adapter as they
                // were.
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                getLessonsByType();
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the four values written in onSaveInstanceState. A fresh creation has no Bundle
        // and keeps the constructor's values.
        if (savedInstanceState != null) {
            typeId = savedInstanceState.getString("typeId");
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("typeId", typeId);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }
}
