/*
 * Displays the record of a private-pavilion application. newInstance puts the record into the
 * launch intent, and initData reads it back to fill in the title, the reason text and an image
 * loaded by URL.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PrivateShopApplayStateBean;

/**
 * 展示私馆申请状态
 */
public class ApplyStateActivity extends BaseActivity {


    private static final String EXTRA_BEAN = "applyStateBean";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.img_iv)
    ImageView imgIv;
    @Bind(R.id.img_cv)
    CardView imgCv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    /**
     * The record travels as a Serializable extra under EXTRA_BEAN, the same key initData reads, so
     * the two must stay in step.
     */
    public static void newInstance(Context context, PrivateShopApplayStateBean.RsBean data) {
        Intent intent = new Intent(context, ApplyStateActivity.class);
        intent.putExtra(EXTRA_BEAN, data);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_apply_state;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("私馆白名单");
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        PrivateShopApplayStateBean.RsBean data = (PrivateShopApplayStateBean.RsBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        // Without a record the views keep their layout defaults. The image goes through the
        // application-wide loader with its shared display options.
        if (data!= null) {
            titleTv.setText(data.getTitle());
            contentTv.setText(data.getReason());
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(data.getUrl(), imgIv, SampleApplicationLike.getApplicationLike().getOptions());
        }

    }
}
