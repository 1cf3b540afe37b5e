/*
 * Binds a CaseDescBean as a single MultiType item whose content depends on login state. For a
 * logged-in user it shows a vertical RecyclerView of CaseDescChildAdapter rows built from the
 * bean's rs list. Otherwise it hides that list and shows a panel whose button opens
 * SmsLoginActivity. The check runs on every bind, so the item only switches after it is bound
 * again.
 */
package com.fenronia.csjt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CaseDescBean;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import me.drakeet.multitype.ItemViewBinder;

public class CaseDescItemViewBinder extends ItemViewBinder<CaseDescBean, CaseDescItemViewBinder.CaseHolder> {

    @Override
    @NonNull
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_desc, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseDescBean textItem) {

        // Null or empty data returns before any visibility change, so a recycled holder keeps
        // whatever it last showed.
        if (textItem == null || textItem.getRs() == null || textItem.getRs().size() == 0) {
            return;
        }
        if (UserInfoManager.getInstance(holder.mLayoutUnLoginl.getContext()).isLogin()) {
            holder.mLayoutUnLoginl.setVisibility(View.GONE);
            holder.mRv.setVisibility(View.VISIBLE);

            // A new layout manager and a new adapter are created on each bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.mRv.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.mRv.setLayoutManager(linearLayoutManager);

            CaseDescChildAdapter caseDescChildAdapter = new CaseDescChildAdapter(textItem.getRs());
            holder.mRv.setAdapter(caseDescChildAdapter);
        } else {
            holder.mLayoutUnLoginl.setVisibility(View.VISIBLE);
            holder.mRv.setVisibility(View.GONE);
            holder.mTvBtnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmsLoginActivity.newInstance(view.getContext(),true);
                }
            });
        }

    }

    /**
     * Caches the list, the logged-out panel and its login button once per inflated item_case_desc
     * view.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {

        RecyclerView mRv;
        LinearLayout mLayoutUnLoginl;
        TextView mTvBtnLogin;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            mRv = itemView.findViewById(R.id.rv);
            mLayoutUnLoginl = itemView.findViewById(R.id.layout_unlogin);
            mTvBtnLogin = itemView.findViewById(R.id.btn_login);
        }
    }

}
