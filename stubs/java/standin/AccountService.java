// Stand-in for the app's backend: the account area (login, profile, password, registration, home counts).
package standin;

/**
 * Endpoints "login" (login, userDetail, doUserEdit, changePasswd, logout), "register"
 * (getCaptcha, register, updatePasswd) and "reflect" (getUndoReflectNum). Accounts live in the
 * store (seed: standin/accounts.json).
 */
public final class AccountService implements ServiceArea {

    static final String[] COUNTS = {"noticeUnreadNum", "evaluateNum", "reflectFeedbackUnreadNum", "undoNum"};

    private Store store;

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        server.register("login", "login", this::login);
        server.register("login", "userDetail", this::userDetail);
        server.register("login", "doUserEdit", this::doUserEdit);
        server.register("login", "changePasswd", this::changePasswd);
        server.register("login", "logout", this::logout);
        server.register("register", "getCaptcha", this::getCaptcha);
        server.register("register", "register", this::register);
        server.register("register", "updatePasswd", this::updatePasswd);
        server.register("reflect", "getUndoReflectNum", this::getUndoReflectNum);
    }

    /** LoginMode{code,desc,token,role,userInfoId,gender,realName} */
    private Object login(SoapRequest request) {
        Account account = store.authenticate(request.param("loginName"), request.param("loginPasswd"));
        if (account == null) {
            throw new Refusal(Reply.BAD_CREDENTIALS, "用户名或密码错误");
        }
        account.token = store.newToken();
        account.registrationId = request.param("registrationId");
        account.lastLoginDevice = request.param("userLastLoginDevice");
        return Reply.ok("登录成功").put("token", account.token).put("role", account.role)
                .put("userInfoId", account.userInfoId).put("gender", account.gender)
                .put("realName", account.realName);
    }

    /** PercentMode{code,desc,token,loginName,realName,gender,depts,tel,address,email,userInfoId} */
    private Object userDetail(SoapRequest request) {
        Account account = existing(request.param("userId"));
        Account caller = request.caller();
        return Reply.ok("查询成功").put("token", caller != null ? caller.token : null)
                .put("loginName", account.loginName).put("realName", account.realName)
                .put("gender", account.gender).put("depts", account.depts).put("tel", account.tel)
                .put("address", account.address).put("email", account.email)
                .put("userInfoId", account.userInfoId);
    }

    /** DefaultMode{code,desc,token} */
    private Object doUserEdit(SoapRequest request) {
        Account account = ownAccount(request);
        if (request.param("realName").trim().isEmpty()) {
            throw new Refusal("姓名不能为空");
        }
        account.realName = request.param("realName").trim();
        account.gender = request.param("gender");
        account.tel = request.param("tel");
        account.address = request.param("address");
        account.email = request.param("email");
        return Reply.ok("修改成功").put("token", request.caller().token);
    }

    /** DescModel{code,desc,token,role}; the password changes and a new token is issued. */
    private Object changePasswd(SoapRequest request) {
        Account account = ownAccount(request);
        if (!account.password.equals(request.param("originPwd"))) {
            throw new Refusal("原密码错误");
        }
        checkPassword(request.param("newPwd"));
        account.password = request.param("newPwd");
        account.token = store.newToken();
        return Reply.ok("密码修改成功").put("token", account.token).put("role", account.role);
    }

    private Object logout(SoapRequest request) {
        ownAccount(request).token = null;
        return Reply.ok("退出成功");
    }

    /** captchaUsage REGISTER (phone must be new) or FORGOT_PASSWORD (phone must be registered). */
    private Object getCaptcha(SoapRequest request) {
        String phone = request.param("phoneNum").trim();
        String usage = request.param("captchaUsage");
        if (!phone.matches("\\d{11}")) {
            throw new Refusal("请输入正确的手机号码");
        }
        boolean known = store.accountByLoginName(phone) != null;
        if ("REGISTER".equals(usage)) {
            if (known) {
                throw new Refusal("该手机号已注册");
            }
        } else if ("FORGOT_PASSWORD".equals(usage)) {
            if (!known) {
                throw new Refusal("该手机号未注册");
            }
        } else {
            throw new Refusal("不支持的验证码用途");
        }
        store.issueCaptcha(phone, usage);
        return Reply.ok("验证码已发送");
    }

    /** DescModel; creates a citizen account. */
    private Object register(SoapRequest request) {
        String phone = request.param("loginName").trim();
        if (!phone.matches("\\d{11}")) {
            throw new Refusal("请输入正确的手机号码");
        }
        if (store.accountByLoginName(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        if (request.param("realName").trim().isEmpty()) {
            throw new Refusal("请输入真实姓名");
        }
        checkPassword(request.param("loginPasswd"));
        if (!store.useCaptcha(phone, "REGISTER", request.param("captchaCode"))) {
            throw new Refusal("验证码错误");
        }
        Account account = new Account();
        account.loginName = phone;
        account.password = request.param("loginPasswd");
        account.realName = request.param("realName").trim();
        account.tel = phone;
        account.registrationId = request.param("registrationId");
        account.lastLoginDevice = request.param("userLastLoginDevice");
        store.addAccount(account);
        return Reply.ok("注册成功").put("role", account.role);
    }

    /** DescModel; resets a forgotten password with a FORGOT_PASSWORD captcha. */
    private Object updatePasswd(SoapRequest request) {
        String phone = request.param("loginName").trim();
        Account account = store.accountByLoginName(phone);
        if (account == null) {
            throw new Refusal("该手机号未注册");
        }
        checkPassword(request.param("newPasswd"));
        if (!store.useCaptcha(phone, "FORGOT_PASSWORD", request.param("captcha"))) {
            throw new Refusal("验证码错误");
        }
        account.password = request.param("newPasswd");
        account.token = null;
        return Reply.ok("密码重置成功，请重新登录");
    }

    /** MainModel{noticeUnreadNum,evaluateNum,reflectFeedbackUnreadNum,undoNum} for the caller. */
    private Object getUndoReflectNum(SoapRequest request) {
        Account caller = request.requireCaller();
        Reply reply = Reply.ok("查询成功");
        for (String field : COUNTS) {
            reply.put(field, store.count(field, caller));
        }
        return reply;
    }

    private Account existing(String userId) {
        Account account = store.accountById(userId);
        if (account == null) {
            throw new Refusal("用户不存在");
        }
        return account;
    }

    /** The account named by userId, which must be the caller's own. */
    private Account ownAccount(SoapRequest request) {
        Account caller = request.requireCaller();
        Account account = existing(request.param("userId"));
        if (account != caller) {
            throw new Refusal("只能修改本人的账号信息");
        }
        return account;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new Refusal("密码最少需要6位");
        }
    }
}
