/*
 * Shows one case's details as a single scrolling list with one section per tab (intro, detail,
 * optional usage, works/recommendations), plus like, collect, designer-page and share actions.
 * initView builds placeholder items in fixed slots, and initData loads the intro. The other
 * sections are fetched lazily when their tab is tapped or their slot scrolls into view, and each
 * response replaces its slot by index. The init flags, isShowYunYong and the items list are shared
 * state, so tab index, item slot and the index each loader writes must stay in step. A login
 * broadcast reloads the usage and product sections.
 */
package com.fenronia.csjt.module.cases;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CaseDescItemViewBinder;
import com.fenronia.csjt.adapter.CaseInstItemViewBinder;
import com.fenronia.csjt.adapter.CaseProductItemViewBinder;
import com.fenronia.csjt.adapter.CaseYunYongtemViewBinder;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CaseDescBean;
import com.fenronia.csjt.bean.CaseInstBean;
import com.fenronia.csjt.bean.CaseProductBean;
import com.fenronia.csjt.bean.CaseYunYongBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/*
* 策划案详情
* */
public class CasesDetActivity extends BaseActivity {
    /**
     * Keys for the intent extras that newInstance writes and initView reads back.
     */
    public static String CASEID = "case_id";
    public static String ISPUBLIC = "isPublic";
    private static String DESIGNERID = "designerId";


    /**
     * Packs the case id, public flag and designer user id under the keys above; initView reads
     * them back to decide which tabs to show.
     */
    public static void newInstance(Context context, String case_id, boolean isPublic, String userId) {
        Intent intent = new Intent(context, CasesDetActivity.class);
        intent.putExtra(CASEID, case_id);
        intent.putExtra(ISPUBLIC, isPublic);
        intent.putExtra(DESIGNERID, userId);
        context.startActivity(intent);
    }

    @Bind(R.id.iv_top_avatar)
    ImageView mIvAvatar;   //设计师头像

