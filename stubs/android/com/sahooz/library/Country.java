package com.sahooz.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the country picker's Country (com.sahooz.library, not served here): a country's
 * name and dialling code, passed between PickActivity and its callers as JSON.
 */
public class Country {
    /** The list PickActivity shows, made on first use; setting it to null lets it be made again. */
    public static ArrayList<Country> countries;

    public int code;
    public String name;

    public Country(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static Country fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new Country(o.getInt("code"), o.getString("name"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a country: " + json, e);
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static ArrayList<Country> getAll() {
        if (countries == null) {
            countries = new ArrayList<>(Arrays.asList(new Country(86, "中国"), new Country(852, "中国香港"),
                    new Country(853, "中国澳门"), new Country(886, "中国台湾"), new Country(1, "美国"),
                    new Country(44, "英国"), new Country(81, "日本"), new Country(82, "韩国"),
                    new Country(65, "新加坡"), new Country(60, "马来西亚")));
        }
        return countries;
    }
}
