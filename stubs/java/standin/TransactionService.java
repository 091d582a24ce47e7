// Stand-in for the app's backend: staff case handling (我的办理) on the citizens' reflections.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoint "transaction": myHandleList, myHistoryHandleList, getDetail, getPeopleCare, doFinished,
 * doForwarded, sendMessage; "userReflect": doRevocation; "reflectFeedback": saveReflectFeedback.
 * The cases are the reflections of Reflections.of(store): a case is on a staff member's to-do list
 * while its open step is his, and in his history once he closed a step of it. Seed
 * standin/transaction.json: more staff accounts, the case types, the day limits for the colours.
 * Counter: undoNum (to-do cases the staff member has not opened yet).
 */
public final class TransactionService implements ServiceArea {

    private Store store;
    private JsonArray types;
    private int normalDays;
    private int maxDays;
    /** Type and department before a forward (by the forwarded step's processId), for revoking it. */
    private final Map<String, String[]> beforeForward = new HashMap<String, String[]>();

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        server.register("transaction", "myHandleList", this::myHandleList);
        server.register("transaction", "myHistoryHandleList", this::myHistoryHandleList);
        server.register("transaction", "getDetail", this::getDetail);
        server.register("transaction", "getPeopleCare", this::getPeopleCare);
        server.register("transaction", "doFinished", this::doFinished);
        server.register("transaction", "doForwarded", this::doForwarded);
        server.register("transaction", "sendMessage", this::sendMessage);
        server.register("userReflect", "doRevocation", this::doRevocation);
        server.register("reflectFeedback", "saveReflectFeedback", this::saveReflectFeedback);
        store.addCounter("undoNum", user -> {
            int n = 0;
            for (Reflection r : toDo(user)) {
                n += r.readBy.contains(user.userInfoId) ? 0 : 1;
            }
            return n;
        });
    }

    @Override
    public void reset(Store store) {
        JsonObject seed = store.seed("transaction").getAsJsonObject();
        for (JsonElement staff : seed.getAsJsonArray("staff")) {
            store.addAccount(Reply.GSON.fromJson(staff, Account.class));
        }
        types = seed.getAsJsonArray("reflectTypes");
        normalDays = seed.get("lastNormalElapsedDays").getAsInt();
        maxDays = seed.get("lastMaxElapsedDays").getAsInt();
        beforeForward.clear();
    }

    private Reflections reflections() {
        return Reflections.of(store);
    }

    /** TransactionMode{list:[TransactionComm]}: the caller's open cases, newest assignment first. */
    private Object myHandleList(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        List<Reflection> cases = toDo(caller);
        cases.sort((a, b) -> b.currentStep().assignDt.compareTo(a.currentStep().assignDt));
        JsonArray list = new JsonArray();
        for (Reflection r : ReflectService.page(cases, request)) {
            JsonObject row = row(r, Reflections.now());
            row.addProperty("isRead", r.readBy.contains(caller.userInfoId) ? "TRUE" : "FALSE");
            row.addProperty("lastReflectProcessId", r.currentStep().processId);
            list.add(row);
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", list);
    }

    /** TransactionMode: the cases the caller closed a step of, latest action first, with progress and actions. */
    private Object myHistoryHandleList(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        List<Reflection> cases = new ArrayList<Reflection>();
        for (Reflection r : reflections().all()) {
            if (lastDoneBy(r, caller) != null) {
                cases.add(r);
            }
        }
        cases.sort((a, b) -> lastDoneBy(b, caller).finishDt.compareTo(lastDoneBy(a, caller).finishDt));
        JsonArray list = new JsonArray();
        for (Reflection r : ReflectService.page(cases, request)) {
            Reflection.Step open = r.currentStep();
            int closed = r.steps.size() - (open == null ? 0 : 1);
            JsonObject row = row(r, r.isFinished() ? r.steps.get(r.steps.size() - 1).finishDt : Reflections.now());
            row.addProperty("userPhoneNum", r.userPhoneNum);
            row.addProperty("isRevocation", revocableStep(r, caller) != null ? "TRUE" : "FALSE");
            row.addProperty("progress", String.valueOf(r.isFinished() ? 100 : 100 * closed / r.steps.size()));
            row.addProperty("isSendMessage", open != null && !open.messageSent
                    && !open.assigneeId.equals(caller.userInfoId) ? "TRUE" : "FALSE");
            row.addProperty("evaluateStarNum", r.isEvaluated() ? Integer.parseInt(r.evaluateStarNum) : 0);
            row.addProperty("lastReflectProcessId", (open != null ? open : r.steps.get(r.steps.size() - 1)).processId);
            list.add(row);
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", list);
    }

    /** TransactionDetailMode, for staff or the citizen who wrote it. Opening it marks the caller's to-do case read. */
    private Object getDetail(SoapRequest request) {
        Account caller = self(request, request.param("loginUserId"));
        Reflection r = existing(request.param("userReflectId"));
        if (!caller.isAdmin() && !r.userInfoId.equals(caller.userInfoId)) {
            throw new Refusal("无权查看该反映");
        }
        boolean mine = isMyOpenCase(r, caller);
        if (mine && !r.readBy.contains(caller.userInfoId)) {
            r.readBy.add(caller.userInfoId);
        }
        JsonArray processes = new JsonArray();
        for (Reflection.Step step : r.steps) {
            if (!step.isOpen()) {
                JsonObject item = new JsonObject();
                item.addProperty("assignUserName", step.assignUserName);
                item.addProperty("finishDt", step.finishDt);
                item.addProperty("remark", step.remark);
                item.add("processPictures", Reflection.pictureItems(step.pictures));
                processes.add(item);
            }
        }
        return Reply.ok("查询成功").put("token", caller.token)
                .put("userReflectId", r.userReflectId).put("title", r.title)
                .put("reflectUserName", r.reflectUserName).put("reflectDt", r.reflectDt)
                .put("reflectAddress", r.reflectAddress).put("detail", r.detail)
                .put("reflectTypeName", r.reflectTypeName).put("handlingSector", r.handlingSector)
                .put("reflectTypes", types)
                .put("reflectPictures", Reflection.pictureItems(r.pictures))
                .put("reflectAudioPath", r.audioPath)
                .put("reflectProcesses", processes)
                .put("processRemark", r.processRemark)
                .put("processPictures", Reflection.pictureItems(r.processPictures))
                .put("evaluateContent", r.evaluateContent).put("evaluateDt", r.evaluateDt)
                .put("evaluateStarNum", r.evaluateStarNum)
                .put("isFeedback", mine ? "TRUE" : "FALSE").put("isFinished", mine ? "TRUE" : "FALSE")
                .put("isLoginUserCheck", mine ? "TRUE" : "FALSE");
    }

    /** PeopleCareMode{list:[{userInfoId,realName}]}: the other staff members a case can go to. */
    private Object getPeopleCare(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        JsonArray list = new JsonArray();
        for (Account account : store.accounts()) {
            if (account.isAdmin() && account != caller) {
                JsonObject person = new JsonObject();
                person.addProperty("userInfoId", account.userInfoId);
                person.addProperty("realName", account.realName);
                list.add(person);
            }
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", list);
    }

    /** DefaultMode. Closes the caller's step and the case; the citizen sees the remark and pictures. */
    private Object doFinished(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        Reflection r = caseOf(request.param("lastReflectProcessId"));
        Reflection.Step step = myOpenStep(r, request.param("lastReflectProcessId"), caller);
        String remark = opinion(request);
        close(r, step, caller, "FINISH", remark, request.param("processPictures"));
        r.status = Reflection.FINISHED;
        r.processRemark = remark;
        r.processPictures = new ArrayList<String>(step.pictures);
        return Reply.ok("办结成功").put("token", caller.token);
    }

    /** DefaultMode. Closes the caller's step and opens one for assignUserId (another staff member). */
    private Object doForwarded(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        Reflection r = caseOf(request.param("lastReflectProcessId"));
        Reflection.Step step = myOpenStep(r, request.param("lastReflectProcessId"), caller);
        String remark = opinion(request);
        Account next = store.accountById(request.param("assignUserId"));
        if (next == null || !next.isAdmin() || next == caller) {
            throw new Refusal("请选择下一审批人");
        }
        String lovId = request.param("lovId");
        String typeName = typeName(lovId);
        if (types.size() > 0 && typeName == null) {
            throw new Refusal("请选择反映类型");
        }
        close(r, step, caller, "FORWARD", remark, request.param("processPictures"));
        step.lovId = lovId;
        step.handlingSector = request.param("handlingSector").trim();
        beforeForward.put(step.processId, new String[] {r.lovId, r.reflectTypeName, r.handlingSector});
        r.lovId = lovId;
        r.reflectTypeName = typeName == null ? "" : typeName;
        r.handlingSector = step.handlingSector;
        reflections().assign(r, next);
        return Reply.ok("已转交" + next.realName).put("token", caller.token);
    }

    /** DefaultMode. Reminds the staff member who has the case now (no SMS gateway: the message is printed). */
    private Object sendMessage(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        Reflection r = caseOf(request.param("lastReflectProcessId"));
        Reflection.Step step = r.step(request.param("lastReflectProcessId"));
        if (!step.isOpen()) {
            throw new Refusal("该反映已办结，无需提醒");
        }
        if (step.assigneeId.equals(caller.userInfoId)) {
            throw new Refusal("该反映在您的待办中");
        }
        if (step.messageSent) {
            throw new Refusal("已发送过提醒");
        }
        Account to = store.accountById(step.assigneeId);
        String text = request.param("content").trim().isEmpty()
                ? caller.realName + "提醒您尽快办理反映《" + r.title + "》" : request.param("content").trim();
        step.messageSent = true;
        System.out.println("[standin] SMS to " + to.tel + ": " + text);
        return Reply.ok("已向" + to.realName + "发送提醒").put("token", caller.token);
    }

    /** DescModel. Undoes the caller's last step of the case while nothing followed it. */
    private Object doRevocation(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        Reflection r = existing(request.param("userReflectId"));
        Reflection.Step step = revocableStep(r, caller);
        if (step == null) {
            throw new Refusal(r.isEvaluated() ? "市民已评价，不能撤销" : "没有可撤销的操作");
        }
        if ("FORWARD".equals(step.action)) {
            r.steps.remove(r.steps.size() - 1);
            String[] before = beforeForward.remove(step.processId);
            if (before != null) {
                r.lovId = before[0];
                r.reflectTypeName = before[1];
                r.handlingSector = before[2];
            }
        } else {
            r.status = Reflection.COMMITTED_WAIT_ACCEPT;
            r.processRemark = "";
            r.processPictures = new ArrayList<String>();
        }
        step.finishDt = "";
        step.action = "";
        step.doneById = "";
        step.remark = "";
        step.pictures = new ArrayList<String>();
        step.lovId = "";
        step.handlingSector = "";
        step.revocable = false;
        step.messageSent = false;
        r.assigneeId = caller.userInfoId;
        if (!r.readBy.contains(caller.userInfoId)) {
            r.readBy.add(caller.userInfoId);
        }
        return Reply.ok("撤销成功");
    }

    /** DescModel. A message to the citizen from staff who handled the case; it lands in the citizen's 反映反馈. */
    private Object saveReflectFeedback(SoapRequest request) {
        Account caller = staff(request, request.param("loginUserId"));
        Reflection r = existing(request.param("userReflectId"));
        boolean handled = false;
        for (Reflection.Step step : r.steps) {
            handled |= step.assigneeId.equals(caller.userInfoId);
        }
        if (!handled) {
            throw new Refusal("只能反馈本人办理的反映");
        }
        String content = request.param("feedbackContent").trim();
        if (content.isEmpty()) {
            throw new Refusal("请输入反馈内容");
        }
        reflections().addFeedback(r, caller, content);
        return Reply.ok("反馈成功");
    }

    // ---- rules

    /** The cases whose open step is the user's. */
    private List<Reflection> toDo(Account user) {
        List<Reflection> cases = new ArrayList<Reflection>();
        for (Reflection r : reflections().all()) {
            if (isMyOpenCase(r, user)) {
                cases.add(r);
            }
        }
        return cases;
    }

    private static boolean isMyOpenCase(Reflection r, Account user) {
        Reflection.Step step = r.currentStep();
        return Reflection.COMMITTED_WAIT_ACCEPT.equals(r.status) && step != null
                && step.assigneeId.equals(user.userInfoId);
    }

    /** The user's latest closed step of the case, or null. */
    private static Reflection.Step lastDoneBy(Reflection r, Account user) {
        Reflection.Step last = null;
        for (Reflection.Step step : r.steps) {
            if (!step.isOpen() && user.userInfoId.equals(step.doneById)) {
                last = step;
            }
        }
        return last;
    }

    /** The case's last closed step if the user closed it and may still undo it (nothing followed, not evaluated). */
    private static Reflection.Step revocableStep(Reflection r, Account user) {
        Reflection.Step last = null;
        for (Reflection.Step step : r.steps) {
            if (!step.isOpen()) {
                last = step;
            }
        }
        if (last == null || !last.revocable || !user.userInfoId.equals(last.doneById) || r.isEvaluated()) {
            return null;
        }
        int after = r.steps.size() - 1 - r.steps.indexOf(last);
        boolean forwardStillOpen = "FORWARD".equals(last.action) && after == 1 && r.steps.get(r.steps.size() - 1).isOpen();
        return "FINISH".equals(last.action) && after == 0 || forwardStillOpen ? last : null;
    }

    /** Closes the step as the caller's last operation: earlier steps can no longer be revoked. */
    private void close(Reflection r, Reflection.Step step, Account caller, String action, String remark, String pictures) {
        step.pictures = reflections().savePictures(pictures, "process/" + r.userReflectId);
        for (Reflection.Step other : r.steps) {
            other.revocable = false;
        }
        step.finishDt = Reflections.now();
        step.action = action;
        step.doneById = caller.userInfoId;
        step.remark = remark;
        step.revocable = true;
    }

    private Reflection.Step myOpenStep(Reflection r, String processId, Account caller) {
        Reflection.Step step = r.step(processId);
        if (!step.isOpen() || !Reflection.COMMITTED_WAIT_ACCEPT.equals(r.status)) {
            throw new Refusal("该反映已处理");
        }
        if (!step.assigneeId.equals(caller.userInfoId)) {
            throw new Refusal("该反映不在您的待办中");
        }
        return step;
    }

    private static String opinion(SoapRequest request) {
        String remark = request.param("remark").trim();
        if (remark.isEmpty()) {
            throw new Refusal("请输入审批内容");
        }
        return remark;
    }

    /** The name of the type lovId, or null when it is not one of the seeded types. */
    private String typeName(String lovId) {
        for (JsonElement type : types) {
            if (type.getAsJsonObject().get("lovId").getAsString().equals(lovId)) {
                return type.getAsJsonObject().get("lovName").getAsString();
            }
        }
        return null;
    }

    /** A list row's common fields: TransactionComm; days counted from the reflection to {@code until}. */
    private JsonObject row(Reflection r, String until) {
        JsonObject row = new JsonObject();
        row.addProperty("userReflectId", r.userReflectId);
        row.addProperty("userReflectTitle", r.title);
        row.addProperty("reflectUserName", r.reflectUserName);
        row.addProperty("reflectDt", r.reflectDt);
        row.addProperty("elapsedTime", String.valueOf(days(r.reflectDt, until)));
        row.addProperty("lastNormalElapsedDays", String.valueOf(normalDays));
        row.addProperty("lastMaxElapsedDays", String.valueOf(maxDays));
        return row;
    }

    private static long days(String from, String until) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return Math.max(0, (format.parse(until).getTime() - format.parse(from).getTime()) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private Reflection existing(String userReflectId) {
        Reflection r = reflections().byId(userReflectId);
        if (r == null) {
            throw new Refusal("该反映不存在");
        }
        return r;
    }

    private Reflection caseOf(String processId) {
        Reflection r = reflections().byProcessId(processId);
        if (r == null) {
            throw new Refusal("该反映不存在");
        }
        return r;
    }

    /** The caller, who must be the user the request names. */
    private static Account self(SoapRequest request, String userInfoId) {
        Account caller = request.requireCaller();
        if (!caller.userInfoId.equals(userInfoId)) {
            throw new Refusal("用户信息不匹配");
        }
        return caller;
    }

    /** The caller, who must be the named user and staff. */
    private static Account staff(SoapRequest request, String userInfoId) {
        Account caller = self(request, userInfoId);
        if (!caller.isAdmin()) {
            throw new Refusal("无权办理反映");
        }
        return caller;
    }
}
