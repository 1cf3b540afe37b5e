/*
 * Shows a paged list of project messages with pull-to-refresh and load-more. getProjectMessageList
 * requests pages of 15 through UserRequest and parses them with Gson. It then either replaces or
 * extends rsBeanList and hands that list to the adapter, and mLoadHelpView overlays the loading,
 * empty or error state. Tapping a row opens a screen chosen by the row's type code, then marks the
 * message read on the server. When that succeeds, page 1 is reloaded. pageIndex and rsBeanList are
 * shared by resume, refresh, load-more and click handling.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.CommentDetail_Activity;
import com.fenronia.csjt.activity.project.Comment_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.SeeResult_Activity;
import com.fenronia.csjt.adapter.ProjectMsgList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommentDetail_Bean;
import com.fenronia.csjt.bean.ProjectMsgList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目消息列表
 */
public class ProjectMsg_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    ProjectMsgList_Adapter projectMsgList_adapter;
    /**
     * This is the 1-based number of the last page requested. Load-more increments it before its
     * request, while resume, refresh, initial load and read-success reset it to 1.
     */
    int pageIndex=1;
    /**
     * Item clicks read this list by position, so it must stay the list the adapter holds. For that
     * reason, setData is called every time this reference is replaced.
     */
    List<ProjectMsgList_Bean.RsBean> rsBeanList;

    @Override
    protected int getView() {
        return R.layout.activity_project_msg_;
    }

    @Override
    protected void initView() {
        // This is created before any request is made, because every request callback uses
        // mLoadHelpView without a null check.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        rsBeanList = new ArrayList<>();

        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The header is registered both as the header view and as a UI handler, so it draws the
        // pull and refresh progress.
        ptrLayout.addPtrUIHandler(materialHeader);

        tvTiitleText.setText("项目消息");
        projectMsgList_adapter = new ProjectMsgList_Adapter(context,rsBeanList);
        lv.setAdapter(projectMsgList_adapter);

        //设置项目消息已读
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("23");//项目消息的id是23
        // The mark-read step is skipped when getConversation returns null.
        if(conversation!=null){
            conversation.markAllMessagesAsRead();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求消息列表的网络请求
        pageIndex=1;
        // The first page is reloaded in replace mode without the loading overlay, so returning
        // from a detail screen shows the current list.
        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"","15",false,false);

    }

    @Override
    protected void initListerner() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectMsgList_Bean.RsBean rsBean = rsBeanList.get(position);
                int dataId=rsBean.getDataId();//获取这条消息关联的id；可能是项目id(pid)，可能是施工阶段id(stagesId)
                  int type = rsBean.getType();
                // The type code picks the destination. Codes 2, 18, 19 and codes 6, 20, 21, 22
                // open the same screen and differ only in title. Codes not listed open nothing but
                // are still marked read below.
                switch (type){
                    case 2:
                    case 18:
                    case 19:
                        startNewActicty(new Intent(context,StopProjectHandle_Activity.class)
                                .putExtra("title","暂停项目").putExtra("dataId",dataId));
                        break;

                    case 8://评价消息，跳转至评价详情
                        // No screen opens directly here; evaluateDetail first fetches the
                        // evaluation and then picks a screen by its flag.
                        evaluateDetail(UserInfoManager.getInstance(context).getUserId(),dataId+"",true);
                        break;

                    case 4:
                    case 5:
                        // dataId is passed as a String in this branch, while the other branches
                        // put it as an int.
                        startNewActicty(new Intent(context,SeeResult_Activity.class).putExtra("stagesId",dataId+""));
                        break;
                    //以下case跳转至项目详情，需要传一个项目Id;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 17:
                    case 23:
                        startNewActicty(new Intent(context,ProjectDetail_Activity.class).putExtra("pid",dataId));
                        break;
                    case 6:
                    case 20:
                    case 21:
                    case 22:
                        startNewActicty(new Intent(context,StopProjectHandle_Activity.class)
                                .putExtra("title","终止项目").putExtra("dataId",dataId));
                        break;
                }

                //设置已读的网络请求
                messageRead(UserInfoManager.getInstance(context).getUserId(),rsBean.getMsgId()+"",false);
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only with a non-empty list scrolled fully to the top: the
                // first visible position is 0 and the first child's top is 0. An empty list can be
                // reloaded only through the empty view's retry.
                return rsBeanList.size() > 0 && (lv.getFirstVisiblePosition() == 0) && (lv.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex=1;

                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"","15",false,false);
            }
        });


        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page number is advanced before requesting. For example, after page 1 this
                // requests page 2, which with a size of 15 is items 16–30.
                pageIndex+=1;
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false,true);
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex=1;
        // This first load shows the loading overlay, unlike the resume and pull-to-refresh
        // reloads.
        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"","15",true,false);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            // The saved page number is restored here.
            pageIndex=savedInstanceState.getInt("pageIndex");
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current page number is kept across recreation.
        outState.putInt("pageIndex",pageIndex);
    }

    /**
     * 消息列表请求
     */
    public void getProjectMessageList(String userId,final String pageIndex,final String pageSize, final boolean isShowLoading, final boolean isLoadmore){

        // The pageIndex and pageSize parameters are Strings that shadow the field. Every retry
        // listener below reuses them, so a retry asks for the same page even if the field has
        // changed since.
        if (isShowLoading){
            mLoadHelpView.showLoading("");
        }
        UserRequest.getProjectMessageList(context, userId, pageIndex, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String string) {
                // Both the refresh header and the load-more footer are stopped first, whatever the
                // response holds.
                stopLoadData();
                ProjectMsgList_Bean bean = new Gson().fromJson(string, ProjectMsgList_Bean.class);
                // A null or empty rs on a first-page load shows the empty view with a retry. On
                // load-more it returns with the shown list unchanged.
                if(bean.getRs()==null||bean.getRs().size()==0){
                    if(!isLoadmore){
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"",pageSize,isShowLoading,isLoadmore);
                            }
                        });
                    }
                    return;
                }

                List<ProjectMsgList_Bean.RsBean> tempRsBeanList = bean.getRs();
                if(isLoadmore){
                    rsBeanList.addAll(tempRsBeanList);
                }else {
                    // In replace mode the reference is swapped instead of cleared, and setData
                    // below passes the new list to the adapter.
                    rsBeanList = tempRsBeanList;
                }

                projectMsgList_adapter.setData(rsBeanList);
                projectMsgList_adapter.notifyDataSetChanged();
                // The overlay is hidden only once rows exist.
                mLoadHelpView.dismiss();

            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // The error overlay's retry repeats the call with the same arguments.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"",pageSize,isShowLoading,isLoadmore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 response on load-more leaves the list unchanged. On a first-page load it
                // shows the empty view with a retry.
                stopLoadData();
                if(!isLoadmore){
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"",pageSize,isShowLoading,isLoadmore);
                        }
                    });
                }
            }
        });
    }


    /**
     * The null checks cover callbacks that arrive after unbind has cleared these fields.
     */
    public void stopLoadData(){
        if(ptrLayout!=null){
            ptrLayout.refreshComplete();
        }
        if(lv!=null){
            lv.stopLoadMore();
        }
    }



    /**
     * 评价详情
     */
    private void evaluateDetail(String userId,final String evaluateId,boolean isShowLoading){

        UserRequest.evaluateDetail(context, userId, evaluateId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String string) {
                CommentDetail_Bean commentDetail_bean = new Gson().fromJson(string, CommentDetail_Bean.class);
                // A flag of 0 or a null rs only shows a toast. Flag 1 opens the detail screen with
                // the evaluation id under "pid". Flag 2 opens the reply screen, and any other flag
                // does nothing.
                if(commentDetail_bean.getFlag()==0||commentDetail_bean.getRs()==null){
                    ToastUtils.showBottomToast("获取数据失败");
                    return;
                }
                if(commentDetail_bean.getFlag()==1){//跳转详情界面
                    startNewActicty(new Intent(context, CommentDetail_Activity.class).putExtra("pid",evaluateId));
                }else if(commentDetail_bean.getFlag()==2){//跳转至回复
                    try {
                        // The raw response is parsed again with org.json to read rs.projectId as
                        // an int, which is then sent as a String.
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject rs = jsonObject.getJSONObject("rs");
                        startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid",rs.getInt("projectId")+"").putExtra("evaluateId",evaluateId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("获取数据失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("获取数据失败");
            }
        });
    }

    /**
     * 项目消息设置已读状态
     */
    private void  messageRead(String userId,String mID,boolean isShowLoading){
        UserRequest.MessageRead(context, userId, mID, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String string) {
                //刷新消息列表
                pageIndex=1;
                // This reloads page 1 in replace mode with the loading overlay, so the list
                // reflects the new read state.
                getProjectMessageList(UserInfoManager.getInstance(context).getUserId(),pageIndex+"","15",true,false);
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 result is only logged and the list is not reloaded.
                Log.i("devlog","result-2："+result);
            }
        });
    }

}
