/*
 * Eagerly created singleton that wraps one fixed thread pool, shared by every caller of
 * executeTask.
 */
package com.dm.commonlib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private static final ThreadPoolManager manager = new ThreadPoolManager();
    private ExecutorService service;

    private ThreadPoolManager() {
        // The pool size is 20 threads per available processor, e.g. 80 on a four-core device.
        service = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 20);
    }

    public static ThreadPoolManager getInstance() {
        return manager;
    }

    public void executeTask(Runnable task) {
        service.execute(task);
    }

}
