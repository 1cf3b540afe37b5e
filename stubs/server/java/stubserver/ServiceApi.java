package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.ApiServer.Req;
import stubserver.Store.User;

import static stubserver.Api.fail;
import static stubserver.Api.obj;
import static stubserver.Api.ok;

/**
 * My services: a designer's industries (at most 3), the services they offer from the
 * catalogue (basicInfo.serviceAllList, extended from service.json), each with its price quotes and
 * its own switch, and the overall provide-service switch (User.isOrder, which GetUserInfo reports). The one copy of
 * them: the designer pages and list (DesignerApi) show the services offered, i.e. switched on with a quote.
 */
public class ServiceApi implements ApiServer.Area {

    /** One price quote of a service. */
    public static class Offer {
        public int offerId;
        public int price;
        public int maxPrice;
        public String unit;
        public String remark;
    }

    /** A service the designer offers. */
    public static class Service {
        public int kwid;
        public boolean on = true;
        public final List<Offer> offers = new ArrayList<>();
    }

    /** A designer's industries and services (in the order added). */
    public static class Designer {
        public final List<Integer> industries = new ArrayList<>();
        public final Map<Integer, Service> services = new LinkedHashMap<>();
    }

    private final Store store;
    private final Map<Integer, JsonObject> catalogue = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> businesses = new HashMap<>();
    private final Map<Integer, List<String>> units = new HashMap<>();
    public final Map<String, Designer> designers = new HashMap<>();
    private int nextOfferId = 1;

    ServiceApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("service");
        JsonArray all = store.basicInfo.getAsJsonArray("serviceAllList");
        all.addAll(seed.getAsJsonArray("catalogue"));
        for (JsonElement e : all) {
            catalogue.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : store.basicInfo.getAsJsonArray("businessList")) {
            businesses.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
        }
        store.basicInfo.getAsJsonArray("DesignerUnits").addAll(seed.getAsJsonArray("units"));
        for (JsonElement e : store.basicInfo.getAsJsonArray("DesignerUnits")) {
            List<String> list = new ArrayList<>();
            for (JsonElement u : e.getAsJsonObject().getAsJsonArray("unitInfoList")) {
                list.add(u.getAsJsonObject().get("unitTitle").getAsString());
            }
            units.put(e.getAsJsonObject().get("typeID").getAsInt(), list);
        }
        for (JsonElement e : seed.getAsJsonArray("designers")) {
            JsonObject d = e.getAsJsonObject();
            Designer designer = designer(d.get("userId").getAsString());
            for (JsonElement i : d.getAsJsonArray("industries")) {
                designer.industries.add(i.getAsInt());
            }
            for (JsonElement s : d.getAsJsonArray("services")) {
                JsonObject so = s.getAsJsonObject();
                Service service = new Service();
                service.kwid = so.get("kwid").getAsInt();
                service.on = so.get("on").getAsBoolean();
                for (JsonElement o : so.getAsJsonArray("offers")) {
                    JsonObject oo = o.getAsJsonObject();
                    service.offers.add(offer(oo.get("price").getAsInt(), oo.get("maxPrice").getAsInt(),
                            oo.get("unit").getAsString(), oo.get("remark").getAsString()));
                }
                designer.services.put(service.kwid, service);
            }
        }
        // Built after the other areas, so every seed account is here: one with no service switched on provides none.
        for (User u : store.users) {
            u.isOrder &= !offered(u.userId).isEmpty();
        }
    }

    @Override
    public void register(Map<String, Function<Req, JsonObject>> routes) {
        routes.put("/User/GetIndustryService", this::getIndustryService);
        routes.put("/User/SaveIndustryService", this::saveIndustryService);
        routes.put("/Designer/BatchAddServiceOffer", this::batchAddServiceOffer);
        routes.put("/Designer/AddServiceOffer", this::addServiceOffer);
        routes.put("/2.0.0/Designer/DeleteServiceOffer", this::deleteServiceOffer);
        routes.put("/2.0.0/Designer/UpdateServiceStatus", this::updateServiceStatus);
        routes.put("/Designer/GetDesignerServiceTypeList", this::getDesignerServiceTypeList);
    }

    public Designer designer(String userId) {
        return designers.computeIfAbsent(userId, k -> new Designer());
    }

    /** The designer's services shown publicly: those switched on, with a quote. */
    List<Service> offered(String userId) {
        return designer(userId).services.values().stream().filter(s -> s.on && !s.offers.isEmpty()).toList();
    }

    private Offer offer(int price, int maxPrice, String unit, String remark) {
        Offer o = new Offer();
        o.offerId = nextOfferId++;
        o.price = price;
        o.maxPrice = maxPrice;
        o.unit = unit;
        o.remark = remark;
        return o;
    }

    private static List<String> used(Service s) {
        List<String> list = new ArrayList<>();
        for (Offer o : s.offers) {
            list.add(o.unit);
        }
        return list;
    }

    /** Why a quote for this service is refused (null: it is fine); except: the offer being edited. */
    private String checkOffer(Service s, int price, int maxPrice, String unit, String remark, Offer except) {
        String title = catalogue.get(s.kwid).get("Title").getAsString();
        if (price <= 0) {
            return title + "：服务价格不能为0";
        }
        if (maxPrice != 0 && maxPrice <= price) {
            return title + "：服务价格上限必须大于价格下限";
        }
        if (!units.getOrDefault(s.kwid, List.of()).contains(unit)) {
            return title + "：请选择单位";
        }
        for (Offer o : s.offers) {
            if (o != except && o.unit.equals(unit)) {
                return title + "：已有以" + unit + "计价的报价";
            }
        }
        if (remark == null || remark.trim().isEmpty()) {
            return title + "：请填写服务说明";
        }
        return null;
    }

    /** A service of the catalogue (a child, not a group). */
    private boolean isService(int kwid) {
        JsonObject c = catalogue.get(kwid);
        return c != null && c.get("ParentID").getAsInt() != 0;
    }

    // ---- reads ----

    /** IndustryServiceBean: industries, services grouped by their catalogue group, and the provide-service switch. */
    JsonObject getIndustryService(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        Designer d = designer(u.userId);
        JsonArray industry = new JsonArray();
        for (int id : d.industries) {
            industry.add(obj("kwid", id, "title", businesses.get(id).get("Title")));
        }
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (Service s : d.services.values()) {
            JsonObject c = catalogue.get(s.kwid);
            JsonArray offers = new JsonArray();
            for (Offer o : s.offers) {
                offers.add(obj("kwid", s.kwid, "offerId", o.offerId, "price", o.price, "maxPrice", o.maxPrice,
                        "unit", o.unit, "remark", o.remark));
            }
            int parent = c.get("ParentID").getAsInt();
            groups.computeIfAbsent(parent, k -> new JsonArray()).add(obj("kwid", s.kwid, "parentId", parent,
                    "title", c.get("Title"), "sort", c.get("Sort"), "status", 1, "isShowStatus", c.get("Special").getAsInt() == 1,
                    "serviceOfferList", offers, "usedUnitList", used(s),
                    "isUnit", s.offers.size() >= units.getOrDefault(s.kwid, List.of()).size()));
        }
        JsonArray service = new JsonArray();
        for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
            service.add(obj("pkwid", g.getKey(), "ptitle", catalogue.get(g.getKey()).get("Title"), "services", g.getValue()));
        }
        return ok("", obj("industry", industry, "service", service, "isServiceState", u.isOrder));
    }

    /** ServiceListBean: each service with its quotes, the units already used and its switch. */
    JsonObject getDesignerServiceTypeList(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray rs = rows(designer(u.userId).services.values());
        return rs.size() == 0 ? fail("暂无服务") : ok("", rs);
    }

    /** ServiceListBean rows of these services. */
    JsonArray rows(Collection<Service> services) {
        JsonArray rs = new JsonArray();
        for (Service s : services) {
            JsonObject c = catalogue.get(s.kwid);
            JsonArray offers = new JsonArray();
            for (Offer o : s.offers) {
                offers.add(obj("serviceoffer_id", o.offerId, "price", o.price, "maxPrice", o.maxPrice, "unit", o.unit, "remark", o.remark));
            }
            rs.add(obj("kwid", String.valueOf(s.kwid), "design", c.get("Title"),
                    "describe", catalogue.get(c.get("ParentID").getAsInt()).get("Title"), "serviceOffer", offers,
                    "unitList", used(s), "isStatus", s.on,
                    "isUnit", s.offers.size() >= units.getOrDefault(s.kwid, List.of()).size()));
        }
        return rs;
    }

    // ---- writes ----

    /** type 2: the industries ("kwid|0,..."); type 3: the services offered (those left out are dropped with their quotes). */
    JsonObject saveIndustryService(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<Integer> ids = new ArrayList<>();
        for (String pair : r.get("ids").split(",")) {
            if (!pair.isEmpty()) {
                ids.add(Integer.parseInt(pair.split("\\|")[0]));
            }
        }
        Designer d = designer(u.userId);
        if (r.get("type").equals("2")) {
            if (ids.isEmpty()) {
                return fail("至少保留一个行业");
            }
            if (ids.size() > 3) {
                return fail("最多选择3个行业");
            }
            for (int id : ids) {
                if (!businesses.containsKey(id)) {
                    return fail("行业不存在");
                }
            }
            d.industries.clear();
            d.industries.addAll(ids);
            return ok("保存成功", "1");
        }
        if (r.get("type").equals("3")) {
            for (int id : ids) {
                if (!isService(id)) {
                    return fail("服务不存在");
                }
            }
            d.services.keySet().retainAll(ids);
            for (int id : ids) {
                d.services.computeIfAbsent(id, k -> {
                    Service s = new Service();
                    s.kwid = k;
                    s.on = false; // no quote yet
                    return s;
                });
            }
            if (offered(u.userId).isEmpty()) {
                u.isOrder = false;
            }
            return ok("保存成功", "1");
        }
        return fail("参数错误");
    }

    /** JSON body: serviceOfferList [{kwid, price, maxPrice, unit, remark, type}], 1 to 10 services, each with a first quote (type 1: none). */
    JsonObject batchAddServiceOffer(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray list = r.get("serviceOfferList").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("serviceOfferList")).getAsJsonArray();
        if (list.size() == 0) {
            return fail("至少选择一个服务");
        }
        if (list.size() > 10) {
            return fail("单次添加不得超过10个服务");
        }
        Designer d = designer(u.userId);
        List<Service> added = new ArrayList<>();
        List<Offer[]> quotes = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int kwid = o.get("kwid").getAsInt();
            if (!isService(kwid)) {
                return fail("服务不存在");
            }
            Service s = d.services.get(kwid);
            if (s == null) {
                s = new Service();
                s.kwid = kwid;
            }
            if (o.has("type") && o.get("type").getAsInt() == 1) {
                added.add(s);
                quotes.add(new Offer[0]);
                continue;
            }
            int price = o.get("price").getAsInt();
            int maxPrice = o.has("maxPrice") ? o.get("maxPrice").getAsInt() : 0;
            String unit = o.has("unit") ? o.get("unit").getAsString() : "";
            String remark = o.has("remark") ? o.get("remark").getAsString() : "";
            String why = checkOffer(s, price, maxPrice, unit, remark, null);
            if (why != null) {
                return fail(why);
            }
            added.add(s);
            quotes.add(new Offer[]{offer(price, maxPrice, unit, remark)});
        }
        for (int i = 0; i < added.size(); i++) {
            Service s = added.get(i);
            s.offers.addAll(List.of(quotes.get(i)));
            d.services.put(s.kwid, s);
        }
        return ok("添加成功", String.valueOf(added.size()));
    }

    /** A new quote (offerid 0) or a change to one, of a service the designer offers. */
    JsonObject addServiceOffer(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        Service s = designer(u.userId).services.get(r.getInt("kwid", 0));
        if (s == null) {
            return fail("请先添加该服务");
        }
        int offerId = r.getInt("offerid", 0);
        Offer edited = null;
        for (Offer o : s.offers) {
            if (o.offerId == offerId) {
                edited = o;
            }
        }
        if (offerId != 0 && edited == null) {
            return fail("该报价不存在");
        }
        int price = r.getInt("price", 0);
        int maxPrice = r.getInt("maxPrice", 0);
        String why = checkOffer(s, price, maxPrice, r.get("unit"), r.get("remark"), edited);
        if (why != null) {
            return fail(why);
        }
        if (edited == null) {
            s.offers.add(offer(price, maxPrice, r.get("unit"), r.get("remark")));
            return ok("添加报价成功", "1");
        }
        edited.price = price;
        edited.maxPrice = maxPrice;
        edited.unit = r.get("unit");
        edited.remark = r.get("remark");
        return ok("修改报价成功", "1");
    }

    /**
     * type 0: one quote (offerid) of a service (its last switches the service off); type 1: the service kwid with its quotes, or
     * every service of a catalogue group kwid. With no service left the provide-service switch goes off.
     */
    JsonObject deleteServiceOffer(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        Designer d = designer(u.userId);
        int kwid = r.getInt("kwid", 0);
        if (r.get("type").equals("1")) {
            boolean removed = d.services.remove(kwid) != null
                    | d.services.values().removeIf(s -> catalogue.get(s.kwid).get("ParentID").getAsInt() == kwid);
            if (!removed) {
                return fail("该服务不存在");
            }
            if (d.services.isEmpty()) {
                u.isOrder = false;
            }
            return ok("删除成功", "1");
        }
        Service s = d.services.get(kwid);
        int offerId = r.getInt("offerid", 0);
        if (s == null || s.offers.stream().noneMatch(o -> o.offerId == offerId)) {
            return fail("该报价不存在");
        }
        s.offers.removeIf(o -> o.offerId == offerId);
        if (s.offers.isEmpty()) { // a service without a quote is not offered
            s.on = false;
            if (d.services.values().stream().noneMatch(x -> x.on)) {
                u.isOrder = false;
            }
        }
        return ok("删除成功", "1");
    }

    /** kwid "": the provide-service switch; otherwise that service's switch (the last one off turns the provide-service switch off). */
    JsonObject updateServiceStatus(Req r) {
        User u = store.userById(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        Designer d = designer(u.userId);
        boolean on = Boolean.parseBoolean(r.get("status")) || r.get("status").equals("1");
        if (r.get("kwid").isEmpty()) {
            if (on && d.services.isEmpty()) {
                return fail("请先至少添加一个服务");
            }
            u.isOrder = on;
            return ok(on ? "服务已开启" : "服务已关闭", "1");
        }
        Service s = d.services.get(r.getInt("kwid", 0));
        if (s == null) {
            return fail("该服务不存在");
        }
        if (on && s.offers.isEmpty()) {
            return fail("请先添加服务报价");
        }
        s.on = on;
        if (on) {
            u.isOrder = true;
        } else if (d.services.values().stream().noneMatch(x -> x.on)) {
            u.isOrder = false;
        }
        return ok(on ? "服务已开启" : "服务已关闭", "1");
    }
}
