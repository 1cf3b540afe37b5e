/*
 * Shows the logged-in user's contacts in a RecyclerView and opens a chat when one is tapped.
 * BaseActivity calls initView before initData, so the adapter and the LoadHelpView over the list
 * exist before any request starts. initData skips the request and shows the empty state for a
 * logged-out user. Otherwise getFindsList fetches the list, saves the raw JSON to UserInfoManager
 * and refills mData. It then switches the LoadHelpView to content, to the empty state or to a
 * retryable error.
 */
package com.fenronia.csjt.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表：环信好友，点击进入聊天。拿到的列表存入UserInfoManager的好友列表（BaseWebActivity据此判断是否好友）
 */
public class ContactList_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The adapter is given this same list instance, so the list is changed in place and followed
     * by notifyDataSetChanged instead of being replaced.
     */
    List<ContactList_Bean.RsBean> mData = new ArrayList<>();
    ContactAdapter contactAdapter;

    @Override
    protected int getView() {
        return R.layout.activity_contact_list_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("联系人");
        // Covers only the list, so the loading, empty and error states sit over the list area;
        // BaseActivity.showLoading reuses this instance instead of making one over the whole
        // layout.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter(mData);
        mRecyclerView.setAdapter(contactAdapter);
    }

    @Override
    protected void initListerner() {
        contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, which holds because the adapter displays
                // exactly this list.
                ContactList_Bean.RsBean rsBean = mData.get(position);
                // userId is turned into text by string concatenation, so ChatActivity receives a
                // String extra whatever the bean's type for it.
                startNewActicty(new Intent(context, ChatActivity.class)
                        .putExtra("userId", "" + rsBean.getUserId())
                        .putExtra("nickName", rsBean.getUserName())
                        .putExtra("headimg", rsBean.getHeaderImg()));
            }
        });
    }

    @Override
    protected void initData() {
        if (!UserInfoManager.getInstance(context).isLogin()) {
            showEmpty();
            return;
        }
        getFindsList();
    }

    /**
     * 获取环信联系人列表
     */
    private void getFindsList() {
        UserRequest.getFindsList(context, UserInfoManager.getInstance(context).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ContactList_Bean contactList_bean = new Gson().fromJson(result, ContactList_Bean.class);
                // The raw response is stored even when parsing yields no rows.
                UserInfoManager.getInstance(context).setFriendList(result);
                mData.clear();
                // A null body or a missing rs leaves mData empty, which falls through to the empty
                // state below.
                if (contactList_bean != null && contactList_bean.getRs() != null) {
                    mData.addAll(contactList_bean.getRs());
                }
                contactAdapter.notifyDataSetChanged();
                if (mData.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void dataError(String result) {
                // The retry click runs the whole request again.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFindsList();
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // This path shows the empty state without touching mData or the stored friend
                // list.
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        mLoadHelpView.showEmpty("暂无联系人", null);
    }

    static class ContactAdapter extends BaseQuickAdapter<ContactList_Bean.RsBean, CustomerViewHold> {

        ContactAdapter(List<ContactList_Bean.RsBean> data) {
            // Each item_contact_list row gets the contact's name and a circular avatar in convert.
            super(R.layout.item_contact_list, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, ContactList_Bean.RsBean item) {
            helper.setText(R.id.tv_name, item.getUserName());
            helper.setGlideCircleImage(R.id.iv_avatar, item.getHeaderImg());
        }
    }
}
