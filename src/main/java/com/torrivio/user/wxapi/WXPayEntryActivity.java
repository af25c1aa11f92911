/*
 * An activity that receives WeChat payment results and records in sPaySuccess whether the latest
 * payment succeeded. Each incoming intent, whether it arrives at creation or through onNewIntent,
 * first resets the flag and then goes to IWXAPI.handleIntent, which calls back onReq or onResp.
 * The activity finishes on every path.
 */
package com.torrivio.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.user.app.Constants;

/**
 * 微信支付结果回调界面：微信把支付结果交给这里，记下是否支付成功后关闭，
 * 回到 PayConfirmActivity 由它在 onResume 里读取 sPaySuccess。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 最近一次微信支付是否成功（errCode == 0） */
    public static boolean sPaySuccess;

    /**
     * Created in onCreate before the first handleResult call; onNewIntent relies on it already
     * existing.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest result instead of the one the
        // activity was first started with.
        setIntent(intent);
        handleResult(intent);
    }

    // 新的结果到来前先清掉上一次支付的结果
    private void handleResult(Intent intent) {
        sPaySuccess = false;
        // When handleIntent returns false, neither callback will run, so the activity finishes
        // here instead.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // 微信不会向支付回调界面发请求
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A response of any other type leaves the flag false, as it was reset in handleResult.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sPaySuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
        }
        finish();
    }
}
