// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.utils;

import android.content.Context;
import android.util.Log;

/** Switches the built-in printer's power; the stand-in has no power line, so it only logs. */
public class PrinterPowerUtil {

    public PrinterPowerUtil(Context context) {
    }

    public void setPrinterPower(boolean on) {
        Log.i("SerialPrinterStandIn", "printer power " + (on ? "on" : "off"));
    }
}
