package com.lanreto.livechat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.UiSteps.await;
import static testing.UiSteps.clickText;

import android.content.Intent;
import android.os.Bundle;


import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.chat.anchor.AnchorUser;
import app.config2.ConfigurationStore;
import app.databinding.MineHeaderBinding;
import app.remoteconfig2.ServerConfigManager;
import auth.AuthManager;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;
import standin.xmpp.ReportMonitorService;
import app.chat.anchor.UserInfoItem;
import app.model2.PresenceStatus;

/** A second user's detail page, opened by a click on his card in the discover list. */
@RunWith(RobolectricTestRunner.class)
public class MiUserDetailActivityTest {

    @Test
    public void anAnchorCardInTheDiscoverListOpensHisDetailPage() {
        openFromTheDiscoverList();
    }

    /** Clicks Anna's card in the discover list and opens the detail screen it starts. */
    private static DetailFragment openFromTheDiscoverList() {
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
        return page;
    }

    @Test
    public void aReportFromTheDetailPageReachesTheReportService() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            ServerConfigManager.getInstance().load();
            MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
            login.findViewById(R.id.tv_visitor).performClick();
            await(() -> shadowOf(login).getNextStartedActivity() != null && XMPPManager.shared().isConnectedAndAuthenticated());
            String me = AuthManager.currentUser().getEntityID();
            while (shadowOf(login).getNextStartedActivity() != null) {
                // screens the login opened (home)
            }

            DetailFragment page = openFromTheDiscoverList();
            // The page's menu icon opens the options sheet; its "report" opens the report dialog.
            ((MineHeaderBinding) page.binding).settingsIcon.performClick();
            ShadowLooper.idleMainLooper();
            BottomSheetOptionsDialog sheet = (BottomSheetOptionsDialog) page.getFragmentManager().findFragmentByTag("BottomSelectDialog");
            assertTrue(clickText(sheet.getDialog().getWindow().getDecorView(), page.getString(R.string.report)));
            ShadowLooper.idleMainLooper();
            ReportDialog report = (ReportDialog) page.getFragmentManager().findFragmentByTag("ReportFragment");
            report.binding.optionRowThree.performClick();
            report.binding.editInput.setText("spam links");
            report.binding.labelFour.performClick();

            ReportMonitorService service = (ReportMonitorService) server.component.service(ReportMonitorService.NAMESPACE);
            await(() -> !service.reports.isEmpty() && !report.submitting);
            assertTrue(ShadowToast.showedToast(page.getString(R.string.report_success)));
            ReportMonitorService.Record record = service.reports.get(0);
            assertEquals(me, record.from);
            assertEquals("anchor_2001@localhost", record.attributes.get("jid"));
            assertEquals("2", record.attributes.get("reason"));
            assertEquals("spam links", record.attributes.get("anchorId"));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }
}
