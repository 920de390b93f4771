/*
 * Stand-in for SimpleUploadCallback of DUtil (com.othershe.dutil), which no registry here serves.
 * It holds only the callbacks the app overrides, each a no-op (the app calls super on some).
 */
package com.othershe.dutil.callback;

public abstract class SimpleUploadCallback implements UploadCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long currentSize, long totalSize, float progress) {
    }

    @Override
    public void onFinish(String response) {
    }

    @Override
    public void onError(String error) {
    }
}
