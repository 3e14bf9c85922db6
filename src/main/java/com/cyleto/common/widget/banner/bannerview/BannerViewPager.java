package com.cyleto.common.widget.banner.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.cyleto.common.widget.banner.bannerview.utils.BannerUtils;
import com.cyleto.common.widget.banner.indicator.base.IIndicator;

import java.util.Collections;
import java.util.List;

/**
 * A banner: a ViewPager2 (this layout's first child) showing the pages of a
 * {@link BaseBannerAdapter}, set up with the setters below and then {@link #create()}; the data
 * comes with {@link #refreshData(List)}. It can loop (on by default), play by itself every
 * interval (3 s by default) while its lifecycle is started and it is not touched, round its
 * corners, drive an {@link IIndicator} and report page clicks with the page's real position.
 */
public class BannerViewPager<T> extends FrameLayout {

    /** Told of a click on a page: the page's view and its position in the data. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private OnPageClickListener pageClickListener;
    private Lifecycle lifecycle;

    private int indicatorSlideMode;
    private int indicatorHeight = BannerUtils.dp2px(8);
    private int indicatorNormalWidth = BannerUtils.dp2px(8);
    private int indicatorCheckedWidth = BannerUtils.dp2px(8);
    private int indicatorNormalColor = 0x80FFFFFF;
    private int indicatorCheckedColor = 0xFFFFFFFF;
    private boolean canLoop = true;
    private boolean autoPlay;
    private int interval = 3000;
    private boolean looping;
    private boolean lifecycleStarted = true;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getData().size() <= 1) {
                looping = false;
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) {
                viewPager.setCurrentItem(adapter.getStartPosition(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                lifecycleStarted = true;
                startLoop();
            } else if (event == Lifecycle.Event.ON_STOP) {
                lifecycleStarted = false;
                stopLoop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycleStarted = false;
                stopLoop();
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null && adapter != null) {
                    indicator.onPageScrolled(adapter.getRealPosition(position), positionOffset);
                }
            }
        });
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    /** 0 moves the checked slider from page to page; other modes slide it with the swipe. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        return this;
    }

    /** Rounds the banner's corners by radius px (0: square). */
    public BannerViewPager<T> setRoundCorner(final int radius) {
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Time between two pages when playing by itself, in ms. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Plays only while lifecycle is started, and stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) this.lifecycle.removeObserver(lifecycleObserver);
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycleStarted = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            lifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    public Lifecycle getLifecycleRegistry() {
        return lifecycle;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Puts the adapter into the pager with the settings made so far. */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must come before create");
        }
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(pageClickListener);
        viewPager.setAdapter(adapter);
        showFirstPage();
    }

    /** Shows list (null: no pages) from its first page. */
    public void refreshData(List<T> list) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter and create must come before refreshData");
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        showFirstPage();
    }

    /** The pages' data (empty before any). */
    public List<T> getData() {
        return adapter == null ? Collections.<T>emptyList() : adapter.getData();
    }

    /** The position in the data of the page shown. */
    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
    }

    /** Shows the item-th page of the data at once. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getData().isEmpty()) return;
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - adapter.getRealPosition(current) + item, false);
    }

    private void showFirstPage() {
        stopLoop();
        viewPager.setCurrentItem(adapter.getStartPosition(), false);
        if (indicator != null) {
            indicator.setIndicatorStyle(indicatorSlideMode, indicatorHeight, indicatorNormalWidth,
                    indicatorCheckedWidth, indicatorNormalColor, indicatorCheckedColor);
            indicator.setPageSize(adapter.getData().size());
            indicator.onPageScrolled(0, 0f);
        }
        startLoop();
    }

    private void startLoop() {
        if (!autoPlay || looping || !lifecycleStarted || adapter == null || adapter.getData().size() <= 1
                || !isAttachedToWindow()) {
            return;
        }
        looping = true;
        handler.postDelayed(loopRunnable, interval);
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
