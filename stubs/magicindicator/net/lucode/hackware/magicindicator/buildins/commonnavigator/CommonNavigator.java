/**
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a scrollable row of the adapter's
 * titles with the adapter's indicator drawn behind them; follows the pager's events. Adjust mode
 * spreads the titles evenly over the width instead.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) this.adapter.setObserver(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setObserver(this::notifyDataSetChanged);
        if (attached) build();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (attached) build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        positions.clear();
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(adjustMode);
        FrameLayout inner = new FrameLayout(context);
        scrollView.addView(inner, new ViewGroup.LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            inner.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        inner.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams params = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, params);
            }
        }
        if (currentIndex >= count) currentIndex = Math.max(0, count - 1);
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            // MagicIndicator takes a title's text box from the title view itself, but this stub
            // estimates it for any TextView. It centres the measured text width between the
            // paddings and centres one line height vertically. For example, a 120 px wide child
            // with 10 px padding on each side and 60 px of text gives contentLeft = left + 10 +
            // (100 − 60) / 2 = left + 30 and contentRight = contentLeft + 60.
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                int textWidth = (int) text.getPaint().measureText(String.valueOf(text.getText()));
                int textHeight = text.getLineHeight();
                int innerLeft = data.left + text.getPaddingLeft();
                int innerWidth = child.getWidth() - text.getPaddingLeft() - text.getPaddingRight();
                data.contentLeft = innerLeft + (innerWidth - textWidth) / 2;
                data.contentRight = data.contentLeft + textWidth;
                data.contentTop = data.top + (child.getHeight() - textHeight) / 2;
                data.contentBottom = data.contentTop + textHeight;
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        if (changed) scrollToCurrent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (i == position) title.onLeave(i, count, positionOffset);
            else if (i == position + 1) title.onEnter(i, count, positionOffset);
            else title.onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) titles.get(i).onSelected(i, count);
            else titles.get(i).onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageSelected(position);
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /** Scrolls the row so that the selected title is in the middle (when the titles are wider than the view). */
    private void scrollToCurrent() {
        if (adjustMode || scrollView == null || currentIndex < 0 || currentIndex >= positions.size()) return;
        PositionData data = positions.get(currentIndex);
        int center = (data.left + data.right) / 2;
        scrollView.smoothScrollTo(center - scrollView.getWidth() / 2, 0);
    }
}
