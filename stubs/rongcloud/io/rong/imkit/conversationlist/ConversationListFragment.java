/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.ConversationListFragment): the
 * signed-in user's conversations (filtered by the configured DataProcessor; top ones first, then
 * newest) in a RecyclerView built in code; rows come from the configured conversation providers.
 * A tap opens the conversation.
 */
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationListFragment extends Fragment implements MessageStore.ChangeListener {

    protected RecyclerView mList;
    protected TextView mEmptyView;
    private final List<BaseUiConversation> mItems = new ArrayList<>();
    private final Adapter mAdapter = new Adapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        MessageStore.init(ctx);
        FrameLayout root = new FrameLayout(ctx);
        mList = new RecyclerView(ctx);
        mList.setLayoutManager(new LinearLayoutManager(ctx));
        mList.setAdapter(mAdapter);
        root.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyView = new TextView(ctx);
        mEmptyView.setText("暂无会话");
        mEmptyView.setTextColor(Color.GRAY);
        root.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MessageStore.addListener(this);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        MessageStore.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onChanged(Conversation.ConversationType type, String targetId) {
        if (getView() != null) refresh();
    }

    /** Reads the list again. */
    public void refresh() {
        if (getContext() == null) return;
        MessageStore store = MessageStore.get();
        String owner = RongIMClient.getInstance().getCurrentUserId();
        mItems.clear();
        if (store != null && owner != null) {
            DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
            List<Conversation> list = processor.filtered(store.getConversationList(owner, processor.supportedTypes()));
            Set<Conversation.ConversationType> gathered = new HashSet<>();
            for (Conversation c : list) {
                if (processor.isGathered(c.getConversationType())) {
                    // One entry per gathered type: its newest conversation, with the type's unread total.
                    if (!gathered.add(c.getConversationType())) continue;
                    int unread = 0;
                    for (Conversation o : list) {
                        if (o.getConversationType() == c.getConversationType()) unread += o.getUnreadMessageCount();
                    }
                    c.setUnreadMessageCount(unread);
                    BaseUiConversation ui = new BaseUiConversation(getContext(), c);
                    ui.mGathered = true;
                    mItems.add(ui);
                } else {
                    mItems.add(new BaseUiConversation(getContext(), c));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mEmptyView != null) mEmptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A tap on a row: opens its conversation. */
    public void onItemClick(View view, ViewHolder holder, int position) {
        if (position < 0 || position >= mItems.size()) return;
        Conversation c = mItems.get(position).mCore;
        RouteUtils.routeToConversationActivity(view.getContext(), c.getConversationType(), c.getTargetId(), null);
    }

    private final class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private final IViewProviderListener<BaseUiConversation> listener = new IViewProviderListener<BaseUiConversation>() {
            @Override
            public void onViewClick(int clickType, BaseUiConversation data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, BaseUiConversation data) {
                return false;
            }
        };

        private ProviderManager<BaseUiConversation> providers() {
            return RongConfigCenter.conversationListConfig().getProviderManager();
        }

        @Override
        public int getItemViewType(int position) {
            return providers().getProviderIndex(mItems.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers().getProvider(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            providers().getProvider(holder.getItemViewType()).bindViewHolder(holder, mItems.get(position), position, mItems, listener);
            holder.itemView.setOnClickListener(v -> onItemClick(v, holder, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
