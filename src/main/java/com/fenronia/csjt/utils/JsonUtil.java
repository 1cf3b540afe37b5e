/*
 * Exposes one shared JsonPersistence, backed by a private Gson-based class, through
 * JsonFactory.instantce(). getMap reads a JSON object with org.json into a flat map of strings,
 * and getBeans has Gson build a typed list.
 */
package com.fenronia.csjt.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Json 解析
 */
public class JsonUtil {

    /**
     * Json 解析接口
     */
    public interface JsonPersistence {

        /**
         * Json 对象 → Map，每个值都是字符串：嵌套的对象、数组为它们的 Json 文本，null 为 null
         */
        Map getMap(String json);

        /**
         * Json 数组 → clazz 的列表(ArrayList)
         */
        List getBeans(String json, Class clazz);
    }

    public static class JsonFactory {

        /**
         * Created once, when JsonFactory is first used, and shared by every caller.
         */
        private static final JsonPersistence persistence = new GsonPersistence();

        /**
         * 取 Json 解析实例
         */
        public static JsonPersistence instantce() {
            return persistence;
        }
    }

    private static class GsonPersistence implements JsonPersistence {

        private Gson gson = new Gson();

        @Override
        public Map getMap(String json) {
            Map<String, String> map = new HashMap<>();
            // Null or empty input returns an empty map. Invalid JSON throws in the JSONObject
            // constructor, which is caught and logged, so it also yields an empty map.
            if (json == null || json.equals("")) {
                return map;
            }
            try {
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = object.get(key);
                    // JSONObject.NULL becomes a real null, and everything else goes through
                    // toString. For example, {"a":1,"b":[2]} gives a → "1" and b → "[2]".
                    map.put(key, value == JSONObject.NULL ? null : value.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }

        @Override
        public List getBeans(String json, Class clazz) {
            // TypeToken.getParameterized builds List<clazz> at runtime, so Gson creates instances
            // of clazz rather than generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        }
    }
}
