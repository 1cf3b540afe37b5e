/*
 * Turns a string into a square QR code bitmap using ZXing's QRCodeWriter, and can stamp a logo
 * over its centre. Both public methods go through encode, which fixes UTF-8, a one-module margin
 * and the error correction level, and then through createBitmap, which paints each module black or
 * white. The plain version uses level M and lets WriterException reach the caller. The logo
 * version uses level H so the covered centre can still be read, and it returns null on failure.
 */
package com.zxing.encoding;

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
 * 二维码生成（zxing core 编码，画成黑白 Bitmap）
 */
public final class EncodingHandler {

    /**
     * 中间 logo 的边长占二维码边长的比例
     */
    private static final float LOGO_SCALE = 0.2f;

    /**
     * Only static helpers are offered, so no instance is ever made.
     */
    private EncodingHandler() {
    }

    /**
     * 生成边长为 widthAndHeight 像素的二维码
     */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        return createBitmap(encode(str, widthAndHeight, ErrorCorrectionLevel.M));
    }

    /**
     * 生成中间带 logo 的二维码（用高容错级别，logo 盖住的部分仍能识别）；logo 为 null 时不画 logo；失败返回 null
     */
    public static Bitmap createQRCodeWithLogo(String str, int widthAndHeight, Bitmap logo) {
        try {
            Bitmap qr = createBitmap(encode(str, widthAndHeight, ErrorCorrectionLevel.H));
            if (logo != null) {
                Canvas canvas = new Canvas(qr);
                // The logo side is 20% of the requested size, and it is centred on the bitmap's
                // actual size: at 500 px the logo is 100 px and sits at left 200, top 200.
                int logoSize = (int) (widthAndHeight * LOGO_SCALE);
                int left = (qr.getWidth() - logoSize) / 2;
                int top = (qr.getHeight() - logoSize) / 2;
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            }
            return qr;
        } catch (WriterException e) {
            // Encoding failure is swallowed here, so callers must check for null instead of
            // catching.
            e.printStackTrace();
            return null;
        }
    }

    private static BitMatrix encode(String str, int widthAndHeight, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A margin of 1 keeps a one-module quiet border around the code inside the requested size.
        hints.put(EncodeHintType.MARGIN, 1);
        return new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
    }

    private static Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: in a 300-wide matrix, module (5, 2) lands at index
                // 2*300+5 = 605.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
