/*
 * Keeps the resumes, job applications and job-state confirmation times in memory. It loads them
 * from the "resume-job" seed when constructed, turning each day offset into unix seconds counted
 * back or forward from the current time. register maps the /Job routes to handlers that validate
 * request fields, change these shared maps and answer through Api.ok or Api.fail. Job postings are
 * read from store.jobs, and applications are matched to them by pid. register also wraps the
 * /User/GetUserInfo and /User/SetPrivacy handlers already in the map. Those handlers must be
 * registered first, because the wrappers call whatever was stored there before.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

/**
 * Resume and jobs (/Job/*): the user's resume and its entries, imported resumes to confirm, the job
 * postings of jobs.json with their filters, applications and their states, and the job-state bar
 * (GetUserInfo's isShowJobState, which this area adds to Api's reply). Seed: resume-job.json.
 * It wraps the handlers of /User/GetUserInfo and /User/SetPrivacy registered before it, so it comes
 * after the area serving them in ApiServer's list.
 */
public class ResumeJobApi implements ApiServer.Area {

    private static final String[] SEX = {"女", "男"};
    private static final String[] EDU = {"", "中专", "大专", "本科", "硕士", "博士", "博士后"};
    private static final String[] MARRY = {"未婚", "已婚"};
    private static final String[] JOB_STATE = {"离职，随时到岗", "在职，暂不考虑", "在职，考虑机会", "在职，月内到岗"};
    private static final String[] SECTIONS = {"work", "edu", "train", "project"};
    private static final long DAY = 86400;
    /** The home bar asks again when the job state was last confirmed longer ago than this. */
    private static final long JOB_STATE_VALID = 30 * DAY;
    private static final int MY_JOBS_PAGE = 20;

    private final Store store;
    private final JsonObject cities;
    /** By urid: owner ("userId") or "importedFor", base fields, want fields, and the four entry lists. */
    private final Map<Integer, JsonObject> resumes = new HashMap<>();
    private final List<JsonObject> applications = new ArrayList<>();
    /** When each user last confirmed or changed the job-seeking state (unix seconds). */
    private final Map<String, Long> jobStateTime = new HashMap<>();
    private int nextUrid = 1001;
    private int nextEntryId = 101;
    private int nextUpid = 9001;

    ResumeJobApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("resume-job");
        cities = seed.getAsJsonObject("cities");
        for (JsonElement e : seed.getAsJsonArray("resumes")) {
            JsonObject r = e.getAsJsonObject();
            resumes.put(r.get("urid").getAsInt(), r);
        }
        long now = Api.now();
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("time", now - a.remove("daysAgo").getAsLong() * DAY);
            if (a.has("interviewInDays")) {
                a.addProperty("interviewTime", now + a.remove("interviewInDays").getAsLong() * DAY);
            }
            applications.add(a);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("jobStateDaysAgo").entrySet()) {
            jobStateTime.put(e.getKey(), now - e.getValue().getAsLong() * DAY);
        }
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Job/GetResume", this::getResume);
        routes.put("/Job/SaveResumeBase", this::saveResumeBase);
        routes.put("/Job/GetResumeWork", r -> getEntry(r, "work"));
        routes.put("/Job/SaveResumeWork", r -> saveEntry(r, "work", "company", "position", "content"));
        routes.put("/Job/GetResumeEdu", r -> getEntry(r, "edu"));
        routes.put("/Job/SaveResumeEdu", r -> saveEntry(r, "edu", "school", "major", "education"));
        routes.put("/Job/GetResumeTrain", r -> getEntry(r, "train"));
        routes.put("/Job/SaveResumeTrain", r -> saveEntry(r, "train", "jigou", "subject", "certificate"));
        routes.put("/Job/GetResumeProject", r -> getEntry(r, "project"));
        routes.put("/Job/SaveResumeProject", r -> saveEntry(r, "project", "project", "company", "role", "content"));
        routes.put("/Job/DeleteResumeExp", this::deleteResumeExp);
        routes.put("/Job/SaveResumeWant", this::saveResumeWant);
        routes.put("/Job/ResumePreviewNew", this::resumePreview);
        routes.put("/Job/ClaimResume", this::claimResume);
        routes.put("/Job/GetJobList", this::getJobList);
        routes.put("/Job/GetPositionInfo", this::getPositionInfo);
        routes.put("/Job/GetSimilarJobs", this::getSimilarJobs);
        routes.put("/Job/DeliveryResume", this::deliveryResume);
        routes.put("/Job/GetMyJobList", this::getMyJobList);
        routes.put("/Job/GetApplyInfo", this::getApplyInfo);
        routes.put("/Job/UpdJobStateTime", this::updJobStateTime);
        // Api answers these two; this area adds the job-state bar's flag and notes a changed state.
        Function<Req, JsonObject> userInfo = routes.get("/User/GetUserInfo");
        routes.put("/User/GetUserInfo", r -> withJobStateBar(r, userInfo.apply(r)));
        Function<Req, JsonObject> setPrivacy = routes.get("/User/SetPrivacy");
        routes.put("/User/SetPrivacy", r -> notingJobState(r, setPrivacy.apply(r)));
    }

    // ---- state helpers ----

    /** The user's own resume, or null. */
    private JsonObject resumeOf(String userId) {
        for (JsonObject r : resumes.values()) {
            if (r.has("userId") && r.get("userId").getAsString().equals(userId)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject resume(Req r, String key) {
        return resumes.get(r.getInt(key, -1));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String label(String[] names, int code) {
        return code >= 0 && code < names.length ? names[code] : "";
    }

    private String workAge(JsonObject resume) {
        int year = num(resume, "workYear");
        return year == 0 ? "" : Math.max(0, Year.now().getValue() - year) + "年";
    }

    private static String period(JsonObject entry) {
        return str(entry, "startTime") + "至" + str(entry, "endTime");
    }

    private JsonObject job(String pid) {
        for (JsonObject j : store.jobs) {
            if (j.get("pid").getAsString().equals(pid)) {
                return j;
            }
        }
        return null;
    }

    private JsonObject application(String userId, String pid) {
        for (JsonObject a : applications) {
            if (a.get("userId").getAsString().equals(userId) && a.get("pid").getAsString().equals(pid)) {
                return a;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, page - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- my resume ----

    /** ResumeBaseBean; a user without a resume gets a new, empty one. */
    JsonObject getResume(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        JsonObject resume = resumeOf(u.userId);
        if (resume == null) {
            resume = Api.obj("urid", nextUrid++, "userId", u.userId, "audit", 1);
            for (String s : SECTIONS) {
                resume.add(s, new JsonArray());
            }
            resumes.put(resume.get("urid").getAsInt(), resume);
        }
        JsonObject base = Api.obj("urid", num(resume, "urid"), "realName", str(resume, "realName"),
                "realImg", str(resume, "realImg"), "sex", resume.has("sexCode") ? label(SEX, num(resume, "sexCode")) : "",
                "sexCode", num(resume, "sexCode"), "edu", label(EDU, num(resume, "eduCode")), "eduCode", num(resume, "eduCode"),
                "marry", resume.has("marryCode") ? label(MARRY, num(resume, "marryCode")) : "",
                "marryCode", num(resume, "marryCode"), "birthday", str(resume, "birthday"),
                "workYear", num(resume, "workYear"), "workAge", workAge(resume), "mobile", str(resume, "mobile"),
                "email", str(resume, "email"), "evaluation", str(resume, "evaluation"));
        JsonObject want = Api.obj("wantPosition", str(resume, "wantPosition"),
                "wantLocationCode", str(resume, "wantLocationCode"), "wantArea", city(str(resume, "wantLocationCode")),
                "wantMinSalary", num(resume, "wantMinSalary"), "wantMaxSalary", num(resume, "wantMaxSalary"));
        JsonArray work = new JsonArray(), edu = new JsonArray(), train = new JsonArray(), project = new JsonArray();
        for (JsonElement e : resume.getAsJsonArray("work")) {
            JsonObject w = e.getAsJsonObject();
            work.add(Api.obj("id", num(w, "id"), "company", str(w, "company"), "position", str(w, "position"),
                    "workTime", period(w)));
        }
        for (JsonElement e : resume.getAsJsonArray("edu")) {
            JsonObject d = e.getAsJsonObject();
            edu.add(Api.obj("id", num(d, "id"), "school", str(d, "school"), "major", str(d, "major"), "studyTime", period(d)));
        }
        for (JsonElement e : resume.getAsJsonArray("train")) {
            JsonObject t = e.getAsJsonObject();
            train.add(Api.obj("id", num(t, "id"), "jigou", str(t, "jigou"), "trainTime", period(t)));
        }
        for (JsonElement e : resume.getAsJsonArray("project")) {
            JsonObject p = e.getAsJsonObject();
            project.add(Api.obj("id", num(p, "id"), "project", str(p, "project"), "proTime", period(p)));
        }
        return Api.ok("", Api.obj("baseInfo", base, "wantInfo", want, "workList", work, "eduList", edu,
                "trainList", train, "projectList", project));
    }

    private String city(String code) {
        return cities.has(code) ? cities.get(code).getAsString() : "";
    }

    /** CommonBean: flag 1 saved; the codes are those of CommonUtil's pickers, workAge the year work began. */
    JsonObject saveResumeBase(Req r) {
        JsonObject resume = resume(r, "urid");
        if (resume == null) {
            return Api.fail("简历不存在");
        }
        if (r.get("realName").trim().isEmpty()) {
            return Api.fail("请输入真实姓名");
        }
        if (!r.get("mobile").matches("1\\d{10}|0\\d{9,11}")) {
            return Api.fail("请输入正确的联系电话");
        }
        if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Api.fail("请输入正确的邮箱地址");
        }
        int edu = r.getInt("education", 0);
        if (edu < 1 || edu >= EDU.length) {
            return Api.fail("请选择学历");
        }
        int workYear = r.getInt("workAge", 0);
        if (workYear > Year.now().getValue()) {
            return Api.fail("参加工作时间不能晚于今年");
        }
        for (String key : new String[]{"realImg", "realName", "birthday", "mobile", "email", "evaluation"}) {
            resume.addProperty(key, r.get(key));
        }
        resume.addProperty("sexCode", r.getInt("sex", 1) == 0 ? 0 : 1);
        resume.addProperty("eduCode", edu);
        resume.addProperty("marryCode", r.getInt("marry", 0) == 1 ? 1 : 0);
        resume.addProperty("workYear", workYear);
        return Api.ok("保存成功", "1");
    }

    /** WorkExperienceBean / EduExperienceBean / ResumeTrainBean / ResumeProjectBean: one entry of the resume. */
    JsonObject getEntry(Req r, String section) {
        JsonObject resume = resume(r, "urid");
        JsonObject entry = resume == null ? null : entry(resume, section, r.getInt("id", -1));
        if (entry == null) {
            return Api.fail("该经历不存在");
        }
        JsonObject rs = entry.deepCopy();
        rs.remove("id");
        return Api.ok("", rs);
    }

    private static JsonObject entry(JsonObject resume, String section, int id) {
        for (JsonElement e : resume.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** id 0 adds an entry, another id changes that entry of the resume; the first two fields are required. */
    JsonObject saveEntry(Req r, String section, String... fields) {
        JsonObject resume = resume(r, "urid");
        if (resume == null) {
            return Api.fail("简历不存在");
        }
        for (int i = 0; i < 2; i++) {
            if (r.get(fields[i]).trim().isEmpty()) {
                return Api.fail("请填写完整信息");
            }
        }
        String start = r.get("startTime"), end = r.get("endTime");
        if (!start.matches("\\d{4}-\\d{2}") || !end.matches("\\d{4}-\\d{2}")) {
            return Api.fail("请选择起止时间");
        }
        if (start.compareTo(end) > 0) {
            return Api.fail("开始时间不能晚于结束时间");
        }
        int id = r.getInt("id", 0);
        JsonObject entry;
        if (id == 0) {
            entry = Api.obj("id", nextEntryId++);
            resume.getAsJsonArray(section).add(entry);
        } else {
            entry = entry(resume, section, id);
            if (entry == null) {
                return Api.fail("该经历不存在");
            }
        }
        entry.addProperty("startTime", start);
        entry.addProperty("endTime", end);
        for (String f : fields) {
            entry.addProperty(f, r.get(f));
        }
        // Newest first, as the resume lists them.
        List<JsonElement> sorted = new ArrayList<>();
        resume.getAsJsonArray(section).forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), "startTime")).reversed());
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        resume.add(section, list);
        return Api.ok("保存成功", "1");
    }

    /** Deletes a work, education, training or project entry by its id. */
    JsonObject deleteResumeExp(Req r) {
        int id = r.getInt("id", -1);
        for (JsonObject resume : resumes.values()) {
            for (String s : SECTIONS) {
                JsonObject entry = entry(resume, s, id);
                if (entry != null) {
                    resume.getAsJsonArray(s).remove(entry);
                    return Api.ok("删除成功", "1");
                }
            }
        }
        return Api.fail("该经历不存在或已删除");
    }

    /** Position, a city code of areajson.json, and salaries in K (0-0: negotiable). */
    JsonObject saveResumeWant(Req r) {
        JsonObject resume = resume(r, "urid");
        if (resume == null) {
            return Api.fail("简历不存在");
        }
        if (r.get("wantPosition").trim().isEmpty()) {
            return Api.fail("请输入期望职位");
        }
        if (city(r.get("wantLocationCode")).isEmpty()) {
            return Api.fail("请选择工作城市");
        }
        int min = r.getInt("wantMinSalary", 0), max = r.getInt("wantMaxSalary", 0);
        if (min < 0 || max < min) {
            return Api.fail("最低薪资不能高于最高薪资");
        }
        resume.addProperty("wantPosition", r.get("wantPosition"));
        resume.addProperty("wantLocationCode", r.get("wantLocationCode"));
        resume.addProperty("wantMinSalary", min);
        resume.addProperty("wantMaxSalary", max);
        return Api.ok("保存成功", "1");
    }

    /**
     * ResumePreviewBean: the resume as companies see it. isDoClaim 0: the user's own resume; 1: an imported
     * resume waiting for this user.
     */
    JsonObject resumePreview(Req r) {
        JsonObject resume = resume(r, "urid");
        String userId = r.get("userId");
        boolean claim = r.getInt("isDoClaim", 0) == 1;
        if (resume == null || !str(resume, claim ? "importedFor" : "userId").equals(userId)) {
            return Api.fail(claim ? "该简历已处理" : "简历不存在");
        }
        User owner = store.userById(userId);
        int min = num(resume, "wantMinSalary"), max = num(resume, "wantMaxSalary");
        JsonArray work = new JsonArray(), edu = new JsonArray(), train = new JsonArray(), project = new JsonArray();
        for (JsonElement e : resume.getAsJsonArray("work")) {
            JsonObject w = e.getAsJsonObject();
            work.add(Api.obj("company", str(w, "company"), "position", str(w, "position"), "content", str(w, "content"),
                    "workTime", period(w)));
        }
        for (JsonElement e : resume.getAsJsonArray("edu")) {
            JsonObject d = e.getAsJsonObject();
            edu.add(Api.obj("school", str(d, "school"), "major", str(d, "major"), "education", str(d, "education"),
                    "studyTime", period(d)));
        }
        for (JsonElement e : resume.getAsJsonArray("train")) {
            JsonObject t = e.getAsJsonObject();
            train.add(Api.obj("jigou", str(t, "jigou"), "subject", str(t, "subject"),
                    "certificate", str(t, "certificate"), "trainTime", period(t)));
        }
        for (JsonElement e : resume.getAsJsonArray("project")) {
            JsonObject p = e.getAsJsonObject();
            project.add(Api.obj("project", str(p, "project"), "company", str(p, "company"), "role", str(p, "role"),
                    "content", str(p, "content"), "proTime", period(p)));
        }
        return Api.ok("", Api.obj("realName", str(resume, "realName"), "realImg", str(resume, "realImg"),
                "sex", resume.has("sexCode") ? label(SEX, num(resume, "sexCode")) : "", "birthday", str(resume, "birthday"),
                "education", label(EDU, num(resume, "eduCode")), "workAge", workAge(resume),
                "marry", resume.has("marryCode") ? label(MARRY, num(resume, "marryCode")) : "",
                "mobile", str(resume, "mobile"), "email", str(resume, "email"), "evaluation", str(resume, "evaluation"),
                "expertise", str(resume, "expertise"),
                "keywords", resume.has("keywords") ? resume.get("keywords") : new JsonArray(),
                "jobStatus", owner == null ? "" : label(JOB_STATE, owner.jobState),
                "wantPosition", str(resume, "wantPosition"), "wantLocation", city(str(resume, "wantLocationCode")),
                "wantMinSalary", min, "wantMaxSalary", max, "salaryRange", max == 0 ? "面议" : min + "-" + max + "K",
                "workList", work, "eduList", edu, "trainList", train, "projectList", project));
    }

    /** claimType 1: the imported resume becomes the user's resume; 0: it is given up. */
    JsonObject claimResume(Req r) {
        JsonObject resume = resume(r, "urId");
        User u = store.userById(r.get("userId"));
        if (resume == null || u == null || !str(resume, "importedFor").equals(u.userId)) {
            return Api.fail("该简历已处理");
        }
        resume.remove("importedFor");
        u.resumeId = 0;
        if (r.getInt("claimType", 0) != 1) {
            resumes.remove(num(resume, "urid"));
            return Api.ok("已放弃该简历", "1");
        }
        JsonObject own = resumeOf(u.userId);
        if (own != null) {
            resumes.remove(num(own, "urid"));
        }
        resume.addProperty("userId", u.userId);
        return Api.ok("简历认领成功", "1");
    }

    // ---- jobs ----

    /** JobRecruitList_Bean.RsBean of a posting, isApply for this user. */
    private JsonObject listItem(JsonObject j, String userId) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"pid", "postName", "salaryRange", "workArea", "workExperience", "education",
                "company", "companyScale", "companyType", "logo", "keywords", "isCertified"}) {
            item.add(k, j.get(k));
        }
        long days = (Api.now() - j.get("addTime").getAsLong()) / DAY;
        item.addProperty("updTime", days == 0 ? "今天" : days + "天前");
        item.addProperty("isApply", application(userId, j.get("pid").getAsString()) != null);
        return item;
    }

    /**
     * Recruiting postings, newest first, filtered by area (workAreaCode: 100000 all, a province code or a
     * city code), a salary range overlapping salaryMin-salaryMax (K; max 0: any), education and experience
     * codes (0: any), design type ids (kwids, comma-separated; 0: any) and a keyword in the title, company or
     * keywords; paged by page/pageSize; totalCount counts every match.
     */
    JsonObject getJobList(Req r) {
        String userId = r.get("userId");
        String area = r.get("workAreaCode");
        int salaryMin = r.getInt("salaryMin", 0), salaryMax = r.getInt("salaryMax", 0);
        int edu = r.getInt("education", 0), exp = r.getInt("workAge", 0);
        List<String> types = r.get("kwids").isEmpty() ? List.of("0") : Arrays.asList(r.get("kwids").split(","));
        String keyword = r.get("keyword").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject j : store.jobs) {
            String code = j.get("workAreaCode").getAsString();
            boolean inArea = area.isEmpty() || area.equals("100000") || area.equals(code)
                    || (area.endsWith("0000") && code.startsWith(area.substring(0, 2)));
            boolean salaryOk = salaryMax == 0
                    || (j.get("salaryMax").getAsInt() >= salaryMin && j.get("salaryMin").getAsInt() <= salaryMax);
            boolean typeOk = types.contains("0");
            for (JsonElement t : j.getAsJsonArray("designTypes")) {
                typeOk |= types.contains(t.getAsString());
            }
            boolean keywordOk = keyword.isEmpty() || j.get("postName").getAsString().contains(keyword)
                    || j.get("company").getAsString().contains(keyword) || j.get("keywords").toString().contains(keyword);
            if (num(j, "curstate") == 1 && inArea && salaryOk && typeOk && keywordOk
                    && (edu == 0 || num(j, "eduCode") == edu) && (exp == 0 || num(j, "expCode") == exp)) {
                found.add(j);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("addTime").getAsLong()).reversed());
        JsonArray rs = new JsonArray();
        for (JsonObject j : page(found, r.getInt("page", 1), r.getInt("pageSize", 10))) {
            rs.add(listItem(j, userId));
        }
        JsonObject reply = Api.ok("", rs);
        reply.addProperty("totalCount", found.size());
        return reply;
    }

    /** JobDetails_Bean; other.isDeliver and deliverTime tell whether this user applied. */
    JsonObject getPositionInfo(Req r) {
        JsonObject j = job(r.get("pid"));
        if (j == null) {
            return Api.fail("该职位不存在");
        }
        JsonObject applied = application(r.get("userId"), r.get("pid"));
        JsonObject other = Api.obj("company", j.get("company"), "companyScale", j.get("companyScale"),
                "companyType", j.get("companyType"), "logo", j.get("logo"), "isDeliver", applied != null,
                "deliverTime", applied == null ? 0 : applied.get("time").getAsLong());
        return Api.ok("", Api.obj("postName", j.get("postName"), "salary", j.get("salaryRange"), "area", j.get("workArea"),
                "workExp", j.get("workExperience"), "education", j.get("education"), "address", j.get("address"),
                "description", j.get("description"), "superior", j.get("superior"),
                "recruitmentNum", j.get("recruitmentNum"), "sex", j.get("sex"), "age", j.get("age"),
                "treatment", j.get("treatment"), "keyWords", j.get("keywords"), "curstate", j.get("curstate"),
                "isVip", j.get("isVip"), "other", other));
    }

    /** Other recruiting postings sharing a design type with this one. */
    JsonObject getSimilarJobs(Req r) {
        JsonObject j = job(r.get("pid"));
        if (j == null) {
            return Api.fail("该职位不存在");
        }
        JsonArray rs = new JsonArray();
        for (JsonObject other : store.jobs) {
            boolean shared = false;
            for (JsonElement t : other.getAsJsonArray("designTypes")) {
                shared |= j.getAsJsonArray("designTypes").contains(t);
            }
            if (other != j && shared && num(other, "curstate") == 1) {
                rs.add(listItem(other, ""));
            }
        }
        return Api.ok("", rs);
    }

    /**
     * CommonResultMsg_Bean: rs is the new application's upid; refusals (flag 0) carry rs 0 (resume
     * incomplete), -1 (not verified), -2 (resume failed review) or -3 (closed or already applied).
     */
    JsonObject deliveryResume(Req r) {
        User u = store.userById(r.get("userId"));
        JsonObject j = job(r.get("pid"));
        if (u == null || j == null) {
            return refusal("职位或用户不存在", -3);
        }
        if (num(j, "curstate") != 1) {
            return refusal("该职位已停止招聘", -3);
        }
        if (application(u.userId, r.get("pid")) != null) {
            return refusal("您已投递过该职位", -3);
        }
        if (u.isVerify != 1) {
            return refusal("请先完成实名认证", -1);
        }
        JsonObject resume = resumeOf(u.userId);
        if (resume == null || str(resume, "realName").isEmpty() || str(resume, "wantPosition").isEmpty()
                || resume.getAsJsonArray("work").size() + resume.getAsJsonArray("edu").size() == 0) {
            return refusal("您的简历还未完善", 0);
        }
        if (num(resume, "audit") == 2) {
            return refusal("简历审核未通过", -2);
        }
        int upid = nextUpid++;
        applications.add(Api.obj("upid", upid, "pid", j.get("pid").getAsInt(), "userId", u.userId, "curstate", 0,
                "time", Api.now()));
        return Api.ok("投递成功", upid);
    }

    private static JsonObject refusal(String msg, int code) {
        JsonObject o = Api.fail(msg);
        o.addProperty("rs", code);
        return o;
    }

    private static String statusText(int curstate) {
        switch (curstate) {
            case 99: return "被查看";
            case 5: return "待沟通";
            case 4: return "面试";
            case 2: return "不合适";
            case 1: return "邀请中";
            default: return "已投递";
        }
    }

    /** MyApplyList_Bean: the user's applications, newest first; curstate 100 all, else that state; 20 a page. */
    JsonObject getMyJobList(Req r) {
        String userId = r.get("userId");
        int state = r.getInt("curstate", 100);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : applications) {
            if (a.get("userId").getAsString().equals(userId) && (state == 100 || num(a, "curstate") == state)) {
                mine.add(a);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
        JsonArray rs = new JsonArray();
        for (JsonObject a : page(mine, r.getInt("page", 1), MY_JOBS_PAGE)) {
            JsonObject j = job(a.get("pid").getAsString());
            JsonObject item = new JsonObject();
            for (String k : new String[]{"pid", "postName", "salaryRange", "workArea", "workExperience", "education",
                    "company", "companyScale", "companyType", "logo", "keywords", "isCertified"}) {
                item.add(k, j.get(k));
            }
            item.add("upid", a.get("upid"));
            item.addProperty("postStatus", num(j, "curstate"));
            item.addProperty("deliveryStatus", statusText(num(a, "curstate")));
            rs.add(item);
        }
        return Api.ok("", rs);
    }

    /** ApplyInfo_Bean: time is the interview time for state 4, else when the state last changed. */
    JsonObject getApplyInfo(Req r) {
        String userId = r.get("userId");
        User u = store.userById(userId);
        for (JsonObject a : applications) {
            if (a.get("upid").getAsString().equals(r.get("upid")) && a.get("userId").getAsString().equals(userId)) {
                JsonObject j = job(a.get("pid").getAsString());
                JsonObject resume = resumeOf(userId);
                String name = resume != null && !str(resume, "realName").isEmpty() ? str(resume, "realName")
                        : u == null ? "" : u.nickName;
                return Api.ok("", Api.obj("pid", a.get("pid").getAsString(), "curstate", num(a, "curstate"),
                        "company", j.get("company"), "position", j.get("postName"), "realName", name,
                        "reason", str(a, "reason"), "contact", str(a, "contact"), "contactTel", str(a, "contactTel"),
                        "interviewAddress", str(a, "interviewAddress"),
                        "time", a.has("interviewTime") ? a.get("interviewTime").getAsLong() : a.get("time").getAsLong()));
            }
        }
        return Api.fail("该投递记录不存在");
    }

    // ---- job-seeking state ----

    /** The user confirms the job-seeking state still holds. */
    JsonObject updJobStateTime(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        jobStateTime.put(u.userId, Api.now());
        return Api.ok("确认成功", "1");
    }

    /** GetUserInfo_Bean.isShowJobState: a user with a resume whose job state was confirmed long ago. */
    private JsonObject withJobStateBar(Req r, JsonObject reply) {
        if (reply.has("rs") && reply.get("rs").isJsonObject()) {
            reply.getAsJsonObject("rs").addProperty("isShowJobState", showsJobStateBar(r.get("userId")));
        }
        return reply;
    }

    /** A job state set through /User/SetPrivacy (setType 0 or 2) counts as confirmed now. */
    private JsonObject notingJobState(Req r, JsonObject reply) {
        int type = r.getInt("setType", -1);
        if (reply.get("flag").getAsInt() == 1 && (type == 0 || type == 2)) {
            jobStateTime.put(r.get("userId"), Api.now());
        }
        return reply;
    }

    /** Whether the home bar would ask this user to confirm the job state (for tests). */
    public boolean showsJobStateBar(String userId) {
        Long confirmed = jobStateTime.get(userId);
        return resumeOf(userId) != null && confirmed != null && Api.now() - confirmed > JOB_STATE_VALID;
    }
}
