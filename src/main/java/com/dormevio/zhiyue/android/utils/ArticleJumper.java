/*
 * Opens an article view by starting an ACTION_VIEW intent from the wrapped Activity, passing
 * fromPush and from as extras.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ArticleJumper {
    private final Activity activity;

    public ArticleJumper(Activity activity) {
        this.activity = activity;
    }

    public void gotoArticleAction(String articleId, boolean fromPush, int from) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("zhiyue://article/" + articleId))
                .putExtra("fromPush", fromPush).putExtra("from", from));
    }
}
