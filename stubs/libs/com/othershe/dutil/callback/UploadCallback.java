/*
 * Stand-in for UploadCallback of DUtil (com.othershe.dutil), which no registry here serves. It
 * holds only the callbacks the app overrides. All of them run on the main thread.
 */
package com.othershe.dutil.callback;

public interface UploadCallback {
    void onStart();

    void onProgress(long currentSize, long totalSize, float progress);

    void onFinish(String response);

    void onError(String error);
}
