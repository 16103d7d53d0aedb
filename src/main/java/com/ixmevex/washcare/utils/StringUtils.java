package com.ixmevex.washcare.utils;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * A missing or null key reads as "".
     */
    public static String getStringFromJSONObject(JSONObject obj, String key) throws JSONException {
        return obj.isNull(key) ? "" : obj.getString(key);
    }

    /**
     * Accepts true and false as booleans or as strings.
     */
    public static boolean getBooleanFromJSONObject(JSONObject obj, String key) throws JSONException {
        return obj.getBoolean(key);
    }

    /**
     * A missing or null key reads as 0.
     */
    public static int getIntFromJSONObject(JSONObject obj, String key) throws JSONException {
        return obj.isNull(key) ? 0 : obj.getInt(key);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Letters and spaces only.
     */
    public static boolean onlyAlpha(String text) {
        return text != null && text.matches("[a-zA-Z ]+");
    }

    public static boolean onlyNumbers(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * Every caller reads this as "has text": true when the text holds more than spaces.
     */
    public static boolean isBlank(String text) {
        return text != null && text.trim().length() != 0;
    }
}
