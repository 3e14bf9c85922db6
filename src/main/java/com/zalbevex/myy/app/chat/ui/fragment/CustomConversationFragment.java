/*
 * Reads the target id and conversation type from its arguments in initView. On lazy load it finds
 * the ConversationFragment declared in its layout and subscribes to the kit's typing-status
 * LiveData. The observer only accepts typing events whose type and target id match this
 * conversation. The loading hooks and createObserver are left empty.
 */
package com.zalbevex.myy.app.chat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalbevex.myy.R;
import com.zalbevex.myy.viewmodel.page.ConversationStatusViewModel;
import com.cyleto.common.base.fragment.BaseVmFragment;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.ConversationViewModel;
import io.rong.imkit.model.TypingInfo;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Locale;

public class CustomConversationFragment extends BaseVmFragment<ConversationStatusViewModel> {

    //Fragment getChildFragmentManager找id 添加Fragment 展示aty
    protected ConversationFragment mConversationFragment;

    protected String mTargetId;

    private ConversationViewModel conversationViewModel;

    protected Conversation.ConversationType mConversationType;

  @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTargetId = getArguments().getString("targetId");
            String conversationType = getArguments().getString("ConversationType");
            // A missing or empty type returns early and leaves mConversationType null, so no
            // typing event can match later.
            if (TextUtils.isEmpty(conversationType)) return;
            // Upper-casing with Locale.US keeps the enum lookup independent of the device locale,
            // for example "private" becomes PRIVATE. A name that is not a constant throws
            // IllegalArgumentException.
            mConversationType = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.rc_conversation_activity;
    }

    @Override
    public void lazyLoadData() {
       // The lookup uses the child fragment manager, so rc_conversation_activity must declare a
       // fragment with id conversation. Otherwise this is null.
       mConversationFragment = (ConversationFragment) getChildFragmentManager().findFragmentById(R.id.conversation);
        // 跟vm的监听，跟lifecycle有绑定
        initViewModel();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading(@androidx.annotation.Nullable String message) {

    }

    @Override
    public void createObserver() {

    }

    private void initViewModel() {
        // Scoped to this fragment and observed with it as lifecycle owner, so updates stop once it
        // is destroyed.
        conversationViewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        conversationViewModel.getTypingStatusInfo().observe(this, new Observer<TypingInfo>() {
            @Override
            public void onChanged(TypingInfo typingInfo) {
                // mTargetId must be non-null here. It is only set when arguments exist.
                if (typingInfo != null && typingInfo.conversationType == mConversationType && mTargetId.equals(typingInfo.targetId)) {
                    List<TypingInfo.TypingUserInfo> typingUserInfos = typingInfo.typingList;
                }
            }
        });
    }
}
