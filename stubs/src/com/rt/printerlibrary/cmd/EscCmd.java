// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;

import java.io.ByteArrayOutputStream;

/** An ESC/POS command list: each getter gives one command's bytes, append adds them to the list. */
public class EscCmd {

    private final ByteArrayOutputStream commands = new ByteArrayOutputStream();

    public void append(byte[] bytes) {
        if (bytes != null) {
            commands.write(bytes, 0, bytes.length);
        }
    }

    /** All appended commands, in order. */
    public byte[] getAppendCmds() {
        return commands.toByteArray();
    }

    /** ESC @: resets the printer to its defaults. */
    public byte[] getHeaderCmd() {
        return new byte[]{0x1B, 0x40};
    }

    /** Line feed and carriage return. */
    public byte[] getLfcrCmd() {
        return new byte[]{0x0A, 0x0D};
    }

    /** ESC a n: alignment of what follows. */
    public byte[] getCommonSettingCmd(CommonSetting setting) {
        return new byte[]{0x1B, 0x61, (byte) setting.getAlign()};
    }

    /**
     * GS v 0: the bitmap as a raster of dots, one bit each, most significant bit leftmost, dark
     * opaque pixels printed. A bitmap wider than the setting's limit is scaled down to it.
     */
    public byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            throw new SdkException("No bitmap to print");
        }
        int limit = setting.getBimtapLimitWidth();
        Bitmap source = bitmap;
        if (limit > 0 && bitmap.getWidth() > limit) {
            int height = Math.max(1, bitmap.getHeight() * limit / bitmap.getWidth());
            source = Bitmap.createScaledBitmap(bitmap, limit, height, true);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] out = new byte[8 + widthBytes * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0x00;
        out[4] = (byte) (widthBytes & 0xFF);
        out[5] = (byte) ((widthBytes >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            source.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int luminance = (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    out[8 + y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        if (source != bitmap) {
            source.recycle();
        }
        return out;
    }
}
