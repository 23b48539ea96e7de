// Stand-in for the AIDL interfaces of the printer service app com.prints.printerservice, a vendor SDK
// that no registry reachable here serves. The printer is a device whose service runs in that other
// app; this plain stand-in has the interfaces the project's DMPrinterManager calls, but it cannot speak
// that service's binder protocol, so a binder from another process gives no service (null) and the
// manager prints nothing; a service in this process (a Stub) is used directly.
package com.prints.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Told of a print job's progress, failure and end. */
public interface IPrinterCallback extends IInterface {

    void onException(int code, String msg) throws RemoteException;

    void onLength(long current, long total) throws RemoteException;

    void onComplete() throws RemoteException;

    abstract class Stub extends Binder implements IPrinterCallback {

        private static final String DESCRIPTOR = "com.prints.printerservice.IPrinterCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
