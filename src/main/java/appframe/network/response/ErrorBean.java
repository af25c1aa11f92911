package appframe.network.response;

/**
 * 带业务码的失败信息。
 */
public class ErrorBean {
    public int errorCode;
    public String errorMsg;

    /**
     * Stores the business code and message as given, with no checks.
     */
    public ErrorBean(int code, String msg) {
        this.errorCode = code;
        this.errorMsg = msg;
    }
}
