// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer), which no registry reachable
// here serves. The printer is a device built into the terminal; this stand-in is a plain one that lets
// the project's printing code (SunmiPrintHelper) run: binding connects an in-process printer that
// accepts every job and only logs it.
package com.sunmi.peripheral.printer;

/** A failure to reach the printer service. */
public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
