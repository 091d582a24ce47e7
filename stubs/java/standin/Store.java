// Stand-in for the app's backend: the in-memory data, seeded from the JSON files in standin/ on the class path.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Accounts (standin/accounts.json, needed by the core to check credentials), captchas, home-screen
 * counters, files, and access to the other areas' seed files. reset() reloads the seed; counters
 * registered by areas stay. Requests are handled one at a time while holding this object's lock.
 */
public final class Store {

    /** Counts something for one user, e.g. unread notices; see {@link #addCounter}. */
    public interface UserCounter {
        int count(Account user);
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<UserCounter>> counters = new HashMap<String, List<UserCounter>>();
    private final FileStore files = new FileStore();
    private List<Account> accounts = new ArrayList<Account>();
    private final Map<String, String> captchas = new HashMap<String, String>();
    private final Map<String, String> lastCaptcha = new HashMap<String, String>();
    private final Map<String, JsonElement> records = new HashMap<String, JsonElement>();
    private long nextId;

    private static final class AccountsSeed {
        List<Account> accounts;
    }

    /** Drops all run-time changes and reloads accounts.json. */
    public synchronized void reset() {
        AccountsSeed seed = Reply.GSON.fromJson(seed("accounts"), AccountsSeed.class);
        accounts = seed.accounts != null ? seed.accounts : new ArrayList<Account>();
        nextId = 10001;
        for (Account account : accounts) {
            try {
                nextId = Math.max(nextId, Long.parseLong(account.userInfoId) + 1);
            } catch (NumberFormatException ignored) {
                // non-numeric seeded ids are fine; new ids continue after the numeric ones
            }
        }
        captchas.clear();
        lastCaptcha.clear();
        records.clear();
        files.clear();
    }

    /** Parses the seed file standin/NAME.json from the class path (a fresh tree on every call). */
    public JsonElement seed(String name) {
        String resource = "standin/" + name + ".json";
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("missing seed file " + resource + " on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** An area's records as a changeable tree, loaded from its seed file on first use after a reset. */
    public synchronized JsonElement records(String name) {
        JsonElement tree = records.get(name);
        if (tree == null) {
            tree = seed(name);
            records.put(name, tree);
        }
        return tree;
    }

    /** A new unique numeric id (as text), following the seeded user ids. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public FileStore files() {
        return files;
    }

    // ---- accounts

    public synchronized List<Account> accounts() {
        return accounts;
    }

    public synchronized Account accountById(String userInfoId) {
        for (Account account : accounts) {
            if (account.userInfoId.equals(userInfoId)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account accountByLoginName(String loginName) {
        for (Account account : accounts) {
            if (account.loginName.equals(loginName)) {
                return account;
            }
        }
        return null;
    }

    /** Adds an account, giving it a new userInfoId. */
    public synchronized Account addAccount(Account account) {
        account.userInfoId = newId();
        accounts.add(account);
        return account;
    }

    /** The account if the login name and password match, else null. */
    public synchronized Account authenticate(String loginName, String password) {
        Account account = accountByLoginName(loginName);
        return account != null && account.password.equals(password) ? account : null;
    }

    // ---- captchas (no SMS gateway: the code is printed and readable through lastCaptcha)

    /** Issues a random 6-digit code for the phone and usage (REGISTER, FORGOT_PASSWORD). */
    public synchronized String issueCaptcha(String phone, String usage) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone + "/" + usage, code);
        lastCaptcha.put(phone, code);
        System.out.println("[standin] captcha for " + phone + " (" + usage + "): " + code);
        return code;
    }

    /** True (and the code is used up) when the code is the one issued for the phone and usage. */
    public synchronized boolean useCaptcha(String phone, String usage, String code) {
        String key = phone + "/" + usage;
        if (code == null || code.isEmpty() || !code.trim().equals(captchas.get(key))) {
            return false;
        }
        captchas.remove(key);
        return true;
    }

    /** The last code issued for the phone (any usage), or null. For tests. */
    public synchronized String lastCaptcha(String phone) {
        return lastCaptcha.get(phone);
    }

    // ---- home-screen counters (MainModel: noticeUnreadNum, evaluateNum, reflectFeedbackUnreadNum, undoNum)

    /**
     * Makes the field's count for a user come from the area's own records. Once a field has a
     * counter, the seeded counts for it in accounts.json are ignored; several counters add up.
     */
    public synchronized void addCounter(String field, UserCounter counter) {
        List<UserCounter> list = counters.get(field);
        if (list == null) {
            list = new ArrayList<UserCounter>();
            counters.put(field, list);
        }
        list.add(counter);
    }

    public synchronized int count(String field, Account user) {
        List<UserCounter> list = counters.get(field);
        if (list == null) {
            Integer seeded = user.counts == null ? null : user.counts.get(field);
            return seeded == null ? 0 : seeded;
        }
        int sum = 0;
        for (UserCounter counter : list) {
            sum += counter.count(user);
        }
        return sum;
    }
}
