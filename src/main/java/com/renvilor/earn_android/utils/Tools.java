/*
 * Fetches a URL with one shared OkHttpClient and streams the body into a named file under the
 * app's external files directory. The request runs on OkHttp's background thread. Every callback
 * (progress, success or failure) is re-posted through a main-looper Handler, so listeners may
 * touch views. getInstance keeps one instance per process, holding the application context rather
 * than the caller's.
 */
package com.renvilor.earn_android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the app's external files folder (shared through provider.MyProvider);
 * callbacks arrive on the main thread.
 */
public class Tools {
    /**
     * Created lazily under the class lock in getInstance, so the first caller's context is the one
     * kept.
     */
    private static Tools mInstance;
    private final Context mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface ReqProgressCallBack<T> {
        void onProgress(long total, long current);

        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);
    }

    private Tools(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Tools getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Tools(context);
        }
        return mInstance;
    }

    public void downLoadFile(String url, String fileName, ReqProgressCallBack<File> callBack) {
        File file = new File(mContext.getExternalFilesDir(null), fileName);
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onReqFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Because the FileOutputStream is opened among the resources, the file is created
                // or emptied before the status check. Every stream is closed whichever way the
                // block exits.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // A non-2xx answer becomes an IOException, so it reaches onReqFailed through
                    // the same catch, for example as "java.io.IOException: HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, so total can stay -1
                    // while current grows.
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buf = new byte[8192];
                    // read returns -1 at end of stream. Each chunk is at most 8192 bytes, so a
                    // 20000-byte body reports progress at least three times, for example 8192,
                    // 16384 and 20000.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        current += n;
                        // Copied into an effectively final local because the lambda cannot capture
                        // the changing counter.
                        long done = current;
                        mHandler.post(() -> callBack.onProgress(total, done));
                    }
                    // Queued after every progress post, so success is the last callback the main
                    // thread receives.
                    mHandler.post(() -> callBack.onReqSuccess(file));
                } catch (IOException e) {
                    mHandler.post(() -> callBack.onReqFailed(e.toString()));
                }
            }
        });
    }
}
