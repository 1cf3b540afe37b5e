/*
 * Shows one lesson on a course playback screen: its title, teacher, intro and like count, plus a
 * horizontal strip of video sections, and lets the user like the lesson, share it or switch
 * sections. The host CurriPlay_Activity supplies lesson JSON through setData, which fills the
 * views and refills the mVideoSectionData list that the adapter displays. Tapping a section calls
 * GetVideoAuth, and on success the activity is told to stop and replay with the new video. The
 * activity reports its own section changes back through setSectionPlay, and lvid holds the playing
 * section so that a tap on that section is skipped.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.VideoSectionAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.csjt.bean.GetVideoAuthBean;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.layoutManager.FullyLinearLayoutManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CurriPlay_item1_Fragment extends BaseFragment {

    /**
     * Values set here are lost when the system recreates the fragment through the no-argument
     * constructor; onSaveInstanceState and onCreate carry them across that.
     */
    public CurriPlay_item1_Fragment(String curri, String courseId, boolean isFee) {
        this.lessonId = curri;
        this.courseId = courseId;
        this.isFee = isFee;
    }

    /**
     * Required by the platform to re-create the fragment; the fields are then restored from the
     * saved bundle in onCreate.
     */
    public CurriPlay_item1_Fragment() {
    }

    @Bind(R.id.tv_curriTiele)
    TextView tvCurriTiele;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_teacherInfo)
    TextView tvTeacherInfo;
    @Bind(R.id.tv_currInfo)
    TextView tvCurrInfo;
    @Bind(R.id.tv_num)
    TextView mTvNums;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.head_rl)
    RelativeLayout headRl;
    /**
     * Created in initView; setSectionPlay checks it for null so that calls arriving before
     * initView do not touch views.
     */
    private VideoSectionAdapter videoSectionAdapter;
    CurriPlay_Activity curriPlay_activity;
    String lessonId;
    String courseId;
    boolean isFee;
    /**
     * List shared with videoSectionAdapter; setData refills it in place with clear and addAll, so
     * the adapter keeps holding the same list object.
     */
    private List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mVideoSectionData = new ArrayList<>();
    private String shareTitle = "";
    /**
     * Holds the lesson cover, not the teacher's head image, and becomes the share thumbnail.
     */
    private String teacHeadUrl = "";
    String currInfo = "";
    /**
     * Last lesson parsed by setData; GetVideoAuth drives the activity only once this is set.
     */
    CurriPlayDeatil_Bean.RsBean mBean;
    /**
     * Base of the share link, read in initView; it stays null when any level of the cached
     * configuration is missing, and then share stops early.
     */
    String h5SiteUrl;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item1;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Unconditional cast, so attaching this fragment to any other activity throws
        // ClassCastException.
        curriPlay_activity = (CurriPlay_Activity) activity;
    }


    @Override
    protected void initView() {
        // Empty states are drawn over the scroll view; setData uses this helper to show them.
        mLoadHelpView = new LoadHelpView(scrollView);

        /**
         * 获取公共配置信息
         */
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Gson returns null for empty input, so each level is checked and a missing configuration
        // leaves h5SiteUrl null instead of throwing.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }


        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(linearLayoutManager);
        videoSectionAdapter = new VideoSectionAdapter(mVideoSectionData);
        mRv.setAdapter(videoSectionAdapter);


        videoSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Requests a new play authorization only when the tapped section differs from the
                // playing one and the activity allows playback; with lvid 12, tapping the section
                // whose lvid is 12 does nothing.
                if (lvid != mVideoSectionData.get(position).getLvid() && curriPlay_activity != null && curriPlay_activity.isCanPlayVideo()) {
                    GetVideoAuth(curriPlay_activity, position, mVideoSectionData.get(position).getVid(), mVideoSectionData.get(position).getLvid(), true);
                }


            }
        });
    }

    /**
     * Id of the section now playing, 0 until setSectionPlay or a successful GetVideoAuth sets it;
     * it is also sent with a like.
     */
    int lvid =0;

    @Override
    protected void initListerne() {


    }

    @Override
    protected void initData() {


    }


    /**
     * Parses lesson JSON and fills the bound views, so it must run after initView has set up the
     * adapter and mLoadHelpView.
     */
    public void setData(String data) {
        // Empty input shows the empty state, then parsing still runs; Gson yields null for an
        // empty string, so the next check shows empty again and nothing else is filled.
        if (data == null || data.equals("")) {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        CurriPlayDeatil_Bean curriPlayDeatil_bean = new Gson().fromJson(data, CurriPlayDeatil_Bean.class);
        if (curriPlayDeatil_bean == null || curriPlayDeatil_bean.getRs() == null) {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            final CurriPlayDeatil_Bean.RsBean curriPlayDeatil_beanRs = curriPlayDeatil_bean.getRs();

            tvCurriTiele.setText(curriPlayDeatil_beanRs.getLessonTitle());
            tvName.setText(curriPlayDeatil_beanRs.getTeacherName());
            tvAddress.setText(curriPlayDeatil_beanRs.getTeacherArea());
            tvTeacherInfo.setText(curriPlayDeatil_beanRs.getTeacherInfo());
            tvCurrInfo.setText(curriPlayDeatil_beanRs.getLessonIntro());
            teacHeadUrl = curriPlayDeatil_beanRs.getCover();
            currInfo = curriPlayDeatil_beanRs.getLessonIntro();
            mBean = curriPlayDeatil_beanRs;
            // RoundedBitmapDisplayer(90) draws the avatar with a corner radius of 90 pixels.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(curriPlayDeatil_beanRs.getHeadImg(), ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

            final String teacherId = curriPlayDeatil_beanRs.getTeacherId();
            headRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DesignerHomePageActivity.newInstance(context, teacherId);
                }
            });

            // Highlights and scrolls to the first section whose lvid equals the lesson's lvid;
            // with section lvids 3, 7 and 9 and a lesson lvid of 7, position 1 is chosen, and with
            // no match no position is set. notifyDataSetChanged comes after the loop so the
            // refilled list and highlight redraw together.
            if (curriPlayDeatil_beanRs.getVideoList() != null) {
                mVideoSectionData.clear();
                mVideoSectionData.addAll(curriPlayDeatil_beanRs.getVideoList());

                for (int i = 0; i < mVideoSectionData.size(); i++) {
                    if (curriPlayDeatil_beanRs.getLvid() == mVideoSectionData.get(i).getLvid()) {
                        videoSectionAdapter.setCurrentPosition(i);
                        mRv.scrollToPosition(i);
                        break;
                    }
                }
                videoSectionAdapter.notifyDataSetChanged();
            }
            // Shows the section count; five sections give 共5集.
            mTvNums.setText("共" + mVideoSectionData.size() + "集");
            shareTitle = curriPlayDeatil_beanRs.getLessonTitle();


            tvZan.setText("赞(" + curriPlayDeatil_beanRs.getLikeNum() + ")");
            // isLike 0 means not yet liked: green background with 赞(n); any other value gives red
            // with 已赞(n).
            if (curriPlayDeatil_beanRs.getIsLike() == 0) {
                tvZan.setBackgroundResource(R.drawable.tv_bg_green);
            } else {
                tvZan.setBackgroundResource(R.drawable.tv_bg_red);
                tvZan.setText("已赞(" + curriPlayDeatil_beanRs.getLikeNum() + ")");
            }

            tvZan.setOnClickListener(new View.OnClickListener() {
                // Belongs to this listener instance, so each setData call allows at most one like
                // request; a lesson the parsed data marks as liked never sends one.
                boolean liked;

                @Override
                public void onClick(View v) {
                    if (!UserInfoManager.getInstance(CurriPlay_item1_Fragment.this.context).isLogin()) {
                        LoginDialog dialog = new LoginDialog(CurriPlay_item1_Fragment.this.context);
                        dialog.show();
                    } else {
                        if (liked) {

                        } else {
                            if (curriPlayDeatil_beanRs.getIsLike() == 0) {
                                // Sends the like and updates the label at once without waiting for
                                // the reply, so a like count of 4 shows 已赞(5).
                                likeLesson(UserInfoManager.getInstance(CurriPlay_item1_Fragment.this.context).getUserId(), lessonId, lvid, false);
                                liked = true;
                                // tvZan is null once unbind has run, and the listener can outlive
                                // the views.
                                if (tvZan != null) {
                                    tvZan.setBackgroundResource(R.drawable.tv_bg_red);
                                    tvZan.setText("已赞(" + (curriPlayDeatil_beanRs.getLikeNum() + 1) + ")");
                                }

                            }

                        }

                    }
                }
            });
        }


    }

    /**
     * The reply is not used: all three callbacks are empty, so the label set by the click handler
     * stays whatever the server returns.
     */
    private void likeLesson(String userId, String lessonId, int lvid, boolean isShowLoading) {
        UserRequest.likeLesson(context, userId, lessonId, lvid, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String error) {

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the three constructor values are restored; lesson content arrives again through
        // setData.
        if (savedInstanceState != null) {
            //恢复数据
            lessonId = savedInstanceState.getString("lessonId");
            courseId = savedInstanceState.getString("courseId");
            isFee = savedInstanceState.getBoolean("isFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lessonId", lessonId);
        outState.putString("courseId", courseId);
        outState.putBoolean("isFee", isFee);
    }


    @OnClick(R.id.rl_share)
    public void onClick() {
        // Passes no preset platform to share.
        share(null);
    }

    private void share(String plat) {

        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");

                // Only a share to WechatMoments is logged to the server; any other platform just
                // shows the success toast.
                if (platform!=null && platform.equals("WechatMoments")) {
                    courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, lessonId, false);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // Fallback thumbnail for a lesson without a cover; it is written into the field, so later
        // shares reuse it.
        if (TextUtils.isEmpty(teacHeadUrl)) {
            teacHeadUrl = "http://images.example/static/images/icon_share.jpg";
        }

        // With no H5 base URL no link can be built, so the failure toast appears and the share UI
        // is never opened.
        if (TextUtils.isEmpty(h5SiteUrl)) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        // Link made of the H5 base, the course share path, this lesson id and the sharing user's
        // id.
        String newUrl = h5SiteUrl
                + "/Course/courseShare?id=" + lessonId
                + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        shareManager.showShare(context, plat, false, newUrl
                , "我正在学习《" + shareTitle + "》",
                teacHeadUrl, currInfo);
    }

    /**
     * On success the host activity is marked as shared through a cast of context to
     * CurriPlay_Activity; errors and flag-0 replies are ignored.
     */
    private void courseSharedLog(String userId, String courseId, String lessonId, boolean isShowLoading) {
        UserRequest.courseSharedLog(context, userId, courseId, lessonId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                ((CurriPlay_Activity) context).setShare(true);
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String error) {

            }
        });
    }


    /**
     * Asks the server for a play authorization for videoId in section lvId. Only a reply that
     * parses with a non-null rs updates lvid and the highlight, and only with both the activity
     * and mBean present does it stop playback, set the section and replay. On any failure lvid
     * stays unchanged, so the same tap can be retried.
     */
    public void GetVideoAuth(final Context context, final int position,String videoId, final int lvId, boolean isShowLoading) {
        UserRequest.GetVideoAuth(context, UserInfoManager.getInstance(context).getUserId(), lessonId,videoId, lvId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetVideoAuthBean videoAuthBean = new Gson().fromJson(data, GetVideoAuthBean.class);
                if (videoAuthBean != null && videoAuthBean.getRs() != null) {
                    lvid = lvId;
                    videoSectionAdapter.setCurrentPosition(position);


                    if (curriPlay_activity != null&&mBean!=null) {
                        curriPlay_activity.setStop();
                        curriPlay_activity.setPlaySecontion(position, lvId);
                        // The video id comes from the local list at position, while the lvid
                        // passed on is the one the server returned.
                        curriPlay_activity.setRePlayVideo(mVideoSectionData.get(position).getVid(), videoAuthBean.getRs().getPlayAuth(),videoAuthBean.getRs().getLvid());

                    }
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }

    /**
     * Syncs the strip with the section the activity is playing; lvid is stored even before
     * initView, but scrolling and highlighting are skipped while the adapter is null.
     */
    public void setSectionPlay(int position,int lvid) {
        this.lvid = lvid;
        if (null != videoSectionAdapter) {
            mRv.scrollToPosition(position);
            videoSectionAdapter.setCurrentPosition(position);
        }
    }
}
