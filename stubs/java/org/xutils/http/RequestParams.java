// Stand-in for xUtils3 (not served by any registry we reach): a request as the app builds it:
// URL, query-string parameters (appended URL-encoded to the URL) and the file to save into.
package org.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final String uri;
    private final List<String[]> query = new ArrayList<String[]>();
    private String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void addQueryStringParameter(String name, String value) {
        query.add(new String[]{name, value});
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    String getSaveFilePath() {
        return saveFilePath;
    }

    /** The URL with the query-string parameters appended. */
    String buildUrl() {
        if (query.isEmpty()) {
            return uri;
        }
        StringBuilder sb = new StringBuilder(uri);
        char sep = uri.indexOf('?') >= 0 ? '&' : '?';
        for (String[] p : query) {
            sb.append(sep).append(enc(p[0])).append('=').append(enc(p[1]));
            sep = '&';
        }
        return sb.toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
