// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.printer;

import com.rt.printerlibrary.connect.PrinterInterface;

/** A printer reached through one connection. */
public class RTPrinter {

    private PrinterInterface printerInterface;

    public PrinterInterface getPrinterInterface() {
        return printerInterface;
    }

    public void setPrinterInterface(PrinterInterface printerInterface) {
        this.printerInterface = printerInterface;
    }

    @SuppressWarnings("unchecked")
    public void connect(Object config) throws Exception {
        requireInterface().connect(config);
    }

    public void disConnect() {
        requireInterface().disConnect();
    }

    /** Sends printer commands, e.g. the bytes of an ESC/POS command list. */
    public void writeMsg(byte[] bytes) {
        requireInterface().writeMsg(bytes);
    }

    private PrinterInterface requireInterface() {
        if (printerInterface == null) {
            throw new IllegalStateException("No printer connection set");
        }
        return printerInterface;
    }
}
