/*
 * Generic over the payload type, so any parameter class fits this envelope.
 */
package appframe.network.request;

/**
 * 请求体：登录令牌加业务参数。
 */
public class RequestParams<T> {
    public String requestToken;
    public T requestData;
}
