/*
 * Builds at most three adapter views into a stack and runs the drag-and-release gesture on the top
 * one. refreshCards rebuilds the children whenever the adapter is set or reports a change. The
 * intercept and touch handlers share the down point, mDragging and the velocity tracker. release
 * chooses fly-out or spring-back, and mAnimating blocks touches until that animation ends. Every
 * per-card setting is read for position 0, so the next card's settings apply only once the adapter
 * has dropped its first item.
 */
package com.zalbevex.myy.widget.stackcardsview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards from an {@link Adapter}: item 0 is the top card, the next ones lie under it,
 * a little smaller and lower. The top card follows the finger within the directions its item
 * allows; let go past a third of the view's width (or height), or flung fast when the item
 * allows fast dismissal, in a direction the item may be dismissed to, it flies out and the
 * listeners get onCardDismiss(direction) (they remove item 0 from the adapter); otherwise it
 * springs back. While it is dragged the listeners get onCardScrolled(view, progress, direction),
 * progress going from 0 to 1 at the dismiss distance.
 */
public class StackCardsView extends FrameLayout {

    /**
     * Bit flags: the adapter's masks combine them with | and the code tests them with &.
     * directionOf returns one of the first four, or 0 for no movement.
     */
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;

    private static final int MAX_VISIBLE = 3;
    /**
     * Each deeper card shrinks by a further 5%: scales 1.0, 0.95 and 0.90.
     */
    private static final float SCALE_STEP = 0.05f;
    /**
     * Example: on a 1080 px wide view, a drag of 360 px is progress 1 and is far enough to
     * dismiss.
     */
    private static final float DISMISS_RATIO = 1f / 3f;
    private static final long ANIM_DURATION = 200;

    public interface OnCardSwipedListener {
        void onCardDismiss(int direction);

        void onCardScrolled(View view, float progress, int direction);
    }

    /** Cards for the stack; item 0 is on top. */
    public abstract static class Adapter {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** Directions (SWIPE_* bits) the card may be dragged in. */
        public int getSwipeDirection(int position) {
            return SWIPE_ALL;
        }

        /** Directions (SWIPE_* bits) the card may be dismissed to. */
        public int getDismissDirection(int position) {
            return SWIPE_ALL;
        }

        public boolean isFastDismissAllowed(int position) {
            return true;
        }

        /** Largest tilt in degrees while the card is dragged sideways. */
        public int getMaxRotation(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }

