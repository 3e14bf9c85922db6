/**
 * Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.SmartRefreshLayout):
 * wraps one content view; pulling down at the top shows the header and refreshes, pulling up at
 * the bottom shows the footer and loads more. Header and footer come from set*Header/Footer or
 * from children implementing RefreshHeader / RefreshFooter.
 */
package io.rong.imkit.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import io.rong.imkit.widget.refresh.api.RefreshComponent;
import io.rong.imkit.widget.refresh.api.RefreshFooter;
import io.rong.imkit.widget.refresh.api.RefreshHeader;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

/**
 * Only raw touch events drive the pull in this stub, since it takes no part in nested scrolling;
 * IMKit's SmartRefreshLayout also works through nested scrolling with a child such as a
 * RecyclerView.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_MS = 250;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private final int mDefaultHeight;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) v;
            else if (v instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) v;
            else if (mContent == null) mContent = v;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshComponent)
                && (mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) mContent = null;
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int maxH = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            LayoutParams lp = mContent.getLayoutParams();
            int hs = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || lp.height == LayoutParams.WRAP_CONTENT
                    ? getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width), hs);
            maxH = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        for (RefreshComponent c : new RefreshComponent[]{mHeader, mFooter}) {
            if (c == null) continue;
            View v = c.getView();
            LayoutParams lp = v.getLayoutParams();
            int hs = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? h : resolveSize(maxH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mContent.getMeasuredWidth(),
                    getPaddingTop() + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(0, -v.getMeasuredHeight(), w, 0);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(0, h, w, h + v.getMeasuredHeight());
        }
        applySpinner();
    }

    private int headerHeight() {
        int hh = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return hh > 0 ? hh : mDefaultHeight;
    }

    private int footerHeight() {
        int fh = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        return fh > 0 ? fh : mDefaultHeight;
    }

    private void applySpinner() {
        if (mContent != null) mContent.setTranslationY(mSpinner);
        if (mHeader != null) mHeader.getView().setTranslationY(Math.max(0, mSpinner));
        if (mFooter != null) mFooter.getView().setTranslationY(Math.min(0, mSpinner));
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner > 0 && mHeader != null) {
            int hh = headerHeight();
            mHeader.onMoving(dragging, spinner / (float) hh, spinner, hh, hh * 3);
        } else if (spinner < 0 && mFooter != null) {
            int fh = footerHeight();
            mFooter.onMoving(dragging, -spinner / (float) fh, -spinner, fh, fh * 3);
        }
    }

    private void animateSpinner(int target, final Runnable end) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIM_MS);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        if (end != null) {
            mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!canceled) end.run();
                }
            });
        }
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    // ------------------------------------------------------------------ touch

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mState != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1))
                        || (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1))) {
                    mDragging = true;
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    if ((dy > mTouchSlop && mEnableRefresh) || (dy < -mTouchSlop && canLoadMore())) {
                        mDragging = true;
                        mDownY = ev.getY();
                    }
                    return mDragging;
                }
                // The pull here is linear at half the finger's travel with no ceiling, so 400 px
                // of drag gives a 200 px spinner; the library's layout instead damps the pull once
                // it passes the header height and stops it at a maximum drag height.
                int spinner = (int) (dy * DRAG_RATE);
                if (spinner > 0 && mEnableRefresh) {
                    moveSpinner(spinner, true);
                    setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && canLoadMore()) {
                    moveSpinner(spinner, true);
                    setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0, true);
                    setState(RefreshState.None);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    animateSpinner(0, null);
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void startRefresh() {
        mNoMoreData = false;
        if (mFooter != null) mFooter.setNoMoreData(false);
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight(), null);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight(), null);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private void finish(RefreshState running, RefreshState finished, RefreshComponent component, boolean success) {
        if (mState != running) return;
        setState(finished);
        int delay = component == null ? 0 : component.onFinish(this, success);
        postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, delay));
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        if (header != null) {
            View v = header.getView();
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        if (footer != null) {
            View v = footer.getView();
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(mNoMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns loading more on, unless setEnableLoadMore decided it. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // In this stub, passing null here turns loading more off unless setEnableLoadMore was
        // called; the library's layout only ever turns it on from this method and leaves it
        // unchanged for null.
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, mHeader, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, mFooter, success);
        return this;
    }

    /** Ends loading and stops offering more until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finish(RefreshState.Loading, RefreshState.LoadFinish, mFooter, true);
        mNoMoreData = true;
        if (mFooter != null) mFooter.setNoMoreData(true);
        return this;
    }
}
