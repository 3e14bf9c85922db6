/**
 * Stand-in for LoadSir (com.kingja.loadsir): the FrameLayout put in place of a registered view. It
 * holds that view and one view per state (inflated on first use), and shows one of them.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private View content;

    LoadLayout(Context context, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
    }

    void setContent(View view) {
        content = view;
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view of a state (the registered view for SuccessCallback). */
    View stateView(Class<? extends Callback> type) {
        if (type == SuccessCallback.class) return content;
        View view = stateViews.get(type);
        if (view != null) return view;
        Callback callback = null;
        for (Callback c : callbacks) {
            if (c.getClass() == type) callback = c;
        }
        if (callback == null) throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
        view = LayoutInflater.from(getContext()).inflate(callback.onCreateView(), this, false);
        view.setOnClickListener(v -> {
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
        view.setVisibility(GONE);
        addView(view);
        stateViews.put(type, view);
        return view;
    }

    /**
     * Unlike LoadSir, which posts the switch to the main thread when it is called from another
     * thread, this stub changes the children's visibility directly on the calling thread.
     */
    void show(Class<? extends Callback> type) {
        View shown = stateView(type);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
