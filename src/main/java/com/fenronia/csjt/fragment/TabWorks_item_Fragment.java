/*
 * Shows one tab of works as a two-column staggered list that is fetched from the server page by
 * page. The tab offers a category popup, a sort popup, a right-hand drawer of tag filters and a
 * toggle for award-winning works. The filter fields (type, cateId, orderby, keywords and six tag
 * ids) hold the current query. Each control updates them and calls getCreationList, which replaces
 * or appends rsBeanList and sets the load-help overlay. getSearchItem rebuilds the drawer groups
 * for the current query. initListerne needs the adapters and popups that initView creates, and
 * initData issues the first requests; a broadcast receiver registered in initView and removed in
 * onDestroyView reloads the tab on demand.
 */
package com.fenronia.csjt.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.adapter.BuyWorksSelectList_Adapter;
import com.fenronia.csjt.adapter.DesignerType_Adapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.bean.WorksSearchItem_Bean;
import com.fenronia.csjt.bean.WorksSearchItem_Bean2;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.DesignerSearchPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.FastClickUtil;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：作品：子条目
 */
public class TabWorks_item_Fragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {

    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.tv_hj_hj_case)
    TextView mTvHjCase;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.iv_sort)
    ImageView ivSort;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.dl)
    DrawerLayout dl;
    @Bind(R.id.lv_select)
    ListView lvSelect;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    /**
     * Registered in initView and unregistered in onDestroyView. It holds the instance so the same
     * object can be removed.
     */
    RefreshWorksDataReceiver refreshWorksDataReceiver;
    /**
     * Grid built in code to act as the content of DesignPOP. It shows the category titles held in
     * texts.
     */
    GridView gv;
    /**
     * The category cell highlighted last. It stays null until the first pick, and the next pick
     * restores this cell's normal background and colour.
     */
    TextView tempTv;
    /**
     * tv_default, tv_time, tv_popularity and tv_strength are found inside ll_sort, the content of
     * sortPOP.
     */
    TextView tv_default;
    TextView tv_time;
    TextView tv_popularity;
    TextView tv_strength;
    LinearLayout ll_sort;
    /**
     * Read once in initView. The category popup instead reads the display height again each time
     * it opens.
     */
    int screenHeight;
    private WindowManager wm;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Categories parsed from the cached basic info, with a "全部" entry of id 0 inserted at the
     * front. Index i here matches index i in texts and in the grid.
     */
    List<BasicInfo_Bean.RsBean.SjflsBean> sjfls;
    ArrayList<String> texts;
    /**
     * Stays null when the basic info has no categories. In that case the ll_categort click does
     * nothing.
     */
    private DesignerSearchPopUp DesignPOP;
    private DesignerSearchPopUp sortPOP;
    DesignerType_Adapter designerType_adapter;
    /**
     * Replaced by getSearchItem whenever the drawer groups reload. onDrawerClosed and tv_reset
     * always read the current instance.
     */
    BuyWorksSelectList_Adapter buyWorksSelectListAdapter;
    String h5SiteUrl;
    /**
     * The 1-based page requested last. Load-more raises it before sending the request, and a
     * failed load-more lowers it again.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Every work loaded so far. It is replaced on a non-append success and extended on load-more.
     * Item clicks index into it by adapter position.
     */
    List<WorksList_Bean.RsBean> rsBeanList = new ArrayList<>();
    private CommonAdapter<WorksList_Bean.RsBean> recyclerViewAdapter;
    /**
     * "0" selects the "全部" entry added in initView, which means no category filter.
     */
    String cateId = "0";
    /**
     * Set to zhpx, zxzp or rqzg by the sort popup and sent with every list request.
     */
    String orderby="zhpx";
    String keywords = "";
    /**
     * Defaults to "case". initView overwrites it from the fragment arguments, and the award toggle
     * switches it between "case" and "prizecase".
     */
    String type = "case";
    /**
     * sysc through sjfg are tag filter ids, with "0" meaning unset. onDrawerClosed rebuilds them
     * from the drawer, while a category pick and tv_reset set them back to "0".
     */
    String sysc = "0";
    String jgfw = "0";
    String ztys = "0";
    String gnx = "0";
    String cpcz = "0";
    String sjfg = "0";
    /**
     * Drawer groups in display order. Group i here is key "i" in the adapter's tags map, and
     * option j inside a group is key "j".
     */
    List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen=new ArrayList<>();
    /**
     * Mirrors mTvHjCase's selected state: true exactly when type is "prizecase" after a toggle.
     */
    private boolean isHouJiang = false;//是否筛选获奖的作品

    /**
     * Stores type in the arguments Bundle, which the framework keeps across fragment recreation.
     * initView reads it back from there.
     */
    public static TabWorks_item_Fragment newInstance(String type) {
        TabWorks_item_Fragment fragment = new TabWorks_item_Fragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_item_tabworks;
    }

    @Override
    protected void initView() {
        // getArguments() is null unless the fragment was created through newInstance, so creating
        // it another way fails here.
        type = getArguments().getString("type");
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        // Overlays loading, empty and error states on rlParent. getCreationList drives this
        // overlay.
        mLoadHelpView = new LoadHelpView(rlParent);
        // 动态注册广播接收器
        IntentFilter intentOrderDtlFilter2 = new IntentFilter(ReceiverActionConfig.RefreshWorksDataReceiver);
        refreshWorksDataReceiver = new RefreshWorksDataReceiver();
        // Registered on context. The unregisterReceiver call in onDestroyView must pair with this
        // call, so each initView has to be followed by one onDestroyView.
        context.registerReceiver(refreshWorksDataReceiver, intentOrderDtlFilter2);

        //抽屉
        buyWorksSelectListAdapter=new BuyWorksSelectList_Adapter(context, worksSearchItemRsBeen, new BuyWorksSelectList_Adapter.ClickListener() {
            @Override
            public void click(TextView tv, int position, boolean isAdd) {
                // Assumes tvCount always holds integer text. tv_reset writes "0" to keep that
                // true.
                int num = Integer.parseInt(tvCount.getText().toString());
                if (isAdd == true)
                    num++;
                else
                    num--;
                if (num >= 1)
                    tvCount.setVisibility(View.GONE);
                else
                    tvCount.setVisibility(View.GONE);
                tvCount.setText(num + "");
            }
        });
        lvSelect.setAdapter(buyWorksSelectListAdapter);

        // Two columns with 10dp side and bottom padding and 10dp horizontal spacing, converted to
        // pixels for the current density.
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false); //隐藏滚动条

        //设计分类
        texts = new ArrayList<>();
        designerType_adapter = new DesignerType_Adapter(context, texts);
        // The chain of null checks covers basic info that is missing or that lacks a category
        // list. In either case no category popup is built.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (bean != null && bean.getRs() != null && bean.getRs().getSjfls() != null && bean.getRs().getSjfls().size() > 0) {
            List<BasicInfo_Bean.RsBean.SjflsBean> sjfls2 = bean.getRs().getSjfls();
            if (sjfls2 != null) {
                if (sjfls2.size() != 0) {
                    sjfls = sjfls2;
                    BasicInfo_Bean.RsBean.SjflsBean sjflsBean = new BasicInfo_Bean.RsBean.SjflsBean();
                    sjflsBean.setId(0);
                    sjflsBean.setTitle("全部");
                    // Puts "全部" with id 0 at index 0, so grid positions line up with sjfls.
                    // Choosing that entry sets cateId to "0".
                    sjfls.add(0, sjflsBean);
                    for (BasicInfo_Bean.RsBean.SjflsBean bean0 : sjfls) {
                        texts.add(bean0.getTitle());
                    }
                }
            }
            // This instance replaces the one created above. It is the adapter given to gv and the
            // one initListerne attaches its click listener to.
            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);
            DesignPOP = new DesignerSearchPopUp(gv, -1, -2);
            DesignPOP.setPopDismissListener(this);
        }

        //综合排序
        ll_sort = (LinearLayout) View.inflate(context, R.layout.item_pop_sort, null);
        tv_default = ll_sort.findViewById(R.id.tv_default);
        tv_time = ll_sort.findViewById(R.id.tv_time);
        tv_popularity = ll_sort.findViewById(R.id.tv_popularity);
        tv_strength = ll_sort.findViewById(R.id.tv_strength);
        sortPOP = new DesignerSearchPopUp(ll_sort, -1, -2);
        sortPOP.setPopDismissListener(this);

        // Reads the H5 site URL from the basic info and uses a fixed default when that config
        // block is missing.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.portal.example/";
        }

        // Binds one work per row. convert reads the rsBeanList field at bind time, so
        // getCreationList reassigns that field and calls setData together to keep both in step.
        recyclerViewAdapter = new CommonAdapter<WorksList_Bean.RsBean>(context, R.layout.item_tabhome_recycler, rsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                WorksList_Bean.RsBean rsBean = rsBeanList.get(position);
                holder.setText(R.id.tv_title, rsBean.getTitle());
                holder.setText(R.id.tv_userName, rsBean.getUserName());
                holder.setText(R.id.tv_browserCount, rsBean.getViewTimes()+"");
                TextView tv_price = holder.getView(R.id.tv_price);
                // Text and colour are chosen from buyPrice, red "¥ price" when positive and grey
                // "已生产" otherwise. The view is then hidden on the next lines, so these values only
                // show if that visibility call changes.
                if (rsBean.getBuyPrice() > 0) {
                    tv_price.setTextColor(Color.parseColor("#df3130"));
                    tv_price.setText("¥ " + rsBean.getBuyPrice());
                } else {
                    tv_price.setText("已生产");
                    tv_price.setTextColor(Color.parseColor("#999999"));
                }
                tv_price.setVisibility(View.GONE);  //不显示价格
                // The award badge shows only when prizeFlag is exactly 1. Any other value hides
                // it, which matters because holders are recycled.
                if (rsBean.getPrizeFlag()==1){
                    holder.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_jiang).setVisibility(View.GONE);
                }
                // Both images load asynchronously through the app-wide loader. The avatar uses a
                // rounded displayer with radius 90.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBigImg(), (ImageView) holder.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(), (ImageView) holder.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        };
        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);
        // Two vertical spans. MyRecyclerViewScrollListener relies on this count when it reads two
        // first-visible positions.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(recyclerViewAdapter);
        // Load-more sets this footer to LOADING, and stop() hides it when any list request
        // finishes.
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
    }

    @Override
    protected void initListerne() {
        // Opens the detail screen with the art ids around the clicked work plus the full query, so
        // the detail screen can keep paging with the same filters.
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Derives the clicked item's page from its position: position 25 with pageSize 20
                // gives 25 / 20 + 1 = page 2.
                int page = position / pageSize + 1;
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                caseProductTypeBean.type = type;
                caseProductTypeBean.pageSize = pageSize;
                caseProductTypeBean.keyword = keywords;
                caseProductTypeBean.sjlx = cateId;
                caseProductTypeBean.sysc = sysc;
                caseProductTypeBean.jgfw = jgfw;
                caseProductTypeBean.ztys = ztys;
                caseProductTypeBean.gnx = gnx;
                caseProductTypeBean.cpcz = cpcz;
                caseProductTypeBean.sjfg = sjfg;
                caseProductTypeBean.orderby = orderby;
                // This is the page of the clicked item, not the last page loaded into the list.
                caseProductTypeBean.pageIndex = page;
                List<Integer> list = new ArrayList<>();
                int positionEnd = 0;
                if (page == 1) {
                    // On page 1 the ids run from 0 to min(size, 20) - 1.
                    positionEnd = rsBeanList.size() > pageSize * page ? page * pageSize : rsBeanList.size();
                    for (int i = 0; i < positionEnd; i++) {
                        list.add(rsBeanList.get(i).getArtId());
                    }
                } else {
                    // On later pages the ids span the previous page and the current one. For page
                    // 3 that is start 20 and end min(size, 60); for page 2 it is start 0 and end
                    // min(size, 40).
                    int positionStart = (page - 1 - 1) * pageSize;
                    positionEnd = rsBeanList.size() > pageSize * page ? page * pageSize : rsBeanList.size();//表明有下一页 否则没有下一页
                    for (int i = positionStart; i < positionEnd; i++) {
                        list.add(rsBeanList.get(i).getArtId());
                    }
                }
                // pos is the clicked id's index inside list. For position 45 on page 3 the list
                // starts at 20, so pos is 25. If ids repeat, the last match wins.
                int pos = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (rsBeanList.get(position).getArtId() == list.get(i)) {
                        pos = i;
                    }
                }
                CaseProductDetActivity.newInstance(context, 0, list, pos,caseProductTypeBean);
            }
        });

        // 上拉加载
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request. dataError and dataSucceedFlag0 undo the
                // step only if no other request has changed pageIndex in the meantime.
                pageIndex++;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                // isLoad true appends the results. isShowLoading is false because the footer
                // already shows LOADING.
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,false,true,true);
            }
        });
        //下拉刷新
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and replaces the list. isRefrsh true keeps the current list,
                // instead of clearing it, when the response has no rs.
                pageIndex = 1;
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,false,false,true);
            }
        });

        designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int pos) {
                // A new category invalidates the drawer options, so the six tag ids go back to "0"
                // and the groups are fetched again for the new category.
                DesignPOP.Dismiss();
                sysc="0";
                jgfw="0";
                ztys="0";
                gnx="0";
                cpcz="0";
                sjfg="0";
                if (tempTv != null) {
                    tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                    tempTv.setTextColor(Color.parseColor("#333333"));
                }
                // Tells the adapter which position is chosen so it can draw that cell as selected.
                designerType_adapter.setTempPosition(pos);
                tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                tv.setTextColor(Color.parseColor("#00B062"));
                tempTv = tv;
                // cateId is found by matching titles against sjfls. If two categories share a
                // title, the later one decides.
                String s = texts.get(pos);
                // "全部" restores the generic "设计分类" label instead of showing its own title.
                if (s.equals("全部")) {
                    tvCategort.setText("设计分类");
                } else {
                    tvCategort.setText(s);
                }
                for (BasicInfo_Bean.RsBean.SjflsBean bean : sjfls) {
                    if (s.equals(bean.getTitle())) {
                        cateId = bean.getId() + "";
                    }
                }
                pageIndex = 1;
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
                // Refetches the drawer groups for the new category. Each getSearchItem success
                // swaps in a fresh drawer adapter.
                getSearchItem(type,keywords,cateId,false);
            }
        });

        // Each sort option dismisses the popup, sets orderby and the label, and reloads page 1
        // with the loading overlay.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex=1;
                orderby="zhpx";
                tvSort.setText("综合排序");
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex=1;
                orderby="zxzp";
                tvSort.setText("最新作品");
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
            }
        });
        tv_popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex=1;
                orderby="rqzg";
                tvSort.setText("人气最高");
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
            }
        });
        // tv_strength only closes the popup. orderby and the list stay unchanged.
        tv_strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
            }
        });

        dl.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Runs however the drawer closes, whether through the ll_confirm button or a swipe. It
            // rebuilds all six tag ids from the adapter's tags and reloads page 1; tv_reset alone
            // does not reload.
            @Override
            public void onDrawerClosed(View drawerView) {
                sysc = "0";
                jgfw = "0";
                ztys = "0";
                gnx = "0";
                cpcz = "0";
                sjfg = "0";
                ArrayList<String> strings =new ArrayList<>();
                // Selections are read from the adapter's tags map, so groups scrolled out of view
                // count too. Group i is row i of worksSearchItemRsBeen, and j its option j.
                HashMap<String, HashMap<String, String>> tags=buyWorksSelectListAdapter.getTags();
                for (int i=0; i<worksSearchItemRsBeen.size(); i++) {
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> item=worksSearchItemRsBeen.get(i).getItem();
                    for (int j=0; j<item.size(); j++) {
                        // An option mapped to "1" counts as selected. If a group has several
                        // selected options, the last one overwrites the filter.
                        if (tags.get("" + i)!=null&&"1".equals(tags.get("" + i).get("" + j))){
                            String title=item.get(j).getTitle();
                            strings.add(title);
                            WorksSearchItem_Bean2.RsBean rsBean=worksSearchItemRsBeen.get(i);
                            // Groups are matched by parentTitle, so these strings must equal the
                            // ones getSearchItem assigns. A group with any other title leaves its
                            // filter at "0".
                            String label=rsBean.getParentTitle();
                            if (label.equals("适应市场")) {
                                // getSelectId maps the option title back to its id, and returns ""
                                // if no title matches.
                                sysc=getSelectId(rsBean,title);
                            }else if (label.equals("价格范围")) {
                                jgfw=getSelectId(rsBean,title);
                            }else if (label.equals("主题元素")) {
                                ztys=getSelectId(rsBean,title);
                            }else if (label.equals("功能性")) {
                                gnx=getSelectId(rsBean,title);
                            }else if (label.equals("产品材质")) {
                                cpcz=getSelectId(rsBean,title);
                            }else if (label.equals("设计风格")) {
                                sjfg=getSelectId(rsBean,title);
                            }
                        }
                    }
                }
                pageIndex = 1;
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc,jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Shows or hides ivScrollTop according to how far the list has scrolled.
        recycler.addOnScrollListener(new MyRecyclerViewScrollListener());
    }

    @Override
    protected void initData() {
        // First page with the loading overlay, plus the drawer groups for the initial query.
        getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
        getSearchItem(type,keywords,cateId,false);
    }

    //是否有未读消息 小红点
    public void hasNewMsg(boolean hyx, boolean tix) {
        // Only affects the host when it is MainActivity. The dot shows when either flag is true
        // and hides only when both are false.
        if (getActivity() != null && (getActivity() instanceof MainActivity)) {
            if (!hyx && !tix) {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            }
        }
    }

    /**
     * The ViewBinder sends clicks on all eight ids here through debouncing listeners, and the
     * switch tells them apart by view id.
     */
    @OnClick({R.id.ll_search, R.id.iv_scrollTop
            , R.id.tv_hj_hj_case
            , R.id.ll_categort, R.id.rl_sort,
            R.id.rl_select, R.id.tv_reset, R.id.ll_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scrollTop:
                // Scrolls back to the first item. The scroll listener then hides this button once
                // scrolling stops.
                recycler.smoothScrollToPosition(0);
                break;
            case R.id.ll_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 2));
                break;
            case R.id.tv_hj_hj_case://获奖作品：切换作品类型（type）为prizecase或case
                // Skips the toggle when FastClickUtil.isFastClick() reports true.
                if (!FastClickUtil.isFastClick()) {
                    if (isHouJiang) {
                        isHouJiang = false;
                        mTvHjCase.setSelected(false);
                        type = "case";
                    } else {
                        isHouJiang = true;
                        mTvHjCase.setSelected(true);
                        type = "prizecase";
                    }
                    // Reloads page 1 under the new type with every other filter kept. The drawer
                    // groups are not refetched for the new type.
                    pageIndex = 1;
                    getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                            pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,true,false,false);
                }
                break;
            case R.id.ll_categort:
                if (DesignPOP != null) {
                    clickItemPosition(1);
                    // Sets the popup height to half the current display height at open time, so a
                    // 1920px display gives 960.
                    DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                    DesignPOP.showPopBotton(ChoiceLayout);
                    // viewHood is shown while a popup is open. DismissListener hides it again.
                    viewHood.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_sort:
                clickItemPosition(2);
                sortPOP.setPopupHeight(-1);
                sortPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_select:
                // Only opens the drawer. Filters chosen in it take effect in onDrawerClosed.
                dl.openDrawer(Gravity.RIGHT);
                break;
            // Clears the tag ids, the count badge and the adapter's tags so every option appears
            // unselected. The list reloads only when the drawer closes.
            case R.id.tv_reset:
                sysc = "0";
                jgfw = "0";
                ztys = "0";
                gnx = "0";
                cpcz = "0";
                sjfg = "0";
                tvCount.setText("0");
                tvCount.setVisibility(View.GONE);
                buyWorksSelectListAdapter.setTags(new HashMap<>());
                buyWorksSelectListAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_confirm:
                // Closing the drawer triggers onDrawerClosed, which applies the selections.
                dl.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Returns the id of the first option in the group whose title equals title, or "" when none
     * does.
     */
    private String getSelectId(WorksSearchItem_Bean2.RsBean rsBean, String title) {
        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=rsBean.getItem();
        for (WorksSearchItem_Bean2.RsBean.ItemBean itemBean:item){
            String t=itemBean.getTitle();
            if (t.equals(title))
                return itemBean.getId()+"";
        }
        return "";
    }

    /**
     * 1 highlights the category tab, 2 highlights the sort tab, and any other value clears both.
     * The select tab is never highlighted here.
     */
    private void clickItemPosition(int position) {
        switch (position) {
            case 1:
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);
                tvSelect.setSelected(false);
                ivSelect.setSelected(false);
                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
            case 2:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvSelect.setSelected(false);
                ivSelect.setSelected(false);
                tvSort.setSelected(true);
                ivSort.setSelected(true);
                break;
            default:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvSelect.setSelected(false);
                ivSelect.setSelected(false);
                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
        }
    }

    /**
     * Both popups register this fragment, so dismissing either one hides viewHood and clears every
     * tab highlight.
     */
    @Override
    public void DismissListener(DesignerSearchPopUp pop) {
        viewHood.setVisibility(View.GONE);
        tvCategort.setSelected(false);
        ivCategort.setSelected(false);
        tvSelect.setSelected(false);
        ivSelect.setSelected(false);
        tvSort.setSelected(false);
        ivSort.setSelected(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(refreshWorksDataReceiver);
    }

    /**
     * An inner class, so it reads the fragment's filter fields at receive time and reloads with
     * the current query.
     */
    class RefreshWorksDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReceiverActionConfig.RefreshWorksDataReceiver)) {
                // Reloads quietly from page 1 and replaces the list, then refreshes the drawer
                // options.
                pageIndex = 1;
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                        pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,false,false,false);
                getSearchItem(type,keywords,cateId,false);
            }
        }
    }

    /**
     * isShowLoading shows the overlay first. isLoad appends the results and lets a failure roll
     * pageIndex back, while isRefrsh keeps the list when rs is missing. The String pageIndex
     * parameter shadows the int field, so the field is reached through
     * TabWorks_item_Fragment.this.
     */
    private void getCreationList(String userId, final String type, final String pageIndex, final String pageSize, String keyword, String sjlx,
                                 String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg,String orderby, final boolean isShowLoading, final boolean isLoad,final boolean isRefrsh) {
        if (isShowLoading)
            mLoadHelpView.showLoading("");
        UserRequest.getCreationList(context, userId, type, pageIndex, pageSize, keyword, sjlx,
                sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String jsonResult) {
                        // Ends the pull spinner and hides the footer before the response is
                        // handled.
                        stop();
                        WorksList_Bean worksList = new Gson().fromJson(jsonResult, WorksList_Bean.class);
                        List<WorksList_Bean.RsBean>  rs = worksList.getRs();
                        if (rs != null){
                            if (isLoad){
                                rsBeanList.addAll(rs);
                            }else {
                                // Replaces the list reference. setData hands the same object to
                                // the adapter, so convert and the adapter read the same rows.
                                rsBeanList = rs;
                            }
                            recyclerViewAdapter.setData(rsBeanList);
                            recyclerViewAdapter.notifyDataSetChanged();
                        }else {
                            // When rs is missing on a first load, a filter change or a quiet
                            // reload, the old works are cleared. Pull refresh and load-more keep
                            // what is shown.
                            if (!isRefrsh){
                                rsBeanList.clear();
                                mLoadHelpView.showEmpty(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                                                pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,isShowLoading,isLoad,isRefrsh);
                                    }
                                });
                            }
                        }
                        // The final state follows from the list size: a non-empty list removes the
                        // overlay, and an empty one shows the empty view with a retry.
                        if (rsBeanList != null && rsBeanList.size() > 0) {
                            mLoadHelpView.dismiss();
                        } else {
                            mLoadHelpView.showEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The retry reads keywords and cateId from the fields at click
                                    // time. type, the page, the six tag ids and orderby come from
                                    // this call's arguments, and the flags are repeated as given.
                                    getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                                            pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,isShowLoading,isLoad,isRefrsh);
                                }
                            });

                        }
                    }
                    @Override
                    public void dataError(String errorMsg) {
                        stop();
                        // Rollback example: load-more sets pageIndex to 3, the request fails, and
                        // the field still equals "3", so it drops back to 2. A refresh that reset
                        // it to 1 in the meantime is left alone.
                        if (isLoad && TabWorks_item_Fragment.this.pageIndex == Integer.parseInt(pageIndex))
                            TabWorks_item_Fragment.this.pageIndex--;
                        // Only non-append requests show the error view. A failed load-more just
                        // hides the footer.
                        if (!isLoad)
                            mLoadHelpView.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                                            pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,isShowLoading,isLoad,isRefrsh);
                                }
                            });
                    }
                    @Override
                    public void dataSucceedFlag0(String jsonResult) {
                        stop();
                        if (isLoad && TabWorks_item_Fragment.this.pageIndex == Integer.parseInt(pageIndex))
                            TabWorks_item_Fragment.this.pageIndex--;
                        if (!isLoad)
                            mLoadHelpView.showEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "",
                                            pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby,isShowLoading,isLoad,isRefrsh);
                                }
                            });
                    }
                });
    }

    /**
     * Builds the drawer groups in a fixed order: 主题元素, 功能性, 产品材质, 设计风格, 适应市场, 价格范围. Missing or
     * empty tag lists are skipped, so a group's index, and its key in tags, depends on which
     * groups came back.
     */
    private void getSearchItem(String type, String keyword, String sjlx,final boolean isShowLoading){
        UserRequest.getSearchItem(context, type, keyword, sjlx,isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonResult) {
                WorksSearchItem_Bean.RsBean tempBean =new Gson().fromJson(jsonResult,WorksSearchItem_Bean.class).getRs();
                if (tempBean!=null){
                    // Clears the list in place because the same list object is shared with the
                    // drawer adapter.
                    worksSearchItemRsBeen.clear();
                    if (tempBean.getTagZtys()!=null&&tempBean.getTagZtys().size()>0){
                        WorksSearchItem_Bean2.RsBean rsBean=new WorksSearchItem_Bean2.RsBean();
                        rsBean.setParentTitle("主题元素");
                        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=new ArrayList<>();
                        List<WorksSearchItem_Bean.RsBean.TagZtysBean> tagZtys=tempBean.getTagZtys();
                        for (WorksSearchItem_Bean.RsBean.TagZtysBean tagZtysBean:tagZtys){
                            WorksSearchItem_Bean2.RsBean.ItemBean itemBean=new WorksSearchItem_Bean2.RsBean.ItemBean();
                            itemBean.setId(tagZtysBean.getId());
                            itemBean.setTitle(tagZtysBean.getTitle());
                            item.add(itemBean);
                        }
                        rsBean.setItem(item);
                        worksSearchItemRsBeen.add(rsBean);
                    }
                    if (tempBean.getTagGnx()!=null&&tempBean.getTagGnx().size()>0){
                        WorksSearchItem_Bean2.RsBean rsBean=new WorksSearchItem_Bean2.RsBean();
                        rsBean.setParentTitle("功能性");
                        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=new ArrayList<>();
                        List<WorksSearchItem_Bean.RsBean.TagGnxBean> tagGnx=tempBean.getTagGnx();
                        for (WorksSearchItem_Bean.RsBean.TagGnxBean tagGnxBean:tagGnx){
                            WorksSearchItem_Bean2.RsBean.ItemBean itemBean=new WorksSearchItem_Bean2.RsBean.ItemBean();
                            itemBean.setId(tagGnxBean.getId());
                            itemBean.setTitle(tagGnxBean.getTitle());
                            item.add(itemBean);
                        }
                        rsBean.setItem(item);
                        worksSearchItemRsBeen.add(rsBean);
                    }
                    if (tempBean.getTagCpcz()!=null&&tempBean.getTagCpcz().size()>0){
                        WorksSearchItem_Bean2.RsBean rsBean=new WorksSearchItem_Bean2.RsBean();
                        rsBean.setParentTitle("产品材质");
                        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=new ArrayList<>();
                        List<WorksSearchItem_Bean.RsBean.TagCpczBean> tagCpcz=tempBean.getTagCpcz();
                        for (WorksSearchItem_Bean.RsBean.TagCpczBean tagCpczBean:tagCpcz){
                            WorksSearchItem_Bean2.RsBean.ItemBean itemBean=new WorksSearchItem_Bean2.RsBean.ItemBean();
                            itemBean.setId(tagCpczBean.getId());
                            itemBean.setTitle(tagCpczBean.getTitle());
                            item.add(itemBean);
                        }
                        rsBean.setItem(item);
                        worksSearchItemRsBeen.add(rsBean);
                    }
                    if (tempBean.getTagSjfg()!=null&&tempBean.getTagSjfg().size()>0){
                        WorksSearchItem_Bean2.RsBean rsBean=new WorksSearchItem_Bean2.RsBean();
                        rsBean.setParentTitle("设计风格");
                        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=new ArrayList<>();
                        List<WorksSearchItem_Bean.RsBean.TagSjfgBean> tagSjfg=tempBean.getTagSjfg();
                        for (WorksSearchItem_Bean.RsBean.TagSjfgBean tagSjfgBean:tagSjfg){
                            WorksSearchItem_Bean2.RsBean.ItemBean itemBean=new WorksSearchItem_Bean2.RsBean.ItemBean();
                            itemBean.setId(tagSjfgBean.getId());
                            itemBean.setTitle(tagSjfgBean.getTitle());
                            item.add(itemBean);
                        }
                        rsBean.setItem(item);
                        worksSearchItemRsBeen.add(rsBean);
                    }
                    if (tempBean.getTagSysc()!=null&&tempBean.getTagSysc().size()>0){
                        WorksSearchItem_Bean2.RsBean rsBean=new WorksSearchItem_Bean2.RsBean();
                        rsBean.setParentTitle("适应市场");
                        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=new ArrayList<>();
                        List<WorksSearchItem_Bean.RsBean.TagSyscBean> tagSysc=tempBean.getTagSysc();
                        for (WorksSearchItem_Bean.RsBean.TagSyscBean tagSyscBean:tagSysc){
                            WorksSearchItem_Bean2.RsBean.ItemBean itemBean=new WorksSearchItem_Bean2.RsBean.ItemBean();
                            itemBean.setId(tagSyscBean.getId());
                            itemBean.setTitle(tagSyscBean.getTitle());
                            item.add(itemBean);
                        }
                        rsBean.setItem(item);
                        worksSearchItemRsBeen.add(rsBean);
                    }
                    if (tempBean.getTagJgfw()!=null&&tempBean.getTagJgfw().size()>0){
                        WorksSearchItem_Bean2.RsBean rsBean=new WorksSearchItem_Bean2.RsBean();
                        rsBean.setParentTitle("价格范围");
                        List<WorksSearchItem_Bean2.RsBean.ItemBean> item=new ArrayList<>();
                        List<WorksSearchItem_Bean.RsBean.TagJgfwBean> tagJgfw=tempBean.getTagJgfw();
                        for (WorksSearchItem_Bean.RsBean.TagJgfwBean tagJgfwBean:tagJgfw){
                            WorksSearchItem_Bean2.RsBean.ItemBean itemBean=new WorksSearchItem_Bean2.RsBean.ItemBean();
                            itemBean.setId(tagJgfwBean.getId());
                            itemBean.setTitle(tagJgfwBean.getTitle());
                            item.add(itemBean);
                        }
                        rsBean.setItem(item);
                        worksSearchItemRsBeen.add(rsBean);
                    }
                    // Swaps in a new adapter over the rebuilt list. onDrawerClosed and tv_reset
                    // use this instance from now on, and tvCount is not reset here.
                    buyWorksSelectListAdapter=new BuyWorksSelectList_Adapter(context, worksSearchItemRsBeen, new BuyWorksSelectList_Adapter.ClickListener() {
                        @Override
                        public void click(TextView tv, int position, boolean isAdd) {
                            int num = Integer.parseInt(tvCount.getText().toString());
                            if (isAdd == true)
                                num++;
                            else
                                num--;
                            if (num >= 1)
                                tvCount.setVisibility(View.GONE);
                            else
                                tvCount.setVisibility(View.GONE);
                            tvCount.setText(num + "");
                        }
                    });
                    lvSelect.setAdapter(buyWorksSelectListAdapter);
                }
            }

            // Failures are ignored, so the drawer keeps its previous groups.
            @Override
            public void dataError(String errorMsg) {

            }

            @Override
            public void dataSucceedFlag0(String jsonResult) {

            }
        });
    }

    /**
     * Called first in every list callback. The null checks matter because unbind clears recycler
     * when the view goes away.
     */
    private void stop(){
        if (recycler != null)
            recycler.setRefreshing(false);
        if (mLoadMoreFooterView != null)
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }
    /**
     * Shows the scroll-to-top button once scrolling settles far enough down, and hides it
     * otherwise.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            StaggeredGridLayoutManager mlayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // Two slots, one per span of the layout manager.
            int[] firstVisibleItems = new int[2];
            firstVisibleItems = mlayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Uses the second span's first visible position: {14, 15} shows the button, and
                // {14, 13} hides it as INVISIBLE, which keeps its layout space.
                if (firstVisibleItems[1] >= 15) {
                    // The field can be null after unbind, while the listener is still attached.
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
    }
}
