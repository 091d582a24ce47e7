// Stand-in for xUtils3 (not served by any registry we reach): the error HttpManager reports for
// an HTTP status >= 400, with the status code, the status message and the error body (if any).
package org.xutils.ex;

public class HttpException extends Exception {

    private final int code;
    private String result;

    public HttpException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The response body sent with the error status, or null. */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
