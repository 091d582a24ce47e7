// Stand-in for the app's backend: the citizens' reflections (百姓反映) and their feedback inbox (反映反馈).
package standin;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Endpoint "reflect": saveUserReflect, userReflectList, userReflectDelete, userReflectCancal,
 * userReflectDetail, userReflectEvaluation; endpoint "reflectFeedback": reflectFeedbackList. The
 * records are Reflections.of(store) (seed standin/reflections.json), shared with case handling.
 * Counters: evaluateNum (finished, not yet evaluated) and reflectFeedbackUnreadNum.
 */
public final class ReflectService implements ServiceArea {

    static final int MAX_PICTURES = 4;

    private Store store;

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        server.register("reflect", "saveUserReflect", this::saveUserReflect);
        server.register("reflect", "userReflectList", this::userReflectList);
        server.register("reflect", "userReflectDelete", this::userReflectDelete);
        server.register("reflect", "userReflectCancal", this::userReflectCancal);
        server.register("reflect", "userReflectDetail", this::userReflectDetail);
        server.register("reflect", "userReflectEvaluation", this::userReflectEvaluation);
        server.register("reflectFeedback", "reflectFeedbackList", this::reflectFeedbackList);
        store.addCounter("evaluateNum", user -> {
            int n = 0;
            for (Reflection r : reflections().all()) {
                if (r.userInfoId.equals(user.userInfoId) && r.isFinished() && !r.isEvaluated()) {
                    n++;
                }
            }
            return n;
        });
        store.addCounter("reflectFeedbackUnreadNum", user -> {
            int n = 0;
            for (Reflection r : reflections().all()) {
                if (r.userInfoId.equals(user.userInfoId)) {
                    for (Reflection.Feedback feedback : r.feedbacks) {
                        n += feedback.hasRead ? 0 : 1;
                    }
                }
            }
            return n;
        });
    }

    @Override
    public void reset(Store store) {
        Reflections.of(store).reload();
    }

    private Reflections reflections() {
        return Reflections.of(store);
    }

    /** DefaultMode. reflectId = the citizen; userReflectId "" = new, else that draft is replaced. */
    private Object saveUserReflect(SoapRequest request) {
        Account caller = self(request, request.param("reflectId"));
        String status = request.param("reflectStatus");
        if (!Reflection.DRAFT.equals(status) && !Reflection.COMMITTED_WAIT_ACCEPT.equals(status)) {
            throw new Refusal("反映状态错误");
        }
        if (request.param("title").trim().isEmpty()) {
            throw new Refusal("标题不能为空");
        }
        Reflection r;
        if (request.param("userReflectId").isEmpty()) {
            r = new Reflection();
            r.userReflectId = reflections().newId();
            r.userInfoId = caller.userInfoId;
        } else {
            r = own(request.param("userReflectId"), caller);
            if (!r.isDraft()) {
                throw new Refusal("只能修改草稿");
            }
        }
        String dir = "reflect/" + r.userReflectId;
        List<String> pictures = reflections().savePictures(request.param("reflectPictures"), dir);
        if (pictures.size() > MAX_PICTURES) {
            throw new Refusal("最多上传" + MAX_PICTURES + "张图片");
        }
        String audio = request.param("reflectAudio").isEmpty() ? ""
                : reflections().saveFile(request.param("reflectAudio"), request.param("reflectAudioName"), dir);
        r.reflectUserName = caller.realName;
        r.userPhoneNum = caller.tel;
        r.title = request.param("title").trim();
        r.detail = request.param("detail").trim();
        r.reflectAddress = request.param("reflectAddress").trim();
        r.lat = request.param("lat");
        r.lng = request.param("lng");
        r.pictures = pictures;
        r.audioPath = audio;
        r.reflectDt = Reflections.now();
        r.status = status;
        if (reflections().byId(r.userReflectId) == null) {
            reflections().all().add(r);
        }
        if (!r.isDraft()) {
            reflections().assign(r, reflections().firstAdmin());
        }
        return Reply.ok(r.isDraft() ? "保存成功" : "提交成功").put("token", caller.token);
    }

    /** ReflectMode{list:[{userReflectId,title,reflectDt,reflectUserName,isEvaluate}]}, newest first. */
    private Object userReflectList(SoapRequest request) {
        Account caller = self(request, request.param("reflectId"));
        String status;
        switch (request.param("reflectStatus")) {
            case "DRAFT": status = Reflection.DRAFT; break;
            case "CHECK_IN": status = Reflection.COMMITTED_WAIT_ACCEPT; break;
            case "FEEDBACK_AND_EVALUATION": status = Reflection.FINISHED; break;
            default: throw new Refusal("反映状态错误");
        }
        List<Reflection> mine = new ArrayList<Reflection>();
        for (Reflection r : reflections().all()) {
            if (r.userInfoId.equals(caller.userInfoId) && r.status.equals(status)) {
                mine.add(0, r);
            }
        }
        mine.sort((a, b) -> b.reflectDt.compareTo(a.reflectDt));
        JsonArray list = new JsonArray();
        for (Reflection r : page(mine, request)) {
            JsonObject row = new JsonObject();
            row.addProperty("userReflectId", r.userReflectId);
            row.addProperty("title", r.title);
            row.addProperty("reflectDt", r.reflectDt);
            row.addProperty("reflectUserName", r.reflectUserName);
            row.addProperty("isEvaluate", r.isEvaluated() ? "TRUE" : "FALSE");
            list.add(row);
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", list);
    }

    /** DefaultMode. reflectId = the draft's id, reflectUserId = the citizen. */
    private Object userReflectDelete(SoapRequest request) {
        Account caller = self(request, request.param("reflectUserId"));
        Reflection r = own(request.param("reflectId"), caller);
        if (!r.isDraft()) {
            throw new Refusal("只能删除草稿");
        }
        reflections().all().remove(r);
        return Reply.ok("删除成功").put("token", caller.token);
    }

    /** DefaultMode. Withdraws a submitted, unfinished reflection: it goes back to the drafts and leaves handling. */
    private Object userReflectCancal(SoapRequest request) {
        Account caller = self(request, request.param("loginUserId"));
        Reflection r = own(request.param("userReflectId"), caller);
        if (!Reflection.COMMITTED_WAIT_ACCEPT.equals(r.status)) {
            throw new Refusal(r.isFinished() ? "已办结，不能撤回" : "该反映未提交");
        }
        r.status = Reflection.DRAFT;
        r.assigneeId = "";
        r.steps.clear();
        r.readBy.clear();
        return Reply.ok("撤回成功").put("token", caller.token);
    }

    /** ReflectUpdataMode; for the citizen who wrote it, or staff. reflectId = the record's id. */
    private Object userReflectDetail(SoapRequest request) {
        Account caller = request.requireCaller();
        Reflection r = existing(request.param("reflectId"));
        if (!caller.isAdmin() && !r.userInfoId.equals(caller.userInfoId)) {
            throw new Refusal("无权查看该反映");
        }
        return Reply.ok("查询成功").put("token", caller.token)
                .put("title", r.title).put("detail", r.detail).put("reflectAddress", r.reflectAddress)
                .put("reflectUserName", r.reflectUserName).put("reflectDt", r.reflectDt)
                .put("reflectAudioPath", r.audioPath)
                .put("reflectPictures", Reflection.pictureItems(r.pictures))
                .put("processRemark", r.processRemark)
                .put("processPictures", Reflection.pictureItems(r.processPictures))
                .put("handlingSector", r.handlingSector).put("reflectTypeName", r.reflectTypeName)
                .put("evaluateStarNum", r.evaluateStarNum).put("evaluateContent", r.evaluateContent)
                .put("evaluateDt", r.evaluateDt);
    }

    /** DefaultMode. evaluateStarNum 1-10 (twice the stars), evaluateContent required; once per finished reflection. */
    private Object userReflectEvaluation(SoapRequest request) {
        Account caller = self(request, request.param("loginUserId"));
        Reflection r = own(request.param("userReflectId"), caller);
        int stars = request.intParam("evaluateStarNum", -1);
        if (stars < 1 || stars > 10) {
            throw new Refusal("请选择您的星评等级");
        }
        if (request.param("evaluateContent").trim().isEmpty()) {
            throw new Refusal("请输入您的评价");
        }
        if (!r.isFinished()) {
            throw new Refusal("尚未办结，不能评价");
        }
        if (r.isEvaluated()) {
            throw new Refusal("已评价");
        }
        r.evaluateStarNum = String.valueOf(stars);
        r.evaluateContent = request.param("evaluateContent").trim();
        r.evaluateDt = Reflections.now();
        return Reply.ok("评价成功").put("token", caller.token);
    }

    /**
     * FeedbackModel{list:[{reflectFeedbackId,feedbackUserName,userReflectTitle,feedbackContent,feedbackDt,hasRead}]},
     * newest first. The app has no "mark read" call: rows are answered as they were and then count as read.
     */
    private Object reflectFeedbackList(SoapRequest request) {
        Account caller = self(request, request.param("loginUserId"));
        List<Object[]> all = new ArrayList<Object[]>();
        for (Reflection r : reflections().all()) {
            if (r.userInfoId.equals(caller.userInfoId)) {
                for (Reflection.Feedback feedback : r.feedbacks) {
                    all.add(new Object[] {r, feedback});
                }
            }
        }
        all.sort((a, b) -> ((Reflection.Feedback) b[1]).feedbackDt.compareTo(((Reflection.Feedback) a[1]).feedbackDt));
        JsonArray list = new JsonArray();
        for (Object[] pair : page(all, request)) {
            Reflection.Feedback feedback = (Reflection.Feedback) pair[1];
            JsonObject row = new JsonObject();
            row.addProperty("reflectFeedbackId", feedback.reflectFeedbackId);
            row.addProperty("feedbackUserName", feedback.feedbackUserName);
            row.addProperty("userReflectTitle", ((Reflection) pair[0]).title);
            row.addProperty("feedbackContent", feedback.feedbackContent);
            row.addProperty("feedbackDt", feedback.feedbackDt);
            row.addProperty("hasRead", feedback.hasRead ? "TRUE" : "FALSE");
            list.add(row);
            feedback.hasRead = true;
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", list);
    }

    /** The caller, who must be the user the request names. */
    private static Account self(SoapRequest request, String userInfoId) {
        Account caller = request.requireCaller();
        if (!caller.userInfoId.equals(userInfoId)) {
            throw new Refusal("用户信息不匹配");
        }
        return caller;
    }

    private Reflection existing(String userReflectId) {
        Reflection r = reflections().byId(userReflectId);
        if (r == null) {
            throw new Refusal("该反映不存在");
        }
        return r;
    }

    private Reflection own(String userReflectId, Account caller) {
        Reflection r = existing(userReflectId);
        if (!r.userInfoId.equals(caller.userInfoId)) {
            throw new Refusal("只能操作本人的反映");
        }
        return r;
    }

    /** Page currentPage (from 1) of pageSize (20 if absent). */
    static <T> List<T> page(List<T> all, SoapRequest request) {
        int size = Math.max(1, request.intParam("pageSize", 20));
        int from = (Math.max(1, request.intParam("currentPage", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
