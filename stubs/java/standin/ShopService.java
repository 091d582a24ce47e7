// Stand-in for the app's backend: the staff's merchant (shop) registrations (民情档案 → 商铺).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Endpoint "shopReported": merchantRegisterList, saveMerchantRegister, merchantRegisterDetail,
 * deleteMerchantRegister. A registration belongs to the staff member who saved it (seed
 * standin/shops.json). DRAFT ones are listed under NOT_REPORTING, the others (WAIT_APPROVAL) under
 * HAS_REPORTING; only drafts can be changed or deleted. Pictures arrive as base64 and are kept as
 * files under shop/{id}/ with unique names, served at ImgHead + filePath.
 */
public final class ShopService implements ServiceArea {

    static final String DRAFT = "DRAFT";
    static final String WAIT_APPROVAL = "WAIT_APPROVAL";
    static final int MAX_PICTURES = 10;
    static final List<String> MERCHANT_TYPES = Arrays.asList("", "STATE_OWNED_ENTERPRISE", "PRIVATE_ENTERPRISE",
            "INDIVIDUAL_HOUSEHOLD", "PUBLIC_INSTITUTION", "INTERMEDIARY", "OTHER");
    static final List<String> MANAGE_STATUSES = Arrays.asList("", "NORMAL", "BUILDING", "TO_BUILD", "CLOSED",
            "TO_DEMOLITION", "OTHER");
    /** The fields of each tab, as the app sends them (tabN_field) and reads them back (tabN.field). */
    static final String[][] TABS = {
            {"merchantName", "legalPersonName", "merchantType", "merchantTypeRemark", "merchantAddress", "linkTel"},
            {"industryType", "registerFund", "staffAmount", "buildDate", "registerAddress"},
            {"manageScope", "manageStatus", "manageStatusRemark"},
            {"companyServiceRequirement", "publicServiceIntention"}};

    /** One registration; tab1..tab4 hold the fields as sent, pictures the stored files. */
    static final class Shop {
        String merchantRegisterId;
        String loginUserId;
        String registrationStatus;
        String createDt;
        JsonObject tab1 = new JsonObject();
        JsonObject tab2 = new JsonObject();
        JsonObject tab3 = new JsonObject();
        JsonObject tab4 = new JsonObject();
        List<Picture> pictures = new ArrayList<Picture>();

        JsonObject tab(int n) {
            return n == 1 ? tab1 : n == 2 ? tab2 : n == 3 ? tab3 : tab4;
        }
    }

    static final class Picture {
        String filePath;
        String sortNum;
        String fileType;
        String originFileName;
    }

    /** An uploaded picture (ReflectPictures in the app). */
    private static final class Upload {
        String sortNum;
        String file;
        String fileType;
        String fileName;
    }

    private static final class Seed {
        List<Shop> shops;
    }

