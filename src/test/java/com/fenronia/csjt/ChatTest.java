package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenronia.csjt.Stand.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.dialog.InviteFriendsMoreWayDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.csjt.pop.AddContactPopUp;
import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.prirara.cube.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.ChatApi;

/** Jobs C1–C8: conversations, chatting, friend requests, contacts, the address book, adding friends. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends Stand {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Stand.start();
        Stand.logIn("13800000001");
        main = Stand.open(MainActivity.class);
    }

    /** C1: a message arrives: the dot on the messages tab; Home's message icon lists the conversation under the sender's name and clears the dot. */
    @Test
    public void c1_conversations() throws Exception {
        EMMessage incoming = EMMessage.createTxtSendMessage("林老师，标志初稿收到了吗？", "10001");
        incoming.setFrom("10004");
        EMClient.getInstance().chatManager().receive(incoming);
        Stand.until(() -> main.findViewById(R.id.v_msg_point).isShown());

        Stand.click(main.findViewById(R.id.ll_newMsg));
        Activity list = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(list).containsAll(List.of("彩虹品牌设计有限公司", "林老师，标志初稿收到了吗？", "1")));
        assertFalse(main.findViewById(R.id.v_msg_point).isShown());
    }

    /**
     * C2: chatting: the warning counts down before it closes, the chat is marked read, a sent message is logged and listed;
     * pictures (camera, gallery) and voice ask their permission first, denied its dialog shows.
     */
    @Test
    public void c2_chat() throws Exception {
        Activity chat = Stand.open(new Intent(main, ChatActivity.class).putExtra("userId", "10004"));
        Stand.until(() -> Stand.texts(chat).contains("彩虹品牌")); // the title from the user's profile
        Dialog warn = Stand.dialogWith(R.id.tv_btn);
        assertFalse(warn.findViewById(R.id.tv_btn).isShown()); // 5 s before it can be closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Stand.click(warn.findViewById(R.id.tv_btn));
        assertFalse(warn.isShowing());

        View send = Stand.withText(chat.getWindow().getDecorView(), "发送"); // the chat page is built in code, without ids
        EditText input = (EditText) ((ViewGroup) send.getParent()).getChildAt(0);
        input.setText("   ");
        Stand.click(send); // blank: nothing is sent
        input.setText("收到，明天给您第二版");
        Stand.click(send);
        assertTrue(Stand.texts(chat).contains("收到，明天给您第二版"));
        Stand.until(() -> chat().records.size() == 1 && chat().readChats.contains("10001:10004"));
        assertEquals("收到，明天给您第二版", chat().records.get(0).get("interactiveMsg").getAsString());

        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Stand.click(Stand.withText(chat.getWindow().getDecorView(), "拍照"));
        deny(chat, Manifest.permission.CAMERA, "您已经禁止授予相机权限，请在权限管理中手动开启");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Stand.click(Stand.withText(chat.getWindow().getDecorView(), "拍照"));
        Intent camera = Stand.next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        Stand.click(Stand.withText(chat.getWindow().getDecorView(), "图片"));
        shadowOf(chat).receiveResult(Stand.next(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Stand.click(Stand.withText(chat.getWindow().getDecorView(), "语音"));
        deny(chat, Manifest.permission.RECORD_AUDIO, "您已经禁止授予麦克风权限，请在权限管理中手动开启");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Stand.click(Stand.withText(chat.getWindow().getDecorView(), "语音"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Stand.click(Stand.withText(chat.getWindow().getDecorView(), "停止并发送"));
        List<String> shown = Stand.texts(chat);
        assertEquals(List.of("收到，明天给您第二版", "[图片]", "[图片]", "[语音]3\""), shown.subList(shown.indexOf("收到，明天给您第二版"), shown.indexOf("收到，明天给您第二版") + 4));

        Stand.click(main.findViewById(R.id.ll_newMsg));
        Activity list = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(list).contains("[语音]3\""));
    }

    /** C3: the friend-request notice opens the requests; agree makes a friend and greets, refuse is kept as refused. */
    @Test
    public void c3_friendRequests() throws Exception {
        Activity requests = openNotice("新的好友请求");
        Stand.until(() -> requests.findViewById(R.id.recycler_view) != null); // the loading view gives way to the list
        RecyclerView rv = requests.findViewById(R.id.recycler_view);
        Stand.until(() -> rv.getChildCount() > 1);
        assertTrue(Stand.texts(rv.getChildAt(0)).containsAll(List.of("周小白", "你好，想和你交流一下标志设计", "同意", "拒绝")));
        Stand.click(rv.getChildAt(0).findViewById(R.id.agree));
        Stand.until(() -> Stand.texts(rv.getChildAt(0)).contains("已同意"));
        assertTrue(chat().areFriends("10001", "10002"));
        assertEquals("我已经通过了您的好友请求",
                EMClient.getInstance().chatManager().getConversation("10002").getLastMessage().getBody().getMessage());

        Stand.click(rv.getChildAt(1).findViewById(R.id.user_state));
        Stand.until(() -> Stand.texts(rv.getChildAt(1)).contains("已拒绝"));
        assertFalse(chat().areFriends("10001", "10007"));
    }

    /** C4: the friend-added notice opens the contacts; a contact opens the chat with them. */
    @Test
    public void c4_contacts() throws Exception {
        Activity contacts = openNotice("好友添加成功");
        Stand.until(() -> contacts.findViewById(R.id.recycler_view) != null);
        RecyclerView rv = contacts.findViewById(R.id.recycler_view);
        Stand.until(() -> rv.getChildCount() == 2);
        assertTrue(Stand.texts(rv).containsAll(List.of("彩虹品牌", "吴未审")));
        int row = Stand.texts(rv.getChildAt(0)).contains("吴未审") ? 0 : 1;
        Stand.click(rv.getChildAt(row));
        Intent chat = Stand.next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10006", chat.getStringExtra("userId"));
        assertEquals("吴未审", chat.getStringExtra("nickName"));
    }

    /** C5: the invite sheet's 通讯录 lists the phone's contacts by name. */
    @Test
    public void c5_addressBook() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        InviteFriendsMoreWayDialog sheet = new InviteFriendsMoreWayDialog(main, Stand.server.baseUrl() + "/h5/invite");
        sheet.show();
        Stand.click(sheet.findViewById(R.id.tv_address_book));
        Activity book = Stand.open(Stand.next());
        Stand.until(() -> book.findViewById(R.id.recycler_view) != null);
        RecyclerView rv = book.findViewById(R.id.recycler_view);
        Stand.until(() -> rv.getChildCount() == 2);
        assertEquals(List.of("王小丫", "13700000011", "邀请", "赵工", "13900000012", "邀请"), Stand.texts(rv));
    }

    /**
     * C6: a designer's web page footer: 发消息 to a friend opens the chat; 加好友 to another asks for
     * membership first; a member's request reaches that designer's 新的好友 (C3).
     */
    @Test
    public void c6_designerPageFooter() throws Exception {
        Activity contacts = Stand.open(ContactList_Activity.class); // caches the friend list
        Stand.until(() -> ((RecyclerView) contacts.findViewById(R.id.recycler_view)).getChildCount() == 2);
        BaseWebActivity friend = Stand.open(designerPage("10006"));
        assertEquals("发消息", text(friend, R.id.tv_sendMeg));
        assertFalse(friend.findViewById(R.id.tv_invitationDeginer).isShown());
        Stand.click(friend.findViewById(R.id.tv_sendMeg));
        assertEquals("10006", Stand.next().getStringExtra("userId"));

        BaseWebActivity other = Stand.open(designerPage("10002"));
        assertEquals("加好友", text(other, R.id.tv_sendMeg));
        Stand.click(other.findViewById(R.id.tv_sendMeg));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("加好友是设计通高级会员特权功能，请先开通会员"));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_cancel));
        synchronized (Stand.server.store()) {
            Stand.server.store().userById("10001").memberType = 2;
        }
        Stand.click(main.findViewById(R.id.rl_tab_me)); // the Me tab reads the membership
        Stand.until(() -> "2".equals(UserInfoManager.getInstance(main).getMeberType()));
        Stand.click(other.findViewById(R.id.tv_sendMeg));
        Stand.until(() -> "发送成功".equals(Stand.toast()));

        Stand.smsLogin("13800000002"); // 周小白 has no password
        main = Stand.open(Stand.next());
        Activity requests = openNotice("新的好友请求");
        Stand.until(() -> requests.findViewById(R.id.recycler_view) != null);
        RecyclerView rv = requests.findViewById(R.id.recycler_view);
        Stand.until(() -> rv.getChildCount() > 0 && Stand.texts(rv.getChildAt(0)).containsAll(List.of("林一帆", "同意", "拒绝")));
    }

    /** C7: a friend request with a message reaches the designer (and a notice for them); to a friend it is refused. */
    @Test
    public void c7_friendRequestMessage() throws Exception {
        Activity verify = Stand.open(new Intent(main, AddFriendsVerifyActivity.class).putExtra("designerId", "10003"));
        ((EditText) verify.findViewById(R.id.et_send_content)).setText("我是林一帆，想认识一下");
        Stand.click(verify.findViewById(R.id.ll_send));
        Stand.until(verify::isFinishing);
        assertEquals("好友请求发送成功,请等待对方确认", Stand.toast());
        assertEquals("我是林一帆，想认识一下", chat().requests.get(chat().requests.size() - 1).get("interactiveMsg").getAsString());

        Activity toFriend = Stand.open(new Intent(main, AddFriendsVerifyActivity.class).putExtra("designerId", "10004"));
        Stand.click(toFriend.findViewById(R.id.ll_send));
        Stand.until(() -> "发送失败,请重试".equals(Stand.toast()));
        assertFalse(toFriend.isFinishing());
    }

    /** C8: the top-right add menu: each row closes it; 扫一扫 goes to its listener. */
    @Test
    public void c8_addMenu() throws Exception {
        AddContactPopUp menu = AddContactPopUp.getInstance(main);
        final boolean[] scanned = {false};
        menu.setScannerListner(() -> scanned[0] = true);
        menu.showPopup(main.findViewById(R.id.rl_tab_home));
        PopupWindow shown = menu.pw;
        assertTrue(Stand.texts(shown.getContentView()).containsAll(List.of("添加好友", "发布项目", "扫一扫")));
        Stand.click(shown.getContentView().findViewById(R.id.rl_scanner));
        assertTrue(scanned[0]);
        assertFalse(menu.isShowing());
        menu.setNull();
    }

    /** The chat warning: "don't show again" stores the choice only when ticked; the next chat opens without it. */
    @Test
    public void chatWarningRules() throws Exception {
        Activity first = Stand.open(new Intent(main, ChatActivity.class).putExtra("userId", "10006").putExtra("nickName", "吴未审"));
        Dialog warn = Stand.dialogWith(R.id.tv_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ((CheckBox) warn.findViewById(R.id.checkbox)).setChecked(true);
        Stand.click(warn.findViewById(R.id.tv_btn));
        assertFalse(SpUtil.getBoolean(first, "SHOW_CHAT_WARN", true));
        first.finish();

        Stand.open(new Intent(main, ChatActivity.class).putExtra("userId", "10006").putExtra("nickName", "吴未审"));
        Stand.pause(50);
        assertEquals(null, Stand.dialogWith(R.id.tv_btn));
    }

    /** The address book for ContactsListActivity: two phone numbers, as the host's contacts provider gives them. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"王小丫", "+86 137-0000-0011"});
            c.addRow(new Object[]{"赵工", "139 0000 0012"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the system's permission screen the chat page opened, denied: nothing else starts, the page's own dialog shows; closes it. */
    private static void deny(Activity chat, String permission, String says) throws Exception {
        Intent screen = Stand.next();
        String[] asked = screen.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(List.of(permission), List.of(asked));
        shadowOf(chat).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals(null, shadowOf(chat.getApplication()).peekNextStartedActivity());
        Dialog dialog = Stand.dialogWith(R.id.btn_custom_dialog_cancel);
        assertTrue(Stand.texts(dialog).contains(says));
        Stand.click(dialog.findViewById(R.id.btn_custom_dialog_cancel));
    }

    private static ChatApi chat() {
        return Stand.server.area(ChatApi.class);
    }

    /** Taps the notice with this title in the Messages tab and opens the screen it starts. */
    private Activity openNotice(String title) throws Exception {
        return Stand.open(Stand.notice(main, title));
    }

    private Intent designerPage(String designerId) {
        return new Intent(main, BaseWebActivity.class).putExtra("url", Stand.server.baseUrl() + "/h5/designer/" + designerId)
                .putExtra("title", "设计师主页").putExtra("isDesignerMainPage", true)
                .putExtra("fromUserId", designerId).putExtra("myUserType", "1");
    }
}
