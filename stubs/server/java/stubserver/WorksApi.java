package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

import static stubserver.Api.fail;
import static stubserver.Api.now;
import static stubserver.Api.obj;
import static stubserver.Api.ok;
import static stubserver.Api.page;

/**
 * Works, cases and articles: the case/work lists and their tag filters, details, view log,
 * collecting and complaints; planning cases (themes); design articles; micro-knowledge cards; a
 * user's collections. State from works.json.
 */
public class WorksApi implements ApiServer.Area {

    private static final String[] TAG_KEYS = {"ztys", "gnx", "cpcz", "sjfg", "sysc", "jgfw"};
    private static final String[] TAG_GROUPS = {"tagZtys", "tagGnx", "tagCpcz", "tagSjfg", "tagSysc", "tagJgfw"};

    private final Store store;
    private final JsonObject tagGroups;
    private final JsonObject cates;
    private final JsonObject microknows;
    /** Cases and works in their 综合排序 order. */
    public final List<JsonObject> creations = new ArrayList<>();
    final List<JsonObject> articles = new ArrayList<>();
    final List<JsonObject> themes = new ArrayList<>();
    /** userId → collected case artIds, newest first. */
    public final Map<String, Set<Integer>> collectedCases = new HashMap<>();
    /** userId → collected article newsIds, newest first. */
    public final Map<String, Set<Integer>> collectedArticles = new HashMap<>();
    /** userId → collected / liked themeIds. */
    public final Map<String, Set<Integer>> collectedThemes = new HashMap<>();
    public final Map<String, Set<Integer>> likedThemes = new HashMap<>();
    /** Complaints filed, as sent. */
    public final List<JsonObject> complaints = new ArrayList<>();
    /** Views logged: "artId:userId". */
    public final List<String> viewLog = new ArrayList<>();

    WorksApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("works");
        tagGroups = seed.getAsJsonObject("tagGroups");
        cates = seed.getAsJsonObject("cates");
        microknows = seed.getAsJsonObject("microknows");
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("creations")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("addTime", now - c.remove("addDaysAgo").getAsLong() * 86400);
            creations.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("addTime", now - a.remove("addDaysAgo").getAsLong() * 86400);
            articles.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("themes")) {
            themes.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            collectedCases.put(e.getKey(), ids(e.getValue().getAsJsonObject().getAsJsonArray("cases")));
            collectedArticles.put(e.getKey(), ids(e.getValue().getAsJsonObject().getAsJsonArray("articles")));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("themeFollows").entrySet()) {
            collectedThemes.put(e.getKey(), ids(e.getValue().getAsJsonObject().getAsJsonArray("collected")));
            likedThemes.put(e.getKey(), ids(e.getValue().getAsJsonObject().getAsJsonArray("liked")));
        }
    }

    private static Set<Integer> ids(JsonArray a) {
        Set<Integer> s = new LinkedHashSet<>();
        for (JsonElement e : a) {
            s.add(e.getAsInt());
        }
        return s;
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Creation/GetCreationList", this::getCreationList);
        routes.put("/Creation/GetSearchItem", this::getSearchItem);
        routes.put("/Creation/GetDetailNew", this::getDetailNew);
        routes.put("/Creation/ViewLog", this::viewLog);
        routes.put("/Creation/CareCreation", this::careCreation);
        routes.put("/Creation/AddComplain", this::addComplain);
        routes.put("/user/MyCollection", this::myCollection);
        routes.put("/Theme/GetThemeInfo", this::getThemeInfo);
        routes.put("/Theme/GetThemeDetail", this::getThemeDetail);
        routes.put("/Theme/GetThemeServies", this::getThemeServies);
        routes.put("/Theme/GetThemeCreation", this::getThemeCreation);
        routes.put("/Theme/ThemeFollows", this::themeFollows);
        routes.put("/Article/GetArticleList", this::getArticleList);
        routes.put("/Ads/GetMicroknows", this::getMicroknows);
    }

    // ---- cases and works ----

    private JsonObject creation(int artId) {
        for (JsonObject c : creations) {
            if (c.get("artId").getAsInt() == artId) {
                return c;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean set(String v) {
        return !v.isEmpty() && !"0".equals(v);
    }

    /** Cases and works of a list type ("case", "prizecase", "creation"/"product"), keyword and category. */
    private List<JsonObject> matching(String type, String keyword, String sjlx) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : creations) {
            String kind = str(c, "kind");
            boolean typeOk = "prizecase".equals(type) ? "case".equals(kind) && c.get("prizeFlag").getAsInt() == 1
                    : "case".equals(type) ? "case".equals(kind) : !"case".equals(kind);
            if (typeOk && (keyword.isEmpty() || str(c, "title").toLowerCase().contains(keyword.toLowerCase()))
                    && (!set(sjlx) || sjlx.equals(str(c, "sjlx")))) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject row(JsonObject c) {
        User u = store.userById(str(c, "userId"));
        return obj("artId", c.get("artId"), "title", c.get("title"), "bigImg", c.getAsJsonArray("imgs").get(0),
                "buyPrice", c.get("buyPrice"), "prizeFlag", c.get("prizeFlag"), "viewTimes", c.get("viewTimes"),
                "addTime", DemandApi.date(c.get("addTime").getAsLong()),
                "userName", u == null ? "" : u.userName, "headImg", u == null ? "" : u.headerImg);
    }

    /** WorksList_Bean: filtered by type, keyword, category (sjlx), the six tag keys and a designer (duserId); sorted by orderby. */
    JsonObject getCreationList(Req r) {
        List<JsonObject> list = matching(r.get("type"), r.get("keyword").trim(), r.get("sjlx"));
        String duserId = r.get("duserId");
        list.removeIf(c -> set(duserId) && !duserId.equals(str(c, "userId")));
        for (String key : TAG_KEYS) {
            String v = r.get(key);
            list.removeIf(c -> set(v) && !v.equals(str(c, key)));
        }
        String orderby = r.get("orderby");
        if ("zxzp".equals(orderby)) {
            list.sort(Comparator.comparingLong((JsonObject c) -> c.get("addTime").getAsLong()).reversed());
        } else if ("rqzg".equals(orderby)) {
            list.sort(Comparator.comparingInt((JsonObject c) -> c.get("viewTimes").getAsInt()).reversed());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(list, r)) {
            rows.add(row(c));
        }
        JsonObject reply = ok("", rows);
        reply.addProperty("totalCount", list.size());
        return reply;
    }

    /** WorksSearchItem_Bean: per tag group, the tags the cases of this type, keyword and category carry. */
    JsonObject getSearchItem(Req r) {
        List<JsonObject> list = matching(r.get("type"), r.get("keyword").trim(), r.get("sjlx"));
        JsonObject rs = new JsonObject();
        for (int i = 0; i < TAG_KEYS.length; i++) {
            JsonArray used = new JsonArray();
            for (JsonElement tag : tagGroups.getAsJsonArray(TAG_GROUPS[i])) {
                String id = tag.getAsJsonObject().get("id").getAsString();
                String key = TAG_KEYS[i];
                if (list.stream().anyMatch(c -> id.equals(str(c, key)))) {
                    used.add(tag);
                }
            }
            rs.add(TAG_GROUPS[i], used);
        }
        return ok("", rs);
    }

    private String tagTitle(String group, String id) {
        for (JsonElement tag : tagGroups.getAsJsonArray(group)) {
            if (tag.getAsJsonObject().get("id").getAsString().equals(id)) {
                return tag.getAsJsonObject().get("title").getAsString();
            }
        }
        return null;
    }

    /** CaseProductDetBean. */
    JsonObject getDetailNew(Req r) {
        JsonObject c = creation(r.getInt("artId", 0));
        if (c == null) {
            return fail("作品不存在或已下架");
        }
        User u = store.userById(str(c, "userId"));
        JsonArray tags = new JsonArray();
        for (int i = 0; i < TAG_KEYS.length; i++) {
            String t = tagTitle(TAG_GROUPS[i], str(c, TAG_KEYS[i]));
            if (t != null) {
                tags.add(t);
            }
        }
        Set<Integer> mine = collectedCases.get(r.get("userId"));
        JsonObject rs = obj("title", c.get("title"), "imgs", c.get("imgs"), "tags", tags, "userId", str(c, "userId"),
                "userName", u == null ? "" : u.userName, "headImg", u == null ? "" : u.headerImg,
                "careNum", c.get("careNum"), "hot", c.get("viewTimes"), "cityName", c.get("cityName"),
                "createYear", c.get("createYear"), "dciNum", c.get("dciNum"), "description", c.get("description"),
                "designService", c.get("designService"), "sampleState", c.get("sampleState"),
                "servicePrice", c.get("servicePrice"), "serviceType", c.get("serviceType"),
                "isEnsure", c.get("isEnsure"), "isFriend", false, "isSign", u != null && u.isVerify == 1,
                "IsMaster", u != null && u.isMaster == 1,
                "isCare", mine != null && mine.contains(c.get("artId").getAsInt()));
        for (String k : new String[]{"honorList", "proList"}) {
            if (c.has(k)) {
                rs.add(k, c.get(k));
            }
        }
        return ok("", rs);
    }

    /** Counts a view (type "0" the first of a swipe session, "1" the later ones). */
    JsonObject viewLog(Req r) {
        JsonObject c = creation(r.getInt("artId", 0));
        if (c == null) {
            return fail("作品不存在");
        }
        c.addProperty("viewTimes", c.get("viewTimes").getAsInt() + 1);
        viewLog.add(r.get("artId") + ":" + r.get("userId"));
        return ok("", "1");
    }

    /** Collects or uncollects a case; rs "1" collected, "0" not. */
    JsonObject careCreation(Req r) {
        User me = store.userById(r.get("userId"));
        if (me == null) {
            return fail("请先登录");
        }
        JsonObject c = creation(r.getInt("artId", 0));
        if (c == null) {
            return fail("作品不存在");
        }
        int artId = c.get("artId").getAsInt();
        Set<Integer> mine = collectedCases.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
        if (mine.remove(artId)) {
            c.addProperty("careNum", c.get("careNum").getAsInt() - 1);
            return ok("已取消收藏", "0");
        }
        Set<Integer> newest = new LinkedHashSet<>();
        newest.add(artId);
        newest.addAll(mine);
        mine.clear();
        mine.addAll(newest);
        c.addProperty("careNum", c.get("careNum").getAsInt() + 1);
        return ok("收藏成功", "1");
    }

    /** A copyright complaint: evidence, name and phone are required; photos come as "[a, b]". */
    JsonObject addComplain(Req r) {
        if (store.userById(r.get("userId")) == null) {
            return fail("请先登录");
        }
        if (creation(r.getInt("artId", 0)) == null) {
            return fail("作品不存在");
        }
        if (r.get("description").trim().isEmpty() || r.get("complainName").trim().isEmpty()
                || r.get("complainPhone").trim().isEmpty()) {
            return fail("请填写证据、姓名和电话");
        }
        String email = r.get("complainEmail");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("邮箱格式有误");
        }
        JsonArray photos = new JsonArray();
        String p = r.get("photos").replaceAll("^\\[|]$", "");
        for (String s : p.split(",\\s*")) {
            if (!s.isEmpty()) {
                photos.add(s);
            }
        }
        JsonObject complaint = obj("id", complaints.size() + 1, "userId", r.get("userId"), "artId", r.getInt("artId", 0),
                "description", r.get("description"), "complainName", r.get("complainName"),
                "complainPhone", r.get("complainPhone"), "complainEmail", email, "photos", photos);
        complaints.add(complaint);
        return ok("提交成功", String.valueOf(complaints.size()));
    }

    /** A user's collections, newest first, 10 a page: type "1" cases (WorksList_Bean), "4" articles (CollectionGankBean). */
    JsonObject myCollection(Req r) {
        User me = store.userById(r.get("userId"));
        if (me == null) {
            return fail("请先登录");
        }
        JsonArray rows = new JsonArray();
        if ("4".equals(r.get("type"))) {
            List<Integer> ids = new ArrayList<>(collectedArticles.getOrDefault(me.userId, new LinkedHashSet<>()));
            for (Integer id : page(ids, r)) {
                JsonObject a = article(id);
                rows.add(obj("newsID", id, "title", a.get("newsTitle"), "cateName", cates.get(str(a, "cataId")),
                        "hits", a.get("viewTime"), "picUrl", a.get("newsImg")));
            }
        } else {
            List<Integer> ids = new ArrayList<>(collectedCases.getOrDefault(me.userId, new LinkedHashSet<>()));
            for (Integer id : page(ids, r)) {
                rows.add(row(creation(id)));
            }
        }
        return ok("", rows);
    }

    // ---- planning cases (themes) ----

    private JsonObject theme(Req r) {
        for (JsonObject t : themes) {
            if (str(t, "themeId").equals(r.get("themeId"))) {
                return t;
            }
        }
        return null;
    }

    private static boolean has(Map<String, Set<Integer>> m, String userId, JsonObject t) {
        Set<Integer> s = m.get(userId);
        return s != null && s.contains(t.get("themeId").getAsInt());
    }

    /** CaseInstBean: the intro, with the user's like and collect state. */
    JsonObject getThemeInfo(Req r) {
        JsonObject t = theme(r);
        if (t == null) {
            return fail("策划案不存在");
        }
        User d = store.userById(str(t, "designId"));
        String publish = String.valueOf(now() - t.get("daysAgo").getAsLong() * 86400);
        return ok("", obj("title", t.get("title"), "designId", t.get("designId"), "designName", d == null ? "" : d.userName,
                "avatar", d == null ? "" : d.headerImg, "area", t.get("area"), "market", t.get("market"),
                "publishTime", publish, "referImgs", t.get("referImgs"), "reference", t.get("reference"),
                "themeOrigin", t.get("themeOrigin"), "type", t.get("type"), "isPublic", t.get("isPublic"),
                "isLike", has(likedThemes, r.get("userId"), t) ? 1 : 0,
                "isCollection", has(collectedThemes, r.get("userId"), t) ? 1 : 0));
    }

    /** CaseDescBean: the detail sections. */
    JsonObject getThemeDetail(Req r) {
        JsonObject t = theme(r);
        return t == null ? fail("策划案不存在") : ok("", t.get("details"));
    }

    /** CaseYunYongBean: the developments; a private plan only for its designer. */
    JsonObject getThemeServies(Req r) {
        JsonObject t = theme(r);
        if (t == null) {
            return fail("策划案不存在");
        }
        if (!t.get("isPublic").getAsBoolean() && !str(t, "designId").equals(r.get("userId"))) {
            return fail("该策划案未公开");
        }
        return ok("", obj("themeId", t.get("themeId"), "duserId", t.get("designId"), "themeTitle", t.get("title"),
                "themeDevelopmentList", t.get("developments")));
    }

    /** CaseProductBean: the plan's works and the designer's other plans. */
    JsonObject getThemeCreation(Req r) {
        JsonObject t = theme(r);
        if (t == null) {
            return fail("策划案不存在");
        }
        JsonArray works = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("creations")) {
            works.add(row(creation(id.getAsInt())));
        }
        JsonArray others = new JsonArray();
        for (JsonObject o : themes) {
            if (o != t) {
                User d = store.userById(str(o, "designId"));
                others.add(obj("themeId", o.get("themeId"), "title", o.get("title"), "typeName", o.get("type"),
                        "imgUrl", o.getAsJsonArray("referImgs").get(0).getAsJsonObject().get("imgUrl"),
                        "userImg", d == null ? "" : d.headerImg, "userId", o.get("designId"), "isPublic", o.get("isPublic")));
            }
        }
        return ok("", obj("creaitonList", works, "themeList", others));
    }

    /** type 1 collects or uncollects, type 2 likes (once). */
    JsonObject themeFollows(Req r) {
        User me = store.userById(r.get("userId"));
        if (me == null) {
            return fail("请先登录");
        }
        JsonObject t = theme(r);
        if (t == null) {
            return fail("策划案不存在");
        }
        int id = t.get("themeId").getAsInt();
        if ("2".equals(r.get("type"))) {
            if (!likedThemes.computeIfAbsent(me.userId, k -> new LinkedHashSet<>()).add(id)) {
                return fail("您已经赞过了");
            }
            return ok("点赞成功", "1");
        }
        Set<Integer> mine = collectedThemes.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
        if (mine.remove(id)) {
            return ok("已取消收藏", "0");
        }
        mine.add(id);
        return ok("收藏成功", "1");
    }

    // ---- articles, micro-knowledge ----

    private JsonObject article(int newsId) {
        for (JsonObject a : articles) {
            if (a.get("newsId").getAsInt() == newsId) {
                return a;
            }
        }
        return null;
    }

    /** GankBean, newest first: cataId 1 all, else that category; a userId other than "0" is the author; keyword in the title. */
    JsonObject getArticleList(Req r) {
        String cataId = r.get("cataId");
        String author = r.get("userId");
        String keyword = r.get("keyword").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles) {
            if ((!set(cataId) || "1".equals(cataId) || cataId.equals(str(a, "cataId")))
                    && (!set(author) || author.equals(str(a, "userId")))
                    && (keyword.isEmpty() || str(a, "newsTitle").toLowerCase().contains(keyword))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> a.get("addTime").getAsLong()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject a : page(list, r)) {
            rows.add(obj("newsId", a.get("newsId"), "newsTitle", a.get("newsTitle"), "newsImg", a.get("newsImg"),
                    "viewTime", a.get("viewTime"), "cateName", cates.get(str(a, "cataId"))));
        }
        JsonObject reply = ok("", rows);
        reply.addProperty("totalCount", list.size());
        return reply;
    }

    /** AdsMicroknowsBean: the cards of a launch ad's id, 4 a page, page from 0. */
    JsonObject getMicroknows(Req r) {
        JsonArray cards = microknows.getAsJsonArray(r.get("id"));
        if (cards == null) {
            return fail("暂无内容");
        }
        int from = Math.max(0, r.getInt("page", 0)) * 4;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(cards.size(), from + 4); i++) {
            list.add(obj("img", cards.get(i)));
        }
        return ok("", obj("displayList", list));
    }
}
