/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.RongExtensionManager): the input area's modules and config. */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.IMCenter;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private IExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(IExtensionConfig config) {
        this.config = config;
    }

    public IExtensionConfig getExtensionConfig() {
        return config;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        // onInit gets null for the app key in this stub, and is not called at all while IMCenter
        // has no context; the kit passes its app key.
        if (IMCenter.getInstance().getContext() != null) module.onInit(IMCenter.getInstance().getContext(), null);
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }
}
