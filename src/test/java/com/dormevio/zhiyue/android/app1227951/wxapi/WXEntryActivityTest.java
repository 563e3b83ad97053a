/*
 * Robolectric tests for WXEntryActivity: each case packs an SDK request or response into a Bundle,
 * launches the activity with it plus fixed sender extras, and checks the result. A shared
 * app-extend message must open its article and finish; only a successful login response may store
 * its code as the token.
 */
package com.dormevio.zhiyue.android.app1227951.wxapi;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.tencent.mm.sdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.sdk.modelmsg.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Runs the activity through onCreate and returns it, so tests can inspect started intents and
     * finishing.
     */
    private static WXEntryActivity startFromWeChat(Consumer<Bundle> message) {
        var bundle = new Bundle();
        message.accept(bundle);
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.a.b.a("com.tenc".getBytes()).getBytes())).create().get();
    }

    @Test
    public void sharedArticleOpensIt() {
        var req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject("42", ""));
        var activity = startFromWeChat(req::toBundle);
        assertEquals("zhiyue://article/42", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyOkLoginAnswerKeepsCode() {
        var users = ((ZhiyueApplication) RuntimeEnvironment.getApplication()).getZhiyueModel().getUserManager();
        var resp = new SendAuth.Resp();
        resp.code = "code";
        startFromWeChat(resp::toBundle);
        // A cancelled answer carrying a different code must not replace the stored token.
        resp.code = "other";
        resp.errCode = ErrCode.ERR_USER_CANCEL;
        assertTrue(startFromWeChat(resp::toBundle).isFinishing());
        // A share response must not change it either.
        startFromWeChat(new SendMessageToWX.Resp()::toBundle);
        assertEquals("code", users.getWeiXinToken());
    }
}
