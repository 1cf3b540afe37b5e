package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

/**
 * Courses: the course, its lessons (list, by type, play info with the price state the user
 * is in), play auth per section, play records, likes, shares, comments, orders and the lessons a user
 * bought. State per user lives here; a lesson is bought by balance through /Course/CourseOrder (WeChat
 * and Alipay orders stay unpaid: the payment stand-ins never pay). Seed: course.json.
 */
public class CourseApi implements ApiServer.Area {

    /** Where one user stands in one lesson. */
    public static class Study {
        public int lvid;
        public String studyTime = "0";
        int studyStatus;
        String lastPlayTime = "";
        /** "play"/"stop" records the app sent, oldest first ("type studyTime studyStatus"). */
        public final List<String> records = new ArrayList<>();
    }

    /** An order of a lesson (payType 1 Alipay, 2 WeChat, 3 balance). */
    public static class Order {
        String orderNum;
        String userId;
        int lessonId;
        double amount;
        int payType;
        public boolean paid;
    }

    private final Store store;
    final JsonObject course;
    final List<JsonObject> lessons = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** userId → lessonIds bought, in the order bought. */
    final Map<String, Set<Integer>> bought = new HashMap<>();
    /** "userId:lessonId" → unix seconds of the share to Moments. */
    public final Map<String, Long> shares = new HashMap<>();
    final Map<String, Study> studies = new HashMap<>();
    /** "userId:lessonId" liked lessons; "userId:commentId" liked comments. */
    final Set<String> likedLessons = new LinkedHashSet<>();
    final Set<String> likedComments = new LinkedHashSet<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> teachers = new HashMap<>();
    private final long start = now();
    private int nextCommentId = 1000;

    CourseApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("course");
        course = seed.getAsJsonObject("course");
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            teachers.put(t.get("userId").getAsString(), t);
            store.users.add(new Gson().fromJson(t, User.class));
        }
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            lessons.add(l);
            for (JsonElement f : l.getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                String name = "file" + file.get("fileId").getAsString() + file.get("suffix").getAsString();
                file.addProperty("filePath", store.baseUrl + "/upload/" + name);
                store.uploads.put(name, fileBytes(l, file));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("addTime", start - c.remove("hoursAgo").getAsLong() * 3600);
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("playRecords")) {
            JsonObject p = e.getAsJsonObject();
            Study s = study(p.get("userId").getAsString(), p.get("lessonId").getAsInt());
            s.lvid = p.get("lvid").getAsInt();
            s.studyTime = p.get("studyTime").getAsString();
            s.studyStatus = p.get("studyStatus").getAsInt();
        }
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Course/GetCourseInfo", this::getCourseInfo);
        routes.put("/Course/GetLessonList", this::getLessonList);
        routes.put("/Course/GetLessonsByType", this::getLessonsByType);
        routes.put("/Course/GetLessonPlayInfo", this::getLessonPlayInfo);
        routes.put("/Course/GetVideoAuth", this::getVideoAuth);
        routes.put("/Course/AddPlayRecord", this::addPlayRecord);
        routes.put("/Course/LikeLesson", this::likeLesson);
        routes.put("/Course/CourseSharedLog", this::courseSharedLog);
        routes.put("/Course/GetCommentList", this::getCommentList);
        routes.put("/Course/LikeComment", this::likeComment);
        routes.put("/Course/AddComment", this::addComment);
        routes.put("/Course/CourseOrder", this::courseOrder);
        routes.put("/Course/GetPurchaseLessons", this::getPurchaseLessons);
    }

    // ---- state a test may read or grant ----

    /** A purchase of a lesson (only a test grants one without paying). */
    public void grant(String userId, int lessonId) {
        bought.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(lessonId);
    }

    public boolean isBought(String userId, int lessonId) {
        return bought.getOrDefault(userId, Set.of()).contains(lessonId)
                || store.purchases.contains(userId + ":" + lesson(lessonId).get("courseId").getAsString());
    }

    public Study study(String userId, int lessonId) {
        return studies.computeIfAbsent(userId + ":" + lessonId, k -> new Study());
    }

    public JsonObject lesson(int lessonId) {
        for (JsonObject l : lessons) {
            if (l.get("lessonID").getAsInt() == lessonId) {
                return l;
            }
        }
        return null;
    }

    // ---- rules ----

    /** Unix seconds until which a shared free lesson stays free (0: for good), or -1 when not shared or lapsed. */
    private long shareLimit(String userId, JsonObject l) {
        Long at = shares.get(userId + ":" + l.get("lessonID").getAsInt());
        if (at == null || l.get("isFree").getAsInt() != 1) {
            return -1;
        }
        int days = l.get("freeDays").getAsInt();
        long limit = days == 0 ? 0 : at + days * 86400L;
        return limit != 0 && limit <= now() ? -1 : limit;
    }

    /** Unix seconds the discount ends, or 0 when the lesson has none now. */
    private long discountEnd(JsonObject l) {
        int hours = l.get("discountHours").getAsInt();
        long end = start + hours * 3600L;
        return hours > 0 && end > now() ? end : 0;
    }

    /** The price the user pays now. */
    double priceNow(JsonObject l) {
        return discountEnd(l) > 0 ? l.get("discountPrice").getAsDouble() : l.get("price").getAsDouble();
    }

    /** Whether the user may watch the lesson: bought, or free and shared to Moments (free lessons need a share). */
    private boolean canWatch(String userId, JsonObject l) {
        return isBought(userId, l.get("lessonID").getAsInt()) || shareLimit(userId, l) >= 0;
    }

    private String playAuth(String userId, String vid) {
        return java.util.Base64.getEncoder().encodeToString(("auth:" + userId + ":" + vid + ":" + (now() + 3600))
                .getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject section(JsonObject l, int lvid) {
        for (JsonElement e : l.getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("lvid").getAsInt() == lvid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- course and lessons ----

    JsonObject getCourseInfo(Req r) {
        JsonObject c = course.deepCopy();
        c.addProperty("isBuy", store.purchases.contains(r.get("userId") + ":" + c.get("courseId").getAsString()));
        return ok("", c);
    }

    /** A row of NewCurriList_Bean for the user. */
    private JsonObject row(String userId, JsonObject l) {
        int id = l.get("lessonID").getAsInt();
        int commentNum = 0;
        for (JsonObject c : comments) {
            commentNum += c.get("lessonId").getAsInt() == id ? 1 : 0;
        }
        return obj("lessonID", id, "lessonTitle", l.get("lessonTitle"), "lessonImg", l.get("lessonImg"),
                "isFree", l.get("isFree"), "periods", l.get("periods"), "commentNum", commentNum,
                "likeNum", l.get("likeNum"), "studyStatus", userId.isEmpty() ? 0 : study(userId, id).studyStatus,
                "updTime", l.get("updTime"));
    }

    /** Lessons of one course ("0": all courses), a page at a time. */
    JsonObject getLessonList(Req r) {
        String courseId = r.get("courseId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : lessons) {
            if (courseId.equals("0") || l.get("courseId").getAsString().equals(courseId)) {
                list.add(l);
            }
        }
        JsonArray rs = new JsonArray();
        for (JsonObject l : Api.page(list, r)) {
            rs.add(row(r.get("userId"), l));
        }
        return rs.size() == 0 ? fail("暂无课程") : ok("", rs);
    }

    JsonObject getLessonsByType(Req r) {
        JsonArray rs = new JsonArray();
        for (JsonObject l : lessons) {
            if (l.get("typeId").getAsString().equals(r.get("typeId")) && l.get("courseId").getAsString().equals(r.get("courseId"))) {
                rs.add(row(r.get("userId"), l));
            }
        }
        return rs.size() == 0 ? fail("该分类暂无课程") : ok("", rs);
    }

    /** CurriPlayDeatil_Bean: the lesson, its teacher, sections and files, the user's price state and where they stopped. */
    JsonObject getLessonPlayInfo(Req r) {
        String userId = r.get("userId");
        JsonObject l = lesson(r.getInt("lessonId", 0));
        if (l == null) {
            return fail("课程不存在");
        }
        int id = l.get("lessonID").getAsInt();
        JsonObject teacher = teachers.get(l.get("teacherId").getAsString());
        Study s = study(userId, id);
        JsonArray sections = l.getAsJsonArray("sections");
        JsonObject current = s.lvid != 0 && section(l, s.lvid) != null ? section(l, s.lvid) : sections.get(0).getAsJsonObject();
        JsonArray videoList = new JsonArray();
        for (JsonElement e : sections) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            Study vs = studies.get(userId + ":" + id);
            v.addProperty("studyStatus", vs != null && vs.lvid == v.get("lvid").getAsInt() ? vs.studyStatus : 0);
            videoList.add(v);
        }
        long discountEnd = discountEnd(l);
        long limit = shareLimit(userId, l);
        boolean watch = !userId.isEmpty() && canWatch(userId, l);
        JsonObject rs = obj("lessonTitle", l.get("lessonTitle"), "lessonIntro", l.get("lessonIntro"),
                "cover", l.get("lessonImg"), "teacherId", l.get("teacherId"), "teacherName", teacher.get("userName"),
                "teacherArea", teacher.get("area"), "teacherInfo", teacher.get("info"), "headImg", teacher.get("headerImg"),
                "likeNum", l.get("likeNum"), "isLike", likedLessons.contains(userId + ":" + id) ? 1 : 0,
                "isFree", l.get("isFree"), "price", l.get("price").getAsDouble(),
                "isDiscount", discountEnd > 0 ? 1 : 0, "discountPrice", priceNow(l), "discountTime", discountEnd,
                "isBuy", !userId.isEmpty() && isBought(userId, id), "isShared", limit >= 0,
                "freeLimitTime", Math.max(limit, 0), "serverTime", now(),
                "lvid", current.get("lvid"), "vid", current.get("vid"),
                "playAuth", watch ? playAuth(userId, current.get("vid").getAsString()) : "",
                "studyTime", s.studyTime, "studyStatus", s.studyStatus,
                "videoList", videoList, "files", l.getAsJsonArray("files"));
        return ok("", rs);
    }

    /** The play auth of one section of a lesson the user may watch. */
    JsonObject getVideoAuth(Req r) {
        JsonObject l = lesson(r.getInt("lessonId", 0));
        if (l == null) {
            return fail("课程不存在");
        }
        JsonObject v = section(l, r.getInt("lvid", 0));
        if (v == null) {
            return fail("该章节不存在");
        }
        if (!canWatch(r.get("userId"), l)) {
            return fail("请先购买课程");
        }
        return ok("", obj("lvid", v.get("lvid"), "playAuth", playAuth(r.get("userId"), v.get("vid").getAsString())));
    }

    /** type play/stop; studyTime the position in ms; studyStatus 1 studying, 2 finished (a finish stays). */
    JsonObject addPlayRecord(Req r) {
        JsonObject l = lesson(r.getInt("lessonId", 0));
        if (l == null || me(r) == null) {
            return fail("参数错误");
        }
        Study s = study(r.get("userId"), l.get("lessonID").getAsInt());
        int status = r.getInt("studyStatus", 1);
        s.lvid = r.getInt("lvid", 0) == 0 ? s.lvid : r.getInt("lvid", 0);
        s.studyTime = status == 2 ? "0" : r.get("studyTime");
        s.studyStatus = Math.max(s.studyStatus, status);
        s.lastPlayTime = r.get("playTime");
        s.records.add(r.get("type") + " " + r.get("studyTime") + " " + status);
        return ok("记录成功", "1");
    }

    JsonObject likeLesson(Req r) {
        JsonObject l = lesson(r.getInt("lessonId", 0));
        if (l == null || me(r) == null) {
            return fail("参数错误");
        }
        if (!likedLessons.add(r.get("userId") + ":" + l.get("lessonID").getAsInt())) {
            return fail("您已赞过");
        }
        l.addProperty("likeNum", l.get("likeNum").getAsInt() + 1);
        return ok("点赞成功", "1");
    }

    /** A share to Moments of a lesson, or of the whole course (lessonId 0: every free lesson of it). */
    JsonObject courseSharedLog(Req r) {
        if (me(r) == null) {
            return fail("请先登录");
        }
        int lessonId = r.getInt("lessonId", 0);
        int n = 0;
        for (JsonObject l : lessons) {
            boolean match = lessonId == 0 ? l.get("courseId").getAsString().equals(r.get("courseId"))
                    : l.get("lessonID").getAsInt() == lessonId;
            if (match && l.get("isFree").getAsInt() == 1) {
                shares.putIfAbsent(r.get("userId") + ":" + l.get("lessonID").getAsInt(), now());
                n++;
            }
        }
        return ok("分享成功", obj("count", n));
    }

    // ---- comments ----

    public JsonObject comment(int commentId) {
        for (JsonObject c : comments) {
            if (c.get("commentId").getAsInt() == commentId) {
                return c;
            }
        }
        return null;
    }

    private int level(JsonObject c) {
        int pid = c.get("parentId").getAsInt();
        return pid == 0 ? 0 : 1 + level(comment(pid));
    }

    /** type 0 all, 1 the teacher's; newest first, 10 a page by "page". */
    JsonObject getCommentList(Req r) {
        String userId = r.get("userId");
        JsonObject l = lesson(r.getInt("lessonId", 0));
        if (l == null) {
            return fail("课程不存在");
        }
        String teacherId = l.get("teacherId").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("lessonId").getAsInt() == l.get("lessonID").getAsInt()
                    && (!r.get("type").equals("1") || c.get("userId").getAsString().equals(teacherId))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("addTime").getAsLong())
                .thenComparingInt(c -> c.get("commentId").getAsInt()).reversed());
        int page = Math.max(1, r.getInt("page", 1));
        List<JsonObject> part = list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
        if (part.isEmpty()) {
            return fail(page == 1 ? "暂无评论！" : "没有更多评论");
        }
        JsonArray rs = new JsonArray();
        for (JsonObject c : part) {
            User u = store.userById(c.get("userId").getAsString());
            JsonObject parent = comment(c.get("parentId").getAsInt());
            User pu = parent == null ? null : store.userById(parent.get("userId").getAsString());
            rs.add(obj("commentId", c.get("commentId"), "content", c.get("content"), "addTime", c.get("addTime").getAsString(),
                    "userName", u.nickName.isEmpty() ? u.userName : u.nickName, "headImg", u.headerImg,
                    "isTeacher", u.userId.equals(teacherId) ? 1 : 0, "level", level(c), "likeNum", c.get("likeNum"),
                    "isLike", likedComments.contains(userId + ":" + c.get("commentId").getAsInt()) ? 1 : 0,
                    "parentUserName", pu == null ? "" : (pu.nickName.isEmpty() ? pu.userName : pu.nickName),
                    "parentContent", parent == null ? "" : parent.get("content").getAsString()));
        }
        return ok("", rs);
    }

    JsonObject likeComment(Req r) {
        JsonObject c = comment(r.getInt("commentId", 0));
        if (c == null || me(r) == null) {
            return fail("评论不存在");
        }
        if (!likedComments.add(r.get("userId") + ":" + c.get("commentId").getAsInt())) {
            return fail("您已赞过");
        }
        c.addProperty("likeNum", c.get("likeNum").getAsInt() + 1);
        return ok("点赞成功", "1");
    }

    /** A comment (commentId "0") or a reply to commentId; only by who may watch the lesson. */
    JsonObject addComment(Req r) {
        User u = me(r);
        JsonObject l = lesson(r.getInt("lessonId", 0));
        if (u == null || l == null) {
            return fail("参数错误");
        }
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            return fail("请输入评论内容");
        }
        if (content.length() > 500) {
            return fail("评论内容不能超过500字");
        }
        int pid = r.getInt("commentId", 0);
        if (pid != 0 && comment(pid) == null) {
            return fail("回复的评论不存在");
        }
        if (!canWatch(u.userId, l)) {
            return fail(l.get("isFree").getAsInt() == 1 ? "分享到朋友圈后即可评论" : "请先购买课程");
        }
        comments.add(obj("commentId", nextCommentId++, "lessonId", l.get("lessonID"), "userId", u.userId,
                "content", content, "addTime", now(), "likeNum", 0, "parentId", pid));
        return ok("评论成功", "1");
    }

    // ---- buying ----

    /** payType 3 pays from the balance now (refused when short); 1/2 make an unpaid Alipay/WeChat order. */
    JsonObject courseOrder(Req r) {
        User u = me(r);
        JsonObject l = lesson(r.getInt("goodId", 0));
        if (u == null || l == null) {
            return fail("课程不存在");
        }
        int id = l.get("lessonID").getAsInt();
        if (isBought(u.userId, id)) {
            return fail("您已购买过该课程");
        }
        int payType = r.getInt("payType", 0);
        if (payType < 1 || payType > 3) {
            return fail("请选择支付方式");
        }
        Order o = new Order();
        o.orderNum = "KC" + now() + (orders.size() + 1);
        o.userId = u.userId;
        o.lessonId = id;
        o.amount = priceNow(l);
        o.payType = payType;
        if (payType == 3) {
            double balance = Double.parseDouble(u.balance);
            if (balance < o.amount) {
                return fail("余额不足，请先充值");
            }
            u.balance = String.format("%.2f", balance - o.amount);
            o.paid = true;
            grant(u.userId, id);
        }
        orders.put(o.orderNum, o);
        if (payType == 1) {
            return ok("下单成功", obj("aliPay", obj("orderNum", o.orderNum, "orderString",
                    "out_trade_no=" + o.orderNum + "&total_amount=" + o.amount + "&subject=" + l.get("lessonTitle").getAsString())));
        }
        if (payType == 2) {
            return ok("下单成功", obj("weixinPay", obj("orderNum", o.orderNum, "partnerId", "1900000000",
                    "prepayId", "wx" + o.orderNum, "nonceStr", o.orderNum.substring(2), "timestamp", String.valueOf(now()),
                    "sign", Integer.toHexString(o.orderNum.hashCode()))));
        }
        return ok("支付成功", obj("orderNum", o.orderNum));
    }

    /** MyCourseBean: the lessons the user bought, newest purchase first, 15 a page by "page". */
    JsonObject getPurchaseLessons(Req r) {
        String userId = r.get("userId");
        List<Integer> ids = new ArrayList<>(bought.getOrDefault(userId, Set.of()));
        java.util.Collections.reverse(ids);
        int page = Math.max(1, r.getInt("page", 1));
        List<Integer> part = ids.subList(Math.min(ids.size(), (page - 1) * 15), Math.min(ids.size(), page * 15));
        if (part.isEmpty()) {
            return fail(page == 1 ? "暂无已购课程" : "没有更多数据");
        }
        JsonArray rs = new JsonArray();
        for (int id : part) {
            JsonObject l = lesson(id);
            rs.add(obj("lessonID", id, "lessonTitle", l.get("lessonTitle"), "lessonImg", l.get("lessonImg"),
                    "studyStatus", study(userId, id).studyStatus));
        }
        return ok("", rs);
    }

    private User me(Req r) {
        return store.userById(r.get("userId"));
    }

    /** A lesson file's bytes: a few KB of text naming it, so the download has something to show progress on. */
    private static byte[] fileBytes(JsonObject lesson, JsonObject file) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            s.append(lesson.get("lessonTitle").getAsString()).append(" · ").append(file.get("fileName").getAsString())
                    .append(" 第").append(i + 1).append("行\n");
        }
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }
}