    private Adapter mAdapter;
    private final List<OnCardSwipedListener> mListeners = new ArrayList<>();
    /**
     * Any adapter change rebuilds every child, which also drops a drag or animation in progress.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshCards();
        }
    };

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private View mTopView;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mAnimating;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Eight times the platform minimum, so only a clear fling dismisses a card that has not
        // reached the distance.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        refreshCards();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        mListeners.remove(listener);
    }

    /** Rebuilds the visible cards from the adapter: the top card is the last child. */
    private void refreshCards() {
        // Drag and animation state are reset because the old top view is gone and its gesture
        // cannot continue.
        removeAllViews();
        mTopView = null;
        mDragging = false;
        mAnimating = false;
        if (mAdapter == null) {
            return;
        }
        int count = Math.min(mAdapter.getCount(), MAX_VISIBLE);
        // Adds from the deepest card up, because later children draw over earlier ones; with 3
        // items, item 2 is added first and item 0 last, on top.
        for (int i = count - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, null, this);
            if (card.getLayoutParams() == null) {
                addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                addView(card);
            }
            float scale = 1f - SCALE_STEP * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            // Each deeper card sits another 10 dp lower: 0, 10 and 20 dp.
            card.setTranslationY(getResources().getDisplayMetrics().density * 10 * i);
        }
        if (count > 0) {
            mTopView = getChildAt(getChildCount() - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTopView == null || mAnimating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is recorded but not taken, so children still get taps; only a move past
                // the slop in an allowed direction takes the gesture.
                startTracking(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!mDragging && canStartDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                    mDragging = true;
                    // Keeps scrolling parents from taking over the gesture once the card is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return false;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopView == null || mAnimating) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStartDrag(dx, dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    moveTopCard(dx, dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A cancel always springs back; only an up can dismiss.
                    release(ev.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    private void startTracking(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        recycleVelocity();
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
    }

    private void recycleVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private boolean canStartDrag(float dx, float dy) {
        int swipe = mAdapter.getSwipeDirection(0);
        // The larger axis decides, and a tie goes to horizontal. Example: dx -20 and dy 5 with a
        // slop of 8 is a left drag, allowed only if SWIPE_LEFT is set.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) >= Math.abs(dy)) {
            return (swipe & (dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT)) != 0;
        }
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            return (swipe & (dy < 0 ? SWIPE_UP : SWIPE_DOWN)) != 0;
        }
        return false;
    }

    private void moveTopCard(float dx, float dy) {
        int swipe = mAdapter.getSwipeDirection(0);
        // Movement toward a blocked direction is zeroed per axis: a card that may only go right
        // stays still while the finger goes left, yet still follows vertically if that is allowed.
        if ((swipe & (SWIPE_LEFT | SWIPE_RIGHT)) == 0
                || (dx < 0 && (swipe & SWIPE_LEFT) == 0) || (dx > 0 && (swipe & SWIPE_RIGHT) == 0)) {
            dx = 0;
        }
        if ((swipe & (SWIPE_UP | SWIPE_DOWN)) == 0
                || (dy < 0 && (swipe & SWIPE_UP) == 0) || (dy > 0 && (swipe & SWIPE_DOWN) == 0)) {
            dy = 0;
        }
        mTopView.setTranslationX(dx);
        mTopView.setTranslationY(dy);
        if (getWidth() > 0) {
            // The tilt is the maximum rotation times dx over the width, clamped to ±1; a 15 degree
            // maximum and a drag of half the width give 7.5 degrees.
            mTopView.setRotation(mAdapter.getMaxRotation(0) * Math.max(-1f, Math.min(1f, dx / getWidth())));
        }
        int direction = directionOf(dx, dy);
        // Listeners see at most 1, even past the dismiss distance.
        float progress = Math.min(1f, progressOf(dx, dy));
        for (OnCardSwipedListener listener : new ArrayList<>(mListeners)) {
            listener.onCardScrolled(mTopView, progress, direction);
        }
    }

    private float progressOf(float dx, float dy) {
        // Each axis is its distance over a third of that side; a zero size counts as no progress
        // on that axis.
        float px = getWidth() > 0 ? Math.abs(dx) / (getWidth() * DISMISS_RATIO) : 0;
        float py = getHeight() > 0 ? Math.abs(dy) / (getHeight() * DISMISS_RATIO) : 0;
        return Math.max(px, py);
    }

    private static int directionOf(float dx, float dy) {
        if (dx == 0 && dy == 0) {
            return 0;
        }
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        }
        return dy < 0 ? SWIPE_UP : SWIPE_DOWN;
    }

    private void release(boolean cancelled) {
        final View card = mTopView;
        // These are the offsets moveTopCard last set, so any blocked axis is already 0.
        float dx = card.getTranslationX();
        float dy = card.getTranslationY();
        final int direction = directionOf(dx, dy);
        boolean dismiss = false;
        // The direction is the card's dominant offset; if it is not in the dismiss mask, the card
        // springs back however far it went.
        if (!cancelled && direction != 0 && (mAdapter.getDismissDirection(0) & direction) != 0) {
            if (progressOf(dx, dy) >= 1f) {
                dismiss = true;
            } else if (mAdapter.isFastDismissAllowed(0) && mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                float v = (direction == SWIPE_LEFT || direction == SWIPE_RIGHT)
                        ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity();
                // The fling must point the same way as the card's offset; a card dragged right and
                // then flicked left springs back.
                boolean sameWay = (direction == SWIPE_LEFT || direction == SWIPE_UP) ? v < 0 : v > 0;
                dismiss = sameWay && Math.abs(v) > mMinFlingVelocity;
            }
        }
        // Set before animating, so touches are ignored until an end action clears it.
        mAnimating = true;
        if (dismiss) {
            float outX = 0;
            float outY = 0;
            // 1.5 times the view's size carries the card past its edge.
            if (direction == SWIPE_LEFT) outX = -getWidth() * 1.5f;
            if (direction == SWIPE_RIGHT) outX = getWidth() * 1.5f;
            if (direction == SWIPE_UP) outY = -getHeight() * 1.5f;
            if (direction == SWIPE_DOWN) outY = getHeight() * 1.5f;
            card.animate().translationX(outX).translationY(outY).setDuration(ANIM_DURATION)
                    .withEndAction(() -> {
                        mAnimating = false;
                        removeView(card);
                        // The next child becomes the top card before the listeners run; if a
                        // listener's adapter change triggers refreshCards, that rebuilds the stack
                        // anyway.
                        if (mTopView == card) {
                            mTopView = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
                        }
                        for (OnCardSwipedListener listener : new ArrayList<>(mListeners)) {
                            listener.onCardDismiss(direction);
                        }
                    }).start();
        } else {
            card.animate().translationX(0).translationY(0).rotation(0).setDuration(ANIM_DURATION)
                    .withEndAction(() -> {
                        mAnimating = false;
                        for (OnCardSwipedListener listener : new ArrayList<>(mListeners)) {
                            // A final progress of 0 reports the card back at rest.
                            listener.onCardScrolled(card, 0f, direction);
                        }
                    }).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees a tracker left by a gesture that never got its up or cancel.
        recycleVelocity();
    }
}
