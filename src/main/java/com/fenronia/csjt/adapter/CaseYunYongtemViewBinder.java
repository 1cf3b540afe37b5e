/*
 * Binds a top-level case-application row that only hosts a nested vertical list. Each item's
 * theme-development entries are handed to CaseYunYongChildAdapter, which renders every entry with
 * its sections.
 */
package com.fenronia.csjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CaseYunYongBean;

import me.drakeet.multitype.ItemViewBinder;

public class CaseYunYongtemViewBinder extends ItemViewBinder<CaseYunYongBean.RsBean, CaseYunYongtemViewBinder.CaseHolder> {


    /**
     * Inflates item_case_yunyong without attaching it, because the outer RecyclerView adds the
     * view itself.
     */
    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_yunyong, parent, false);
        return new CaseHolder(root);
    }

    /**
     * Only a null list reaches the clearing branch. An empty list still gets a new adapter, which
     * simply has no rows.
     */
    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseYunYongBean.RsBean textItem) {
        if (textItem != null) {

            // A null list clears the nested list. Otherwise a fresh layout manager and adapter are built on
            // each bind, so the nested list holds only this item's entries.
            if (textItem.getThemeDevelopmentList() != null) {

                LinearLayoutManager mLayoutManagerList = new LinearLayoutManager(holder.mRv.getContext());
                mLayoutManagerList.setOrientation(LinearLayoutManager.VERTICAL);
                holder.mRv.setLayoutManager(mLayoutManagerList);
                CaseYunYongChildAdapter caseYunYongChildAdapter = new CaseYunYongChildAdapter(textItem.getThemeDevelopmentList());
                holder.mRv.setAdapter(caseYunYongChildAdapter);
            } else {
                holder.mRv.setAdapter(null);
            }

        }
    }

    /**
     * Looks up the nested list once per created row, and binds reuse this reference instead of
     * searching the view tree again.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        RecyclerView mRv;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = itemView.findViewById(R.id.rv);
        }
    }

}
