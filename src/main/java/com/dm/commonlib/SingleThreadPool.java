/*
 * Holds one lazily created single-thread executor behind static synchronized methods. execute runs
 * tasks one at a time in submission order, and unInit shuts the pool down so that the next init or
 * execute creates a new one.
 */
package com.dm.commonlib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadPool {
    private static ExecutorService pool;
    public static synchronized void init(){
        if(pool==null){
            pool = Executors.newSingleThreadExecutor();
        }
    }

    public static synchronized void execute(Runnable runnable){
        init();
        pool.execute(runnable);
    }

    public static synchronized void unInit(){
        if(pool!=null){
            if(!pool.isShutdown()){
                pool.shutdownNow();
                pool = null;
            }
        }
    }
}
