package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenronia.csjt.Stand.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.dialog.PopupAdvertDialog;
import com.fenronia.csjt.module.shield.area.ShieldAreaFragment;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import stubserver.PavilionApi;
import stubserver.Store;

/** Jobs H1–H11: private pavilion (apply, state, white list, visit requests, invites) and shielding. */
@RunWith(RobolectricTestRunner.class)
public class PavilionTest extends Stand {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** H1: a designer without a pavilion taps 白名单 in the privacy settings: the server says none, the apply form opens. */
    @Test
    public void h1_enterPavilion() throws Exception {
        Activity privacy = privacy("13800000001");
        Stand.click(privacy.findViewById(R.id.layout_white_list));
        assertEquals("ApplyOpenPavilionActivity", simpleName(Stand.next()));
    }

    /** H2: apply with a cover, title, intro (pre-filled from the profile) and reason; the state page follows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover's size is read by BitmapFactory
    public void h2_applyPavilion() throws Exception {
        Activity form = applyForm("13800000001");
        Stand.until(() -> "十年品牌设计经验，专注消费品牌。".equals(text(form, R.id.et_pavilion_explain)));
        Stand.click(form.findViewById(R.id.tv_accord_condition));
        Dialog conditions = Stand.dialogWith(R.id.imv_close);
        assertTrue(Stand.texts(conditions).contains("1. 已完成实名认证"));
        Stand.click(conditions.findViewById(R.id.imv_close));

        pickCover(form, picture(600, 400));
        assertEquals("封面分辨率过低，请重新上传", Stand.toast());
        assertFalse(form.findViewById(R.id.imv_bg).isShown());
        pickCover(form, picture(1500, 900));
        assertTrue(form.findViewById(R.id.imv_bg).isShown());
        ((EditText) form.findViewById(R.id.et_pavilion_title)).setText("一帆品牌私馆");
        assertEquals("6/20", text(form, R.id.tv_title_num));
        ((EditText) form.findViewById(R.id.et_apply_reason)).setText("未公开的品牌提案只给合作企业看");
        Stand.click(form.findViewById(R.id.layout_bottom));

        Activity state = Stand.open(Stand.next());
        assertEquals("申请已提交，请等待审核", Stand.toast());
        assertTrue(form.isFinishing());
        assertTrue(Stand.texts(state).containsAll(List.of("私馆白名单", "一帆品牌私馆", "未公开的品牌提案只给合作企业看")));
        synchronized (Stand.server.store()) {
            assertTrue(pavilion().applications.get("10001").get("url").getAsString().startsWith(Stand.server.baseUrl() + "/upload/"));
        }
    }

    /** H3: a designer whose application waits sees its state: cover, title and reason. */
    @Test
    public void h3_applicationState() throws Exception {
        Activity privacy = privacy("13800000021");
        Stand.click(privacy.findViewById(R.id.layout_white_list));
        Intent next = Stand.next();
        assertEquals("ApplyStateActivity", simpleName(next));
        Activity state = Stand.open(next);
        assertTrue(Stand.texts(state).containsAll(List.of("您的私馆申请正在审核中，请耐心等待", "清禾的文创私馆",
                "希望把未公开的提案稿只给合作企业查看")));
    }

