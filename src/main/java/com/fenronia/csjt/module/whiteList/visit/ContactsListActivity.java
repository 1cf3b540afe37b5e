/*
 * Lists the phone's contacts once READ_CONTACTS is granted. A tap then either opens an SMS draft
 * that carries a link to the user's private-shop page or asks the server to invite that number,
 * depending on the mode extra. initListerner and readContacts rely on the adapter and load helper
 * that initView creates. readContacts fills mData in place, and the adapter holds that same list,
 * so notifying the adapter is enough to redraw.
 */
package com.fenronia.csjt.module.whiteList.visit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录邀请：mode 0 邀请企业来看我的私馆（短信发私馆链接），mode 1 邀请好友（服务器发送邀请）
 */
public class ContactsListActivity extends BaseActivity {

    /**
     * Intent extra key for the mode: newInstance writes it and initView reads it.
     */
    private static final String MODE = "mode";

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private int mode;
    /**
     * Each row is {label, number}: index 0 is the display name, or the number when the name is
     * empty, and index 1 is the cleaned number. The adapter is built on this same list, so it must
     * be changed in place and never replaced.
     */
    private List<String[]> mData = new ArrayList<>();
    private ContactsAdapter contactsAdapter;

    /**
     * @param mode 0 私馆邀请企业，1 邀请好友
     */
    public static void newInstance(Context context, int mode) {
        Intent intent = new Intent(context, ContactsListActivity.class);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_contacts_list;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, so starting the activity without newInstance makes taps
        // call inviteContact.
        mode = getIntent().getIntExtra(MODE, 1);
        tvTiitleText.setText("手机通讯录");
        // mLoadHelpView is assigned here, before readContacts or the denial callback use it to
        // dismiss or show the empty message.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new ContactsAdapter(mData);
        mRecyclerView.setAdapter(contactsAdapter);
    }

    @Override
    protected void initListerner() {
        contactsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Column 1 is the cleaned number, not the label shown in tv_name.
                String phone = mData.get(position)[1];
                // Only mode 0 opens the SMS draft; any other value, including the default 1, goes
                // to the server invite.
                if (mode == 0) {
                    sendPavilionSms(phone);
                } else {
                    inviteContact(phone);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Contacts are read only after the permission is granted; on denial the list stays empty
        // and an explanation is shown in its place.
        requestRuntimePermission(new String[]{Manifest.permission.READ_CONTACTS}, new BaseActivity.PermissionListener() {
            @Override
            public void onGranted() {
                readContacts();
            }

            @Override
            public void onDenied(Activity activity, List<String> deniedPermission) {
                mLoadHelpView.showEmpty("需要通讯录权限才能邀请联系人", null);
            }
        });
    }

    /**
     * 读取手机通讯录（姓名、号码），按姓名排序
     */
    private void readContacts() {
        // Cleared first so that a repeated call does not duplicate rows.
        mData.clear();
        // The projection order fixes the column indexes used below: 0 is DISPLAY_NAME and 1 is
        // NUMBER. The provider sorts by name ascending, and a contact with several numbers yields
        // one row per number.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor is treated like an empty address book: nothing is added and the empty
        // message is shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                // Rows without a number are skipped because there is nothing to send to.
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                // Only spaces and hyphens are stripped, and this happens before the prefix check
                // so that a spaced prefix still matches. Example: "+86 123-4567-8901" becomes
                // "+8612345678901", then "12345678901".
                phone = phone.replace(" ", "").replace("-", "");
                if (phone.startsWith("+86")) {
                    phone = phone.substring(3);
                }
                mData.add(new String[]{TextUtils.isEmpty(name) ? phone : name, phone});
            }
            cursor.close();
        }
        // Runs even when the cursor was null, so a list shown earlier is cleared along with mData.
        contactsAdapter.notifyDataSetChanged();
        if (mData.size() > 0) {
            mLoadHelpView.dismiss();
        } else {
            mLoadHelpView.showEmpty("通讯录里没有联系人", null);
        }
    }

    /**
     * 短信邀请企业查看我的私馆
     */
    private void sendPavilionSms(String phone) {
        String h5SiteUrl = "";
        // The base URL comes from the cached basic-info JSON. Each step of the getter chain is
        // null-checked because any level may be absent, in which case h5SiteUrl keeps its initial
        // value.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }
        String shopId = UserInfoManager.getInstance(this).getShopId();
        String userId = UserInfoManager.getInstance(this).getUserId();
        String pavilionUrl;
        // Joins the base and the path with exactly one slash: a base of "site/" and a base of
        // "site" both give "site/privateShop/detail?shopid=…&userId=…".
        if (h5SiteUrl != null && h5SiteUrl.endsWith("/")) {
            pavilionUrl = h5SiteUrl + "privateShop/detail" + "?shopid=" + shopId + "&userId=" + userId;
        } else {
            pavilionUrl = h5SiteUrl + "/privateShop/detail" + "?shopid=" + shopId + "&userId=" + userId;
        }
        // ACTION_SENDTO with an smsto: URI opens the messaging app with the number and the
        // sms_body text filled in; nothing is sent until the user confirms there.
        Intent smsToIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        smsToIntent.putExtra("sms_body", "Hi，我现在作品都发布到示例平台的“原创私馆”了，可以随时查看我的最新设计作品，点击即可看我的私馆 " + pavilionUrl);
        startActivity(smsToIntent);
    }

    /**
     * 邀请好友：按手机号邀请，被邀请用户id传"0"
     */
    private void inviteContact(String phone) {
        // All three callbacks only show a toast. dataSucceedFlag0 is reported as a failure, the
        // same as dataError, so only dataSucceed counts as sent.
        UserRequest.inviteContact(context, phone, "0", new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("发送成功");
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("发送失败");
            }
        });
    }

    /**
     * Binds each String[] row to item_contacts_list, with index 0 in tv_name and index 1 in
     * tv_phone. Being static, it holds no reference to the activity.
     */
    static class ContactsAdapter extends BaseQuickAdapter<String[], CustomerViewHold> {

        ContactsAdapter(List<String[]> data) {
            super(R.layout.item_contacts_list, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, String[] item) {
            helper.setText(R.id.tv_name, item[0]);
            helper.setText(R.id.tv_phone, item[1]);
        }
    }
}
