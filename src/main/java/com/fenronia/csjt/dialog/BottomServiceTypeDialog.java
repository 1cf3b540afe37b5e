/*
 * Bottom sheet that shows the designer units from CommonUtil in a two-column grid, lets the user
 * highlight one, and reports it when confirm is tapped. Selection is kept by type name in
 * currentText, which the tap handler and showDialog set through setCurrentTxt; binding then turns
 * that name into currentPosition. The confirm button reads currentPosition to choose the unit to
 * report, so a unit is reported only after one has been highlighted and bound.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomServiceTypeDialog extends BottomBaseDialog<BottomServiceTypeDialog> {

    /**
     * A snapshot of the designer units taken when the dialog is built; units added later to
     * CommonUtil's list do not show.
     */
    private List<BasicInfo_Bean.RsBean.DesignerUnits> tempServiceType = new ArrayList<>();

    private DesignerAdapter designerAdapter;

    private RecyclerView mRv;

    private onItemSelectListener mItemListener;
    /**
     * The selected type name, shared by the adapter's binding and setCurrentTxt; it starts empty,
     * which leaves every cell in its layout's default style.
     */
    private String currentText = "";

    public BottomServiceTypeDialog(Context context) {
        super(context);
        tempServiceType.clear();
        tempServiceType.addAll(CommonUtil.getDesignerUnits());
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_service_type, null);
        mRv = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only when a listener exists, the adapter is built and currentPosition is
                // within the list; with the initial -1 nothing is reported, and the sheet closes
                // in every case.
                if(mItemListener != null && designerAdapter != null && designerAdapter.getCurrentPosition() >= 0 && tempServiceType.size() > designerAdapter.getCurrentPosition()) {
                    mItemListener.onSelectItem(tempServiceType.get(designerAdapter.currentPosition));
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Two units per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRv.setLayoutManager(gridLayoutManager);
        designerAdapter = new DesignerAdapter(tempServiceType);
        mRv.setAdapter(designerAdapter);
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records the name and redraws; nothing is reported until confirm.
                designerAdapter.setCurrentTxt(tempServiceType.get(position).getTypeName());
            }
        });
    }

    public class DesignerAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.DesignerUnits, CustomerViewHold> {

        /**
         * Starts at -1 meaning none, and is updated while items bind, not on tap, so it follows
         * the highlighted name once the grid has redrawn.
         */
        private int currentPosition = -1;

        public DesignerAdapter(List<BasicInfo_Bean.RsBean.DesignerUnits> data) {
            super(R.layout.item_publishdemend_designer_type_gv, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BasicInfo_Bean.RsBean.DesignerUnits item) {
            TextView mTvName = helper.getView(R.id.tv_text);
            if(!TextUtils.isEmpty(item.getTypeName())) {
                mTvName.setText(item.getTypeName());
            }
            // Cells are restyled only once some name is selected; the match is by exact type name,
            // so two units sharing a name would both highlight and currentPosition would end on
            // whichever was bound last.
            if (!TextUtils.isEmpty(currentText)) {
                if (currentText.equals(item.getTypeName())) {
                    currentPosition = helper.getAdapterPosition();
                    mTvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                    mTvName.setTextColor(Color.parseColor("#00B062"));
                } else {
                    mTvName.setBackgroundResource(R.drawable.gv_bg_normal);
                    mTvName.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        /**
         * Empty or null text is ignored, so a selection can be changed but never cleared; any
         * other text redraws every cell so the old highlight is dropped.
         */
        private void setCurrentTxt(String txt) {
            if (!TextUtils.isEmpty(txt)) {
                currentText = txt;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * show runs first because the adapter is only built in setUiBeforShow; if it is still null
     * afterwards, the preselection is skipped and txt is not kept.
     */
    public void showDialog(String txt) {
        show();
        if (!TextUtils.isEmpty(txt) && designerAdapter != null) {
            designerAdapter.setCurrentTxt(txt);
        }
    }

    public void setOnItemSelectListener(onItemSelectListener listener) {
        mItemListener = listener;
    }

    public interface onItemSelectListener {
        void onSelectItem(BasicInfo_Bean.RsBean.DesignerUnits itemBean);
    }
}
