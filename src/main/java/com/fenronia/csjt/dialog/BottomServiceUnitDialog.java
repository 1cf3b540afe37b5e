/*
 * Shows a bottom sheet listing BottomItemBean keys and reports the confirmed one to a listener.
 * show(unitStr, unitList) loads the shared list and the preselected key, then shows the dialog.
 * The adapter binds rows from that same list, highlights the row whose key equals
 * mCurrentUnitName, and records that row's position in mCurrentPosition. Tapping a row only
 * changes the name and rebinds, so binding refreshes the position, and confirm reads it to pick
 * the item.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.BottomItemBean;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部服务单位选择弹出框
 */
public class BottomServiceUnitDialog extends BottomBaseDialog<BottomServiceUnitDialog> {

    private RecyclerView mRv;
    private DesignerUnitAdapter designerUnitAdapter;
    /**
     * The same list instance is handed to the adapter, so show() edits it in place rather than
     * replacing it, and the adapter's data stays in step.
     */
    private List<BottomItemBean> unitInfoListBeanList = new ArrayList<>();
    private String mCurrentUnitName = "";
    /**
     * -1 means no row has matched the current name yet; confirm then sends nothing.
     */
    private int mCurrentPosition = -1;
    private OnItemSelectListener mItemListener;

    public BottomServiceUnitDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_service_unit, null);
        mRv = inflate.findViewById(R.id.rv);
        //取消
        inflate.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //选择
        inflate.findViewById(R.id.tv_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is set only while a matching row is bound, so with an empty or
                // unmatched name it stays -1 and confirm just closes the dialog.
                if (mItemListener != null && mCurrentPosition >= 0 && unitInfoListBeanList.size() > mCurrentPosition) {
                    mItemListener.onItemSelect(unitInfoListBeanList.get(mCurrentPosition));
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1));
        designerUnitAdapter = new DesignerUnitAdapter(unitInfoListBeanList);
        mRv.setAdapter(designerUnitAdapter);
        designerUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name is stored here; the full rebind lets convert highlight the tapped
                // row and move mCurrentPosition to it.
                mCurrentUnitName = unitInfoListBeanList.get(position).getKey();
                designerUnitAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * unitList must not be null, because addAll throws on it. The position is reset so that a
     * selection from an earlier showing cannot be confirmed until a row with a matching key is
     * bound.
     */
    public void show(String unitStr,List<BottomItemBean> unitList) {
        if(unitInfoListBeanList != null){
            unitInfoListBeanList.clear();
            unitInfoListBeanList.addAll(unitList);
        }
        mCurrentUnitName = unitStr;
        mCurrentPosition = -1;
        show();
        // The adapter is created only in setUiBeforShow, so this refresh is skipped if that has
        // not run yet.
        if (designerUnitAdapter != null) {
            designerUnitAdapter.notifyDataSetChanged();
        }
    }

    public class DesignerUnitAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        public DesignerUnitAdapter(List<BottomItemBean> data) {
            super(R.layout.item_text, data);
        }
        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView mTvUnit = helper.getView(R.id.tv_unit);
            if (!TextUtils.isEmpty(item.getKey())){
                mTvUnit.setText(item.getKey());
            }
            // An empty current name highlights nothing. With duplicate keys every matching row is
            // highlighted, and the last one bound sets mCurrentPosition.
            if (!TextUtils.isEmpty(mCurrentUnitName) && TextUtils.equals(mCurrentUnitName,item.getKey())){
                mTvUnit.setBackgroundColor(Color.parseColor("#EDEDED"));
                mTvUnit.setTextColor(Color.parseColor("#00B062"));
                mCurrentPosition = helper.getAdapterPosition();
            }else{
                mTvUnit.setBackgroundColor(Color.parseColor("#ffffff"));
                mTvUnit.setTextColor(Color.parseColor("#333333"));
            }
        }


    }

    public interface OnItemSelectListener{
        void onItemSelect(BottomItemBean unitInfo);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener){
        this.mItemListener = listener;
    }

}
