/*
 * Binds a products-section row that holds two nested lists. One is a two-column staggered grid of
 * creations through CaseProductAdapter. The other is a vertical list of themes through
 * CasesProductListAdapter. Each nested list is shown only when its data is non-null and non-empty,
 * and is otherwise set to GONE. A new layout manager and adapter are built on every bind, and
 * tapping a theme opens its case detail screen.
 */
package com.fenronia.csjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CaseProductBean;
import com.fenronia.csjt.module.cases.CasesDetActivity;

import me.drakeet.multitype.ItemViewBinder;

public class CaseProductItemViewBinder extends ItemViewBinder<CaseProductBean.RsBean, CaseProductItemViewBinder.CaseHolder> {


    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_products, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseProductBean.RsBean textItem) {
        if (textItem != null) {

            // Null and empty lists are handled the same way: either one hides the grid so it takes
            // no space.
            if (textItem.getCreaitonList() != null && textItem.getCreaitonList().size() > 0) {
                holder.mRv.setVisibility(View.VISIBLE);

                StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
                holder.mRv.setLayoutManager(mLayoutManager);
                CaseProductAdapter caseProductAdapter = new CaseProductAdapter(textItem.getCreaitonList());
                holder.mRv.setAdapter(caseProductAdapter);
            } else {
                holder.mRv.setVisibility(View.GONE);
            }

            if (textItem.getThemeList() != null && textItem.getThemeList().size() > 0) {
                holder.mRvRecomend.setVisibility(View.VISIBLE);
                LinearLayoutManager mLayoutManagerList = new LinearLayoutManager(holder.mRvRecomend.getContext());
                mLayoutManagerList.setOrientation(LinearLayoutManager.VERTICAL);
                // Reverse layout fills from the bottom edge, so item 0 appears at the bottom and
                // later themes stack above it.
                mLayoutManagerList.setReverseLayout(true);
                holder.mRvRecomend.setLayoutManager(mLayoutManagerList);

                CasesProductListAdapter casesProductListAdapter = new CasesProductListAdapter(textItem.getThemeList());
                holder.mRvRecomend.setAdapter(casesProductListAdapter);

                // The click position still indexes themeList directly, because reverse layout
                // changes only the drawing order. The theme id and user id are turned into strings
                // by concatenation.
                casesProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CasesDetActivity.newInstance(view.getContext(), textItem.getThemeList().get(position).getThemeId() + "", textItem.getThemeList().get(position).isIsPublic(), textItem.getThemeList().get(position).getUserId() + "");

                    }
                });

            } else {
                holder.mRvRecomend.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds the two nested RecyclerViews that each bind refills or hides.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        RecyclerView mRv;
        RecyclerView mRvRecomend;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = itemView.findViewById(R.id.rv);
            mRvRecomend = itemView.findViewById(R.id.rv_recomend);
        }
    }

}
