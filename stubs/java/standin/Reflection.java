// Stand-in for the app's backend: one citizen's reflection (百姓反映). SHARED: the reflections' methods
// (ReflectService, endpoints reflect/reflectFeedback) and staff case handling (transaction, userReflect)
// work on the same records, found through Reflections.of(store).
package standin;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A plain record, seeded by Gson from standin/reflections.json. Times are "yyyy-MM-dd HH:mm:ss"
 * (Reflections.now()); "" means not set. File paths are relative to ImgHead (the FileStore's paths).
 */
public class Reflection {

    public static final String DRAFT = "DRAFT";
    /** Submitted by the citizen, with staff (the app's CHECK_IN tab). */
    public static final String COMMITTED_WAIT_ACCEPT = "COMMITTED_WAIT_ACCEPT";
    /** Finished by staff (the app's FEEDBACK_AND_EVALUATION tab). */
    public static final String FINISHED = "FINISHED";

    public String userReflectId;
    /** The citizen: userInfoId, real name, phone. */
    public String userInfoId;
    public String reflectUserName = "";
    public String userPhoneNum = "";
    public String title = "";
    public String detail = "";
    public String reflectAddress = "";
    public String lat = "0.0";
    public String lng = "0.0";
    /** DRAFT, COMMITTED_WAIT_ACCEPT or FINISHED. */
    public String status = DRAFT;
    /** Created, then set again when submitted. */
    public String reflectDt = "";
    /** The citizen's pictures, in order (at most 4). */
    public List<String> pictures = new ArrayList<String>();
    /** The voice file ("" when none); it ends in a 4-character extension like ".mp3". */
    public String audioPath = "";

    /** The staff member (userInfoId) who has the case now; "" for drafts. */
    public String assigneeId = "";
    /** Type and department of the case, set by staff when forwarding (lovId of a type, its name). */
    public String lovId = "";
    public String reflectTypeName = "";
    public String handlingSector = "";
    /** The handling, oldest first: each step is one assignment to a staff member, closed when he acts. */
    public List<Step> steps = new ArrayList<Step>();
    /** userInfoIds of the staff who opened the case since it reached them (the to-do list's read flag). */
    public List<String> readBy = new ArrayList<String>();
    /** Staff's remark and pictures of the finishing step (shown to the citizen). */
    public String processRemark = "";
    public List<String> processPictures = new ArrayList<String>();

    /** The citizen's evaluation: 0-10 as text ("" = not evaluated), content, time. */
    public String evaluateStarNum = "";
    public String evaluateContent = "";
    public String evaluateDt = "";

    /** Messages from staff to the citizen (反映反馈). */
    public List<Feedback> feedbacks = new ArrayList<Feedback>();

    /** One step of the handling. */
    public static class Step {
        /** The app's reflectProcessId / lastReflectProcessId. */
        public String processId;
        /** The staff member it was assigned to, and when. */
        public String assigneeId = "";
        public String assignUserName = "";
        public String assignDt = "";
        /** "" while open; set when the assignee finished or forwarded it. */
        public String finishDt = "";
        /** "FINISH" or "FORWARD" once closed, "" while open. */
        public String action = "";
        /** Who closed it (userInfoId; normally the assignee). */
        public String doneById = "";
        public String remark = "";
        public List<String> pictures = new ArrayList<String>();
        /** Type/department chosen when forwarding. */
        public String lovId = "";
        public String handlingSector = "";
        /** True while the one who closed it may still revoke it. */
        public boolean revocable;
        /** A reminder was sent for this step (sendMessage). */
        public boolean messageSent;

        public boolean isOpen() {
            return finishDt == null || finishDt.isEmpty();
        }
    }

    /** A message to the citizen. */
    public static class Feedback {
        public String reflectFeedbackId;
        public String fromUserId = "";
        public String feedbackUserName = "";
        public String feedbackContent = "";
        public String feedbackDt = "";
        public boolean hasRead;
    }

    public boolean isDraft() {
        return DRAFT.equals(status);
    }

    public boolean isFinished() {
        return FINISHED.equals(status);
    }

    public boolean isEvaluated() {
        return evaluateStarNum != null && !evaluateStarNum.isEmpty();
    }

    /** The open step (the current assignment), or null. */
    public Step currentStep() {
        for (int i = steps.size() - 1; i >= 0; i--) {
            if (steps.get(i).isOpen()) {
                return steps.get(i);
            }
        }
        return null;
    }

    public Step step(String processId) {
        for (Step step : steps) {
            if (step.processId.equals(processId)) {
                return step;
            }
        }
        return null;
    }

    /** Pictures as the app's UpdataUserReflect items: [{appraiseFileId,filePath,sortNum,fileType,originFileName}]. */
    public static JsonArray pictureItems(List<String> paths) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("appraiseFileId", path);
            item.addProperty("filePath", path);
            item.addProperty("sortNum", String.valueOf(i));
            item.addProperty("fileType", "IMAGE");
            item.addProperty("originFileName", path.substring(path.lastIndexOf('/') + 1));
            array.add(item);
        }
        return array;
    }
}
