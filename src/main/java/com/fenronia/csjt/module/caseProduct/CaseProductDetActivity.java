/*
 * Shows a swipeable pager with one CaseProductDetailsFragment per case or product id passed in by
 * the caller. When the user reaches either end, it extends the id list page by page from the
 * server. initView reads the ids, start position, filter bean and entry source from the Intent,
 * derives which pages are already loaded, and installs the adapter and page listener. The listener
 * asks CaseProductDetPresenter for the previous or next page, which answers through
 * setBeaforItems, setAfterItems, getItemsFail or setLoadMoreIsLastPage. The share and more icons
 * and a delayed guide check post EventBus events carrying the current id, and each newly viewed id
 * is reported through postViewLog.
 */
package com.fenronia.csjt.module.caseProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.module.caseProduct.pager.CaseProductDetailsFragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例，产品详情,item
 */

public class CaseProductDetActivity extends BaseActivity implements CaseProductDetContract.View {
    /**
     * Intent extra keys: newInstance writes under these names and initView reads under the same
     * ones.
     */
    private static String IDS = "ids";//id数组
    private static String POSITION = "position";//id数组下标
    private static String TYPEBEAN = "typebean";//数据bean
    private static String FROM = "from";//数据入口
    @Bind(R.id.tv_tiitle_text)
    TextView mTvTitle;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_last_one)
    TextView mTvLastOne;
    @Bind(R.id.tv_first_one)
    TextView mtvFirstOne;
    private DetailPagerAdapter mAdapter;
    /**
     * 作品id列表
     */
    private List<Integer> mList;
    private Context mContext;
    /**
     * Created in initView, so no page request may run before it.
     */
    CaseProductDetContract.Presenter mPresenter;
    CaseProductTypeBean mTypeBean;
    /**
     * Set when the initial ids or a later page come up short; while true, reaching the last item
     * only shows the end notice instead of requesting more.
     */
    public boolean nomore = false;
    /**
     * Query filters for getDet, defaulted here and overwritten from the bean in initView; they
     * stay fixed afterwards so every page repeats the same search.
     */
    String cateId = "0";
    String orderby = "zhpx";
    String keywords = "";
    String type = "";
    String sysc = "0";
    String jgfw = "0";
    String ztys = "0";
    String gnx = "0";
    String cpcz = "0";
    String sjfg = "0";
    private int currentPosition = 0;
    /**
     * Entry source: 0 pages with getDet, 1 with the designer list, 3 with the collection, and 2
     * never loads more; any other value matches no switch case, so no request is sent.
     */
    private int mFrom = 0;
    /**
     * The last page the shown ids came from; it is incremented before each forward request.
     * firstPage is the first one, decremented before each backward request. A failed request
     * steps its counter back.
     */
    private int pageIndex = 1;//接口页数
    private int firstPage = 1;//最前一页
    /**
     * Kept as text for getDet; the designer branch parses it back to an int and falls back to "10"
     * when it is empty.
     */
    private String pageSize = "20";//每页数
    private String duseId = "0";//设计师id

    /**
     * @param context  上下文
     * @param datas    数据bean
     * @param position 显示当前页
     */
    public static void newInstance(Context context, int from, List<Integer> id, int position, CaseProductTypeBean datas) {
        Intent intent = new Intent(context, CaseProductDetActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putIntegerArrayListExtra(IDS, (ArrayList<Integer>) id);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPEBEAN, datas);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_case_product_det;
    }

    @Override
    protected void initView() {
        mContext = this;
        //初始化视图
        currentPosition = getIntent().getIntExtra(POSITION, 0);
        mList = getIntent().getIntegerArrayListExtra(IDS);
        mTypeBean = (CaseProductTypeBean)getIntent().getParcelableExtra(TYPEBEAN);
        mFrom = getIntent().getIntExtra(FROM, 0);
        mPresenter = new CaseProductDetPresenter(this);

        // Without a bean the filters keep their defaults, firstPage stays 1, and the title and
        // share icon keep their layout state.
        if (mTypeBean != null) {
            if (!TextUtils.isEmpty(mTypeBean.type) && (TextUtils.equals(mTypeBean.type, "case")
                    || TextUtils.equals(mTypeBean.type, "prizecase"))) {//案例（含获奖案例）
                mTvTitle.setText("案例详情");
                mIvShare.setVisibility(View.VISIBLE);
            } else {
                mIvShare.setVisibility(View.GONE);
            }
            // Copying the bean's query lets later page requests continue the exact search that
            // produced the passed ids.
            cateId = mTypeBean.sjlx;
            orderby = mTypeBean.orderby;
            keywords = mTypeBean.keyword;
            type = mTypeBean.type;
            sysc = mTypeBean.sysc;
            jgfw = mTypeBean.jgfw;
            ztys = mTypeBean.ztys;
            gnx = mTypeBean.gnx;
            cpcz = mTypeBean.cpcz;
            sjfg = mTypeBean.sjfg;
            pageIndex = mTypeBean.pageIndex;
            pageSize = mTypeBean.pageSize + "";

            // A blank or "0" designer id keeps the default.
            if (!TextUtils.isEmpty(mTypeBean.duserId) && !TextUtils.equals(mTypeBean.duserId, "0")) {
                duseId = mTypeBean.duserId;
            }
            // Fewer ids than a full page means nothing follows them on the server.
            if (mList != null && mList.size() < mTypeBean.pageSize) {//判断最后一个
                nomore = true;
            }

            //判断第一个预加载
            firstPage = Math.max(1, pageIndex - (mList == null ? 0 : mList.size() - 1) / mTypeBean.pageSize);
            // The first-item notice shows up front only when the start is item 0 of page 1.
            if (currentPosition == 0 && firstPage == 1) {
                mtvFirstOne.setVisibility(View.VISIBLE);
            }
        }

        // The adapter and the listener index mList directly, so it must be non-null from here on.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        mAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        OnFragmentPageChangeListener pageChangeListener = new OnFragmentPageChangeListener();
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(currentPosition);
        // The pager already shows item 0, so no selection callback fires for it.
        if (currentPosition == 0 && !mList.isEmpty()) {
            pageChangeListener.onPageSelected(0);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        //显示引导蒙层
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                //未显示过引导时通知显示
                boolean hasShowGuide = SpUtil.getBoolean(mContext, "SHOWGUIDE", false);
                if (!hasShowGuide) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("artId", mList.get(currentPosition));
                    EventBus.getDefault().post(new EventObject(14, bundle));
                }
            }
        }, 1500);
    }

    /**
     * 翻页监听，到首尾时加载数据
     */
    private class OnFragmentPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Counts view logs. The first view log sends 0 and every later one sends 1.
         */
        private int pos_index = 0;
        /** The case in view; setBeaforItems selects it again at its new position. */
        private Integer shown;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // again is true when the selection lands on the id already recorded, as after
            // setBeaforItems reselects it; it keeps that id from being logged twice.
            boolean again = mList.get(position).equals(shown);
            shown = mList.get(position);
            currentPosition = position;

            // At item 0, either the start notice shows or the previous page is requested; the
            // early returns also skip the view log below for this selection.
            if (position == 0) {
                //第一页
                if (mFrom == 2) {//个人主页历史
                    mtvFirstOne.setVisibility(View.VISIBLE);
                    return;
                }

                if (firstPage == 1) {
                    mtvFirstOne.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mtvFirstOne.setVisibility(View.GONE);

                    switch (mFrom) {
                        case 0:
                            // With firstPage 3 this requests page "2"; the true flag sends the
                            // result to setBeaforItems.
                            mPresenter.getDet(true, type, --firstPage + "", pageSize, keywords, cateId,
                                    sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                            break;
                        case 1://设计师
                            if (TextUtils.isEmpty(pageSize)) {
                                pageSize = "10";
                            }
                            // parseInt expects the digits stored by initView.
                            mPresenter.getListFromDesignerHome(true, duseId, type, --firstPage, Integer.parseInt(pageSize));
                            break;
                        case 3://个人收藏
                            mPresenter.getListFromCollection(true, --firstPage, "1");
                            break;
                    }
                }

            } else {
                mtvFirstOne.setVisibility(View.GONE);

                //最后一页
                int size = mList.size();
                // Only the last item triggers a forward load; reaching it again while a request is
                // pending asks again for the page after pageIndex.
                if (position == size - 1) {
                    if (mFrom == 2) {//个人主页历史
                        mTvLastOne.setVisibility(View.VISIBLE);
                        return;
                    }

                    if (nomore) {
                        mTvLastOne.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        mTvLastOne.setVisibility(View.GONE);
                        pageIndex ++;

                        switch (mFrom) {
                            case 0:
                                // With pageIndex 2 this requests page "3", and the false flag
                                // appends the result through setAfterItems.
                                mPresenter.getDet(false, type, pageIndex + "", pageSize, keywords, cateId,
                                        sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                break;
                            case 1://设计师
                                if (TextUtils.isEmpty(pageSize)) {
                                    pageSize = "10";
                                }
                                mPresenter.getListFromDesignerHome(false, duseId, type, pageIndex, Integer.parseInt(pageSize));
                                break;
                            case 3://个人收藏
                                mPresenter.getListFromCollection(false, pageIndex, "1");
                                break;
                        }

                    }
                } else {
                    mTvLastOne.setVisibility(View.GONE);
                }
            }
            //浏览统计
            if (!again) {
                postViewLog(mList.get(position)+ "", pos_index);
                pos_index ++;
            }
        }
    }

    /**浏览统计
     *
     * @param artId 文章id
     * @param pos   已统计次数，大于等于1时传1，否则传0
     */
    private void postViewLog(String artId, int pos) {
        int posFlag = pos >= 1 ? 1 : 0;
        // The callbacks are empty, so the result and any error are ignored.
        UserRequest.creationViewLog(context, UserInfoManager.getInstance(mContext).getUserId(),
                artId + "",posFlag+"", new HttpTaskListener() {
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

    /**
     * 详情页适配器
     *
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {
        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment built from its id and its index.
            return CaseProductDetailsFragment.newInstance(mList.get(position), position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page after
            // notifyDataSetChanged. This is needed because setBeaforItems shifts every index; kept
            // fragments would otherwise show the wrong ids.
            return POSITION_NONE;
        }

    }

    @OnClick({R.id.iv_share, R.id.iv_more})
    public void onClickView(View view) {
        // Both icons send the id in view: share posts event code 12 and more posts 13.
        Bundle bundle = new Bundle();
        bundle.putInt("artId", mList.get(currentPosition));
        switch (view.getId()) {
            case R.id.iv_share:
                //分享
                EventBus.getDefault().post(new EventObject(12, bundle));
                break;
            case R.id.iv_more:
                //更多
                EventBus.getDefault().post(new EventObject(13, bundle));
                break;
            default:
                break;
        }
    }

    @Override
    public void setBeaforItems(List<Integer> entity) {
        // Prepending shifts the item in view right by the number of new ids. For example, item 0
        // plus 20 new ids becomes item 20, and jumping there without animation keeps the same case
        // on screen.
        mList.addAll(0, entity);
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentPosition + entity.size(), false);
    }

    @Override
    public void setAfterItems(List<Integer> entity) {
        // Appending leaves the existing indices, and so the item in view, unchanged.
        mList.addAll(entity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(boolean left, String failMessage) {
        // Steps the page counter back, so the next load asks for the failed page again.
        if (left) {
            firstPage++;
        } else {
            pageIndex--;
        }
    }

    @Override
    public void setEmpty() {

    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Any empty page after the first lands here, and from then on the end notice blocks
        // forward requests.
        nomore = true;
        mTvLastOne.setVisibility(View.VISIBLE);
    }

}
