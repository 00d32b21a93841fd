/*
 * Holds one FragmentManager in a final field so it can be passed around as a single object.
 */
package com.lanreto.livechat.module.live.present;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerHolder {
    public final FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
