/*
 * Callback that receives an integer progress value while some work runs.
 */
package com.jallalor.app.imagebrowser.progress;

/**
 * @description: 进度监听
 */
public interface ProgressListener {
    void onProgress(int progress);
}
