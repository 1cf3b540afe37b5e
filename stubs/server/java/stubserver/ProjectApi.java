package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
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

import static stubserver.Api.fail;
import static stubserver.Api.now;
import static stubserver.Api.obj;
import static stubserver.Api.ok;
import static stubserver.Api.page;

/**
 * Projects between a designer and a company (or a hosting designer): detail, confirmation, pause and
 * stop requests, stage results, evaluations, payment, and the project messages each step sends to
 * the other side. Seed: project.json.
 */
public class ProjectApi implements ApiServer.Area {

    private final Store store;
    /** By pID; "confirmed" (user ids) is present while the project is being confirmed. */
    public final Map<Integer, JsonObject> projects = new HashMap<>();
    /** Stage results by stageID. */
    public final Map<Integer, JsonObject> results = new HashMap<>();
    public final Map<Integer, JsonObject> applies = new HashMap<>();
    public final Map<Integer, JsonObject> evaluations = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    /** Unpaid WeChat/Alipay orders: order number to pID. */
    public final Map<String, Integer> orders = new HashMap<>();
    private final JsonArray tags;
    private int nextId = 90001;

    ProjectApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("project");
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            projects.put(e.getAsJsonObject().get("pID").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("results")) {
            results.put(e.getAsJsonObject().get("stageID").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("applies")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("publishTime", now() - a.remove("hoursAgo").getAsLong() * 3600);
            applies.put(a.get("applyID").getAsInt(), a);
        }
        for (JsonElement e : seed.getAsJsonArray("evaluations")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("createTime", (now() - v.remove("hoursAgo").getAsLong() * 3600) * 1000);
            evaluations.put(v.get("evaluateId").getAsInt(), v);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("addTime", String.valueOf(now() - m.remove("hoursAgo").getAsLong() * 3600));
            messages.add(m);
        }
        tags = seed.getAsJsonArray("tags");
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Project/Message", this::message);
        routes.put("/Project/Detail", this::detail);
        routes.put("/Project/Confirm", this::confirm);
        routes.put("/Project/ApplyRestar", this::applyRestar);
        routes.put("/Project/SubmitResult", this::submitResult);
        routes.put("/Project/ViewResult", this::viewResult);
        routes.put("/Project/CheckResult", this::checkResult);
        routes.put("/Project/PauseApply", this::pauseApply);
        routes.put("/Project/StopApply", this::stopApply);
        routes.put("/Project/ApplyDetail", this::applyDetail);
        routes.put("/Project/ApplyHandle", this::applyHandle);
        routes.put("/Project/StopCompensate", this::stopCompensate);
        routes.put("/Support/GetEvaluateTag", this::getEvaluateTag);
        routes.put("/Project/Evaluate", this::evaluate);
        routes.put("/Project/EvaluateDetail", this::evaluateDetail);
        routes.put("/Project/ProjectPay", this::projectPay);
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** The project if this user is one of its two sides, else null. */
    private JsonObject projectOf(Req r, String key) {
        JsonObject p = projects.get(r.getInt(key, 0));
        String userId = r.get("userId");
        return p != null && (str(p, "designerID").equals(userId) || str(p, "companyID").equals(userId)) ? p : null;
    }

    private static String otherSide(JsonObject p, String userId) {
        return str(p, "designerID").equals(userId) ? str(p, "companyID") : str(p, "designerID");
    }

    private String name(String userId) {
        User u = store.userById(userId);
        return u == null ? "" : u.nickName;
    }

    private JsonObject stageProject(int stageID) {
        for (JsonObject p : projects.values()) {
            for (JsonElement s : p.getAsJsonArray("stages")) {
                if (s.getAsJsonObject().get("stageID").getAsInt() == stageID) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A project message to one user, as the server sends for every step. */
    private void notify(String to, int type, int dataId, String title, String msg) {
        messages.add(obj("msgId", nextId++, "to", to, "type", type, "dataId", dataId, "title", title, "msg", msg,
                "addTime", String.valueOf(now())));
    }

    private boolean hasEvaluated(int pID, String userId) {
        for (JsonObject v : evaluations.values()) {
            if (num(v, "projectId") == pID && str(v, "from").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A compensation for stopping this project: 0 to the project amount, else null. */
    private static BigDecimal compensation(JsonObject p, String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() < 0 || money.compareTo(BigDecimal.valueOf(num(p, "itemAmount"))) > 0 ? null : money;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- messages and detail ----

    /** ProjectMsgList_Bean: this user's project messages, newest first, paged. */
    JsonObject message(Req r) {
        String userId = r.get("userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            if (str(m, "to").equals(userId)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("addTime").getAsLong()).reversed()
                .thenComparing(o -> -o.get("msgId").getAsInt()));
        JsonArray rs = new JsonArray();
        for (JsonObject m : page(list, r)) {
            JsonObject item = m.deepCopy();
            item.remove("to");
            item.addProperty("state", store.isRead(userId, num(m, "msgId")) ? 1 : 0);
            rs.add(item);
        }
        return ok("", rs);
    }

    /**
     * ProjectDetail_Bean for one side: the confirming state as this user sees it (1 none, 2 only me,
     * 3 only the other side), evaluateState = whether this user has evaluated, resultStages = the
     * stages the designer may still submit a result for while the project runs.
     */
    JsonObject detail(Req r) {
        JsonObject p = projectOf(r, "pID");
        if (p == null) {
            return fail("项目不存在");
        }
        String userId = r.get("userId");
        int pID = num(p, "pID");
        JsonObject rs = p.deepCopy();
        rs.remove("confirmed");
        if (p.has("confirmed")) {
            boolean me = false, other = false;
            for (JsonElement c : p.getAsJsonArray("confirmed")) {
                me |= c.getAsString().equals(userId);
                other |= !c.getAsString().equals(userId);
            }
            rs.addProperty("state", me ? 2 : other ? 3 : 1);
        }
        User designer = store.userById(str(p, "designerID"));
        rs.addProperty("designerName", designer.nickName);
        rs.addProperty("designerImg", designer.headerImg);
        rs.addProperty("evaluateState", hasEvaluated(pID, userId) ? 1 : 0);
        JsonArray resultStages = new JsonArray();
        int no = 0;
        boolean any = false;
        for (JsonElement e : rs.getAsJsonArray("stages")) {
            JsonObject s = e.getAsJsonObject();
            no++;
            JsonObject result = results.get(num(s, "stageID"));
            s.addProperty("hasResult", result == null ? 0 : 1);
            any |= result != null;
            if (num(p, "state") == 6 && str(p, "designerID").equals(userId) && (result == null || num(result, "curstate") == 0)) {
                resultStages.add(obj("stageNO", no, "stageID", num(s, "stageID")));
            }
        }
        rs.addProperty("hasResult", any ? 1 : 0);
        rs.add("resultStages", resultStages);
        return ok("", rs);
    }

    /** Confirms the project for this side; when both sides have, it awaits the company's payment. */
    JsonObject confirm(Req r) {
        JsonObject p = projectOf(r, "pID");
        if (p == null) {
            return fail("项目不存在");
        }
        String userId = r.get("userId");
        if (!p.has("confirmed")) {
            return fail("当前状态不能确认");
        }
        JsonArray confirmed = p.getAsJsonArray("confirmed");
        for (JsonElement c : confirmed) {
            if (c.getAsString().equals(userId)) {
                return fail("您已确认过该项目");
            }
        }
        confirmed.add(userId);
        if (confirmed.size() == 2) {
            p.remove("confirmed");
            p.addProperty("state", 5);
        }
        notify(otherSide(p, userId), 11, num(p, "pID"), "项目已确认", name(userId) + "确认了项目“" + str(p, "title") + "”。");
        return ok("已确认", "1");
    }

    /** A paused project runs again. */
    JsonObject applyRestar(Req r) {
        JsonObject p = projectOf(r, "pID");
        if (p == null) {
            return fail("项目不存在");
        }
        if (num(p, "state") != 7) {
            return fail("项目未暂停，不能重启");
        }
        p.addProperty("state", 6);
        String userId = r.get("userId");
        notify(otherSide(p, userId), 13, num(p, "pID"), "项目已重启", name(userId) + "重启了项目“" + str(p, "title") + "”。");
        return ok("已重启", "1");
    }

    // ---- results ----

    /** JSON body: projectId, phaseId, title, description, attachInfo [{ImgUrl, ImgTitle}], 1 to 9 pictures. */
    JsonObject submitResult(Req r) {
        JsonObject p = projects.get(r.getInt("projectId", 0));
        int stageID = r.getInt("phaseId", 0);
        if (p == null || stageProject(stageID) != p) {
            return fail("项目阶段不存在");
        }
        if (num(p, "state") != 6) {
            return fail("项目不在进行中，不能提交成果");
        }
        JsonObject old = results.get(stageID);
        if (old != null && num(old, "curstate") != 0) {
            return fail("该阶段成果已提交");
        }
        JsonArray pictures = r.get("attachInfo").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("attachInfo")).getAsJsonArray();
        if (r.get("description").trim().isEmpty() || pictures.size() == 0 || pictures.size() > 9) {
            return fail("请填写成果描述并上传1-9张成果图");
        }
        JsonArray attach = new JsonArray();
        for (JsonElement e : pictures) {
            attach.add(obj("imgUrl", str(e.getAsJsonObject(), "ImgUrl")));
        }
        results.put(stageID, obj("stageID", stageID, "curstate", 2, "description", r.get("description"),
                "addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "attachInfo", attach));
        notify(str(p, "companyID"), 4, stageID, "成果待验收", name(str(p, "designerID")) + "提交了“" + str(p, "title") + "”的成果。");
        return ok("提交成功", "1");
    }

    /** SeeResult_Bean of one stage. */
    JsonObject viewResult(Req r) {
        JsonObject result = results.get(r.getInt("phaseId", 0));
        if (result == null) {
            return fail("该阶段还没有成果");
        }
        User designer = store.userById(str(stageProject(num(result, "stageID")), "designerID"));
        JsonObject rs = result.deepCopy();
        rs.addProperty("designerName", designer.nickName);
        rs.addProperty("designerImg", designer.headerImg);
        return ok("", rs);
    }

    /** checkState 1 accepts, 2 refuses a result that awaits a check; when every stage is accepted the project is done. */
    JsonObject checkResult(Req r) {
        int stageID = r.getInt("phaseId", 0);
        JsonObject result = results.get(stageID);
        int check = r.getInt("checkState", 0);
        if (result == null || (num(result, "curstate") != 2 && num(result, "curstate") != 3)) {
            return fail("该成果无需验收");
        }
        if (check != 1 && check != 2) {
            return fail("验收结果有误");
        }
        result.addProperty("curstate", check == 1 ? 1 : 0);
        JsonObject p = stageProject(stageID);
        notify(str(p, "designerID"), 5, stageID, check == 1 ? "成果已通过" : "成果未通过",
                "“" + str(p, "title") + "”的成果" + (check == 1 ? "已通过验收。" : "被拒绝，请修改后重新提交。"));
        boolean done = true;
        for (JsonElement s : p.getAsJsonArray("stages")) {
            JsonObject res = results.get(s.getAsJsonObject().get("stageID").getAsInt());
            done &= res != null && num(res, "curstate") == 1;
        }
        if (done) {
            p.addProperty("state", 9);
            notify(str(p, "designerID"), 14, num(p, "pID"), "项目已完成", "“" + str(p, "title") + "”已完成，快去评价吧。");
        }
        return ok("提交成功", "1");
    }

    // ---- pause and stop ----

    private JsonObject apply(Req r, String kind, String amount) {
        JsonObject p = projectOf(r, "pID");
        if (p == null) {
            return fail("项目不存在");
        }
        int state = num(p, "state");
        if (kind.equals("pause") ? state != 6 : state != 6 && state != 7) {
            return fail(kind.equals("pause") ? "只有进行中的项目可以暂停" : "只有进行中或暂停的项目可以终止");
        }
        for (JsonObject a : applies.values()) {
            if (num(a, "projectId") == num(p, "pID") && num(a, "state") == 0) {
                return fail("该项目已有待处理的申请");
            }
        }
        if (r.get("reason").trim().isEmpty()) {
            return fail("请填写原因");
        }
        BigDecimal money = compensation(p, amount);
        if (money == null) {
            return fail("赔付金额应在0到项目金额之间");
        }
        String userId = r.get("userId");
        int applyID = nextId++;
        applies.put(applyID, obj("applyID", applyID, "kind", kind, "projectId", num(p, "pID"), "publishID", Integer.parseInt(userId),
                "reason", r.get("reason"), "amount", money.intValue(), "state", 0, "publishTime", now()));
        boolean pause = kind.equals("pause");
        notify(otherSide(p, userId), pause ? 2 : 6, applyID, pause ? "对方申请暂停项目" : "对方申请终止项目",
                name(userId) + "申请" + (pause ? "暂停" : "终止") + "项目“" + str(p, "title") + "”：" + r.get("reason"));
        return ok("等待对方确认", "1");
    }

    JsonObject pauseApply(Req r) {
        return apply(r, "pause", "0");
    }

    /** amount: what the company pays the designer for the work done, 0 to the project amount. */
    JsonObject stopApply(Req r) {
        return apply(r, "stop", r.get("amount"));
    }

    /** A request one side of its project may see; null otherwise. */
    private JsonObject applyOf(Req r) {
        JsonObject a = applies.get(r.getInt("applyID", 0));
        if (a == null) {
            return null;
        }
        JsonObject p = projects.get(num(a, "projectId"));
        String userId = r.get("userId");
        return str(p, "designerID").equals(userId) || str(p, "companyID").equals(userId) ? a : null;
    }

    /** StopProjectDetail_Bean; state as this user sees it: 0 to handle, 1 the other side handles, 2 agreed, 3 refused. */
    JsonObject applyDetail(Req r) {
        JsonObject a = applyOf(r);
        if (a == null) {
            return fail("申请不存在");
        }
        JsonObject p = projects.get(num(a, "projectId"));
        int state = num(a, "state");
        if (state == 0 && str(a, "publishID").equals(r.get("userId"))) {
            state = 1;
        }
        return ok("", obj("amount", num(a, "amount"), "projectId", num(p, "pID"), "projectTitle", str(p, "title"),
                "publishID", num(a, "publishID"), "publishName", name(str(a, "publishID")),
                "publishTime", String.valueOf(a.get("publishTime").getAsLong()), "reason", str(a, "reason"), "state", state));
    }

    /** handleState 1 agrees (pause: project paused; stop: project stopped), 2 refuses; only the side asked may. */
    JsonObject applyHandle(Req r) {
        JsonObject a = applyOf(r);
        int handle = r.getInt("handleState", 0);
        String userId = r.get("userId");
        if (a == null || num(a, "state") != 0 || str(a, "publishID").equals(userId)) {
            return fail("该申请无需您处理");
        }
        if (handle != 1 && handle != 2) {
            return fail("处理结果有误");
        }
        a.addProperty("state", handle == 1 ? 2 : 3);
        JsonObject p = projects.get(num(a, "projectId"));
        boolean pause = str(a, "kind").equals("pause");
        if (handle == 1) {
            p.addProperty("state", pause ? 7 : 8);
        }
        notify(str(a, "publishID"), pause ? 19 : 21, num(a, "applyID"), (pause ? "暂停" : "终止") + "申请已处理",
                name(userId) + (handle == 1 ? "同意" : "拒绝") + "了“" + str(p, "title") + "”的" + (pause ? "暂停" : "终止") + "申请。");
        return ok("已提交", "1");
    }

    /** The side asked proposes another compensation; the request then waits for the first side. */
    JsonObject stopCompensate(Req r) {
        JsonObject a = applyOf(r);
        String userId = r.get("userId");
        if (a == null || num(a, "state") != 0 || !str(a, "kind").equals("stop") || str(a, "publishID").equals(userId)) {
            return fail("该申请无需您处理");
        }
        JsonObject p = projects.get(num(a, "projectId"));
        BigDecimal money = compensation(p, r.get("replyAmount"));
        if (money == null) {
            return fail("赔付金额应在0到项目金额之间");
        }
        a.addProperty("amount", money.intValue());
        a.addProperty("publishID", Integer.parseInt(userId));
        a.addProperty("publishTime", now());
        notify(otherSide(p, userId), 22, num(a, "applyID"), "对方变更了赔付金额",
                name(userId) + "将“" + str(p, "title") + "”的终止赔付改为￥" + money.intValue() + "。");
        return ok("已提交", "1");
    }

    // ---- evaluation ----

    /** GetEvaluateTag_Bean: one list of tags per star count (1 to 5). */
    JsonObject getEvaluateTag(Req r) {
        return ok("", tags);
    }

    /** A side evaluates a finished project once: star 1-5, tags (ids, comma-separated), message, anonymous. */
    JsonObject evaluate(Req r) {
        JsonObject p = projectOf(r, "pID");
        if (p == null) {
            return fail("项目不存在");
        }
        String userId = r.get("userId");
        int state = num(p, "state");
        if (state != 9 && state != 10 && state != 12) {
            return fail("项目完成后才能评价");
        }
        if (hasEvaluated(num(p, "pID"), userId)) {
            return fail("您已评价过该项目");
        }
        int star = r.getInt("star", 0);
        if (star < 1 || star > 5) {
            return fail("请选择评分");
        }
        List<String> titles = new ArrayList<>();
        for (String id : r.get("tags").split(",")) {
            for (JsonElement e : tags.get(star - 1).getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "id").equals(id.trim())) {
                    titles.add(str(e.getAsJsonObject(), "title"));
                }
            }
        }
        int evaluateId = nextId++;
        String to = otherSide(p, userId);
        evaluations.put(evaluateId, obj("evaluateId", evaluateId, "projectId", num(p, "pID"), "from", userId, "to", to,
                "star", star, "tags", String.join(",", titles), "message", r.get("message"),
                "anonymous", Boolean.parseBoolean(r.get("anonymous")), "createTime", System.currentTimeMillis()));
        if (hasEvaluated(num(p, "pID"), to)) {
            p.addProperty("state", 12);
        }
        notify(to, 8, evaluateId, "您收到一条评价", "“" + str(p, "title") + "”收到了新的评价。");
        return ok("评价成功", "1");
    }

    /**
     * CommentDetail_Bean: flag 1 with the evaluation when this user wrote it or has evaluated the
     * project too; flag 2 with rs.projectId when the user must evaluate first to see it.
     */
    JsonObject evaluateDetail(Req r) {
        JsonObject v = evaluations.get(r.getInt("evaluateId", 0));
        String userId = r.get("userId");
        if (v == null || !(str(v, "to").equals(userId) || str(v, "from").equals(userId))) {
            return fail("评价不存在");
        }
        if (!hasEvaluated(num(v, "projectId"), userId)) {
            return Api.reply(2, "评价对方后可查看", obj("projectId", num(v, "projectId")));
        }
        return ok("", obj("createTime", v.get("createTime").getAsLong(),
                "evaluateName", v.get("anonymous").getAsBoolean() ? "匿名用户" : name(str(v, "from")),
                "message", str(v, "message"), "star", num(v, "star"), "tags", str(v, "tags"), "projectId", num(v, "projectId")));
    }

    // ---- payment (the company's side) ----

    /**
     * Pay_Bean. payType 1 pays from the company's balance at once (refused when short), 2 and 3 make
     * a WeChat or Alipay order that stays unpaid until the pay result says otherwise.
     */
    JsonObject projectPay(Req r) {
        JsonObject p = projects.get(r.getInt("pID", 0));
        if (p == null) {
            return fail("项目不存在");
        }
        if (num(p, "state") != 5) {
            return fail("该项目无需支付");
        }
        String payType = r.get("payType");
        BigDecimal amount = BigDecimal.valueOf(num(p, "itemAmount"));
        String orderNum = "PP" + now() + (nextId++);
        switch (payType) {
            case "1":
                User company = store.userById(str(p, "companyID"));
                BigDecimal balance = new BigDecimal(company.balance);
                if (balance.compareTo(amount) < 0) {
                    return fail("余额不足");
                }
                company.balance = balance.subtract(amount).setScale(2).toPlainString();
                p.addProperty("state", 6);
                notify(str(p, "designerID"), 12, num(p, "pID"), "项目开始服务", "“" + str(p, "title") + "”已支付，开始服务。");
                return ok("支付成功", obj("orderNum", orderNum));
            case "2":
                orders.put(orderNum, num(p, "pID"));
                return ok("", obj("weixinPay", obj("orderNum", orderNum, "partnerId", "1900000109", "prepayId", "wx" + orderNum,
                        "nonceStr", store.token().substring(0, 16), "timestamp", String.valueOf(now()), "sign", store.token())));
            case "3":
                orders.put(orderNum, num(p, "pID"));
                return ok("", obj("aliPay", obj("orderNum", orderNum,
                        "orderString", "out_trade_no=" + orderNum + "&total_amount=" + amount + "&subject=" + str(p, "title"))));
            default:
                return fail("请选择支付方式");
        }
    }
}
