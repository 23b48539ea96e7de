// Stand-in for the thermal-printer SDK com.rt.printerlibrary, a vendor SDK that no registry reachable
// here serves. The printer is a device on a serial port; this stand-in is a plain one that lets the
// project's printing code (PrinterXiamenAP02) run: it builds real ESC/POS commands, and its serial
// port connects at once and takes the bytes without sending them anywhere (it logs their size).
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PrinterInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The observers of every printer connection. */
public class PrinterObserverManager {

    private static final PrinterObserverManager INSTANCE = new PrinterObserverManager();

    private final List<PrinterObserver> observers = new CopyOnWriteArrayList<>();

    private PrinterObserverManager() {
    }

    public static PrinterObserverManager getInstance() {
        return INSTANCE;
    }

    public void add(PrinterObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Tells every observer the connection's new state. */
    public void printerStateChanged(PrinterInterface<?> printerInterface, int state) {
        for (PrinterObserver observer : observers) {
            observer.printerObserverCallback(printerInterface, state);
        }
    }
}
