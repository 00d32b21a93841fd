/*
 * Shows one picture full screen. start puts the url into the intent under "url", and init reads it
 * back and loads it into the binding's icon. Any tap on the root view finishes the screen.
 */
package com.lanreto.livechat.module.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.ImageBinding3;
import helpers.GiftPayChecker;

/**
 * Full-screen view of one picture, given by its url; a tap closes it.
 */
public class MiDisplayPictureActivity extends MiVideoChatActivity<ImageBinding3> {

    /** Opens the picture at url; from an Activity it grows out of the tapped view. */
    public static void start(Context context, View view, String url) {
        Intent intent = new Intent(context, MiDisplayPictureActivity.class);
        intent.putExtra("url", url);
        // The scale-up transition needs both an Activity context and a source view. Without
        // either, the screen opens with the default transition.
        if (context instanceof Activity && view != null) {
            // The animation grows from the tapped view's own bounds, starting at its top-left
            // corner (0, 0) and spanning its full width and height.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_picture;
    }

    @Override
    public void init() {
        // With no intent the url stays null, and null is passed to loadImage as it is.
        String url = getIntent() != null ? getIntent().getStringExtra("url") : null;
        GiftPayChecker.loadImage(binding.icon, url);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