    private Store store;
    /** Newest first. */
    private List<Shop> shops = new ArrayList<Shop>();

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        server.register("shopReported", "merchantRegisterList", this::merchantRegisterList);
        server.register("shopReported", "saveMerchantRegister", this::saveMerchantRegister);
        server.register("shopReported", "merchantRegisterDetail", this::merchantRegisterDetail);
        server.register("shopReported", "deleteMerchantRegister", this::deleteMerchantRegister);
    }

    @Override
    public void reset(Store store) {
        Seed seed = Reply.GSON.fromJson(store.seed("shops"), Seed.class);
        shops = seed.shops != null ? seed.shops : new ArrayList<Shop>();
    }

    /** ShoplistMode{code,desc,token,list:[{merchantRegisterId,merchantName,createDt}]}, a page of the caller's. */
    private Object merchantRegisterList(SoapRequest request) {
        Account caller = staff(request);
        String wanted = request.param("registrationStatus");
        if (!"NOT_REPORTING".equals(wanted) && !"HAS_REPORTING".equals(wanted)) {
            throw new Refusal("登记状态错误");
        }
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        int first = (Math.max(1, request.intParam("currentPage", 1)) - 1) * pageSize;
        JsonArray list = new JsonArray();
        int index = 0;
        for (Shop shop : shops) {
            if (shop.loginUserId.equals(caller.userInfoId)
                    && DRAFT.equals(shop.registrationStatus) == "NOT_REPORTING".equals(wanted)) {
                if (index >= first && index < first + pageSize) {
                    JsonObject row = new JsonObject();
                    row.addProperty("merchantRegisterId", shop.merchantRegisterId);
                    row.addProperty("merchantName", shop.tab1.get("merchantName").getAsString());
                    row.addProperty("createDt", shop.createDt);
                    list.add(row);
                }
                index++;
            }
        }
        return Reply.ok("查询成功").put("token", caller.token).put("list", list);
    }

    /** DefaultMode. merchantRegisterId "" creates a registration, otherwise that draft is replaced. */
    private Object saveMerchantRegister(SoapRequest request) {
        Account caller = staff(request);
        String status = request.param("registrationStatus");
        if (!DRAFT.equals(status) && !WAIT_APPROVAL.equals(status)) {
            throw new Refusal("登记状态错误");
        }
        if (request.param("tab1_merchantName").trim().isEmpty()) {
            throw new Refusal("请输入商户名称");
        }
        if (!MERCHANT_TYPES.contains(request.param("tab1_merchantType"))) {
            throw new Refusal("商户类型错误");
        }
        if (!MANAGE_STATUSES.contains(request.param("tab3_manageStatus"))) {
            throw new Refusal("经营状况错误");
        }
        Shop shop;
        if (request.param("merchantRegisterId").isEmpty()) {
            shop = new Shop();
            shop.merchantRegisterId = "M" + store.newId();
            shop.loginUserId = caller.userInfoId;
            shop.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        } else {
            shop = own(request, caller);
            if (!DRAFT.equals(shop.registrationStatus)) {
                throw new Refusal("已上报的登记不能修改");
            }
        }
        List<Picture> pictures = savePictures(request, shop);
        for (int n = 1; n <= 4; n++) {
            for (String field : TABS[n - 1]) {
                shop.tab(n).addProperty(field, request.param("tab" + n + "_" + field).trim());
            }
        }
        if (!"OTHER".equals(shop.tab1.get("merchantType").getAsString())) {
            shop.tab1.addProperty("merchantTypeRemark", "");
        }
        if (!"OTHER".equals(shop.tab3.get("manageStatus").getAsString())) {
            shop.tab3.addProperty("manageStatusRemark", "");
        }
        shop.pictures = pictures;
        shop.registrationStatus = status;
        if (!shops.contains(shop)) {
            shops.add(0, shop);
        }
        return Reply.ok(DRAFT.equals(status) ? "保存成功" : "上报成功").put("token", caller.token);
    }

    /** ShopSetMode{code,desc,token,registrationStatus,createDt,tab1..tab4}, tab4.pictures[{filePath,...}]. */
    private Object merchantRegisterDetail(SoapRequest request) {
        Account caller = staff(request);
        Shop shop = own(request, caller);
        JsonObject tab4 = shop.tab4.deepCopy();
        tab4.add("pictures", Reply.GSON.toJsonTree(shop.pictures));
        return Reply.ok("").put("token", caller.token).put("registrationStatus", shop.registrationStatus)
                .put("createDt", shop.createDt).put("tab1", shop.tab1).put("tab2", shop.tab2)
                .put("tab3", shop.tab3).put("tab4", tab4);
    }

    /** DefaultMode; only a draft can be deleted. */
    private Object deleteMerchantRegister(SoapRequest request) {
        Account caller = staff(request);
        Shop shop = own(request, caller);
        if (!DRAFT.equals(shop.registrationStatus)) {
            throw new Refusal("已上报的登记不能删除");
        }
        shops.remove(shop);
        return Reply.ok("删除成功").put("token", caller.token);
    }

    /**
     * The pictures the record has after this save: a non-empty tab4_pictures is the whole new set
     * (stored as new files), "[]" keeps the current ones unless tab4_pictureAllDel is "TRUE".
     */
    private List<Picture> savePictures(SoapRequest request, Shop shop) {
        String json = request.param("tab4_pictures").trim();
        Upload[] uploads;
        try {
            uploads = json.isEmpty() ? new Upload[0] : Reply.GSON.fromJson(json, Upload[].class);
        } catch (JsonParseException e) {
            throw new Refusal("图片数据有误");
        }
        if (uploads == null || uploads.length == 0) {
            return "TRUE".equals(request.param("tab4_pictureAllDel")) ? new ArrayList<Picture>() : shop.pictures;
        }
        if (uploads.length > MAX_PICTURES) {
            throw new Refusal("最多上传" + MAX_PICTURES + "张图片");
        }
        List<Picture> saved = new ArrayList<Picture>();
        for (Upload upload : uploads) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(upload.file == null ? "" : upload.file);
            } catch (IllegalArgumentException e) {
                throw new Refusal("图片数据有误");
            }
            if (data.length == 0) {
                throw new Refusal("图片数据有误");
            }
            String name = upload.fileName == null ? "" : upload.fileName;
            String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            Picture picture = new Picture();
            picture.filePath = store.files().save("shop/" + shop.merchantRegisterId + "/" + store.newToken() + ext, data);
            picture.sortNum = upload.sortNum;
            picture.fileType = upload.fileType;
            picture.originFileName = name;
            saved.add(picture);
        }
        return saved;
    }

    /** The caller, who must be staff and the loginUserId of the request. */
    private static Account staff(SoapRequest request) {
        Account caller = request.requireCaller();
        if (!caller.userInfoId.equals(request.param("loginUserId"))) {
            throw new Refusal("登录信息有误，请重新登录");
        }
        if (!caller.isAdmin()) {
            throw new Refusal("无权进行商户登记");
        }
        return caller;
    }

    /** The caller's registration named by merchantRegisterId. */
    private Shop own(SoapRequest request, Account caller) {
        for (Shop shop : shops) {
            if (shop.merchantRegisterId.equals(request.param("merchantRegisterId"))
                    && shop.loginUserId.equals(caller.userInfoId)) {
                return shop;
            }
        }
        throw new Refusal("该登记不存在");
    }
}
