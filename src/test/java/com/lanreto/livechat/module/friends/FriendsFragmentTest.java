package com.lanreto.livechat.module.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.contact.CardContact;
import app.databinding.MainPagerBinding;
import app.databinding.MessagesTabsBinding;
import app.remote.LoginMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remoteconfig2.ServerConfigManager;
import friendlist.MessagesFragment;
import standin.ApiStandInServer;

/** The friends page of the messages tab: the signed-in user's friends and their online status, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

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
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            ServerConfigManager.getInstance().load();
            // The login call LoginHelper makes, its user kept by the session as the login does.
            VCProto$LoginResponse[] login = new VCProto$LoginResponse[1];
            RemoteRequests.fetchWith("login", new LoginMapper(new RequestParams()))
                    .subscribe(response -> login[0] = (VCProto$LoginResponse) response, error -> ((Throwable) error).printStackTrace());
            waitFor(() -> login[0] != null);
            SessionManager.getInstance().applyUserInfo(login[0].userInfo);
            // The discover tab's language tabs come with the main info, as the server sends them.
            VCProto$MainInfoResponse mainInfo = new VCProto$MainInfoResponse();
            mainInfo.statusCode = 1;
            mainInfo.languageInfos = new VCProto$LanguageInfo[]{new VCProto$LanguageInfo()};
            mainInfo.languageInfos[0].languageCode = "en";
            SessionManager.getInstance().applyMainInfo(mainInfo);
            // The discover tab loads its language tabs once a process (dk.q_2): this run's, not an earlier test's.
            dk.q_2.a = null;
            server.befriend(login[0].userInfo.userId, "anchor_1");
            server.befriend(login[0].userInfo.userId, "anchor_2");
            server.anchorStatus.put("anchor_1", 1);
            server.anchorStatus.put("anchor_2", 2);

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((MainPagerBinding) home.binding).bottomBar.getChildAt(2).performClick();
            MessagesFragment messages = home.messagesFragment;
            waitFor(() -> messages.binding != null);
            ((MessagesTabsBinding) messages.binding).viewPager.setCurrentItem(1);
            ShadowLooper.idleMainLooper();
            FriendsFragment friends = (FriendsFragment) ((MessagesTabsBinding) messages.binding).viewPager.getCurrentFragment();
            waitFor(() -> rows(friends).size() == 2 && rows(friends).get(1).onlineStatus != 0);

            List<CardContact> rows = rows(friends);
            assertEquals(2, rows.size());
            assertEquals(Arrays.asList("anchor_1", "anchor_2"), Arrays.asList(rows.get(0).card.jid, rows.get(1).card.jid));
            assertEquals("Asha", rows.get(0).card.vCard.nickname);
            assertTrue(server.requestLog.contains("multi_online_status"));
            assertEquals(1, rows.get(0).onlineStatus);
            assertEquals(2, rows.get(1).onlineStatus);
        } finally {
            dk.q_2.a = null;
            server.stop();
        }
    }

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
