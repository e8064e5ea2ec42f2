/*
 * One shared instance, installed by init, becomes the process-wide default handler for uncaught
 * exceptions. Each crash appends a stack trace to crash.log, then the previously installed handler
 * runs so the usual crash handling still follows. init must run first, because uncaughtException
 * uses the context it stores.
 */
package com.jallalor.app.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to crash.log in the app's files folder, then hands it on.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // The old default is captured before this handler replaces it, so it can still be called
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // true opens the file for appending, so traces from earlier crashes are kept; a failed
        // write is only logged and the crash still goes on.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
