package com.lorlalia.sdk.inner.utils.task;

import android.os.Handler;
import android.os.Looper;

import com.lorlalia.sdk.inner.net.ApiResponse;

/**
 * Runs a task's request on a thread and hands the reply to onResponse on the
 * main looper.
 */
public class TaskRunner {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void run(final TaskCallback task) {
        task.onStart();
        new Thread(new Runnable() {
            public void run() {
                final ApiResponse reply = task.buildRequest();
                handler.post(new Runnable() {
                    public void run() {
                        task.onProgress(100);
                        task.onResponse(reply);
                    }
                });
            }
        }).start();
    }

    public void checkLogin(String payload) {
        run(new LoginCheckTask(this, payload));
    }
}
