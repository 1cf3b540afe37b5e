/*
 * Shows the full list of designers who signed up for a demand as a five-column avatar grid.
 * Callers start it with newInstance, which packs the list into a Bundle stored under the INTENT
 * extra. initView unpacks that list and builds the adapter only when the list is non-empty.
 * Tapping a cell opens that designer's home page.
 */
package com.fenronia.csjt.module.demand.moresigndesigner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreSignDesignerActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTitle;
    @Bind(R.id.rv_designer)
    RecyclerView mRvDesigner;
    DesignerAvatarWithNameAdapter mAvatarAdapter;

    /**
     * Starts empty so the size check in initView works when no bundle arrives; it becomes null if
     * the bundle lacks the list.
     */
    List<DemandDetail_Bean.RsBean.PartUserListBean> mDesignerData = new ArrayList<>();
    private static String LIST = "list";
    private static String INTENT="INTENT";

    public static void newInstance(Context context, List<DemandDetail_Bean.RsBean.PartUserListBean> list) {
        Intent intent = new Intent(context, MoreSignDesignerActivity.class);
        Bundle bundle=new Bundle();
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation such as ArrayList, or the cast fails at run time.
        bundle.putSerializable(LIST, (Serializable) list);
        intent.putExtra(INTENT,bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_more_sign_designer;
    }

    @Override
    protected void initView() {
        tvTitle.setText("报名设计师");
        Bundle bundle=getIntent().getBundleExtra(INTENT);
        if (bundle!=null) {
            mDesignerData= (List<DemandDetail_Bean.RsBean.PartUserListBean>) bundle.getSerializable(LIST);
        }

        // With a null or empty list, no layout manager or adapter is set and the grid stays blank.
        if (mDesignerData!=null &&mDesignerData.size()>0){
            GridLayoutManager gridLayoutManager=new GridLayoutManager(this,5);
            mRvDesigner.setLayoutManager(gridLayoutManager);
            mAvatarAdapter=new DesignerAvatarWithNameAdapter(mDesignerData);
            mRvDesigner.setAdapter(mAvatarAdapter);

            mAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter position indexes the same list the adapter was built on; the
                    // numeric user id becomes a String by concatenation.
                    DesignerHomePageActivity.newInstance(context,""+ mDesignerData.get(position).getUserId());
                }
            });
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }
}
