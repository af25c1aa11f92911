/*
 * Base for action creators: holds the page's Dispatcher and every request subscription in one
 * CompositeDisposable. addSubscription maps each MResponse onto the MyCallBack, and
 * addSubscriptionChain runs two dependent requests through the same path. dispose, called from the
 * base page's onDestroy, cancels whatever is still pending.
 */
package com.torrivio.user.base;

import appframe.network.response.MResponse;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.dispatcher.Dispatcher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 动作创建者基类：发起请求，把结果交给回调，回调再通过 mDispatcher 分发动作。
 */
public class BaseRxAction {
    protected Dispatcher mDispatcher;
    /**
     * Collects the disposables from every subscribe call so that clear cancels them all at once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseRxAction(Dispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    /**
     * 订阅请求：成功应答走 onSuccess，失败应答或异常走 onFailure，之后总是 onFinish。
     */
    protected <T> void addSubscription(Observable<MResponse<T>> observable, final MyCallBack<T> callback) {
        mCompositeDisposable.add(observable.subscribe(new Consumer<MResponse<T>>() {
            @Override
            public void accept(MResponse<T> response) {
                if (response.isSuccess()) {
                    // Success passes only responseData; failure passes the responseCode and
                    // responseMessage from the server.
                    callback.onSuccess(response.responseData);
                } else {
                    callback.onFailure(response.responseCode, response.responseMessage);
                }
                // Runs after either branch, so listeners can always pair a request start with an
                // end.
                callback.onFinish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                // An exception from the request arrives here with no response, so onFailure gets
                // code 0 and a fixed network-error message.
                callback.onFailure(0, "网络异常，请稍后重试");
                callback.onFinish();
            }
        }));
    }

    /**
     * 先执行 first，成功后用其应答构造下一个请求；first 失败时不再继续。
     */
    protected <T, R> void addSubscriptionChain(Observable<MResponse<T>> first,
                                               final Function<MResponse<T>, Observable<MResponse<R>>> next,
                                               MyCallBack<R> callback) {
        addSubscription(first.flatMap(new Function<MResponse<T>, ObservableSource<MResponse<R>>>() {
            @Override
            public ObservableSource<MResponse<R>> apply(MResponse<T> response) throws Exception {
                if (!response.isSuccess()) {
                    // The failed first response is re-wrapped with its status, code and message,
                    // so next is never called and the callback reports the first request's
                    // failure.
                    MResponse<R> failed = new MResponse<>();
                    failed.responseStatus = response.responseStatus;
                    failed.responseCode = response.responseCode;
                    failed.responseMessage = response.responseMessage;
                    return Observable.just(failed);
                }
                return next.apply(response);
            }
        }), callback);
    }

    /**
     * 页面销毁时取消未完成的请求。
     */
    public void dispose() {
        // clear, unlike dispose on the composite, leaves it usable, so later requests from the
        // same creator still subscribe.
        mCompositeDisposable.clear();
    }
}
