// Stand-in for Android-PickerView's WheelView (not served by any registry here): a simple scrolling single-choice wheel.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of text rows with the chosen row in the middle between two divider lines.
 * Dragging or flinging scrolls it, and it always settles on a whole row; tapping a row scrolls
 * that row to the middle. The listener hears the new index after each settle.
 */
public class WheelView extends View {

    /** Told the index of the row that settled in the middle. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final GestureDetector gestures;
    private List<?> items = new ArrayList<>();
    private int currentItem = 0;
    private int targetItem = 0;
    private float offset = 0f;
    private int centerColor = Color.rgb(42, 42, 42);
    private int outColor = Color.rgb(168, 168, 168);
    private ValueAnimator settleAnimator;
    private boolean flung = false;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(Color.rgb(213, 213, 213));
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float rowHeight = rowHeight();
                float maxOffset = currentItem * rowHeight;
                float minOffset = -(items.size() - 1 - currentItem) * rowHeight;
                offset = Math.max(minOffset, Math.min(maxOffset, offset - dy));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                flung = true;
                settleTo(currentItem - Math.round((offset + vy * 0.25f) / rowHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int rows = Math.round((e.getY() - getHeight() / 2f) / rowHeight());
                flung = true;
                settleTo(currentItem + rows);
                return true;
            }
        });
    }

    public void setItems(List<?> items) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        this.items = items == null ? new ArrayList<>() : items;
        offset = 0f;
        currentItem = clamp(currentItem);
        targetItem = currentItem;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Jumps to index (clamped to the list) without telling the listener. */
    public void setCurrentItem(int index) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        currentItem = clamp(index);
        targetItem = currentItem;
        offset = 0f;
        invalidate();
    }

    /** The row in the middle, or the row it is settling on. */
    public int getCurrentItem() {
        return targetItem;
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        outColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return Math.max(textPaint.getFontSpacing(), textPaint.getTextSize()) * 1.8f;
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private void settleTo(int index) {
        final int target = clamp(index);
        targetItem = target;
        if (settleAnimator != null) {
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
        }
        float end = (currentItem - target) * rowHeight();
        settleAnimator = ValueAnimator.ofFloat(offset, end);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                boolean changed = currentItem != target;
                currentItem = target;
                offset = 0f;
                invalidate();
                if (changed && listener != null) {
                    listener.onItemSelected(target);
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            flung = false;
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung) {
            settleTo(currentItem - Math.round(offset / rowHeight()));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (Object item : items) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float textShift = -(textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            // Rows are spaced evenly and drawn flat; the library's WheelView scales rows toward
            // its top and bottom so the list looks like a turning drum.
            float y = centerY + (i - currentItem) * rowHeight + offset;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            textPaint.setColor(Math.abs(y - centerY) < rowHeight / 2f ? centerColor : outColor);
            canvas.drawText(String.valueOf(items.get(i)), centerX, y + textShift, textPaint);
        }
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, dividerPaint);
    }
}
