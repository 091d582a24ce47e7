// Stand-in for the app's backend: the notice area (通知公告): notices, one log per receiver, read marks.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Endpoint "inform": noticeLogList(receiverId, pageSize, currentPage) for a receiver's own notices,
 * getAllNoticeList(pageSize, currentPage) for staff, noticeLogDetail(noticeLogId) which marks the
 * log read, getNoticeDetail(noticeId) for staff. Lists are newest first. The main menu's
 * noticeUnreadNum is the caller's unread logs. Seed: standin/notices.json; tests add notices
 * with NoticeService.of(store).send(...).
 */
public final class NoticeService implements ServiceArea {

    /** A notice and its logs (one per receiver). Times are "yyyy-MM-dd HH:mm:ss". */
    public static class Notice {
        public String noticeId;
        public String title = "";
        public String senderName = "";
        public String sendDt = "";
        public String detailHtml = "";
        public List<Log> logs = new ArrayList<Log>();
    }

    /** One receiver's copy of a notice. */
    public static class Log {
        public String noticeLogId;
        public String receiverId;
        /** "TRUE" once the receiver opened it. */
        public String isRead = "FALSE";
    }

    private static final Map<Store, NoticeService> BY_STORE = new WeakHashMap<Store, NoticeService>();

    private Store store;
    private List<Notice> notices = new ArrayList<Notice>();
    private long nextId;

    /** The notice area installed on this store's server. */
    public static synchronized NoticeService of(Store store) {
        return BY_STORE.get(store);
    }

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        synchronized (NoticeService.class) {
            BY_STORE.put(store, this);
        }
        server.register("inform", "noticeLogList", this::noticeLogList);
        server.register("inform", "getAllNoticeList", this::getAllNoticeList);
        server.register("inform", "noticeLogDetail", this::noticeLogDetail);
        server.register("inform", "getNoticeDetail", this::getNoticeDetail);
        store.addCounter("noticeUnreadNum", user -> {
            int unread = 0;
            for (Notice notice : notices) {
                Log log = logOf(notice, user.userInfoId);
                unread += log != null && !"TRUE".equals(log.isRead) ? 1 : 0;
            }
            return unread;
        });
    }

    @Override
    public void reset(Store store) {
        List<Notice> seeded = Reply.GSON.fromJson(store.seed("notices").getAsJsonObject().get("notices"),
                new TypeToken<List<Notice>>() { }.getType());
        notices = seeded != null ? seeded : new ArrayList<Notice>();
        nextId = 50001;
        for (Notice notice : notices) {
            nextId = Math.max(nextId, Long.parseLong(notice.noticeId) + 1);
            for (Log log : notice.logs) {
                nextId = Math.max(nextId, Long.parseLong(log.noticeLogId) + 1);
            }
        }
    }

    /** Sends a new notice (now, unread) to the receivers (userInfoIds). */
    public Notice send(String title, String senderName, String detailHtml, String... receiverIds) {
        synchronized (store) {
            Notice notice = new Notice();
            notice.noticeId = String.valueOf(nextId++);
            notice.title = title;
            notice.senderName = senderName;
            notice.sendDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            notice.detailHtml = detailHtml;
            for (String receiverId : receiverIds) {
                Log log = new Log();
                log.noticeLogId = String.valueOf(nextId++);
                log.receiverId = receiverId;
                notice.logs.add(log);
            }
            notices.add(notice);
            return notice;
        }
    }

    /** InformMode{code,desc,token,list:[{noticeLogId,noticeId,title,sendDt,senderName,isRead}]}: the caller's own. */
    private Object noticeLogList(SoapRequest request) {
        Account caller = request.requireCaller();
        if (!caller.userInfoId.equals(request.param("receiverId"))) {
            throw new Refusal("只能查看本人的通知");
        }
        List<Notice> own = new ArrayList<Notice>();
        for (Notice notice : notices) {
            if (logOf(notice, caller.userInfoId) != null) {
                own.add(notice);
            }
        }
        JsonArray rows = new JsonArray();
        for (Notice notice : page(newestFirst(own), request)) {
            Log log = logOf(notice, caller.userInfoId);
            JsonObject row = row(notice);
            row.addProperty("noticeLogId", log.noticeLogId);
            row.addProperty("isRead", log.isRead);
            rows.add(row);
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", rows);
    }

    /** The same list over all notices, for staff (no per-user read mark). */
    private Object getAllNoticeList(SoapRequest request) {
        Account caller = staff(request);
        JsonArray rows = new JsonArray();
        for (Notice notice : page(newestFirst(notices), request)) {
            rows.add(row(notice));
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", rows);
    }

    /** InformDetailMode{code,desc,token,title,sendDt,senderName,detailHtml}; the log becomes read. */
    private Object noticeLogDetail(SoapRequest request) {
        Account caller = request.requireCaller();
        for (Notice notice : notices) {
            for (Log log : notice.logs) {
                if (log.noticeLogId.equals(request.param("noticeLogId"))) {
                    if (!log.receiverId.equals(caller.userInfoId)) {
                        throw new Refusal("只能查看本人的通知");
                    }
                    log.isRead = "TRUE";
                    return detail(notice, caller);
                }
            }
        }
        throw new Refusal("通知不存在");
    }

    private Object getNoticeDetail(SoapRequest request) {
        Account caller = staff(request);
        for (Notice notice : notices) {
            if (notice.noticeId.equals(request.param("noticeId"))) {
                return detail(notice, caller);
            }
        }
        throw new Refusal("通知不存在");
    }

    private static Reply detail(Notice notice, Account caller) {
        return Reply.ok("查询成功").put("token", caller.token).put("title", notice.title)
                .put("sendDt", notice.sendDt).put("senderName", notice.senderName)
                .put("detailHtml", notice.detailHtml);
    }

    private static JsonObject row(Notice notice) {
        JsonObject row = new JsonObject();
        row.addProperty("noticeId", notice.noticeId);
        row.addProperty("title", notice.title);
        row.addProperty("sendDt", notice.sendDt);
        row.addProperty("senderName", notice.senderName);
        return row;
    }

    private static Account staff(SoapRequest request) {
        Account caller = request.requireCaller();
        if (!caller.isAdmin()) {
            throw new Refusal("无权查看全部通知");
        }
        return caller;
    }

    private static Log logOf(Notice notice, String receiverId) {
        for (Log log : notice.logs) {
            if (log.receiverId.equals(receiverId)) {
                return log;
            }
        }
        return null;
    }

    private static List<Notice> newestFirst(List<Notice> all) {
        List<Notice> copy = new ArrayList<Notice>(all);
        Collections.sort(copy, new Comparator<Notice>() {
            @Override
            public int compare(Notice a, Notice b) {
                int byTime = b.sendDt.compareTo(a.sendDt);
                return byTime != 0 ? byTime : Long.compare(Long.parseLong(b.noticeId), Long.parseLong(a.noticeId));
            }
        });
        return copy;
    }

    /** Rows of page currentPage (from 1) of pageSize rows (default 20). */
    static <T> List<T> page(List<T> rows, SoapRequest request) {
        int size = Math.max(1, request.intParam("pageSize", 20));
        int from = (Math.max(1, request.intParam("currentPage", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
