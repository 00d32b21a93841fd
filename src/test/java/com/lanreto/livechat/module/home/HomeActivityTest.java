/*
 * Before each test it starts an ApiStandInServer with two anchors, stores and loads the server's
 * remote config, and fetches main info until two language infos arrive. It also clears the static
 * dk.LanguageTabs.tabs; after each test the server is stopped. launchHome reproduces the splash's
 * successful sign-in to get the exact Intent HomeActivity is started with. The tests then cover
 * the discover list and its language tab, paging, the four bottom-bar tabs, search, and the rating
 * prompt. They act through views and fields and poll with waitFor while the main looper idles.
 * listed reads the discover adapter's entity ids in order so list contents can be compared as
 * jids.
 */
package com.lanreto.livechat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.UiSteps.clickText;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.anchor.UserInfoItem;
import adapter.ViewHolder;
import com.lanreto.live.chat.R;
import app.databinding.ChatInputBinding4;
import app.databinding.MessageItemBinding;
import app.databinding.MainPagerBinding;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.module.dialog.RatingDialog;
import com.lanreto.livechat.module.dialog.RatingDialogState;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.discovery.tab.HomeTabLayout;
import com.lanreto.livechat.module.search.SearchActivity;
import com.lanreto.livechat.ui.widgets.BottomBar;

import java.util.ArrayList;
import java.util.Collections;

import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.HomeBinding;
import app.remoteconfig2.ServerConfigManager;
import com.google.protobuf.nano.MessageNano;
import standin.ApiStandInServer;
import testing.SignIn;

