/*
 * Runs a course lesson screen that plays video through the Aliyun VOD player and gates playback on
 * login, purchase and share state. initData requests the lesson's play info, and the response
 * fills the price bar (via jurisdiction), the study-status overlay, the section list and the three
 * tab fragments. On the first load it also attaches the player to the returned video id and play
 * auth. The play buttons pass through isCanPlayVideo. If the player has already prepared they
 * start it at once; otherwise they show a progress overlay whose tag tells onPrepared how to start
 * later. Play and stop events go to the server through addPlayRecord. Position, duration and
 * completion are kept in SpUtil under keys built from uid, lessonId and lvid. Completion moves to
 * the next section through the first fragment, and setRePlayVideo rebuilds the player for a new
 * section.
 */
package com.fenronia.csjt.activity.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.dialog.WechatMomentsDialog;
import com.fenronia.csjt.dialog.iosdialog.CustomBaseDialog;
import com.fenronia.csjt.fragment.curri.CurriPlay_item1_Fragment;
import com.fenronia.csjt.fragment.curri.CurriPlay_item2_Fragment;
import com.fenronia.csjt.fragment.curri.CurriPlay_item3_Fragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.prirara.cube.utils.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

/***
 * 课程播放界面
 **/
public class CurriPlay_Activity extends BaseActivity {

