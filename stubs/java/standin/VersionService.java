// Stand-in for the app's backend: the client-version area (update check against standin/versions.json).
package standin;

import com.google.gson.JsonObject;

/**
 * Endpoint "clientVersion": toCompareVersion(versionType, currentVersion). The seed holds one
 * record per client type ("ANDROID"): version, compatible, publishDt, description (HTML) and
 * file, a path in the file store that is served at ImgHead + file. The records are
 * store.records("versions"), so a test can change them.
 */
public final class VersionService implements ServiceArea {

    private Store store;

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        server.register("clientVersion", "toCompareVersion", this::toCompareVersion);
    }

    /** VersionModel{code, version:{isUpdate,compatible,publishDt,currentVersion,description,downLoadUrl,fileLength}} */
    private Object toCompareVersion(SoapRequest request) {
        JsonObject versions = store.records("versions").getAsJsonObject();
        if (!versions.has(request.param("versionType"))) {
            throw new Refusal("未找到该客户端类型的版本信息");
        }
        JsonObject latest = versions.getAsJsonObject(request.param("versionType"));
        String version = latest.get("version").getAsString();
        String file = latest.get("file").getAsString();
        long size = store.files().size(file);
        if (size < 0) {
            throw new IllegalStateException("versions.json names a missing file: " + file);
        }
        boolean newer = compare(version, request.param("currentVersion")) > 0;
        JsonObject vo = new JsonObject();
        vo.addProperty("isUpdate", newer ? "TRUE" : "FALSE");
        vo.addProperty("compatible", latest.get("compatible").getAsString());
        vo.addProperty("publishDt", latest.get("publishDt").getAsString());
        vo.addProperty("currentVersion", version);
        vo.addProperty("description", latest.get("description").getAsString());
        vo.addProperty("downLoadUrl", file);
        vo.addProperty("fileLength", String.valueOf(size));
        return Reply.ok(newer ? "有新版本" : "已是最新版本").put("version", vo);
    }

    /** Compares dotted version numbers ("1.10" > "1.9"; missing or non-numeric parts count as 0). */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException tooLong) {
            return Integer.MAX_VALUE;
        }
    }
}
