package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.now;
import static stubserver.Api.obj;
import static stubserver.Api.ok;
import static stubserver.Api.page;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

/**
 * Designers: the designer list with its filters and sorts, a designer's home page and the
 * tabs it loads (services, planning cases, orders, profile). A designer is a designer account
 * (userType 1, not frozen, with a user name); its name, avatar, job state and 总监 (isMaster) come from the account,
 * its services, quotes and industries from My services (ServiceApi), the rest from its
 * profile in designer.json.
 */
class DesignerApi implements ApiServer.Area {

    private static final String[] JOB_STATES = {"离职，随时到岗", "在职，暂不考虑", "在职，考虑机会", "在职，月内到岗"};

    private final Store store;
    /** Profiles by userId. */
    final Map<String, JsonObject> profiles = new HashMap<>();
    /** Planning cases (themes) of all designers, newest first. */
    final List<JsonObject> themes = new ArrayList<>();

    DesignerApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("designer");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            store.users.add(new Gson().fromJson(e, User.class));
        }
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("designers")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("joinTime", now - d.remove("joinDaysAgo").getAsLong() * 86400);
            profiles.put(d.get("userId").getAsString(), d);
        }
        // Cases, works, articles and planning cases are the works area's (works.json): counted here by
        // designer, and the planning cases listed by GetThemeList.
        JsonObject works = store.seed("works");
        for (JsonElement e : works.getAsJsonArray("creations")) {
            JsonObject c = e.getAsJsonObject();
            count(c.get("userId").getAsString(), c.get("kind").getAsString().equals("case") ? "cases" : "creations");
        }
        for (JsonElement e : works.getAsJsonArray("articles")) {
            count(e.getAsJsonObject().get("userId").getAsString(), "articles");
        }
        for (JsonElement e : works.getAsJsonArray("themes")) {
            JsonObject t = e.getAsJsonObject();
            themes.add(obj("themeId", t.get("themeId"), "userId", t.get("designId").getAsString(), "title", t.get("title"),
                    "typeName", t.get("type"), "type", t.get("type"), "designArea", t.get("area"), "adaptMark", t.get("market"),
                    "imgUrl", t.getAsJsonArray("referImgs").get(0).getAsJsonObject().get("imgUrl"), "isPublic", t.get("isPublic"),
                    "addTime", now - t.get("daysAgo").getAsLong() * 86400));
        }
    }

    private void count(String userId, String key) {
        JsonObject p = profiles.get(userId);
        if (p != null) {
            p.addProperty(key, num(p, key) + 1);
        }
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Discovery/DesignerList", this::designerList);
        routes.put("/Designer/DesignerIndex", this::designerIndex);
        routes.put("/2.0.0/Designer/GetDesignerDetail", this::getDesignerDetail);
        routes.put("/Theme/GetThemeList", this::getThemeList);
        routes.put("/Designer/DesignerOrder", this::designerOrder);
        routes.put("/Designer/DesignerIntro", this::designerIntro);
    }

    // ---- helpers ----

    /** The designer account with this id and its profile, or null. */
    private JsonObject profile(String userId) {
        User u = store.userById(userId);
        if (u == null || u.userType != 1 || u.state != 0 || u.userName.isEmpty()) {
            return null;
        }
        JsonObject p = profiles.get(userId);
        return p != null ? p : obj("userId", userId, "joinTime", 0);
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String name(User u) {
        return u.nickName.isEmpty() ? u.userName : u.nickName;
    }

    /** Whether one of the ids in the list is this id or a child of it in the basic-info list. */
    private boolean hasType(JsonArray ids, String list, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
            for (JsonElement t : store.basicInfo.getAsJsonArray(list)) {
                JsonObject type = t.getAsJsonObject();
                if (type.get("ID").getAsInt() == e.getAsInt() && type.get("ParentID").getAsInt() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The titles of these ids in a basic-info list, joined by 、. */
    private String titles(JsonArray ids, String list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : ids) {
            out.add(type(e.getAsInt(), list).get("Title").getAsString());
        }
        return String.join("、", out);
    }

    private JsonObject type(int id, String list) {
        for (JsonElement t : store.basicInfo.getAsJsonArray(list)) {
            if (t.getAsJsonObject().get("ID").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The ids of the services the designer offers (groups: of their catalogue groups), once each. */
    private JsonArray serviceIds(String userId, boolean groups) {
        JsonArray ids = new JsonArray();
        for (ServiceApi.Service s : store.area(ServiceApi.class).offered(userId)) {
            JsonElement id = groups ? type(s.kwid, "serviceAllList").get("ParentID") : new JsonPrimitive(s.kwid);
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private JsonArray industryIds(String userId) {
        return new Gson().toJsonTree(store.area(ServiceApi.class).designer(userId).industries).getAsJsonArray();
    }

    // ---- list ----

    /**
     * Designers matching the keyword (name, area, services, industries), area (a province or city
     * within the designer's area; "全国" or "" any), serviceId / industryId (that type or a child
     * of it), and each type flag set (isSign 彩虹星选, isEnsure 服务保证, isMaster 总监, isForeign 海外);
     * orderBy 0 strength, 1 deals, 2 works, 3 newest, 4 cases; paged.
     */
    JsonObject designerList(Req r) {
        String keywords = r.get("keywords").trim();
        String area = r.get("area").trim();
        int serviceId = r.getInt("serviceId", 0);
        int industryId = r.getInt("industryId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (User u : store.users) {
            JsonObject p = profile(u.userId);
            if (p == null) {
                continue;
            }
            JsonObject row = listRow(u, p);
            String text = row.get("userNm").getAsString() + " " + u.userName + " " + str(p, "area") + " "
                    + row.get("provideService").getAsString() + " " + row.get("industry").getAsString();
            if ((!keywords.isEmpty() && !text.contains(keywords))
                    || (!area.isEmpty() && !area.equals("全国") && !str(p, "area").contains(area))
                    || (serviceId != 0 && !hasType(serviceIds(u.userId, false), "serviceAllList", serviceId))
                    || (industryId != 0 && !hasType(industryIds(u.userId), "businessList", industryId))
                    || (r.getInt("isSign", 0) == 1 && !flag(p, "isSign"))
                    || (r.getInt("isEnsure", 0) == 1 && !flag(p, "isEnsure"))
                    || (r.getInt("isMaster", 0) == 1 && u.isMaster != 1)
                    || (r.getInt("isForeign", 0) == 1 && !flag(p, "isForeign"))) {
                continue;
            }
            row.addProperty("joinTime", p.get("joinTime").getAsLong());
            row.addProperty("deals", num(p, "deals"));
            rows.add(row);
        }
        String key;
        switch (r.getInt("orderBy", 0)) {
            case 1: key = "deals"; break;
            case 2: key = "creation"; break;
            case 3: key = "joinTime"; break;
            case 4: key = "cases"; break;
            default: key = "strength"; break;
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get(key).getAsLong()).reversed());
        JsonArray rs = new JsonArray();
        for (JsonObject row : page(rows, r)) {
            row.remove("joinTime");
            row.remove("deals");
            rs.add(row);
        }
        JsonObject reply = ok("", rs);
        reply.addProperty("totalCount", rows.size());
        return reply;
    }

    /** DesignerSearchList_Bean.RsBean; serviceOffers: the first offer of each service offered. */
    private JsonObject listRow(User u, JsonObject p) {
        JsonArray offers = new JsonArray();
        for (ServiceApi.Service s : store.area(ServiceApi.class).offered(u.userId)) {
            ServiceApi.Offer offer = s.offers.get(0);
            offers.add(obj("kwName", type(s.kwid, "serviceAllList").get("Title"), "price", offer.price, "maxPrice", offer.maxPrice,
                    "unit", offer.unit, "remark", offer.remark));
        }
        return obj("userId", Integer.parseInt(u.userId), "userNm", name(u), "userImg", u.headerImg,
                "isForeign", flag(p, "isForeign") ? 1 : 0, "isSign", flag(p, "isSign"), "isEnsure", flag(p, "isEnsure"),
                "IsMaster", u.isMaster == 1 ? 1 : 0, "area", str(p, "area"), "creation", num(p, "creations"),
                "cases", num(p, "cases"), "strength", num(p, "strength"), "grade", num(p, "grade"),
                "workAge", str(p, "workAge"), "provideService", titles(serviceIds(u.userId, true), "serviceAllList"),
                "industry", titles(industryIds(u.userId), "businessList"), "serviceOffers", offers);
    }

    // ---- home page ----

    /**
     * DesignerInfoBean. designerLabel names the tabs the designer has content for: service,
     * case, creation, theme, news, task, intro.
     */
    JsonObject designerIndex(Req r) {
        String id = r.get("duserId");
        JsonObject p = profile(id);
        if (p == null) {
            return fail("该设计师不存在");
        }
        User u = store.userById(id);
        List<JsonObject> own = themesOf(id);
        JsonArray orders = arr(p, "orders");
        List<String> labels = new ArrayList<>();
        addIf(labels, "service", !store.area(ServiceApi.class).offered(id).isEmpty());
        addIf(labels, "case", num(p, "cases") > 0);
        addIf(labels, "creation", num(p, "creations") > 0);
        addIf(labels, "theme", !own.isEmpty());
        addIf(labels, "news", num(p, "articles") > 0);
        addIf(labels, "task", orders.size() > 0);
        addIf(labels, "intro", p.has("intro"));
        int[] won = wonAndEarned(orders);
        int jobState = Math.max(0, Math.min(3, u.jobState));
        return ok("", obj("designerId", Integer.parseInt(id), "designerUserName", name(u), "headImg", u.headerImg,
                "isForeign", flag(p, "isForeign"), "isSign", flag(p, "isSign"), "isEnsure", flag(p, "isEnsure"),
                "IsMaster", u.isMaster == 1, "area", str(p, "area"), "workAge", str(p, "workAge"),
                "jobState", jobState, "businessStateName", JOB_STATES[jobState],
                "caseNum", num(p, "cases"), "totalCount", num(p, "creations"), "saleEndNum", num(p, "deals"),
                "inSaleNum", num(p, "inSale"), "adoptionRate", percent(num(p, "deals"), num(p, "deals") + num(p, "inSale")),
                "income", String.valueOf(num(p, "income")), "provideService", titles(serviceIds(id, true), "serviceAllList"),
                "industry", titles(industryIds(id), "businessList"),
                "joinOrderNum", orders.size(), "success", percent(won[0], orders.size()),
                "allSuccess", allSuccess(), "earnOrder", String.valueOf(won[1]),
                "designerLabel", String.join(",", labels)));
    }

    private static void addIf(List<String> list, String s, boolean b) {
        if (b) {
            list.add(s);
        }
    }

    /** Won orders and the money they earned. */
    private static int[] wonAndEarned(JsonArray orders) {
        int[] out = new int[2];
        for (JsonElement e : orders) {
            if (e.getAsJsonObject().get("isWinning").getAsBoolean()) {
                out[0]++;
                out[1] += e.getAsJsonObject().get("buyPrice").getAsInt();
            }
        }
        return out;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    /** The share of won orders over all designers. */
    private String allSuccess() {
        int won = 0, all = 0;
        for (JsonObject p : profiles.values()) {
            won += wonAndEarned(arr(p, "orders"))[0];
            all += arr(p, "orders").size();
        }
        return percent(won, all);
    }

    /** ServiceListBean: the services the designer offers (userId is the designer). */
    JsonObject getDesignerDetail(Req r) {
        JsonObject p = profile(r.get("userId"));
        if (p == null) {
            return fail("该设计师不存在");
        }
        ServiceApi services = store.area(ServiceApi.class);
        JsonArray rows = services.rows(services.offered(r.get("userId")));
        return rows.size() == 0 ? fail("设计师暂不提供服务") : ok("", rows);
    }

    private List<JsonObject> themesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : themes) {
            if (t.get("userId").getAsString().equals(userId)) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * CaseListBean: planning cases, of one designer when duserId is sent, by type, designArea (area)
     * and adaptMark (market) ("0" or absent: any) and title; newest first, paged.
     */
    JsonObject getThemeList(Req r) {
        String duserId = r.get("duserId");
        String title = r.get("titleInput").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : duserId.isEmpty() ? themes : themesOf(duserId)) {
            if (matches(r, t, "type") && matches(r, t, "designArea") && matches(r, t, "adaptMark")
                    && (title.isEmpty() || t.get("title").getAsString().contains(title))) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("addTime").getAsLong()).reversed());
        JsonArray rs = new JsonArray();
        for (JsonObject t : page(list, r)) {
            rs.add(obj("themeId", t.get("themeId"), "title", t.get("title"), "typeName", t.get("typeName"),
                    "imgUrl", t.get("imgUrl"), "isPublic", t.get("isPublic")));
        }
        return ok("", rs);
    }

    private static boolean matches(Req r, JsonObject t, String key) {
        String want = r.get(key);
        return want.isEmpty() || want.equals("0") || want.equals(t.get(key).getAsString());
    }

    /** DesignerOrderBean: the designer's orders, newest first, paged. */
    JsonObject designerOrder(Req r) {
        JsonObject p = profile(r.get("duserId"));
        if (p == null) {
            return fail("该设计师不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(p, "orders")) {
            list.add(e.getAsJsonObject());
        }
        JsonArray rs = new JsonArray();
        for (JsonObject o : page(list, r)) {
            rs.add(o);
        }
        return ok("", rs);
    }

    /** DesignerInstBean: profile, education, training and work. */
    JsonObject designerIntro(Req r) {
        JsonObject p = profile(r.get("duserId"));
        if (p == null || !p.has("intro")) {
            return fail("该设计师暂未填写资料");
        }
        return ok("", p.getAsJsonObject("intro"));
    }
}
