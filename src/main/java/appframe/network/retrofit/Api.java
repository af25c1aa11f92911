/*
 * Builds and caches one Retrofit ApiService per server URL, and every service shares a single
 * OkHttp client whose interceptor is a MockDataInterceptor. getProxy wraps a service so that each
 * response is checked. A token_invalid status triggers one relogin with the stored credentials;
 * the first argument's requestToken is then replaced and the same method is called again, while
 * any other response passes through. keepToken stores the token from a successful login in
 * MyApplication, which is where relogin reads the new token from. applySchedulers runs a call on
 * the io pool and delivers its results on the Android main thread.
 */
package appframe.network.retrofit;

import appframe.fortest.MockDataInterceptor;
import appframe.network.request.RequestParams;
import appframe.network.response.MResponse;
import appframe.network.update.UpdateChecker;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.user.app.MyApplication;
import com.torrivio.user.model.LoginInfoBean;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 服务的创建、令牌代理和线程切换。
 */
public abstract class Api {
    /** 系统属性：服务端地址，未设置时使用调用方给出的地址（NetPathConstants.SERVER_URL） */
    public static final String SERVER_URL_PROPERTY = "torrivio.server.url";

    /**
     * Built once when the class loads and shared by every cached service, so all services use the
     * same interceptor and connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new MockDataInterceptor())
            .build();

    /** 每个服务端地址只建一次 Retrofit 服务 */
    private static final Map<String, ApiService> SERVICES = new ConcurrentHashMap<>();

    /**
     * 服务端地址取自系统属性 torrivio.server.url，未设置时用 baseUrl。
     */
    protected ApiService getService(String baseUrl) {
        // When the system property is set, it overrides baseUrl on every call, and the resolved
        // URL becomes the cache key.
        String url = System.getProperty(SERVER_URL_PROPERTY, baseUrl);
        ApiService service = SERVICES.get(url);
        if (service == null) {
            // The Gson converter turns bodies into JSON and back, and the RxJava2 adapter lets
            // ApiService methods return Observable.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(url, service);
        }
        return service;
    }

    /**
     * 令牌代理：服务端拒绝令牌时，用保存的登录名和密码重新登录一次，换上新令牌再发同一请求。
     */
    protected ApiService getProxy(final ApiService service) {
        // The proxy implements only ApiService, so callers use it exactly as they would use the
        // wrapped service.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        // Object methods such as toString go straight to the wrapped service and
                        // skip the token check.
                        if (method.getDeclaringClass() == Object.class) return call(service, method, args);
                        // Every ApiService method returns Observable of MResponse, which is what
                        // this cast relies on. The request is sent only when something subscribes.
                        Observable<MResponse<Object>> first = call(service, method, args);
                        return first.flatMap(new Function<MResponse<Object>, ObservableSource<MResponse<Object>>>() {
                            @Override
                            public ObservableSource<MResponse<Object>> apply(MResponse<Object> response) {
                                // Only the token_invalid status is retried; successes and ordinary
                                // failures reach the caller unchanged.
                                if (!MResponse.STATUS_TOKEN_INVALID.equals(response.responseStatus)) {
                                    return Observable.just(response);
                                }
                                // The retried call goes to the raw service, not the proxy, so a
                                // second token_invalid is returned as it is and never loops.
                                return relogin(service, method, args, response);
                            }
                        });
                    }
                });
    }

    private Observable<MResponse<Object>> relogin(final ApiService service, final Method method,
                                                  final Object[] args, final MResponse<Object> refused) {
        MyApplication app = MyApplication.getInstance();
        String name = SharedPreferencesUtils.getInstance(app).getString("login_name", "");
        String password = SharedPreferencesUtils.getInstance(app).getString("password", "");
        // Without both a saved login name and a saved password there is nothing to log in with, so
        // the original refused response is emitted.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) return Observable.just(refused);
        // Sends the installed version name as the client version; this is an empty string if the
        // package lookup failed.
        return ApiWrapper.getInstance().syncLogin(name, password, UpdateChecker.getVersionName(app))
                .flatMap(new Function<MResponse<LoginInfoBean>, ObservableSource<MResponse<Object>>>() {
                    @Override
                    public ObservableSource<MResponse<Object>> apply(MResponse<LoginInfoBean> login) throws Exception {
                        // A failed relogin also yields the original refusal, so callers see
                        // token_invalid rather than the login error.
                        if (!login.isSuccess()) return Observable.just(refused);
                        ((RequestParams<?>) args[0]).requestToken = MyApplication.getInstance().getToken();
                        // The RequestParams body in args[0] was just changed in place, so the same
                        // body object is resent carrying the token now held by MyApplication.
                        return call(service, method, args);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(ApiService service, Method method, Object[] args) throws Exception {
        try {
            // If the service method throws, its own exception is rethrown instead of the
            // reflection wrapper.
            return (T) method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /**
     * 登录应答成功时保存其中的令牌，之后的请求都带上它。
     */
    protected <T extends LoginInfoBean> Observable<MResponse<T>> keepToken(Observable<MResponse<T>> login) {
        // doOnNext passes each response through unchanged; saving the token is only a side effect.
        return login.doOnNext(new Consumer<MResponse<T>>() {
            @Override
            public void accept(MResponse<T> response) {
                // A failed login or an empty payload leaves the previously stored token in place.
                if (response.isSuccess() && response.responseData != null) {
                    MyApplication.getInstance().setToken(response.responseData.token);
                }
            }
        });
    }

    /**
     * 请求在 io 线程执行，结果回到主线程。
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        // subscribeOn puts the network call on the io pool, and observeOn delivers items and
        // errors on the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
