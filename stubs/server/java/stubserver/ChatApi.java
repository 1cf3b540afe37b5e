package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

/**
 * Chat: friend requests (curstate 0 waiting, 1 agreed, 2 refused, 3 expired), friends,
 * the interaction records the app logs for each request and chat message, and which chats a user
 * has read. Seed: chat.json. A new friend request also leaves a notification (contentType 51) for
 * the user it goes to.
 */
public class ChatApi implements ApiServer.Area {

    private final Store store;
    /** ApplyFriendBean.UserInteractiveListBean items, newest last. */
    public final List<JsonObject> requests = new ArrayList<>();
    /** userId → the ids of that user's friends (kept both ways). */
    public final Map<String, Set<String>> friends = new HashMap<>();
    /** Logged interactions: userId, ruserId, interactiveType (1 friend request, 2 message), interactiveMsg. */
    public final List<JsonObject> records = new ArrayList<>();
    /** "userId:otherUserId" of chats the user has read. */
    public final Set<String> readChats = new HashSet<>();
    private int nextRequestId = 1;
    private int nextMsgId = 9801;

    ChatApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("chat");
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject();
            q.addProperty("addTime", Api.now() - q.remove("hoursAgo").getAsLong() * 3600);
            nextRequestId = Math.max(nextRequestId, q.get("UIRID").getAsInt() + 1);
            requests.add(q);
        }
        for (JsonElement e : seed.getAsJsonArray("friends")) {
            JsonArray pair = e.getAsJsonArray();
            befriend(pair.get(0).getAsString(), pair.get(1).getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("addTime", String.valueOf(Api.now() - m.remove("hoursAgo").getAsLong() * 3600));
            store.messages.add(m);
        }
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/Easemob/UserInteractiveList", this::userInteractiveList);
        routes.put("/Easemob/AddHXFriend", this::addHXFriend);
        routes.put("/Easemob/UnAcceptHXFriend", this::unAcceptHXFriend);
        routes.put("/Easemob/GetHXUser", this::getHXUser);
        routes.put("/Message/SetInteractiveRecord", this::setInteractiveRecord);
        routes.put("/Message/ReadUserMsg", this::readUserMsg);
    }

    public boolean areFriends(String a, String b) {
        return friends.getOrDefault(a, new HashSet<>()).contains(b);
    }

    private void befriend(String a, String b) {
        friends.computeIfAbsent(a, k -> new HashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new HashSet<>()).add(a);
    }

    /** The friend requests sent to the user, newest first (ApplyFriendBean). */
    JsonObject userInteractiveList(Req r) {
        if (store.userById(r.get("userId")) == null) {
            return Api.fail("请先登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : requests) {
            if (q.get("reciveUserID").getAsString().equals(r.get("userId"))) {
                mine.add(q);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject q) -> q.get("addTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject q : Api.page(mine, r)) {
            list.add(q);
        }
        return Api.ok("", Api.obj("totalCount", mine.size(), "userInteractiveList", list));
    }

    /** The waiting request userId → ruserId, or null. */
    private JsonObject waiting(String from, String to) {
        for (JsonObject q : requests) {
            if (q.get("sendUserID").getAsString().equals(from) && q.get("reciveUserID").getAsString().equals(to)
                    && q.get("curstate").getAsInt() == 0) {
                return q;
            }
        }
        return null;
    }

    /** ruserId agrees to userId's request: they become friends. */
    JsonObject addHXFriend(Req r) {
        JsonObject q = waiting(r.get("userId"), r.get("ruserId"));
        if (q == null) {
            return Api.fail("好友请求不存在或已处理");
        }
        q.addProperty("curstate", 1);
        befriend(r.get("userId"), r.get("ruserId"));
        return Api.ok("已添加好友", Api.obj("userId", r.get("userId")));
    }

    /** ruserId (the signed-in user) refuses userId's request. */
    JsonObject unAcceptHXFriend(Req r) {
        JsonObject q = waiting(r.get("userId"), r.get("ruserId"));
        if (q == null) {
            return Api.fail("好友请求不存在或已处理");
        }
        q.addProperty("curstate", 2);
        return Api.ok("已拒绝", Api.obj("userId", r.get("userId")));
    }

    /** The user's friends (ContactList_Bean rs). */
    JsonObject getHXUser(Req r) {
        JsonArray list = new JsonArray();
        for (String id : friends.getOrDefault(r.get("userId"), new HashSet<>())) {
            User u = store.userById(id);
            if (u != null) {
                list.add(Api.obj("userId", Integer.parseInt(u.userId), "userName", u.userName, "headerImg", u.headerImg));
            }
        }
        return Api.ok("", list);
    }

    /** Logs an interaction; type 1 is a friend request to ruserId (one waiting request per pair). */
    JsonObject setInteractiveRecord(Req r) {
        User me = store.userById(r.get("userId"));
        User other = store.userById(r.get("ruserId"));
        if (me == null || other == null) {
            return Api.fail("用户不存在");
        }
        int type = r.getInt("interactiveType", 0);
        JsonObject refused = type == 1 ? request(me, other, r.get("interactiveMsg")) : null;
        if (refused != null) {
            return refused;
        }
        records.add(Api.obj("userId", me.userId, "ruserId", other.userId, "interactiveType", type,
                "interactiveMsg", r.get("interactiveMsg")));
        return Api.ok("", Api.obj("interactiveType", type));
    }

    /** Files me's friend request to other (one waiting request per pair) and its notice for other; null, or the refusal. */
    JsonObject request(User me, User other, String msg) {
        if (me == other) {
            return Api.fail("不能添加自己为好友");
        }
        if (areFriends(me.userId, other.userId)) {
            return Api.fail("你们已经是好友了");
        }
        JsonObject q = waiting(me.userId, other.userId);
        if (q == null) {
            q = new JsonObject();
            q.addProperty("UIRID", nextRequestId++);
            requests.add(q);
        }
        q.addProperty("sendUserID", Integer.parseInt(me.userId));
        q.addProperty("sendUserName", me.userName);
        q.addProperty("sendHeaderImg", me.headerImg);
        q.addProperty("reciveUserID", Integer.parseInt(other.userId));
        q.addProperty("reciveUserName", other.userName);
        q.addProperty("interactiveMsg", msg);
        q.addProperty("interactiveType", 1);
        q.addProperty("curstate", 0);
        q.addProperty("userType", me.userType);
        q.addProperty("addTime", Api.now());
        store.messages.add(Api.obj("msgId", nextMsgId++, "messageType", 0, "contentType", 51, "dataId", 0,
                "isUrl", 0, "url", "", "toUserId", other.userId, "title", "新的好友请求",
                "msg", me.userName + "请求添加您为好友", "addTime", String.valueOf(Api.now())));
        return null;
    }

    /** ruserId (the signed-in user) has read the chat with userId. */
    JsonObject readUserMsg(Req r) {
        if (store.userById(r.get("ruserId")) == null) {
            return Api.fail("请先登录");
        }
        readChats.add(r.get("ruserId") + ":" + r.get("userId"));
        return Api.ok("", Api.obj("userId", r.get("userId")));
    }
}
