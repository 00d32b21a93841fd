/*
 * Checks the detail page of an anchor, reached from the home screen's discover list, against a
 * local ApiStandInServer. Each test starts the server with one anchor holding an album, a public
 * video and one language, then follows openFromTheDiscoverList: visitor sign-in, home, the first
 * card in the discover list, detail page. From the page it drives the album banner, the video
 * tabs, private video purchase, blocking and reporting, and checks both the screens this opens and
 * the records the server and its chat services keep. Every test logs out, clears
 * dk.LanguageTabs.tabs and stops the server in a finally block, because the next test starts its
 * own server and reads those tabs afresh.
 */
package com.lanreto.livechat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.UiSteps.await;
import static testing.UiSteps.clickText;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VideoInfo;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.setting.MiBlackListActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import account.AccountHelper;
import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.BannerFlexBinding;
import app.databinding.HomeBinding;
import app.databinding.MineHeaderBinding;
import app.databinding.UserItemBinding2;
import app.remoteconfig2.ServerConfigManager;
import app.videocall.AnchorVideoFragment;
import auth.AuthManager;
import co.weldania.xmpp.XMPPManager;
import helpers.GiftPayChecker;
import standin.ApiStandInServer;
import standin.xmpp.AnchorVideoService;
import standin.xmpp.ReportMonitorService;

import java.util.concurrent.TimeUnit;

/** A second user's detail page, opened by a click on his card in the home screen's discover list. */
@RunWith(RobolectricTestRunner.class)
public class MiUserDetailActivityTest {

    /**
     * Starts the stand-in with Anna, an anchor with a two-picture album and a public video (the
     * discover list's one language tab is hers).
     */
    private static ApiStandInServer startWithAnna() throws Exception {
        // Unlike LoginFlowTest, each test starts its own server here and stops it in its finally
        // block.
        ApiStandInServer server = ApiStandInServer.start();
        // The single anchor's "en" language is what gives the discover list its one language tab.
        ApiStandInServer.Anchor anna = new ApiStandInServer.Anchor("anchor_2001", "Anna", "en");
        // Album and video addresses are built on the server's base URL, so the app fetches them
        // from this server.
        anna.albums.add(server.baseUrl() + "/pages/anna_1.jpg");
        anna.albums.add(server.baseUrl() + "/pages/anna_2.jpg");
        VCProto$VideoInfo video = new VCProto$VideoInfo();
        video.url = server.baseUrl() + "/pages/anna_video_cover.jpg";
        video.coverUrl = server.baseUrl() + "/pages/anna_video.mp4";
        video.title = "anna_video";
        anna.videos.add(video);
        // The anchor is added before the config is loaded, so the first main_info already lists
        // him.
        server.anchors.add(anna);
        // The config is stored before load() so ServerConfigManager reads this server's settings.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        return server;
    }

