/*
 * Holds one permission name string as a constant nested under a permission class.
 */
package com.dormevio.zhiyue.android.app1227951;

public final class Manifest {
    public static final class permission {
        public static final String app1227951 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1227951";
    }
}
