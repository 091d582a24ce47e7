// Stand-in for the app's backend: the reflections of one server, shared by the reflections' methods and case handling.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * All reflections of a server: Reflections.of(store). Seeded from standin/reflections.json
 * ({"reflections":[...]}) by ReflectService.reset; use it under the store's lock (handlers run so).
 */
public final class Reflections {

    private static final Map<Store, Reflections> BY_STORE = new WeakHashMap<Store, Reflections>();

    private final Store store;
    private List<Reflection> list = new ArrayList<Reflection>();
    private long nextId;

    private Reflections(Store store) {
        this.store = store;
    }

    /** The reflections kept for this store (one per server). */
    public static synchronized Reflections of(Store store) {
        Reflections reflections = BY_STORE.get(store);
        if (reflections == null) {
            reflections = new Reflections(store);
            BY_STORE.put(store, reflections);
        }
        return reflections;
    }

    /** Reloads reflections.json; new ids continue after the highest numeric id in it. */
    void reload() {
        JsonElement seed = store.seed("reflections").getAsJsonObject().get("reflections");
        List<Reflection> loaded = Reply.GSON.fromJson(seed, new TypeToken<List<Reflection>>() { }.getType());
        list = loaded != null ? loaded : new ArrayList<Reflection>();
        nextId = 30001;
        for (Reflection r : list) {
            bump(r.userReflectId);
            for (Reflection.Step step : r.steps) {
                bump(step.processId);
            }
            for (Reflection.Feedback feedback : r.feedbacks) {
                bump(feedback.reflectFeedbackId);
            }
        }
    }

    private void bump(String id) {
        try {
            nextId = Math.max(nextId, Long.parseLong(id) + 1);
        } catch (NumberFormatException ignored) {
            // non-numeric seeded ids are fine
        }
    }

    /** All reflections, oldest first (the list itself: add or remove here). */
    public List<Reflection> all() {
        return list;
    }

    /** The reflection, or null. */
    public Reflection byId(String userReflectId) {
        for (Reflection r : list) {
            if (r.userReflectId.equals(userReflectId)) {
                return r;
            }
        }
        return null;
    }

    /** The reflection whose step has this processId (the app's lastReflectProcessId), or null. */
    public Reflection byProcessId(String processId) {
        for (Reflection r : list) {
            if (r.step(processId) != null) {
                return r;
            }
        }
        return null;
    }

    /** A new id for a reflection, a step or a feedback. */
    public String newId() {
        return String.valueOf(nextId++);
    }

    /** The staff member new submissions go to: the first seeded ADMIN account. */
    public Account firstAdmin() {
        for (Account account : store.accounts()) {
            if (account.isAdmin()) {
                return account;
            }
        }
        throw new IllegalStateException("no ADMIN account to assign reflections to");
    }

    /** Opens a new step assigning the reflection to the staff member (and makes it unread for him). */
    public Reflection.Step assign(Reflection r, Account staff) {
        Reflection.Step step = new Reflection.Step();
        step.processId = newId();
        step.assigneeId = staff.userInfoId;
        step.assignUserName = staff.realName;
        step.assignDt = now();
        r.steps.add(step);
        r.assigneeId = staff.userInfoId;
        r.readBy.remove(staff.userInfoId);
        return step;
    }

    /** Adds a feedback message from staff to the citizen (unread). */
    public Reflection.Feedback addFeedback(Reflection r, Account from, String content) {
        Reflection.Feedback feedback = new Reflection.Feedback();
        feedback.reflectFeedbackId = newId();
        feedback.fromUserId = from.userInfoId;
        feedback.feedbackUserName = from.realName;
        feedback.feedbackContent = content;
        feedback.feedbackDt = now();
        r.feedbacks.add(feedback);
        return feedback;
    }

    /**
     * Decodes the app's picture upload (a JSON array string of {sortNum,file(Base64),fileType,fileName};
     * "" = none) into files under dir (e.g. "reflect/30001") and returns their paths in sortNum order.
     */
    public List<String> savePictures(String json, String dir) {
        List<String> paths = new ArrayList<String>();
        if (json == null || json.trim().isEmpty()) {
            return paths;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("file") && !item.get("file").getAsString().isEmpty()) {
                items.add(item);
            }
        }
        items.sort((a, b) -> Integer.compare(sortNum(a), sortNum(b)));
        for (JsonObject item : items) {
            String path = dir + "/" + newId() + ".jpg";
            paths.add(store.files().save(path, decode(item.get("file").getAsString())));
        }
        return paths;
    }

    /** Saves a Base64 file under dir with the extension of name (".mp3" if none) and returns its path. */
    public String saveFile(String base64, String name, String dir) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot == 4 ? name.substring(dot) : ".mp3";
        return store.files().save(dir + "/" + newId() + ext, decode(base64));
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Refusal("文件格式错误");
        }
    }

    private static int sortNum(JsonObject item) {
        try {
            return Integer.parseInt(item.get("sortNum").getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The current time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
