/** Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a filled rounded box behind the selected title's text that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the box is drawn, worked out in onDraw. */
    protected final RectF boxRect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private final int horizontalPadding;
    private final int verticalPadding;
    private int position;
    private float positionOffset;
    private int scrollState;

    public WrapPagerIndicator(Context context) {
        super(context);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        // When position points past the last title, both ends clamp to the last entry, so the box
        // stays on that title. MagicIndicator instead extrapolates an imitated position beyond the
        // list. For example, with 3 titles and position 2, both current and next are index 2.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        boxRect.set(mix(current.contentLeft, next.contentLeft) - horizontalPadding,
                mix(current.contentTop, next.contentTop) - verticalPadding,
                mix(current.contentRight, next.contentRight) + horizontalPadding,
                mix(current.contentBottom, next.contentBottom) + verticalPadding);
        float radius = boxRect.height() / 2;
        canvas.drawRoundRect(boxRect, radius, radius, paint);
    }

    private float mix(float from, float to) {
        return from + (to - from) * positionOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == 0) onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