/** The home screen as its callers start it, its tabs and the discover list from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ApiStandInServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = ApiStandInServer.start();
        server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "hi"));
        server.anchors.add(new ApiStandInServer.Anchor("anchor_2", "Bela", "en"));
        // The config is stored before load() so ServerConfigManager reads this server's
        // configuration rather than one left from an earlier test.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        // The language tabs and the search entry come with the server's main info.
        SessionManager.getInstance().fetchMainInfo(null);
        // Waits for exactly two language infos because the tests below click the second one,
        // "English", and open the entry placed after both.
        waitFor(() -> SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().languageInfos.length == 2);
        // The discover tab loads its language tabs once a process (dk.LanguageTabs): this run's, not an earlier test's.
        dk.LanguageTabs.tabs = null;
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Starts HomeActivity with the Intent the splash builds once its sign-in succeeds. */
    private HomeActivity launchHome() {
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        // Calls the splash's login callback directly with null, skipping a real sign-in, to
        // capture the Intent the splash starts next.
        splash.loginCallback.onSuccess(null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Masks the Intent's flags with FLAG_ACTIVITY_CLEAR_TASK; a nonzero result means the flag
        // is set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Up to 50 rounds, each sleeping 20 ms and then idling the main looper over 100 ms of its
     * clock, so delayed posts run as well. That is at most about a second of real time and five
     * seconds of looper time. Called with () -> false, it runs all 50 rounds as a fixed settle.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void homeReachedWithDiscoverListFromStandInAndLanguageTabReloads() throws Exception {
        HomeActivity home = launchHome();
        DiscoveryFragment discovery = home.discoveryFragment;
        // The home starts on the discover fragment, which the bottom-bar test relies on too.
        assertSame(discovery, home.currentFragment);
        // The list's first refresh (SmartRefreshLayout's autoRefresh) loads it.
        waitFor(() -> server.requestLog.contains("anchor_list_hot") && discovery.hasData());
        // The first tab's language is "hi", so of the two seeded anchors only anchor_1 is listed.
        assertEquals("hi", discovery.language);
        assertEquals(Collections.singletonList("anchor_1@localhost"), listed(discovery));
        // Her card shows her name in its name view.
        RecyclerView list = ((HomeBinding) discovery.binding).recyclerView.getRecyclerView();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Asha", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.anchor_name)).getText().toString());

        // A click on the tab labelled "English" sets the tab the list loads.
        HomeTabLayout tabs = ((HomeBinding) discovery.binding).tabLayout;
        // clickText returns whether it found and clicked a view with that text inside the tab
        // layout.
        assertTrue(clickText(tabs, "English"));
        assertEquals("en", discovery.language);
        // The list's root follows the language: "en" gives "discover_en".
        assertEquals("discover_en", discovery.getRoot());
        waitFor(() -> listed(discovery).contains("anchor_2@localhost"));
        assertEquals(Collections.singletonList("anchor_2@localhost"), listed(discovery));
    }

    @Test
    public void loadingMoreOfTheDiscoverListAppendsTheNextPage() throws Exception {
        // 21 anchors on the first tab: a page of 20, then one more.
        for (int i = 3; i <= 22; i++) {
            server.anchors.add(new ApiStandInServer.Anchor("anchor_" + i, "Anchor " + i, "hi"));
        }
        HomeActivity home = launchHome();
        DiscoveryFragment discovery = home.discoveryFragment;
        waitFor(() -> listed(discovery).size() == 20);
        assertEquals(20, listed(discovery).size());
        // The list's load-more, as scrolling to its end starts it.
        ((HomeBinding) discovery.binding).recyclerView.onLoadMore();
        waitFor(() -> listed(discovery).contains("anchor_22@localhost"));
        List<String> ids = listed(discovery);
        // One page of 20 plus the next page of 1 gives 21. anchor_1 stays first and anchor_22 is
        // appended at index 20.
        assertEquals(21, ids.size());
        assertEquals("anchor_1@localhost", ids.get(0));
        assertEquals("anchor_22@localhost", ids.get(20));
    }

    /**
     * Each item is cast to UserInfoItem and its entityId collected. Null items give an empty list,
     * so this is safe to poll before the first load.
     */
    private static List<String> listed(DiscoveryFragment discovery) {
        List<String> ids = new ArrayList<>();
        List<?> items = ((HomeBinding) discovery.binding).recyclerView.getAdapter().items;
        if (items != null) {
            for (Object item : items) {
                ids.add(((UserInfoItem) item).entityId);
            }
        }
        return ids;
    }

    @Test
    public void bottomBarOpensEachOfTheFourTabs() throws Exception {
        HomeActivity home = launchHome();
        BottomBar bar = ((MainPagerBinding) home.binding).bottomBar;
        assertEquals(4, bar.getChildCount());
        Fragment[] expected = {home.discoveryFragment, home.faceuFragment, home.messagesFragment, home.mineFragment};
        // Going from the last tab down to the first means every click changes the selection, since
        // the home starts on tab 0, and the final click returns to it.
        for (int i = expected.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            // A fixed settle of all 50 rounds, letting the fragment transaction finish before the
            // checks.
            waitFor(() -> false);
            assertEquals(i, bar.getCurrentIndex());
            assertSame(expected[i], home.currentFragment);
            assertTrue(expected[i].isAdded());
            assertNotNull(expected[i].getView());
        }
        assertEquals(2, home.getFragmentTabIndex());
        home.switchTab(1);
        ShadowLooper.idleMainLooper();
        // switchTab(1) selects the second tab, the one isOnCamTabSelected reports.
        assertTrue(home.isOnCamTabSelected());
    }

    @Test
    public void searchFindsAnAnchorByNameAndRefusesAnEmptyQuery() throws Exception {
        HomeActivity home = launchHome();
        // The discover tabs' search entry, after the language tabs, starts the search screen.
        HomeTabLayout tabs = ((HomeBinding) home.discoveryFragment.binding).tabLayout;
        // languages is private, so reflection reads it. Its index 2 is the entry after the two
        // language tabs, the search entry.
        java.lang.reflect.Field field = HomeTabLayout.class.getDeclaredField("languages");
        field.setAccessible(true);
        tabs.onItemClick(((List<?>) field.get(tabs)).get(2));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        EditText input = ((ChatInputBinding4) search.binding).inputView;

        // A query of only spaces must send no search_anchor request and leave searchResult null.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> false);
        assertFalse(server.requestLog.contains("search_anchor"));
        assertNull(search.viewModel.searchResult.getValue());

        input.setText("Bela");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.viewModel.searchResult.getValue() != null);
        VCProto$SearchAnchorResponse found = search.viewModel.searchResult.getValue();
        // The request log is the assertion message, so a failure shows which requests reached the
        // server.
        assertNotNull(server.requestLog.toString(), found);
        assertEquals("anchor_2@localhost", found.vcard.userId);
        assertFalse(search.viewModel.loading.getValue());
        // Its row names him by the id in his jid.
        RecyclerView rows = ((ChatInputBinding4) search.binding).recyclerView;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The row shows the number from the jid: anchor_2@localhost gives "ID: 2".
        assertEquals("ID: 2", ((MessageItemBinding) ((ViewHolder<?>) rows.findViewHolderForAdapterPosition(0)).binding).timeText.getText().toString());
    }

    @Test
    public void theRatingPromptsSubmitSendsTheStarsAndFeedbackAndCloses() throws Exception {
        // The server asks for a rating after the first match card; another user signed in on his
        // own device is that card.
        server.ratingLevel = 1;
        VCProto$LoginRequest other = new VCProto$LoginRequest();
        other.deviceInfo = new VCProto$DeviceInfo();
        other.deviceInfo.androidId = "other-device";
        // The login handler is called directly with another androidId, which registers a second
        // account to serve as the match card.
        server.handlers.get("login").handle(MessageNano.toByteArray(other));
        String me = SignIn.visitor(server).userInfo.userId;
        // The prompt's state is the process's, read once from main info: this run's, not an earlier test's.
        RatingDialogState state = RatingDialogState.RatingDialogStateHolder.INSTANCE;
        RatingDialogState fresh = new RatingDialogState();
        // Stars and rateShowed are copied from a fresh RatingDialogState and the count is zeroed,
        // undoing whatever an earlier test left in the singleton.
        state.ratingStars = fresh.ratingStars;
        state.ratingCount = 0;
        state.rateShowed = fresh.rateShowed;
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.CAMERA);

        // The match tab's animations never end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        try {
            HomeActivity home = launchHome();
            ((MainPagerBinding) home.binding).bottomBar.getChildAt(1).performClick();
            waitFor(() -> home.faceuFragment.binding != null);
            // The match tab's action button starts matching, after which the server's ratingLevel
            // of 1 brings up the prompt.
            home.faceuFragment.binding.playerControls.actionButton.performClick();
            waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("RatingFragment") != null);
            RatingDialog dialog = (RatingDialog) home.getSupportFragmentManager().findFragmentByTag("RatingFragment");
            assertNotNull(server.requestLog.toString(), dialog);

            // Three stars slide up the feedback part; its Submit sends the feedback and closes the prompt.
            dialog.starViews[2].performClick();
            // countText gets its click listener only once the feedback part is shown; it acts as
            // Submit here.
            waitFor(() -> dialog.binding.countText.hasOnClickListeners());
            dialog.binding.inputField.setText("Calls drop after a minute");
            dialog.binding.countText.performClick();
            waitFor(() -> server.ratings.containsKey(me));
            assertEquals(3, server.ratings.get(me).score);
            assertEquals("Calls drop after a minute", server.ratings.get(me).comment);
            assertNull(home.getSupportFragmentManager().findFragmentByTag("RatingFragment"));
        } finally {
            // Frames are resumed in finally so later tests are not left with a paused
            // choreographer.
            ShadowChoreographer.setPaused(false);
        }
    }
}
