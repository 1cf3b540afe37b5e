/*
 * Shows a lesson's comments in a list with pull-to-refresh and load-more, and lets the user post a
 * comment, reply to one or like one. Every list fetch goes through getCommentList, which either
 * appends a page or rebuilds the adapter. It is called by initData, refresh, load more, the tab
 * clicks, a successful post, a broadcast and the retry buttons of the empty and error views.
 * commentId, level and commmentName hold the reply target between a row tap and the send action,
 * and page and type hold paging and filter state. Liking, posting and replying need login, then
 * isBuy or isFee; failing those, a login or buy dialog opens.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CommentList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.dialog.iosdialog.CustomBaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SoftKeyboardStateHelper;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CurriPlay_item3_Fragment extends BaseFragment {

    @Bind(R.id.recycler)
    HRecyclerView recycler;

    /**
     * Id of the comment being replied to; empty means the next send is a top-level comment. A row
     * tap sets it, and a successful post or the keyboard closing clears it.
     */
    String commentId = "";
    String level = "";
    String commmentName = "";
    @Bind(R.id.et_sendCommment)
    EditText etSendCommment;
    String uid;
    /**
     * Page sent with list requests, starting at 1; refresh, a tab switch and a successful post
     * reset it to 1, and load more increments it.
     */
    int page = 1;
    /**
     * Filter sent with list requests, "0" by default and for the tv_allComment tab, "1" when the
     * tv_techerComment tab is chosen.
     */
    String type = "0";
    @Bind(R.id.tv_allComment)
    TextView tvAllComment;
    @Bind(R.id.tv_techerComment)
    TextView tvTecherComment;
    @Bind(R.id.ll_sendComment)
    LinearLayout llSendComment;
    private CommonAdapter recyclerViewAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Backing list for the rows; getCommentList appends to it on load more and reassigns it when a
     * first page arrives.
     */
    List<CommentList_Bean.RsBean> rsBeanList = new ArrayList<>();

    CurriPlay_Activity activity;
    RefreshCurriDataReceiver refreshCurriDataReceiver;

    /**
     * isShare and DesignerShared, together with isFee and isBuy, decide in booleanCanComment
     * whether the send bar is shown.
     */
    private boolean isBuy;
    private boolean isShare = false;
    private int DesignerShared = 0;
    public CurriPlay_item3_Fragment() {
    }

    String lessonId;
    String courseId;
    boolean isFee;

    /**
     * The arguments are kept only in fields; of them, lessonId, courseId and isFee are also
     * written to saved state.
     */
    public CurriPlay_item3_Fragment(String lessonId, String courseId, boolean isFee,boolean isShare ,int DesignerShared) {
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.isFee = isFee;
        this.isShare = isShare;
        this.DesignerShared = DesignerShared;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item3;
    }

    /**
     * Rows read the fragment's rsBeanList field at bind time, not the list argument, so
     * getCommentList builds a new adapter only after reassigning rsBeanList.
     */
    private CommonAdapter getAdapter(List list) {
        CommonAdapter recyclerViewAdapter = new CommonAdapter<CommentList_Bean.RsBean>(context, R.layout.item_curri_commment_list, rsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {

                final CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                // addTime is multiplied by 1000 to go from seconds to milliseconds before
                // formatting, e.g. 1600000000 becomes 1600000000000, which is then turned into a
                // relative time string.
                holder.setText(R.id.tv_time, TimeUtil.getTimeStr(TimeUtil.getStringByFormat(Long.valueOf(rsBean.getAddTime()) * 1000, "yyyy-MM-dd HH:mm:ss")));
                holder.setText(R.id.tv_likeCount, "" + rsBean.getLikeNum());
                holder.setText(R.id.tv_name, rsBean.getUserName());
                holder.setText(R.id.tv_content, rsBean.getContent());

                final ImageView ivIsLike = holder.getView(R.id.iv_isLike);
                final TextView tvLikeCount = holder.getView(R.id.tv_likeCount);
                // isLike 0 means not liked yet, so the icon gets a click listener; a liked row
                // gets the other icon and its listener cleared, so a recycled holder does not keep
                // the previous row's listener.
                if (rsBean.getIsLike() == 0) {
                    ivIsLike.setBackgroundResource(R.mipmap.ic_curri3);
                    ivIsLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                LoginDialog dialog = new LoginDialog(context);
                                dialog.show();
                            } else {
                                if (isBuy || isFee) {
                                    // The row's views and bean go with the request, so on success
                                    // the like count and icon update in place without reloading
                                    // the list.
                                    likeComment(UserInfoManager.getInstance(context).getUserId(), "" + rsBean.getCommentId(), false,ivIsLike,tvLikeCount,rsBean);
                                } else {
                                    showBuyCurriDiolog();
                                }
                            }


                        }
                    });
                } else {
                    ivIsLike.setBackgroundResource(R.mipmap.ic_curri2);
                    ivIsLike.setOnClickListener(null);
                }

                TextView tvIsTeacher = holder.getView(R.id.tv_isTeacher);
                // isTeacher 1 shows the teacher badge; any other value hides it with GONE, freeing
                // its space.
                if (rsBean.getIsTeacher() == 1) {
                    tvIsTeacher.setVisibility(View.VISIBLE);
                } else {
                    tvIsTeacher.setVisibility(View.GONE);
                }

                // removeAllViews runs in both branches, so a recycled holder never shows a
                // previous row's quoted parent comment.
                if (rsBean.getParentUserName() == null || rsBean.getParentUserName().equals("")) {
                    ((LinearLayout) holder.getView(R.id.ll_comment_item)).removeAllViews();
                } else {
                    LinearLayout ll_comment_item = holder.getView(R.id.ll_comment_item);
                    ll_comment_item.removeAllViews();
                    // One quote line is inflated as name, full-width colon and content, with only
                    // the name colored, e.g. a 3-character name colors characters 0 to 3.
                    for (int i = 0; i < 1; i++) {
                        View v = View.inflate(context, R.layout.item_curri_commment_item_list, null);
                        TextView tv = v.findViewById(R.id.tv);

                        String userName = rsBean.getParentUserName();
                        String content = rsBean.getParentContent();
                        SpannableStringBuilder span = new SpannableStringBuilder(userName + "：" + content);
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv.setText(span);
                        ll_comment_item.addView(v);
                        Context context = CurriPlay_item3_Fragment.this.context;
                    }
                }
            }
        };

        return recyclerViewAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CurriPlay_Activity or this cast throws ClassCastException; the buy
        // dialog uses activity to start a purchase.
        activity = (CurriPlay_Activity) context;
    }

    @Override
    protected void initView() {
        // The helper wraps the list to switch between loading, empty and error views.
        mLoadHelpView = new LoadHelpView(recycler);
        uid = UserInfoManager.getInstance(context).getUserId();
        recycler.setLoadMoreEnabled(true);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached before any data arrives, so the list starts empty until
        // initData's request returns.
        recyclerViewAdapter = getAdapter(rsBeanList);
        recycler.setAdapter(recyclerViewAdapter);
        // The footer reference is read again whenever getCommentList swaps in a new adapter.
        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();

        /**
         * receiver
         */
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        // Registered here and unregistered in onDestroyView; each broadcast reloads with filter
        // "0" and the current page.
        context.registerReceiver(refreshCurriDataReceiver, intentFilter);
    }

    @Override
    protected void initListerne() {
        etSendCommment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_NULL (0) is the action id reported for an Enter key press rather than an IME
                // action button.
                if (actionId == EditorInfo.IME_NULL) {
                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        LoginDialog dialog = new LoginDialog(context);
                        dialog.show();
                    } else {
                        if (isBuy||isFee) {
                            String content = etSendCommment.getText().toString();
                            if (content == null || content.equals("")) {
                                ToastUtils.showBottomToast("请输入评论内容");
                            } else {
                                // An empty commentId sends parent id and level "0"; otherwise the
                                // target from the last row tap is sent.
                                if (commentId.equals("")) {
                                    //发表的是评论
                                    addComment(UserInfoManager.getInstance(context).getUserId(), lessonId, content, "0", "0", "1",true);
                                } else {
                                    //回复某人的评论
                                    addComment(UserInfoManager.getInstance(context).getUserId(), lessonId, content, commentId, level, "1",true);
                                }
                            }
                        } else {
                            showBuyCurriDiolog();
                        }

                    }
                }
                // Returning false leaves the event to the default editor handling.
                return false;
            }
        });

        // Closing the soft keyboard is what cancels a pending reply.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(v);

        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // Runs only while a reply is pending: text, hint and reply target are reset, so
                // the next send posts a top-level comment.
                if (!commentId.equals("")) {
                    etSendCommment.setHint("说点什么吧...");

                    etSendCommment.setText("");
                    commentId = "";
                    level = "";
                    commmentName = "";
                }
            }
        });


        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 without the loading overlay and replaces the list.
                page = 1;

                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, "" + page,false,false);

            }
        });


        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, and isLoad true makes a non-empty result
                // append, e.g. page 1 then 2 adds the second page below the first.
                page++;
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, "" + page,false,true);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the loading view and uses page 1, or the page restored in onCreate.
        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, "" + page,true,false);
    }

    /**
     * isShowLoading shows the loading overlay before the request; isLoad picks appending to
     * rsBeanList over replacing it. Each callback first calls stopLoad to end the refresh spinner
     * and hide the footer.
     */
    private void getCommentList(String uid, String lessonId, String type, String page,boolean isShowLoading,final boolean isLoad) {

        if(isShowLoading){
            mLoadHelpView.showLoading("");
        }
        UserRequest.getCommentList(context, uid, lessonId, type, page, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                stopLoad();

                CommentList_Bean commentList_bean = new Gson().fromJson(result, CommentList_Bean.class);
                List<CommentList_Bean.RsBean> tempRsBeanList = commentList_bean.getRs();
                if (tempRsBeanList != null && tempRsBeanList.size() > 0) {
                    if (isLoad) {
                        rsBeanList.addAll(tempRsBeanList);
                        recyclerViewAdapter.setData(rsBeanList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        // The server list becomes rsBeanList before a fresh adapter is built, so
                        // rows read the new list; the footer reference and the row-tap listener
                        // are attached again to the new adapter.
                        rsBeanList = tempRsBeanList;
                        recyclerViewAdapter = getAdapter(rsBeanList);
                        recycler.setAdapter(recyclerViewAdapter);
                        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();

                        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                                if (!UserInfoManager.getInstance(context).isLogin()) {
                                    LoginDialog dialog = new LoginDialog(context);
                                    dialog.show();
                                } else {
                                    if (isBuy||isFee) {
                                        // A tapped row becomes the reply target: its id, level and
                                        // author stay until a post succeeds or the keyboard
                                        // closes, and the hint names the author.
                                        final CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                                        etSendCommment.setText("");
                                        commentId = "" + rsBean.getCommentId();
                                        level = "" + rsBean.getLevel();
                                        commmentName = rsBean.getUserName();

                                        etSendCommment.requestFocus();
                                        etSendCommment.setFocusable(true);
                                        etSendCommment.setFocusableInTouchMode(true);
                                        etSendCommment.setHint("回复 " + commmentName + ":");
                                        KeyBoardUtils.openKeybord(context, etSendCommment);
                                    } else {
                                        showBuyCurriDiolog();
                                    }

                                }

                            }
                        });

                    }
                } else {
                    // For an empty result, a first page clears the shown list, while an empty
                    // extra page leaves the shown items as they are.
                    if (!isLoad) {
                        rsBeanList.clear();
                        recyclerViewAdapter.setData(rsBeanList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }

                // The empty view's retry repeats this request with the current page and the same
                // flags.
                if (rsBeanList == null || rsBeanList.size() == 0) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, "" + page,isShowLoading, isLoad);
                        }
                    });
                } else {
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataError(String result) {
                stopLoad();
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, "" + page,isShowLoading, isLoad);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // For this server outcome the empty view is shown first; a matching no-comments
                // message then swaps in a new empty list and adapter with the same reply-on-tap
                // behavior.
                stopLoad();
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, type, "" + page,isShowLoading, isLoad);

                    }
                });

                CommentList_Bean commentList_bean = new Gson().fromJson(result, CommentList_Bean.class);
                List<CommentList_Bean.RsBean> tempRsBeanList = commentList_bean.getRs();

                if (commentList_bean.getMsg().equals("暂无评论！")) {
                    rsBeanList = new ArrayList<>();
                    CommonAdapter adapter = getAdapter(rsBeanList);
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                LoginDialog dialog = new LoginDialog(context);
                                dialog.show();
                            } else {
                                if (isBuy||isFee) {
                                    final CommentList_Bean.RsBean rsBean = rsBeanList.get(position);
                                    commentId = "" + rsBean.getCommentId();
                                    level = "" + rsBean.getLevel();
                                    commmentName = rsBean.getUserName();

                                    etSendCommment.requestFocus();
                                    etSendCommment.setFocusable(true);
                                    etSendCommment.setFocusableInTouchMode(true);
                                    etSendCommment.setHint("回复 " + commmentName + ":");
                                    KeyBoardUtils.openKeybord(context, etSendCommment);
                                } else {
                                    showBuyCurriDiolog();
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * 添加评论
     *
     * @param uid
     * @param lessonId
     * @param commentContent
     * @param pid
     * @param commentLevel
     * @param actionType
     */
    private void addComment(String uid, String lessonId, String commentContent, String pid, String commentLevel, String actionType,boolean isShowLoading) {


        // actionType is passed through as given, "1" from the send action. On success the input
        // and reply target are cleared, the all-comments tab is highlighted and reloaded from page
        // 1 with the loading view; a failed post leaves the input and reply target as they were.
        UserRequest.addComment(context, uid, lessonId, commentContent, pid, commentLevel, actionType, isShowLoading,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                etSendCommment.setHint("说点什么吧...");
                etSendCommment.setText("");
                commentId = "";
                level = "";
                commmentName = "";
                page = 1;
                type = "0";
                tvAllComment.setTextColor(Color.parseColor("#00B062"));
                tvTecherComment.setTextColor(Color.parseColor("#333333"));

                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", "" + page,true,false);
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }


    /**
     * On success the bean and the row change locally: isLike becomes 1, likeNum grows by one (e.g.
     * 4 to 5), and the icon switches to the liked image.
     */
    private void likeComment(String uid, String commentId, boolean isShowLoading,final ImageView ivIsLike,final TextView tvLikeCount,final CommentList_Bean.RsBean rsBean) {

        UserRequest.likeComment(context, uid, commentId, isShowLoading,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                rsBean.setIsLike(1);
                rsBean.setLikeNum(rsBean.getLikeNum()+1);
                ivIsLike.setBackgroundResource(R.mipmap.ic_curri2);
                tvLikeCount.setText(""+rsBean.getLikeNum());
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume so flags changed through setIsBuy or setIsShare take effect on
        // the send bar.
        booleanCanComment();

    }

    public void setIsShare(boolean isShare){
        this.isShare = isShare;
    }
    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * The first branch hides the bar even when isFee is set, e.g. isFee true, isShare false, isBuy
     * false and DesignerShared 1 hides it, while the same with DesignerShared 0 shows it through
     * the second branch; with neither isBuy nor isFee it stays hidden. The null checks cover calls
     * made before the views are bound.
     */
    public void booleanCanComment(){
        if(isFee && !isShare && !isBuy && DesignerShared == 1){
            if(llSendComment != null){
                llSendComment.setVisibility(View.GONE);
            }

        }else if(isBuy || isFee){
            if(llSendComment != null){
                llSendComment.setVisibility(View.VISIBLE);
            }

        }else{
            if(llSendComment != null){
                llSendComment.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets view teardown finish.
        if (refreshCurriDataReceiver != null) {
            try {
                context.unregisterReceiver(refreshCurriDataReceiver);
            }catch (Exception e){

            }

        }
    }

    /**
     * Confirming asks the host activity to buy the lesson if it is attached; cancel does nothing.
     */
    private void showBuyCurriDiolog() {
        CustomBaseDialog dialog = new CustomBaseDialog(context, new CustomBaseDialog.SubmitClickListner() {
            @Override
            public void submit() {
                if (activity != null) activity.buyLesson();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * A tab switch resets page to 1, stores the filter, highlights the chosen tab and reloads with
     * the loading view, replacing the list.
     */
    @OnClick({R.id.tv_allComment, R.id.tv_techerComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allComment:
                page = 1;
                type = "0";
                if(tvAllComment != null)  tvAllComment.setTextColor(Color.parseColor("#00B062"));
                if(tvTecherComment != null)tvTecherComment.setTextColor(Color.parseColor("#333333"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", "" + page,true,false);
                break;
            case R.id.tv_techerComment:
                page = 1;
                type = "1";
                if(tvAllComment != null) tvAllComment.setTextColor(Color.parseColor("#333333"));
                if(tvTecherComment != null) tvTecherComment.setTextColor(Color.parseColor("#00B062"));
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "1", "" + page,true,false);
                break;
        }
    }


    /**
     * Null checks let this run after the view has been unbound, when a late response arrives.
     */
    private void stopLoad() {
        if (recycler != null) recycler.setRefreshing(false);
        if(loadMoreFooterView != null) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    class RefreshCurriDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver reloads with filter "0" but keeps the current page and skips the
            // loading view.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                getCommentList(UserInfoManager.getInstance(context).getUserId(), lessonId, "0", "" + page,false,false);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only values written in onSaveInstanceState come back; isBuy, isShare and DesignerShared
        // keep their field defaults after recreation.
        if (savedInstanceState != null) {
            lessonId = savedInstanceState.getString("lessonId");
            page = savedInstanceState.getInt("page");
            courseId = savedInstanceState.getString("courseId");
            isFee = savedInstanceState.getBoolean("isFee");
            uid = savedInstanceState.getString("uid");

        }

    }

    /**
     * Writes the same five keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lessonId", lessonId);
        outState.putInt("page", page);
        outState.putString("courseId", courseId);
        outState.putString("uid", uid);
        outState.putBoolean("isFee", isFee);

    }
}
