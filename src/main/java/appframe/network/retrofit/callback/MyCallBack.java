package appframe.network.retrofit.callback;

/**
 * 请求回调：成功时 onSuccess，服务端报错或网络失败时 onFailure，两者之后都调用 onFinish。
 * errorCode 为 0 表示普通失败，非 0 为服务端的业务码。
 */
public abstract class MyCallBack<T> {
    public abstract void onSuccess(T data);

    public abstract void onFailure(int errorCode, String msg);

    public abstract void onFinish();
}
