/** Stand-in for RongCloud Sight (io.rong.sight.SightExtensionModule): the short-video module; recording needs a camera, so it adds no plugin here. */
package io.rong.sight;

import android.content.Context;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.List;

public class SightExtensionModule implements IExtensionModule {

    public SightExtensionModule() {
    }

    @Override
    public void onInit(Context context, String appKey) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return Collections.emptyList();
    }
}