    /** H4: the white list of an open pavilion: rows by source, a company's records, long-press to remove. */
    @Test
    public void h4_whiteList() throws Exception {
        Activity list = whiteList();
        View shanhai = row(list, "山海文旅发展有限公司");
        assertTrue(Stand.texts(shanhai).containsAll(List.of("来源：企业申请", "山海文旅", "ID:10032", "4200", "2")));
        assertTrue(Stand.texts(row(list, " 自主邀请不提供更多资料")).contains("来源：自主邀请")); // 青木家居, invited: no details
        Stand.click(list.findViewById(R.id.layout_guide));
        assertFalse(list.findViewById(R.id.layout_guide).isShown());

        Stand.click(Stand.withText(shanhai, "查看更多"));
        Dialog more = Stand.dialogWith(R.id.ll_task_record);
        Stand.until(() -> Stand.texts(more).containsAll(List.of("年度宣传画册设计", "2500 元", "文旅礼盒包装设计"))); // newest first
        RecyclerView tasks = more.findViewById(R.id.recycler_task);
        Stand.until(() -> tasks.getAdapter().getItemCount() > 1); // the task records arrive too (rows and the footer)
        Stand.click(more.findViewById(R.id.ll_task_record));
        assertTrue(Stand.texts(more).containsAll(List.of("节庆海报一套", "1200 元")));
        assertFalse(Stand.texts(more).contains("年度宣传画册设计"));
        Stand.click(more.findViewById(R.id.imv_close));

        row(list, " 自主邀请不提供更多资料").performLongClick();
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "移出成功".equals(Stand.toast()));
        assertFalse(Stand.texts(list).contains(" 自主邀请不提供更多资料"));
        synchronized (Stand.server.store()) {
            assertEquals(2, pavilion().whitelist.get("501").size());
        }
    }

    /** H5: a visit request notified in the Messages tab is accepted: the company joins the white list. */
    @Test
    public void h5_visitRequests() throws Exception {
        me("13800000022");
        Activity requests = Stand.open(Stand.notice(main, "新的私馆访问申请"));
        View chenguang = row(requests, "晨光食品有限公司");
        assertTrue(Stand.texts(chenguang).containsAll(List.of("留言：我们在找新品包装设计师，想看看您的私馆作品", "接受", "拒绝")));
        assertTrue(Stand.texts(row(requests, "白鹭服饰有限公司")).contains("已拒绝"));
        Stand.click(Stand.withText(row(requests, "晨光食品有限公司"), "接受"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "已同意该企业查看您的私馆".equals(Stand.toast()));
        assertTrue(Stand.texts(row(requests, "晨光食品有限公司")).contains("已通过"));
        synchronized (Stand.server.store()) {
            assertEquals(2, visit("7001").get("status").getAsInt());
            assertTrue(listed("10033"));
        }
    }

    /** H6: from the white list's +: search and invite a company; a search without result offers SMS, address book and share. */
    @Test
    public void h6_inviteCompanies() throws Exception {
        Activity invite = Stand.open(inviteScreen());
        Stand.click(invite.findViewById(R.id.tv_search));
        assertEquals("请输入关键字", Stand.toast());
        search(invite, "有限公司");
        assertTrue(Stand.texts(row(invite, "ID:10032")).contains("白名单企业"));
        View xinghe = row(invite, "ID:10036");
        Stand.click(Stand.withText(xinghe, "加入白名单"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "邀请成功".equals(Stand.toast()));
        assertTrue(Stand.texts(row(invite, "ID:10036")).contains("白名单企业"));
        synchronized (Stand.server.store()) {
            assertTrue(listed("10036"));
        }

        search(invite, "月光咖啡");
        Stand.until(() -> invite.findViewById(R.id.ll_invite_more).isShown());
        assertEquals("您的好友月光咖啡可能还没加入示例平台", text(invite, R.id.tv_no_com_msg));
        Stand.until(() -> field(invite, "pavilionUrl").contains("/h5/s/") && field(invite, "shopTitleStr") != null); // short link, pavilion title
        Stand.click(invite.findViewById(R.id.tv_msg_invite));
        Intent sms = Stand.next();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(Stand.server.baseUrl() + "/h5/s/"));
        Stand.click(invite.findViewById(R.id.tv_contact_invite));
        assertEquals("ContactsListActivity", simpleName(Stand.next()));
        Stand.click(invite.findViewById(R.id.tv_more_invite_way));
        Stand.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && Stand.texts(d).contains("分享到")));
    }

    /** H7: the promotion popup for a designer without a pavilion: its button asks the server and opens the apply form. */
    @Test
    public void h7_popupAdvert() throws Exception {
        Stand.logIn("13800000001");
        main = Stand.open(MainActivity.class);
        PopupAdvertDialog popup = new PopupAdvertDialog(main, 0);
        popup.show();
        assertTrue(Stand.texts(popup).contains(main.getString(R.string.popup_advert_no_shop_title)));
        Stand.click(popup.findViewById(R.id.tv_btn_msg));
        assertFalse(popup.isShowing());
        assertEquals("ApplyOpenPavilionActivity", simpleName(Stand.next()));
    }

    /** H8: 屏蔽企业 in the privacy settings: two tabs, the help, and the sample row a refresh shows. */
    @Test
    public void h8_shieldList() throws Exception {
        FragmentActivity shield = shieldScreen();
        assertTrue(Stand.texts(shield).containsAll(List.of("屏蔽企业", "屏蔽地区", "新增屏蔽企业")));
        Stand.click(shield.findViewById(R.id.iv_help));
        Dialog help = Stand.dialogWith(R.id.tv_i_know);
        assertTrue(Stand.texts(help).contains("屏蔽说明"));
        Stand.click(help.findViewById(R.id.tv_i_know));
        assertFalse(help.isShowing());
        refresh(tab(shield, 1).getView());
        assertTrue(Stand.texts(tab(shield, 1).getView()).containsAll(List.of("米奇股份有限公司", "单向屏蔽")));
    }

    /** H9: 新增屏蔽企业: a name and no type is refused, then 全部屏蔽 is taken (a toast, no request), then 仅屏蔽职位 by its box. */
    @Test
    public void h9_shieldCompany() throws Exception {
        FragmentActivity shield = shieldScreen();
        Stand.click(tab(shield, 1).getView().findViewById(R.id.tv_add_shield_comp));
        Activity add = Stand.open(Stand.next());
        assertEquals("新增屏蔽企业", text(add, R.id.tv_tiitle_text));
        ((EditText) add.findViewById(R.id.et_comp_name)).setText("米奇股份有限公司");
        assertTrue(add.findViewById(R.id.tv_add_shield).isEnabled());
        Stand.click(add.findViewById(R.id.tv_add_shield));
        assertEquals("请选择屏蔽类型", Stand.toast());
        Stand.click(add.findViewById(R.id.rl_both));
        Stand.click(add.findViewById(R.id.tv_add_shield));
        assertEquals("你点击了确定新增", Stand.toast());
        Stand.click(add.findViewById(R.id.checkbox_single)); // the box itself, the other one checked
        Stand.click(add.findViewById(R.id.tv_add_shield));
        assertEquals("你点击了确定新增", Stand.toast());
    }

    /** H10: tab 屏蔽地区 → 新增屏蔽地区: pick an area, no type is refused, then 仅屏蔽职位 is taken, then the other type by its box. */
    @Test
    public void h10_shieldArea() throws Exception {
        FragmentActivity shield = shieldScreen();
        Stand.click(Stand.withText(shield.findViewById(R.id.tabLayout), "屏蔽地区"));
        View areaTab = tab(shield, 2).getView();
        Stand.click(areaTab.findViewById(R.id.tv_add_shield_comp));
        Activity add = Stand.open(Stand.next());
        assertEquals("新增屏蔽地区", text(add, R.id.tv_tiitle_text));
        Stand.click(add.findViewById(R.id.tv_area_name));
        Stand.click(Stand.dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        assertFalse(text(add, R.id.tv_area_name).isEmpty());
        Stand.click(add.findViewById(R.id.tv_add_shield));
        assertEquals("请选择屏蔽类型", Stand.toast());
        Stand.click(add.findViewById(R.id.rl_single));
        Stand.click(add.findViewById(R.id.tv_add_shield));
        assertEquals("你点击了确定新增", Stand.toast());
        Stand.click(add.findViewById(R.id.checkbox_both)); // the box itself, the other one checked
        Stand.click(add.findViewById(R.id.tv_add_shield));
        assertEquals("你点击了确定新增", Stand.toast());
    }

    /** H11: the shield-area fragment (nothing starts it) shows its empty page. */
    @Test
    public void h11_shieldAreaTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShieldAreaFragment area = new ShieldAreaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, area).commitNow();
        assertTrue(area.getView().isShown());
        assertTrue(Stand.texts(area.getView()).isEmpty());
    }

    // ---- rules and error paths ----

    /** H1's routing: code 0 shows the application state, code 1 the white list (or, from a 74 notice, too), and an approval changes the answer. */
    @Test
    public void pavilionStateRouting() throws Exception {
        me("13800000022");
        assertEquals("501", UserInfoManager.getInstance(main).getShopId());
        assertEquals("PavilionWhiteListActivity", simpleName(Stand.notice(main, "私馆申请结果通知")));

        Activity privacy = privacy("13800000021");
        Stand.settled(); // no user info reply from before the approval comes after it
        synchronized (Stand.server.store()) {
            pavilion().approve("10021");
        }
        Stand.click(privacy.findViewById(R.id.layout_white_list));
        assertEquals("PavilionWhiteListActivity", simpleName(Stand.next()));
        Stand.until(() -> "601".equals(UserInfoManager.getInstance(main).getShopId())); // kept from the state's reply
    }

    /** H2's cover checks (10 MB, 750×450), the required fields, the cover rules page and a title the server refuses. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coverAndFormChecks() throws Exception {
        Activity form = applyForm("13800000001");
        File big = File.createTempFile("cover", ".jpg");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(10 * 1024 * 1024);
        }
        pickCover(form, big);
        assertEquals("封面超过10M，请重新上传", Stand.toast());
        Stand.click(form.findViewById(R.id.layout_bottom));
        assertEquals("请上传私馆封面", Stand.toast());
        pickCover(form, picture(750, 450));
        Stand.click(form.findViewById(R.id.layout_bottom));
        assertEquals("私馆标题不能为空", Stand.toast());

        TextView rules = form.findViewById(R.id.tv_cover_msg);
        ((Spanned) rules.getText()).getSpans(0, rules.length(), ClickableSpan.class)[0].onClick(rules);
        Intent page = Stand.next();
        assertEquals("私馆封面规范", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/PrivateShop/CoverStandard"));

        ((EditText) form.findViewById(R.id.et_pavilion_title)).setText("一个名字长到超过了二十个字的品牌设计原创私馆");
        ((EditText) form.findViewById(R.id.et_apply_reason)).setText("想试试");
        Stand.click(form.findViewById(R.id.layout_bottom));
        Stand.until(() -> "申请失败，请重试".equals(Stand.toast()));
        assertFalse(form.isFinishing());
        synchronized (Stand.server.store()) {
            assertFalse(pavilion().applications.containsKey("10001"));
        }
    }

    /** Accept and refuse: a refused request stays off the white list, an accepted one joins it, a handled one is refused again. */
    @Test
    public void acceptAndRefuseVisit() throws Exception {
        me("13800000022");
        Activity stale = Stand.open(new Intent(main, com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity.class));
        Activity requests = Stand.open(Stand.notice(main, "新的私馆访问申请"));
        Stand.click(Stand.withText(row(requests, "云舟科技有限公司"), "拒绝"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "已拒绝该申请".equals(Stand.toast()));
        assertTrue(Stand.texts(row(requests, "云舟科技有限公司")).contains("已拒绝"));
        Stand.click(Stand.withText(row(requests, "晨光食品有限公司"), "接受"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "已同意该企业查看您的私馆".equals(Stand.toast()));
        Stand.click(Stand.withText(row(stale, "云舟科技有限公司"), "接受"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "该申请已处理".equals(Stand.toast()));
        assertTrue(Stand.texts(row(stale, "云舟科技有限公司")).contains("接受"));

        Activity list = Stand.open(new Intent(main, com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity.class));
        assertTrue(Stand.texts(row(list, "晨光食品有限公司")).contains("来源：企业申请"));
        assertFalse(Stand.texts(list).contains("云舟科技有限公司"));
        synchronized (Stand.server.store()) {
            assertEquals(3, visit("7002").get("status").getAsInt());
            assertFalse(listed("10034"));
        }
    }

    /** Removing from the white list: the company is off the next load and invitable again; a stale second removal fails. */
    @Test
    public void whiteListRemoval() throws Exception {
        Activity list = whiteList();
        Activity stale = Stand.open(new Intent(main, com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity.class));
        row(stale, "ID:10004");
        row(list, "ID:10004").performLongClick();
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "移出成功".equals(Stand.toast()));
        refresh(list.getWindow().getDecorView());
        Stand.until(() -> Stand.texts(list).contains("ID:10032"));
        assertFalse(Stand.texts(list).contains("ID:10004"));

        row(stale, "ID:10004").performLongClick();
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "移出失败，请重试".equals(Stand.toast()));

        Stand.click(list.findViewById(R.id.imv_add));
        Activity invite = Stand.open(Stand.next());
        search(invite, "彩虹");
        assertTrue(Stand.texts(row(invite, "ID:10004")).contains("加入白名单"));
    }

    /** Five companies without a membership fill the white list: a sixth is refused; one with a membership may still join. */
    @Test
    public void nonMemberLimit() throws Exception {
        Intent inviteIntent = inviteScreen();
        synchronized (Stand.server.store()) {
            for (String id : new String[]{"10033", "10034"}) {
                pavilion().whitelist.get("501").add(com.google.gson.JsonParser.parseString(
                        "{\"userId\":\"" + id + "\",\"type\":\"1\",\"content\":\"\",\"addTime\":0}").getAsJsonObject());
            }
            user("10037").memberType = 2;
        }
        Activity invite = Stand.open(inviteIntent);
        search(invite, "有限公司");
        Stand.click(Stand.withText(row(invite, "ID:10036"), "加入白名单"));
        Dialog full = Stand.dialogWith(R.id.btn_custom_dialog_cancel);
        assertTrue(Stand.texts(full).contains("您的白名单暂只支持5名非会员企业，当前名额已满"));
        Stand.click(full.findViewById(R.id.btn_custom_dialog_cancel));
        assertNull(Stand.dialogWith(R.id.btn_custom_dialog_sure));

        Stand.click(Stand.withText(row(invite, "ID:10037"), "加入白名单"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "邀请成功".equals(Stand.toast()));
        synchronized (Stand.server.store()) {
            assertTrue(listed("10037"));
            assertFalse(listed("10036"));
        }
    }

    // ---- helpers ----

    /** Logs in, opens Main on the Me tab and waits for the user info (it carries the pavilion's id). */
    private void me(String phone) throws Exception {
        Stand.logIn(phone);
        main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.until(() -> UserInfoManager.getInstance(main).isComplete());
    }

    /** Me → 隐私设置. */
    private Activity privacy(String phone) throws Exception {
        me(phone);
        Stand.click(main.findViewById(R.id.rl_privacy));
        return Stand.open(Stand.next());
    }

    private Activity applyForm(String phone) throws Exception {
        Activity privacy = privacy(phone);
        Stand.click(privacy.findViewById(R.id.layout_white_list));
        return Stand.open(Stand.next());
    }

    /** 顾南星's white list (privacy settings → 白名单), loaded. */
    private Activity whiteList() throws Exception {
        Activity privacy = privacy("13800000022");
        Stand.click(privacy.findViewById(R.id.layout_white_list));
        Activity list = Stand.open(Stand.next());
        row(list, "ID:10032");
        return list;
    }

    /** The invite screen's Intent, from the white list's +. */
    private Intent inviteScreen() throws Exception {
        Activity list = whiteList();
        Stand.click(list.findViewById(R.id.imv_add));
        return Stand.next();
    }

    private void search(Activity invite, String text) throws Exception {
        ((EditText) invite.findViewById(R.id.et_search)).setText(text);
        Stand.click(invite.findViewById(R.id.tv_search));
        Stand.until(() -> invite.findViewById(R.id.ll_invite_more).isShown() || invite.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) invite.findViewById(R.id.recycler_view)).getChildCount() > 0);
    }

    /** Privacy settings → 屏蔽企业. */
    private FragmentActivity shieldScreen() throws Exception {
        Activity privacy = privacy("13800000001");
        Stand.click(privacy.findViewById(R.id.layout_shield_comp));
        return Stand.open(Stand.next());
    }

    /** The shield list fragment of this type (1 companies, 2 areas). */
    private static Fragment tab(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("shield_type") == type) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** Runs what pulling to refresh runs: the handler of the first PtrFrameLayout under v. */
    private static void refresh(View v) throws Exception {
        PtrFrameLayout ptr = (PtrFrameLayout) first(v, PtrFrameLayout.class);
        java.lang.reflect.Field f = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        f.setAccessible(true);
        ((PtrHandler) f.get(ptr)).onRefreshBegin(ptr);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the screen's list showing this text (the list is away while it loads). */
    private static View row(Activity screen, String text) throws Exception {
        Stand.until(() -> screen.findViewById(R.id.recycler_view) != null);
        return Stand.row(screen.findViewById(R.id.recycler_view), text);
    }

    /** Taps the cover and picks this file in the image selector. */
    private static void pickCover(Activity form, File picture) throws Exception {
        Stand.click(form.findViewById(R.id.imv_logo));
        Intent selector = Stand.next();
        assertEquals(me.nereo.multi_image_selector.MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        shadowOf(form).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG of this size. */
    private static File picture(int width, int height) throws Exception {
        File f = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** A screen's private String field (what its replies have set so far). */
    private static String field(Activity a, String name) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(a);
    }

    private static String simpleName(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static PavilionApi pavilion() {
        return Stand.server.area(PavilionApi.class);
    }

    private static Store.User user(String id) {
        return Stand.server.store().userById(id);
    }

    private static com.google.gson.JsonObject visit(String aID) {
        for (com.google.gson.JsonObject v : pavilion().visits.get("501")) {
            if (v.get("aID").getAsString().equals(aID)) {
                return v;
            }
        }
        return null;
    }

    private static boolean listed(String companyId) {
        for (com.google.gson.JsonObject w : pavilion().whitelist.get("501")) {
            if (w.get("userId").getAsString().equals(companyId)) {
                return true;
            }
        }
        return false;
    }
}
