// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer), which no registry reachable
// here serves. The printer is a device built into the terminal; this stand-in is a plain one that lets
// the project's printing code (SunmiPrintHelper) run: binding connects an in-process printer that
// accepts every job and only logs it.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

/** Binds to the terminal's printer service. */
public class InnerPrinterManager {

    private static final String TAG = "InnerPrinterStandIn";
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private final StandInPrinterService service = new StandInPrinterService();

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts binding; as with a real service connection the callback is told on the main thread,
     * after this returns. Returns whether binding started.
     */
    public boolean bindService(Context context, final InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("bindService needs a context and a callback");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(service));
        return true;
    }

    /** Ends the binding; as with a real unbind, the callback is not told. */
    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("unBindService needs a context and a callback");
        }
    }

    /** Whether the connected service drives a printer. */
    public boolean hasPrinter(SunmiPrinterService printerService) throws InnerPrinterException {
        if (printerService == null) {
            throw new InnerPrinterException("No printer service connected");
        }
        return printerService == service;
    }

    private static final class StandInPrinterService implements SunmiPrinterService {

        @Override
        public String getPrinterModal() {
            return "Inner printer (stand-in)";
        }

        @Override
        public void lineWrap(int lines, InnerResultCallback callback) throws RemoteException {
            Log.i(TAG, "feed " + lines + " lines");
            done(callback);
        }

        @Override
        public void autoOutPaper(InnerResultCallback callback) throws RemoteException {
            Log.i(TAG, "paper out");
            done(callback);
        }

        @Override
        public void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException {
            if (bitmap == null) {
                if (callback != null) callback.onRunResult(false);
                return;
            }
            Log.i(TAG, "print bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
            done(callback);
        }

        private static void done(InnerResultCallback callback) {
            if (callback != null) callback.onRunResult(true);
        }
    }
}
