/*
 * Builds the home pager and wires up the screen's helpers. init creates the tab fragments in the
 * configured order, locks swiping, and attaches the bottom bar. It then selects a tab from the
 * intent, may show a migration dialog, subscribes to violation messages, starts the recommend
 * controller and listens for account changes. onDestroy disposes that subscription and removes the
 * account listener. The "first_tab_index" extra picks a tab both at start and in onNewIntent,
 * always through switchTab.
 */
package com.lanreto.livechat.module.home;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$NewUserRewardResponse;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.faceu.FaceFragment;
import friendlist.MessagesFragment;
import com.lanreto.livechat.module.mine.MineFragment;
import com.lanreto.livechat.ui.widgets.BottomBar;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.MainPagerBinding;
import app.remote.NewUserRewardMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.tasks.CallbackAdapter;
import di.components.DispatchingCallback;
import violation.MessageSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home screen: a pager of the four tabs (discover, OnCam, messages, mine) driven by the
 * bottom bar. The pages are in the bar's order ("home_tab_order"), so tab i is page i.
 */
public class HomeActivity extends MiVideoChatActivity<MainPagerBinding> {
    public Fragment currentFragment;

    public DiscoveryFragment discoveryFragment;

    public FaceFragment faceuFragment;

    public MessagesFragment messagesFragment;

    public MineFragment mineFragment;

    public DialogFragment popupDialog;

    public boolean garriMexReady;

    /**
     * Holds the pages in display order. The adapter and getFragmentTabIndex both read this list,
     * so its order must match the bottom bar's.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Opens the violation screen when the server ends a call for a violation.
     */
    public final MessageSubscriber violationSubscriber = new MessageSubscriber("home");

    public final ObraDexController recommendController = new ObraDexController();

    public final HomeManager homeManager = new HomeManager();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        faceuFragment = new FaceFragment();
        messagesFragment = new MessagesFragment();
        mineFragment = new MineFragment();
        // Same order as BottomBar.initData, which reads the same config value; with
        // ONLY_SHOW_ONCAM there is no discover tab, so discoveryFragment stays null.
        int homeOnCamTab = ConfigurationStore.getInstance().readInt("home_tab_order");
        // Example: ONLY_SHOW_ONCAM gives [face, messages, mine], which is 3 pages.
        // ONCAM_FIRST_ORDER gives [face, discovery, messages, mine]. Any other value gives
        // [discovery, face, messages, mine].
        if (homeOnCamTab == BottomBar.ONLY_SHOW_ONCAM) {
            fragments.add(faceuFragment);
        } else {
            discoveryFragment = new DiscoveryFragment();
            fragments.add(homeOnCamTab == BottomBar.ONCAM_FIRST_ORDER ? faceuFragment : discoveryFragment);
            fragments.add(homeOnCamTab == BottomBar.ONCAM_FIRST_ORDER ? discoveryFragment : faceuFragment);
        }
        fragments.add(messagesFragment);
        fragments.add(mineFragment);

        // Pages change only through the bottom bar.
        binding.viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps every tab page alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new HomePagerAdapter(this, fragments));
        binding.viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this));
        binding.bottomBar.init(new MessageActionHandler(this));

        // Runs after fragments is filled, so the bounds check in selectTabFrom uses the final page
        // count.
        selectTabFrom(getIntent());
        showMigrateSuccess(getIntent());

        violationSubscriber.subscribeMessages(new DispatchingCallback(this, 0));

        recommendController.context = this;
        recommendController.fragmentManager = getSupportFragmentManager();
        recommendController.listener = new HomeActivityCallbacks(this);
        // advanceState is called only after context, fragmentManager and listener are all set.
        recommendController.advanceState();

        // The activity entry overlay is fetched for VIP accounts, now and on later account changes.
        CallbackAdapter entryListener = new CallbackAdapter(this, 0);
        homeManager.listener = entryListener;
        // Paired with removeAccountListener in onDestroy, so the session stops calling homeManager
        // once the screen is gone.
        SessionManager.getInstance().addAccountListener(homeManager);
        SessionManager.getInstance().loadTargetUser(new AccountInfoObserver(homeManager, entryListener));
        startService(new Intent(this, com.lanreto.livechat.module.upgrade.MiUpgradeIntentService.class));
    }

    @Override
    public void onDestroy() {
        // Disposes the violation subscription made in init.
        violationSubscriber.subscriptions.dispose();
        SessionManager.getInstance().removeAccountListener(homeManager);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent for any code that reads it
        // later.
        setIntent(intent);
        selectTabFrom(intent);
    }

    private void selectTabFrom(Intent intent) {
        if (intent == null) {
            return;
        }
        int tab = intent.getIntExtra("first_tab_index", -1);
        // Example: with 3 pages (OnCam only), an index of 3 is ignored. An index of -1 means the
        // extra was absent.
        if (tab >= 0 && tab < fragments.size()) {
            switchTab(tab);
        }
    }

    public final void switchTab(int index) {
        // The switch is posted to the UI thread, so it can be requested from any thread.
        runOnUiThread(new HomeTabSelector(this, index));
    }

    /**
     * The page index of the messages tab.
     */
    public final int getFragmentTabIndex() {
        // Returns -1 until messagesFragment is in the list, for example before init has run.
        return fragments.indexOf(messagesFragment);
    }

    public final boolean isOnCamTabSelected() {
        // Returns false before the layout is bound.
        if (binding == null) {
            return false;
        }
        BottomBar bottomBar = binding.bottomBar;
        return bottomBar.getCurrentIndex() == bottomBar.getOnCamIndex();
    }

    /**
     * Called once the GarriMex support SDK reports it is initialised. That SDK is not in the
     * build, so there is no support screen to open.
     */
    public final void openGarriMex() {
    }

    /**
     * Asks the server for the new user's reward; a granted reward is announced and main info is
     * fetched again for the new balance.
     */
    public static void initUserRewards() {
        // The request is not tied to any lifecycle, and a failed request is ignored by the empty
        // error handler.
        RemoteRequests.fetchWith("new_user_reward", new NewUserRewardMapper(new RequestParams()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    VCProto$NewUserRewardResponse response = (VCProto$NewUserRewardResponse) o;
                    // A missing response or a zero reward does nothing. A reward with an empty
                    // message still refreshes main info, only without a toast.
                    if (response != null && response.rewardAmount > 0) {
                        if (!TextUtils.isEmpty(response.message)) {
                            UIHelper.showToast(response.message);
                        }
                        SessionManager.getInstance().fetchMainInfo(null);
                    }
                }, throwable -> { });
    }

    /**
     * After a migration sign-in (the splash's or the login screen's, with the migrated userName and
     * channel) the success dialog; its confirm asks for the new user's reward.
     */
    private void showMigrateSuccess(Intent intent) {
        // The "userName" extra marks a migration sign-in. Without it no dialog is shown, while a
        // missing "channel" is passed on as null.
        if (intent == null || intent.getStringExtra("userName") == null) {
            return;
        }
        app.login.MigrateSuccessDialog dialog = new app.login.MigrateSuccessDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("text1", intent.getStringExtra("userName"));
        args.putString("text2", intent.getStringExtra("channel"));
        dialog.setArguments(args);
        dialog.confirmListener = new DismissDialogClickListener(this, dialog);
        dialog.show(getSupportFragmentManager(), "MigrateSuccessDialog");
    }
}
