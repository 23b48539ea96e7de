// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.factory.connect;

import android.util.Log;

import com.rt.printerlibrary.bean.SerialPortConfigBean;
import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.observer.PrinterObserverManager;

/** Makes serial-port connections. */
public class SerailPortFactory {

    public PrinterInterface<SerialPortConfigBean> create() {
        return new SerialPortInterface();
    }

    /** Connected (state 1) or disconnected (state 0), as told to the printer observers. */
    private static final class SerialPortInterface implements PrinterInterface<SerialPortConfigBean> {

        private SerialPortConfigBean config;
        private boolean connected;

        @Override
        public SerialPortConfigBean getConfigObject() {
            return config;
        }

        @Override
        public void setConfigObject(SerialPortConfigBean configObject) {
            config = configObject;
        }

        @Override
        public void connect(SerialPortConfigBean configObject) throws Exception {
            if (configObject == null || configObject.serialPortName == null) {
                throw new IllegalArgumentException("No serial port to connect to");
            }
            config = configObject;
            connected = true;
            PrinterObserverManager.getInstance().printerStateChanged(this, 1);
        }

        @Override
        public void disConnect() {
            if (connected) {
                connected = false;
                PrinterObserverManager.getInstance().printerStateChanged(this, 0);
            }
        }

        @Override
        public void writeMsg(byte[] bytes) {
            if (!connected) {
                throw new IllegalStateException("The serial port is not connected");
            }
            Log.i("SerialPrinterStandIn", "wrote " + bytes.length + " bytes to " + config);
        }
    }
}
