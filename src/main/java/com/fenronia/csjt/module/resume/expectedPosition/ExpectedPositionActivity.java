/*
 * Screen for editing a resume's expected job: the position text, a city, and a salary range in
 * thousands. newInstance packs the resume id, any existing want info and an update flag into the
 * intent. initView reads them back, prefills the fields and builds the two-column salary picker,
 * which must exist before initListerner attaches its listener. Choosing a city or a range updates
 * shared fields. The save button validates those fields and passes them to the presenter, whose
 * callbacks show the outcome.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 期望工作
 */

public class ExpectedPositionActivity extends BaseActivity implements ExpectedPositionContract.View{

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.et_position)
    EditText mEtPosition;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_pay)
    TextView mTvPay;

    private OptionsPickerView<String> numPv;
    /**
     * Left picker column of minimums; rightNumber holds, at the same index, the list of maximums
     * allowed for that minimum.
     */
    private ArrayList<String> leftNumber = new ArrayList<>();
    private ArrayList<ArrayList<String>> rightNumber = new ArrayList<>();

    /**
     * Intent extra keys, written by newInstance and read back by initView.
     */
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";
    private static String RESUME = "resumeId";
    /**
     * Upper salary bound in thousands; minimums stop at MAX_SALARY - 1, so each one has at least
     * one larger maximum.
     */
    private static final int MAX_SALARY = 30;

    ResumeBaseBean.RsBean.WantInfoBean mBean;
    ExpectedPositionContract.Presenter mPresenter;

    private String mResumeId = "0";

    private boolean isUpdate = false;

    /**
     * Values sent on save; they start at 0, 0 and empty, and change only through prefill from the
     * bean or through the two pickers.
     */
    private int minSalary = 0;
    private int maxSlary = 0;
    private String wantLocationCode = "";

    /**
     * Callers may pass null for bean, which makes initView skip prefilling.
     */
    public static void newInstance(Context mContext, boolean isUpdate, String resumeId, ResumeBaseBean.RsBean.WantInfoBean bean) {
        Intent intent = new Intent(mContext, ExpectedPositionActivity.class);
        intent.putExtra(RESUME, resumeId);
        intent.putExtra(EXPERIENCE, bean);
        intent.putExtra(UPDATE, isUpdate);
        mContext.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_expected_position;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("期望工作");
        mTvRight.setText("保存");

        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = getIntent().getStringExtra(RESUME);
        mBean = getIntent().getParcelableExtra(EXPERIENCE);

        mPresenter = new ExpectedPositionPresenter(this);

        // Without a bean the fields keep their layout text and the salary stays 0 to 0, which save
        // sends as is.
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getWantPosition())) {
                mEtPosition.setText(mBean.getWantPosition());
            }
            if (!TextUtils.isEmpty(mBean.getWantArea())) {
                mTvCity.setText(mBean.getWantArea());
            }
            // The prefill shows the range as "min-maxK", e.g. 5-10K for 5 and 10, while picker
            // choices later use the "k -" form.
            mTvPay.setText(mBean.getWantMinSalary() + "-" + mBean.getWantMaxSalary() + "K");
            minSalary = mBean.getWantMinSalary();
            maxSlary = mBean.getWantMaxSalary();
            // The code may be empty or null; either one makes save ask for a city.
            wantLocationCode = mBean.getWantLocationCode();
        }

        // The lists must be filled before setPicker, which takes them as its column data.
        initSalaryNum();
        numPv = new OptionsPickerView<>(this);
        numPv.setPicker(leftNumber, rightNumber, true);
        numPv.setCyclic(false);
        numPv.setCancelable(true);
        // Preselects index 1 in both columns: left index 1 is "2", and index 1 of its list is "4",
        // so the picker opens on 2 to 4 whatever range was prefilled.
        numPv.setSelectOptions(1, 1);
        numPv.setTitle("期望薪资范围（千元）");
    }

    @Override
    protected void initListerner() {
        // This dereferences numPv, so initView must have run first.
        numPv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // Indices map back through the same lists: options1 0 and option2 3 give minimum
                // "1" and maximum rightNumber[0][3], "5", shown as "1k -5k".
                minSalary = Integer.parseInt(leftNumber.get(options1));
                maxSlary = Integer.parseInt(rightNumber.get(options1).get(option2));
                String sumNum = minSalary + "k -" + maxSlary + "k";
                mTvPay.setText(sumNum);
            }
        });
    }

    @Override
    protected void initData() {

    }

    // Minimum salary 1..29 on the left; for each, maximum values above it up to 30 on the right
    private void initSalaryNum() {


        // Appends to the field lists, so it must run once per activity. For i = 1 the right list
        // is "2".."30" (29 entries); for i = 29 it is just "30"; both columns end with 29 entries
        // each.
        for (int i = 1; i < MAX_SALARY; i++) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = i + 1; j < (MAX_SALARY + 1); j++) {
                if (j == 1) {
                    list.add("");
                    break;
                }
                list.add(j + "");
            }
            rightNumber.add(list);
            leftNumber.add(i + "");
        }

        
    }

    @OnClick({R.id.tv_pay, R.id.rl_right, R.id.tv_city})
    public void onCliclView(View view) {
        // Switching on the id lets one handler serve all three views bound to it.
        switch (view.getId()) {
            case R.id.tv_city: {
                InputMethodUtil.hideInput(this);
                CityChooseDialog dialog = new CityChooseDialog(this, false, false);
                dialog.show();
                // The listener is set after show. Only the city id is kept as the location code,
                // while the text shows the province plus the city.
                dialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String proviceName, String cityName, String distName, String provinceId, String cityId, String distId) {
                        wantLocationCode = cityId;
                        mTvCity.setText(proviceName + cityName);
                    }
                });
                break;
            }
            case R.id.tv_pay: {
                InputMethodUtil.hideInput(this);
                if (numPv != null) {
                    numPv.show();
                }
                break;
            }
            case R.id.rl_right: {
                // Only the position and city are checked; the salary goes as held, 0 and 0 if
                // neither the bean nor the picker set it.
                String name = mEtPosition.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showBottomToast("请输入期望职位");
                    return;
                }
                if (TextUtils.isEmpty(wantLocationCode)) {
                    ToastUtils.showBottomToast("请选择工作城市");
                    return;
                }
                // The outcome returns through saveExpectedWorkSuccess or saveExpectedWorkFail.
                mPresenter.saveExpectedWork(mResumeId, name, wantLocationCode, minSalary, maxSlary);
                break;
            }
        }
    }

    @Override
    public void saveExpectedWorkSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // Posts event code 7 with no payload on the default bus before closing, so other
        // subscribers learn of the save.
        EventBus.getDefault().post(new EventObject(7, null));
        finish();
    }

    @Override
    public void saveExpectedWorkFail() {
        // The screen stays open, so the user can retry with the same inputs.
        ToastUtils.showBottomToast("保存失败，请重试...");
    }
}