    /**
     * Signs in as a visitor on the login screen, opens the home screen it starts, clicks Anna's
     * card in the discover list and opens the detail screen the click starts.
     */
    /** The page's public or private video tab. */
    private static DetailVideoFragment videoTab(DetailFragment page, boolean isPublic) {
        // If several tabs match, the last one wins; null when none does.
        DetailVideoFragment tab = null;
        for (androidx.fragment.app.Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DetailVideoFragment && ((DetailVideoFragment) fragment).isPublic == isPublic) {
                tab = (DetailVideoFragment) fragment;
            }
        }
        return tab;
    }

    /** The page's menu icon opens the options sheet; a tap on one of its options. */
    private static void chooseOption(DetailFragment page, int option) {
        ((MineHeaderBinding) page.binding).settingsIcon.performClick();
        // Idled so the options sheet has been committed before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        BottomSheetOptionsDialog sheet = (BottomSheetOptionsDialog) page.getFragmentManager().findFragmentByTag("BottomSelectDialog");
        // clickText must find and click the option's text within the sheet's window; the assertion
        // fails otherwise.
        assertTrue(clickText(sheet.getDialog().getWindow().getDecorView(), page.getString(option)));
        ShadowLooper.idleMainLooper();
    }

    private static DetailFragment openFromTheDiscoverList() throws Exception {
        // A visitor sign-in is enough to reach home and the discover list.
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_visitor).performClick();
        Intent[] home = new Intent[1];
        await(() -> {
            // The login screen may start several screens, so all of them are drained and the home
            // intent is kept.
            for (Intent next = shadowOf(login).getNextStartedActivity(); next != null; next = shadowOf(login).getNextStartedActivity()) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home[0] = next;
                }
            }
            // Home alone is not enough: the chat session must also be authenticated before the
            // page can load.
            return home[0] != null && XMPPManager.shared().isConnectedAndAuthenticated();
        });
        // The session's start loads main_info, with one language tab per anchor language: hers.
        await(() -> GiftPayChecker.tabs.length == 1 && "en".equals(GiftPayChecker.tabs[0].getKey()));
        // The discover tab reads its language tabs once a process (dk.LanguageTabs): this run's.
        dk.LanguageTabs.tabs = null;
        // Built from the intent the login screen fired, so it carries the same extras.
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
        DiscoveryFragment discovery = homeScreen.discoveryFragment;
        RecyclerView list = ((HomeBinding) discovery.binding).recyclerView.getRecyclerView();
        // The list's first refresh (SmartRefreshLayout's auto refresh) runs after a delay: the clock moves on.
        for (int i = 0; i < 100 && !(discovery.hasData() && list.findViewHolderForAdapterPosition(0) != null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The first card is the only anchor's.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The click starts the detail screen at once, so no wait is needed.
        Intent started = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), started.getComponent().getClassName());
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        DetailFragment page = null;
        // The detail screen hosts the page as a fragment; the last DetailFragment found is used.
        for (androidx.fragment.app.Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetailFragment) {
                page = (DetailFragment) fragment;
            }
        }
        assertNotNull(page);
        // The card's user is shown at once; the page knows whose it is and stays open.
        assertEquals("anchor_2001@localhost", page.targetJid);
        assertEquals("Anna", page.userProfile.name);
        assertFalse(detail.isFinishing());
        return page;
    }

    @Test
    public void anAnchorCardInTheDiscoverListOpensHisDetailPageAndHisAlbum() throws Exception {
        ApiStandInServer server = startWithAnna();
        try {
            DetailFragment page = openFromTheDiscoverList();
            BannerFlexBinding header = ((MineHeaderBinding) page.binding).headerInclude;
            // The visit is reported with the list it came from (attribution_info); the languages he
            // serves in (get_anchor_servelangs) fill the language row.
            String me = AuthManager.currentUser().getEntityID().split("@")[0];
            // Waits until the language row holds one entry and the server has recorded this user's
            // page visit.
            await(() -> header.flexboxLayout.getChildCount() == 1 && server.pageVisits.containsKey(me));
            assertEquals("English", ((TextView) header.flexboxLayout.getChildAt(0)).getText().toString());
            // One visit record is expected, made of the anchor's jid, the page's root value and
            // the list it came from, "discover".
            assertEquals(java.util.Collections.singletonList("anchor_2001@localhost " + page.root + " discover"), server.pageVisits.get(me));
            // The top bar names him in its name view.
            android.view.ViewGroup root = (android.view.ViewGroup) page.binding.getRoot();
            TextView topBarName = null;
            // The name view is looked up among the page root's direct children only.
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i).getId() == R.id.tv_name) {
                    topBarName = (TextView) root.getChildAt(i);
                }
            }
            assertEquals("Anna", topBarName.getText().toString());

            // His album is the page's banner; a tap on its second picture opens the picture screen there.
            ViewPager banner = (ViewPager) header.bannerLayout.getChildAt(0);
            assertEquals(2, banner.getAdapter().getCount());
            // Moving to page 1 without animation means the shown page's left edge equals the
            // pager's scroll offset, which is how the loop below finds it.
            banner.setCurrentItem(1, false);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < banner.getChildCount(); i++) {
                if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                    banner.getChildAt(i).performClick();
                }
            }
            Intent pictures = shadowOf(page.getActivity()).getNextStartedActivity();
            assertEquals(VideoPhotoActivity.class.getName(), pictures.getComponent().getClassName());
            VideoPhotoActivity screen = Robolectric.buildActivity(VideoPhotoActivity.class, pictures).setup().get();
            assertEquals(2, screen.binding.pager.getAdapter().getCount());
            // The picture screen opens on the tapped picture, index 1 of 2.
            assertEquals(1, screen.binding.pager.getCurrentItem());
            screen.binding.image.performClick();
            // A tap on the picture closes the picture screen.
            assertTrue(screen.isFinishing());
        } finally {
            // Logout, resetting the language tabs and stopping the server leave the next test with
            // a fresh session, fresh tabs and its own server.
            XMPPManager.shared().logout().blockingAwait();
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }

    @Test
    public void herPublicVideoOnTheDetailPagePlaysInTheVideoScreen() throws Exception {
        ApiStandInServer server = startWithAnna();
        try {
            DetailFragment page = openFromTheDiscoverList();
            // The page's first tab lists her public video; a tap opens the video screen, which plays it.
            RecyclerView videos = videoTab(page, true).binding.recyclerView;
            await(() -> videos.findViewHolderForAdapterPosition(0) != null);
            videos.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent started = shadowOf(page.getActivity()).getNextStartedActivity();
            assertEquals(MiVideoActivity.class.getName(), started.getComponent().getClassName());
            MiVideoActivity screen = Robolectric.buildActivity(MiVideoActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            // The video screen's first fragment is the player.
            AnchorVideoFragment player = (AnchorVideoFragment) screen.getSupportFragmentManager().getFragments().get(0);
            assertEquals("anchor_2001@localhost", player.presenter.starJid);
            assertEquals("anna_video", player.presenter.videoInfo.c);
            assertFalse(screen.isFinishing());
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }

    @Test
    public void herPrivateVideoIsBoughtOnceWithTheCoinsAndThenPlays() throws Exception {
        ApiStandInServer server = startWithAnna();
        // The chat component's private video service supplies the anchor's locked video.
        AnchorVideoService service = (AnchorVideoService) server.component.service(AnchorVideoService.NAMESPACE);
        String url = server.baseUrl() + "/pages/anna_private.mp4";
        // One private video priced at 30 coins.
        service.videos.put("anchor_2001", java.util.Collections.singletonList(new AnchorVideoService.Video("v1", server.baseUrl() + "/pages/anna_private.jpg", url, 30)));
        try {
            DetailFragment page = openFromTheDiscoverList();
            String me = AuthManager.currentUser().getEntityID().split("@")[0];
            // 50 coins are credited on the server, and fetchMainInfo is asked for so the app's
            // balance catches up before the purchase.
            server.recharge(me, 50);
            SessionManager.getInstance().fetchMainInfo(null);
            await(() -> AccountHelper.getBalance() == 50);
            // The page's private tab lists her video locked: its url comes only with the purchase.
            RecyclerView videos = videoTab(page, false).binding.recyclerView;
            await(() -> videos.findViewHolderForAdapterPosition(0) != null);
            videos.findViewHolderForAdapterPosition(0).itemView.performClick();
            MiVideoActivity screen = Robolectric.buildActivity(MiVideoActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            AnchorVideoFragment player = (AnchorVideoFragment) screen.getSupportFragmentManager().getFragments().get(0);
            assertEquals("", player.presenter.videoInfo.b);
            assertEquals(30, player.presenter.videoInfo.d);

            // Buying it takes its price from the coins once and hands the url to the player; the balance shows what is left.
            player.lockedBinding.rootLayout.performClick();
            // 50 coins less the price of 30 leaves 20, both in the app's balance and on the
            // server.
            await(() -> url.equals(player.presenter.videoInfo.b) && AccountHelper.getBalance() == 20);
            assertEquals(20L, (long) server.coins.get(me));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }

    @Test
    public void anAnchorBlockedFromTheDetailPageShowsByHisNameInTheBlockList() throws Exception {
        ApiStandInServer server = startWithAnna();
        try {
            DetailFragment page = openFromTheDiscoverList();
            // The options sheet's block entry opens a confirmation dialog tagged
            // "BlockConfirmDialog".
            chooseOption(page, R.string.block);
            BlockDialog confirm = (BlockDialog) page.getFragmentManager().findFragmentByTag("BlockConfirmDialog");
            ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until the block is recorded for the page's jid before the block list is
            // opened.
            await(() -> AuthManager.blocking().isBlocked(page.targetJid));

            // visible() attaches the screen to a window so its list is laid out and can bind rows.
            MiBlackListActivity blockList = Robolectric.buildActivity(MiBlackListActivity.class, new Intent(page.getActivity(), MiBlackListActivity.class)).setup().visible().get();
            RecyclerView rows = blockList.binding.recyclerView.getRecyclerView();
            await(() -> {
                // Moves the clock on in 100 ms steps so delayed loading and layout of the list can
                // run.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return rows.findViewHolderForAdapterPosition(0) != null;
            });
            // The row shows the blocked anchor's name, not his jid.
            assertEquals("Anna", ((UserItemBinding2) DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView)).nameText.getText().toString());
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }

    @Test
    public void aReportFromTheDetailPageReachesTheReportService() throws Exception {
        ApiStandInServer server = startWithAnna();
        try {
            DetailFragment page = openFromTheDiscoverList();
            // The full entity id is kept, since the report record's sender is compared with it.
            String me = AuthManager.currentUser().getEntityID();
            // The page's menu icon opens the options sheet; its "report" opens the report dialog.
            chooseOption(page, R.string.report);
            ReportDialog report = (ReportDialog) page.getFragmentManager().findFragmentByTag("ReportFragment");
            // The third option row is chosen; the record below must carry reason "2".
            report.binding.optionRowThree.performClick();
            report.binding.editInput.setText("spam links");
            // labelFour submits the report.
            report.binding.labelFour.performClick();

            ReportMonitorService service = (ReportMonitorService) server.component.service(ReportMonitorService.NAMESPACE);
            // Waits both for the service to receive the report and for the dialog to finish
            // submitting, so the success toast has been shown.
            await(() -> !service.reports.isEmpty() && !report.submitting);
            assertTrue(ShadowToast.showedToast(page.getString(R.string.report_success)));
            // The first record is the only one this test sends.
            ReportMonitorService.Record record = service.reports.get(0);
            assertEquals(me, record.from);
            assertEquals("anchor_2001@localhost", record.attributes.get("jid"));
            assertEquals("2", record.attributes.get("reason"));
            assertEquals("spam links", record.attributes.get("anchorId"));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }
}
