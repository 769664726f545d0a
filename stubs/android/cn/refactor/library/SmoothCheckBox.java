// Stand-in for SmoothCheckBox (not served by any registry here): only the members the app calls.
package cn.refactor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: a grey ring when unchecked, a green disc with a white tick when checked.
 * A click toggles it; the listener hears every change of state.
 */
public class SmoothCheckBox extends View implements Checkable {

    /** Told the box and its new state after each change. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int DEFAULT_SIZE_DP = 25;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked = false;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        // Colours and stroke widths are fixed, and attrs goes only to View, unlike the library,
        // whose XML attributes set them.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.rgb(223, 223, 223));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(67, 199, 55));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(2.5f * density);
        tickPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * A change of state shows at once, unlike the library, which animates the fill and the tick.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        if (!checked) {
            canvas.drawCircle(cx, cy, radius, ringPaint);
            return;
        }
        canvas.drawCircle(cx, cy, radius + ringPaint.getStrokeWidth() / 2f, fillPaint);
        tick.reset();
        tick.moveTo(cx - radius * 0.45f, cy);
        tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
        canvas.drawPath(tick, tickPaint);
    }
}
