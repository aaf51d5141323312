package com.jaldazo.extraloto.server.util;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs a task once after a delay, on its own daemon thread.
 */
public class TaskTimer extends Timer {
    private static final Set<TaskTimer> PENDING = ConcurrentHashMap.newKeySet();

    public TaskTimer(Runnable task, long delayMillis) {
        super("ExtraLoto TaskTimer", true);
        PENDING.add(this);
        this.schedule(new TimerTask() {
            @Override
            public void run() {
                PENDING.remove(TaskTimer.this);
                task.run();
                TaskTimer.this.cancel();
            }
        }, delayMillis);
    }

    @Override
    public void cancel() {
        PENDING.remove(this);
        super.cancel();
    }

    /**
     * Stops every timer that has not run yet.
     */
    public static void cancelAll() {
        PENDING.forEach(TaskTimer::cancel);
    }
}
