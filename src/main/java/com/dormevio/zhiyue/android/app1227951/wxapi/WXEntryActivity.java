/*
 * Receives callbacks from the WeChat SDK. onCreate builds an IWXAPI with the application's WeChat
 * key, registers it, and passes the launching intent to handleIntent with this activity as the
 * handler, which leads to onReq or onResp. A show-message request opens the article named in the
 * message and closes the activity. A successful login response stores its code as the user's
 * WeiXin token.
 */
package com.dormevio.zhiyue.android.app1227951.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1227951.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.Log;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 处理微信方面的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Shows the splash layout while the intent is being handled.
        setContentView(R.layout.splash);
        String wxKey = ((ZhiyueApplication) getApplication()).getBaseWxKey();
        api = WXAPIFactory.createWXAPI(this, wxKey, true);
        api.registerApp(wxKey);
        // Must come after registerApp; the SDK reads the intent and calls back onReq or onResp on
        // this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onReq");
        switch (baseReq.getType()) {
            // Expects a WXAppExtendObject whose extInfo is the article id.
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                // 微信发过来的share
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                final String articleId = obj.extInfo;
                new ArticleJumper(this).gotoArticleAction(articleId, false, 1);
                // Closes this activity once the article screen has been requested.
                finish();
                break;
            }
            // Other request types do nothing and leave the activity open, since only the
            // show-message branch calls finish.
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp");
        Bundle bundle = new Bundle();
        // Only ERR_OK is handled; any other error code skips straight to finish without storing
        // anything.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 登錄返回
                if (!(baseResp instanceof SendAuth.Resp)) break;
                // Copies the response into a bundle and rebuilds it as a SendAuth.Resp to read its
                // code field.
                baseResp.toBundle(bundle);
                SendAuth.Resp sp = new SendAuth.Resp(bundle);
                String token = sp.code;
                ZhiyueModel zhiyueModel = ((ZhiyueApplication) getApplication()).getZhiyueModel();
                zhiyueModel.getUserManager().setWeiXinToken(token);
                break;
        }
        // Runs for every response, successful or not, so the activity always closes after a
        // callback.
        finish();
    }
}
