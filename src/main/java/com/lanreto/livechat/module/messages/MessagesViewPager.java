/*
 * A two-page pager holding Messages and Friends. It is backed by parallel title and fragment lists
 * that init fills, and the inner adapter reads them by the same position. For that reason the two
 * lists must keep equal length and matching order. init must run before the pager shows anything;
 * each further call appends another pair of pages and replaces the adapter. The conversations page
 * is also kept in its own field, so a host can reach it or give it a scroll listener.
 */
package com.lanreto.livechat.module.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.friends.FriendsFragment;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import com.lanreto.livechat.module.messages.converstions.MiConversationListFragment;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessagesViewPager extends RtlViewPager {
    private PagesAdapter mPagerAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Same instance as the first page, kept so callers need not look it up by position.
     */
    private MiConversationListFragment mConversationsFragment;

    public MessagesViewPager(Context context) {
        super(context);
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * State-saving adapter over the outer view's lists, so off-screen page fragments can be
     * destroyed with their state saved.
     */
    public final class PagesAdapter extends FragmentStatePagerAdapter {

        public PagesAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getItemPosition(Object object) {
            // Returning POSITION_NONE marks every page as having no fixed position, so the pager
            // rebuilds pages whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public final int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public MiConversationListFragment getConversationsFragment() {
        return mConversationsFragment;
    }

    public Fragment getCurrentFragment() {
        // Null before init has added pages; otherwise the fragment at the pager's current index.
        return mFragments == null || mFragments.isEmpty() ? null
                : mFragments.get(getCurrentItem());
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public void init(Fragment fragment) {
        mTitles.add(getContext().getResources().getString(R.string.messages));
        mFragments.add(mConversationsFragment = new ConversationsFragment());

        mTitles.add(getContext().getResources().getString(R.string.friends));
        mFragments.add(new FriendsFragment());

        // The host fragment's child fragment manager owns the pages, so their lifecycle follows
        // that fragment.
        mPagerAdapter = new PagesAdapter(fragment.getChildFragmentManager());
        // Keeps up to two pages on each side alive; with only two pages, both stay in memory.
        setOffscreenPageLimit(2);
        setAdapter(mPagerAdapter);
    }

    /**
     * Only takes effect after init has created the conversations page; before that the listener is
     * dropped. The fragment forwards list scroll-state changes to it.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (mConversationsFragment != null) {
            mConversationsFragment.scrollListener = listener;
        }
    }
}
