/*
 * Opens VideoPhotoActivity when a banner page is tapped. It passes the tapped position, the target
 * jid, a null video and a copy of the profile's album URLs, and uses a stay animation for the
 * transition.
 */
package com.lanreto.livechat.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public final class BannerClickListener implements BannerLayout.OnBannerItemClickListener {
    public final DetailFragment fragment;

    public BannerClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onBannerItemClick(int position) {
        DetailFragment detailFragment = this.fragment;
        // Taps before a profile is bound do nothing, because the album list comes from the
        // profile.
        if (detailFragment.userProfile != null) {
            ArrayList<String> albumList = new ArrayList<>();
            List<String> albums = detailFragment.userProfile.albums;
            // A null album list is sent as an empty list, so the "album" extra is never null.
            if (albums != null) {
                albumList.addAll(albums);
            }
            Context context = detailFragment.getContext();
            String jid = detailFragment.targetJid;
            int index = VideoPhotoActivity.defaultIndex;
            Intent intent = new Intent(context, VideoPhotoActivity.class);
            intent.putExtra("index", position);
            intent.putExtra("targetJid", jid);
            // The cast to Parcelable picks the putExtra overload, so the extra is present but
            // holds null.
            intent.putExtra("anchorVideoInfo", (Parcelable) null);
            intent.putStringArrayListExtra("album", albumList);
            // The context is cast to Activity to apply the transition, so the fragment must be
            // attached to an Activity when a banner is tapped.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.stay, R.anim.stay);
        }
    }
}
