/*
 * UPC-A writer that delegates to an EAN-13 writer. It completes the check digit when it is
 * missing, then prefixes a leading 0 so the 12 UPC-A digits become an EAN-13 code.
 */
package com.google.zxing.b;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

public final class p implements Writer {

  private final EAN13Writer a = new EAN13Writer();

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) throws WriterException {
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    // Hints, width and height pass through unchanged; only the contents and format are rewritten
    // for the EAN-13 writer.
    return a.encode(a(contents), BarcodeFormat.EAN_13, width, height, hints);
  }

  /**
   * Digits are not validated here; the EAN-13 writer receives whatever characters remain.
   */
  private static String a(String contents) {
    if (contents.length() == 11) {
      // No check digit present; calculate it
      int sum = 0;
      for (int i = 0; i < 11; i++) {
        int digit = contents.charAt(i) - '0';
        // Even positions weigh 3 and odd weigh 1. For "03600029145" the sum is 58, so (1000 - 58)
        // % 10 = 2 and the result is "036000291452". The sum is at most 207, which keeps 1000 -
        // sum positive.
        sum += (i % 2 == 0 ? 3 : 1) * digit;
      }
      contents += (1000 - sum) % 10;
    } else if (contents.length() != 12) {
      // A 12-digit input is kept as given; its check digit is not recomputed here.
      throw new IllegalArgumentException("Requested contents should be 11 or 12 digits long, but got " + contents.length());
    }
    // Transform into EAN-13 (add a leading 0)
    return '0' + contents;
  }
}
