/*
 * Keeps one floating bubble view and moves it between the content frames of activities. get lazily
 * makes the single instance. customView, layoutParams and listener store settings, apply them to a
 * bubble that already exists, and feed ensureFloatingView when show builds a new one. attach
 * records its container weakly and moves the bubble into it. detach acts only on the container it
 * is given, so a late detach from an older activity leaves the bubble with a newer one.
 */
package com.zalbevex.myy.widget.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.cyleto.common.base.KtxKt;
import com.zalbevex.myy.R;

import java.lang.ref.WeakReference;

/**
 * The one floating view of the app (the "N people are visiting you" bubble). It lives in the
 * content frame of the activity attached last: each activity attaches it when it starts and
 * detaches it when it stops, so the bubble follows the visible screen. It is made with the
 * application context for that reason.
 */
public class FloatingView implements IFloatingView {

    /**
     * Volatile so the double-checked lock in get publishes a fully built instance to other
     * threads.
     */
    private static volatile FloatingView mInstance;

    private FloatingMagnetView mEnFloatingView;
    /**
     * Weak so that remembering the last attached content frame does not keep its activity alive;
     * getContainer treats a cleared reference as no container.
     */
    private WeakReference<FrameLayout> mContainer;
    /**
     * Read only by ensureFloatingView, so customView(int) changes the next bubble built, not the
     * current one.
     */
    @LayoutRes
    private int mLayoutId = R.layout.layout_float_view;
    private ViewGroup.LayoutParams mLayoutParams;
    private MagnetViewListener mMagnetViewListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView customView(int resource) {
        mLayoutId = resource;
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // A different view replaces the bubble, so the old one leaves whatever parent shows it;
        // passing the same view again leaves it in place.
        if (mEnFloatingView != null && mEnFloatingView != view) {
            removeFromParent(mEnFloatingView);
        }
        mEnFloatingView = view;
        if (view != null) {
            view.setMagnetViewListener(mMagnetViewListener);
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /** Fills the bubble with viewBean and shows it in the attached activity. */
    @Override
    public FloatingView show(FloatViewBean viewBean) {
        ensureFloatingView();
        // Only the built-in bubble type takes data; a custom view set through customView is shown
        // as it is.
        if (mEnFloatingView instanceof EnFloatingView) {
            ((EnFloatingView) mEnFloatingView).setData(viewBean);
        }
        FrameLayout container = getContainer();
        // With no container attached, the bubble is filled but stays off screen until attach adds
        // it. The parent check avoids adding a view that is already in this frame, which a
        // ViewGroup rejects because a view may have only one parent.
        if (container != null && mEnFloatingView.getParent() != container) {
            removeFromParent(mEnFloatingView);
            container.addView(mEnFloatingView);
        }
        return this;
    }

    /** Takes the bubble away; the next show makes a new one. */
    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            removeFromParent(mEnFloatingView);
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        if (mEnFloatingView != null && mEnFloatingView.getParent() != container) {
            removeFromParent(mEnFloatingView);
            container.addView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        // Removes the bubble only if it sits in this container; if a newer activity already
        // attached it, that activity keeps it.
        if (mEnFloatingView != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // Forgets the container only if it is the recorded one, so an older activity's detach
        // after a newer attach keeps the newer target.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    private void ensureFloatingView() {
        if (mEnFloatingView != null) {
            return;
        }
        Context context = KtxKt.getAppContext();
        EnFloatingView view = new EnFloatingView(context, mLayoutId);
        view.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultParams(context));
        view.setMagnetViewListener(mMagnetViewListener);
        mEnFloatingView = view;
    }

    /** At the bottom right, above the bottom bar. */
    private static FrameLayout.LayoutParams defaultParams(Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        float density = context.getResources().getDisplayMetrics().density;
        // 120 dp in pixels; for example, density 2.0 gives a 240 px margin.
        params.bottomMargin = (int) (120 * density);
        return params;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        // android.R.id.content is the frame that holds the activity's layout; any result that is
        // not a FrameLayout counts as absent, and attach and detach ignore null.
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
