/*
 * Runs inside the purchase stream that VideoPurchaseReceiver starts. It reads the updated entry
 * from the intent's "video_info" extra and rewrites the shared videoList in place. The string it
 * returns is what reaches VideoRefreshConsumer, which redraws the list.
 */
package com.lanreto.livechat.module.mine;

import android.content.Intent;
import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import io.reactivex.functions.Function;

/**
 * Replaces the first listed video that has the purchased video's id with the updated info.
 */
public final class VideoUpdateFunction implements Function {
    public final VideoPurchaseReceiver fragment;
    public final Intent intent;

    public VideoUpdateFunction(VideoPurchaseReceiver fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override public final Object apply(Object o) {
        String s = (String) o;
        int code = VideoPurchaseReceiver.defaultCode;
        // A missing extra skips the update, and the list is left as it was.
        AnchorVideoInfo anchorVideoInfo = (AnchorVideoInfo) intent.getParcelableExtra("video_info");
        if (anchorVideoInfo != null && fragment.fragment.videoList != null) {
            int index = -1;
            // Entries are compared on their c field with TextUtils.equals, so two null values
            // count as equal. The search stops at the first match.
            for (int position = 0; position < fragment.fragment.videoList.size(); position++) {
                if (TextUtils.equals(fragment.fragment.videoList.get(position).c, anchorVideoInfo.c)) {
                    index = position;
                    break;
                }
            }
            // With no match the list is not changed; the purchased entry is never appended.
            if (index != -1) {
                fragment.fragment.videoList.set(index, anchorVideoInfo);
            }
        }
        // The returned string only passes the signal on; VideoRefreshConsumer does not read its
        // content.
        return "";
    }
}
