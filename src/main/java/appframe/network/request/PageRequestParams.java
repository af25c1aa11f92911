/*
 * Adds page number and size to the token-plus-payload request body.
 */
package appframe.network.request;

/**
 * 分页请求体。
 */
public class PageRequestParams<T> extends RequestParams<T> {
    public int pageNumber;
    public int pageSize;
}
