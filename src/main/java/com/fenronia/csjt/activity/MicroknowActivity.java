/*
 * Shows a horizontally scrolling list of design tips for the id passed in the launching intent,
 * loaded page by page, and lets the user share one card's image. getData fetches the next page,
 * appends it to the list the adapter reads and advances page, while the scroll listener calls it
 * again when scrolling stops near the end. isRefresh keeps requests from overlapping, and
 * lastVisibleItem, updated on each scroll, decides both when to load more and which card to share.
 */
package com.fenronia.csjt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.MicroknowAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.AdsMicroknowsBean;
import com.fenronia.csjt.dialog.ShareDesignWzDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.widget.RecyclerViewCardGallery.CardScaleHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/*
 *  设计微知
 */
public class MicroknowActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    /**
     * The adapter is built on this same list, so new items must be added to it and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    List<AdsMicroknowsBean.RsBean.DisplayBean> displayArrayList = new ArrayList<>();
    private CardScaleHelper mCardScaleHelper = null;
    MicroknowAdapter adapter = null;
    LinearLayoutManager linearLayoutManager = null;
    int lastVisibleItem = -1;
    int id = 0;
    int page = 0;
    /**
     * isRefresh blocks overlapping requests. It is set before a request and cleared when a
     * non-null list arrives or the request fails.
     */
    private boolean isRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set for any hook that runs during the
        // base class's creation.
        id = getIntent().getIntExtra("id", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_microknow;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计微知");
        //初始化水平滑动控制
        linearLayoutManager = new LinearLayoutManager(MicroknowActivity.this, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter = new MicroknowAdapter(displayArrayList));
    }

    @Override
    protected void initListerner() {
        //滑动到末尾时加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= linearLayoutManager.getItemCount()) {
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    protected void initData() {

        getData();

    }

    private void getData() {
        if (!isRefresh) {
            isRefresh=true;
            UserRequest.getMicroknows(this, id, page, false, new HttpTaskListener() {
                @Override
                public void dataSucceed(String result) {
                    AdsMicroknowsBean adsMicroknowsBean = new Gson().fromJson(result, AdsMicroknowsBean.class);
                    List<AdsMicroknowsBean.RsBean.DisplayBean> displayBeanList = adsMicroknowsBean.getRs().getDisplayList();
                    if (displayBeanList != null) {
                        displayArrayList.addAll(displayBeanList);
                        adapter.notifyDataSetChanged();
                        // page only advances when a list arrived, so after a failed request the
                        // next trigger asks for the same page again.
                        page++;
                        isRefresh=false;
                    }
                }

                @Override
                public void dataSucceedFlag0(String result) {

                }

                @Override
                public void dataError(String result) {
                    isRefresh=false;
                }
            });
        }
    }

    //分享
    @OnClick(R.id.share_rl)
    public void shareFriends(View view) {
        // The range check keeps lastVisibleItem - 1 a valid index; for example, with
        // lastVisibleItem 3 and 10 items the card at index 2 is shared, while 0 or -1 shares
        // nothing.
        if (lastVisibleItem >= 1 && lastVisibleItem <= displayArrayList.size() - 1) {
            AdsMicroknowsBean.RsBean.DisplayBean displayBean = displayArrayList.get(lastVisibleItem - 1);
            if (displayBean != null) {
                ShareDesignWzDialog dialog = new ShareDesignWzDialog(MicroknowActivity.this, displayBean.getImg());
                dialog.show();
            }
        }
    }
}
