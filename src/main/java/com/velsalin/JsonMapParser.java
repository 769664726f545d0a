/*
 * Turns a JSON array of objects into a list of flat string maps, with each object passed back
 * through parseObject as text.
 */
package com.velsalin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapParser {
  public static ArrayList<HashMap<String, String>> parseList(String jsonString) {
    JSONArray array;
    ArrayList<HashMap<String, String>> results;
    try {
      array = new JSONArray(jsonString);
      results = new ArrayList<>();
    } catch (Exception e) {
      // Input that is not a JSON array gives null, not an empty list.
      return null;
    }
    try {
      for (int i = 0; i < array.length(); i++) {
        // An element that is not an object makes getJSONObject throw, which ends the loop with the
        // earlier maps kept.
        JSONObject obj = array.getJSONObject(i);
        String entry = obj.toString();
        results.add(parseObject(entry));
      }
    } catch (Exception e) {
      // keep the entries parsed before the failing element
    }
    return results;
  }

  public static HashMap<String, String> parseObject(String json) {
    try {
      JSONObject obj = new JSONObject(json);
      Iterator<String> keys = obj.keys();
      HashMap<String, String> map = new HashMap<>();
      while (keys.hasNext()) {
        String k = keys.next();
        // Values of every type, including numbers, arrays and nested objects, are stored as their
        // toString text.
        String v = obj.get(k).toString();
        map.put(k, v);
      }
      return map;
    } catch (JSONException e) {
      return null;
    }
  }
}
