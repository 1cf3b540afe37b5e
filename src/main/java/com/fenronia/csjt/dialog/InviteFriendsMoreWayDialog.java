/*
 * Bottom dialog that offers several ways to share a coupon invitation: a poster screen, a contacts
 * list, four social platforms through CommonUtil.shareCoupon, or copying a link to the clipboard.
 * setUiBeforShow resolves h5SiteUrl from the cached basic-info JSON, and copyLink later uses it to
 * build a personal share link whenever no linkUrl was given. Copying requires a logged-in user;
 * otherwise the SMS login screen opens instead. The seven option views all route through onClick,
 * which closes the dialog after starting the chosen action, while the cancel view only closes it.
 */
package com.fenronia.csjt.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.module.whiteList.visit.ContactsListActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

/**
 * 优惠券 更多分享方式弹框
 */

public class InviteFriendsMoreWayDialog extends BottomBaseDialog<InviteFriendsMoreWayDialog> implements View.OnClickListener {
    /**
     * Base address for the built share link. setUiBeforShow fills it, and copyLink and share fall
     * back to the fixed portal address when it is still empty.
     */
    String h5SiteUrl="";
    /**
     * Link given by the caller. copyLink copies it as is when it is non-empty and builds the
     * user's share link otherwise.
     */
    String linkUrl="";

    public InviteFriendsMoreWayDialog(Context context,String linkUrl) {
        super(context);
        this.linkUrl = linkUrl;


    }



    /**
     * Cancel gets its own listener that only dismisses. The other seven views share this dialog's
     * onClick, so any new option also needs a case there.
     */
    @Override
    public View onCreateView() {
        //填充布局
        View view = View.inflate(mContext, R.layout.dialog_invite_friends_more_way, null);
        //取消按钮
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //dialog消失
                dismiss();
            }
        });
        view.findViewById(R.id.tv_poster).setOnClickListener(this);
        view.findViewById(R.id.tv_address_book).setOnClickListener(this);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_pyq).setOnClickListener(this);
        view.findViewById(R.id.tv_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_qqZone).setOnClickListener(this);
        view.findViewById(R.id.tv_copy).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Gson returns null for a null JSON string, so the chained checks cover a missing cache as
        // well as a missing rs or bdConfig level. getH5SiteUrl itself may still give an empty
        // value, which is why copyLink checks again.
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getBdConfig() != null ) {
            h5SiteUrl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
        }else{
            h5SiteUrl="http://m.portal.example/";
        }
    }

    /**
     * The dismiss after the switch runs for every id, the default case included, so the dialog
     * closes even when the action only opened the login screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_poster:
                mContext.startActivity(new Intent(mContext, PosterShareActivity.class));
                break;
            case R.id.tv_address_book:
                //拿到自己的手机通讯录和白名单去匹配

                    ContactsListActivity.newInstance(mContext, 1);




                break;
            case R.id.tv_qq:
                CommonUtil.shareCoupon(mContext, QQ.NAME);
                break;
            case R.id.tv_wx:
                CommonUtil.shareCoupon(mContext, Wechat.NAME);
                break;
            case R.id.tv_pyq:
                CommonUtil.shareCoupon(mContext, WechatMoments.NAME);
                break;
            case R.id.tv_qqZone:
                CommonUtil.shareCoupon(mContext, QZone.NAME);
                break;
            case R.id.tv_copy:
                copyLink(linkUrl);
                break;
            default:


        }
        dismiss();
    }
    /**
     * Without a login, nothing is copied and the SMS login screen opens. With a login, the user id
     * appears twice in the default link. For example, id 42 gives h5SiteUrl +
     * "/SharePulse/42?share_puid=42".
     */
    private void copyLink(String linkurl) {
        if (!UserInfoManager.getInstance(mContext).isLogin()) {
            SmsLoginActivity.newInstance(mContext, false);
        } else {

            if (TextUtils.isEmpty(h5SiteUrl)) {
                h5SiteUrl = "http://m.portal.example/";
            }
            String shareCoupons = h5SiteUrl + "/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId() + "?share_puid=" + UserInfoManager.getInstance(mContext).getUserId();
            if (TextUtils.isEmpty(linkurl)) {
                linkurl = shareCoupons;
            }
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData;
            // Text starting with "http" (https included) goes on the clipboard as a raw URI clip;
            // anything else goes on as plain text.
            if (linkurl.startsWith("http")) {
                mClipData = ClipData.newRawUri("Label", Uri.parse(linkurl));
            } else {
                mClipData = ClipData.newPlainText("Label", linkurl);
            }
            // getSystemService can return null. In that case nothing is copied and the success
            // toast is skipped.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showBottomToast("链接复制成功");
            }
        }
    }
    /**
     * Uses the same login gate and the same link as copyLink, then posts through ShareManager to
     * the named platform. The callbacks toast success or failure.
     */
    private void share(String platformToShare) {
        if (!UserInfoManager.getInstance(mContext).isLogin()) {
            SmsLoginActivity.newInstance(mContext, false);
        } else {
            if(TextUtils.isEmpty(h5SiteUrl)){
                h5SiteUrl="http://m.portal.example/";
            }
            String shareCoupons = h5SiteUrl+"/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId()+"?share_puid="+UserInfoManager.getInstance(mContext).getUserId();
            ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
                @Override
                public void onComplete(String str) {
                    ToastUtils.showBottomToast("分享成功");

                }

                @Override
                public void onError() {
                    ToastUtils.showBottomToast("分享失败");
                }
            });
            String coverImageUrl = UserInfoManager.getInstance(mContext).getHeaderImg();
            // A user with no header image gets the default share icon as the cover.
            if (TextUtils.isEmpty(coverImageUrl)) {
                coverImageUrl = "http://img.portal.example/static/images/icon_share.jpg";
            }
            shareManager.showShare(mContext, platformToShare, false, shareCoupons,
                    mContext.getResources().getString(R.string.coupon_share_title), coverImageUrl,
                    mContext.getResources().getString(R.string.coupon_share_sub_title));
        }
    }





    /**
     * Public entry point that only calls show(), so setUiBeforShow runs through the base dialog's
     * normal showing path.
     */
    public void showDialog() {
        show();
    }



}
