/*
 * Photo viewer: init reads the album list and the start index from the intent and backs the pager
 * with PhotoAdapter over albums. It jumps to the index when it is in range and wires the close
 * icon. PhotoAdapter creates one image view per page and loads that page's url into it, and finish
 * drops the exit slide.
 */
package com.lanreto.livechat.module.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import java.util.ArrayList;

import app.databinding.CloseViewPagerBinding;
import helpers.GiftPayChecker;

/**
 * Full-screen pager over a user's album photos ("album" extra), opened at the "index" extra; the
 * close icon finishes it.
 */
public class VideoPhotoActivity extends MiVideoChatActivity<CloseViewPagerBinding> {
    /**
     * Used as the start page when the intent carries no index.
     */
    public static final int defaultIndex = 0;

    public ArrayList<String> albums = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_photo;
    }

    @Override
    public void init() {
        int index = defaultIndex;
        if (getIntent() != null) {
            ArrayList<String> album = getIntent().getStringArrayListExtra("album");
            if (album != null) {
                // A missing extra keeps the empty list, which gives an empty pager.
                albums = album;
            }
            index = getIntent().getIntExtra("index", defaultIndex);
        }
        binding.pager.setAdapter(new PhotoAdapter());
        // Out-of-range indexes are ignored: with three photos, an index of 5 or -1 leaves the
        // pager on the first page.
        if (index >= 0 && index < albums.size()) {
            binding.pager.setCurrentItem(index, false);
        }
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the stay animation replaces the default close
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.stay);
    }

    public final class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so a page matches by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GiftPayChecker.loadImage(imageView, albums.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the image view added in instantiateItem, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
