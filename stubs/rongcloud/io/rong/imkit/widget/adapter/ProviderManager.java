/** Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter.ProviderManager): the row providers of a list. */
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();
    private IViewProvider<T> defaultProvider;

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts provider in the place of the one of class oldProviderClass (added when there is none). */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public void setDefaultProvider(IViewProvider<T> provider) {
        this.defaultProvider = provider;
    }

    public IViewProvider<T> getDefaultProvider() {
        return defaultProvider;
    }

    public List<IViewProvider<T>> getProviders() {
        return providers;
    }

    /** Index of the first provider taking item; providers.size() stands for the default provider. */
    public int getProviderIndex(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) return i;
        }
        return providers.size();
    }

    public IViewProvider<T> getProvider(int index) {
        return index >= 0 && index < providers.size() ? providers.get(index) : defaultProvider;
    }

    public IViewProvider<T> getProvider(T item) {
        return getProvider(getProviderIndex(item));
    }
}
