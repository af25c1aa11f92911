/*
 * Checks ApiWrapper requests end to end by running each one through Probe, which writes down every
 * callback it receives and blocks until onFinish arrives, so a test can compare the whole callback
 * sequence as one string. The four tests cover a token kept from login being used by a later call,
 * a refused login reaching onFailure with the server's message, a refused token being renewed from
 * the saved login, and an unreachable host reported as an ordinary failure. The last test changes
 * a system property and puts it back in a finally block, so the tests that follow still reach the
 * server.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import appframe.network.response.MResponse;
import appframe.network.retrofit.Api;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.MD5Utils;

import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.LoginInfoBean;
import com.torrivio.user.model.UserInfoBean;

import io.reactivex.Observable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ApiWrapper through the real Api against the stand-in server: the token, the proxy and the callback contract.
 */
public class NetworkTest extends AppTest {

    /** Records what a request hands to its callback, in order. */
    private static class Probe<T> extends MyCallBack<T> {
        /**
         * One entry per callback in the order they arrive; tests compare its toString, e.g.
         * "[success, finish]".
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Payload of the last onSuccess; stays null when only onFailure was called.
         */
        T data;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            calls.add("success");
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            // The code and message go into the entry, so one string assertion checks both, e.g.
            // "failure 0 " followed by the message.
            calls.add("failure " + errorCode + " " + msg);
        }

        @Override
        public void onFinish() {
            // This "finish" entry is the marker run polls for, so a request that never reaches
            // onFinish keeps run waiting.
            calls.add("finish");
        }

        /**
         * Subscribes the call with this probe through a throwaway BaseRxAction on a new
         * Dispatcher, then polls until onFinish has run. It returns this, so a test can build, run
         * and assert in one expression.
         */
        Probe<T> run(Observable<MResponse<T>> call) throws Exception {
            new BaseRxAction(new Dispatcher()) {
                {
                    // The call sits in the anonymous subclass's initializer, so the action's own
                    // addSubscription wires the observable to this probe as soon as the action is
                    // built.
                    addSubscription(call, Probe.this);
                }
            };
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return calls.contains("finish");
                }
            });
            return this;
        }
    }

    @Test
    public void loginKeepsTheTokenThatLaterCallsCarry() throws Exception {
        account("13900000001", "abc123");
        // The login result is not checked here; only its side effect matters, the token that
        // queryUserInfo sends next. The password goes out as the MD5 of the plain text.
        new Probe<LoginInfoBean>().run(ApiWrapper.getInstance().login("13900000001", MD5Utils.Md5("abc123"), "1.0"));
        Probe<UserInfoBean> info = new Probe<UserInfoBean>().run(ApiWrapper.getInstance().queryUserInfo());
        assertEquals("[success, finish]", info.calls.toString());
        // The returned user_name matches the login phone, which shows the info call ran as the
        // account that had just logged in.
        assertEquals("13900000001", info.data.user_name);
    }

    @Test
    public void serverRefusalReachesOnFailureWithItsMessage() throws Exception {
        account("13900000002", "abc123");
        // The account was registered with "abc123", so the MD5 of "nope" is refused.
        Probe<?> login = new Probe<LoginInfoBean>().run(ApiWrapper.getInstance().login("13900000002", MD5Utils.Md5("nope"), "1.0"));
        assertEquals("[failure 0 用户名或密码错误, finish]", login.calls.toString());
        // After a refused login no token is kept, so the stored token is still the empty string.
        assertEquals("", MyApplication.getInstance().getToken());
    }

    @Test
    public void refusedTokenIsRenewedFromTheSavedLogin() throws Exception {
        loggedIn("13900000003", "abc123");
        // Replaces the token with one the server will refuse; the call below can only succeed by
        // logging in again with the saved credentials.
        MyApplication.getInstance().setToken("stale");
        Probe<UserInfoBean> info = new Probe<UserInfoBean>().run(ApiWrapper.getInstance().queryUserInfo());
        assertEquals("[success, finish]", info.calls.toString());
        // A token different from "stale" shows that a new one was stored.
        assertNotEquals("stale", MyApplication.getInstance().getToken());
    }

    @Test
    public void networkFailureIsAPlainFailure() throws Exception {
        // Sets the server URL property to port 1 on the loopback address so the request cannot
        // connect.
        System.setProperty(Api.SERVER_URL_PROPERTY, "http://127.0.0.1:1/eHospital2/");
        try {
            Probe<?> call = new Probe<Object>().run(ApiWrapper.getInstance().getValidCode("13900000004", "1"));
            assertEquals("[failure 0 网络异常，请稍后重试, finish]", call.calls.toString());
        } finally {
            // Sets the real server URL back even if the assertion failed, so the tests that follow
            // reach the server.
            System.setProperty(Api.SERVER_URL_PROPERTY, server.baseUrl());
        }
    }
}
