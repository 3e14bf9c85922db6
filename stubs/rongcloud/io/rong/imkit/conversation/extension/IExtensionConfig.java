/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.IExtensionConfig): which plugins a conversation's input area shows. */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionConfig {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId);
}
