/*
 * Hosts the IM kit's ConversationFragment. In onViewCreated it creates one, hands it this
 * fragment's own arguments and adds it to the conversation container of
 * fragment_custom_conversation. It also parses targetId and ConversationType from those arguments
 * into fields for subclasses.
 */
package com.zalbevex.myy.app.chat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbevex.myy.R;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 未响应式编程
 */
public class CustomRongConversationFragment extends Fragment {

    //Fragment FragmentManager找id 添加Fragment 展示aty

    protected ConversationFragment mConversationFragment;

    protected String mTargetId;

    protected Conversation.ConversationType mConversationType;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_custom_conversation,container,false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      mConversationFragment = new ConversationFragment();
      mConversationFragment.setArguments(getArguments());

      // commit is asynchronous, so the child is not attached yet when this method returns.
      getChildFragmentManager().beginTransaction().add(R.id.conversation, mConversationFragment).commit();
      if (getArguments() != null) {
          mTargetId = getArguments().getString("targetId");
          String conversationType = getArguments().getString("ConversationType");
          // Returning here also skips super.onViewCreated below.
          if (TextUtils.isEmpty(conversationType)) return;
          // Locale.US keeps the upper-casing locale-independent. An unknown name throws
          // IllegalArgumentException.
          mConversationType = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
      }
      super.onViewCreated(view, savedInstanceState);
  }
}
