package com.selvovik.co.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.List;

/**
 * Gson and org.json helpers for the DATA payloads and the JSON-array parameters of the API calls.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T getObj(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * True when the text is a JSON array.
     */
    public static boolean IsCanJsonArr(String json) {
        return parse(json) instanceof JSONArray;
    }

    /**
     * True when the text is a JSON object.
     */
    public static boolean IsCanJsonObj(String json) {
        return parse(json) instanceof JSONObject;
    }

    private static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONTokener(json).nextValue();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The strings as the text of a JSON array; an empty or null list gives "[]".
     */
    public static String stringListToArray(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String item : list) {
                array.put(item);
            }
        }
        return array.toString();
    }

    public static String jsonObjectListToArray(List<JSONObject> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (JSONObject item : list) {
                array.put(item);
            }
        }
        return array.toString();
    }
}
