package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.Code;
import stubserver.Store.User;

/**
 * The API's actions, one method per path. Reply keys are the field names of the app's beans
 * (com.fenronia.csjt.bean). A success always carries a non-empty rs, since HttpDataTask calls back
 * only then; a refusal is flag 0 with a msg.
 */
class Api implements ApiServer.Area {

    private static final Gson GSON = new Gson();
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Ads/GetAdsMicroknow", this::getAdsMicroknow);
        routes.put("/Support/GetServiceTime", this::getServiceTime);
        routes.put("/Support/GetBasicInfo", this::getBasicInfo);
        routes.put("/User/AddProtocolConfirm", this::addProtocolConfirm);
        routes.put("/Support/GetVersionInfo", this::getVersionInfo);
        routes.put("/Home/GetDesignNewHome", this::getDesignNewHome);
        routes.put("/User/GetSmsCode", this::getSmsCode);
        routes.put("/User/LoginByPhone", this::loginByPhone);
        routes.put("/User/LoginValidate", this::loginValidate);
        routes.put("/User/MsgCodeValidate", this::msgCodeValidate);
        routes.put("/User/Register", this::register);
        routes.put("/User/FindPasswordReset", this::findPasswordReset);
        routes.put("/User/UploadFile", this::uploadFile);
        routes.put("/User/FinishInfo", this::finishInfo);
        routes.put("/User/ChangePasswordReset", this::changePasswordReset);
        routes.put("/User/SetPassword", this::setPassword);
        routes.put("/User/BandingPhone", this::bandingPhone);
        routes.put("/User/GetEmailCode", this::getEmailCode);
        routes.put("/User/UpdateBindingEmail", this::updateBindingEmail);
        routes.put("/User/GetQrCodeUrl", this::getQrCodeUrl);
        routes.put("/User/UntieWechatBindding", this::untieWechatBindding);
        routes.put("/User/GetUserInfo", this::getUserInfo);
        routes.put("/User/GetPrivacySet", this::getPrivacySet);
        routes.put("/User/SetPrivacy", this::setPrivacy);
        routes.put("/Message/GetPushMsg", this::getPushMsg);
        routes.put("/Message/MessageRead", this::messageRead);
        routes.put("/Message/GetMsgCountNew", this::getMsgCountNew);
        routes.put("/Message/SetMsgIgnore", this::setMsgIgnore);
    }

    // ---- envelope ----

    static JsonObject reply(int flag, String msg, Object rs) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        if (rs != null) {
            o.add("rs", rs instanceof JsonElement ? (JsonElement) rs : GSON.toJsonTree(rs));
        }
        return o;
    }

    static JsonObject ok(String msg, Object rs) {
        return reply(1, msg, rs);
    }

    static JsonObject fail(String msg) {
        return reply(0, msg, null);
    }

    /** Key/value pairs as a JSON object. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The page the request asks for (pageIndex from 1, pageSize). */
    static <T> List<T> page(List<T> list, Req r) {
        int size = r.getInt("pageSize", 10);
        int from = Math.max(0, r.getInt("pageIndex", 1) - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private User me(Req r) {
        return store.userById(r.get("userId"));
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- start: ads, support, home ----

    JsonObject getAdsMicroknow(Req r) {
        return store.launchAd == null ? fail("暂无广告") : ok("", store.launchAd);
    }

    JsonObject getServiceTime(Req r) {
        return ok("", obj("unixServiceTimeStamp", String.valueOf(now())));
    }

    /** With the changed agreement for a signed-in user who has not confirmed it. */
    JsonObject getBasicInfo(Req r) {
        JsonObject info = store.basicInfo.deepCopy();
        if (store.protocolChange != null && store.userById(r.get("userId")) != null && !store.protocolConfirms.contains(
                r.get("userId") + ":" + store.protocolChange.get("ProtocolChangeId").getAsString())) {
            info.add("protocolChange", store.protocolChange);
        }
        return ok("", info);
    }

    JsonObject addProtocolConfirm(Req r) {
        if (store.userById(r.get("userId")) == null) {
            return fail("请先登录");
        }
        store.protocolConfirms.add(r.get("userId") + ":" + r.get("ProtocolChangeId"));
        return ok("已确认", obj("ProtocolChangeId", r.getInt("ProtocolChangeId", 0)));
    }

    /** An update only when the seed's versionCode is above the versionNo the app sends. */
    JsonObject getVersionInfo(Req r) {
        if (store.version.get("versionCode").getAsInt() > r.getInt("versionNo", 0)) {
            return ok("发现新版本", store.version);
        }
        return fail("已是最新版本");
    }

    /** Banners, the newest demands (infoType 1, IsAppeal: the user's sign-up) and jobs (infoType 2) mixed by time, the popup ad. */
    JsonObject getDesignNewHome(Req r) {
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject d : store.demands) {
            JsonObject item = d.deepCopy();
            item.addProperty("infoType", 1);
            long end = d.get("taskEndTime").getAsLong();
            item.addProperty("isEnrol", end != 0 && end < now());
            item.addProperty("IsAppeal", store.area(DemandApi.class).application(d.get("Id").getAsInt(), r.get("userId")) != null);
            info.add(item);
        }
        for (JsonObject j : store.jobs) {
            JsonObject item = j.deepCopy();
            item.addProperty("infoType", 2);
            info.add(item);
        }
        info.sort(Comparator.comparingLong((JsonObject o) -> o.get("addTime").getAsLong()).reversed());
        JsonArray infoList = new JsonArray();
        for (JsonObject o : page(info, r)) {
            infoList.add(o);
        }
        return ok("", obj("bannerList", store.banners, "infoList", infoList, "advertisings", store.advertisings));
    }

    // ---- account: codes, login, register, passwords ----

    /** smsType: 1 register, 2 bind a phone, 3 forgotten password, 4 SMS login; codeWay 1 = voice. */
    JsonObject getSmsCode(Req r) {
        String phone = r.get("phone");
        String type = r.get("smsType");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        User user = store.userByPhone(phone);
        if (type.equals("1") && user != null) {
            return fail("该手机号已注册，请直接登录");
        }
        if (type.equals("3") && user == null) {
            return fail("该手机号未注册");
        }
        if (type.equals("2") && user != null) {
            return fail("该手机号已被绑定");
        }
        Code c = store.newCode(phone, type);
        // In this stub the code is only printed to the server's console with its phone and
        // smsType, not sent by SMS or voice call as the real service does, so it must be read
        // there to register or sign in.
        System.out.println("[server] " + (r.get("codeWay").equals("1") ? "语音" : "短信") + "验证码 " + phone
                + " (smsType " + type + "): " + c.code);
        return ok("验证码已发送", obj("key", c.key));
    }

    /** Login by phone and code; an unknown phone makes a new designer account (code 2). */
    JsonObject loginByPhone(Req r) {
        String phone = r.get("phone");
        Code c = store.checkCode(r.get("key"), r.get("validateCode"), "4", phone);
        if (c == null) {
            return loginFail(0, "验证码错误或已过期");
        }
        store.codes.remove(c.key);
        User user = store.userByPhone(phone);
        boolean created = user == null;
        if (created) {
            user = store.addUser(phone);
        }
        return loginReply(user, created);
    }

    /** Login by phone or user name and password. */
    JsonObject loginValidate(Req r) {
        String account = r.get("account");
        User user = store.userByPhone(account);
        if (user == null) {
            user = store.userByName(account);
        }
        if (user == null) {
            return loginFail(0, "账号不存在");
        }
        if (user.password.isEmpty()) {
            return loginFail(0, "该账号未设置密码，请使用验证码登录");
        }
        if (!user.password.equals(r.get("password"))) {
            return loginFail(0, "账号或密码错误");
        }
        return loginReply(user, false);
    }

    /**
     * Login_Bean: flag 1 with code 0 (done), 1 (no user name yet) or 2 (just registered); flag 0
     * with code 2 (enterprise account), 3 (frozen), 4 (not approved) or 0 (msg only).
     */
    private JsonObject loginReply(User user, boolean created) {
        if (user.userType == 2) {
            return loginFail(2, "该账号为企业角色，请使用【彩虹设计通】APP登录");
        }
        if (user.state == 1) {
            return loginFail(3, "您的账号被冻结，如需提前解冻，请联系客服");
        }
        if (user.state == 2) {
            return loginFail(4, "您的账号未通过审核，如有疑问请联系客服");
        }
        store.signedIn = user.userId;
        JsonObject rs = obj("userId", user.userId, "userName", user.userName, "nickName", user.nickName,
                "headerImg", user.headerImg, "accessToken", store.token(user),
                "password", user.password.isEmpty() ? "" : md5(user.password), "hxId", user.userId,
                "isVerify", String.valueOf(user.isVerify), "jobState", user.jobState,
                "userType", String.valueOf(user.userType));
        JsonObject o = ok(created ? "注册成功" : "登录成功", rs);
        o.addProperty("code", created ? 2 : user.userName.isEmpty() ? 1 : 0);
        return o;
    }

    private static JsonObject loginFail(int code, String msg) {
        JsonObject o = fail(msg);
        o.addProperty("code", code);
        return o;
    }

    /** Checks a code without using it up (Register / FindPasswordReset send it again). */
    JsonObject msgCodeValidate(Req r) {
        if (store.checkCode(r.get("key"), r.get("validateCode"), null, null) == null) {
            return fail("验证码错误或已过期");
        }
        return ok("验证成功", "1");
    }

    JsonObject register(Req r) {
        String phone = r.get("phone");
        String account = r.get("account");
        String password = r.get("password");
        Code c = store.checkCode(r.get("key"), r.get("validateCode"), "1", phone);
        if (c == null) {
            return fail("验证码错误或已过期");
        }
        if (account.isEmpty()) {
            return fail("请填写用户名");
        }
        if (store.userByName(account) != null || store.userByPhone(account) != null) {
            return fail("该用户名已存在");
        }
        if (store.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (password.length() < 6) {
            return fail("密码长度不能低于6位");
        }
        store.codes.remove(c.key);
        User user = store.addUser(phone);
        user.userName = account;
        user.nickName = account;
        user.password = password;
        return ok("注册成功", "1");
    }

    JsonObject findPasswordReset(Req r) {
        String phone = r.get("phone");
        Code c = store.checkCode(r.get("key"), r.get("validateCode"), "3", phone);
        if (c == null) {
            return fail("验证码错误或已过期");
        }
        User user = store.userByPhone(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (r.get("password").length() < 6) {
            return fail("密码长度不能低于6位");
        }
        store.codes.remove(c.key);
        user.password = r.get("password");
        return ok("密码重置成功", "1");
    }

    JsonObject changePasswordReset(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.password.isEmpty() || !user.password.equals(r.get("password"))) {
            return fail("原密码错误");
        }
        if (r.get("newPassword").length() < 6) {
            return fail("新密码长度不能低于6位");
        }
        user.password = r.get("newPassword");
        return ok("密码修改成功", "1");
    }

    /** Only for an account with no password yet; PasswordBean rs carries the new token. */
    JsonObject setPassword(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        if (!user.password.isEmpty()) {
            return fail("您已设置过密码");
        }
        String password = r.get("password1");
        if (!password.equals(r.get("password2"))) {
            return fail("两次输入的密码不一致");
        }
        if (password.length() < 6) {
            return fail("密码长度不能低于6位");
        }
        user.password = password;
        return ok("密码设置成功", obj("accessToken", store.token(user), "password", md5(password)));
    }

    // ---- account: profile, bindings, privacy ----

    /** Stores each file and answers their addresses (UpLoadImag_Bean: rs = [url, ...]). */
    JsonObject uploadFile(Req r) {
        if (r.files.isEmpty()) {
            return fail("请选择要上传的文件");
        }
        JsonArray urls = new JsonArray();
        for (int i = 0; i < r.files.size(); i++) {
            String fileName = r.fileNames.get(i);
            int dot = fileName.lastIndexOf('.');
            String name = store.token().substring(0, 16) + (dot >= 0 ? fileName.substring(dot).toLowerCase() : ".jpg");
            store.uploads.put(name, r.files.get(i));
            urls.add(store.baseUrl + "/upload/" + name);
        }
        if (r.get("uploadType").equals("2")) { // ID cards: front and back, read like the real server's OCR
            return ProfileApi.idCards(urls, r.files);
        }
        return ok("上传成功", urls);
    }

    /** User name (must be free) and avatar after the first login; an absent value keeps the old. */
    JsonObject finishInfo(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        String userName = r.get("userName");
        if (!userName.isEmpty()) {
            User other = store.userByName(userName);
            if (other != null && other != user) {
                return fail("该用户名已存在");
            }
            user.userName = userName;
            if (user.nickName.isEmpty()) {
                user.nickName = userName;
            }
        }
        if (!r.get("headImg").isEmpty()) {
            user.headerImg = r.get("headImg");
        }
        return ok("保存成功", "1");
    }

    JsonObject bandingPhone(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        String phone = r.get("phone");
        Code c = store.checkCode(r.get("key"), r.get("validateCode"), "2", phone);
        if (c == null) {
            return fail("验证码错误或已过期");
        }
        User other = store.userByPhone(phone);
        if (other != null && other != user) {
            return fail("该手机号已被其他账号绑定");
        }
        store.codes.remove(c.key);
        user.phone = phone;
        return ok("绑定成功", "1");
    }

    JsonObject getEmailCode(Req r) {
        String email = r.get("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("请输入正确的邮箱地址");
        }
        Code c = store.newCode(email, "email");
        // Likewise, this stub only prints the email code to the console and does not mail it.
        System.out.println("[server] 邮箱验证码 " + email + ": " + c.code);
        return ok("验证码已发送至" + email, obj("key", c.key));
    }

    JsonObject updateBindingEmail(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        String email = r.get("email");
        Code c = store.checkCode(r.get("key"), r.get("validateCode"), "email", email);
        if (c == null) {
            return fail("验证码错误或已过期");
        }
        User other = store.userByEmail(email);
        if (other != null && other != user) {
            return fail("该邮箱已被其他账号绑定");
        }
        store.codes.remove(c.key);
        user.email = email;
        return ok("绑定成功", "1");
    }

    /** The follow link the app turns into a QR code (CommonRsBean: rs is the text). */
    JsonObject getQrCodeUrl(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        return ok("获取成功", store.baseUrl + "/h5/wx/follow?scene=" + user.userId);
    }

    JsonObject untieWechatBindding(Req r) {
        User user = me(r);
        if (user == null) {
            return fail("用户不存在");
        }
        if (!user.wechatBound) {
            return fail("您还未绑定微信服务通知");
        }
        user.wechatBound = false;
        return ok("解除绑定成功", "1");
    }

    /** GetUserInfo_Bean. */
    JsonObject getUserInfo(Req r) {
        User u = me(r);
        if (u == null) {
            return fail("用户不存在");
        }
        return ok("", obj("IsMaster", u.isMaster, "userName", u.userName, "nickName", u.nickName,
                "headerImg", u.headerImg, "mobile", u.phone, "isVerify", u.isVerify, "memberType", u.memberType,
                "isComplete", !u.userName.isEmpty() && !u.headerImg.isEmpty(), "canEditName", true,
                "shopId", store.shopIds.getOrDefault(u.userId, ""), "isPrivacyOver", true, "hasWechatBindding", u.wechatBound, "IsOrder", u.isOrder,
                "isEnsure", store.purchases.contains(u.userId + ":ensure"), "isOneLogin", false, "isPartner", u.isPartner,
                "remindStatus", 0, "isIndustryService", false, "isCompleteOffer", false,
                "hasPassword", !u.password.isEmpty()));
    }

    /** PrivacyDetBean. */
    JsonObject getPrivacySet(Req r) {
        User u = me(r);
        if (u == null) {
            return fail("用户不存在");
        }
        return ok("", obj("telSetting", u.telSetting, "jobState", u.jobState, "resumeId", u.resumeId,
                "IsOrder", u.isOrder));
    }

    /** setType 0 all three, 1 isOrder, 2 jobState (0-3), 3 telSetting (0-3). */
    JsonObject setPrivacy(Req r) {
        User u = me(r);
        if (u == null) {
            return fail("用户不存在");
        }
        int type = r.getInt("setType", -1);
        int jobState = r.getInt("jobState", -1);
        int telSetting = r.getInt("telSetting", -1);
        if (((type == 0 || type == 2) && (jobState < 0 || jobState > 3))
                || ((type == 0 || type == 3) && (telSetting < 0 || telSetting > 3)) || type < 0 || type > 3) {
            return fail("设置失败");
        }
        if (type == 0 || type == 1) {
            u.isOrder = Boolean.parseBoolean(r.get("isOrder"));
        }
        if (type == 0 || type == 2) {
            u.jobState = jobState;
        }
        if (type == 0 || type == 3) {
            u.telSetting = telSetting;
        }
        return ok("设置成功", "1");
    }

    // ---- notifications ----

    /** MsgType -1 all, 0 system, 17 jobs, 99 tasks (every other type); newest first, paged. */
    JsonObject getPushMsg(Req r) {
        String userId = r.get("userId");
        int msgType = r.getInt("MsgType", -1);
        JsonArray rs = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.messagesFor(userId)) {
            int type = m.get("messageType").getAsInt();
            if (msgType == -1 || type == msgType || (msgType == 99 && type != 0 && type != 17)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("addTime").getAsLong()).reversed());
        for (JsonObject m : page(list, r)) {
            JsonObject item = m.deepCopy();
            item.remove("toUserId");
            item.addProperty("state", store.isRead(userId, m.get("msgId").getAsInt()) ? 1 : 0);
            rs.add(item);
        }
        return ok("", rs);
    }

    JsonObject messageRead(Req r) {
        store.markRead(r.get("userId"), r.getInt("mID", 0));
        return ok("", "1");
    }

    /** MsgCountBean: unread notifications by kind. */
    JsonObject getMsgCountNew(Req r) {
        User u = me(r);
        if (u == null) {
            return fail("用户不存在");
        }
        int all = 0, system = 0, job = 0, subscribe = 0;
        for (JsonObject m : store.messagesFor(u.userId)) {
            if (store.isRead(u.userId, m.get("msgId").getAsInt())) {
                continue;
            }
            all++;
            switch (m.get("messageType").getAsInt()) {
                case 0: system++; break;
                case 17: job++; break;
                case 16: subscribe++; break;
                default: break;
            }
        }
        return ok("", obj("allCount", all, "SystemCount", system, "SubscribeCount", subscribe, "JobCount", job));
    }

    /** Marks every notification of the user read. */
    JsonObject setMsgIgnore(Req r) {
        User u = me(r);
        if (u == null) {
            return fail("用户不存在");
        }
        for (JsonObject m : store.messagesFor(u.userId)) {
            store.markRead(u.userId, m.get("msgId").getAsInt());
        }
        return ok("", "1");
    }
}
