/*
 * Application subclass that owns a single ZhiyueModel for the whole process and returns a fixed
 * string from getBaseWxKey.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class ZhiyueApplication extends Application {
    private final ZhiyueModel zhiyueModel = new ZhiyueModel();

    public String getBaseWxKey() {
        return "YOUR_WX_APP_ID";
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }
}
