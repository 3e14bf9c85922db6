/** Stand-in for RongCloud IMKit (io.rong.imkit.utils.ExecutorHelper): background executors. */
package io.rong.imkit.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHelper {
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    /** One background thread for file work. */
    public Executor diskIO() {
        return diskIO;
    }
}
