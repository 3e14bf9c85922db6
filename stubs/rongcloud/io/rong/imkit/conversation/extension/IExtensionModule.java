/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.IExtensionModule): a module adding plugins to the input area. */
package io.rong.imkit.conversation.extension;

import android.content.Context;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    void onInit(Context context, String appKey);

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
