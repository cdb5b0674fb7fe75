/*
 * Scales its drawable so that it covers the padded view area with its aspect ratio kept. The
 * matrix holds only a scale and no translation, so any overflow is cut from the right or the
 * bottom. The scale is recomputed both when the frame is set and after layout.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends AppCompatImageView
{

   public TopCropImageView(Context context)
   {
      super(context);
      setScaleType(ImageView.ScaleType.MATRIX);
   }

   public TopCropImageView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      setScaleType(ImageView.ScaleType.MATRIX);
   }

   public TopCropImageView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      setScaleType(ImageView.ScaleType.MATRIX);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom)
   {
      super.onLayout(changed, left, top, right, bottom);
      applyTopCropMatrix();
   }

   @Override
   protected boolean setFrame(int l, int t, int r, int b)
   {
      // This runs before super.setFrame, so the sizes read here still belong to the previous
      // frame. The later onLayout call recomputes with the new size.
      applyTopCropMatrix();
      return super.setFrame(l, t, r, b);
   }

   private void applyTopCropMatrix()
   {
      final Drawable d = getDrawable();
      if (d != null)
      {
         final Matrix matrix = getImageMatrix();
         final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
         final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
         final int drawableWidth = d.getIntrinsicWidth();
         final int drawableHeight = d.getIntrinsicHeight();
         final float newImageScale;
         // Cross-multiplying compares aspect ratios without division. A 200x100 drawable in a
         // 100x100 view gives 20000 > 10000 and scale 1.0, so its right half is cut. A 100x200
         // drawable takes the else branch and loses its bottom half.
         if (drawableWidth * viewHeight > drawableHeight * viewWidth)
         {
            newImageScale = (float) viewHeight / drawableHeight;
         }
         else
         {
            newImageScale = (float) viewWidth / drawableWidth;
         }
         matrix.setScale(newImageScale, newImageScale);
         setImageMatrix(matrix);
      }
   }
}
