/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.DefaultExtensionConfig): the plugins of the registered modules. */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig implements IExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> list = new ArrayList<>();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = m.getPluginModules(conversationType);
            if (plugins != null) list.addAll(plugins);
        }
        return list;
    }
}
