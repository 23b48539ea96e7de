// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.enumerate.BmpPrintMode;

/** How a bitmap is printed: its mode, and the widest it may be in dots (wider ones are scaled down). */
public class BitmapSetting {

    private BmpPrintMode bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR;
    private int bimtapLimitWidth = 384;

    public void setBmpPrintMode(BmpPrintMode bmpPrintMode) {
        this.bmpPrintMode = bmpPrintMode;
    }

    public int getBimtapLimitWidth() {
        return bimtapLimitWidth;
    }

    public void setBimtapLimitWidth(int bimtapLimitWidth) {
        this.bimtapLimitWidth = bimtapLimitWidth;
    }
}