    /**
     * Pager adapter over the three tab fragments, labelled with CHANNELS.
     */
    CommonViewPagerAdapter curriPlay_pageAdapter;
    /**
     * Tab titles, in the same order as the three fragments added in initView. The array length
     * also sets the indicator's tab count.
     */
    protected static final String[] CHANNELS = new String[]{"简介", "文件", "评价"};
    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.ll_playerTopView)
    RelativeLayout llPlayerTopView;
    @Bind(R.id.iv_startPlay)
    ImageView ivStartPlay;
    @Bind(R.id.tv_studyTime)
    TextView tvStudyTime;
    @Bind(R.id.iv_rePlay)
    ImageView ivRePlay;
    @Bind(R.id.iv_continuePlay)
    ImageView ivContinuePlay;
    @Bind(R.id.ll_rePlay)
    LinearLayout llRePlay;
    @Bind(R.id.ll_childRePlay)
    LinearLayout llChildRePlay;
    @Bind(R.id.ll_childContinuePlay)
    LinearLayout llChildContinuePlay;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_buyCurri)
    TextView tvBuyCurri;
    @Bind(R.id.rl_bottom)
    FrameLayout mLayoutBottom;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.layout_has_login)
    LinearLayout mLayoutHasLogin;
    @Bind(R.id.layout_time_counter)
    LinearLayout mLayoutTimeCounter;
    @Bind(R.id.tv_timer_count)
    CountdownView mCountDownView;
    @Bind(R.id.tv_orgin_price)
    TextView mTvOrginPrice;
    @Bind(R.id.layout_time_right)
    LinearLayout mLayoutBottomRight;
    @Bind(R.id.tv_timer_count_right)
    CountdownView mCountRightDownView;
    @Bind(R.id.activity_curri_play_)
    LinearLayout activityCurriPlay;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.rl_ProgressBar)
    RelativeLayout rlProgressBar;
    /**
     * Built in code rather than bound, because setRePlayVideo destroys it and creates a fresh one
     * for each section switch.
     */
    AliyunVodPlayerView mAliyunVodPlayerView;
    @Bind(R.id.layout)
    LinearLayout mLayoutContainer;
    /**
     * True once the current player instance has fired onPrepared. Until then the play buttons only
     * queue a start by tagging rlProgressBar.
     */
    boolean isPlay = false;
    /**
     * Set when playback reaches the end; the play buttons and setRePlayVideo clear it.
     */
    boolean isComplet = false;
    String courseId;
    String lessonId;
    /**
     * Video length in milliseconds, read from the player when playback starts. The polling handler
     * and the stop records use it.
     */
    int duration = 0;
    RefreshCurriDataReceiver refreshCurriDataReceiver;
    //记录播放位置
    int playerCurrentPosition = 0;
    CurriPlay_item1_Fragment curriPlayItem1Fragment;
    CurriPlay_item2_Fragment curriPlayItem2Fragment;
    CurriPlay_item3_Fragment curriPlayItem3Fragment;
    int courseFee = 0;
    String uid = "";
    String h5SiteUrl;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;
    boolean isMenber = false;
    /**
     * True between a start and completion. onStop uses it with isComplet to tell a finished video
     * from one that was merely paused.
     */
    boolean isRuning = false;
    /**
     * Comes from the basic app config; a value of 1 turns on the share gate in isCanPlayVideo.
     */
    int DesignerShared = 0;
    /**
     * Passed in by the caller's intent; isCanPlayVideo treats it like a purchase when deciding
     * whether playback is allowed.
     */
    boolean isFee;
    /**
     * Filled from each lesson response and set to true by the EventBus purchase event.
     */
    boolean isBuy;
    /**
     * Set from the lesson response, by setShare and after a successful share log. The third
     * fragment mirrors it to decide whether commenting is allowed.
     */
    boolean isShare = false;

    /**
     * Public setter: besides storing the flag, it pushes the value to the third fragment and has
     * that fragment re-check whether commenting is allowed.
     */
    public void setShare(boolean share) {
        isShare = share;
        if (curriPlayItem3Fragment != null) {
            curriPlayItem3Fragment.setIsShare(isShare);
            curriPlayItem3Fragment.booleanCanComment();
        }
    }

    @Override
    protected int getView() {
        // Setting the window flag while the layout id is supplied keeps the screen on for as long
        // as this activity is shown.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_curri_play_;
    }

    @Override
    protected void initView() {
        // Registered here so onEventMainThread receives purchase and refresh events. onDestroy
        // must unregister it.
        EventBus.getDefault().register(this);
        // Reads the cached basic-info JSON. If any level of it is null, Membermoney, h5SiteUrl and
        // DesignerShared keep their defaults (0, null, 0). That leaves the share gate off and
        // makes shareTo fail right away.
        BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
            // 1、获取首页基本信息
            Membermoney = basicInfo_bean2.getRs().getBdConfig().getMembermoney();
            h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
            DesignerShared = basicInfo_bean2.getRs().getBdConfig().getDesignerShared();
        }

        String meberType = UserInfoManager.getInstance(context).getMeberType();

        // Member type is numeric text: "5" gives member status and "4" does not. Non-numeric text
        // makes Integer.valueOf throw a NumberFormatException.
        if (meberType != null && !meberType.equals("") && Integer.valueOf(meberType) > 4) {
            isMenber = true;
        } else {
            isMenber = false;
        }
        // lessonId is part of every SpUtil key and every play record, so it must be read before
        // any of them are written.
        lessonId = getIntent().getStringExtra("lessonId");
        MobclickAgent.onEvent(context, "kechengpage_sj_and", lessonId);

        courseFee = getIntent().getIntExtra("courseFee", 0);
        courseId = getIntent().getStringExtra("courseId");
        isFee = getIntent().getBooleanExtra("isFee", false);
        uid = UserInfoManager.getInstance(context).getUserId();
        // The view is created and added to the container here; initPlayer only attaches listeners
        // and auth to whatever view this field holds at the time.
        mAliyunVodPlayerView = new AliyunVodPlayerView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAliyunVodPlayerView.setLayoutParams(layoutParams);
        mLayoutContainer.addView(mAliyunVodPlayerView);
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment is created with the ids from the intent. The references are kept so that
        // later responses and share changes can be pushed to the fragments.
        fragmentList.add(curriPlayItem1Fragment = new CurriPlay_item1_Fragment(lessonId, courseId, isFee));
        fragmentList.add(curriPlayItem2Fragment = new CurriPlay_item2_Fragment(courseId, isFee));
        fragmentList.add(curriPlayItem3Fragment = new CurriPlay_item3_Fragment(lessonId, courseId, isFee, isShare, DesignerShared));
        curriPlay_pageAdapter = new CommonViewPagerAdapter(CurriPlay_Activity.this.getSupportFragmentManager(), CHANNELS, fragmentList);
        vp.setAdapter(curriPlay_pageAdapter);
        initMagicIndicator();
        mLoadHelpView = new LoadHelpView(activityCurriPlay);
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        // Registered on context and unregistered in onDestroy. A broadcast with this action
        // refetches the lesson without rebuilding the player.
        context.registerReceiver(refreshCurriDataReceiver, intentFilter);

        // 4.4及以上版本才能显示透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    /**
     * Sets the prepared and completion listeners first, then hands the player its video id and
     * play auth. The prepared callback is therefore in place before the player can report
     * readiness.
     */
    private void initPlayer(final String vid, final String authinfo) {
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Marks the player ready, so later button presses start it directly instead of
                // waiting.
                isPlay = true;
                // The overlay is visible only when a play button was pressed before preparation
                // finished. Its tag records which button it was: "1" start, "2" replay, "3"
                // continue. With no pending press, the callback only sets isPlay.
                if (rlProgressBar != null && rlProgressBar.getVisibility() == View.VISIBLE) {
                    String playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                    rlProgressBar.setVisibility(View.GONE);
                    String tag = (String) rlProgressBar.getTag();

                    if (tag != null && tag.equals("1")) {
                        ivCover.setVisibility(View.GONE);
                        mAliyunVodPlayerView.start();
                        llPlayerTopView.setVisibility(View.GONE);
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        // Key example: uid "12", lessonId "34" and lvid 5 give "12345duration".
                        // onDestroy compares the saved position against this stored duration.
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        // Message 0 starts the polling loop in handler.
                        handler.sendEmptyMessage(0);
                    } else if (tag != null && tag.equals("2")) {
                        // Both branches end up playing from position 0; they differ only in
                        // whether the seek comes before or after start.
                        if (isComplet) {
                            mAliyunVodPlayerView.seekTo(0);
                            mAliyunVodPlayerView.start();
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                        }
                        ivCover.setVisibility(View.GONE);
                        llPlayerTopView.setVisibility(View.GONE);
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                    } else if (tag != null && tag.equals("3")) {
                        ivCover.setVisibility(View.GONE);
                        // Resumes five seconds before the position onDestroy saved last time. A
                        // saved 65000 seeks to 60000, while a saved 3000 becomes -2000 and falls
                        // to the start-from-zero branch.
                        int currentPosition = SpUtil.getInt(context, uid + lessonId + lvid + "position", 0);
                        currentPosition -= 5000;
                        if (currentPosition > 0) {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(currentPosition);
                            llPlayerTopView.setVisibility(View.GONE);
                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, currentPosition + "", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                            llPlayerTopView.setVisibility(View.GONE);
                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        }
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion the player is paused and rewound, and the cover overlay comes back
                // with the "studied" label and the replay row.
                mAliyunVodPlayerView.pause();
                ivStartPlay.setVisibility(View.INVISIBLE);
                llChildContinuePlay.setVisibility(View.GONE);
                tvStudyTime.setText("已学习");

                llPlayerTopView.setVisibility(View.VISIBLE);
                // The replay row is left hidden while a start is still pending, so the two
                // overlays do not stack.
                if (rlProgressBar.getVisibility() != View.VISIBLE) {
                    llRePlay.setVisibility(View.VISIBLE);
                }
                mAliyunVodPlayerView.seekTo(0);
                isComplet = true;
                isRuning = false;
                // Saves completion for this user, lesson and section under the "isComplet" key
                // suffix.
                SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", true);
                String playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                // A stop record with the full duration and status "2". Play records and unfinished
                // stops use "1".
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, playTime, duration + "", "2", false);

                // 播放下一集
                if (mDataVideoList != null && mDataVideoList.size() > 0) {

                    // Moves on only if this is not the last section: with 3 sections, position 1
                    // requests section 2, and position 2 requests nothing. The first fragment
                    // fetches auth for the next section's vid and lvid.
                    if (currentPlayVideoSectionPosition < mDataVideoList.size() - 1 && curriPlayItem1Fragment != null) {
                        ToastUtils.showBottomToast("即将进入下一集");
                        int nextPosition = currentPlayVideoSectionPosition + 1;
                        curriPlayItem1Fragment.GetVideoAuth(CurriPlay_Activity.this, nextPosition, mDataVideoList.get(nextPosition).getVid(), mDataVideoList.get(nextPosition).getLvid(), true);
                    }
                }
            }
        });
        // The play auth string comes from the lesson response or the section switch, together with
        // the video id.
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(vid);
        aliyunPlayAuthBuilder.setPlayAuth(authinfo);
        mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuthBuilder.build());
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // The first load shows a loading indicator and passes refreshData false, so the response
        // also initializes the player.
        getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            // Pairs with the stop in onStop and brings the player back when the screen returns.
            mAliyunVodPlayerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // After a finished video the duration is stored as the position. onDestroy can then
            // match it against the saved duration and send a "finished" stop record.
            if (isComplet && !isRuning) {
                playerCurrentPosition = duration;
            } else {
                playerCurrentPosition = mAliyunVodPlayerView.getCurrentPosition();
            }
            // The player is stopped on every onStop; the position captured just above is what
            // onDestroy later reports.
            mAliyunVodPlayerView.stop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered first so no EventBus event reaches the activity while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        String playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        // Finished case: the last captured position equals the stored duration, so the full length
        // is saved and status "2" is sent. Otherwise a nonzero position is saved with status "1",
        // and a position of 0 writes nothing.
        if (isComplet && playerCurrentPosition == SpUtil.getInt(context, uid + lessonId + lvid + "duration", 0)) {
            SpUtil.setInt(context, uid + lessonId + lvid + "position", playerCurrentPosition);
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, playTime, duration + "", "2", false);
        } else {
            if (playerCurrentPosition != 0) {
                SpUtil.setInt(context, uid + lessonId + lvid + "position", playerCurrentPosition);
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, playTime, playerCurrentPosition + "", "1", false);
            }
        }

        // Clears pending polling messages before the player is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.destroy();
        }
        if (refreshCurriDataReceiver != null) {
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            // Reads the orientation from the activity's resources, which already reflect the new
            // configuration at this point.
            int orientation = this.getResources().getConfiguration().orientation;//获取屏幕方向
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消全屏设置
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//设置控件显示

                ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                // In portrait the player, its cover overlay and the root all get a 16:9 height
                // from the screen width: a width of 1080 gives 1080 * 9 / 16 = 607.5, truncated to
                // 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llPlayerTopView.getLayoutParams();
                params.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;


                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);

                if (!isBuy) {
                    mLayoutBottom.setVisibility(View.GONE);
                } else {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                }

                // Any purchase dialog is dismissed on rotation in both orientations.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape hides the status and navigation bars and makes the player, the overlay
                // and the root fill the screen. It also hides the bottom price bar.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏状态
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);//隐藏导航栏和状态栏 实现全屏设置

                ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llPlayerTopView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;


                LinearLayout.LayoutParams layoutRootLayoutParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
                layoutRootLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutRootLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full);
                mLayoutBottom.setVisibility(View.GONE);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Builds the tab strip above the pager. The strip and the pager stay in sync in both
     * directions: tapping a title changes the page, and ViewPagerHelper.bind moves the indicator
     * on swipes.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                // Each title gets a third of the display width to fit the three tabs, for example
                // 360 px each on a 1080 px wide screen.
                int ViewWidth = wm.getDefaultDisplay().getWidth() / 3;

                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00B062"));
                simplePagerTitleView.setWidth(ViewWidth);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(5);
                indicator.setColors(Color.parseColor("#00B062"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }


    // 4、通过课程id获取课程信息
    private void getLessonPlayInfo(String userId, String lessonId, boolean isShowLoading, final boolean refreshData) {
        UserRequest.getLessonPlayInfo(context, userId, lessonId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The handler assumes the response holds a non-null rs object; every later step
                // reads from it.
                CurriPlayDeatil_Bean curriPlayDeatil_bean = new Gson().fromJson(result, CurriPlayDeatil_Bean.class);
                CurriPlayDeatil_Bean.RsBean curriPlayDeatil_beanRs = curriPlayDeatil_bean.getRs();
                mBean = curriPlayDeatil_beanRs;
                String vid = curriPlayDeatil_beanRs.getVid();
                String playAuth = curriPlayDeatil_beanRs.getPlayAuth();
                ivCover.setVisibility(View.VISIBLE);
                // lvid changes to the section the server reports, which changes the SpUtil keys
                // and the lvid sent with play records.
                lvid = curriPlayDeatil_beanRs.getLvid();

                shareTitle = curriPlayDeatil_beanRs.getLessonTitle();
                teacHeadUrl = curriPlayDeatil_beanRs.getCover();

                // jurisdiction reads the bean directly, so it sees the new buy and share values
                // before the isShare and isBuy fields are updated below.
                jurisdiction(curriPlayDeatil_beanRs);

                isShare = curriPlayDeatil_beanRs.isShared();
                isBuy = curriPlayDeatil_beanRs.isBuy();

                videoCover = curriPlayDeatil_beanRs.getCover();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(videoCover, ivCover, SampleApplicationLike.getApplicationLike().getOptions());
                String studyTime = curriPlayDeatil_beanRs.getStudyTime();

                // 去掉小数位
                if (TextUtils.isEmpty(studyTime)) {
                    studyTime = "0";
                }

                if (studyTime.contains(".")) {
                    String strings[] = studyTime.split("\\.");

                    if (strings != null && strings.length > 0) {
                        studyTime = strings[0];
                    }
                }

                // A positive study time shows the replay and continue row and stores the value as
                // the continue target. If the formatter returns empty text, the label falls back
                // to a one-second text.
                if (Long.parseLong(studyTime) > 0) {
                    ivStartPlay.setVisibility(View.INVISIBLE);
                    llRePlay.setVisibility(View.VISIBLE);
                    contnuStudyTime = Integer.parseInt(studyTime);
                    String time = TimeUtil.getStringHMs(Long.parseLong(studyTime));
                    if (TextUtils.isEmpty(time)) {
                        time = "1秒";
                    }
                    tvStudyTime.setText("上次学习至" + time);
                } else {
                    // With no study time, status 1 and 2 both show the "studied" label with replay
                    // only. Any other status shows the plain start button.
                    int studyStatus = curriPlayDeatil_beanRs.getStudyStatus();

                    if (studyStatus == 1) {
                        ivStartPlay.setVisibility(View.INVISIBLE);
                        llRePlay.setVisibility(View.VISIBLE);
                        llChildContinuePlay.setVisibility(View.GONE);
                        tvStudyTime.setText("已学习");
                    } else if (studyStatus == 2) {
                        ivStartPlay.setVisibility(View.INVISIBLE);
                        llRePlay.setVisibility(View.VISIBLE);
                        llChildContinuePlay.setVisibility(View.GONE);
                        tvStudyTime.setText("已学习");
                    } else {
                        ivStartPlay.setVisibility(View.VISIBLE);
                        llRePlay.setVisibility(View.INVISIBLE);
                    }
                }


                // 获取章节列表数据
                if (curriPlayDeatil_bean.getRs().getVideoList() != null) {
                    mDataVideoList.clear();
                    mDataVideoList.addAll(curriPlayDeatil_bean.getRs().getVideoList());
                    // 标记当前播放的章节位置
                    for (int i = 0; i < mDataVideoList.size(); i++) {
                        // Finds the index of the current section by comparing lvid values. If no
                        // section matches, the index keeps its previous value.
                        if (curriPlayDeatil_bean.getRs().getLvid() == curriPlayDeatil_bean.getRs().getVideoList().get(i).getLvid()) {

                            currentPlayVideoSectionPosition = i;
                            break;
                        }
                    }
                }

                // Only the first load builds the player, so refreshes do not interrupt playback.
                if (!refreshData) {
                    initPlayer(vid, playAuth);
                }


                // The fragments are updated in order. An exception from one skips the ones after
                // it and is only printed.
                try {
                    if (curriPlayItem1Fragment != null) {
                        curriPlayItem1Fragment.setData(result);
                    }
                    if (curriPlayItem2Fragment != null) {
                        curriPlayItem2Fragment.setData(result);
                    }
                    if (curriPlayItem3Fragment != null) {
                        curriPlayItem3Fragment.setIsShare(isShare);
                        curriPlayItem3Fragment.setIsBuy(isBuy);
                        curriPlayItem3Fragment.booleanCanComment();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failure and flag-0 responses are ignored, so the screen keeps whatever state it had.
            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }


    //添加播放记录接口  参数 播放时间和时长
    private void addPlayRecord(String userId, String type, final String lessonId, String playTime, String studyTime, String studyStatus, boolean isShowLoading) {
        UserRequest.addPlayRecord(context, userId, type, lessonId, lvid, playTime, studyTime, studyStatus, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }


    @OnClick({R.id.iv_startPlay, R.id.iv_rePlay, R.id.iv_continuePlay, R.id.tv_orgin_price,
            R.id.tv_login, R.id.tv_buyCurri})
    public void onClick(View view) {
        // One timestamp per click, shared by whichever branch sends a play record.
        String playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        switch (view.getId()) {
            case R.id.iv_startPlay:
                // Each play button follows the same pattern: pass the access gate, then start now
                // if the player is prepared, or show the overlay and leave a tag for onPrepared.
                if (isCanPlayVideo()) {
                    if (isPlay) {
                        isComplet = false;
                        MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                        ivCover.setVisibility(View.GONE);
                        mAliyunVodPlayerView.start();
                        llPlayerTopView.setVisibility(View.GONE);
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                    } else {
                        rlProgressBar.setVisibility(View.VISIBLE);
                        rlProgressBar.setTag("1");
                    }
                }

                break;
            case R.id.iv_rePlay:
                if (isCanPlayVideo()) {

                    if (isPlay) {
                        isComplet = false;
                        MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                        if (isComplet) {
                            mAliyunVodPlayerView.seekTo(0);
                            mAliyunVodPlayerView.start();
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                        }
                        ivCover.setVisibility(View.GONE);
                        llPlayerTopView.setVisibility(View.GONE);
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                    } else {
                        rlProgressBar.setVisibility(View.VISIBLE);
                        rlProgressBar.setTag("2");
                    }
                }

                break;
            case R.id.iv_continuePlay:
                if (isCanPlayVideo()) {
                    if (isPlay) {
                        isComplet = false;
                        MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                        ivCover.setVisibility(View.GONE);
                        // Continue seeks to the study time from the lesson response, not the
                        // position saved in SpUtil; the latter is only used when the start is
                        // deferred with tag "3".
                        if (contnuStudyTime > 0) {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(contnuStudyTime);
                            llPlayerTopView.setVisibility(View.GONE);
                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, contnuStudyTime + "", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                            llPlayerTopView.setVisibility(View.GONE);
                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        }
                        isRuning = true;
                        handler.sendEmptyMessage(0);
                    } else {
                        rlProgressBar.setVisibility(View.VISIBLE);
                        rlProgressBar.setTag("3");
                    }
                }


                break;
            case R.id.tv_login:
                LoginDialog dialogs = new LoginDialog(context);
                dialogs.show();
                break;

            case R.id.tv_orgin_price:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog dialog = new LoginDialog(context);
                    dialog.show();
                } else {
                    // The original-price text acts as a direct purchase link only in states 3 and
                    // 4; in other states the tap does nothing.
                    switch (mState) {
                        case 3:
                        case 4:
                            BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
                            break;
                    }
                }
                break;

            case R.id.tv_buyCurri:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog dialog = new LoginDialog(context);
                    dialog.show();
                } else {
                    // The buy button opens purchase for states 1 and 2 and the share prompt for
                    // state 3. States 0 and 4 hide it in jurisdiction, and any other state does
                    // nothing.
                    switch (mState) {
                        case 1:
                        case 2:
                            BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
                            break;
                        case 3:
                            // 免费入学，提示用户分享到朋友圈
                            WechatMomentsDialog wechatMomentsDialog = new WechatMomentsDialog(context, new WechatMomentsDialog.OnShareClickListener() {
                                @Override
                                public void share() {
                                    shareTo("WechatMoments");
                                }
                            });
                            MobclickAgent.onEvent(context, "kechengshare_sj_and", lessonId);
                            wechatMomentsDialog.show();
                            break;
                    }
                }
                break;
        }
    }


    /**
     * The dialog is kept in a field so onConfigurationChanged can dismiss it on rotation.
     */
    private void showBuyCurriDiolog() {
        dialog = new CustomBaseDialog(context, new CustomBaseDialog.SubmitClickListner() {
            @Override
            public void submit() {
                BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);

            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    // platform：WechatMoments ,Wechat微信分享
    private void shareTo(String platformToShare) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String name) {
                ToastUtils.showBottomToast("分享成功");
                courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, lessonId, false);
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // Falls back to a fixed share image when the lesson has no cover.
        if (TextUtils.isEmpty(teacHeadUrl)) {
            teacHeadUrl = "http://images.example/static/images/icon_share.jpg";
        }
        // Without the site base URL from basic info the share cannot be built, so it fails with
        // the same toast as a platform error.
        if (TextUtils.isEmpty(h5SiteUrl)) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        // The link is the site base, the course-share path, the lesson id and the sharing user's
        // id as query parameters.
        String url = h5SiteUrl + "/Course/courseShare?id=" + lessonId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();

        shareManager.showShare(context, platformToShare, false, url, "我正在学习《" + shareTitle + "》", teacHeadUrl, "收获全球多位设计资深总监精心总结的设计干货！全方位，多维度提升你对产品设计的认识，带你学习前沿产品创新理念，掌握设计爆款产品的要点，看懂最新的设计潮流趋势");
    }


    //  分享课程记录请求
    private void courseSharedLog(String userId, String courseId, String lessonId, boolean isShowLoading) {
        // Only a successful log sets isShare. The next isCanPlayVideo call then skips the share
        // gate, and the third fragment re-checks commenting.
        UserRequest.courseSharedLog(context, userId, courseId, lessonId, isShowLoading,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        isShare = true;
                        if (curriPlayItem3Fragment != null) {
                            curriPlayItem3Fragment.setIsShare(isShare);
                            curriPlayItem3Fragment.booleanCanComment();
                        }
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
     * Decides whether playback may start, showing the blocking dialog as a side effect. Not logged
     * in shows login and returns false. isFee with no share, no purchase and DesignerShared 1
     * shows the share prompt and returns false. Otherwise isBuy or isFee returns true, and
     * anything else shows the purchase dialog and returns false.
     */
    public boolean isCanPlayVideo() {
        // This local shadows the isPlay field; it carries only the gate result.
        boolean isPlay = false;
        //判断是否可以播放视频
        if (!UserInfoManager.getInstance(context).isLogin()) {
            LoginDialog dialog = new LoginDialog(context);
            dialog.show();
        } else {
            if (isFee && !isShare && !isBuy && DesignerShared == 1) {
                WechatMomentsDialog wechatMomentsDialog = new WechatMomentsDialog(context, new WechatMomentsDialog.OnShareClickListener() {
                    @Override
                    public void share() {
                        shareTo("WechatMoments");
                    }
                });
                MobclickAgent.onEvent(context, "kechengshare_sj_and", lessonId);
                wechatMomentsDialog.show();
            } else {
                if (isBuy || isFee) {
                    isPlay = true;
                } else {
                    showBuyCurriDiolog();
                }
            }
        }

        return isPlay;
    }

    /**
     * 重新播放视频
     *
     * @param vid
     * @param authinfo
     */
    public void setRePlayVideo(String vid, String authinfo, int mlvid) {
        // 1、记录之前播放的数据(ps：添加播放记录接口)
        String playTime;
        // 2、替换当前的播放器
        if (isCanPlayVideo()) {
            // Closes out the outgoing section with a stop record: status "2" if it finished and
            // "1" otherwise, both with the stored duration. The completion flag is saved under the
            // old lvid key.
            if (mAliyunVodPlayerView != null && isComplet) {
                SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", true);
                playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, playTime, duration + "", "2", false);


            } else if (mAliyunVodPlayerView != null && !isComplet) {
                SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", false);
                playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, playTime, duration + "", "1", false);
            }
            // lvid is replaced only after the old section's records and flags are written, so
            // those stay keyed to the outgoing section.
            lvid = mlvid;
            // The old player is stopped and destroyed before a new view takes its place in the
            // container.
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.stop();
                mAliyunVodPlayerView.destroy();
            }
            mAliyunVodPlayerView = null;
            isPlay = false;
            // The new section starts unfinished; the start itself waits for onPrepared (tag "1").
            isComplet = false;
            MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
            // The field was just set to null, so a fresh view is always built here.
            if (mAliyunVodPlayerView == null) {
                mAliyunVodPlayerView = new AliyunVodPlayerView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mAliyunVodPlayerView.setLayoutParams(layoutParams);
            }

            // Removes the old view before adding the new one, so the container holds exactly one
            // player.
            mLayoutContainer.removeAllViews();
            mLayoutContainer.addView(mAliyunVodPlayerView);

            // 3、重置播放器，并且播放当前视频
            initPlayer(vid, authinfo);
            // Autoplay is enabled on the new player after its auth is set.
            mAliyunVodPlayerView.setAutoPlay(true);

            llRePlay.setVisibility(View.GONE);
            // Showing the overlay with tag "1" makes onPrepared take the start branch once the new
            // video is ready.
            rlProgressBar.setVisibility(View.VISIBLE);
            rlProgressBar.setTag("1");
            playTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // isPlay was cleared for the new player above, so start waits for its onPrepared,
            // which acts on the tag set here.
            if (isPlay) {
                MobclickAgent.onEvent(context, "kechengplay_sj_and", lessonId);
                ivCover.setVisibility(View.GONE);
                llPlayerTopView.setVisibility(View.GONE);
                mAliyunVodPlayerView.start();
                isComplet = false;
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, playTime, "0", "1", false);
                duration = mAliyunVodPlayerView.getDuration();
                SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                isRuning = true;
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 停止播放
     */
    public void setStop() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.stop();
        }
    }


    // 权限
    // 0购买完成
    // 1限时购买  isBuy：是否已购买，isFree：是否免费，isDiscount：是否折扣，freeLimitTime：免费时长
    // 2原价购买
    // 3免费入学
    // 4继续分享
    private int mState = -1;
    int Membermoney;

    /**
     * Sets mState from the lesson: bought gives 0. Free gives 4 if already shared and 3 if not. A
     * discount gives 1, and anything else gives 2. State 0 hides the bottom bar; other states show
     * it with the price layout for that state. A logged-out user gets only the login prompt.
     */
    private void jurisdiction(CurriPlayDeatil_Bean.RsBean rsBean) {
        if (UserInfoManager.getInstance(this).isLogin()) {
            mTvLogin.setVisibility(View.GONE);
            if (rsBean != null) {
                // 0
                if (rsBean.isBuy()) {
                    mState = 0;
                } else if (rsBean.getIsFree() == 1) {
                    // 3,4
                    if (rsBean.isShared()) {
                        mState = 4;
                    } else {
                        mState = 3;
                    }

                } else if (rsBean.getIsDiscount() == 1) {
                    mState = 1;
                } else {
                    mState = 2;
                }
                if (mState == 0) {
                    mLayoutBottom.setVisibility(View.GONE);
                } else {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mLayoutHasLogin.setVisibility(View.VISIBLE);
                    // Every non-bought state stores the discount price as the purchase price,
                    // including states that display the full price.
                    lessonPrice = rsBean.getDiscountPrice();

                    switch (mState) {
                        case 1:
                            mLayoutTimeCounter.setVisibility(View.VISIBLE);
                            // The countdown length in milliseconds is (discount end - server time)
                            // * 1000. For example, 1000600 and 1000000 give 600000 ms, ten
                            // minutes. Multiplying by 1000L does the math in long.
                            mCountDownView.start(rsBean.getDiscountTime() * 1000L - rsBean.getServerTime() * 1000L);
                            mTvOrginPrice.setVisibility(View.VISIBLE);
                            mTvOrginPrice.setTextSize(13);
                            mTvOrginPrice.setText("¥" + rsBean.getPrice());
                            tvPrice.setText("¥" + rsBean.getDiscountPrice());
                            // The original price is struck through in the discount state; states 3
                            // and 4 clear the paint flags because the same view then shows plain
                            // text.
                            mTvOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvBuyCurri.setText("购买课程");
                            tvBuyCurri.setVisibility(View.VISIBLE);
                            mLayoutBottomRight.setVisibility(View.GONE);
                            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {

                                }
                            });
                            break;
                        case 2:
                            mLayoutTimeCounter.setVisibility(View.GONE);
                            mTvOrginPrice.setVisibility(View.GONE);
                            tvBuyCurri.setText("购买课程");
                            tvPrice.setText("¥" + rsBean.getPrice());
                            tvBuyCurri.setVisibility(View.VISIBLE);
                            mLayoutBottomRight.setVisibility(View.GONE);
                            break;
                        case 3:
                            mLayoutTimeCounter.setVisibility(View.GONE);
                            mTvOrginPrice.setVisibility(View.VISIBLE);
                            mTvOrginPrice.getPaint().setFlags(0);
                            mTvOrginPrice.setTextSize(15);
                            mTvOrginPrice.setText("直接购买");
                            if (rsBean.getIsDiscount() == 1) {
                                tvPrice.setText("¥" + rsBean.getDiscountPrice());
                            } else {
                                tvPrice.setText("¥" + rsBean.getPrice());
                            }
                            tvBuyCurri.setText("免费入学");
                            tvBuyCurri.setVisibility(View.VISIBLE);
                            mLayoutBottomRight.setVisibility(View.GONE);
                            break;
                        case 4:
                            // In the shared-free state the whole bottom bar is hidden when the
                            // free limit time is 0, and shown otherwise.
                            if (rsBean.getFreeLimitTime() == 0) {
                                mLayoutBottom.setVisibility(View.GONE);
                            } else {
                                mLayoutBottom.setVisibility(View.VISIBLE);
                            }


                            mLayoutTimeCounter.setVisibility(View.GONE);

                            mTvOrginPrice.setVisibility(View.VISIBLE);
                            mTvOrginPrice.setText("直接购买");
                            if (rsBean.getIsDiscount() == 1) {
                                tvPrice.setText("¥" + rsBean.getDiscountPrice());
                            } else {
                                tvPrice.setText("¥" + rsBean.getPrice());
                            }

                            mTvOrginPrice.setTextSize(15);
                            mTvOrginPrice.getPaint().setFlags(0);

                            tvBuyCurri.setVisibility(View.GONE);
                            mLayoutBottomRight.setVisibility(View.VISIBLE);
                            // The right-hand countdown runs to the free limit time, computed the
                            // same way as the discount countdown.
                            mCountRightDownView.start(rsBean.getFreeLimitTime() * 1000L - rsBean.getServerTime() * 1000L);
                            mCountRightDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {

                                }
                            });
                            break;
                    }
                }
            }
        } else {
            mTvLogin.setVisibility(View.VISIBLE);
            mLayoutHasLogin.setVisibility(View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    CustomBaseDialog dialog;
    private String shareTitle = "";


    /**
     * Id of the section now loaded. It is part of every SpUtil key and every play record.
     */
    private int lvid = 0;
    private String teacHeadUrl = "";
    CurriPlayDeatil_Bean.RsBean mBean;
    /**
     * Continue target taken from the server's study time, used by the continue button.
     */
    private int contnuStudyTime = 0;
    //视频封面
    private String videoCover = "";
    /**
     * Price passed to the purchase screen; jurisdiction sets it for every non-bought state.
     */
    private double lessonPrice = 0;


    /**
     * Public entry that opens the purchase screen with the current lesson's price, title and
     * cover.
     */
    public void buyLesson() {
        BuyCurriPay_Activity.newInstance(context, lessonId, lessonPrice, shareTitle, videoCover);
    }

    /**
     * EventBus delivers these on the main thread. what 1 marks the lesson bought locally and
     * recomputes the price bar without a request. what 3 refetches with refreshData false, so
     * initPlayer runs again on the current player view. Other values are ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 1:
                if (mBean != null) {
                    isBuy = true;
                    mBean.setBuy(true);
                    jurisdiction(mBean);
                    if (curriPlayItem3Fragment != null) {
                        curriPlayItem3Fragment.setIsBuy(isBuy);
                    }
                }
                break;
            case 3:
                getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true, false);
                break;
        }
    }


    /**
     * 章节视频列表
     */
    private List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mDataVideoList = new ArrayList<>();

    /**
     * Index into mDataVideoList of the playing section, used to pick the next one on completion.
     */
    private int currentPlayVideoSectionPosition = 0;

    /**
     * Records which section is playing and forwards it to the first fragment. The lvid parameter
     * shadows the field and leaves it unchanged.
     */
    public void setPlaySecontion(int sectionPosition, int lvid) {

        currentPlayVideoSectionPosition = sectionPosition;

        if (curriPlayItem1Fragment != null) {
            curriPlayItem1Fragment.setSectionPlay(sectionPosition, lvid);
        }
    }


    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The refetch keeps the player running. The push to the third fragment happens before
            // the response arrives, so it carries the current isShare, and the response pushes the
            // updated value again.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true, true);

                if (curriPlayItem3Fragment != null) {
                    curriPlayItem3Fragment.setIsShare(isShare);
                    curriPlayItem3Fragment.booleanCanComment();
                }
            }
        }
    }

    /**
     * Polls every 100 ms while playback is more than a second from the end. With a duration of
     * 60000 it keeps polling until the position passes 59000, then stops sending itself messages.
     * Each tick only re-schedules; onDestroy removes any pending message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 播放未接近结尾时继续轮询
            if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getCurrentPosition() <= duration - 1000) {
                sendEmptyMessageDelayed(0, 100);
            }
        }
    };

}
