package com.lanreto.livechat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.chat.anchor.AnchorUser;
import app.chat.anchor.UserInfoItem;
import app.model2.PresenceStatus;

/** A second user's detail page, opened by a click on his card in the discover list. */
@RunWith(RobolectricTestRunner.class)
public class MiUserDetailActivityTest {

    @Test
    public void anAnchorCardInTheDiscoverListOpensHisDetailPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnchorListFragment list = new AnchorListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("language", "en");
        arguments.putString("source", "discover");
        list.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        String jid = "anchor_2001@localhost";
        AnchorUser anchor = new AnchorUser();
        anchor.setEntityID(jid);
        anchor.setName("Anna");
        BaseViewHolder card = list.normalFactory.create(list.binding.recyclerView);
        card.bindItem(0, new UserInfoItem(PresenceStatus.values()[0], anchor, jid));
        card.itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), started.getComponent().getClassName());
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        DetailFragment page = null;
        for (androidx.fragment.app.Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetailFragment) {
                page = (DetailFragment) fragment;
            }
        }
        assertNotNull(page);
        // The card's user is shown at once; the page knows whose it is and stays open.
        assertEquals(jid, page.targetJid);
        assertEquals("Anna", page.userProfile.name);
        assertFalse(detail.isFinishing());
    }
}
