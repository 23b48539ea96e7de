// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.connect;

/** One connection to a printer, set up by a config object of type T. */
public interface PrinterInterface<T> {

    T getConfigObject();

    void setConfigObject(T configObject);

    void connect(T configObject) throws Exception;

    void disConnect();

    void writeMsg(byte[] bytes);
}
