/*
 * Seeds three anchors, signs a visitor in, befriends two of them and gives those two the online
 * statuses 1 and 2. It then opens HomeActivity, taps the third bottom-bar tab and moves the
 * messages pager to its second page. It polls the FriendsFragment adapter's items until both rows
 * exist with the second row's status filled in. Finally it checks the rows' order, the first row's
 * nickname, both statuses, and that multi_online_status was requested. The finally block resets
 * the static language tabs and stops the server even when an assertion fails.
 */
package com.lanreto.livechat.module.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.contact.CardContact;
import app.databinding.MainPagerBinding;
import app.databinding.MessagesTabsBinding;
import friendlist.MessagesFragment;
import standin.ApiStandInServer;
import testing.SignIn;

/** The friends page of the messages tab: the signed-in user's friends and their online status, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each time. When time runs out it
     * returns quietly and leaves the failing to the assertions.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void theFriendsPageListsTheUsersFriendsWithTheirOnlineStatus() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "hi"));
            server.anchors.add(new ApiStandInServer.Anchor("anchor_2", "Bela", "en"));
            server.anchors.add(new ApiStandInServer.Anchor("anchor_3", "Cara", "en"));
            VCProto$LoginResponse login = SignIn.visitor(server);
            server.befriend(login.userInfo.userId, "anchor_1");
            server.befriend(login.userInfo.userId, "anchor_2");
            // The two statuses differ so each row's status can be told apart. anchor_3 is not
            // befriended and must not appear among the rows.
            server.anchorStatus.put("anchor_1", 1);
            server.anchorStatus.put("anchor_2", 2);

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((MainPagerBinding) home.binding).bottomBar.getChildAt(2).performClick();
            MessagesFragment messages = home.messagesFragment;
            // messages.binding is only set once the fragment's view exists, so the pager cannot be
            // reached before then.
            waitFor(() -> messages.binding != null);
            ((MessagesTabsBinding) messages.binding).viewPager.setCurrentItem(1);
            // Idles the looper once so the switch to page 1 is applied before getCurrentFragment
            // reads it.
            ShadowLooper.idleMainLooper();
            FriendsFragment friends = (FriendsFragment) ((MessagesTabsBinding) messages.binding).viewPager.getCurrentFragment();
            // A status of 0 is taken to mean not yet filled in, so the wait lasts until the second
            // row's status is nonzero.
            waitFor(() -> rows(friends).size() == 2 && rows(friends).get(1).onlineStatus != 0);

            List<CardContact> rows = rows(friends);
            assertEquals(2, rows.size());
            assertEquals(Arrays.asList("anchor_1", "anchor_2"), Arrays.asList(rows.get(0).card.jid, rows.get(1).card.jid));
            assertEquals("Asha", rows.get(0).card.vCard.nickname);
            assertTrue(server.requestLog.contains("multi_online_status"));
            assertEquals(1, rows.get(0).onlineStatus);
            assertEquals(2, rows.get(1).onlineStatus);
        } finally {
            // dk.LanguageTabs.tabs is static for the whole process and is cleared so a later test
            // loads its own tabs.
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }

    /**
     * Copies the adapter's items into a new list. It returns an empty list while the binding, the
     * adapter or the items are null, so polling can call it before the page is built.
     */
    private static List<CardContact> rows(FriendsFragment friends) {
        List<CardContact> rows = new ArrayList<>();
        if (friends.binding != null && friends.binding.recyclerView.getAdapter() != null && friends.binding.recyclerView.getAdapter().items != null) {
            for (Object item : friends.binding.recyclerView.getAdapter().items) {
                rows.add((CardContact) item);
            }
        }
        return rows;
    }
}
