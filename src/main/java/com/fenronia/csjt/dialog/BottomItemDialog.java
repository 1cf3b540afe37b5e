/*
 * Bottom sheet that lists BottomItemBean entries by key in a vertical RecyclerView and reports the
 * tapped entry's id and key. The list is copied in the constructor, the views are built in
 * onCreateView, and the adapter and click handling are attached in setUiBeforShow. A listener must
 * be set through setmOnItemClickListener for taps to do anything; the tv_check view only closes
 * the sheet.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.DimenUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomItemDialog extends BottomBaseDialog<BottomItemDialog> {

    RecyclerView mRv;
    /**
     * Holds a copy of the caller's entries, so later changes to the caller's list do not reach the
     * adapter; the constructor needs a non-null list because addAll reads it.
     */
    private List<BottomItemBean> mData = new ArrayList<>();

    public onItemClickListenr mOnItemClickListener;

    public BottomItemDialog(Context context, List<BottomItemBean> data) {
        super(context);
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_item, null);
        mRv = view.findViewById(R.id.rv);

        view.findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);
        // Adds a 1 dp divider between rows; this runs each time setUiBeforShow runs.
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        BottomDialogAdapter bottomDialogAdapter = new BottomDialogAdapter(mData);
        mRv.setAdapter(bottomDialogAdapter);

        bottomDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener a tap neither closes the sheet nor reports anything; with
                // one, the sheet closes first and then the id and key of the tapped row are passed
                // on.
                if(mOnItemClickListener != null) {
                    dismiss();
                    mOnItemClickListener.onItemClick(mData.get(position).getId(), mData.get(position).getKey());
                }
            }
        });
    }

    public class BottomDialogAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        public BottomDialogAdapter(List<BottomItemBean> data) {
            super(R.layout.item_dialog_bottom, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            // Each row shows only the key, and the id stays hidden until a tap reports it.
            helper.setText(R.id.tv_name, item.getKey());
        }
    }

    public void setmOnItemClickListener(onItemClickListenr listener) {
        mOnItemClickListener = listener;
    }

    public interface onItemClickListenr {
        void onItemClick(int id, String key);
    }
}
