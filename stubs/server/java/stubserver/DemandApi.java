package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

import static stubserver.Api.fail;
import static stubserver.Api.now;
import static stubserver.Api.obj;
import static stubserver.Api.ok;

/**
 * Demands: the demand hall and search list, a demand as a designer sees it, collecting,
 * signing up, invitations, my sign-ups and collections, the ads after a sign-up, and inviting a
 * contact (a phone to the app, a user as a friend). Seed: demand.json; the demands also fill
 * store.demands for the home tab.
 */
public class DemandApi implements ApiServer.Area {

    /** A designer's sign-up for a demand, or an invitation to it (isInvite). */
    public static class Application {
        public int demandId;
        public String userId;
        public int applyStatus;
        public boolean isInvite;
        /** 0 per unit, 1 per project. */
        public int quoteManner;
        public String designQuote = "";
        public String candoDescribe = "";
        public List<String> referImg = new ArrayList<>();
        public long partTime;
        public String reason = "";
    }

    private static final Gson GSON = new Gson();
    private static final String[] APPLY_STATUS = {"报名待审核", "报名成功", "报名成功", "待接受邀请", "已接受邀请", "已拒绝邀请", "已中标", "未中标"};
    private static final int CARE_PAGE_SIZE = 10;

    private final Store store;
    private final Map<String, JsonObject> publishers = new HashMap<>();
    private final Map<String, Integer> worksCount = new HashMap<>();
    private final List<JsonObject> ads = new ArrayList<>();
    public final List<Application> applications = new ArrayList<>();
    /** userId → collected demand ids, newest first. */
    public final Map<String, List<Integer>> collections = new HashMap<>();

    DemandApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("demand");
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("demands")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("addTime", now - d.remove("addDaysAgo").getAsLong() * 86400);
            d.addProperty("taskEndTime", days(now, d.remove("endDays").getAsLong()));
            d.addProperty("taskProjectEndTime", days(now, d.remove("projectDays").getAsLong()));
            d.addProperty("taskDetailLong", d.get("taskDetail").getAsString());
            store.demands.add(d);
        }
        for (JsonElement e : seed.getAsJsonArray("publishers")) {
            JsonObject p = e.getAsJsonObject();
            publishers.put(p.get("userId").getAsString(), p);
            if (store.userById(p.get("userId").getAsString()) == null) {
                User u = GSON.fromJson(p, User.class);
                u.userType = 2;
                store.users.add(u);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("designers")) {
            store.users.add(GSON.fromJson(e, User.class));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("worksCount").entrySet()) {
            worksCount.put(e.getKey(), e.getValue().getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            Application a = GSON.fromJson(e, Application.class);
            a.partTime = now - e.getAsJsonObject().get("daysAgo").getAsLong() * 86400;
            applications.add(a);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            List<Integer> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
            collections.put(e.getKey(), ids);
        }
        seed.getAsJsonArray("ads").forEach(a -> ads.add(a.getAsJsonObject()));
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Demand/DemandList", this::demandList);
        routes.put("/Demand/DesignForDemand", this::designForDemand);
        routes.put("/Demand/DemandCare", this::demandCare);
        routes.put("/Demand/Cando", this::cando);
        routes.put("/Demand/AcceptInvite", this::acceptInvite);
        routes.put("/Demand/RefuseInvite", this::refuseInvite);
        routes.put("/Demand/DesignDemandList", this::designDemandList);
        routes.put("/Demand/MyDemandCareList", this::myDemandCareList);
        routes.put("/Ads/GetAds", this::getAds);
        routes.put("/Contact/InviteContact", this::inviteContact);
    }

    // ---- state ----

    private static long days(long now, long days) {
        return days == 0 ? 0 : now + days * 86400;
    }

    JsonObject demand(int id) {
        for (JsonObject d : store.demands) {
            if (d.get("Id").getAsInt() == id) {
                return d;
            }
        }
        return null;
    }

    public Application application(int demandId, String userId) {
        for (Application a : applications) {
            if (a.demandId == demandId && a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /** Designers taking part: every sign-up and every accepted invitation. */
    private List<Application> participants(int demandId) {
        List<Application> list = new ArrayList<>();
        for (Application a : applications) {
            if (a.demandId == demandId && a.applyStatus != 3 && a.applyStatus != 5) {
                list.add(a);
            }
        }
        return list;
    }

    private static int id(JsonObject d) {
        return d.get("Id").getAsInt();
    }

    private static long endTime(JsonObject d) {
        return d.get("taskEndTime").getAsLong();
    }

    /** Sign-up closed: the deadline has passed. */
    private static boolean closed(JsonObject d) {
        return endTime(d) != 0 && endTime(d) < now();
    }

    private static boolean finished(JsonObject d) {
        int s = d.get("taskStatus").getAsInt();
        return s == 2 || s == 4 || s == 5;
    }

    private static boolean open(JsonObject d) {
        return !finished(d) && !closed(d);
    }

    /** The highest amount in the budget text ("¥8000-12000" → 12000). */
    private static long budgetMax(JsonObject d) {
        long max = 0;
        Matcher m = Pattern.compile("\\d+").matcher(d.get("taskBudget").getAsString());
        while (m.find()) {
            max = Math.max(max, Long.parseLong(m.group()));
        }
        return max;
    }

    private int parentType(int typeId) {
        for (JsonElement e : store.basicInfo.getAsJsonArray("designType")) {
            if (e.getAsJsonObject().get("ID").getAsInt() == typeId) {
                return e.getAsJsonObject().get("ParentID").getAsInt();
            }
        }
        return 0;
    }

    private static String unit(Application a, JsonObject d) {
        return a.quoteManner == 1 ? "项目" : d.get("taskCountTypeName").getAsString();
    }

    private static JsonArray images(JsonElement urls) {
        JsonArray out = new JsonArray();
        for (JsonElement u : urls.getAsJsonArray()) {
            out.add(obj("ImgUrl", u.getAsString(), "ThumbnailImgUrl", u.getAsString()));
        }
        return out;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    // ---- the hall, search, detail ----

    /**
     * FindDemandList_Bean. designType: a basicInfo design type ID (its sub-types match too), 0 all;
     * keyword: in the title or description; orderType 0 open ones first then newest, 1 newest,
     * 2 highest budget, 3 starting soonest (open ones by sign-up deadline, no deadline after).
     */
    JsonObject demandList(Req r) {
        int type = r.getInt("designType", 0);
        String keyword = r.get("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.demands) {
            int t = d.get("designTypeId").getAsInt();
            String text = (d.get("taskTitle").getAsString() + d.get("taskDetail").getAsString()).toLowerCase(Locale.ROOT);
            if ((type == 0 || t == type || parentType(t) == type) && text.contains(keyword)) {
                list.add(d);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject d) -> d.get("addTime").getAsLong()).reversed();
        switch (r.getInt("orderType", 0)) {
            case 1:
                list.sort(newest);
                break;
            case 2:
                list.sort(Comparator.comparingLong((JsonObject d) -> -budgetMax(d)).thenComparing(newest));
                break;
            case 3:
                list.sort(Comparator.comparingLong((JsonObject d) -> !open(d) ? Long.MAX_VALUE
                        : endTime(d) == 0 ? Long.MAX_VALUE - 1 : endTime(d)).thenComparing(newest));
                break;
            default:
                list.sort(Comparator.comparing((JsonObject d) -> !open(d)).thenComparing(newest));
                break;
        }
        JsonArray items = new JsonArray();
        for (JsonObject d : Api.page(list, r)) {
            items.add(obj("Id", id(d), "taskTitle", d.get("taskTitle"), "taskDetail", d.get("taskDetail"),
                    "taskDetailLong", d.get("taskDetail"), "taskDesignType", d.get("taskDesignType"),
                    "taskBudget", d.get("taskBudget"), "taskCount", d.get("taskCount"),
                    "taskCountType", d.get("taskCountType"), "taskStatus", closed(d) && !finished(d) ? 6 : d.get("taskStatus"),
                    "taskEndTime", endTime(d), "taskAddTime", date(d.get("addTime").getAsLong()),
                    "taskUserId", d.get("taskUserId"), "oneImgUrl", d.get("img"), "isEnrol", closed(d),
                    "IsAppeal", application(id(d), r.get("userId")) != null));
        }
        return ok("", obj("totalCount", list.size(), "demandInfoList", items));
    }

    /** DemandDetail_Bean: the demand, its publisher and participants, and this designer's part in it. */
    JsonObject designForDemand(Req r) {
        JsonObject d = demand(r.getInt("id", 0));
        if (d == null) {
            return fail("该需求不存在或已下架");
        }
        String userId = r.get("userId");
        JsonObject p = publishers.get(d.get("taskUserId").getAsString());
        JsonObject rs = d.deepCopy();
        for (String key : new String[]{"taskUserName", "memberCate", "isCertified", "cumulative", "tel", "isAppUser"}) {
            rs.add(key, p.get(key));
        }
        rs.add("taskUserHeadimg", p.get("headerImg"));
        rs.add("referImg", images(d.get("referImg")));
        rs.add("caseImg", images(d.get("caseImg")));
        if (!rs.has("extendModel")) {
            rs.add("extendModel", new JsonObject());
        }
        rs.addProperty("isEnrol", closed(d));
        rs.addProperty("serviceTimeNow", now());
        JsonArray partUserList = new JsonArray();
        for (Application a : participants(id(d))) {
            User u = store.userById(a.userId);
            partUserList.add(obj("userId", Integer.parseInt(u.userId), "designName", u.userName, "headImg", u.headerImg));
        }
        rs.addProperty("partCount", partUserList.size());
        rs.add("partUserList", partUserList);
        List<Integer> cared = collections.get(userId);
        rs.addProperty("isCare", cared != null && cared.contains(id(d)));
        Application mine = application(id(d), userId);
        rs.addProperty("isPart", mine == null ? 0 : 1);
        if (mine != null) {
            rs.addProperty("applyStatus", mine.applyStatus);
            rs.addProperty("isInvite", mine.isInvite);
            rs.addProperty("partTime", mine.partTime);
            rs.addProperty("reason", mine.reason);
            rs.addProperty("designQuote", mine.designQuote);
            rs.addProperty("quoteManner", mine.designQuote.isEmpty() ? "" : unit(mine, d));
            rs.addProperty("ServiceApplyDes", mine.candoDescribe);
        }
        return ok("", rs);
    }

    /** CommonCodeBean: code 1 collected, 0 no longer collected. */
    JsonObject demandCare(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("请先登录");
        }
        int id = r.getInt("demandId", 0);
        if (demand(id) == null) {
            return fail("该需求不存在或已下架");
        }
        List<Integer> list = collections.computeIfAbsent(u.userId, k -> new ArrayList<>());
        boolean removed = list.remove(Integer.valueOf(id));
        if (!removed) {
            list.add(0, id);
        }
        JsonObject o = ok(removed ? "已取消收藏" : "收藏成功", "1");
        o.addProperty("code", removed ? 0 : 1);
        return o;
    }

    // ---- sign-up and invitations ----

    /**
     * Sign-up (JSON body). CommonCodeBean code: the tip after it, 3 complete the profile (no avatar),
     * 2 no works shown, 1 too few works, 4 join service assurance.
     */
    JsonObject cando(Req r) {
        User u = store.userById(r.get("candoUserId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (u.isVerify != 1) {
            return fail("请先完成实名认证");
        }
        JsonObject d = demand(r.getInt("id", 0));
        if (d == null) {
            return fail("该需求不存在或已下架");
        }
        if (finished(d)) {
            return fail("该需求已结束");
        }
        if (closed(d)) {
            return fail("该需求已截止报名");
        }
        if (application(id(d), u.userId) != null) {
            return fail("您已参与该需求，请勿重复报名");
        }
        int manner = r.getInt("quoteManner", -1);
        if (manner != 0 && manner != 1) {
            return fail("请选择报价方式");
        }
        if (r.getInt("designQuote", 0) <= 0) {
            return fail("设计报价必须大于0");
        }
        if (r.get("candoDescribe").trim().isEmpty()) {
            return fail("请填写报名信息");
        }
        List<String> pictures = new ArrayList<>();
        String text = r.get("referImg");
        for (JsonElement e : text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray()) {
            String url = e.getAsJsonObject().get("ImgUrl").getAsString();
            String prefix = store.baseUrl + "/upload/";
            if (!url.startsWith(prefix) || !store.uploads.containsKey(url.substring(prefix.length()))) {
                return fail("参考图片未上传成功，请重新选择");
            }
            pictures.add(url);
        }
        Application a = new Application();
        a.demandId = id(d);
        a.userId = u.userId;
        a.applyStatus = 1;
        a.quoteManner = manner;
        a.designQuote = String.valueOf(r.getInt("designQuote", 0));
        a.candoDescribe = r.get("candoDescribe").trim();
        a.referImg = pictures;
        a.partTime = now();
        applications.add(a);
        int works = worksCount.getOrDefault(u.userId, 0);
        JsonObject o = ok("报名成功", "1");
        o.addProperty("code", u.headerImg.isEmpty() ? 3 : works == 0 ? 2 : works < 3 ? 1 : 4);
        return o;
    }

    private Application invitation(Req r) {
        Application a = application(r.getInt("id", 0), r.get("userId"));
        return a != null && a.isInvite ? a : null;
    }

    JsonObject acceptInvite(Req r) {
        Application a = invitation(r);
        if (a == null) {
            return fail("未找到该邀请");
        }
        if (a.applyStatus != 3) {
            return fail("该邀请已处理");
        }
        if (finished(demand(a.demandId))) {
            return fail("该需求已结束");
        }
        a.applyStatus = 4;
        a.partTime = now();
        return ok("已接受邀请", "1");
    }

    /** option: a basicInfo refuseReasons Option, or 0 with the reason typed in. */
    JsonObject refuseInvite(Req r) {
        Application a = invitation(r);
        if (a == null) {
            return fail("未找到该邀请");
        }
        if (a.applyStatus != 3) {
            return fail("该邀请已处理");
        }
        int option = r.getInt("option", -1);
        String reason = option == 0 ? r.get("reason").trim() : "";
        for (JsonElement e : store.basicInfo.getAsJsonArray("refuseReasons")) {
            if (e.getAsJsonObject().get("Option").getAsInt() == option) {
                reason = e.getAsJsonObject().get("Content").getAsString();
            }
        }
        if (reason.isEmpty()) {
            return fail("请选择或填写拒绝理由");
        }
        a.applyStatus = 5;
        a.reason = reason;
        a.partTime = now();
        return ok("已拒绝邀请", "1");
    }

    /**
     * Invites a phone number to the app (the SMS goes to the console), or a user to be the signed-in
     * user's friend: a waiting friend request with its notice, as SetInteractiveRecord type 1 files it.
     */
    JsonObject inviteContact(Req r) {
        User u = store.userById(r.get("inviteUserId"));
        User me = store.userById(store.signedIn);
        if (u == null && !r.get("phone").isEmpty()) {
            System.out.println("[server] 邀请短信 " + r.get("phone"));
            return ok("邀请已发送", "1");
        }
        if (u == null || me == null) {
            return fail(u == null ? "邀请对象不存在" : "请先登录");
        }
        JsonObject refused = store.area(ChatApi.class).request(me, u, "");
        return refused != null ? refused : ok("邀请已发送", "1");
    }

    // ---- my demands ----

    /** DemandList_Bean: the demands this designer signed up for or was invited to, latest first. */
    JsonObject designDemandList(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Application> mine = new ArrayList<>();
        for (Application a : applications) {
            if (a.userId.equals(u.userId)) {
                mine.add(a);
            }
        }
        mine.sort(Comparator.comparingLong((Application a) -> a.partTime).reversed());
        JsonArray items = new JsonArray();
        for (Application a : Api.page(mine, r)) {
            JsonObject d = demand(a.demandId);
            items.add(obj("Id", a.demandId, "taskTitle", d.get("taskTitle"), "taskDetail", d.get("taskDetail"),
                    "taskDesignType", d.get("taskDesignType"), "taskBudget", d.get("taskBudget"),
                    "taskCount", d.get("taskCount"), "taskStatus", d.get("taskStatus"),
                    "taskProjectTime", d.get("taskProjectEndTime"), "taskUserId", d.get("taskUserId"),
                    "designQuote", a.designQuote.isEmpty() ? 0 : Integer.parseInt(a.designQuote),
                    "quoteManner", unit(a, d), "taskStatusDes", APPLY_STATUS[a.applyStatus]));
        }
        return ok("", obj("totalCount", mine.size(), "demandInfoList", items));
    }

    /** CollectionDemandListBean, ten a page ("page" from 1). */
    JsonObject myDemandCareList(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Integer> ids = collections.getOrDefault(u.userId, new ArrayList<>());
        int from = Math.max(0, r.getInt("page", 1) - 1) * CARE_PAGE_SIZE;
        JsonArray rs = new JsonArray();
        for (int id : ids.subList(Math.min(from, ids.size()), Math.min(from + CARE_PAGE_SIZE, ids.size()))) {
            JsonObject d = demand(id);
            String status = finished(d) ? "已结束" : application(id, u.userId) != null ? "已报名" : closed(d) ? "已截止" : "";
            rs.add(obj("demandId", id, "title", d.get("taskTitle"), "designType", d.get("taskDesignType"),
                    "budget", d.get("taskBudget"), "desc", d.get("taskDetail"),
                    "endTime", endTime(d) == 0 ? "" : date(endTime(d)), "img1", d.get("img"),
                    "taskStatus", d.get("taskStatus"), "applyOrDemandStatus", status));
        }
        return ok("", rs);
    }

    /** CommonAdsBean: the ads of one zone. */
    JsonObject getAds(Req r) {
        JsonArray rs = new JsonArray();
        for (JsonObject a : ads) {
            if (a.get("zoneId").getAsString().equals(r.get("zoneId"))) {
                rs.add(a);
            }
        }
        return rs.size() == 0 ? fail("暂无广告") : ok("", rs);
    }
}