    @Bind(R.id.tv_top_name)
    TextView mTvDesignerName; //设计师名称

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.iv_right)
    ImageView mivRight;

    @Bind(R.id.commontab)
    CommonTabLayout mTabLayout;

    @Bind(R.id.recycler_view)
    RecyclerView mRvView;

    @Bind(R.id.tv_zan)
    TextView mTvZan;

    @Bind(R.id.tv_collection)
    TextView mTvCollection;

    @Bind(R.id.layout_content)
    LinearLayout mLayoutContent;


    /**
     * Filled from the intro response and used as the share title and body text; both stay empty
     * until getInst succeeds.
     */
    private String shareTitle = "";
    private String shareText = "";

    private MultiTypeAdapter adapter;
    private Items items;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Case id taken from the intent, passed to every request and used in the share link.
     */
    private String mThemeId = "0";
    /**
     * Mirrors the server's collection state so that a successful ThemeFollows(1) knows which way
     * to toggle the button.
     */
    private boolean isCollection = false;
    private String designerName = "";
    /**
     * Overwritten from the intro response, so once the intro has loaded, the designer page opens
     * for the id the server reports.
     */
    private String designerUserId = "0";  //设计师ID
    private boolean isPublic = false; //是否公开
    /**
     * Kept for share(), which uses the first reference image as the cover.
     */
    CaseInstBean mCaseInstBean;

    /**
     * Each flag is set when its section's response arrives; tab taps and scrolling fetch a section
     * only while its flag is false, and otherwise just scroll.
     */
    private boolean initIns = false;        //初始化简介
    private boolean initDesc = false;       //初始化详解
    private boolean initYunYong = false;    //初始化运用
    private boolean initProduct = false;    //初始化推荐

    /**
     * Decides whether the usage tab, its item slot and its adapter binder exist; when true, it
     * also moves the product section from index 2 to index 3.
     */
    private boolean isShowYunYong = false;//是否显示运用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_cases_det;
    }

    @Override
    protected void initView() {

        tvTiitleText.setText("策划案详情");
        mThemeId = getIntent().getStringExtra(CASEID);
        isPublic = getIntent().getBooleanExtra(ISPUBLIC, false);
        designerUserId = getIntent().getStringExtra(DESIGNERID);

        // Usage is shown for a public case, or for a private case viewed by its own designer.
        // Example: a private case with designerId "42" viewed by logged-in user "42" gets four
        // tabs.
        if (isPublic) {
            isShowYunYong = true;
        } else {
            if (designerUserId.equals(UserInfoManager.getInstance(this).getUserId())) {//如果是自己显示运用
                isShowYunYong = true;
            }
        }
        // getInst draws its loading, error and empty states over mLayoutContent.
        mLoadHelpView = new LoadHelpView(mLayoutContent);

        // Registered here and unregistered in onDestroy; the broadcast is handled by
        // LoginSuccessReceiver.
        IntentFilter intentFilter2 = new IntentFilter(ReceiverActionConfig.LoginSuccessReceiver);
        loginSuccessReceiver = new LoginSuccessReceiver();
        registerReceiver(loginSuccessReceiver, intentFilter2);

        mivRight.setImageResource(R.mipmap.ic_share2);

        // Tab titles must line up with the item slots added below, because a tab's position is
        // used as the list position when scrolling.
        if (isShowYunYong) {
            String[] mTitles = {"简介", "详解", "运用", "作品/推荐"};
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }
        } else {
            String[] mTitles = {"简介", "详解", "作品/推荐"};
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }
        }

        mTabLayout.setTabData(mTabEntities);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvView.setLayoutManager(layoutManager);

        // One binder per bean type; the usage binder is registered under the same condition that
        // adds the usage item below.
        adapter = new MultiTypeAdapter();
        adapter.register(CaseInstBean.RsBean.class, new CaseInstItemViewBinder());
        adapter.register(CaseDescBean.class, new CaseDescItemViewBinder());
        if (isShowYunYong) {
            adapter.register(CaseYunYongBean.RsBean.class, new CaseYunYongtemViewBinder());
        }
        adapter.register(CaseProductBean.RsBean.class, new CaseProductItemViewBinder());

        mRvView.setAdapter(adapter);
        // Blank beans hold each slot so that later responses can replace them with items.set at a
        // fixed index without shifting the others. Example: with usage shown, the slots are intro
        // 0, detail 1, usage 2 and product 3.
        items = new Items();
        CaseInstBean.RsBean caseInstBean = new CaseInstBean.RsBean();
        CaseDescBean caseDescBean = new CaseDescBean();
        CaseYunYongBean.RsBean yunYongItem = new CaseYunYongBean.RsBean();
        CaseProductBean.RsBean productItem = new CaseProductBean.RsBean();
        items.add(caseInstBean);
        items.add(caseDescBean);
        if (isShowYunYong) {
            items.add(yunYongItem);
        }
        items.add(productItem);
        adapter.setItems(items);

        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls only when the position exists in the list, aligning that item to the top with offset
     * 0. Example: position 3 with 3 items (last index 2) is ignored.
     */
    private void scrollTo(int position) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvView.getLayoutManager();
        int allItems = mLayoutManager.getItemCount();
        if (allItems - 1 >= position) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
            mLayoutManager.setStackFromEnd(true);
        }
    }

    @Override
    protected void initListerner() {
        // A tapped tab either loads its section and scrolls once the data arrives, or scrolls at
        // once if the section is already loaded. Tab 2 is usage or product depending on
        // isShowYunYong, and tab 3 exists only when usage is shown.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                switch (position) {
                    case 0:
                        scrollTo(position);
                        break;
                    case 1:
                        if (!initDesc) {
                            // Passing the tab position makes the callback scroll after it fills
                            // slot 1.
                            CaseDesc(mThemeId, true, position);
                        } else {
                            scrollTo(position);
                        }

                        break;
                    case 2:
                        if (isShowYunYong) {
                            if (!initYunYong) {
                                CaseYunyong(mThemeId, true, position);
                            } else {
                                scrollTo(position);
                            }
                        } else {
                            if (!initProduct) {
                                CaseProduct(mThemeId, true, position);
                            } else {
                                scrollTo(position);
                            }
                        }
                        break;
                    case 3:
                        if (!initProduct) {
                            CaseProduct(mThemeId, true, position);
                        } else {
                            scrollTo(position);
                        }
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        // Keeps the tab bar in step with the list: the last visible slot becomes the current tab,
        // and a slot that comes into view is loaded if it has not been loaded yet.
        mRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                int adapterNowPos = l.findLastVisibleItemPosition();

                switch (adapterNowPos) {
                    case 0:
                        mTabLayout.setCurrentTab(adapterNowPos);
                        break;
                    case 1:
                        if (!initDesc) {
                            // Passing 0 as the position makes the loader skip its own scroll, so
                            // the list the user is moving does not jump.
                            CaseDesc(mThemeId, true, 0);
                        }
                        mTabLayout.setCurrentTab(adapterNowPos);
                        break;
                    case 2:
                        if (isShowYunYong) {
                            if (!initYunYong) {
                                CaseYunyong(mThemeId, true, 0);
                            }
                            mTabLayout.setCurrentTab(adapterNowPos);
                        } else {
                            if (!initProduct) {
                                CaseProduct(mThemeId, true, 0);
                            }
                            mTabLayout.setCurrentTab(adapterNowPos);
                        }
                        break;
                    case 3:
                        if (!initProduct) {
                            CaseProduct(mThemeId, true, 0);
                        }
                        mTabLayout.setCurrentTab(adapterNowPos);
                        break;
                }

            }
        });

        mivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });


    }

    @Override
    protected void initData() {
        // Loads the intro first; mThemeId must already hold the case id that initView read from
        // the intent.
        getInst(mThemeId, true);
    }

    /**
     * All three actions send a user who is not logged in to the SMS login screen instead of
     * performing the action.
     */
    @OnClick({R.id.tv_zan, R.id.tv_collection, R.id.layout_yao})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_zan:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    // Type 2 is the like request and type 1 the collect request, matching how
                    // ThemeFollows updates the two buttons.
                    ThemeFollows(2, mThemeId);
                }
                break;

            case R.id.tv_collection://收藏
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    ThemeFollows(1, mThemeId);
                }
                break;

            case R.id.layout_yao:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    // designerUserId comes from the intent, or from the response once the intro
                    // has loaded.
                    DesignerHomePageActivity.newInstance(context, "" + designerUserId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the intro into slot 0 and fills the shared state the other actions read: public flag,
     * designer id and name, share text, like and collect state, and avatar. The isShowLoading
     * argument is not passed on; the request is made with false while the LoadHelpView shows
     * progress.
     */
    public void getInst(String themeId, boolean isShowLoading) {

        mLoadHelpView.showLoading("");

        UserRequest.CaseInst(CasesDetActivity.this, themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();
                CaseInstBean caseInstBean = new Gson().fromJson(result, CaseInstBean.class);
                if (caseInstBean != null && caseInstBean.getRs() != null) {
                    initIns = true;
                    mCaseInstBean = caseInstBean;
                    // isPublic is updated here, but isShowYunYong was fixed in initView, so the
                    // tab set does not change; CaseYunyong copies the new value into the usage
                    // item.
                    isPublic = mCaseInstBean.getRs().isPublic();
                    designerName = caseInstBean.getRs().getDesignName();
                    // Prefixing "" turns the id into a String whatever its declared type.
                    designerUserId = "" + caseInstBean.getRs().getDesignId();
                    shareTitle = caseInstBean.getRs().getTitle();
                    shareText = caseInstBean.getRs().getThemeOrigin();

                    if (caseInstBean.getRs().getIsLike() == 1) {
                        booleanZan(true);
                    } else {
                        booleanZan(false);
                    }

                    if (caseInstBean.getRs().getIsCollection() == 1) {//已收藏
                        isCollection = true;
                        booleanCollection(true);
                    } else {//取消收藏
                        isCollection = false;
                        mTvCollection.setText("收藏");
                        booleanCollection(false);
                    }

                    // Replaces the blank intro placeholder in slot 0 with the loaded data.
                    items.set(0, caseInstBean.getRs());
                    adapter.notifyDataSetChanged();


                    if (!TextUtils.isEmpty(caseInstBean.getRs().getDesignName())) {
                        mTvDesignerName.setText(caseInstBean.getRs().getDesignName());
                    }
                    if (!TextUtils.isEmpty(caseInstBean.getRs().getAvatar())) {
                        // RoundedBitmapDisplayer(90) draws the avatar with a 90-pixel corner
                        // radius.
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(caseInstBean.getRs().getAvatar(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                    }


                }
            }

            @Override
            public void dataError(String result) {
                // Both the error and the empty state offer a retry that calls getInst again.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getInst(mThemeId, false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getInst(mThemeId, false);
                    }
                });
            }
        });
    }

    /**
     * Loads the detail section into slot 1. On an error or empty result nothing changes, so
     * initDesc stays false and the next tab tap or scroll requests it again.
     */
    public void CaseDesc(String themeId, boolean isShowLoading, int scrollPosition) {
        UserRequest.CaseDesc(CasesDetActivity.this, themeId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CaseDescBean caseDescBean = new Gson().fromJson(result, CaseDescBean.class);
                if (caseDescBean != null) {
                    initDesc = true;
                    items.set(1, caseDescBean);
                    adapter.notifyDataSetChanged();
                    // Only a positive position scrolls; loads triggered by scrolling pass 0.
                    if (scrollPosition > 0) {
                        scrollTo(scrollPosition);
                    }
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
     * Fills slot 2, which holds usage only when isShowYunYong is true; every caller here checks
     * that flag first.
     */
    public void CaseYunyong(String themeId, boolean isShowLoading, int scrollPosition) {
        UserRequest.CaseYunyong(CasesDetActivity.this, themeId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CaseYunYongBean caseYunYong = new Gson().fromJson(result, CaseYunYongBean.class);
                if (caseYunYong != null && caseYunYong.getRs() != null) {
                    initYunYong = true;
                    // Copies the case's current public flag into the item so its binder can use
                    // it.
                    caseYunYong.getRs().isPublic = isPublic;//是否公开
                    items.set(2, caseYunYong.getRs());
                    adapter.notifyDataSetChanged();
                    if (scrollPosition > 0) {
                        scrollTo(scrollPosition);
                    }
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
     * Product sits at slot 3 when usage is shown and at slot 2 when it is not, the same index as
     * its tab.
     */
    public void CaseProduct(String themeId, boolean isShowLoading, int scrollPosition) {
        UserRequest.CaseProduct(CasesDetActivity.this, themeId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CaseProductBean caseProduct = new Gson().fromJson(result, CaseProductBean.class);
                if (caseProduct != null && caseProduct.getRs() != null) {
                    initProduct = true;
                    if (isShowYunYong) {
                        items.set(3, caseProduct.getRs());
                    } else {
                        items.set(2, caseProduct.getRs());
                    }

                    adapter.notifyDataSetChanged();
                    if (scrollPosition > 0) {
                        scrollTo(scrollPosition);
                    }
                }
            }

            @Override
            public void dataError(String result) {}

            @Override
            public void dataSucceedFlag0(String result) {}
        });
    }

    /**
     * Shows the server message as a toast when there is one, then updates the buttons. Type 1
     * toggles the local collection state and button on every successful response. Type 2 always
     * marks the like button as liked, so a second like does not turn it off here.
     */
    public void ThemeFollows(final int type, String themeId) {//收藏、点赞发射

        UserRequest.ThemeFollows(CasesDetActivity.this, type, themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }

                if (type == 1) {
                    if (isCollection) {//已收藏
                        booleanCollection(false);
                        isCollection = false;
                    } else {
                        isCollection = true;
                        booleanCollection(true);
                    }
                } else {
                    booleanZan(true);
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
     * Swaps the top compound drawable and the label. setBounds is needed because
     * setCompoundDrawables draws each drawable with its own bounds, which start empty.
     */
    private void booleanZan(boolean isZan) {
        if (isZan) {//已赞
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvZan.setCompoundDrawables(null, drawable, null, null);
            mTvZan.setText("已赞");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvZan.setCompoundDrawables(null, drawable, null, null);
            mTvZan.setText("赞");
        }
    }

    /**
     * Same pattern as booleanZan, applied to the collection button.
     */
    private void booleanCollection(boolean isCollection) {
        if (isCollection) {//已收藏
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("已收藏");
        } else {//取消收藏
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("收藏");
        }
    }


    LoginSuccessReceiver loginSuccessReceiver;


    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter registered in initView admits
            // only this action.
            if (intent.getAction().equals(ReceiverActionConfig.LoginSuccessReceiver)) {
                // After login, reloads the product section, and the 运用 section where this case
                // shows it, with no loading dialog and no scroll.
                if (isShowYunYong) {
                    CaseYunyong(mThemeId, false, 0);
                }
                CaseProduct(mThemeId, false, 0);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Unregisters the receiver that initView registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginSuccessReceiver);
    }

    /**
     * Rebinds all items whenever the activity returns to the front; adapter is null only before
     * initView has run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the share link from the H5 site URL in the cached basic info, falling back to the
     * built-in site. It then appends the case id and the current user's id as share_puid.
     */
    private void share() {
        String shareWebSite = "http://m.sample-site.example/";
        String coverUrl = "";
        String value = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(value, BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null
                && basicInfo_bean.getRs().getBdConfig() != null) {
            shareWebSite = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }

        String URl = shareWebSite + "/Theme/" + mThemeId + ".html?share_puid=" + UserInfoManager.getInstance(context).getUserId();


        // The cover is the first reference image of the loaded intro; if there is none, a fixed
        // default image is used.
        if (mCaseInstBean != null && mCaseInstBean.getRs() != null && mCaseInstBean.getRs().getReferImgs() != null && mCaseInstBean.getRs().getReferImgs().size() > 0) {
            coverUrl = mCaseInstBean.getRs().getReferImgs().get(0).getImgUrl();
        }

        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = "http://img.sample-site.example/static/images/icon_share.jpg";
        }


        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast("分享成功");

            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // The title wraps shareTitle in book-title marks; the callbacks only show a success or
        // failure toast.
        shareManager.showShare(context, null, false, URl, "推荐开发主题《" + shareTitle + "》", coverUrl, shareText);

    }


}
