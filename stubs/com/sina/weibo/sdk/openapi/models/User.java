// Stand-in for the Sina Weibo SDK's User model: the profile fields the app reads, parsed from the
// users/show JSON text.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String idstr;
    public String name;
    public String gender;
    public String avatar_large;
    public String description;
    public boolean verified;
    public int verified_type;

    public static User parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            User user = new User();
            user.idstr = obj.optString("idstr");
            user.name = obj.optString("name");
            user.gender = obj.optString("gender");
            user.avatar_large = obj.optString("avatar_large");
            user.description = obj.optString("description");
            user.verified = obj.optBoolean("verified");
            user.verified_type = obj.optInt("verified_type", -1);
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
