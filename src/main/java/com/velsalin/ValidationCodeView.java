/*
 * Shows a random code of letters and digits as a picture: each character gets a random tilt and
 * colour over a background, with random points and lines on top. The code and its bitmap are
 * replaced together, by the constructor and onDraw, on a touch, or through refresh; onDraw draws
 * the cached bitmap. onMeasure sizes the view from the code's text width, and isCodeEqual checks
 * typed input against the current code.
 */
package com.velsalin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calvazo.mhbsdk.R;

import java.security.SecureRandom;
import java.util.Random;

public class ValidationCodeView extends View {
  /**
   * codeWidth is measured from the first code in the constructor and then used to lay out the
   * characters and size the view.
   */
  private String code;
  private float codeWidth;
  /**
   * Static, so all instances share the size last read in onDraw or generateBitmap; the static draw
   * helpers read it.
   */
  private static int viewWidth;
  private static int viewHeight;
  private int backgroundColor;
  private int codeCount;
  private int lineCount;
  private int pointCount;
  private float textSize;
  private Paint textPaint;
  private Paint linePaint;
  private Paint pointPaint;
  private Paint bitmapPaint;
  private Bitmap codeBitmap;
  /**
   * Shared generator for the drawing noise; the code itself comes from SecureRandom.
   */
  private static Random random = new Random();

  public ValidationCodeView(Context context) {
    this(context, null);
  }

