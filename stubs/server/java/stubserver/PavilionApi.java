package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

/**
 * Private pavilion: a designer's application to open one (waiting until approved), open
 * pavilions, their white lists of companies, companies' requests to visit, invitations, and the
 * companies' demand and task records. Which pavilion a user owns lives in store.shopIds (user info
 * reports it). Seed: pavilion.json.
 */
public class PavilionApi implements ApiServer.Area {

    /** Companies without a membership a white list may hold. */
    static final int NON_MEMBER_LIMIT = 5;
    static final String LIMIT_MSG = "您的白名单暂只支持5名非会员企业，当前名额已满";

    private final Store store;
    /** shop id → {userId, title, content, url, reason, addTime}. */
    public final Map<String, JsonObject> shops = new HashMap<>();
    /** userId → the waiting application {title, content, url, reason, addTime}. */
    public final Map<String, JsonObject> applications = new HashMap<>();
    /** shop id → white-list entries {userId, type, content, addTime}. */
    public final Map<String, List<JsonObject>> whitelist = new HashMap<>();
    /** shop id → visit requests {aID, userId, content, status, addTime}. */
    public final Map<String, List<JsonObject>> visits = new HashMap<>();
    /** company userId → {demands: [...], orders: [...]} of {title, money, addTime}. */
    private final Map<String, JsonObject> records = new HashMap<>();
    private int nextShopId = 601;

    PavilionApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("pavilion");
        long now = Api.now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            store.users.add(new Gson().fromJson(e, User.class));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("shops").entrySet()) {
            JsonObject s = days(e.getValue().getAsJsonObject(), now);
            shops.put(e.getKey(), s);
            store.shopIds.put(s.get("userId").getAsString(), e.getKey());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("applications").entrySet()) {
            applications.put(e.getKey(), days(e.getValue().getAsJsonObject(), now));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("whitelist").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement w : e.getValue().getAsJsonArray()) {
                list.add(days(w.getAsJsonObject(), now));
            }
            whitelist.put(e.getKey(), list);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("visits").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement v : e.getValue().getAsJsonArray()) {
                JsonObject o = v.getAsJsonObject();
                o.addProperty("addTime", now - o.remove("hoursAgo").getAsLong() * 3600);
                list.add(o);
            }
            visits.put(e.getKey(), list);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("records").entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            for (String kind : new String[]{"demands", "orders"}) {
                for (JsonElement x : r.getAsJsonArray(kind)) {
                    days(x.getAsJsonObject(), now);
                }
            }
            records.put(e.getKey(), r);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("addTime", String.valueOf(now - m.remove("hoursAgo").getAsLong() * 3600));
            store.messages.add(m);
        }
    }

    private static JsonObject days(JsonObject o, long now) {
        o.addProperty("addTime", now - o.remove("daysAgo").getAsLong() * 86400);
        return o;
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/PrivateShop/GetIsPrivateShop", this::getIsPrivateShop);
        routes.put("/PrivateShop/DesignerAppliesPrivate", this::designerAppliesPrivate);
        routes.put("/PrivateShop/GetPrivateShopWhitelist", this::getPrivateShopWhitelist);
        routes.put("/PrivateShop/RemoveWhitelist", this::removeWhitelist);
        routes.put("/PrivateShop/GetServiceOrder", this::getServiceOrder);
        routes.put("/PrivateShop/GetOrder", this::getOrder);
        routes.put("/PrivateShop/GetPrivateShopApplyFor", this::getPrivateShopApplyFor);
        routes.put("/PrivateShop/AuditVisitApply", this::auditVisitApply);
        routes.put("/PrivateShop/GetInviteCompanies", this::getInviteCompanies);
        routes.put("/PrivateShop/PostInvitationBusiness", this::postInvitationBusiness);
        routes.put("/PrivateShop/GetPrivateShopDetail", this::getPrivateShopDetail);
    }

    /** Approves a waiting application (the review the real server's staff make): the pavilion opens. */
    public String approve(String userId) {
        JsonObject a = applications.remove(userId);
        String shopId = String.valueOf(nextShopId++);
        a.addProperty("userId", userId);
        a.addProperty("addTime", Api.now());
        shops.put(shopId, a);
        store.shopIds.put(userId, shopId);
        whitelist.put(shopId, new ArrayList<>());
        visits.put(shopId, new ArrayList<>());
        return shopId;
    }

    /** Page pageNo (from 1) of pageSize items, the keys these paths send. */
    private static <T> List<T> page(List<T> list, Req r) {
        int size = r.getInt("pageSize", 20);
        int from = Math.max(0, r.getInt("pageNo", 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.get("addTime").getAsLong()).reversed());
        return sorted;
    }

    /** A company's membership level as the app shows it: 1 none, 2-4 the membership. */
    private static int vip(User company) {
        return Math.max(1, company.memberType);
    }

    private JsonArray kind(String companyId, String kind) {
        JsonObject r = records.get(companyId);
        return r == null ? new JsonArray() : r.getAsJsonArray(kind);
    }

    /** PavilionWhiteListBean.RsBean of a company; money and num sum its task records. */
    private JsonObject row(User company, String type, String content) {
        double money = 0;
        JsonArray orders = kind(company.userId, "orders");
        for (JsonElement o : orders) {
            money += Double.parseDouble(o.getAsJsonObject().get("money").getAsString());
        }
        return Api.obj("ID", company.userId, "name", company.nickName, "userName", company.userName,
                "logo", company.headerImg, "isCertified", company.isVerify == 1, "vip", vip(company),
                "money", String.valueOf(Math.round(money)), "num", orders.size(), "type", type, "content", content);
    }

    private List<JsonObject> whitelistOf(String shopId) {
        return whitelist.computeIfAbsent(shopId, k -> new ArrayList<>());
    }

    private JsonObject listed(String shopId, String companyId) {
        for (JsonObject w : whitelistOf(shopId)) {
            if (w.get("userId").getAsString().equals(companyId)) {
                return w;
            }
        }
        return null;
    }

    private int nonMembers(String shopId) {
        int n = 0;
        for (JsonObject w : whitelistOf(shopId)) {
            User c = store.userById(w.get("userId").getAsString());
            if (c != null && vip(c) <= 1) {
                n++;
            }
        }
        return n;
    }

    // ---- state and application ----

    /**
     * PrivateShopApplayStateBean (code beside rs): 1 open (rs.shopId), 0 an application waits
     * (rs: its title, reason, cover), -1 neither.
     */
    JsonObject getIsPrivateShop(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        String shopId = store.shopIds.get(u.userId);
        JsonObject reply;
        if (shopId != null) {
            JsonObject s = shops.get(shopId);
            reply = Api.ok("私馆已开通", Api.obj("shopId", shopId, "title", s.get("title"), "url", s.get("url"), "reason", s.get("reason")));
            reply.addProperty("code", 1);
        } else if (applications.containsKey(u.userId)) {
            JsonObject a = applications.get(u.userId);
            reply = Api.ok("私馆申请审核中", Api.obj("title", a.get("title"), "url", a.get("url"), "reason", a.get("reason")));
            reply.addProperty("code", 0);
        } else {
            reply = Api.ok("您还没有开通私馆", Api.obj("shopId", ""));
            reply.addProperty("code", -1);
        }
        return reply;
    }

    /**
     * A verified designer with a user name and avatar, without a pavilion or a waiting
     * application, applies with a cover uploaded here, a title of at most 20 characters, an intro
     * of at most 150 and a reason.
     */
    JsonObject designerAppliesPrivate(Req r) {
        User u = store.userById(r.get("userid"));
        if (u == null || u.userType != 1) {
            return Api.fail("用户不存在");
        }
        if (store.shopIds.containsKey(u.userId)) {
            return Api.fail("您已开通私馆");
        }
        if (applications.containsKey(u.userId)) {
            return Api.fail("您的申请正在审核中，请耐心等待");
        }
        if (u.isVerify != 1 || u.userName.isEmpty() || u.headerImg.isEmpty()) {
            return Api.fail("您还不符合开通条件：需完成实名认证并完善头像和用户名");
        }
        String prefix = store.baseUrl + "/upload/";
        String url = r.get("url");
        if (!url.startsWith(prefix) || !store.uploads.containsKey(url.substring(prefix.length()))) {
            return Api.fail("请上传私馆封面");
        }
        String title = r.get("title").trim();
        String content = r.get("content").trim();
        String reason = r.get("reason").trim();
        if (title.isEmpty() || title.length() > 20) {
            return Api.fail("私馆标题为1-20个字");
        }
        if (content.isEmpty() || content.length() > 150) {
            return Api.fail("私馆介绍为1-150个字");
        }
        if (reason.isEmpty()) {
            return Api.fail("申请理由不能为空");
        }
        applications.put(u.userId, Api.obj("title", title, "content", content, "url", url, "reason", reason,
                "addTime", Api.now()));
        return Api.ok("申请已提交，请等待审核", "1");
    }

    /** PrivateShopDetailBean: the owner's pavilion title and cover. */
    JsonObject getPrivateShopDetail(Req r) {
        JsonObject s = shops.get(r.get("shopId"));
        if (s == null || !s.get("userId").getAsString().equals(r.get("userId"))) {
            return Api.fail("私馆不存在");
        }
        return Api.ok("", Api.obj("title", s.get("title"), "logo", s.get("url")));
    }

    // ---- white list ----

    /** PavilionWhiteListBean: the pavilion's companies, newest first. */
    JsonObject getPrivateShopWhitelist(Req r) {
        String shopId = r.get("shopId");
        if (!shops.containsKey(shopId)) {
            return Api.fail("私馆不存在");
        }
        JsonArray rs = new JsonArray();
        for (JsonObject w : page(newestFirst(whitelistOf(shopId)), r)) {
            User c = store.userById(w.get("userId").getAsString());
            rs.add(row(c, w.get("type").getAsString(), w.get("content").getAsString()));
        }
        return Api.ok("", rs);
    }

    JsonObject removeWhitelist(Req r) {
        String shopId = r.get("shopid");
        if (!shops.containsKey(shopId)) {
            return Api.fail("私馆不存在");
        }
        JsonObject w = listed(shopId, r.get("userid"));
        if (w == null) {
            return Api.fail("该企业不在白名单中");
        }
        whitelistOf(shopId).remove(w);
        return Api.ok("移出成功", "1");
    }

    /** RecordListBean: a company's demand (demands) or task (orders) records, newest first. */
    private JsonObject records(Req r, String kind) {
        User c = store.userById(r.get("userid"));
        if (c == null || c.userType != 2) {
            return Api.fail("企业不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : kind(c.userId, kind)) {
            list.add(e.getAsJsonObject());
        }
        JsonArray rs = new JsonArray();
        for (JsonObject o : page(newestFirst(list), r)) {
            rs.add(Api.obj("title", o.get("title"), "money", o.get("money"), "time", time(o.get("addTime").getAsLong())));
        }
        return Api.ok("", rs);
    }

    JsonObject getServiceOrder(Req r) {
        return records(r, "demands");
    }

    JsonObject getOrder(Req r) {
        return records(r, "orders");
    }

    // ---- visit requests ----

    /** PavilionWhiteListBean: requests to visit the pavilion, newest first, with aID and status. */
    JsonObject getPrivateShopApplyFor(Req r) {
        String shopId = r.get("shopId");
        if (!shops.containsKey(shopId)) {
            return Api.fail("私馆不存在");
        }
        JsonArray rs = new JsonArray();
        for (JsonObject v : page(newestFirst(visits.getOrDefault(shopId, new ArrayList<>())), r)) {
            JsonObject row = row(store.userById(v.get("userId").getAsString()), "2", v.get("content").getAsString());
            row.add("aID", v.get("aID"));
            row.add("status", v.get("status"));
            rs.add(row);
        }
        return Api.ok("", rs);
    }

    /** action 1 accepts (the company joins the white list), 0 refuses; only a waiting request of the user's own pavilion. */
    JsonObject auditVisitApply(Req r) {
        String shopId = store.shopIds.get(r.get("userId"));
        int action = r.getInt("action", -1);
        JsonObject v = null;
        for (JsonObject x : shopId == null ? new ArrayList<JsonObject>() : visits.getOrDefault(shopId, new ArrayList<>())) {
            if (x.get("aID").getAsString().equals(r.get("aID"))) {
                v = x;
            }
        }
        if (v == null) {
            return Api.fail("申请不存在");
        }
        if (v.get("status").getAsInt() != 1) {
            return Api.fail("该申请已处理");
        }
        if (action != 0 && action != 1) {
            return Api.fail("操作有误");
        }
        v.addProperty("status", action == 1 ? 2 : 3);
        if (action == 1 && listed(shopId, v.get("userId").getAsString()) == null) {
            whitelistOf(shopId).add(Api.obj("userId", v.get("userId"), "type", "2", "content", v.get("content"),
                    "addTime", Api.now()));
        }
        return Api.ok(action == 1 ? "已同意该企业查看您的私馆" : "已拒绝该申请", "1");
    }

    // ---- invitations ----

    /**
     * VisitCompanyListBean: companies whose name or company name holds the text, with whether
     * they are on the white list; code 1 (beside rs) when the non-member places are all taken.
     */
    JsonObject getInviteCompanies(Req r) {
        String shopId = store.shopIds.get(r.get("userid"));
        if (shopId == null) {
            return Api.fail("请先开通私馆");
        }
        String text = r.get("text").trim();
        List<User> found = new ArrayList<>();
        for (User c : store.users) {
            if (c.userType == 2 && c.state == 0 && !text.isEmpty()
                    && (c.userName.contains(text) || c.nickName.contains(text))) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparing((User c) -> c.userId));
        JsonArray rs = new JsonArray();
        for (User c : page(found, r)) {
            rs.add(Api.obj("userID", c.userId, "userName", c.userName, "logo", c.headerImg, "vip", vip(c),
                    "isCertified", c.isVerify == 1, "isWhitelist", listed(shopId, c.userId) != null));
        }
        JsonObject reply = Api.ok("", rs);
        reply.addProperty("code", nonMembers(shopId) >= NON_MEMBER_LIMIT ? 1 : 0);
        return reply;
    }

    /** Puts a company on the white list (type 1); a non-member only while places are free. */
    JsonObject postInvitationBusiness(Req r) {
        String shopId = r.get("shopid");
        if (!shops.containsKey(shopId)) {
            return Api.fail("私馆不存在");
        }
        User c = store.userById(r.get("userid"));
        if (c == null || c.userType != 2) {
            return Api.fail("企业不存在");
        }
        if (listed(shopId, c.userId) != null) {
            return Api.fail("该企业已在白名单中");
        }
        if (vip(c) <= 1 && nonMembers(shopId) >= NON_MEMBER_LIMIT) {
            return Api.fail(LIMIT_MSG);
        }
        whitelistOf(shopId).add(Api.obj("userId", c.userId, "type", "1", "content", "", "addTime", Api.now()));
        return Api.ok("邀请成功", "1");
    }
}
