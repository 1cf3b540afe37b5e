/*
 * Lets the user pick up to two design types as labels in a flow layout and returns their IDs to
 * the caller. initView reads the IDs passed in and builds the empty picker, and initData parses
 * the stored basic-info JSON. initData then shows labels for the passed IDs and fills the two
 * picker columns. Picker choices add labels through the listener set in initListerner. Saving maps
 * the labels back to IDs and finishes with result code 202.
 */
package com.fenronia.csjt.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.FlowLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DesignerScopeSelect_Activity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.fl)
    FlowLayout fl;
    @Bind(R.id.tv_addalble)
    TextView tvAddalble;
    OptionsPickerView<String> scopePicker;
    /**
     * First picker column: the titles of level-1 design types, filled in initData.
     */
    ArrayList<String> options1Items = null;
    /**
     * Second column, one list per first-column entry at the same index, each starting with that
     * entry's own title.
     */
    ArrayList<ArrayList<String>> options2Items = null;
    String Province = "";
    String City = "";
    String Country = "";
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    /**
     * Holds the incoming IDs until initData turns them into labels, and is rebuilt from the labels
     * on save.
     */
    ArrayList<String> designTypeIdlist = new ArrayList<>();


    @Override
    protected int getView() {
        return R.layout.activity_designer_scope_select_;
    }

    @Override
    protected void initView() {
        ArrayList<String> tempDesignTypeId=getIntent().getStringArrayListExtra("designTypeIdlist");
        // A null or empty extra leaves the list empty, so no labels are preselected.
        if (tempDesignTypeId!=null&&tempDesignTypeId.size()!=0){
            designTypeIdlist.addAll(tempDesignTypeId);
        }

        tvTiitleText.setText("设计信息");
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();

        scopePicker = new OptionsPickerView<>(context);

    }

    @Override
    protected void initListerner() {
        scopePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The last child of fl is never treated as a label. With 2 children, index 0 is
                // checked for a duplicate and a label may be added; with 3 or more, the "at most
                // two" toast shows instead.
                if (fl.getChildCount() <=2) {
                    // options2Items[options1][option2] is the chosen entry, which may be the
                    // parent title itself at index 0 of each inner list.
                    City = options2Items.get(options1).get(option2);
                    for (int i = 0; i <= fl.getChildCount() - 2; i++) {
                        TextView tv = (TextView) fl.getChildAt(i);
                        if (tv.getText().toString().equals(City)) {
                            ToastUtils.showBottomToast("不能重复添加");
                            return;
                        }

                    }
                    CustomLableUtils.addLable(context, fl, City,"#393939");
                }else{
                    ToastUtils.showBottomToast("最多同时选择两项");
                }

            }
        });
    }

    @Override
    protected void initData() {


        // Parses the cached basic-info string on every start, with no guard against a null result
        // or a missing rs section.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

        List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType=basicInfo_bean.getRs().getDesignType();

        designType=tempDesignType;

        // Each passed ID is matched as a string against the bean ID, and the first match adds a
        // label. An ID with no matching bean adds nothing.
        for (String designTypeId:designTypeIdlist){
            for(BasicInfo_Bean.RsBean.DesignTypeBean bean:designType){
                if(("" + bean.getID()).equals(designTypeId)) {
                    CustomLableUtils.addLable(context, fl, bean.getTitle(),"#393939" );
                break;
                }

            }
        }

        // Only level-1 beans become first-column entries, in list order.
        for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
            if (bean.getLvl() == 1) {
                options1Items.add(bean.getTitle());
            }
        }

        for (String title : options1Items) {
            ArrayList<String> tempList = new ArrayList<>();
            // parentId is the ID of the first bean whose title equals this entry; if none matches
            // it stays 0, and beans whose parent ID is 0 are collected instead.
            int parentId = 0;
            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
                if (bean.getTitle().equals(title)) {
                    parentId = bean.getID();
                    break;
                }
            }
            // The parent title leads its own sub-list, so a level-1 type can be chosen by itself.
            // For example, type A with ID 5 and children B and C (parent ID 5) gives [A, B, C].
            tempList.add(title);
            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
                if (bean.getParentID() == parentId) {
                    tempList.add(bean.getTitle());
                }
            }
            options2Items.add(tempList);
        }

        // The true flag links the columns, so the second column shows the sub-list for the chosen
        // first-column entry.
        scopePicker.setPicker(options1Items, options2Items, true);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    @OnClick({R.id.tv_addalble, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addalble:
                scopePicker.show();
                break;
            case R.id.tv_right:
                // The list is rebuilt from the labels, so IDs that were passed in but whose labels
                // are gone are dropped.
                designTypeIdlist.clear();
                // The same range as the picker check: every child except the last is read as a
                // label.
                for (int i = 0; i <= fl.getChildCount() - 2; i++) {
                    TextView tv = (TextView) fl.getChildAt(i);
                    for (BasicInfo_Bean.RsBean.DesignTypeBean bean : designType) {
                        // The first bean whose title equals the label text supplies the ID; a
                        // label with no such bean adds no ID.
                        if ((bean.getTitle().equals( tv.getText()))) {
                        designTypeIdlist.add("" + bean.getID());
                        break;
                        }
                    }
                }

                // More than two IDs blocks saving and keeps the screen open.
                if(designTypeIdlist.size() > 2){
                    ToastUtils.showBottomToast("最多同时选择两项");
                }else{

                    // The list goes back in the launching intent under the same key it arrived
                    // with.
                    setResult(202,getIntent().putStringArrayListExtra("designTypeIdlist",designTypeIdlist));
                    finish();

                }

                break;
        }
    }
}
