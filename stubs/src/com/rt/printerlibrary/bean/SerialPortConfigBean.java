// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.bean;

/** Which serial port the printer is on, and at what speed. */
public class SerialPortConfigBean {

    public String serialPortName;
    public int baudRate;

    /** The terminal's built-in printer port. */
    public SerialPortConfigBean getDefaultConfig() {
        SerialPortConfigBean config = new SerialPortConfigBean();
        config.serialPortName = "/dev/ttyS1";
        config.baudRate = 115200;
        return config;
    }

    @Override
    public String toString() {
        return serialPortName + " @" + baudRate;
    }
}
