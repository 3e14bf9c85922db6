/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation.RongConversationActivity): title bar
 * over a {@link ConversationFragment}. Intent extras: "targetId", "ConversationType" (type name,
 * any case) and whatever the fragment reads ("indexTime"). The fragment's view is in place when
 * onCreate returns, so subclasses can look up its views there.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import io.rong.imkit.activity.RongBaseActivity;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class RongConversationActivity extends RongBaseActivity {
    private static final int CONTAINER_ID = 0x00ff0101;
    private static final String TAG = "rong_conversation";

    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    protected ConversationFragment mConversationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTargetId = getIntent().getStringExtra("targetId");
        String type = getIntent().getStringExtra("ConversationType");
        mConversationType = TextUtils.isEmpty(type) ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));

        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);

        mConversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (mConversationFragment == null) {
            mConversationFragment = new ConversationFragment();
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            mConversationFragment.setArguments(args);
            container.addView(mConversationFragment.buildRoot(this));
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, mConversationFragment, TAG).commitNow();
        }
        setTitle();
    }

    /** Shows the user's or group's cached name (the target id until it is known). */
    protected void setTitle() {
        String title = mTargetId;
        if (mConversationType == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(mTargetId);
            if (g != null && !TextUtils.isEmpty(g.getName())) title = g.getName();
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            if (u != null && !TextUtils.isEmpty(u.getName())) title = u.getName();
        }
        mTitleBar.setTitle(title);
    }
}
