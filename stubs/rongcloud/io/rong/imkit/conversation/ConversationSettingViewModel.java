/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.ConversationSettingViewModel): top / mute / clear settings of one conversation. */
package io.rong.imkit.conversation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.model.OperationResult;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationSettingViewModel extends AndroidViewModel {
    private final Conversation.ConversationType type;
    private final String targetId;
    private final MutableLiveData<Boolean> topStatus = new MutableLiveData<>();
    private final MutableLiveData<Conversation.ConversationNotificationStatus> notificationStatus = new MutableLiveData<>();
    private final MutableLiveData<OperationResult> operationResult = new MutableLiveData<>();

    public ConversationSettingViewModel(Application application, Conversation.ConversationType type, String targetId) {
        super(application);
        this.type = type;
        this.targetId = targetId;
        MessageStore.init(application);
        RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation c) {
                topStatus.setValue(c != null && c.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        notificationStatus.setValue(s);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    public LiveData<Boolean> getTopStatus() {
        return topStatus;
    }

    public LiveData<Conversation.ConversationNotificationStatus> getNotificationStatus() {
        return notificationStatus;
    }

    public LiveData<OperationResult> getOperationResult() {
        return operationResult;
    }

    /**
     * needUpdateTime is ignored in this stub: true is always passed to setConversationToTop,
     * unlike the kit, which passes the caller's value on.
     */
    public void setConversationTop(final boolean top, boolean needUpdateTime) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, top, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                topStatus.setValue(top);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    public void setNotificationStatus(Conversation.ConversationNotificationStatus status) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        notificationStatus.setValue(s);
                        operationResult.setValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, 0));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        operationResult.setValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, e.getValue()));
                    }
                });
    }

    /** Deletes the messages sent at or before recordTime (0 = all). */
    public void clearMessages(long recordTime, boolean cleanRemote) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime, cleanRemote, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                operationResult.setValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, 0));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                operationResult.setValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, e.getValue()));
            }
        });
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final Conversation.ConversationType type;
        private final String targetId;

        public Factory(Application application, Conversation.ConversationType type, String targetId) {
            this.application = application;
            this.type = type;
            this.targetId = targetId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ConversationSettingViewModel(application, type, targetId);
        }
    }
}
