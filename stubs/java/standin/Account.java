// Stand-in for the app's backend: one user account (citizen "USER" or staff "ADMIN"), as seeded in accounts.json.
package standin;

import java.util.HashMap;
import java.util.Map;

/** A user record; fields are filled by Gson from accounts.json and changed by the account methods. */
public class Account {

    public String userInfoId;
    public String loginName;
    public String password;
    public String realName;
    /** "MALE", "FEMALE" or "". */
    public String gender = "";
    /** "ADMIN" for staff, "USER" for citizens. */
    public String role = "USER";
    public String depts = "";
    public String tel = "";
    public String address = "";
    public String email = "";
    /** Seeded home-screen counts (noticeUnreadNum, ...), used until an area registers a counter. */
    public Map<String, Integer> counts = new HashMap<String, Integer>();
    /** Set by login, cleared by logout and password changes. */
    public String token;
    public String registrationId;
    public String lastLoginDevice;

    public boolean isAdmin() {
        return "ADMIN".equals(role);
    }
}
