/*
 * Turns a string into a black-and-white QR bitmap with ZXing's QRCodeWriter, then optionally
 * stamps a logo over its centre. The single instance holds no state, so it needs no setup.
 */
package com.melvinix.baselibrary.utils.ZXing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code generation (called from Java as ZxingUtils.INSTANCE).
 */
public final class ZxingUtils {
    public static final ZxingUtils INSTANCE = new ZxingUtils();

    private ZxingUtils() {
    }

    /**
     * Encodes content (UTF-8) as a width x height QR code with an optional logo in the centre.
     *
     * @return the bitmap, or null when the content can't be encoded
     */
    public Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets the code survive the most damage, which leaves room for the logo drawn over
        // its centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The array is row-major: module (x, y) lands at y * width + x, so for width 200 the point
        // (3, 2) is index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, and a Canvas needs a mutable one,
            // hence the copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The logo fills the middle fifth, scaled to fit. For 200 x 200, lw = lh = 40 and left
            // = top = 80, so it spans 80 to 120 on each axis.
            int lw = width / 5, lh = height / 5;
            int left = (width - lw) / 2, top = (height - lh) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + lw, top + lh), null);
        }
        return bitmap;
    }
}
