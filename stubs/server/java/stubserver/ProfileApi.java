package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

/**
 * Me and profile: designer profile, avatar, company info of enterprise accounts, real-name
 * verification (the ID card "OCR" reads the text chunks of the uploaded PNG), a partner's
 * customers, short links. Seed: profile.json.
 */
public class ProfileApi implements ApiServer.Area {

    private static final String[] FRONT = {"name", "num", "sex", "nationality", "birth", "address"};
    private static final String[] BACK = {"issue", "start_date", "end_date"};
    static final String UNREADABLE = "未能识别身份证正反面信息,请重新上传";

    private final Store store;
    /** userId → DesignerInfo_Bean.RsBean keys (designRange as a list of ids). */
    public final Map<String, JsonObject> designers = new HashMap<>();
    /** userId → UserInfoDetail_Bean.RsBean keys. */
    public final Map<String, JsonObject> enterprises = new HashMap<>();
    /** userId → real-name record (AuthBaseInfoBean.RsBean keys). */
    public final Map<String, JsonObject> certified = new HashMap<>();
    /** partner's userId → customers (PartnerListBean.RsBean keys), newest first. */
    public final Map<String, List<JsonObject>> customers = new HashMap<>();
    /** short code → long URL. */
    public final Map<String, String> shortUrls = new HashMap<>();
    /** H5 page path (under /h5/) → {title, body}. */
    private final Map<String, JsonObject> pages = new HashMap<>();

    ProfileApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("profile");
        long now = Api.now();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            pages.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("designers").entrySet()) {
            designers.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("enterprises").entrySet()) {
            enterprises.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("certified").entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            c.addProperty("certifyTime", now - c.remove("certifiedDaysAgo").getAsLong() * 86400);
            c.addProperty("certifyJson", new Gson().toJson(Api.obj("name", c.get("name"), "num", c.get("num"))));
            certified.put(e.getKey(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            store.users.add(new Gson().fromJson(e, User.class));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("customers").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                JsonObject o = c.getAsJsonObject();
                long joined = now - o.remove("daysAgo").getAsLong() * 86400;
                o.addProperty("addTime", day(joined));
                o.addProperty("startTime", o.get("members").getAsInt() > 0 ? day(joined + 86400) : "");
                list.add(o);
            }
            customers.put(e.getKey(), list);
        }
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/User/GetDesignDetials", this::getDesignDetials);
        routes.put("/User/DesignInfoRest", this::designInfoRest);
        routes.put("/User/UploadHeadImg", this::uploadHeadImg);
        routes.put("/User/GetEnterpriseDetials", this::getEnterpriseDetials);
        routes.put("/User/EnterpriseInfoRest", this::enterpriseInfoRest);
        routes.put("/User/GetUserCertify", this::getUserCertify);
        routes.put("/User/SubUserCertify", this::subUserCertify);
        routes.put("/Coupons/PartnerList", this::partnerList);
        routes.put("/Support/GetShortUrl", this::getShortUrl);
        routes.put("/Partner/ApplyPartner", this::applyPartner);
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private JsonObject designer(String userId) {
        return designers.computeIfAbsent(userId, k -> Api.obj("area", "", "designOfGood", "", "designRange", new JsonArray(),
                "infoProfile", "", "professionalStatus", 0, "serviceAngancy", "", "serviceClick", "", "serviceMod", "",
                "workYear", "0"));
    }

    // ---- designer profile ----

    /** DesignerInfo_Bean: designRange as [{KWID}]. */
    JsonObject getDesignDetials(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null || u.userType != 1) {
            return Api.fail("用户不存在");
        }
        JsonObject rs = designer(u.userId).deepCopy();
        JsonArray range = new JsonArray();
        for (JsonElement id : rs.getAsJsonArray("designRange")) {
            range.add(Api.obj("KWID", id.getAsInt()));
        }
        rs.add("designRange", range);
        return Api.ok("", rs);
    }

    /**
     * Saves the profile: the user name (3-16 characters, not taken by another account), at most
     * two design types of basicInfo, a start year not in the future, professionalStatus 0-6.
     */
    JsonObject designInfoRest(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null || u.userType != 1) {
            return Api.fail("用户不存在");
        }
        String userName = r.get("userName").trim();
        if (!userName.isEmpty()) {
            if (userName.length() < 3 || userName.length() > 16) {
                return Api.fail("请输入3-16位的用户名");
            }
            User other = store.userByName(userName);
            if (other != null && other != u) {
                return Api.fail("该用户名已存在");
            }
        }
        JsonArray range = new JsonArray();
        for (String id : r.get("designRange").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (!designTypeExists(id)) {
                return Api.fail("设计范围有误");
            }
            range.add(Integer.parseInt(id));
        }
        if (range.size() > 2) {
            return Api.fail("最多同时选择两项");
        }
        String workYear = r.get("workYear");
        if (!workYear.isEmpty() && (!workYear.matches("\\d{4}") || Integer.parseInt(workYear) < 1900
                || Integer.parseInt(workYear) > Integer.parseInt(day(Api.now()).substring(0, 4)))) {
            return Api.fail("开始从事设计年份有误");
        }
        int status = r.getInt("professionalStatus", 0);
        if (status < 0 || status > 6) {
            return Api.fail("职业状态有误");
        }
        JsonObject d = designer(u.userId);
        d.add("designRange", range);
        d.addProperty("designOfGood", r.get("designOfGood"));
        d.addProperty("workYear", workYear.isEmpty() ? "0" : workYear);
        d.addProperty("professionalStatus", status);
        if (r.params.containsKey("serviceMod")) {
            d.addProperty("serviceMod", r.get("serviceMod"));
        }
        d.addProperty("area", r.get("area"));
        d.addProperty("infoProfile", r.get("infoProfile"));
        d.addProperty("serviceAngancy", r.get("serviceAngancy"));
        d.addProperty("serviceClick", r.get("serviceClick"));
        if (!userName.isEmpty()) {
            u.userName = userName;
        }
        return Api.ok("修改资料成功", "1");
    }

    private boolean designTypeExists(String id) {
        for (JsonElement t : store.basicInfo.getAsJsonArray("designType")) {
            if (t.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Stores the picture and makes it the avatar; rs is its address. */
    JsonObject uploadHeadImg(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        if (r.files.isEmpty()) {
            return Api.fail("请选择头像");
        }
        String name = "head" + u.userId + "_" + store.token().substring(0, 8) + ".jpg";
        store.uploads.put(name, r.files.get(0));
        u.headerImg = store.baseUrl + "/upload/" + name;
        return Api.ok("上传成功", u.headerImg);
    }

    // ---- enterprise info ----

    JsonObject getEnterpriseDetials(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null || u.userType != 2) {
            return Api.fail("企业信息不存在");
        }
        return Api.ok("", enterprises.computeIfAbsent(u.userId, k -> Api.obj("company", u.nickName, "companyType", 1,
                "companyScale", 1, "designTime", 0)));
    }

    /** companyType 1-4, companyScale 1-7, a year not in the future; the company name is required. */
    JsonObject enterpriseInfoRest(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null || u.userType != 2) {
            return Api.fail("企业信息不存在");
        }
        if (r.get("company").trim().isEmpty()) {
            return Api.fail("请填写公司名称");
        }
        int type = r.getInt("companyType", 0);
        int scale = r.getInt("companyScale", 0);
        int year = r.getInt("designTime", 0);
        if (type < 1 || type > 4 || scale < 1 || scale > 7) {
            return Api.fail("公司类型或规模有误");
        }
        if (year != 0 && (year < 1900 || year > Integer.parseInt(day(Api.now()).substring(0, 4)))) {
            return Api.fail("成立年份有误");
        }
        JsonObject e = Api.obj("company", r.get("company").trim(), "companyType", type, "companyScale", scale,
                "designTime", year);
        for (String k : new String[]{"enterpriseAddress", "enterpriseTel", "enterpriseFax", "enterpriseUrl",
                "enterpriseWeibo", "enterpriseWetchat"}) {
            e.addProperty(k, r.get(k));
        }
        enterprises.put(u.userId, e);
        return Api.ok("保存成功", "1");
    }

    // ---- real-name verification ----

    /**
     * The "OCR" of /User/UploadFile uploadType 2 (Api.uploadFile): file 0 must be the front (name,
     * num...), file 1 the back (issue, dates), read from the PNG's text chunks; rs is
     * UploadImagAuthBean's [{imgUrl, jsonInfo}].
     */
    static JsonObject idCards(JsonArray urls, List<byte[]> files) {
        if (files.size() != 2) {
            return Api.fail("请依次上传身份证正反面");
        }
        JsonArray rs = new JsonArray();
        for (int i = 0; i < 2; i++) {
            Map<String, String> text = pngText(files.get(i));
            boolean front = text.containsKey("name") && text.containsKey("num");
            boolean back = text.containsKey("issue") && text.containsKey("end_date");
            if (!front && !back) {
                return Api.fail(UNREADABLE);
            }
            if (i == 0 != front) {
                return Api.fail(i == 0 ? "请先上传身份证人像面，再上传国徽面" : "第二张请上传身份证国徽面");
            }
            if (back && !"长期".equals(text.get("end_date")) && text.get("end_date").compareTo(
                    new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0) {
                return Api.fail("身份证已过期，请使用有效证件");
            }
            JsonObject info = new JsonObject();
            for (String k : front ? FRONT : BACK) {
                if (text.containsKey(k)) {
                    info.addProperty(k, text.get(k));
                }
            }
            rs.add(Api.obj("imgUrl", urls.get(i), "jsonInfo", info.toString()));
        }
        return Api.ok("识别成功", rs);
    }

    /** Text chunks (tEXt Latin-1, iTXt UTF-8) of a PNG; empty for anything else. */
    static Map<String, String> pngText(byte[] png) {
        Map<String, String> out = new HashMap<>();
        if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return out;
        }
        int pos = 8;
        while (pos + 12 <= png.length) {
            int len = ((png[pos] & 0xff) << 24) | ((png[pos + 1] & 0xff) << 16) | ((png[pos + 2] & 0xff) << 8) | (png[pos + 3] & 0xff);
            String type = new String(png, pos + 4, 4, StandardCharsets.ISO_8859_1);
            int data = pos + 8;
            if (len < 0 || data + len > png.length) {
                break;
            }
            int zero = data;
            while (zero < data + len && png[zero] != 0) {
                zero++;
            }
            String key = new String(png, data, zero - data, StandardCharsets.ISO_8859_1);
            if (type.equals("tEXt") && zero < data + len) {
                out.put(key, new String(png, zero + 1, data + len - zero - 1, StandardCharsets.ISO_8859_1));
            } else if (type.equals("iTXt") && zero + 3 < data + len && png[zero + 1] == 0) {
                int p = zero + 3; // compression flag, method
                for (int skip = 0; skip < 2; skip++) { // language tag, translated keyword
                    while (p < data + len && png[p] != 0) {
                        p++;
                    }
                    p++;
                }
                if (p <= data + len) {
                    out.put(key, new String(png, p, data + len - p, StandardCharsets.UTF_8));
                }
            }
            pos = data + len + 4;
        }
        return out;
    }

    /** The text chunks of a picture this stand-in stored, by its address; empty if none. */
    private Map<String, String> uploaded(String url) {
        String prefix = store.baseUrl + "/upload/";
        byte[] data = url.startsWith(prefix) ? store.uploads.get(url.substring(prefix.length())) : null;
        return data == null ? new HashMap<>() : pngText(data);
    }

    /**
     * Takes the record when both pictures are stored here, read as front and back, the saveJson
     * matches what they read, the number's check digit holds and no other account holds it.
     */
    JsonObject subUserCertify(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        if (u.isVerify == 1 && certified.containsKey(u.userId)) {
            return Api.fail("您已完成实名认证");
        }
        Map<String, String> front = uploaded(r.get("idCardOneImg"));
        Map<String, String> back = uploaded(r.get("idCardTwoImg"));
        if (!front.containsKey("num") || !back.containsKey("issue")) {
            return Api.fail("请上传身份证正反面照片");
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(r.get("saveJson")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Api.fail("认证信息有误");
        }
        String name = json.has("name") ? json.get("name").getAsString() : "";
        String num = json.has("num") ? json.get("num").getAsString() : "";
        if (!name.equals(front.get("name")) || !num.equals(front.get("num"))) {
            return Api.fail("认证信息与证件不符");
        }
        if (!validIdNumber(num)) {
            return Api.fail("身份证号码有误");
        }
        for (Map.Entry<String, JsonObject> e : certified.entrySet()) {
            if (!e.getKey().equals(u.userId) && e.getValue().get("num").getAsString().equalsIgnoreCase(num)) {
                return Api.fail("该身份证已被其他账号认证");
            }
        }
        certified.put(u.userId, Api.obj("name", name, "num", num, "certifyTime", Api.now(), "certifyJson", json.toString(),
                "idCardOneImg", r.get("idCardOneImg"), "idCardTwoImg", r.get("idCardTwoImg")));
        u.isVerify = 1;
        return Api.ok("认证成功", "1");
    }

    /** GB 11643 check digit of an 18-character ID number. */
    static boolean validIdNumber(String num) {
        if (!num.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (num.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(num.charAt(17));
    }

    /** AuthBaseInfoBean: the record of a verified user (type 2, ID card). */
    JsonObject getUserCertify(Req r) {
        User u = store.userById(r.get("userId"));
        JsonObject c = u == null ? null : certified.get(u.userId);
        if (c == null || u.isVerify != 1) {
            return Api.fail("您还未实名认证");
        }
        return Api.ok("", Api.obj("name", c.get("name"), "num", c.get("num"), "certifyTime", c.get("certifyTime"),
                "certifyJson", c.get("certifyJson")));
    }

    // ---- partners, short links ----

    /**
     * PartnerListBean: a partner's customers, type 0 all, 1 signed (a membership), 2 not signed;
     * commissionTotal (beside rs) sums every customer's commission.
     */
    JsonObject partnerList(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null || u.isPartner != 1) {
            return Api.fail("您还不是合作伙伴");
        }
        int type = r.getInt("type", 0);
        List<JsonObject> list = new ArrayList<>();
        double total = 0;
        for (JsonObject c : customers.getOrDefault(u.userId, new ArrayList<>())) {
            total += Double.parseDouble(c.get("commission").getAsString());
            boolean signed = c.get("members").getAsInt() > 0;
            if (type == 0 || (type == 1) == signed) {
                list.add(c);
            }
        }
        JsonArray rs = new JsonArray();
        for (JsonObject c : Api.page(list, r)) {
            rs.add(c);
        }
        JsonObject reply = Api.ok("", rs);
        reply.addProperty("commissionTotal", Math.round(total * 100) / 100.0);
        return reply;
    }

    /** ShortUrlBean: the same long URL always gets the same short link. */
    JsonObject getShortUrl(Req r) {
        String longUrl = r.get("longUrl");
        if (!longUrl.matches("https?://\\S+")) {
            return Api.fail("链接格式有误");
        }
        String code = null;
        for (Map.Entry<String, String> e : shortUrls.entrySet()) {
            if (e.getValue().equals(longUrl)) {
                code = e.getKey();
            }
        }
        if (code == null) {
            code = Integer.toString(shortUrls.size() + 1000, 36);
            shortUrls.put(code, longUrl);
        }
        return Api.ok("", Api.obj("shortUrl", store.baseUrl + "/h5/s/" + code));
    }

    /** The long URL of a short link's code, or null. */
    String longUrl(String code) {
        return shortUrls.get(code);
    }

    /**
     * The H5 page at a path under /h5/ (repeated slashes ignored): a seed page by its path (and the
     * query's id), a stored notice for Message/Detail?id=, the invite landing page for
     * SharePulse/<userId>; null for any other.
     */
    String page(String path, String query) {
        String p = path.replaceAll("/+", "/").replaceFirst("^/", "");
        String id = query == null ? "" : query.replaceFirst("^(?:.*&)?id=(\\d+).*|.*", "$1");
        JsonObject page = pages.get(id.isEmpty() ? p : p + "?id=" + id);
        for (JsonObject m : store.messages) {
            if (p.equals("Message/Detail") && m.get("msgId").getAsString().equals(id)) {
                page = Api.obj("title", m.get("title"), "body", "<p>" + m.get("msg").getAsString() + "</p>");
            }
        }
        if (page == null && p.matches("SharePulse/\\d+")) {
            User inviter = store.userById(p.substring(p.indexOf('/') + 1));
            page = inviter == null ? null : pages.get("SharePulse").deepCopy();
            if (page != null) {
                page.addProperty("body", "<p>" + inviter.userName + "邀请你加入设计通</p>" + page.get("body").getAsString());
            }
        }
        if (page == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + page.get("title").getAsString() + "</title></head><body><h2>" + page.get("title").getAsString()
                + "</h2>" + page.get("body").getAsString() + "</body></html>";
    }

    /**
     * The partner page's application (called through the bridge's h5Request): loginInfo is the
     * bridge's RSA "userId+time"; a verified user whose real name matches becomes a partner.
     */
    JsonObject applyPartner(Req r) {
        String login = r.get("loginInfo");
        User u = login.contains("+") ? store.userById(login.substring(0, login.indexOf('+'))) : null;
        if (u == null || !u.userId.equals(store.tokens.get(r.get("access_token")))) {
            return Api.fail("请先登录");
        }
        if (u.isPartner == 1) {
            return Api.fail("您已是合作伙伴");
        }
        JsonObject record = certified.get(u.userId);
        if (u.isVerify != 1 || record == null) {
            return Api.fail("请先完成实名认证");
        }
        if (!record.get("name").getAsString().equals(r.get("realName").trim())) {
            return Api.fail("姓名与实名认证信息不一致");
        }
        if (!r.get("phone").matches("1\\d{10}")) {
            return Api.fail("请输入正确的手机号");
        }
        u.isPartner = 1;
        customers.put(u.userId, new ArrayList<>());
        return Api.ok("申请成功，您已成为合作伙伴", Api.obj("isPartner", 1));
    }
}
