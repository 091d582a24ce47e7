// Stand-in for the app's backend: the JSON body of a reply, built field by field.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A JSON object reply; field names are those of the app's Gson models (code, desc, token, ...). */
public final class Reply {

    public static final String OK = "1000";
    public static final String FAILED = "1001";
    public static final String BAD_CREDENTIALS = "1002";
    public static final String NOT_LOGGED_IN = "1003";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject json = new JsonObject();

    public static Reply ok(String desc) {
        return new Reply().put("code", OK).put("desc", desc);
    }

    public static Reply fail(String code, String desc) {
        return new Reply().put("code", code).put("desc", desc);
    }

    /** Adds a field; null values are left out, other objects are converted with Gson. */
    public Reply put(String name, Object value) {
        if (value != null) {
            json.add(name, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return this;
    }

    public JsonObject json() {
        return json;
    }

    @Override
    public String toString() {
        return GSON.toJson(json);
    }
}
