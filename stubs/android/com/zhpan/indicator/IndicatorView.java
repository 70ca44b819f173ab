package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the zhpan page indicator library: draws one slider per page of a ViewPager2,
 * the current page in a darker colour.
 */
public class IndicatorView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float sliderWidth;
  private float sliderHeight;
  private int pageSize;
  private int currentPosition;
  private ViewPager2 viewPager;

  private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      currentPosition = position;
      invalidate();
    }
  };

  public IndicatorView(Context context) {
    this(context, null);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    sliderWidth = 8 * density;
    sliderHeight = 8 * density;
  }

  public void setSliderWidth(float width) {
    sliderWidth = width;
    requestLayout();
  }

  public void setSliderHeight(float height) {
    sliderHeight = height;
    requestLayout();
  }

  /** Follows the pager's page changes and takes its page count. */
  public void setupWithViewPager(@NonNull ViewPager2 pager) {
    if (viewPager != null) {
      viewPager.unregisterOnPageChangeCallback(pageCallback);
    }
    viewPager = pager;
    pager.registerOnPageChangeCallback(pageCallback);
    notifyDataChanged();
  }

  /** Reads the page count and current page of the pager again. */
  public void notifyDataChanged() {
    RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
    pageSize = adapter == null ? 0 : adapter.getItemCount();
    currentPosition = viewPager == null ? 0 : viewPager.getCurrentItem();
    requestLayout();
    invalidate();
  }

  private float gap() {
    // The gap always equals the slider height in this stub, while the library sets it on its own
    // with setSliderGap.
    return sliderHeight;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int) Math.ceil(pageSize * sliderWidth + Math.max(0, pageSize - 1) * gap());
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize((int) Math.ceil(sliderHeight), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float top = (getHeight() - sliderHeight) / 2f;
    for (int i = 0; i < pageSize; i++) {
      // The colours are fixed to dark and light grey here, while the library sets them with
      // setSliderColor.
      paint.setColor(i == currentPosition ? Color.DKGRAY : Color.LTGRAY);
      float left = i * (sliderWidth + gap());
      canvas.drawRoundRect(left, top, left + sliderWidth, top + sliderHeight, sliderHeight / 2f,
          sliderHeight / 2f, paint);
    }
  }
}
