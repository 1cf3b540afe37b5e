package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

/**
 * Wallet and paid services: balance, income/expense records, withdrawal, bank cards, top-up,
 * membership, the service deposit, contact cards (coupons) and the invite poster. Seed:
 * wallet.json. Orders paid by WeChat or Alipay stay unpaid (those stand-ins never pay); a test may
 * set Order.paid, standing in for the payment platform's notice. Balance payment is real: refused
 * when the balance is short.
 */
public class WalletApi implements ApiServer.Area {

    /** A line of the user's capital record; amount is signed ("+" income, "-" expense). */
    public static class Record {
        public String userId;
        public int type;
        public String amount;
        public long time;
        public String payUserName = "";
        public String remark = "";
    }

    /** The bound card of a user (one per user). */
    public static class Card {
        public String userId;
        public String ucid;
        public String bank;
        public String number;
        public String type;
        public String branch;
        public String holder;
        public String idCard;
        public String tel;
        public String logo;
    }

    /** A contact card a user holds. */
    public static class Coupon {
        public String userId;
        public int userCouponsID;
        public int couponsID;
        public long starTime;
        public long endTime;
        /** The designer it was spent on ("" while unused). */
        public String usedFor = "";
    }

    /** An order paid by WeChat or Alipay: kind recharge, vip, ensure or coupons. */
    public static class Order {
        public String orderNum;
        public String userId;
        public String kind;
        public BigDecimal amount;
        public int goodId;
        public int count;
        public boolean paid;
        boolean settled;
    }

    private static final Gson GSON = new Gson();
    private final Store store;
    private final Map<Integer, String> typeNames = new HashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    private final List<JsonObject> cardBins = new ArrayList<>();
    private final List<JsonObject> couponGoods = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final BigDecimal vipPrice;
    private final BigDecimal ensureMoney;
    private int nextId = 1;

    WalletApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("wallet");
        long now = Api.now();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("recordTypes").entrySet()) {
            typeNames.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject o = e.getAsJsonObject();
            Record rec = GSON.fromJson(o, Record.class);
            rec.time = now - o.get("hoursAgo").getAsLong() * 3600;
            records.add(rec);
        }
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            cards.add(GSON.fromJson(e, Card.class));
        }
        for (JsonElement e : seed.getAsJsonArray("cardBins")) {
            cardBins.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("couponGoods")) {
            couponGoods.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = GSON.fromJson(o, Coupon.class);
            c.starTime = now - o.get("startDaysAgo").getAsLong() * 86400;
            c.endTime = now + o.get("endDays").getAsLong() * 86400;
            coupons.add(c);
        }
        vipPrice = new BigDecimal(seed.get("vipPrice").getAsString());
        ensureMoney = new BigDecimal(seed.get("ensureMoney").getAsString());
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/User/GetUserBalance", this::getUserBalance);
        routes.put("/User/GetDesignerRecordList", this::getDesignerRecordList);
        routes.put("/User/GetUserBankInfo", this::getUserBankInfo);
        routes.put("/User/Withdrawal", this::withdrawal);
        routes.put("/User/GetBankInfo", this::getBankInfo);
        routes.put("/User/SubBankCertify", this::subBankCertify);
        routes.put("/User/ResetBankAddress", this::resetBankAddress);
        routes.put("/User/RechargePay", this::rechargePay);
        routes.put("/User/RechargePayResult", this::rechargePayResult);
        routes.put("/User/VipRechargePay", this::vipRechargePay);
        routes.put("/Project/ProjectPayResult", this::projectPayResult);
        routes.put("/Designer/EnsureProjectPay", this::ensureProjectPay);
        routes.put("/Payment/PayResult", this::paymentPayResult);
        routes.put("/Coupons/GetCouponReceiveLog", this::getCouponReceiveLog);
        routes.put("/Coupons/GetCouponsList", this::getCouponsList);
        routes.put("/Coupons/GetCouponseDetail", this::getCouponseDetail);
        routes.put("/Coupons/CouponseOrder", this::couponseOrder);
        routes.put("/2.0.0/Coupons/IsUseCouponse", this::isUseCouponse);
        routes.put("/2.0.0/Coupons/UseCouponse", this::useCouponse);
        routes.put("/Coupons/GetCouponPoster", this::getCouponPoster);
    }

    // ---- helpers ----

    private User me(Req r) {
        return store.userById(r.get("userId"));
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the user has served the deposit (GetUserInfo reads this from the store's purchases). */
    public boolean isEnsured(String userId) {
        return store.purchases.contains(userId + ":ensure");
    }

    private Card cardOf(String userId) {
        for (Card c : cards) {
            if (c.userId.equals(userId)) {
                return c;
            }
        }
        return null;
    }

    private void addRecord(String userId, int type, BigDecimal signedAmount, String remark) {
        Record rec = new Record();
        rec.userId = userId;
        rec.type = type;
        rec.amount = signedAmount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        rec.time = Api.now();
        rec.remark = remark;
        records.add(rec);
    }

    /** Takes the amount from the balance with an expense record, or answers false when it is short. */
    private boolean charge(User u, BigDecimal amount, int type, String remark) {
        BigDecimal balance = new BigDecimal(u.balance);
        if (balance.compareTo(amount) < 0) {
            return false;
        }
        u.balance = balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        addRecord(u.userId, type, amount.negate(), remark);
        return true;
    }

    /** A new unpaid order and the pay parameters of its way (Pay_Bean rs): 2 WeChat, else Alipay. */
    private JsonObject newOrder(User u, String kind, BigDecimal amount, int goodId, int count, boolean wechat) {
        Order o = new Order();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId++);
        o.userId = u.userId;
        o.kind = kind;
        o.amount = amount;
        o.goodId = goodId;
        o.count = count;
        orders.put(o.orderNum, o);
        if (wechat) {
            return Api.obj("weixinPay", Api.obj("orderNum", o.orderNum, "partnerId", "1900000109",
                    "prepayId", "wx" + store.token().substring(0, 20), "nonceStr", store.token().substring(0, 16),
                    "timestamp", String.valueOf(Api.now()), "sign", store.token().toUpperCase()));
        }
        return Api.obj("aliPay", Api.obj("orderNum", o.orderNum, "orderString",
                "out_trade_no=" + o.orderNum + "&total_amount=" + amount.toPlainString() + "&subject=" + kind));
    }

    /**
     * The answer to a pay-result query: settles a paid order once; an unpaid one is refused. Orders
     * other areas make (courses, projects) are unknown here and, paid by WeChat or Alipay, unpaid.
     */
    private JsonObject payResult(String orderNum, String kind) {
        Order o = orders.get(orderNum);
        if (o != null && kind != null && !kind.equals(o.kind)) {
            return Api.fail("订单不存在");
        }
        if (o == null || !o.paid) {
            return Api.fail("订单未支付");
        }
        if (!o.settled) {
            o.settled = true;
            User u = store.userById(o.userId);
            switch (o.kind) {
                case "recharge":
                    u.balance = new BigDecimal(u.balance).add(o.amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    addRecord(u.userId, 3, o.amount, "账户充值");
                    break;
                case "vip":
                    u.memberType = 1;
                    break;
                case "ensure":
                    store.purchases.add(u.userId + ":ensure");
                    break;
                default:
                    giveCoupons(u.userId, good(o.goodId), o.count);
                    break;
            }
        }
        return Api.ok("支付成功", "1");
    }

    // ---- balance and records ----

    /** GetUserBlance_Bean: balance, income so far (sum of income records), whether a card is bound. */
    JsonObject getUserBalance(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        BigDecimal income = BigDecimal.ZERO.setScale(2);
        for (Record rec : records) {
            if (rec.userId.equals(u.userId) && rec.type != 3 && new BigDecimal(rec.amount).signum() > 0) {
                income = income.add(new BigDecimal(rec.amount));
            }
        }
        return Api.ok("", Api.obj("userBalacne", u.balance, "cumulative", income.toPlainString(),
                "isBankCertify", cardOf(u.userId) != null));
    }

    /**
     * BillDetail_Bean: the user's records of one type (type 0: all), newest first, a page at a time
     * (pageNo, pageSize), and the month totals ("date" is year and month run together, e.g. "20263").
     */
    JsonObject getDesignerRecordList(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        int type = r.getInt("type", 0);
        List<Record> list = new ArrayList<>();
        for (Record rec : records) {
            if (rec.userId.equals(u.userId) && (type == 0 || rec.type == type)) {
                list.add(rec);
            }
        }
        list.sort(Comparator.comparingLong((Record x) -> x.time).reversed());
        Map<String, BigDecimal[]> months = new LinkedHashMap<>();
        Calendar cal = Calendar.getInstance();
        for (Record rec : list) {
            cal.setTimeInMillis(rec.time * 1000);
            String key = "" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1);
            BigDecimal[] sums = months.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO.setScale(2), BigDecimal.ZERO.setScale(2)});
            BigDecimal a = new BigDecimal(rec.amount);
            if (a.signum() > 0) {
                sums[0] = sums[0].add(a);
            } else {
                sums[1] = sums[1].add(a.negate());
            }
        }
        JsonArray byMonth = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : months.entrySet()) {
            byMonth.add(Api.obj("date", e.getKey(), "monthMoneyIn", e.getValue()[0].toPlainString(),
                    "monthMoneyOut", e.getValue()[1].toPlainString()));
        }
        int size = r.getInt("pageSize", 15);
        int from = Math.max(0, r.getInt("pageNo", 1) - 1) * size;
        JsonArray rows = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Record rec = list.get(i);
            cal.setTimeInMillis(rec.time * 1000);
            rows.add(Api.obj("amount", rec.amount, "createDt", format.format(new Date(rec.time * 1000)),
                    "year", cal.get(Calendar.YEAR), "month", cal.get(Calendar.MONTH) + 1,
                    "payUserName", rec.payUserName, "remark", rec.remark, "type", rec.type,
                    "typeName", typeNames.get(rec.type)));
        }
        return Api.ok("", Api.obj("capitalRecordList", rows, "capitalByMonthList", byMonth));
    }

    /** Amount in whole hundreds, not above the balance, to the bound card. */
    JsonObject withdrawal(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        Card card = cardOf(u.userId);
        if (card == null) {
            return Api.fail("您还未绑定银行卡，请先添加银行卡");
        }
        BigDecimal amount = money(r.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Api.fail("请输入提现金额");
        }
        if (amount.remainder(new BigDecimal(100)).signum() != 0) {
            return Api.fail("提现金额只能为100的倍数");
        }
        String tail = card.number.substring(card.number.length() - 4);
        if (!charge(u, amount, 1, "提现至" + card.bank + "(" + tail + ")")) {
            return Api.fail("提现金额已超过账户余额");
        }
        return Api.ok("已提交", "1");
    }

    // ---- bank cards ----

    /** UserBankInfoBean: the bound card. */
    JsonObject getUserBankInfo(Req r) {
        Card c = cardOf(r.get("userId"));
        if (c == null) {
            return Api.fail("您还未绑定银行卡");
        }
        return Api.ok("", Api.obj("ucid", c.ucid, "bankLogo", c.logo, "bankInfo",
                Api.obj("bank", c.bank, "number", c.number, "type", c.type, "branch", c.branch)));
    }

    /** The seed's card-prefix entry for a number of 16 to 19 digits, or null. */
    private JsonObject binOf(String number) {
        if (!number.matches("\\d{16,19}")) {
            return null;
        }
        for (JsonObject bin : cardBins) {
            if (number.startsWith(bin.get("prefix").getAsString())) {
                return bin;
            }
        }
        return null;
    }

    /** BankInfoBean: bank and kind of a card number, told by its prefix. */
    JsonObject getBankInfo(Req r) {
        String number = r.get("bankId").replace(" ", "");
        if (!number.matches("\\d{16,19}")) {
            return Api.fail("银行卡号格式不正确");
        }
        JsonObject bin = binOf(number);
        if (bin == null) {
            return Api.fail("未能识别该银行卡，请检查卡号");
        }
        return Api.ok("", Api.obj("bankInfo", Api.obj("bankcard", number, "name", bin.get("name").getAsString(),
                "province", bin.get("province").getAsString(), "city", bin.get("city").getAsString(),
                "len", number.length(), "bank", bin.get("bank").getAsString(), "logo", bin.get("logo").getAsString(),
                "tel", bin.get("tel").getAsString(), "type", bin.get("type").getAsString(),
                "website", bin.get("website").getAsString())));
    }

    /** Binds (or replaces) the user's debit card; holder and ID come from verification. */
    JsonObject subBankCertify(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        String number = r.get("bankCardNum").replace(" ", "");
        JsonObject bin = binOf(number);
        if (r.get("name").isEmpty() || r.get("idCard").isEmpty()) {
            return Api.fail("请先完成实名认证");
        }
        if (bin == null) {
            return Api.fail("未能识别该银行卡，请检查卡号");
        }
        String type = bin.get("type").getAsString();
        if (type.equals("信用卡") || type.equals("贷记卡")) {
            return Api.fail("不支持信用卡，请更换银行卡");
        }
        if (!r.get("tel").matches("1\\d{10}")) {
            return Api.fail("请输入正确的手机号");
        }
        if (r.get("openAddress").trim().isEmpty()) {
            return Api.fail("开户网点不能为空");
        }
        Card c = cardOf(u.userId);
        if (c == null) {
            c = new Card();
            c.userId = u.userId;
            cards.add(c);
        }
        c.ucid = String.valueOf(600 + nextId++);
        c.bank = bin.get("bank").getAsString();
        c.number = number;
        c.type = type;
        c.branch = r.get("openAddress").trim();
        c.holder = r.get("name");
        c.idCard = r.get("idCard");
        c.tel = r.get("tel");
        c.logo = bin.get("logo").getAsString();
        return Api.ok("绑定成功", "1");
    }

    JsonObject resetBankAddress(Req r) {
        Card c = cardOf(r.get("userId"));
        if (c == null || !c.ucid.equals(r.get("ucid"))) {
            return Api.fail("银行卡不存在");
        }
        String branch = r.get("openBankAddr").trim();
        if (branch.isEmpty()) {
            return Api.fail("开户网点不能为空");
        }
        c.branch = branch;
        return Api.ok("修改成功", "1");
    }

    // ---- top-up, membership, deposit ----

    /** payType 2 WeChat, 3 Alipay. */
    JsonObject rechargePay(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        BigDecimal amount = money(r.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Api.fail("请输入正确的金额");
        }
        String payType = r.get("payType");
        if (!payType.equals("2") && !payType.equals("3")) {
            return Api.fail("请选择支付方式");
        }
        return Api.ok("", newOrder(u, "recharge", amount, 0, 1, payType.equals("2")));
    }

    JsonObject rechargePayResult(Req r) {
        return payResult(r.get("OrderNO"), "recharge");
    }

    /** 设计通 membership at the seed's price; payType 2 WeChat, 3 Alipay. */
    JsonObject vipRechargePay(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        if (u.memberType > 0) {
            return Api.fail("您已是设计通会员");
        }
        String payType = r.get("payType");
        if (!payType.equals("2") && !payType.equals("3")) {
            return Api.fail("请选择支付方式");
        }
        return Api.ok("", newOrder(u, "vip", vipPrice, 0, 1, payType.equals("2")));
    }

    /** The pay result of membership (and of any order this stand-in made) by orderNO. */
    JsonObject projectPayResult(Req r) {
        return payResult(r.get("orderNO"), null);
    }

    /** The service deposit (count × 999); payType 1 Alipay, 2 WeChat, 3 balance. */
    JsonObject ensureProjectPay(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        if (isEnsured(u.userId)) {
            return Api.fail("您已加入服务保证");
        }
        int count = Math.max(1, r.getInt("count", 1));
        BigDecimal amount = ensureMoney.multiply(new BigDecimal(count));
        switch (r.get("payType")) {
            case "3":
                if (!charge(u, amount, 5, "服务保证金")) {
                    return Api.fail("余额不足");
                }
                store.purchases.add(u.userId + ":ensure");
                return Api.ok("支付成功", Api.obj());
            case "1":
            case "2":
                return Api.ok("", newOrder(u, "ensure", amount, 0, count, r.get("payType").equals("2")));
            default:
                return Api.fail("请选择支付方式");
        }
    }

    /** The pay result of the deposit and contact-card orders (and any other this stand-in made). */
    JsonObject paymentPayResult(Req r) {
        return payResult(r.get("OrderNO"), null);
    }

    // ---- contact cards ----

    private JsonObject good(int couponsID) {
        for (JsonObject g : couponGoods) {
            if (g.get("couponsID").getAsInt() == couponsID) {
                return g;
            }
        }
        return null;
    }

    /** 0 unused (still valid), 1 used, 2 expired. */
    private int state(Coupon c) {
        if (!c.usedFor.isEmpty()) {
            return 1;
        }
        return c.endTime < Api.now() ? 2 : 0;
    }

    private void giveCoupons(String userId, JsonObject good, int count) {
        long now = Api.now();
        for (int i = 0; i < count; i++) {
            Coupon c = new Coupon();
            c.userId = userId;
            c.userCouponsID = 9500 + nextId++;
            c.couponsID = good.get("couponsID").getAsInt();
            c.starTime = now;
            c.endTime = now + good.get("ServiceTime").getAsLong() * 86400;
            coupons.add(c);
        }
    }

    /** GetCouponRecordBean: how many contact cards the user may still use. */
    JsonObject getCouponReceiveLog(Req r) {
        int count = 0;
        for (Coupon c : coupons) {
            if (c.userId.equals(r.get("userId")) && state(c) == 0) {
                count++;
            }
        }
        return Api.ok("", Api.obj("count", count));
    }

    /** CouponsListBean: the user's cards in one state (and of one couponsType when sent), paged. */
    JsonObject getCouponsList(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        int state = r.getInt("state", 0);
        int type = r.getInt("type", 0);
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            JsonObject g = good(c.couponsID);
            if (c.userId.equals(u.userId) && state(c) == state && (type == 0 || g.get("couponsType").getAsInt() == type)) {
                list.add(c);
            }
        }
        list.sort(state == 0 ? Comparator.comparingLong((Coupon c) -> c.endTime)
                : Comparator.comparingLong((Coupon c) -> c.endTime).reversed());
        JsonArray rows = new JsonArray();
        for (Coupon c : Api.page(list, r)) {
            JsonObject g = good(c.couponsID);
            rows.add(Api.obj("userCouponsID", c.userCouponsID, "couponsTitle", g.get("couponsTitle").getAsString(),
                    "couponsType", g.get("couponsType").getAsInt(), "money", g.get("money").getAsInt(),
                    "starTime", c.starTime, "endTime", c.endTime));
        }
        return Api.ok("", Api.obj("couponsList", rows));
    }

    /** BuyCouponsInfoBean: the card kinds on sale among the types sent ("1,2"). */
    JsonObject getCouponseDetail(Req r) {
        List<String> types = List.of(r.get("type").split(","));
        JsonArray rs = new JsonArray();
        for (JsonObject g : couponGoods) {
            if (types.contains(g.get("couponsType").getAsString())) {
                rs.add(g);
            }
        }
        if (rs.size() == 0) {
            return Api.fail("暂无可购买的人脉卡");
        }
        return Api.ok("", rs);
    }

    /** Buys count cards of one kind: payType 1 Alipay, 2 WeChat, 3 balance (count × discount price). */
    JsonObject couponseOrder(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        JsonObject g = good(r.getInt("goodId", -1));
        if (g == null) {
            return Api.fail("该人脉卡已下架");
        }
        int count = r.getInt("count", 0);
        if (count < 1) {
            return Api.fail("数量要大于0");
        }
        BigDecimal amount = g.get("DiscountPrice").getAsBigDecimal().multiply(new BigDecimal(count));
        switch (r.get("payType")) {
            case "3":
                if (!charge(u, amount, 9, "购买" + g.get("couponsTitle").getAsString() + "×" + count)) {
                    return Api.fail("余额不足");
                }
                giveCoupons(u.userId, g, count);
                return Api.ok("支付成功", Api.obj());
            case "1":
            case "2":
                return Api.ok("", newOrder(u, "coupons", amount, g.get("couponsID").getAsInt(), count,
                        r.get("payType").equals("2")));
            default:
                return Api.fail("请选择支付方式");
        }
    }

    /** A director designer (IsMaster) takes a 总监 card (type 2); others take either kind. */
    private int neededType(String designerId) {
        User d = store.userById(designerId);
        return d != null && d.isMaster == 1 ? 2 : 1;
    }

    private boolean contacted(String userId, String designerId) {
        for (Coupon c : coupons) {
            if (c.userId.equals(userId) && c.usedFor.equals(designerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * IsUseCouponsBean: isUse 0 when no card is needed (a member, or a card already spent on this
     * designer); else the card type needed and the first usable card of it (userCouponId 0: none).
     */
    JsonObject isUseCouponse(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        String designer = r.get("designId").isEmpty() ? r.get("relationId") : r.get("designId");
        int needed = neededType(designer);
        if (u.memberType > 0 || contacted(u.userId, designer)) {
            return Api.ok("", Api.obj("isUse", 0, "userCouponId", 0, "couponType", needed));
        }
        int found = 0;
        long soonest = Long.MAX_VALUE;
        for (Coupon c : coupons) {
            int type = good(c.couponsID).get("couponsType").getAsInt();
            // An ordinary designer is contacted with an ordinary card first.
            long rank = c.endTime + (type == needed ? 0 : 1L << 40);
            if (c.userId.equals(u.userId) && state(c) == 0 && type >= needed && rank < soonest) {
                soonest = rank;
                found = c.userCouponsID;
            }
        }
        return Api.ok("", Api.obj("isUse", 1, "userCouponId", found, "couponType", needed));
    }

    /** Spends a card on a designer (relationId, or designId when that is empty). */
    JsonObject useCouponse(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        String designer = r.get("relationId").isEmpty() ? r.get("designId") : r.get("relationId");
        if (designer.isEmpty() || designer.equals(u.userId)) {
            return Api.fail("不能与自己聊天");
        }
        if (contacted(u.userId, designer)) {
            return Api.ok("已可直接聊天", "1");
        }
        int id = r.getInt("userCouponseId", 0);
        for (Coupon c : coupons) {
            if (c.userId.equals(u.userId) && c.userCouponsID == id) {
                if (state(c) != 0) {
                    return Api.fail(state(c) == 1 ? "该人脉卡已使用" : "该人脉卡已过期");
                }
                if (good(c.couponsID).get("couponsType").getAsInt() < neededType(designer)) {
                    return Api.fail("普通人脉卡不能联系总监设计师");
                }
                c.usedFor = designer;
                return Api.ok("使用成功", "1");
            }
        }
        return Api.fail("请选择人脉卡");
    }

    /** CouponPosterBean: the user's invite poster, a picture the stand-in serves. */
    JsonObject getCouponPoster(Req r) {
        User u = me(r);
        if (u == null) {
            return Api.fail("用户不存在");
        }
        return Api.ok("", Api.obj("imgUrl", store.baseUrl + "/img/poster_" + u.userId + ".png"));
    }
}
