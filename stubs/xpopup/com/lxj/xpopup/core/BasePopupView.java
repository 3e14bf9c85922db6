/**
 * Stand-in for XPopup (com.lxj.xpopup): the popup base. The popup is itself a full-screen overlay
 * (FrameLayout) that show() adds to the decor view of the Activity it was built with; the view of
 * getImplLayoutId() is inflated into it once, then onCreate() runs once. No animations: show() and
 * dismiss() finish at once.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /**
     * Hides View's own mContext (visible in android-all, not in the SDK) from subclasses, so a
     * subclass property named mContext means that property.
     */
    @SuppressWarnings("unused")
    private Object mContext;
    private View implView;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::followKeyboard;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup; 0 when a subclass builds its view in code (createImplView). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Used when getImplLayoutId() is 0. */
    protected View createImplView() {
        return new FrameLayout(getContext());
    }

    /** Where the impl view sits in the full-screen overlay; here it fills it. */
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            implView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, this, false) : createImplView();
            addView(implView, implLayoutParams(implView));
            onCreate();
        } else {
            implView.setLayoutParams(implLayoutParams(implView));
        }
        setFocusableInTouchMode(true);
        requestFocus();
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(implView);
            if (editText != null) {
                editText.requestFocus();
                editText.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                });
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        doAfterDismiss();
    }

    /** Runs after the popup is gone: the dismissWith runnable, then onDestroy when isDestroyOnDismiss. */
    protected void doAfterDismiss() {
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) runnable.run();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    /** Dismisses, then runs runnable; runs it at once when the popup is not showing. */
    public void dismissWith(Runnable runnable) {
        if (!showing) {
            if (runnable != null) runnable.run();
            return;
        }
        afterDismiss = runnable;
        dismiss();
    }

    /** Hides the keyboard, then dismisses. */
    public void smartDismiss() {
        View focused = findFocus();
        KeyboardUtils.hideSoftInput(focused != null ? focused : this);
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && !insideImpl(event)) {
            dismiss();
        }
        return true; // the overlay is modal: nothing reaches the screen under it
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean insideImpl(MotionEvent event) {
        if (implView == null) return false;
        Rect rect = new Rect();
        implView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /** moveUpToKeyboard: lifts the impl view above the part of the window the keyboard covers. */
    private void followKeyboard() {
        if (implView == null || !popupInfo.moveUpToKeyboard) return;
        if (!(findFocus() instanceof EditText)) {
            implView.setTranslationY(0);
            return;
        }
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        getLocationInWindow(location);
        int covered = location[1] + implView.getBottom() - visible.bottom;
        implView.setTranslationY(covered > 0 ? -covered : 0);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
