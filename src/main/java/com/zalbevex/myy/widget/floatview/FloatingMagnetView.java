/*
 * Lets a view be dragged within its parent and snapped sideways on release. onTouchEvent follows
 * one gesture at a time. A down records where the finger and the view start, and a move past the
 * touch slop turns the gesture into a drag that repositions the view. On release, moveToEdge snaps
 * the view aside, or a click is reported when no drag began.
 */
package com.zalbevex.myy.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating view that can be dragged around its parent; let go, it slides to the nearer side
 * (left or right). A tap without dragging goes to the listener's onClick.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long SNAP_DURATION = 250;

    private MagnetViewListener mMagnetViewListener;
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The whole view is one handle: its children never take the touch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap so the new gesture starts from where the view is now, not
                // from where the snap would have ended.
                animate().cancel();
                // Raw screen coordinates, since the view itself moves during the drag and
                // event-relative ones would shift under the finger.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // With a 24px slop, a move of 10 by 20 (22.4px) is still a tap, while 20 by 20
                // (28.3px) starts a drag; the view then jumps to the full offset, slop included.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Kept inside the parent; when the view is larger than the parent, clamp pins
                    // it to 0.
                    setX(clamp(mStartX + dx, 0, parentWidth() - getWidth()));
                    setY(clamp(mStartY + dy, 0, parentHeight() - getHeight()));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else if (mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                mDragging = false;
                return true;
            // A cancelled gesture never counts as a click.
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    moveToEdge();
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Slides to the left or right side of the parent, whichever the centre is nearer. */
    public void moveToEdge() {
        int parentWidth = parentWidth();
        // Without a parent, or before the parent is laid out, there is no side to go to.
        if (parentWidth <= 0) {
            return;
        }
        // Parent 1080px, view 150px at x 400: its centre 475 is left of 540, so it goes to x 0.
        // Only x is animated; y keeps its place.
        boolean left = getX() + getWidth() / 2f < parentWidth / 2f;
        float targetX = left ? 0 : parentWidth - getWidth();
        animate().x(targetX).setDuration(SNAP_DURATION).start();
    }

    private int parentWidth() {
        View parent = (View) getParent();
        return parent == null ? 0 : parent.getWidth();
    }

    private int parentHeight() {
        View parent = (View) getParent();
        return parent == null ? 0 : parent.getHeight();
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }
}
