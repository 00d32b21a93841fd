package com.lanreto.livechat.module.home;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.faceu.FaceFragment;
import com.lanreto.livechat.module.messages.MessagesFragment;
import com.lanreto.livechat.module.mine.MineFragment;
import com.lanreto.livechat.ui.widgets.BottomBar;

import java.util.ArrayList;

import app.config2.ConfigurationStore;
import app.databinding.MainPagerBinding;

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

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        discoveryFragment = new DiscoveryFragment();
        faceuFragment = new FaceFragment();
        messagesFragment = new MessagesFragment();
        mineFragment = new MineFragment();
        // Same order as BottomBar.initData, which reads the same config value.
        int homeOnCamTab = ConfigurationStore.getInstance().readInt("home_tab_order");
        if (homeOnCamTab == BottomBar.ONLY_SHOW_ONCAM) {
            fragments.add(faceuFragment);
        } else {
            fragments.add(homeOnCamTab == BottomBar.ONCAM_FIRST_ORDER ? faceuFragment : discoveryFragment);
            fragments.add(homeOnCamTab == BottomBar.ONCAM_FIRST_ORDER ? discoveryFragment : faceuFragment);
        }
        fragments.add(messagesFragment);
        fragments.add(mineFragment);

        // Pages change only through the bottom bar.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new HomePagerAdapter(this, fragments));
        binding.viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this));
        binding.bottomBar.init(new MessageActionHandler(this));

        selectTabFrom(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTabFrom(intent);
    }

    private void selectTabFrom(Intent intent) {
        if (intent == null) {
            return;
        }
        int tab = intent.getIntExtra("first_tab_index", -1);
        if (tab >= 0 && tab < fragments.size()) {
            switchTab(tab);
        }
    }

    public final void switchTab(int index) {
        runOnUiThread(new HomeTabSelector(this, index));
    }

    /**
     * The page index of the messages tab.
     */
    public final int getFragmentTabIndex() {
        return fragments.indexOf(messagesFragment);
    }

    public final boolean isOnCamTabSelected() {
        if (binding == null) {
            return false;
        }
        BottomBar bottomBar = binding.bottomBar;
        return bottomBar.getCurrentIndex() == bottomBar.getOnCamIndex();
    }

    public final void openGarriMex() {
    }

    public static void initUserRewards() {
    }
}
