// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer), which no registry reachable
// here serves. The printer is a device built into the terminal; this stand-in is a plain one that lets
// the project's printing code (SunmiPrintHelper) run: binding connects an in-process printer that
// accepts every job and only logs it.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

/** The printer service's commands that the project uses; the callback may be null. */
public interface SunmiPrinterService {

    String getPrinterModal() throws RemoteException;

    /** Feeds [lines] blank lines. */
    void lineWrap(int lines, InnerResultCallback callback) throws RemoteException;

    /** Feeds the paper out to the tear-off edge. */
    void autoOutPaper(InnerResultCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException;
}
