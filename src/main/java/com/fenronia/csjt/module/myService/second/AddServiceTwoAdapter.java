/*
 * Binds one editable row per child service and reports every edit back by row index through
 * OnAddContentListener. Each row shows a title, an optional small title, low and high price
 * inputs, a remark input and a unit picker, all filled from the first entry of
 * getServiceOfferList. Each bind first detaches the watchers stored in the EditTexts' tags, then
 * fills the fields, then attaches fresh watchers. Unit choice goes through one lazily created
 * bottom dialog that all rows share.
 */
package com.fenronia.csjt.module.myService.second;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.dialog.BottomServiceUnitDialog;
import com.prirara.cube.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class AddServiceTwoAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

    private OnAddContentListener onAddContentListener;
    private BottomServiceUnitDialog serviceUnitDialog;

    public AddServiceTwoAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
        super(R.layout.item_add_service_two, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {

        helper.setText(R.id.tv_service_name, item.getTitle());

        // The small title shows only for kwid 2655 with a non-empty value; otherwise it is hidden
        // and cleared, so a recycled view never keeps the previous row's text.
        if (item.getKwid() == 2655 && !TextUtils.isEmpty(item.getSmallTitle())) {
            helper.setVisiable(R.id.tv_small_service_name, true);
            helper.setText(R.id.tv_small_service_name, item.getSmallTitle());
        } else {
            helper.setVisiable(R.id.tv_small_service_name, false);
            helper.setText(R.id.tv_small_service_name, "");
        }

        // For other kwid values the price input is shown and the has-price text is hidden.
        if (item.getKwid() == 2655) {
            // For kwid 2655, isNoInput swaps the price inputs for the has-price text.
            if (item.isNoInput()) {
                helper.setVisiable(R.id.tv_has_service_price, true);
                helper.setVisiable(R.id.ll_input_price, false);
            } else {
                helper.setVisiable(R.id.tv_has_service_price, false);
                helper.setVisiable(R.id.ll_input_price, true);
            }
        } else {
            helper.setVisiable(R.id.tv_has_service_price, false);
            helper.setVisiable(R.id.ll_input_price, true);
        }

        final EditText editPriceLow = helper.getView(R.id.et_service_price_low);
        final EditText editPriceHigh = helper.getView(R.id.et_service_price_high);
        final EditText editServiceExplain = helper.getView(R.id.et_service_explain);
        final TextView tvUnit = helper.getView(R.id.tv_unit);

        // Only the first offer is edited here, so the list must hold at least one entry; get(0) on
        // an empty list throws.
        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = item.getServiceOfferList().get(0);

        // Watchers must come off before the setText calls below, or filling this row would fire
        // the watchers left by the row this view last showed and write into that row's data.
        clearWatcher(editPriceLow);
        clearWatcher(editPriceHigh);
        clearWatcher(editServiceExplain);

        // A stored 0 is shown as an empty field, and the watcher maps empty text back to 0, so a
        // price of 0 round-trips as "" and then 0.
        if (priceBean.getPrice() == 0 || TextUtils.isEmpty(priceBean.getPrice() + "")) {
            editPriceLow.setText("");
        } else {
            editPriceLow.setText(priceBean.getPrice() + "");
        }

        if (priceBean.getMaxPrice() == 0 || TextUtils.isEmpty(priceBean.getMaxPrice() + "")) {
            editPriceHigh.setText("");
        } else {
            editPriceHigh.setText(priceBean.getMaxPrice() + "");
        }

        if (TextUtils.isEmpty(priceBean.getRemark())) {
            editServiceExplain.setText("");
        } else {
            editServiceExplain.setText(priceBean.getRemark());
        }

        if (TextUtils.isEmpty(priceBean.getUnit())) {
            tvUnit.setText("");
        } else {
            tvUnit.setText(priceBean.getUnit());
        }

        setWatcher(editPriceLow, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onAddContentListener != null) {
                    // The position is read at edit time rather than captured at bind, because the
                    // holder can move; subtracting the header count gives the index into the data
                    // list.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    int lowPrice;
                    if (s.toString().trim().length() == 0) {
                        lowPrice = 0;
                    } else {
                        try {
                            // The text is trimmed first, so " 120 " parses as 120.
                            lowPrice = Integer.valueOf(s.toString().trim());
                        } catch (NumberFormatException e) {
                            // Too large for an int: drop the last digit; the watcher runs again.
                            s.delete(s.length() - 1, s.length());
                            return;
                        }
                    }
                    onAddContentListener.inputLowPrice(position, lowPrice);
                }
            }
        });

        setWatcher(editPriceHigh, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onAddContentListener != null) {
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    int highPrice;
                    if (s.toString().trim().length() == 0) {
                        highPrice = 0;
                    } else {
                        try {
                            highPrice = Integer.valueOf(s.toString().trim());
                        } catch (NumberFormatException e) {
                            // Too large for an int: drop the last digit; the watcher runs again.
                            s.delete(s.length() - 1, s.length());
                            return;
                        }
                    }
                    onAddContentListener.inputHighPrice(position, highPrice);
                }
            }
        });

        setWatcher(editServiceExplain, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onAddContentListener != null) {
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    // The remark is passed untrimmed, and an empty string is passed as is.
                    onAddContentListener.inputServiceExplain(position, s.toString());
                }
            }
        });

        tvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the dialog opens. The current unit text and the
                // item's unit list are handed to the dialog.
                KeyBoardUtils.closeKeybord(mContext, editPriceLow);
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                showUnitDialog(tvUnit, position, tvUnit.getText().toString(), item.getUnitList());
            }
        });

    }

    /**
     * The watcher is looked up under a tag keyed by the view's own id, which is where setWatcher
     * stores it.
     */
    private void clearWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * The watcher is kept in the tag so that the next bind of this recycled view can remove it.
     */
    private void setWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    private void showUnitDialog(final TextView tvUnit, final int position, String unStr, ArrayList<BottomItemBean> unitList) {
        // One dialog is reused. Each call replaces its listener, so a selection is reported for
        // the row that opened the dialog last.
        if (serviceUnitDialog == null) {
            serviceUnitDialog = new BottomServiceUnitDialog(mContext);
        }
        serviceUnitDialog.show(unStr, unitList);
        serviceUnitDialog.setOnItemSelectListener(new BottomServiceUnitDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(BottomItemBean bean) {
                // A null bean or an empty key is ignored, and neither the text nor the listener
                // changes.
                if (bean != null && !TextUtils.isEmpty(bean.getKey())) {
                    tvUnit.setText(bean.getKey());
                    if (onAddContentListener != null) {
                        onAddContentListener.chooseUnit(position, bean.getKey());
                    }
                }
            }


        });
    }

    public void setOnAddContentListener(OnAddContentListener onAddContentListener) {
        this.onAddContentListener = onAddContentListener;
    }

    /**
     * Each callback receives the data index of the row, which already has the header count
     * subtracted.
     */
    public interface OnAddContentListener {

        void inputLowPrice(int position, int lowPrice);

        void inputHighPrice(int position, int highPrice);

        void inputServiceExplain(int position, String explain);

        void chooseUnit(int position, String unit);
    }
}
