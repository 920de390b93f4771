/*
 * Stand-in for FileUploadRequest of DUtil (com.othershe.dutil), which no registry here serves. It
 * holds only the member the app calls: upload, a real multipart/form-data POST through OkHttp 3.
 * Callbacks run on the main looper: onStart first, then onProgress while the body is written,
 * then onFinish(body) on a 2xx reply or onError(text) on a failure or a non-2xx reply.
 */
package com.othershe.dutil;

import android.os.Handler;
import android.os.Looper;

import com.othershe.dutil.callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Copies the builder's params and files, builds the multipart body inside a try so a build error
 * reaches onError and returns null, and enqueues the call on one lazily created OkHttpClient that
 * every request shares.
 */
public class FileUploadRequest {
    private static OkHttpClient sClient;

    private final String mUrl;
    private final Map<String, String> mParams;
    private final List<FilePart> mFiles;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    FileUploadRequest(String url, Map<String, String> params, List<FilePart> files) {
        mUrl = url;
        mParams = new LinkedHashMap<String, String>(params);
        mFiles = new ArrayList<FilePart>(files);
    }

    /** Starts the upload; returns the running call, or null if the request could not be built. */
    public Call upload(final UploadCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Request request;
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                if (param.getValue() != null) {
                    builder.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (FilePart part : mFiles) {
                String type = URLConnection.guessContentTypeFromName(part.fileName);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(part.name, part.fileName, RequestBody.create(mediaType, part.file));
            }
            request = new Request.Builder()
                    .url(mUrl)
                    .post(new ProgressBody(builder.build(), callback))
                    .build();
        } catch (final RuntimeException e) {
            // No url, a bad url or a missing file: reported like a failed request.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e.toString());
                }
            });
            return null;
        }

        Call call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final boolean success = response.isSuccessful();
                final int code = response.code();
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                final String body = text;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onFinish(body);
                        } else {
                            callback.onError("HTTP " + code + " " + body);
                        }
                    }
                });
            }
        });
        return call;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    static final class FilePart {
        final String name;
        final String fileName;
        final File file;

        FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }

    /** Wraps the multipart body to report how many bytes have been written. */
    private final class ProgressBody extends RequestBody {
        private final RequestBody mDelegate;
        private final UploadCallback mCallback;

        ProgressBody(RequestBody delegate, UploadCallback callback) {
            mDelegate = delegate;
            mCallback = callback;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;
                private int mLastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    final long written = mWritten;
                    final float progress = total > 0 ? (float) written / total : 1f;
                    int percent = (int) (progress * 100);
                    if (percent != mLastPercent) {
                        mLastPercent = percent;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.onProgress(written, total, progress);
                            }
                        });
                    }
                }
            });
            mDelegate.writeTo(counting);
            counting.flush();
        }
    }
}
