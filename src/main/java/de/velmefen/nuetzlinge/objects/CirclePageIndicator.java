/*
 * Draws a row of dots, one per page of the attached ViewPager's adapter, filling the dot of the
 * current page and outlining the rest. setViewPager must run before anything shows: it registers
 * this view as page change listener, takes it off any earlier pager, and copies the current item.
 * onPageSelected then updates currentPage and redraws. The scroll callbacks are empty, so the
 * filled dot jumps on selection rather than sliding. Size and spacing all derive from one radius
 * of four density-independent pixels.
 */
package de.velmefen.nuetzlinge.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.velmefen.nuetzlinge.R;

/**
 * Draws one circle per page of a ViewPager, the current page filled, and follows page changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 12 px at density 3; the stroke width is a third of that, 4 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        int colour = getResources().getColor(R.color.dark_green);
        fillPaint.setColor(colour);
        strokePaint.setColor(colour);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(radius / 3);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for two diameters plus padding, e.g. radius 12 gives 48 px before padding; the
        // width takes what the parent spec allows.
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a pager or adapter the count is 0 and nothing is drawn.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float spacing = radius * 3;
        // Centres the row on the view, e.g. width 300, three pages and spacing 36 give dots at x =
        // 114, 150 and 186.
        float x = (getWidth() - (count - 1) * spacing) / 2;
        for (int page = 0; page < count; page++, x += spacing) {
            // A currentPage outside 0 to count-1 leaves every dot outlined.
            canvas.drawCircle(x, getHeight() / 2f, radius, page == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
