/*
 * Abstract one-dimensional barcode writer. encode rejects empty contents and negative sizes, then
 * takes a margin from a() unless a MARGIN hint overrides it. It asks the subclass's a(String) for
 * a row of bars, and the private a(boolean[], ...) scales that row into a BitMatrix. Subclasses
 * can build their bar rows with b, which writes alternating runs of a given pattern.
 */
package com.google.zxing.b;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class o implements Writer {

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) throws WriterException {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Negative size is not allowed. Input: "
                                             + width + 'x' + height);
    }

    // The hint value is read through toString and Integer.parseInt, so a non-numeric value makes
    // encode throw NumberFormatException.
    int sidesMargin = a();
    if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
      sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
    }

    boolean[] code = a(contents);
    return a(code, width, height, sidesMargin);
  }

  /**
   * Scales each bar to a whole number of pixels and centres the row. Example: 95 bars with margin
   * 10 and requested width 300 give fullWidth 105 and multiple 300/105 = 2. That leaves
   * leftPadding (300 - 190)/2 = 55, so the bars fill pixels 55 to 244.
   */
  private static BitMatrix a(boolean[] code, int width, int height, int sidesMargin) {
    int inputWidth = code.length;
    // Add quiet zone on both sides.
    int fullWidth = inputWidth + sidesMargin;
    // A requested width smaller than bars plus margin is widened, so the output is never narrower
    // than one pixel per bar plus the margin.
    int outputWidth = Math.max(width, fullWidth);
    int outputHeight = Math.max(1, height);

    int multiple = outputWidth / fullWidth;
    // Integer division leaves the unused pixels as padding; the margin is not placed separately
    // but comes from this centring.
    int leftPadding = (outputWidth - inputWidth * multiple) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
      if (code[inputX]) {
        // Each dark bar fills a column block of width multiple over the full height; light bars
        // leave the matrix unset.
        output.setRegion(outputX, 0, multiple, outputHeight);
      }
    }
    return output;
  }

  // Encodes the contents into a row of bars, true meaning a dark bar
  public abstract boolean[] a(String contents);

  // Writes the run lengths of the pattern with alternating colors; returns the number of modules written
  protected static int b(boolean[] target,
                         int pos,
                         int[] pattern,
                         boolean startColor) {
    int length = pattern.length;
    int numAdded = 0;
    // Example: pattern {1, 2} with startColor true at pos 4 sets target[4] true and target[5] and
    // target[6] false, and returns 3. The caller must size target to hold every run and advance
    // its own position by the returned count.
    for (int i = 0; i < length; i++) {
      int item = pattern[i];
      for (int j = 0; j < item; j++) {
        target[pos] = startColor;
        pos ++;
      }
      numAdded += item;
      startColor = !startColor; // Flip color
    }
    return numAdded;
  }

  public int a() {
    // Default is 10 pixels
    return 10;
  }

}
