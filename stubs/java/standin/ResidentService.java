// Stand-in for the app's backend: resident (household) registration, 民情档案 → 住户.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Endpoint "reported": residentRegisterList, deleteResidentRegister, saveResidentRegister,
 * residentRegisterDetail; "housing": housingEstateList; "lov": listOfValList. Seed:
 * standin/residents.json (estates, lov lists by lovType, records). A record is kept in the detail
 * shape (tab1..tab8) plus its registrant; one saved as DRAFT is listed under NOT_REPORTING, any
 * other status (WAIT_APPROVAL) under HAS_REPORTING, where it can no longer be changed or deleted.
 * Pictures are decoded into the file store under resident/{id}/ and served at ImgHead + filePath.
 */
public final class ResidentService implements ServiceArea {

    static final String DRAFT = "DRAFT";

    private Store store;

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        server.register("reported", "residentRegisterList", this::list);
        server.register("reported", "deleteResidentRegister", this::delete);
        server.register("reported", "saveResidentRegister", this::save);
        server.register("reported", "residentRegisterDetail", this::detail);
        server.register("housing", "housingEstateList", this::estates);
        server.register("lov", "listOfValList", this::lovList);
    }

    /** The area's data (estates, lov, records), changeable by tests through store().records("residents"). */
    private JsonObject data() {
        return store.records("residents").getAsJsonObject();
    }

    /** The records, newest first (by createDt, then id). */
    private List<JsonObject> records() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement record : data().getAsJsonArray("records")) {
            list.add(record.getAsJsonObject());
        }
        list.sort((a, b) -> {
            int byDate = text(b, "createDt").compareTo(text(a, "createDt"));
            return byDate != 0 ? byDate : Long.compare(number(text(b, "residentRegisterId")), number(text(a, "residentRegisterId")));
        });
        return list;
    }

    /** ReportedListMode{code,desc,token,list[{residentRegisterId,housingEstateName,createDt,buildingNum,houseNum}]} */
    private Object list(SoapRequest request) {
        Account staff = staff(request);
        String status = request.param("registrationStatus");
        if (!"NOT_REPORTING".equals(status) && !"HAS_REPORTING".equals(status)) {
            throw new Refusal("不支持的登记状态");
        }
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        int first = (Math.max(1, request.intParam("currentPage", 1)) - 1) * pageSize;
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonObject record : records()) {
            if (!staff.userInfoId.equals(text(record, "loginUserId"))
                    || DRAFT.equals(text(record, "registrationStatus")) != "NOT_REPORTING".equals(status)) {
                continue;
            }
            if (index++ >= first && page.size() < pageSize) {
                JsonObject tab1 = record.getAsJsonObject("tab1");
                JsonObject row = new JsonObject();
                row.addProperty("residentRegisterId", text(record, "residentRegisterId"));
                row.addProperty("housingEstateName", text(tab1, "housingEstateName"));
                row.addProperty("createDt", text(record, "createDt"));
                row.addProperty("buildingNum", text(tab1, "buildingNum"));
                row.addProperty("houseNum", text(tab1, "houseNum"));
                page.add(row);
            }
        }
        return Reply.ok("查询成功").put("token", staff.token).put("list", page);
    }

    /** DefaultMode; only an unreported (DRAFT) record can be deleted. */
    private Object delete(SoapRequest request) {
        Account staff = staff(request);
        JsonObject record = own(staff, request.param("residentRegisterId"));
        if (!DRAFT.equals(text(record, "registrationStatus"))) {
            throw new Refusal("已上报的登记不能删除");
        }
        data().getAsJsonArray("records").remove(record);
        return Reply.ok("删除成功").put("token", staff.token);
    }

    /** DefaultMode; residentRegisterId "" creates a record, otherwise that (unreported) record is replaced. */
    private Object save(SoapRequest request) {
        Account staff = staff(request);
        String status = request.param("registrationStatus");
        if (!DRAFT.equals(status) && !"WAIT_APPROVAL".equals(status)) {
            throw new Refusal("不支持的登记状态");
        }
        JsonObject estate = estate(request.param("tab1_housingEstateId"));
        if (estate == null) {
            throw new Refusal("请选择基础信息--小区");
        }
        require(request, "tab2_houseUsage", "请选择房屋信息--房屋状态");
        require(request, "tab1_buildingNum", "请输入基础信息--楼栋号");
        require(request, "tab1_houseNum", "请输入基础信息--门牌号");

        String id = request.param("residentRegisterId").trim();
        JsonObject old = null;
        if (!id.isEmpty()) {
            old = own(staff, id);
            if (!DRAFT.equals(text(old, "registrationStatus"))) {
                throw new Refusal("已上报的登记不能修改");
            }
        } else {
            id = store.newId();
        }

        JsonObject record = new JsonObject();
        record.addProperty("residentRegisterId", id);
        record.addProperty("loginUserId", staff.userInfoId);
        record.addProperty("registrationStatus", status);
        record.addProperty("createDt", old != null ? text(old, "createDt")
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        JsonObject tab1 = tab(request, "tab1_", "buildingNum", "houseNum", "bungalowAmount", "buildingAmount",
                "placeArea", "buildDate");
        tab1.addProperty("housingEstateId", text(estate, "housingEstateId"));
        tab1.addProperty("housingEstateName", text(estate, "housingEstateName"));
        record.add("tab1", tab1);
        record.add("tab2", tab(request, "tab2_", "houseArea", "houseNature", "hallAmount", "roomAmount",
                "toiletAmount", "checkInDate", "houseUsage"));
        record.add("tab3", tab(request, "tab3_", "ownerName", "ownerCensusRegister", "householderName",
                "householderCensusRegister", "livingNum"));
        JsonObject tab4 = new JsonObject();
        JsonArray members = new JsonArray();
        for (JsonElement member : array(request, "tab4_residentMembers")) {
            if (member.isJsonObject()) {
                members.add(member);
            }
        }
        tab4.add("residentMembers", members);
        record.add("tab4", tab4);
        JsonObject tab5 = tab(request, "tab5_", "bikeNum");
        tab5.add("electrocars", items(array(request, "tab5_electrocars"), "vehicleNum"));
        tab5.add("motorbikes", items(array(request, "tab5_motorbikes"), "vehicleNum"));
        tab5.add("cars", items(array(request, "tab5_cars"), "vehicleNum", "carType"));
        record.add("tab5", tab5);
        JsonObject tab6 = tab(request, "tab6_", "ifServeInTheArmy", "ifVolunteer");
        tab6.add("volunteers", items(array(request, "tab6_volunteers"), "name", "serviceItem", "serviceTime"));
        record.add("tab6", tab6);
        JsonObject tab7 = new JsonObject();
        tab7.add("pictures", pictures(request, id, old));
        record.add("tab7", tab7);
        JsonObject tab8 = tab(request, "tab8_", "ifNormalFamily", "ifInsured", "ifLowIncomeFamily",
                "ifOldPeopleFamily", "ifDisabledFamily", "disabledName", "ifLossChildFamily", "ifJobSeekerFamily",
                "ifMajorIllnessFamily", "ifNPCMemberFamily", "npcMemberName", "ifCPPCCMemberFamily",
                "cppccMemberName", "ifUnitedFrontTargetFamily", "unitedFrontTargetName", "ifOverseasChineseFamily",
                "overseasChineseName", "otherSituation");
        tab8.add("memberSpecialities", items(array(request, "tab8_memberSpecialities"), "name", "habit"));
        record.add("tab8", tab8);

        JsonArray all = data().getAsJsonArray("records");
        if (old != null) {
            all.remove(old);
        }
        all.add(record);
        return Reply.ok(DRAFT.equals(status) ? "保存成功" : "上报成功").put("token", staff.token);
    }

    /** UserSetMode{code,desc,token,residentRegisterId,registrationStatus,createDt,tab1..tab8} */
    private Object detail(SoapRequest request) {
        Account staff = staff(request);
        JsonObject record = own(staff, request.param("residentRegisterId"));
        Reply reply = Reply.ok("查询成功").put("token", staff.token);
        for (String key : new String[]{"residentRegisterId", "registrationStatus", "createDt",
                "tab1", "tab2", "tab3", "tab4", "tab5", "tab6", "tab7", "tab8"}) {
            reply.put(key, record.get(key).deepCopy());
        }
        return reply;
    }

    /** ReportedPlotMode{code,desc,token,list[{housingEstateId,housingEstateName}]} */
    private Object estates(SoapRequest request) {
        Account staff = staff(request);
        return Reply.ok("查询成功").put("token", staff.token).put("list", data().getAsJsonArray("estates").deepCopy());
    }

    /** LovTypeModel{code,desc,list[{lovId,lovName}]} */
    private Object lovList(SoapRequest request) {
        JsonArray values = data().getAsJsonObject("lov").getAsJsonArray(request.param("lovType"));
        if (values == null) {
            throw new Refusal("未找到该值列表");
        }
        return Reply.ok("查询成功").put("list", values.deepCopy());
    }

    // ---- helpers

    /** The caller: a logged-in ADMIN asking for their own registrations (loginUserId). */
    private static Account staff(SoapRequest request) {
        Account caller = request.requireCaller();
        if (!caller.isAdmin()) {
            throw new Refusal("无权进行民情登记");
        }
        if (!caller.userInfoId.equals(request.param("loginUserId"))) {
            throw new Refusal("登录用户不符");
        }
        return caller;
    }

    private JsonObject own(Account staff, String id) {
        for (JsonObject record : records()) {
            if (text(record, "residentRegisterId").equals(id) && staff.userInfoId.equals(text(record, "loginUserId"))) {
                return record;
            }
        }
        throw new Refusal("登记不存在");
    }

    private JsonObject estate(String id) {
        for (JsonElement estate : data().getAsJsonArray("estates")) {
            if (!id.isEmpty() && id.equals(text(estate.getAsJsonObject(), "housingEstateId"))) {
                return estate.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * tab7_pictureAllDel TRUE: the pictures sent are the whole set (normally none, i.e. delete all).
     * FALSE with none sent: keep the stored ones (the photo tab was not opened). FALSE with some:
     * they are the complete new set (the tab re-sends every old picture).
     */
    private JsonArray pictures(SoapRequest request, String id, JsonObject old) {
        JsonArray sent = array(request, "tab7_pictures");
        if (!"TRUE".equals(request.param("tab7_pictureAllDel")) && sent.size() == 0) {
            return old != null ? old.getAsJsonObject("tab7").getAsJsonArray("pictures").deepCopy() : new JsonArray();
        }
        List<JsonObject> ordered = new ArrayList<JsonObject>();
        for (JsonElement item : sent) {
            if (item.isJsonObject()) {
                ordered.add(item.getAsJsonObject());
            }
        }
        ordered.sort((a, b) -> Integer.compare(number(text(a, "sortNum")), number(text(b, "sortNum"))));
        JsonArray saved = new JsonArray();
        for (JsonObject picture : ordered) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(text(picture, "file"));
            } catch (IllegalArgumentException e) {
                throw new Refusal("图片格式错误");
            }
            if (data.length == 0) {
                throw new Refusal("图片内容为空");
            }
            String name = text(picture, "fileName");
            String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
            JsonObject stored = new JsonObject();
            stored.addProperty("filePath", store.files().save("resident/" + id + "/" + store.newToken() + ext, data));
            saved.add(stored);
        }
        return saved;
    }

    private static void require(SoapRequest request, String name, String desc) {
        if (request.param(name).trim().isEmpty()) {
            throw new Refusal(desc);
        }
    }

    /** An object of the flat parameters prefix+key, each as sent ("" when absent). */
    private static JsonObject tab(SoapRequest request, String prefix, String... keys) {
        JsonObject tab = new JsonObject();
        for (String key : keys) {
            tab.addProperty(key, request.param(prefix + key));
        }
        return tab;
    }

    /** A parameter holding a JSON array as text; "", "null" and non-arrays count as empty. */
    private static JsonArray array(SoapRequest request, String name) {
        try {
            JsonElement parsed = JsonParser.parseString(request.param(name));
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Refusal(name + " 格式错误");
        }
    }

    /** The objects of the array reduced to the keys, every value a string ("" for missing or null). */
    private static JsonArray items(JsonArray array, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : keys) {
                item.addProperty(key, text(element.getAsJsonObject(), key));
            }
            out.add(item);
        }
        return out;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