  public ValidationCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.codeBitmap = null;
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ValidationCode);
    // If an attribute is missing, the defaults are 4 characters, 100 points, 2 lines and text size
    // 20.
    this.codeCount = typedArray.getInteger(R.styleable.ValidationCode_CodeCount, 4);
    this.pointCount = typedArray.getInteger(R.styleable.ValidationCode_PointNumber, 100);
    this.lineCount = typedArray.getInteger(R.styleable.ValidationCode_LineNumber, 2);
    this.textSize = typedArray.getDimension(R.styleable.ValidationCode_CodeTextSize, 20.0F);
    this.backgroundColor = typedArray.getColor(R.styleable.ValidationCode_BackGround, -1);
    // The TypedArray must not be read after recycle.
    typedArray.recycle();
    this.code = randomCode(this.codeCount);
    this.textPaint = new Paint();
    this.textPaint.setStrokeWidth(3.0F);
    this.textPaint.setTextSize(this.textSize);
    this.pointPaint = new Paint();
    this.pointPaint.setStrokeWidth(4.0F);
    this.pointPaint.setStrokeCap(Paint.Cap.ROUND);
    this.linePaint = new Paint();
    this.linePaint.setStrokeWidth(5.0F);
    this.linePaint.setColor(-7829368);
    this.linePaint.setStyle(Paint.Style.STROKE);
    this.linePaint.setStrokeCap(Paint.Cap.ROUND);
    this.bitmapPaint = new Paint();
    this.bitmapPaint.setColor(-65536);
    this.codeWidth = this.textPaint.measureText(this.code);
  }

  /**
   * Recycles any old bitmap and draws a fresh one at the current size; createBitmap throws when
   * width or height is 0, so it has to run after layout.
   */
  private Bitmap generateBitmap() {
    viewHeight = getHeight();
    viewWidth = getWidth();
    if (this.codeBitmap != null && !this.codeBitmap.isRecycled()) {
      this.codeBitmap.recycle();
      this.codeBitmap = null;
    }
    Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(this.backgroundColor);
    int codeLength = this.code.length();
    // spacing is the average character width, and characters sit 1.6 spacings apart from x=30; for
    // example codeWidth 80 with 4 characters gives x = 30, 62, 94, 126.
    float spacing = codeWidth / codeLength;
    int offset = 30;
    int i = 0;
    while (i < codeLength) {
      // each character gets a random tilt and colour
      int degree = random.nextInt(15);
      // A random sign turns 0..14 into -14..14 degrees.
      boolean flag = random.nextInt(2) % 2 == 1;
      if (!flag) {
        degree = -degree;
      }
      canvas.save();
      // The rotation turns about the view centre, not the character, and restore undoes it before
      // the next character.
      canvas.rotate(degree, viewWidth / 2, viewHeight / 2);
      // Each colour channel is picked from 20 to 219.
      this.textPaint.setARGB(255, random.nextInt(200) + 20, random.nextInt(200) + 20, random.nextInt(200) + 20);
      char c = this.code.charAt(i);
      float x = offset + i * spacing * 1.6F;
      // The baseline sits at two thirds of the height.
      float y = viewHeight * 2 / 3f;
      canvas.drawText(String.valueOf(c), x, y, this.textPaint);
      canvas.restore();
      i++;
    }
    int j = 0;
    while (j < this.pointCount) {
      this.pointPaint.setARGB(255, random.nextInt(200) + 20, random.nextInt(200) + 20, random.nextInt(200) + 20);
      drawRandomPoint(canvas, this.pointPaint);
      j++;
    }
    int k = 0;
    while (k < this.lineCount) {
      this.linePaint.setARGB(255, random.nextInt(200) + 20, random.nextInt(200) + 20, random.nextInt(200) + 20);
      drawRandomLine(canvas, this.linePaint);
      k++;
    }
    canvas.save();
    return bitmap;
  }

  private static void drawRandomLine(Canvas canvas, Paint paint) {
    // nextInt throws for a bound of 0, so these need a positive view size.
    float startX = random.nextInt(viewWidth);
    float startY = random.nextInt(viewHeight);
    float endX = random.nextInt(viewWidth);
    float endY = random.nextInt(viewHeight);
    canvas.drawLine(startX, startY, endX, endY, paint);
  }

  private static void drawRandomPoint(Canvas canvas, Paint paint) {
    // Points range from 10 to size+9 on each axis.
    float x = random.nextInt(viewWidth) + 10;
    float y = random.nextInt(viewHeight) + 10;
    canvas.drawPoint(x, y, paint);
  }

  /**
   * Each position is a letter or a digit with even odds, and a letter is upper or lower case with
   * even odds: 65 or 97 plus nextInt(26) gives 'A'..'Z' or 'a'..'z'. A count of 0 gives an empty
   * string.
   */
  private static String randomCode(int count) {
    Random rnd = new SecureRandom();
    String result = "";
    for (int i = 0; i < count; i++) {
      String type = (rnd.nextInt(2) % 2 == 0) ? "char" : "num";
      if ("char".equalsIgnoreCase(type)) {
        int choice = 65;
        if (rnd.nextInt(2) % 2 != 0) {
          choice = 97;
        }
        result += (char) (choice + rnd.nextInt(26));
      } else if ("num".equalsIgnoreCase(type)) {
        result += String.valueOf(rnd.nextInt(10));
      }
    }
    return result;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    viewHeight = getHeight();
    viewWidth = getWidth();
    // The bitmap is built on the first draw, once the size is known, and reused after that.
    if (this.codeBitmap == null) {
      this.codeBitmap = generateBitmap();
    }
    canvas.drawBitmap(this.codeBitmap, 0f, 0f, this.bitmapPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int measuredWidth = widthSize;
    // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST: an exact size is kept,
    // AT_MOST caps the natural size, and UNSPECIFIED uses the natural size as it is.
    if (widthMode != 1073741824) {
      // The natural size is twice the text width by two thirds of it; for example codeWidth 90
      // gives 180 by 60.
      int naturalWidth = (int) (this.codeWidth * 2f);
      if (widthMode == Integer.MIN_VALUE) {
        measuredWidth = Math.min(naturalWidth, widthSize);
      } else {
        measuredWidth = naturalWidth;
      }
    }
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int measuredHeight = heightSize;
    if (heightMode != 1073741824) {
      int naturalHeight = (int) (this.codeWidth / 1.5f);
      if (heightMode == Integer.MIN_VALUE) {
        measuredHeight = Math.min(naturalHeight, heightSize);
      } else {
        measuredHeight = naturalHeight;
      }
    }
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Action 0 is MotionEvent.ACTION_DOWN, so each press shows a new code.
    if (event.getAction() == 0) {
      this.code = randomCode(this.codeCount);
      this.codeBitmap = generateBitmap();
      invalidate();
    }
    return super.onTouchEvent(event);
  }

  public final Boolean isCodeEqual(String input) {
    // The comparison ignores case, so "aB3x" matches "AB3X", and a null input gives false.
    return this.code.equalsIgnoreCase(input);
  }

  public final void refresh() {
    this.code = randomCode(this.codeCount);
    // Before layout the bitmap is cleared instead, and onDraw builds it once the view has a size.
    if (getWidth() > 0 && getHeight() > 0) {
      this.codeBitmap = generateBitmap();
    } else {
      this.codeBitmap = null;
    }
    invalidate();
  }
}
