/*
 * Creates one UserManager and hands that same instance to every caller.
 */
package com.dormevio.zhiyue.android.model;

public class ZhiyueModel {
    private final UserManager userManager = new UserManager();

    public UserManager getUserManager() {
        return userManager;
    }
}
