/*
 * Produces a blurred copy at a quarter of the source's width and height. blur scales the source
 * down into a mutable ARGB_8888 bitmap, runs three horizontal-then-vertical box-blur passes over
 * its pixel array, and writes the pixels back. The source bitmap is not modified.
 */
package talnebex.net.facetofacejobprojrct.video.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap for dialog backgrounds: the picture is scaled down, box-blurred three times
 * (close to a gaussian) and scaled back by the ImageView.
 */
public class BlurUtil {
    private static final float SCALE = 0.25f;

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null) return null;
        // For example, 1080x1920 becomes 270x480. The floor of 1 keeps tiny sources at least one
        // pixel wide.
        int w = Math.max(1, Math.round(source.getWidth() * SCALE));
        int h = Math.max(1, Math.round(source.getHeight() * SCALE));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The radius is capped at 25 and split across the three passes: 25 gives 8, and 2 gives 0,
        // raised to 1.
        int r = Math.max(1, Math.min(25, radius) / 3);
        int[] pix = new int[w * h];
        small.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < 3; i++) {
            boxBlur(pix, w, h, r, true);
            boxBlur(pix, w, h, r, false);
        }
        small.setPixels(pix, 0, w, 0, 0, w, h);
        return small;
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] pix, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, and n counts the pixels actually summed,
                // so edge pixels average fewer neighbours instead of reading out of range.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = pix[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Results go to out first because later pixels in this line still need the
                // unblurred values. Alpha was read with >>> so it stays unsigned.
                out[i] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) {
                pix[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
    }
}
