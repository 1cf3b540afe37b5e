/*
 * Lets the user search companies by keyword and invite them to view the user's private shop page.
 * initData builds the shop page URL from the configured H5 site address and the stored shop and
 * user ids, then asks the server to shorten it. Searches pass through updateData to
 * getSearchCompanyList, which loads pages of 20 into mData, the list shared with the adapter.
 * Pull-to-refresh and a new search start again at page 1, and load-more asks for the next page.
 * When the first page comes back empty, the list is hidden, the invite options are shown, and the
 * shop title and logo that share needs are fetched. The invite actions send an SMS with
 * pavilionUrl, open a contacts list, or share through ShareManager.
 */
package com.fenronia.csjt.module.whiteList.visit;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.PrivateShopDetailBean;
import com.fenronia.csjt.bean.ShortUrlBean;
import com.fenronia.csjt.bean.VisitCompanyListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class VisitCompanyJoinActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_invite_more)
    LinearLayout llInviteMore;
    @Bind(R.id.tv_no_com_msg)
    TextView tvNoComMsg;
    @Bind(R.id.tv_msg_invite)
    TextView tvMsgInvite;
    @Bind(R.id.tv_contact_invite)
    TextView tvContactInvite;
    @Bind(R.id.tv_more_invite_way)
    TextView tvMoreInviteWay;

    private VisitCompanyJoinAdapter visitCompanyJoinAdapter;
    /**
     * The adapter holds this same list, so setItems and addItems change it in place and then
     * notify the adapter.
     */
    private List<VisitCompanyListBean.RsBean> mData = new ArrayList<>();
    /**
     * Holds the page number of the latest request. getSearchCompanyList resets it to 1 or
     * increments it, and the failure callbacks undo the increment.
     */
    private int mPage = 1;
    /**
     * A reply shorter than this is taken as the last page.
     */
    private int pageSize = 20;

    @Override
    protected int getView() {
        return R.layout.activity_visit_company_join;
    }

    @Override
    protected void initView() {
        // Loading and empty overlays are drawn over the pull-to-refresh layout.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The header is registered both as the header view and as a UI handler, so it animates as
        // the user pulls.
        ptrLayout.addPtrUIHandler(materialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                0, DimenUtil.dip2px(10)));

        visitCompanyJoinAdapter = new VisitCompanyJoinAdapter(this, mData);
        mRecyclerView.setAdapter(visitCompanyJoinAdapter);
        // This prompt stays visible until the first search replaces it with the loading overlay.
        mLoadHelpView.showEmpty("输入关键字，搜索您要邀请的企业", "", 0, null);

        KeyBoardUtils.openKeybord(this, etSearch);

    }

    @Override
    protected void initData() {
        // The base H5 address comes from cached basic-info JSON. If any level is missing,
        // h5SiteUrl keeps its initial value.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }

        String shopId = UserInfoManager.getInstance(this).getShopId();
        String userId = UserInfoManager.getInstance(this).getUserId();
        // The path is joined so that a base ending in a slash does not get a second slash.
        if (h5SiteUrl.endsWith("/")) {
            pavilionUrl = h5SiteUrl + "privateShop/detail" + "?shopid=" + shopId + "&userId=" + userId;
        } else {
            pavilionUrl = h5SiteUrl + "/privateShop/detail" + "?shopid=" + shopId + "&userId=" + userId;
        }
        // The request runs asynchronously. Until it succeeds, pavilionUrl holds the long URL, and
        // it keeps the long URL if shortening fails.
        urlTransToShortUrl(pavilionUrl);
    }


    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is blocked while no results are shown. Otherwise ViewUtil.booleanRefresh
                // decides whether the list is in a position to refresh.
                if (mData.size() <= 0) {
                    return false;
                } else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reuses whatever text is in the box, without the empty check that the
                // search button and editor action apply.
                updateData(true, etSearch.getText().toString());

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false, etSearch.getText().toString());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Search or done actions, or the key-down of Enter, trigger a search; returning
                // false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && (keyEvent == null
                        || keyEvent.getAction() == KeyEvent.ACTION_DOWN))) {
                    String inputSearch = etSearch.getText().toString();
                    if (TextUtils.isEmpty(inputSearch)) {
                        ToastUtils.showBottomToast("请输入关键字");
                    } else {
                        updateData(true, inputSearch);
                    }
                }
                return false;
            }
        });
    }

    /**
     * The list is always made visible and the invite panel hidden. The full-screen loading overlay
     * appears only for a refresh, so a load-more keeps the current rows on screen.
     */
    private void updateData(boolean isRefresh, String inputContent) {
        ptrLayout.setVisibility(View.VISIBLE);
        llInviteMore.setVisibility(View.GONE);

        if (isRefresh) {
            mLoadHelpView.showLoading("");
        }
        getSearchCompanyList(isRefresh, inputContent);
    }

    @OnClick({R.id.imv_back, R.id.tv_search, R.id.tv_msg_invite, R.id.tv_contact_invite, R.id.tv_more_invite_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                // The keyboard opened in initView is closed before finishing.
                KeyBoardUtils.closeKeybord(this, etSearch);
                finish();
                break;
            case R.id.tv_search:
                String inputContent = etSearch.getText().toString();
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.showBottomToast("请输入关键字");
                } else {
                    updateData(true, inputContent);
                }
                break;
            case R.id.tv_msg_invite:
                // An smsto URI with no number leaves the recipient to the user. The body carries
                // the short or long pavilionUrl, depending on whether shortening has finished.
                Intent smsToIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                smsToIntent.putExtra("sms_body", "Hi，我现在作品都发布到示例平台的“原创私馆”了，可以随时查看我的最新设计作品，点击即可看我的私馆 " + pavilionUrl);
                startActivity(smsToIntent);
                break;
            case R.id.tv_contact_invite:
                ContactsListActivity.newInstance(this, 0);
                break;
            case R.id.tv_more_invite_way:
                // Share data counts as missing only when both title and logo are empty. The
                // details are fetched again, and the user must tap again once they arrive.
                if (TextUtils.isEmpty(logoStr) && TextUtils.isEmpty(shopTitleStr)) {
                    ToastUtils.showBottomToast("正在加载数据，请稍等");
                    //如果分享数据还没获取到，再次请求一次数据
                    getPrivateShopDetail(UserInfoManager.getInstance(this).getShopId());
                } else {
                    //其他渠道分享
                    share(null);
                }
                break;
        }
    }

    /**
     * Both are filled in initData. pavilionUrl may later be replaced by the shortened address.
     */
    private String h5SiteUrl = "";
    private String pavilionUrl = "";

    private void urlTransToShortUrl(String longUrl) {
        UserRequest.GetShortUrl(this, longUrl, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ShortUrlBean urlBean = new Gson().fromJson(result, ShortUrlBean.class);
                // The short URL replaces the long one only on flag 1 with a non-empty value.
                if (urlBean != null && urlBean.getFlag() == 1 && urlBean.getRs() != null && !TextUtils.isEmpty(urlBean.getRs().getShortUrl())) {
                    pavilionUrl = urlBean.getRs().getShortUrl();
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

    private void getSearchCompanyList(final boolean isRefresh, final String inputContent) {
        // Worked example: a load-more after page 2 requests page 3. If it fails, the failure
        // callbacks set mPage back to 2, so the next attempt asks for page 3 again.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetInviteCompanies(this, UserInfoManager.getInstance(this).getUserId(), inputContent, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                VisitCompanyListBean visitCompanyBean = new Gson().fromJson(result, VisitCompanyListBean.class);
                // The overlay and the pull header are cleared before the body is checked, so they
                // also close for a reply that parses to null.
                hideSwipeLoading();
                if (visitCompanyBean != null) {
                    List<VisitCompanyListBean.RsBean> rsBeanList = visitCompanyBean.getRs();
                    //先看是不是空，再看是不是加载更多
                    if (rsBeanList == null || rsBeanList.size() == 0) {
                        if (isRefresh) {
                            setEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        // The reply code is passed to the adapter for each non-empty page.
                        visitCompanyJoinAdapter.setCode(visitCompanyBean.getCode());
                        if (isRefresh) {
                            // On refresh the rows are replaced first, and setLoading then resets a
                            // footer that may have been marked as ended by an earlier search.
                            setItems(rsBeanList);
                            setLoading();
                        } else {
                            setLoading();
                            addItems(rsBeanList);
                        }
                        // A page of, for example, 13 rows ends paging at once. A full final page
                        // of exactly 20 costs one more request, whose empty reply then sets the
                        // end footer.
                        if (rsBeanList.size() < pageSize) {
                            setLoadMoreIsLastPage();
                        }
                    }
                }
            }

            @Override
            public void dataError(String result) {
                hideSwipeLoading();
                // The mPage > 1 guard keeps the counter at 1 or above.
                if (!isRefresh && mPage > 1) {
                    --mPage;
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Undoes the increment from getSearchCompanyList. setEmpty runs only for a
                // refresh; a load-more ends paging and keeps the shown results.
                hideSwipeLoading();
                if (!isRefresh && mPage > 1) {
                    --mPage;
                }
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });

    }


    public void setItems(List<VisitCompanyListBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        visitCompanyJoinAdapter.notifyDataSetChanged();
    }

    public void addItems(List<VisitCompanyListBean.RsBean> entity) {
        mData.addAll(entity);
        visitCompanyJoinAdapter.notifyDataSetChanged();
    }

    /**
     * Every reply path calls this, so neither the overlay nor the pull spinner stays up after a
     * request finishes.
     */
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        ptrLayout.refreshComplete();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    /**
     * The message embeds the current search text. The shop details are fetched here so that "more
     * invite ways" usually has share data ready.
     */
    public void setEmpty() {
        tvNoComMsg.setText("您的好友" + etSearch.getText().toString() + "可能还没加入示例平台");
        ptrLayout.setVisibility(View.GONE);
        llInviteMore.setVisibility(View.VISIBLE);

        getPrivateShopDetail(UserInfoManager.getInstance(this).getShopId());
    }

    /**
     * Filled by getPrivateShopDetail and read by share and by the more-invite-ways check.
     */
    private String shopTitleStr, logoStr;

    private void getPrivateShopDetail(String shopId) {
        UserRequest.GetPrivateShopDetail(this, UserInfoManager.getInstance(this).getUserId(), shopId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                PrivateShopDetailBean shopDetailBean = new Gson().fromJson(result, PrivateShopDetailBean.class);
                // Both success callbacks apply the same check, so title and logo are taken only on
                // flag 1 with a payload.
                if (shopDetailBean.getFlag() == 1 && shopDetailBean.getRs() != null) {
                    shopTitleStr = shopDetailBean.getRs().getTitle();
                    logoStr = shopDetailBean.getRs().getLogo();
                }

            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {
                PrivateShopDetailBean shopDetailBean = new Gson().fromJson(result, PrivateShopDetailBean.class);
                if (shopDetailBean.getFlag() == 1 && shopDetailBean.getRs() != null) {
                    shopTitleStr = shopDetailBean.getRs().getTitle();
                    logoStr = shopDetailBean.getRs().getLogo();
                }
            }
        });
    }

    private void share(String outSidePlatform) {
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

        String shopId = UserInfoManager.getInstance(this).getShopId();
        String userId = UserInfoManager.getInstance(this).getUserId();

        // The share link is built like pavilionUrl with share_puid set to the user id. It is
        // always the long form and is never shortened.
        String shareUrl = h5SiteUrl + "/privateShop/detail" + "?shopid=" + shopId + "&userId=" + userId + "&share_puid=" + userId;
        if (h5SiteUrl.endsWith("/")) {
            shareUrl = h5SiteUrl + "privateShop/detail" + "?shopid=" + shopId + "&userId=" + userId + "&share_puid=" + userId;
        }
        // The default logo is written back into the field, so later shares, and the emptiness
        // check in onViewClicked, see it as loaded.
        if (TextUtils.isEmpty(logoStr)) {
            logoStr = "http://images.example/static/images/icon_share.jpg";
        }
        // outSidePlatform is passed through unchanged; onViewClicked always passes null.
        shareManager.showShare(context, outSidePlatform, false, shareUrl, shopTitleStr, logoStr, "我的作品原创私馆，可以随时查看我的最新设计作品");
    }
}
