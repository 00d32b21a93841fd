/*
 * Shows the blocked-users list in a toolbar screen whose recycler widget takes a loader and a
 * single item delegate. The loader requests the block list and sends both results and errors to
 * one callback registered with the activity. Each row shows a user's avatar and bound fields, and
 * its subtitle gets a click listener carrying that user. An empty list shows fixed text without a
 * reload control, and init logs two page-view events.
 */
package com.lanreto.livechat.module.setting;

import android.view.ViewGroup;

import app.store.ActionClickListener;

import account.SessionManager;

import analytics.EventLogger;

import blocklist.BlockListCallback;

import auth.AuthManager;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.BindingViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

import app.databinding.ToolbarRecyclerBinding;
import app.databinding.UserItemBinding2;

import helpers.GiftPayChecker;
import app.remote.RequestHelper;

import com.trello.rxlifecycle3.LifecycleTransformer;

import app.remote.ErrorConsumer;
import app.remote.NullableResultConsumer;

public class MiBlackListActivity extends MiVideoChatActivity<ToolbarRecyclerBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final boolean isLanguageEditScreen() {
        return true;
    }

    @Override
    public final void init() {
        binding.toolbar.setTbTitle(R.string.blocked_list);
        binding.recyclerView.init(
                () -> {
                    LifecycleTransformer chatContext = bindUntilDestroy();
                    BlockListCallback blockListCallback = new BlockListCallback(this);
                    addCallback(blockListCallback);
                    RequestHelper.subscribe(
                            AuthManager.blocking().getBlockList(),
                            chatContext,
                            new NullableResultConsumer(blockListCallback),
                            new ErrorConsumer(blockListCallback));
                },
                new ItemDelegate() {
                    @Override
                    public boolean matches(int position, Object object) {
                        // Always true, so every row at any position uses this delegate and is
                        // expected to be a User; any other object fails the cast below.
                        return true;
                    }

                    @Override
                    public BaseViewHolder create(ViewGroup parent) {
                        return new BindingViewHolder(parent, R.layout.item_blocked_user) {

                            @Override
                            public void bindItem(int position, Object object) {
                                User user = (User) object;
                                UserItemBinding2 itemBinding = (UserItemBinding2) binding;
                                GiftPayChecker.loadImage(
                                        itemBinding.avatarView, SessionManager.getUserAvatar(user));
                                itemBinding.setUser(user);
                                // Applies the user binding at once, so the row shows correct
                                // values before it is laid out rather than on the next frame.
                                itemBinding.executePendingBindings();

                                itemBinding.subtitleText.setOnClickListener(
                                        new ActionClickListener(5, MiBlackListActivity.this, user));
                            }
                        }.holder;
                    }
                });
        binding.recyclerView.setEmptyText(R.string.no_data_des);
        binding.recyclerView.hideEmptyReload(true);

        EventLogger.logEvent("event_block_list_show");
        EventLogger.sendEvent("event_blacklist_page_show", EventLogger.createParams());
    }
}
