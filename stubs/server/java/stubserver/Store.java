package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the API server stand-in, loaded from the seed files under /server-data/ (copied
 * from stubs/server/data). "{base}" in a seed value becomes the stand-in's own address. The seed gives
 * no balance, no purchase and no membership; only a test may grant them by changing this state
 * (User.balance, User.memberType, purchases).
 */
public class Store {

    /** A user account (designer, userType 1; enterprise, userType 2). Field names are the seed keys. */
    public static class User {
        public String userId;
        public String userName = "";
        public String nickName = "";
        public String phone = "";
        public String email = "";
        /** Plain text; "" when none is set (accounts made by SMS login). */
        public String password = "";
        public String headerImg = "";
        public int userType = 1;
        /** 0 normal, 1 frozen, 2 not approved. */
        public int state;
        public int isVerify;
        public int isMaster;
        public int isPartner;
        public int memberType;
        public String balance = "0.00";
        public int jobState = 1;
        public boolean isOrder = true;
        public int telSetting;
        public int resumeId;
        public boolean wechatBound;
    }

    /** An SMS or email code; key is what the app sends back with it. */
    static class Code {
        String target;
        String type;
        String code;
        String key;
        long expiresAt;
    }

    final String baseUrl;
    final List<User> users = new ArrayList<>();
    /** "userId:courseId" of bought courses; "userId:ensure" once the service deposit is paid. */
    public final Set<String> purchases = new HashSet<>();
    /** How long a new SMS/email code stays valid. */
    private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;

    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Set<Integer>> readMessages = new HashMap<>();
    /** userId → id of the user's open private pavilion (PavilionApi keeps it; user info reports it). */
    final Map<String, String> shopIds = new HashMap<>();
    /** Each job area by its class (ApiServer fills it), for an area that reads another's state. */
    final Map<Class<?>, ApiServer.Area> areas = new HashMap<>();
    /** The account last signed in on the app (a request that names no sender comes from it). */
    String signedIn = "";
    /** access token → the userId it was issued to (a login or a new password issues one). */
    final Map<String, String> tokens = new HashMap<>();

    JsonObject basicInfo;
    /** The changed user agreement basic info carries (none in the seed; a test sets one), and "userId:ProtocolChangeId" confirmations. */
    public JsonObject protocolChange;
    public final Set<String> protocolConfirms = new HashSet<>();
    /** Seed values a test may change: the offered version, the launch ad (null: none), the home popup ad. */
    public JsonObject version;
    public JsonObject launchAd;
    JsonArray banners;
    public JsonObject advertisings;
    /** Filled by DemandApi from demand.json. */
    final List<JsonObject> demands = new ArrayList<>();
    final List<JsonObject> jobs = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    /** Accounts made by the server get ids from here on (the seed's are 1000x). */
    private int nextUserId = 20001;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : seed("users").getAsJsonArray("users")) {
            users.add(new Gson().fromJson(e, User.class));
        }
        JsonObject support = seed("support");
        basicInfo = support.getAsJsonObject("basicInfo");
        version = support.getAsJsonObject("version");
        launchAd = support.getAsJsonObject("launchAd");
        JsonObject home = seed("home");
        banners = home.getAsJsonArray("bannerList");
        advertisings = home.getAsJsonObject("advertisings");
        // Relative days/hours in the seed become unix seconds, so the content never goes stale.
        for (JsonElement e : seed("jobs").getAsJsonArray("jobs")) {
            JsonObject j = e.getAsJsonObject();
            j.addProperty("addTime", now - j.remove("addDaysAgo").getAsLong() * 86400);
            jobs.add(j);
        }
        for (JsonElement e : seed("messages").getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("addTime", String.valueOf(now - m.remove("hoursAgo").getAsLong() * 3600));
            if (m.has("readBy")) {
                markRead(m.remove("readBy").getAsString(), m.get("msgId").getAsInt());
            }
            messages.add(m);
        }
    }

    JsonObject seed(String name) {
        String text = resource("/server-data/" + name + ".json").replace("{base}", baseUrl);
        // parseString reads leniently, so the seed files may carry // comments.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static String resource(String path) {
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("missing class-path resource " + path);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The job area of this class. */
    <T> T area(Class<T> c) {
        return c.cast(areas.get(c));
    }

    public User userById(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByName(String userName) {
        for (User u : users) {
            if (!userName.isEmpty() && userName.equals(u.userName)) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String phone) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.phone = phone;
        users.add(u);
        return u;
    }

    /** Makes a 6-digit code for a phone or email and one type; earlier codes of that pair lapse. */
    Code newCode(String target, String type) {
        codes.values().removeIf(c -> c.target.equals(target) && c.type.equals(type));
        Code c = new Code();
        c.target = target;
        c.type = type;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.key = token();
        c.expiresAt = System.currentTimeMillis() + CODE_LIFETIME_MILLIS;
        codes.put(c.key, c);
        lastCode.put(target, c.code);
        return c;
    }

    /**
     * The live code for this key and code text, made for this type and phone or email (null: any),
     * or null (wrong, expired, or made for another type or target).
     */
    Code checkCode(String key, String code, String type, String target) {
        Code c = codes.get(key);
        if (c == null || !c.code.equals(code) || (type != null && !c.type.equals(type))
                || (target != null && !c.target.equalsIgnoreCase(target))) {
            return null;
        }
        if (c.expiresAt < System.currentTimeMillis()) {
            codes.remove(key);
            return null;
        }
        return c;
    }

    /** A new access token for this user. */
    String token(User user) {
        String token = token();
        tokens.put(token, user.userId);
        return token;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    public boolean isRead(String userId, int msgId) {
        Set<Integer> read = readMessages.get(userId);
        return read != null && read.contains(msgId);
    }

    void markRead(String userId, int msgId) {
        readMessages.computeIfAbsent(userId, k -> new HashSet<>()).add(msgId);
    }

    /** Notifications a user sees: those addressed to everyone and those addressed to this user. */
    List<JsonObject> messagesFor(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            String to = m.has("toUserId") ? m.get("toUserId").getAsString() : "";
            if (to.isEmpty() || to.equals(userId)) {
                list.add(m);
            }
        }
        return list;
    }
}
