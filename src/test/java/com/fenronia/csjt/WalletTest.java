/*
 * Drives the app's wallet screens under Robolectric as a user would, then checks both what the
 * screens show and what the server's Store and WalletApi area hold afterwards. Each test logs a
 * user in, opens a screen directly or from an Intent that an earlier screen started, clicks and
 * types through Stand's helpers, and waits on conditions instead of fixed delays. Server state is
 * set before an action (a granted balance, a purchase, an order marked paid) and read back after
 * it, mostly under the store's monitor. The helpers at the end share one path: log in, open Main's
 * Me tab, open the next started Intent, and wait until its data has loaded.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;
import static com.fenronia.csjt.Stand.text;
import static com.fenronia.csjt.Stand.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.Balance_Activity;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.activity.me.PayOutDetailActivity;
import com.fenronia.csjt.activity.me.RechargePay_Activity;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.InviteFriendsMoreWayDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.assure.PayAssureMoneyActivity;
import com.fenronia.csjt.module.bankCard.AddMyBankCardActivity;
import com.fenronia.csjt.module.bankCard.MyBankCardListActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.coupon.buy.BuyCouponsActivity;
import com.fenronia.csjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;
import stubserver.WalletApi;

/** Jobs W1–W15: balance, records, withdrawal, cards, top-up, membership, service deposit, contact cards, poster. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: lists lay out all their rows
public class WalletTest extends Stand {

    /**
     * Runs before every test. The tests then rely on the seeded state, for example user 10001 at a
     * 0.00 balance, as w1, w5 and depositUnpaid read it, until a test grants otherwise.
     */
    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** W1: Me → 我的余额: balance, income so far, card state. */
    @Test
    public void w1_balance() throws Exception {
        // openBalance has already waited until the card-state label has text, so the screen's
        // loaded values can be read at once.
        Balance_Activity balance = openBalance("13800000001").get();
        // The seeded user 13800000001 has a 0.00 balance, 7520.00 earned so far and a bound card.
        // "￥ 7520.00" keeps the full-width sign and the space exactly as the screen writes them.
        assertTrue(Stand.texts(balance).containsAll(asList("0.00", "￥ 7520.00", "已绑定")));
    }

    /** W2: 我的余额 → 提现记录: the withdrawals only. */
    @Test
    public void w2_withdrawalRecords() throws Exception {
        Balance_Activity balance = openBalance("13800000001").get();
        // tv_billDetail opens the withdrawal-only list, while ll_Detailed in w3 opens every kind
        // of record.
        Stand.click(balance.findViewById(R.id.tv_billDetail));
        Activity bills = Stand.open(Stand.next());
        ListView lv = records(bills);
        List<String> shown = rows(lv);
        assertEquals("提现记录", text(bills, R.id.tv_tiitle_text));
        // The adapter's count includes footer views, so they are subtracted. Four withdrawals
        // remain: 2600, 400, 1300 and 3000.
        assertEquals(4, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        assertTrue(shown.containsAll(asList("提现", "-2600.00", "-400.00", "-1300.00", "-3000.00")));
        // A bounty row here would mean income records had reached the withdrawal list.
        assertFalse(shown.contains("任务赏金"));
    }

    /** W3: 我的余额 → 收支明细: records by month with the month's totals; 筛选 → 任务赏金 keeps those only. */
    @Test
    public void w3_incomeAndExpense() throws Exception {
        Balance_Activity balance = openBalance("13800000001").get();
        Stand.click(balance.findViewById(R.id.ll_Detailed));
        Activity detail = Stand.open(Stand.next());
        ListView lv = records(detail);
        // Twelve records once footers are removed. recordTypeFilter expects the same 12 back after
        // 全部 is picked.
        assertEquals(12, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        List<String> all = rows(lv);
        Calendar newest = Calendar.getInstance();
        // The expected first header is taken from the clock, 240 hours (ten days) back, not from a
        // fixed date. For example, a run on 5 March gives a day in late February, so the first
        // text must be that year followed by 2月. The +1 on the next line is there because Calendar
        // months start at 0.
        newest.add(Calendar.HOUR, -240);
        assertEquals(newest.get(Calendar.YEAR) + "年" + (newest.get(Calendar.MONTH) + 1) + "月", all.get(0));
        assertTrue(all.containsAll(asList("课程购买", "-21.00", "红包", "+12.00", "合伙人佣金", "+320.00")));

        // tv_right opens the type filter as a popup window, which is reached through Robolectric's
        // latest popup rather than through the activity.
        Stand.click(detail.findViewById(R.id.tv_right));
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler);
        // Waits until all 6 type rows are laid out before indexing them. Child 1 is 任务赏金.
        Stand.until(() -> types.getChildCount() == 6);
        assertEquals("任务赏金", Stand.texts(types.getChildAt(1)).get(0));
        Stand.click(types.getChildAt(1));
        // Picking a type reloads the list. Only the two bounty records, +2600.00 and +3000.00,
        // remain.
        Stand.until(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() == 2);
        assertTrue(rows(lv).containsAll(asList("任务赏金", "+2600.00", "+3000.00")));
        assertFalse(rows(lv).contains("提现"));
    }

    /** W3's type filter: each type keeps its own records and month totals; 全部 brings all back. */
    @Test
    public void recordTypeFilter() throws Exception {
        Stand.logIn("13800000001");
        Activity detail = Stand.open(PayOutDetailActivity.class);
        ListView lv = records(detail);
        // Each case pairs a row index in the type popup with the amounts that type must keep.
        // Index 0 is 全部; it is given null and must bring back all 12 records.
        Object[][] cases = {{4, asList("-21.00", "-199.00")}, {2, asList("+1500.00")}, {3, asList("+12.00", "+88.00")},
                {5, asList("+320.00")}, {0, null}};
        for (Object[] c : cases) {
            // The popup is opened again on every pass, because a pick in the previous pass closed
            // it.
            Stand.click(detail.findViewById(R.id.tv_right)); // a pick closes the popup
            RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.recycler);
            Stand.until(() -> types.getChildCount() == 6);
            Stand.click(types.getChildAt((Integer) c[0]));
            List<?> amounts = (List<?>) c[1];
            // n is declared inside the loop so the lambda below captures this pass's value. Case
            // {2, [+1500.00]} waits for 1 item; case {0, null} waits for 12.
            int n = amounts == null ? 12 : amounts.size();
            Stand.until(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() == n);
            if (amounts != null) {
                List<String> shown = rows(lv);
                assertTrue(shown.containsAll(amounts));
                assertTrue(shown.contains("0.00元")); // a month of one kind has nothing on its other side
            }
        }
    }

    /** W4: 我的余额 → 提现 to the bound card: the amount must be typed; 300 of a granted 1000 goes out. */
    @Test
    public void w4_withdraw() throws Exception {
        // The balance is set on the server before the balance screen opens, so the screen loads
        // 1000.00 rather than the seeded 0.00.
        grant("10001", "1000.00");
        ActivityController<Balance_Activity> balance = openBalance("13800000001");
        assertEquals("1000.00", text(balance.get(), R.id.tv_userBalacne));
        Stand.click(balance.get().findViewById(R.id.ll_withdrawal));
        Activity withdrawal = Stand.open(Stand.next());
        // Waits for the bound card's bank name to arrive before the card texts are compared.
        Stand.until(() -> text(withdrawal, R.id.tv_bank_name).length() > 0);
        assertTrue(Stand.texts(withdrawal).containsAll(asList("中国工商银行", "(3445)", "借记卡", "账户余额¥1000.00")));
        Stand.click(withdrawal.findViewById(R.id.tv_apply_withdraw));
        // With the amount field empty, applying gives only this toast and nothing is sent.
        assertEquals("请输入提现金额", Stand.toast());
        ((EditText) withdrawal.findViewById(R.id.et_price)).setText("300");
        Stand.click(withdrawal.findViewById(R.id.tv_apply_withdraw));
        Stand.until(withdrawal::isFinishing);
        assertEquals("已提交", Stand.toast());
        // 1000.00 − 300 = 700.00 is taken on the server once the screen has finished.
        assertEquals("700.00", user("10001").balance);

        // The balance screen is paused and resumed in place, and the wait below expects it to show
        // the server's new 700.00.
        balance.pause().resume();
        Stand.until(() -> text(balance.get(), R.id.tv_userBalacne).equals("700.00"));
        Stand.click(balance.get().findViewById(R.id.tv_billDetail));
        Activity bills = Stand.open(Stand.next());
        ListView lv = records(bills);
        // The newest withdrawal is listed first: the first two texts are its label and −300.00.
        assertEquals(asList("提现", "-300.00"), rows(lv).subList(0, 2));
    }

    /** W4 without a card: 提现 → 添加银行卡 binds one, and back on 提现 a typed amount can go out. */
    @Test
    public void withdrawAfterAddingCard() throws Exception {
        // 10007 is the account that openBalance("郑小北") logs in, as the card stored in w8 confirms.
        // It starts with no card.
        grant("10007", "1000.00");
        Balance_Activity balance = openBalance("郑小北").get();
        Stand.click(balance.findViewById(R.id.ll_withdrawal));
        Activity withdrawal = Stand.open(Stand.next());
        // ll_no_verify is the withdrawal screen's entry when no card is bound; it leads to the
        // add-card form.
        Stand.click(withdrawal.findViewById(R.id.ll_no_verify));
        AddMyBankCardActivity add = Stand.open(Stand.next());
        // The holder name is filled in from the user's verification, so its arrival shows that the
        // form has loaded.
        Stand.until(() -> text(add, R.id.tv_card_holder).equals("郑小北"));
        ((EditText) add.findViewById(R.id.et_card_number)).setText("6228480012345678901");
        ((EditText) add.findViewById(R.id.et_phoneNumber)).setText("13811112222");
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        Stand.click(add.findViewById(R.id.tv_add_card));
        Stand.until(add::isFinishing);
        ((EditText) withdrawal.findViewById(R.id.et_price)).setText("300");
        // The same withdrawal screen, never reopened, enables applying for 300 out of 1000 once
        // the card has been bound.
        assertTrue(withdrawal.findViewById(R.id.tv_apply_withdraw).isEnabled());
    }

    /** W4's amount rules: no leading 0, whole hundreds, not above the balance; a balance gone short meanwhile is refused. */
    @Test
    public void withdrawalAmountRules() throws Exception {
        // 500 is granted so that 600 is above the balance and 500 is exactly equal to it.
        grant("10001", "500.00");
        Balance_Activity balance = openBalance("13800000001").get();
        Stand.click(balance.findViewById(R.id.ll_withdrawal));
        Activity withdrawal = Stand.open(Stand.next());
        EditText price = withdrawal.findViewById(R.id.et_price);
        View apply = withdrawal.findViewById(R.id.tv_apply_withdraw);
        // Each setText is checked straight away. A refusal replaces the balance line in tv_balance
        // with its message and disables applying.
        price.setText("050");
        assertEquals("提现金额不能是0开头哦～～", text(withdrawal, R.id.tv_balance));
        assertFalse(apply.isEnabled());
        // 250 is not a multiple of 100.
        price.setText("250");
        assertEquals("提现金额只能为100的倍数哦～～", text(withdrawal, R.id.tv_balance));
        assertFalse(apply.isEnabled());
        // 600 is above the 500 balance.
        price.setText("600");
        assertEquals("提现金额已超过账户余额，还需再努力赚钱", text(withdrawal, R.id.tv_balance));
        assertFalse(apply.isEnabled());
        // 500 passes all three rules: no leading 0, five whole hundreds, equal to the balance. The
        // line goes back to showing the balance.
        price.setText("500");
        assertEquals("账户余额¥500.00", text(withdrawal, R.id.tv_balance));
        assertTrue(apply.isEnabled());

        // The server's balance is cut to 100 after the screen has accepted 500 against the 500 it
        // loaded, so only the server can refuse this request.
        grant("10001", "100.00");
        Stand.click(apply);
        Stand.replied();
        // The screen stays open and the server still holds 100.00, so no money went out.
        assertFalse(withdrawal.isFinishing());
        assertEquals("100.00", user("10001").balance);
    }

    /** W5: 充值 (nothing starts it): amount needed; WeChat sends nowhere, Alipay is cancelled; WeChat's notice of a paid order tops up. */
    @Test
    public void w5_topUp() throws Exception {
        Stand.logIn("13800000001");
        Activity recharge = Stand.open(RechargePay_Activity.class);
        Stand.click(recharge.findViewById(R.id.btn_pay));
        assertEquals("请输入金额", Stand.toast());
        ((EditText) recharge.findViewById(R.id.et_price)).setText("50");
        Stand.click(recharge.findViewById(R.id.btn_pay));
        Stand.replied();
        Stand.click(recharge.findViewById(R.id.rl_aliPay));
        Stand.click(recharge.findViewById(R.id.btn_pay));
        // One order is made for each attempt, WeChat first and then Alipay; neither is paid.
        Stand.until(() -> wallet().orders.size() == 2);
        // The short pause leaves time for a late finish. The screen must still be open and the
        // balance unchanged at 0.00.
        Stand.pause(300);
        assertFalse(recharge.isFinishing());
        assertEquals("0.00", user("10001").balance);

        WalletApi.Order wechat;
        synchronized (Stand.server.store()) {
            // Takes the first value in orders; the amount check on the next line confirms it is
            // the 50.00 order.
            wechat = wallet().orders.values().iterator().next();
            assertEquals("50.00", wechat.amount.toPlainString());
            wechat.paid = true; // a test's grant: WeChat's notice that the order is paid
        }
        // With the order marked paid, this broadcast is what the screen reacts to. It finishes,
        // and the server balance goes from 0.00 to 50.00.
        recharge.sendBroadcast(new Intent(ReceiverActionConfig.WinXinPayStatusReciver));
        Stand.until(recharge::isFinishing);
        assertEquals("50.00", user("10001").balance);
    }

    /** W6: 设计通会员 (its row is hidden): WeChat sends nowhere, Alipay is cancelled; no membership follows. */
    @Test
    public void w6_membershipUnpaid() throws Exception {
        Stand.logIn("13800000001");
        Activity member = Stand.open(OpenMember_Activity.class);
        // The only offer is 298 a year, payable by WeChat or Alipay.
        assertTrue(Stand.texts(member).containsAll(asList("设计通会员", "设计通会员 ¥298/年", "微信支付", "支付宝支付")));
        Stand.click(member.findViewById(R.id.btn_pay));
        Stand.replied();
        Stand.click(member.findViewById(R.id.rl_aliPay));
        // Picking Alipay moves the check mark to it before the second pay.
        assertTrue(member.findViewById(R.id.iv_checked_aliPay).isShown());
        Stand.click(member.findViewById(R.id.btn_pay));
        // As in w5, each pay makes one order, so two attempts give two orders.
        Stand.until(() -> wallet().orders.size() == 2);
        Stand.pause(300);
        assertFalse(member.isFinishing());
        // memberType 0 means the user has no membership.
        assertEquals(0, user("10001").memberType);
        synchronized (Stand.server.store()) {
            // Both orders are for 298.00 and neither is paid.
            assertTrue(wallet().orders.values().stream().allMatch(o -> o.amount.toPlainString().equals("298.00") && !o.paid));
        }
    }

    /** W7: 我的余额 → 银行卡 (bound): the card masked, its branch; 更换银行卡 asks first, then opens the add form. */
    @Test
    public void w7_boundCard() throws Exception {
        Balance_Activity balance = openBalance("13800000001").get();
        assertEquals("已绑定", text(balance, R.id.tv_is_bank_certify));
        Stand.click(balance.findViewById(R.id.ll_bankCard));
        Activity cards = Stand.open(Stand.next());
        Stand.until(() -> text(cards, R.id.tv_bank_address).length() > 0);
        // The number is masked to its first four and last four digits: the seeded
        // 6222020200112233445, which cardChecks reads from the store, shows as 6222 **** ****
        // 3445.
        assertTrue(Stand.texts(cards).containsAll(asList("中国工商银行", "6222 **** **** 3445", "借记卡", "杭州西湖支行")));
        Stand.click(cards.findViewById(R.id.tv_change_bank));
        // Changing the card first asks for confirmation. Only its sure button leads on to the
        // add-card form.
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("更换银行卡期间暂不能提现，确定更换银行卡吗？"));
        tap(R.id.btn_custom_dialog_sure);
        assertEquals(AddMyBankCardActivity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** W8: 我的余额 → 银行卡 (none bound): holder from verification; fields needed; a credit card refused; a debit card bound. */
    @Test
    public void w8_addDebitCard() throws Exception {
        Balance_Activity balance = openBalance("郑小北").get();
        assertEquals("未绑定", text(balance, R.id.tv_is_bank_certify));
        Stand.click(balance.findViewById(R.id.ll_bankCard));
        AddMyBankCardActivity add = Stand.open(Stand.next());
        Stand.until(() -> text(add, R.id.tv_card_holder).equals("郑小北"));
        // An empty card number is refused before anything else is checked.
        Stand.click(add.findViewById(R.id.tv_add_card));
        assertEquals("银行卡号不能为空", Stand.toast());
        ((EditText) add.findViewById(R.id.et_card_number)).setText("4380880012345678");
        ((EditText) add.findViewById(R.id.et_phoneNumber)).setText("13811112222");
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        Stand.click(add.findViewById(R.id.tv_add_card));
        Stand.replied();
        // The card number starting 4380 is refused as a credit card once the server has answered.
        assertEquals("不支持信用卡，请更换银行卡", Stand.toast());
        ((EditText) add.findViewById(R.id.et_card_number)).setText("6228480012345678901");
        Stand.click(add.findViewById(R.id.tv_add_card));
        Stand.until(add::isFinishing);
        assertEquals("绑定成功", Stand.toast());
        // After binding, the next started Intent is the card list, which shows the new card.
        Activity cards = Stand.open(Stand.next());
        Stand.until(() -> text(cards, R.id.tv_bank_address).length() > 0);
        // The masking follows the same rule: 6228480012345678901 shows as 6228 **** **** 8901.
        assertTrue(Stand.texts(cards).containsAll(asList("中国农业银行", "6228 **** **** 8901", "借记卡", "北京朝阳支行")));
        synchronized (Stand.server.store()) {
            // Index 1 is the new card; index 0 still holds user 10001's seeded card.
            WalletApi.Card card = wallet().cards.get(1);
            // The ID number comes from the user's verification data, since the form has no field
            // for it. The phone number is stored as typed.
            assertEquals(asList("10007", "郑小北", "320102199205052345", "13811112222"), asList(card.userId, card.holder, card.idCard, card.tel));
        }
    }

    /** W8's card checks: a short or unknown number, a 贷记卡 and a wrong phone are refused; the bound card stays. */
    @Test
    public void cardChecks() throws Exception {
        Stand.logIn("13800000001");
        AddMyBankCardActivity add = Stand.open(AddMyBankCardActivity.class);
        // For 13800000001 the holder is 林一帆, the seeded designer.
        Stand.until(() -> text(add, R.id.tv_card_holder).equals("林一帆"));
        EditText number = add.findViewById(R.id.et_card_number);
        EditText phone = add.findViewById(R.id.et_phoneNumber);
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("深圳南山支行");
        phone.setText("13800000001");
        // The cases are a number too short, a prefix no bank is known for, and a credit card, each
        // with its refusal toast.
        String[][] cases = {{"62284800", "银行卡号格式不正确"}, {"9999990012345678", "未能识别该银行卡，请检查卡号"},
                {"6225800012345678", "不支持信用卡，请更换银行卡"}};
        for (String[] c : cases) {
            number.setText(c[0]);
            Stand.click(add.findViewById(R.id.tv_add_card));
            Stand.replied();
            assertEquals(c[1], Stand.toast());
        }
        // A debit-style number paired with a six-digit phone, so only the phone check can refuse
        // it.
        number.setText("6217000012345678");
        phone.setText("138000");
        Stand.click(add.findViewById(R.id.tv_add_card));
        // This toast is waited for rather than read at once.
        Stand.until(() -> "请输入正确的手机号".equals(Stand.toast()));
        assertFalse(add.isFinishing());
        synchronized (Stand.server.store()) {
            // The seeded card of 10001 is still at index 0 with its number unchanged, so none of
            // the refused attempts replaced it.
            assertEquals("6222020200112233445", wallet().cards.get(0).number);
        }
    }

    /** W9: 银行卡 → 编辑网点: an emptied branch can't be saved; a new one is saved and shown on the card. */
    @Test
    public void w9_editBranch() throws Exception {
        Stand.logIn("13800000001");
        Activity cards = Stand.open(MyBankCardListActivity.class);
        Stand.until(() -> text(cards, R.id.tv_bank_address).equals("杭州西湖支行"));
        Stand.click(cards.findViewById(R.id.tv_edit_address));
        Activity reset = Stand.open(Stand.next());
        assertTrue(Stand.texts(reset).containsAll(asList("修改开户网点", "中国工商银行", "6222 **** **** 3445", "借记卡")));
        EditText branch = reset.findViewById(R.id.et_bank_address);
        assertEquals("杭州西湖支行", branch.getText().toString());
        branch.setText("");
        // An emptied branch disables saving, so no empty value can be sent.
        assertFalse(reset.findViewById(R.id.tv_save).isEnabled());
        branch.setText("杭州文三路支行");
        Stand.click(reset.findViewById(R.id.tv_save));
        Stand.until(reset::isFinishing);
        assertEquals("修改成功", Stand.toast());
        // The card list, still open below, shows the new branch after the edit screen closes.
        Stand.until(() -> text(cards, R.id.tv_bank_address).equals("杭州文三路支行"));
        synchronized (Stand.server.store()) {
            assertEquals("杭州文三路支行", wallet().cards.get(0).branch);
        }
    }

    /** W10: Me → 服务保证: terms and rules page; 加入 only once agreed; joined, 申请退款 offers the service call. */
    @Test
    public void w10_serviceAssure() throws Exception {
        Stand.logIn("13800000001");
        // A controller is kept so the Me tab can be paused and resumed later in the test.
        ActivityController<MainActivity> main = Stand.launch(MainActivity.class);
        Stand.click(main.get().findViewById(R.id.rl_tab_me));
        Stand.click(main.get().findViewById(R.id.rl_service_assure));
        Activity assure = Stand.open(Stand.next());
        assertTrue(Stand.texts(assure).containsAll(asList("服务保证", "您还未加入服务保证", "保证金可随时申请退还")));
        // Joining stays disabled until the terms are agreed with tv_is_agree.
        assertFalse(assure.findViewById(R.id.tv_join).isEnabled());
        Stand.click(assure.findViewById(R.id.tv_assure_content));
        // Tapping the terms opens a web page with the rules title and URL rather than a native
        // screen.
        Intent rules = Stand.next();
        assertEquals("承诺服务保证及保证金制度", rules.getStringExtra("title"));
        assertTrue(rules.getStringExtra("url").endsWith("/design/GuaranteeSystem"));
        Stand.click(assure.findViewById(R.id.tv_is_agree));
        assertTrue(assure.findViewById(R.id.tv_join).isEnabled());
        Stand.click(assure.findViewById(R.id.tv_join));
        assertEquals(PayAssureMoneyActivity.class.getName(), Stand.next().getComponent().getClassName());

        synchronized (Stand.server.store()) {
            Stand.server.store().purchases.add("10001:ensure"); // a test's grant: the deposit is paid
        }
        // The one-element array is a mutable holder the lambda can update; it records when Main
        // was last resumed.
        final long[] resumed = {0};
        Stand.until(() -> { // back on Me it refreshes the user info (an earlier reply may still come late)
            // Main is resumed at most once a second, so each refresh has time to come back before
            // another starts.
            if (System.currentTimeMillis() - resumed[0] > 1000) {
                resumed[0] = System.currentTimeMillis();
                main.pause().resume();
            }
            // The wait ends once the app's cached user info reports the deposit as paid.
            return UserInfoManager.getInstance(main.get()).isEnsure();
        });
        Stand.click(main.get().findViewById(R.id.rl_service_assure));
        Activity joined = Stand.open(Stand.next());
        assertTrue(Stand.texts(joined).containsAll(asList("已加入服务保证", "申请退款")));
        assertFalse(Stand.texts(joined).contains("您还未加入服务保证"));
        Stand.click(joined.findViewById(R.id.tv_apply_return_money));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("请联系在线客服"));
        tap(R.id.btn_custom_dialog_sure);
        // The sure button starts a dial Intent whose data is the service number as a tel: URI.
        assertEquals("tel:400-000-0000", Stand.next().getDataString());
    }

    /** W11: 服务保证 → 加入 → pay the 999 deposit from a granted balance; the scheme shows joined. */
    @Test
    public void w11_payDepositByBalance() throws Exception {
        // 1000.00 is granted so that the 999 deposit leaves exactly 1.00.
        grant("10001", "1000.00");
        Stand.logIn("13800000001");
        Activity assure = Stand.open(JoinServiceAssureActivity.class);
        Stand.click(assure.findViewById(R.id.tv_is_agree));
        Stand.click(assure.findViewById(R.id.tv_join));
        Activity pay = Stand.open(Stand.next());
        // This screen shows the balance with one decimal, 1000.0, unlike the two decimals on the
        // balance screen.
        Stand.until(() -> text(pay, R.id.tv_balance_msg).equals("余额：1000.0元"));
        Stand.click(pay.findViewById(R.id.ll_balance_pay));
        Stand.click(pay.findViewById(R.id.tv_pay));
        // Balance payment asks for confirmation naming the amount, ¥999, before any payment.
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("使用余额支付 ¥999"));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(pay::isFinishing);
        assertEquals("支付成功", Stand.toast());
        // The join screen underneath, still open, switches to its joined state once payment has
        // finished.
        assertTrue(assure.findViewById(R.id.tv_has_join).isShown());
        assertFalse(assure.findViewById(R.id.tv_join).isShown());
        // 1000.00 − 999 = 1.00.
        assertEquals("1.00", user("10001").balance);
        synchronized (Stand.server.store()) {
            assertTrue(wallet().isEnsured("10001"));
        }
    }

    /** Paying the deposit by each way unpaid: balance short, Alipay missing then cancelled, WeChat sent nowhere. */
    @Test
    public void depositUnpaid() throws Exception {
        Stand.logIn("13800000001");
        Activity pay = Stand.open(PayAssureMoneyActivity.class);
        // A 0.0 balance adds 余额不足 to the message and disables paying by balance.
        Stand.until(() -> text(pay, R.id.tv_balance_msg).equals("余额：0.0元，余额不足"));
        assertFalse(pay.findViewById(R.id.ll_balance_pay).isEnabled());

        Stand.click(pay.findViewById(R.id.ll_aliPay));
        Stand.click(pay.findViewById(R.id.tv_pay));
        Stand.replied();
        // With Alipay not installed the screen stops at this toast.
        assertEquals("未安装支付宝", Stand.toast());
        // Once installed, the second attempt reaches Alipay, which is cancelled and ends with
        // 支付失败.
        install("com.eg.android.AlipayGphone");
        Stand.click(pay.findViewById(R.id.tv_pay));
        Stand.until(() -> "支付失败".equals(Stand.toast()));

        Stand.click(pay.findViewById(R.id.ll_weChat_pay));
        Stand.click(pay.findViewById(R.id.tv_pay));
        Stand.replied();
        assertEquals("未安装微信", Stand.toast());
        // With WeChat installed, the attempt is sent nowhere and the screen stays open.
        install("com.tencent.mm");
        Stand.click(pay.findViewById(R.id.tv_pay));
        Stand.replied();
        assertFalse(pay.isFinishing());
        synchronized (Stand.server.store()) {
            assertFalse(wallet().isEnsured("10001"));
            assertEquals(4, wallet().orders.size()); // the order is made before the app looks for the payment app
            assertTrue(wallet().orders.values().stream().noneMatch(o -> o.paid));
        }
    }

    /** W12: Me → 我的优惠券: unused cards (rules unfold, 立即使用 → designers), used and expired tabs; invite for free ones. */
    @Test
    public void w12_myContactCards() throws Exception {
        Stand.logIn("郑小北");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        // 郑小北 has three usable cards, as counted on the Me tab.
        Stand.until(() -> "3张可用".equals(text(main, R.id.tv_coupon_count)));
        Stand.click(main.findViewById(R.id.ll_my_coupon));
        MyCouponListActivity list = Stand.open(Stand.next());
        // page() returns null until the ViewPager has created that tab's fragment and view, so the
        // null check comes first.
        Stand.until(() -> page(list, 0) != null && page(list, 0).getChildCount() == 3 + 1); // and the footer
        RecyclerView unused = page(list, 0);
        List<String> first = Stand.texts(unused.getChildAt(0));
        assertTrue(first.containsAll(asList("10", "普通人脉卡", "联系平台国内非总监设计师", "立即使用", "使用说明")));
        // Texts 2 and 3 of the second card are its kind and who it reaches.
        assertEquals(asList("总监人脉卡", "联系平台普通和总监设计师"), Stand.texts(unused.getChildAt(1)).subList(2, 4));
        // Tapping the bottom of a card unfolds its usage notes in tv_info.
        Stand.click(unused.getChildAt(0).findViewById(R.id.ll_bottom_content));
        assertTrue(unused.getChildAt(0).findViewById(R.id.tv_info).isShown());
        Stand.click(unused.getChildAt(0).findViewById(R.id.tv_use));
        assertEquals(DesignerListActivity.class.getName(), Stand.next().getComponent().getClassName());
        // The invite button sits in the same page layout, two parents above the list.
        Stand.click(((View) unused.getParent().getParent()).findViewById(R.id.imv_invite_friends));
        assertEquals(BaseWebActivity2.class.getName(), Stand.next().getComponent().getClassName());

        ((ViewPager) list.findViewById(R.id.vp_index)).setCurrentItem(1);
        Stand.until(() -> page(list, 1) != null && page(list, 1).getChildCount() == 2 + 1); // and the footer
        RecyclerView used = page(list, 1);
        // A used card shows the used stamp and no use button.
        assertTrue(used.getChildAt(0).findViewById(R.id.imv_used).isShown());
        assertFalse(used.getChildAt(0).findViewById(R.id.tv_use).isShown());
        ((ViewPager) list.findViewById(R.id.vp_index)).setCurrentItem(2);
        Stand.until(() -> page(list, 2) != null && page(list, 2).getChildCount() == 2 + 1); // and the footer
        RecyclerView expired = page(list, 2);
        assertTrue(Stand.texts(expired).containsAll(asList("普通人脉卡", "总监人脉卡")));

    }

    /** W13: 我的优惠券 → 购买人脉卡: kinds and prices, count 0 refused, 3 普通人脉卡 paid from a granted balance. */
    @Test
    public void w13_buyContactCards() throws Exception {
        // 100.00 is granted, so three ¥8 cards leave 76.00.
        grant("10001", "100.00");
        Stand.logIn("13800000001");
        MyCouponListActivity list = Stand.open(MyCouponListActivity.class);
        Stand.click(list.findViewById(R.id.tv_buy_coupon));
        Activity buy = Stand.open(Stand.next());
        // Waits until both the balance and the chosen kind have loaded before the texts are
        // compared.
        Stand.until(() -> text(buy, R.id.tv_myPrice).equals("余额:100.00") && text(buy, R.id.tv_select_type).length() > 0);
        // The kind starts on 普通人脉卡 at ¥8, with one card, so the amount due starts at 8.0.
        assertTrue(Stand.texts(buy).containsAll(asList("普通人脉卡", "¥ 8", "¥ 10", "总监人脉卡", "¥ 30", "应付: ¥8.0")));
        EditText count = buy.findViewById(R.id.et_nums);
        // A count of 0 is refused at pay time.
        count.setText("0");
        Stand.click(buy.findViewById(R.id.tv_pay));
        assertEquals("数量要大于0", Stand.toast());
        // Three taps on plus from 0 give 3, and 3 × 8 = 24.0 is due.
        Stand.click(buy.findViewById(R.id.tv_jia));
        Stand.click(buy.findViewById(R.id.tv_jia));
        Stand.click(buy.findViewById(R.id.tv_jia));
        assertEquals("应付: ¥24.0", text(buy, R.id.tv_total_price));
        // Paying by balance is chosen, and the confirmation dialog is accepted.
        Stand.click(buy.findViewById(R.id.rl_blance));
        Stand.click(buy.findViewById(R.id.tv_pay));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(buy::isFinishing);
        assertEquals("支付成功", Stand.toast());
        // 100.00 − 24 = 76.00.
        assertEquals("76.00", user("10001").balance);
        // The adapter's item count is read rather than the laid-out children, and it includes the
        // footer.
        Stand.until(() -> page(list, 0) != null && page(list, 0).getAdapter().getItemCount() == 3 + 1); // and the list's footer
    }

    /** Buying contact cards unpaid: no balance offers 充值 instead; Alipay is cancelled, WeChat sends nowhere. */
    @Test
    public void contactCardsUnpaid() throws Exception {
        Stand.logIn("13800000001");
        Activity buy = Stand.open(BuyCouponsActivity.class);
        Stand.until(() -> text(buy, R.id.tv_myPrice).equals("余额:0.00") && text(buy, R.id.tv_select_type).length() > 0);
        // A 0.00 balance disables paying by balance and shows a top-up link instead.
        assertFalse(buy.findViewById(R.id.rl_blance).isEnabled());
        assertTrue(buy.findViewById(R.id.tv_recharge).isShown());
        Stand.click(buy.findViewById(R.id.tv_pay)); // Alipay, the first way
        Stand.until(() -> "支付失败".equals(Stand.toast()));
        Stand.click(buy.findViewById(R.id.ll_wechatPay));
        Stand.click(buy.findViewById(R.id.tv_pay));
        Stand.replied();
        assertFalse(buy.isFinishing());
        synchronized (Stand.server.store()) {
            // One order was made per attempt, and neither was paid.
            assertEquals(2, wallet().orders.size());
            assertTrue(wallet().orders.values().stream().noneMatch(o -> o.paid));
            // No card was given to user 10001.
            assertTrue(wallet().coupons.stream().noneMatch(c -> c.userId.equals("10001")));
        }
    }

    /** W14: a 总监 designer's page → 联系TA: the 总监人脉卡 is offered, chosen in the card list, spent; chat opens, and later without a card. */
    @Test
    public void w14_contactWithCard() throws Exception {
        Stand.logIn("郑小北");
        // 10603 is a 总监 designer, so contacting them offers the 总监人脉卡.
        Stand.click(designerPage("10603").findViewById(R.id.tv_add_friend));
        Stand.until(() -> Stand.dialogWith(R.id.tv_enter) != null);
        Dialog contact = Stand.dialogWith(R.id.tv_enter);
        assertTrue(Stand.texts(contact).containsAll(asList("使用人脉卡联系", "已选择总监人脉卡")));
        // tv_modify opens a second dialog that lists the user's cards.
        tap(R.id.tv_modify);
        RecyclerView cards = Stand.dialogWith(R.id.recycler).findViewById(R.id.recycler);
        // Three cards plus the footer.
        Stand.until(() -> cards.getChildCount() == 3 + 1); // and the footer
        assertFalse(cards.getChildAt(0).findViewById(R.id.tv_use).isShown()); // 普通人脉卡: not for a 总监
        assertEquals("总监人脉卡", text(cards.getChildAt(1), R.id.tv_name));
        // Choosing the 总监 card keeps it as the selection in the first dialog.
        Stand.click(cards.getChildAt(1).findViewById(R.id.tv_use));
        assertTrue(Stand.texts(contact).contains("已选择总监人脉卡"));
        tap(R.id.tv_enter);
        Intent chat = Stand.next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10603", chat.getStringExtra("userId"));
        synchronized (Stand.server.store()) {
            // Coupon 1 is the 总监 card; it now records the designer it was spent on.
            assertEquals("10603", wallet().coupons.get(1).usedFor);
        }
        // A second contact with the same designer opens chat at once, with no card dialog.
        Stand.click(designerPage("10603").findViewById(R.id.tv_add_friend));
        assertEquals("10603", Stand.next().getStringExtra("userId"));
    }

    /** W14 without a card: the dialog offers free ones (invite page) and 确定联系 only closes it. */
    @Test
    public void contactWithoutCard() throws Exception {
        Stand.logIn("13800000001");
        Stand.click(designerPage("10605").findViewById(R.id.tv_add_friend));
        Stand.until(() -> Stand.dialogWith(R.id.tv_enter) != null);
        Dialog contact = Stand.dialogWith(R.id.tv_enter);
        // With no cards, the dialog shows the empty state instead of a card choice.
        assertTrue(contact.findViewById(R.id.ll_user_coupon_nothing).isShown());
        assertFalse(contact.findViewById(R.id.ll_user_coupon_have).isShown());
        tap(R.id.tv_enter);
        assertFalse(contact.isShowing());
        // 确定联系 only closes the dialog; no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Stand.click(designerPage("10605").findViewById(R.id.tv_add_friend));
        Stand.until(() -> Stand.dialogWith(R.id.tv_free_get) != null);
        // tv_free_get opens the invite web page, where free cards are earned.
        tap(R.id.tv_free_get);
        assertEquals(BaseWebActivity2.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** W15: invite ways → 海报: the stand-in's poster shows, then saves to the pictures; sharing to QQ closes it. */
    @Test
    public void w15_poster() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        // The invite-ways dialog is shown directly over Main with an empty second argument, rather
        // than reached through a screen.
        new InviteFriendsMoreWayDialog(main, "").show();
        tap(R.id.tv_poster);
        PosterShareActivity poster = Stand.open(Stand.next());
        Stand.until(() -> poster.findViewById(R.id.ll_share_way).isShown());
        assertTrue(Stand.texts(poster).containsAll(asList("分享给好友", "保存", "QQ", "QQ空间", "微信", "朋友圈")));
        Stand.click(poster.findViewById(R.id.tv_save));
        Stand.until(poster::isFinishing);
        assertEquals("图片已保存至本地相册", Stand.toast());
        // The poster is saved under a fenronia folder in external storage; exactly one file with
        // content must be there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "fenronia").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // A second poster screen is opened directly, to check sharing separately from saving.
        PosterShareActivity again = Stand.open(PosterShareActivity.class);
        Stand.until(() -> again.findViewById(R.id.ll_share_way).isShown());
        Stand.click(again.findViewById(R.id.tv_qq));
        // Sharing to QQ finishes the screen at once.
        assertTrue(again.isFinishing());
    }

    // ---- helpers ----

    /** Logs in, then Me tab → 我的余额, its balance loaded. */
    private static ActivityController<Balance_Activity> openBalance(String phone) throws Exception {
        // Logs in before Main opens, so the Me tab loads that user's data.
        Stand.logIn(phone);
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_banlance));
        // Launched through a controller so that w4 can pause and resume the screen.
        ActivityController<Balance_Activity> balance = Stand.launch(Stand.next());
        // The card-state label gets its text only after the data has loaded, so it marks a loaded
        // screen.
        Stand.until(() -> text(balance.get(), R.id.tv_is_bank_certify).length() > 0);
        return balance;
    }

    /** A test's grant: sets the user's balance on the stand-in. */
    private static void grant(String userId, String balance) {
        // The balance is a string such as "1000.00", the same form the tests read back through
        // user().
        synchronized (Stand.server.store()) {
            Stand.server.store().userById(userId).balance = balance;
        }
    }

    /** A records screen's list once its rows have come (a loading view stands in for it till then). */
    private static ListView records(Activity a) throws Exception {
        // Waits until the list exists and its adapter holds at least one row.
        Stand.until(() -> a.findViewById(R.id.lv) != null && rows((ListView) a.findViewById(R.id.lv)).size() > 0);
        return a.findViewById(R.id.lv);
    }

    /** Texts of every row a list's adapter holds (the screen shows only a few of them). */
    private static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        // Footer views are left out, so only records count.
        for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            // getView builds each row again without a recycled view, so rows that are off screen
            // are read too.
            out.addAll(Stand.texts(lv.getAdapter().getView(i, null, lv)));
        }
        return out;
    }

    /** A designer's page opened the way the app opens it, its details loaded. */
    private static DesignerHomePageActivity designerPage(String userId) throws Exception {
        // newInstance starts the page from the application context, and Stand.next picks up the
        // Intent it started.
        DesignerHomePageActivity.newInstance(RuntimeEnvironment.getApplication(), userId);
        DesignerHomePageActivity page = Stand.open(Stand.next());
        // The page counts as loaded once its label list has at least one child.
        Stand.until(() -> page.findViewById(R.id.lable_recycler_view) != null
                && ((RecyclerView) page.findViewById(R.id.lable_recycler_view)).getChildCount() > 0);
        return page;
    }

    /** The card list of one tab of 我的优惠券. */
    private static RecyclerView page(MyCouponListActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.vp_index);
        // "android:switcher:" + pager id + ":" + position is the tag FragmentPagerAdapter gives a
        // page's fragment. The method returns null until that fragment or its view exists.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_index + ":" + tab);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }

    /** Makes a payment app look installed. */
    private static void install(String packageName) {
        // Registers a bare PackageInfo with the shadow PackageManager, so the app's installed-app
        // check finds the package.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static WalletApi wallet() {
        // The server's wallet area holds the orders, cards, coupons and deposit state that the
        // tests check.
        return Stand.server.area(WalletApi.class);
    }

    private static Store.User user(String userId) {
        // The lookup runs under the store's monitor; the returned user is read after the lock has
        // been released.
        synchronized (Stand.server.store()) {
            return Stand.server.store().userById(userId);
        }
    }
}
