package com.cyleto.common.callback.livedata.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A MutableLiveData for events: each observer receives only the values set after it was
 * registered (a value set earlier is not replayed to a new observer). Every observer registered at
 * the time receives each new value.
 * <p>
 * Written in Java so that Kotlin callers keep {@code value = x} (a Kotlin override of setValue
 * would hide the property's setter).
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /** Number of values set so far. */
    private int version = 0;

    /** The wrapper registered with LiveData for each observer given by a caller. */
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    private Observer<T> wrap(final Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            final int registeredAt = version;
            wrapper = value -> {
                if (version > registeredAt) {
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
            return;
        }
        // LiveData removes the wrapper itself when its owner is destroyed.
        Iterator<Map.Entry<Observer<? super T>, Observer<T>>> it = wrappers.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == observer) {
                it.remove();
            }
        }
        super.removeObserver(observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}
