/*
 * These tests drive the my-services screens through Robolectric against the API server that Stand
 * runs. They check what each screen shows, and also what the server's ServiceApi designer record
 * and Store user hold after each action. setUp gives every test a new server before anything else,
 * and most tests then log in and open the list through manage(). Helpers find rows, dialogs and
 * the industry wheel by walking view trees, waiting with Stand.until where content loads late.
 * Stand's inherited @After waits until requests and image loads have settled, so a late reply
 * cannot reach the next test.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.module.myService.second.AddServiceOneActivity;
import com.fenronia.csjt.module.myService.second.AddServicePriceTwoActivity;
import com.fenronia.csjt.module.myService.second.AddServiceTwoActivity;
import com.fenronia.csjt.module.myService.second.ServiceManageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import com.fenronia.csjt.module.myService.MyOfferServiceListActivity;
import com.fenronia.csjt.module.myService.ServiceManageActivity;

import org.robolectric.RuntimeEnvironment;

import stubserver.ServiceApi;
import stubserver.Store;

/** Jobs V1–V7: my services, industries and prices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h9000dp")
public class ServiceTest extends Stand {

    /**
     * Server-side id that me() and user() look up; assertions read this designer's services and
     * industries and this user's order switch after the screens act.
     */
    private static final String ME = "10001";

    @Before
    public void setUp() throws Exception {
        // Must run first: it stops the previous server, starts a new one, points csjt.api at it
        // and clears the app's singletons, so no test sees another's changes.
        Stand.start();
    }

    /** V1: Me → 我的服务: industries (add one, a fourth refused, delete one), services with prices, the provide-service switch. */
    @Test
    public void v1_manageServices() throws Exception {
        ServiceManageListActivity list = manage();
        // texts walks the whole window, so this one check covers the industry chips and the
        // service prices at once.
        assertTrue(Stand.texts(list).containsAll(asList("餐饮美食 ×", "互联网   ×", "标志设计", "800-3000元/个", "2000元/套  起")));
        // row scrolls the list until a row shows this text and fails after 15 seconds otherwise,
        // so a switched-off service must still be listed.
        Stand.row(list.findViewById(R.id.rv_service), "300-800元/张"); // 海报设计, switched off
        Stand.row(list.findViewById(R.id.rv_service), "品牌命名");

        Stand.click(list.findViewById(R.id.tv_add_business));
        // Wheel index 2 of the industry picker that tv_add_business opened.
        pick(2); // 教育培训
        Stand.until(() -> "添加成功".equals(Stand.toast()));
        assertEquals(asList(101, 102, 103), me().industries);
        Stand.click(list.findViewById(R.id.tv_add_business));
        // With three industries saved, a fourth is refused by a toast and no picker opens.
        assertEquals("最多选择3个行业", Stand.toast());

        // Tapping the chip's name asks for confirmation before the industry is removed.
        Stand.click(Stand.row(list.findViewById(R.id.rv_good_business), "互联网   ×").findViewById(R.id.tv_child_name));
        confirm("删除");
        Stand.until(() -> "删除成功".equals(Stand.toast()));
        assertEquals(asList(101, 103), me().industries);

        Stand.click(list.findViewById(R.id.imv_is_offer_service)); // on → off, after a warning
        confirm("关闭服务");
        Stand.until(() -> "服务已关闭".equals(Stand.toast()));
        // Switching off is stored on the Store user's isOrder flag, not on the designer record.
        assertFalse(user().isOrder);
        Stand.click(list.findViewById(R.id.imv_is_offer_service));
        // Switching back on asks for no confirmation, so the test only polls the server.
        Stand.until(() -> user().isOrder);

        DesignerListActivity designers = DesignerTest.designerList(); // G1 filters by the industries saved here
        DesignerTest.pick(designers, R.id.layout_third, 3, 0); // 教育培训 → 全部
        // Expected names in order, as the designer list shows them once it is filtered by the
        // industries saved above.
        Stand.until(() -> DesignerTest.names(designers).equals(asList("苏雨晴", "林一帆", "郑小北", "李安娜 Anna", "高远")));
    }

    /** V1 → 添加服务: pick services from the catalogue (ones offered already are greyed), give each a first price; too many or none is refused. */
    @Test
    public void v2_addServices() throws Exception {
        ServiceManageListActivity list = manage();
        Stand.click(list.findViewById(R.id.tv_add_service));
        // next waits for the Intent the click started; open then builds and starts that activity.
        AddServiceOneActivity one = Stand.open(Stand.next());
        Stand.see(one, "视觉设计：");
        // A service already offered shows as a disabled item in the catalogue.
        assertFalse(Stand.withText(one.getWindow().getDecorView(), "标志设计").isEnabled()); // offered already
        Stand.click(one.findViewById(R.id.tv_next));
        assertEquals("至少选择一个服务", Stand.toast());
        Stand.click(Stand.withText(one.getWindow().getDecorView(), "VI设计"));
        // tap looks inside the row of the 空间设计： group, because the same item text could appear
        // under another group.
        tap(one.findViewById(R.id.rv_service), "空间设计：", "展厅设计");
        Stand.click(one.findViewById(R.id.tv_next));

        AddServiceTwoActivity two = Stand.open(Stand.next());
        RecyclerView rows = two.findViewById(R.id.rv_service_price);
        View vi = Stand.row(rows, "VI设计");
        type(vi, R.id.et_service_price_low, "5000");
        type(vi, R.id.et_service_explain, "完整VI手册");
        assertEquals("套", ((android.widget.TextView) vi.findViewById(R.id.tv_unit)).getText().toString()); // its only unit
        Stand.click(two.findViewById(R.id.tv_save));
        // Save checks each row in turn and stops at the first one without a price, so this message
        // names 展厅设计 while VI设计 is complete.
        assertTrue(Stand.toast().contains("请完善展厅设计的服务报价"));
        View hall = Stand.row(rows, "展厅设计");
        type(hall, R.id.et_service_price_low, "300");
        type(hall, R.id.et_service_price_high, "800");
        type(hall, R.id.et_service_explain, "含效果图与施工图");
        Stand.click(hall.findViewById(R.id.tv_unit));
        // The unit picker is found as the newest showing dialog that holds its confirm button.
        Dialog units = Stand.dialogWith(R.id.tv_select_confirm);
        Stand.click(Stand.row(units.findViewById(R.id.rv), "平方米"));
        Stand.click(units.findViewById(R.id.tv_select_confirm));
        Stand.click(two.findViewById(R.id.tv_save));
        // The screen finishes only once the server has accepted the save.
        Stand.until(two::isFinishing);
        assertEquals("添加成功", Stand.toast());

        // 2041 holds the range typed for 展厅设计 and 2023 the price typed for VI设计; only the lower
        // bound is stored in price.
        ServiceApi.Service added = me().services.get(2041);
        assertEquals(300, added.offers.get(0).price);
        assertEquals("平方米", added.offers.get(0).unit);
        assertEquals(5000, me().services.get(2023).offers.get(0).price);
        // The list reloads on return and shows the chosen unit 平方米 in the range text.
        Stand.row(list.findViewById(R.id.rv_service), "300-800元/平方米"); // V1 reloaded

        // Opens Main again to follow the own-page path: Me tab, then enter home page.
        MainActivity main = Stand.open(MainActivity.class); // the own page shows them: header (G3), 服务报价 (G6)
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.tv_enterHomePage));
        DesignerHomePageActivity page = Stand.open(Stand.next());
        Stand.see(page, "视觉设计、品牌策划、空间设计");
        RecyclerView offers = DesignerTest.tab(page, "服务报价", "标志设计").findViewById(R.id.recycler_view);
        assertTrue(Stand.texts(Stand.row(offers, "VI设计")).contains("5000元/套  起"));
        assertTrue(Stand.texts(Stand.row(offers, "展厅设计")).containsAll(asList("300 - 800元/平方米", "含效果图与施工图")));
    }

    /** V2: a first price too large for an int loses its last digit instead of crashing; the shown price is saved. */
    @Test
    public void v2_priceOverflow() throws Exception {
        ServiceManageListActivity list = manage();
        Stand.click(list.findViewById(R.id.tv_add_service));
        AddServiceOneActivity one = Stand.open(Stand.next());
        Stand.see(one, "视觉设计：");
        Stand.click(Stand.withText(one.getWindow().getDecorView(), "VI设计"));
        Stand.click(one.findViewById(R.id.tv_next));

        AddServiceTwoActivity two = Stand.open(Stand.next());
        View vi = Stand.row(two.findViewById(R.id.rv_service_price), "VI设计");
        // 3000000000 is above Integer.MAX_VALUE (2147483647).
        type(vi, R.id.et_service_price_low, "3000000000");
        // The field keeps the first nine digits, 300000000, which fits in an int.
        assertEquals("300000000", ((EditText) vi.findViewById(R.id.et_service_price_low)).getText().toString());
        type(vi, R.id.et_service_explain, "完整VI手册");
        Stand.click(two.findViewById(R.id.tv_save));
        Stand.until(two::isFinishing);
        // The value saved equals the text shown, not the value typed.
        assertEquals(300000000, me().services.get(2023).offers.get(0).price);
    }

    /** V3: delete a service from V1 after its warning. */
    @Test
    public void v3_deleteService() throws Exception {
        ServiceManageListActivity list = manage();
        View poster = Stand.row(list.findViewById(R.id.rv_service), "海报设计");
        Stand.click(poster.findViewById(R.id.imv_delete));
        confirm("删除服务");
        Stand.until(() -> "删除成功".equals(Stand.toast()));
        // The service's entry is removed from the server map entirely.
        assertNull(me().services.get(2022));
        // The row goes only after the list reloads, hence the polling.
        Stand.until(() -> !Stand.texts(list).contains("海报设计"));
    }

    /** V4: add a price quote in the unit left, edit one (a price under its floor is refused), delete one. */
    @Test
    public void v4_priceQuotes() throws Exception {
        ServiceManageListActivity list = manage();
        View poster = Stand.row(list.findViewById(R.id.rv_service), "海报设计");
        Stand.click(poster.findViewById(R.id.tv_add_offer_price));
        AddServicePriceTwoActivity add = Stand.open(Stand.next());
        // The add screen offers 套, the unit this service does not use yet.
        assertTrue(Stand.texts(add).containsAll(asList("添加服务报价", "海报设计", "套"))); // 张 is used already
        ((EditText) add.findViewById(R.id.et_service_price_low)).setText("0");
        Stand.click(add.findViewById(R.id.tv_save_price));
        // A price of 0 is refused before any request is sent.
        assertEquals("服务价格不能为0", Stand.toast());
        ((EditText) add.findViewById(R.id.et_service_price_low)).setText("1200");
        ((EditText) add.findViewById(R.id.et_service_explain)).setText("系列海报三张");
        Stand.click(add.findViewById(R.id.tv_save_price));
        Stand.until(add::isFinishing);
        assertEquals("添加报价成功", Stand.toast());
        // The new quote is added next to the existing one.
        assertEquals(2, me().services.get(2022).offers.size());
        Stand.see(list, "1200元/套  起");

        // price finds the service row through a quote's text and then that quote's own row.
        Stand.click(price(list, "1200元/套  起").findViewById(R.id.tv_edit));
        AddServicePriceTwoActivity edit = Stand.open(Stand.next());
        assertTrue(Stand.texts(edit).contains("编辑服务报价"));
        ((EditText) edit.findViewById(R.id.et_service_price_high)).setText("1000");
        Stand.click(edit.findViewById(R.id.tv_save_price));
        // An upper bound of 1000 under the lower bound of 1200 is refused.
        assertEquals("服务价格上限必须大于价格下限", Stand.toast());
        ((EditText) edit.findViewById(R.id.et_service_price_high)).setText("1800");
        Stand.click(edit.findViewById(R.id.tv_save_price));
        Stand.until(edit::isFinishing);
        // With both bounds set, the quote shows as a range instead of "起".
        Stand.see(list, "1200-1800元/套");

        Stand.click(price(list, "1200-1800元/套").findViewById(R.id.tv_edit));
        AddServicePriceTwoActivity delete = Stand.open(Stand.next());
        Stand.click(delete.findViewById(R.id.tv_delete_price));
        confirm("删除");
        Stand.until(delete::isFinishing);
        // Deleting leaves only the original quote.
        assertEquals(1, me().services.get(2022).offers.size());
        Stand.until(() -> !Stand.texts(list).contains("1200-1800元/套"));
    }

    /** V5 (nothing opens it): the older screen: industries and services chosen on one screen, saved together. */
    @Test
    public void v5_olderManage() throws Exception {
        // Nothing in the app opens this screen, so it is started directly after login.
        Stand.logIn("13800000001");
        Activity manage = Stand.open(new Intent(RuntimeEnvironment.getApplication(), ServiceManageActivity.class));
        Stand.see(manage, "标志设计 ×");
        Stand.click(manage.findViewById(R.id.tv_add_service));
        // The chooser is the newest showing dialog with a tv_sure button.
        Dialog choose = Stand.dialogWith(R.id.tv_sure);
        tap(choose.findViewById(R.id.rv_service), "视觉设计：", "插画设计");
        Stand.click(choose.findViewById(R.id.tv_sure));
        // Tapping a chip's × asks to delete it; nothing is stored until tv_save.
        tap(manage.findViewById(R.id.rv_service), "视觉设计：", "海报设计 ×");
        confirm("删除");
        Stand.click(manage.findViewById(R.id.tv_save));
        Stand.until(() -> me().services.containsKey(2025));
        // The saved list is exact: 2022 is removed, the kept services follow in order and the new
        // one is last.
        assertEquals(asList(2021, 2011, 2012, 2025), new ArrayList<>(me().services.keySet()));
        assertEquals(2, me().services.get(2021).offers.size()); // kept with its quotes
        // A service added without a quote is stored switched off.
        assertFalse(me().services.get(2025).on); // no quote yet
    }

    /** V6 (nothing opens it): the older list of my services with their quotes; switch one on and one off. */
    @Test
    public void v6_olderOffers() throws Exception {
        Stand.logIn("13800000001");
        Activity offers = Stand.open(new Intent(RuntimeEnvironment.getApplication(), MyOfferServiceListActivity.class));
        Stand.see(offers, "标志设计");
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        // Switching on a service that has a quote needs no confirmation.
        Stand.click(Stand.row(list, "海报设计").findViewById(R.id.imv_service_state)); // off, has a quote: on
        Stand.until(() -> me().services.get(2022).on);
        Stand.click(Stand.row(list, "标志设计").findViewById(R.id.imv_service_state));
        confirm("关闭服务");
        Stand.until(() -> !me().services.get(2021).on);
        // Closing one service leaves the account's order switch on.
        assertTrue(user().isOrder); // others are still on
    }

    /** V7: from V6, add a quote in the unit left; delete the only quote of a service, which closes it. */
    @Test
    public void v7_olderQuote() throws Exception {
        Stand.logIn("13800000001");
        Activity offers = Stand.open(new Intent(RuntimeEnvironment.getApplication(), MyOfferServiceListActivity.class));
        Stand.see(offers, "标志设计");
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        View poster = Stand.row(list, "海报设计");
        // Expanding the row reveals the add-quote button.
        Stand.click(poster.findViewById(R.id.imv_is_expand));
        Stand.click(poster.findViewById(R.id.tv_add_offer_price));
        Activity add = Stand.open(Stand.next());
        Stand.see(add, "套"); // the one unit 海报设计 has left
        ((EditText) add.findViewById(R.id.et_service_price)).setText("900");
        ((EditText) add.findViewById(R.id.et_service_explain)).setText("三张一套");
        Stand.click(add.findViewById(R.id.tv_save));
        Stand.until(add::isFinishing);
        // The new quote is appended after the existing one at index 0.
        assertEquals(900, me().services.get(2022).offers.get(1).price);

        // Each service row holds its own list of quotes; the edit button is found in the row
        // showing 1500元/个.
        Stand.click(Stand.row((RecyclerView) Stand.row(list, "品牌命名").findViewById(R.id.item_recycler_view), "1500元/个")
                .findViewById(R.id.imv_edit));
        Activity edit = Stand.open(Stand.next());
        Stand.click(edit.findViewById(R.id.tv_delete_price));
        confirm("删除报价");
        Stand.until(edit::isFinishing);
        // Deleting a service's only quote in this older flow is allowed and switches the service
        // off.
        assertTrue(me().services.get(2011).offers.isEmpty());
        assertFalse(me().services.get(2011).on);
    }

    /** Rules: at most 10 services a time; a service switched on needs a quote first (added there, it goes on). */
    @Test
    public void serviceRules() throws Exception {
        ServiceManageListActivity list = manage();
        Stand.click(list.findViewById(R.id.tv_add_service));
        AddServiceOneActivity one = Stand.open(Stand.next());
        Stand.see(one, "视觉设计：");
        RecyclerView groups = one.findViewById(R.id.rv_service);
        // Eleven picks; the eleventh should be refused.
        String[][] picks = {{"品牌策划：", "品牌故事"}, {"视觉设计：", "VI设计"}, {"视觉设计：", "画册设计"}, {"视觉设计：", "插画设计"},
                {"视觉设计：", "书籍装帧"}, {"包装设计：", "包装盒设计"}, {"包装设计：", "标签设计"}, {"包装设计：", "礼盒设计"},
                {"空间设计：", "展厅设计"}, {"空间设计：", "门店设计"}, {"空间设计：", "办公空间设计"}};
        for (String[] pick : picks) {
            tap(groups, pick[0], pick[1]);
        }
        // The toast appears on the eleventh tap, and that item stays unpicked.
        assertEquals("单次添加不得超过10个服务", Stand.toast()); // the 11th stays unpicked

        Stand.click(Stand.row(list.findViewById(R.id.rv_service), "海报设计").findViewById(R.id.tv_edit));
        AddServicePriceTwoActivity last = Stand.open(Stand.next());
        Stand.click(last.findViewById(R.id.tv_delete_price));
        // In the newer editor, the last quote of a service cannot be deleted.
        assertEquals("该服务已无其它报价了，不可删除", Stand.toast());

        Activity offers = Stand.open(new Intent(RuntimeEnvironment.getApplication(), MyOfferServiceListActivity.class));
        Stand.see(offers, "标志设计");
        // This service is off and has no quote, so switching it on first offers to add one.
        Stand.click(Stand.row((RecyclerView) offers.findViewById(R.id.recycler_view), "品牌定位").findViewById(R.id.imv_service_state));
        confirm("添加报价"); // switched off, no quote yet
        Activity add = Stand.open(Stand.next());
        Stand.see(add, "次"); // its only unit
        ((EditText) add.findViewById(R.id.et_service_price)).setText("2600");
        ((EditText) add.findViewById(R.id.et_service_explain)).setText("定位报告一份");
        Stand.click(add.findViewById(R.id.tv_save));
        // Saving that first quote also switches the service on.
        Stand.until(() -> me().services.get(2012).on);
        assertEquals(2600, me().services.get(2012).offers.get(0).price);
    }

    // ---- helpers ----

    private static ServiceApi.Designer me() {
        // Reads the live record in the server's ServiceApi area, so each call sees the latest
        // state.
        return Stand.server.area(ServiceApi.class).designer(ME);
    }

    private static Store.User user() {
        // The Store user record, which holds the account-wide isOrder flag.
        return Stand.server.store().userById(ME);
    }

    /** 林一帆 logged in: Me → 我的服务, loaded. */
    private static ServiceManageListActivity manage() throws Exception {
        // Every caller starts from the same account login before reaching the list.
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_service));
        ServiceManageListActivity list = Stand.open(Stand.next());
        // Waits until the list has loaded; 标志设计 is a service in that account's data.
        Stand.see(list, "标志设计");
        return list;
    }

    /** Picks the industry group at this index in the open picker and confirms. */
    private static void pick(int group) throws Exception {
        // The industry picker is the latest dialog shown by tv_add_business.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found by a depth-first search of the dialog's views.
        NumberPicker wheel = first(picker.getWindow().getDecorView());
        wheel.setValue(group);
        Stand.click(Stand.withText(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search that returns the first NumberPicker, in child order, or null if there is
     * none.
     */
    private static NumberPicker first(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = first(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text inside the row of a list that shows rowText. */
    private static void tap(RecyclerView list, String rowText, String text) throws Exception {
        // A one-slot array carries the found view out of the lambda.
        final View[] v = new View[1];
        // Retried until found, because the row may still be loading or not yet bound.
        Stand.until(() -> (v[0] = Stand.withText(Stand.row(list, rowText), text)) != null);
        // Stand.click fails if the view is hidden or disabled, so greyed items cannot be picked
        // this way.
        Stand.click(v[0]);
    }

    /** Taps the confirm button (this text) of the open BaseDialog. */
    private static void confirm(String button) {
        // The newest showing dialog with this button, which skips others such as the home popup.
        Dialog d = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertNotNull(d);
        // Checking the label proves the expected dialog is open before confirming it.
        assertEquals(button, ((android.widget.TextView) d.findViewById(R.id.btn_custom_dialog_sure)).getText().toString());
        Stand.click(d.findViewById(R.id.btn_custom_dialog_sure));
    }

    /** The row of the price quote showing this text, in the list of its service. */
    private static View price(ServiceManageListActivity list, String text) throws Exception {
        // A service row's texts include its nested quote texts, so the quote text finds the right
        // service row first.
        View service = Stand.row(list.findViewById(R.id.rv_service), text);
        return Stand.row(service.findViewById(R.id.item_price_recycler_view), text);
    }

    /**
     * Sets the EditText with this id inside the given row, not in the whole screen.
     */
    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

}
