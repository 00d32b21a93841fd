/*
 * Holds one static helper that collapses part of the online-friends header when its data is not
 * available.
 */
package app.chat.list;

import android.view.View;

import app.databinding.RecyclerTextBinding;

/**
 * The online-friends block at the top of the conversation list (layout with the friends title, the
 * friends row and the conversations title).
 */
public final class OnlineFriendsDelegate {

    /**
     * Hides the friends title and the friends row, leaving the conversations title; used when the
     * online friends cannot be loaded.
     */
    public static void hideOptionalViews(RecyclerTextBinding binding) {
        // GONE rather than INVISIBLE, so both views stop taking space and the conversations title
        // moves up in their place.
        binding.secondText.setVisibility(View.GONE);
        binding.list.setVisibility(View.GONE);
    }
}
