/*
 * Hosts the message tabs: a view pager with a tab strip. Selecting a page logs a page-show event
 * for page 0 or 1 and forwards onComplete to the current page when that page is a Callback, and an
 * outside onComplete does the same. initView also loads the signed-in user's profile, bound to the
 * fragment's lifetime, through ProfileLoadCallback. The first time the fragment becomes visible,
 * it refreshes the pager adapter and the session once.
 */
package friendlist;

import androidx.viewpager.widget.ViewPager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.live.view.ToolbarClickListener;
import com.lanreto.livechat.ui.widgets.Callback;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;

import app.databinding.MessagesTabsBinding;
import app.remote.RequestHelper;
import app.session.refresh.SessionRefresher;

import account.SessionManager;

import com.trello.rxlifecycle3.LifecycleTransformer;

import fragment.BaseFragment;

public class MessagesFragment extends BaseFragment<MessagesTabsBinding> implements Callback {

    public static final int initialPage = 0;
    public boolean firstShow = true;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    public final void initView() {
        binding.viewPager.init(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                if (position == 0) {
                    EventLogger.logEvent("event_message_page_show");
                } else if (position == 1) {
                    EventLogger.logEvent("event_friend_page_show");
                }

                // The binding null check keeps the listener from touching a view that is gone.
                // Forwarding lets the newly shown page react to being selected.
                if (binding != null && binding.viewPager.getCurrentFragment() instanceof Callback) {
                    ((Callback) binding.viewPager.getCurrentFragment()).onComplete();
                }
            }
        });
        UIHelper.fixStatusBar(binding.spacer);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.iconImage.setOnClickListener(new ToolbarClickListener(1));
        LifecycleTransformer chatContext = this.bindUntilDestroy();
        ProfileLoadCallback callback = new ProfileLoadCallback();
        RequestHelper.loadUser(chatContext, SessionManager.getSelfJid(), callback);
    }


    @Override
    public final void notifyChildren(boolean isVisible) {
        super.notifyChildren(isVisible);
        // firstShow limits this block to the first visible notification; later notifications only
        // reach the superclass.
        if (isVisible && this.firstShow) {
            this.firstShow = false;
            if (this.binding != null && this.binding.viewPager.getAdapter() != null) {
                this.binding.viewPager.getAdapter().notifyDataSetChanged();
            }
            SessionRefresher.getInstance().refresh();
        }
    }



    @Override
    public final void onComplete() {

        // Forwarding comes before logging; with a null binding neither happens.
        if (binding != null && binding.viewPager.getCurrentFragment() instanceof Callback) {
            ((Callback) binding.viewPager.getCurrentFragment()).onComplete();
        }
        if (binding != null) {
            final int index = binding.viewPager.getCurrentItem();
            if (index == 0) {
                EventLogger.logEvent("event_message_page_show");
            } else if (index == 1) {
                EventLogger.logEvent("event_friend_page_show");
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
