/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation.ConversationFragment): one
 * conversation's messages in a RecyclerView (rows from the configured message providers; pull
 * down for older ones) above the input area, all built in code. Arguments: "targetId",
 * "ConversationType" (type name, any case) and optionally "indexTime" (sent time to scroll to).
 * Views get the app's ids rc_notification_container, rc_extension, ivBottom and
 * ivBtnSendLocation / ivBtnSendAlbum / ivBtnSendCamera when the app defines them (the app's
 * modified kit had them in its layout); the bottom bar exists only then.
 */
package io.rong.imkit.conversation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements MessageStore.ChangeListener {

    private static final int PAGE = 20;

    private String mTargetId;
    private Conversation.ConversationType mType;
    private long mIndexTime;
    private View mRoot;
    private RecyclerView mList;
    private SmartRefreshLayout mRefresh;
    private RongExtension mExtension;
    private final List<UiMessage> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private HashMap<String, String> mGroupOwners = new HashMap<>();
    private boolean mLoaded;

    public ConversationFragment() {
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        mTargetId = args.getString("targetId");
        String type = args.getString("ConversationType");
        mType = TextUtils.isEmpty(type) ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        mIndexTime = args.getLong("indexTime", 0);
    }

    /** Builds the view ahead of onCreateView, so the hosting activity can place it during its onCreate. */
    View buildRoot(Context ctx) {
        if (mRoot != null) return mRoot;
        readArguments();
        MessageStore.init(ctx);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        FrameLayout notice = new FrameLayout(ctx);
        setAppId(notice, "rc_notification_container");
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRefresh = new SmartRefreshLayout(ctx);
        mList = new RecyclerView(ctx);
        LinearLayoutManager lm = new LinearLayoutManager(ctx);
        lm.setStackFromEnd(true);
        mList.setLayoutManager(lm);
        mList.setAdapter(mAdapter);
        mRefresh.addView(mList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefresh.setOnRefreshListener(layout -> loadOlder());
        root.addView(mRefresh, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mExtension = new RongExtension(ctx, this, mType, mTargetId);
        setAppId(mExtension, "rc_extension");
        root.addView(mExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int bottomId = appId(ctx, "ivBottom");
        if (bottomId != 0) {
            LinearLayout bottom = new LinearLayout(ctx);
            bottom.setId(bottomId);
            bottom.setBackgroundColor(Color.WHITE);
            addBottomButton(bottom, "ivBtnSendLocation", "位置");
            addBottomButton(bottom, "ivBtnSendAlbum", "相册");
            addBottomButton(bottom, "ivBtnSendCamera", "拍摄");
            root.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mRoot = root;
        return root;
    }

    private void addBottomButton(LinearLayout bar, String idName, String label) {
        int id = appId(bar.getContext(), idName);
        if (id == 0) return;
        TextView b = new TextView(bar.getContext());
        b.setId(id);
        b.setText(label);
        b.setGravity(Gravity.CENTER);
        int pad = (int) (12 * bar.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private static int appId(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
    }

    private static void setAppId(View v, String name) {
        int id = appId(v.getContext(), name);
        if (id != 0) v.setId(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = buildRoot(inflater.getContext());
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
        return root;
    }

    /** The fragment's view; also the one built ahead of onCreateView. */
    @Nullable
    @Override
    public View getView() {
        // Unlike Fragment.getView, which gives null until onCreateView has returned, this stub
        // falls back to the view built ahead of time by buildRoot, so it is non-null from then on.
        View v = super.getView();
        return v != null ? v : mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MessageStore.addListener(this);
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        markRead();
    }

    @Override
    public void onDestroyView() {
        MessageStore.removeListener(this);
        super.onDestroyView();
        mRoot = null;
        mLoaded = false;
        mMessages.clear();
    }

    /** The input panel (null before the view exists). */
    public InputPanel getInputPanel() {
        return mExtension == null ? null : mExtension.getInputPanel();
    }

    /** Keeps groupId -> owner id (from the app's modified kit) and redraws every message. */
    public void refreshAllMessage(HashMap<String, String> groupOwners) {
        mGroupOwners = groupOwners == null ? new HashMap<>() : groupOwners;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(Conversation.ConversationType type, String targetId) {
        if (mRoot == null) return;
        if (type == null || (type == mType && TextUtils.equals(targetId, mTargetId))) {
            reload();
            if (isResumed()) markRead();
        }
    }

    private String owner() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    private void markRead() {
        MessageStore store = MessageStore.get();
        if (store != null && owner() != null && mType != null && mTargetId != null) {
            store.clearUnread(owner(), mType, mTargetId);
        }
    }

    /** Reads again everything from the oldest message shown on (the newest page at first). */
    private void reload() {
        MessageStore store = MessageStore.get();
        String owner = owner();
        List<Message> list = new ArrayList<>();
        int scrollTo = -1;
        if (store != null && owner != null && mType != null && mTargetId != null) {
            if (!mLoaded || mMessages.isEmpty()) {
                if (!mLoaded && mIndexTime > 0) {
                    list.addAll(store.getMessages(owner, mType, mTargetId, null, mIndexTime, 0, PAGE, true));
                    Collections.reverse(list);
                    scrollTo = list.size();
                    list.addAll(store.getMessages(owner, mType, mTargetId, null, 0, mIndexTime - 1, 0, false));
                } else {
                    list.addAll(store.getMessages(owner, mType, mTargetId, null, 0, 0, PAGE, true));
                    Collections.reverse(list);
                }
            } else {
                long oldest = mMessages.get(0).getSentTime();
                list.addAll(store.getMessages(owner, mType, mTargetId, null, 0, oldest - 1, 0, false));
            }
        }
        boolean grew = list.size() > mMessages.size();
        mMessages.clear();
        for (Message m : list) mMessages.add(new UiMessage(m));
        mAdapter.notifyDataSetChanged();
        mLoaded = true;
        if (mList == null || mMessages.isEmpty()) return;
        if (scrollTo >= 0) {
            mList.scrollToPosition(Math.min(scrollTo, mMessages.size() - 1));
        } else if (grew) {
            mList.scrollToPosition(mMessages.size() - 1);
        }
    }

    /** Puts the page before the oldest shown message on top. */
    private void loadOlder() {
        MessageStore store = MessageStore.get();
        String owner = owner();
        if (store != null && owner != null && mType != null && mTargetId != null && !mMessages.isEmpty()) {
            List<Message> older = store.getMessages(owner, mType, mTargetId, null, mMessages.get(0).getSentTime(), 0, PAGE, true);
            for (Message m : older) mMessages.add(0, new UiMessage(m));
            mAdapter.notifyItemRangeInserted(0, older.size());
        }
        mRefresh.finishRefresh();
    }

    private final class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Clicks and long clicks on message rows do nothing in this stub (long click always
         * reports false), unlike the kit, which acts on them, for example with a long-press menu.
         */
        private final IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {
            @Override
            public void onViewClick(int clickType, UiMessage data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, UiMessage data) {
                return false;
            }
        };

        private ProviderManager<UiMessage> providers() {
            return RongConfigCenter.conversationConfig().getMessageListProvider();
        }

        @Override
        public int getItemViewType(int position) {
            return providers().getProviderIndex(mMessages.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers().getProvider(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IViewProvider<UiMessage> p = providers().getProvider(holder.getItemViewType());
            p.bindViewHolder(holder, mMessages.get(position), position, mMessages, listener);
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
