/*
 * Runs database work off the main thread and delivers the result on it. execute queues
 * doInBackground on one executor shared by all subclasses, so commands run one at a time in
 * submission order. onPostExecute then gets the result on the main looper, and it is skipped if
 * doInBackground throws.
 */
package com.jallalor.app.db;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DbCommand<T> {
    private static ExecutorService sExecutorService = Executors.newSingleThreadExecutor();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public final void execute() {
        sExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    postResult(doInBackground());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void postResult(final T result) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }

    protected abstract T doInBackground();
    protected void onPostExecute(T t) {}
}
