package com.google.zxing.b;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;

/** p encodes UPC-A as EAN-13 with a leading 0, computing the check digit of an 11-digit input. */
public class UpcAWriterTest {

    @Test
    public void elevenDigitsGetTheirCheckDigit() throws Exception {
        BitMatrix upc = new p().encode("03600029145", BarcodeFormat.UPC_A, 0, 0);
        BitMatrix ean = new EAN13Writer().encode("0036000291452", BarcodeFormat.EAN_13, 0, 0);
        assertEquals(ean, upc);
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherFormatsAreRefused() throws Exception {
        new p().encode("03600029145", BarcodeFormat.EAN_13, 0, 0);
    }
}
