// Stand-in for the AIDL interfaces of the printer service app com.prints.printerservice, a vendor SDK
// that no registry reachable here serves. The printer is a device whose service runs in that other
// app; this plain stand-in has the interfaces the project's DMPrinterManager calls, but it cannot speak
// that service's binder protocol, so a binder from another process gives no service (null) and the
// manager prints nothing; a service in this process (a Stub) is used directly.
package com.prints.printerservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/** The printer service's commands that the project uses; each reports to its callback. */
public interface IPrinterService extends IInterface {

    void printerInit(IPrinterCallback callback) throws RemoteException;

    void printerReset(IPrinterCallback callback) throws RemoteException;

    void printText(String text, IPrinterCallback callback) throws RemoteException;

    void printTextWithAttributes(String text, Map attributes, IPrinterCallback callback) throws RemoteException;

    void printColumnsTextWithAttributes(String[] texts, List attributes, IPrinterCallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, boolean textPosition,
                      IPrinterCallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, IPrinterCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, IPrinterCallback callback) throws RemoteException;

    void printBitmapWithAttributes(Bitmap bitmap, Map attributes, IPrinterCallback callback) throws RemoteException;

    void printWrapPaper(int lines, IPrinterCallback callback) throws RemoteException;

    void sendRAWData(byte[] data, IPrinterCallback callback) throws RemoteException;

    void setPrinterSpeed(int speed, IPrinterCallback callback) throws RemoteException;

    int printerTemperature(IPrinterCallback callback) throws RemoteException;

    boolean printerPaper(IPrinterCallback callback) throws RemoteException;

    void upgradePrinter() throws RemoteException;

    String getFirmwareVersion() throws RemoteException;

    String getBootloaderVersion() throws RemoteException;

    abstract class Stub extends Binder implements IPrinterService {

        private static final String DESCRIPTOR = "com.prints.printerservice.IPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The service behind [binder] when it lives in this process; null otherwise. */
        public static IPrinterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPrinterService ? (IPrinterService) local : null;
        }
    }
}
