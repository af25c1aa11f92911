package appframe.network.response;

/**
 * 服务端统一应答：responseStatus 为 "success" 时 responseData 为结果；
 * 失败时 responseCode 为业务码（普通失败为 0），responseMessage 为说明。
 */
public class MResponse<T> {
    public static final String STATUS_SUCCESS = "success";
    /** 令牌缺失或失效 */
    public static final String STATUS_TOKEN_INVALID = "token_invalid";

    public String responseStatus;
    public int responseCode;
    public String responseMessage;
    public T responseData;

    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(responseStatus);
    }
}
