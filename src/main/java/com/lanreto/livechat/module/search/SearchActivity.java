/*
 * Builds the search screen. A view model scoped to this activity exposes loading and result data,
 * and each is observed with a callback bound to this activity. A RecyclerView with a
 * type-registered adapter shows the results. The input field gets an editor-action listener and a
 * text watcher that toggles a side icon, which has its own click handler, and tapping the title
 * closes the screen. Each init also logs a page-view event.
 */
package com.lanreto.livechat.module.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ChatThreadState;

import analytics.EventLogger;

import app.ui.click.ClickDispatcher;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.ChatInputBinding4;

import app.dispatch.MultiCallback;

import search.ui.SearchActionListener;
import search.ui.SearchResultAdapter;
import search.ui.SearchViewModel;

import app.tasks.CallbackAdapter;

public class SearchActivity extends MiVideoChatActivity<ChatInputBinding4> {

    public SearchViewModel viewModel;

    public ChatThreadState adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void init() {
        UIHelper.fixStatusBar(binding.bottomContainer);

        // ViewModelProvider keyed on this activity returns the same SearchViewModel across
        // configuration changes, so the observers below reattach to the existing data.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        viewModel.loading.observe(this, new CallbackAdapter(this, 25));

        viewModel.searchResult.observe(this, new MultiCallback(this, 28));

        binding.inputView.setOnEditorActionListener(new SearchActionListener(this));
        // The title is the screen's cancel action: it closes the search.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.inputView.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {
                        // The icon shows only while the field holds text: typing "a" makes it
                        // visible, and deleting back to "" hides it with GONE, so it takes no
                        // space.
                        binding.iconView.setVisibility(
                                TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                });

        binding.iconView.setOnClickListener(new ClickDispatcher(this, 17));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ChatThreadState();
        // Rows whose item class is VCProto$SearchAnchorResponse are bound by SearchResultAdapter,
        // and this registration happens before setAdapter.
        adapter.register(VCProto$SearchAnchorResponse.class, new SearchResultAdapter());
        binding.recyclerView.setAdapter(adapter);

        EventLogger.logEvent("event_search_page");
    }
}
