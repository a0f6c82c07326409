package com.valrovan.sdk.oknet;

import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file with resume: the bytes from an offset (an HTTP Range) are written into the file
 * from that offset on. The listener is called on the download thread.
 */
public class OkHttpDownloader {

    private static final String TAG = "OkHttpDownloader";
    /**
     * One client shared by every download: 30 s to connect and 30 s between reads, with no overall
     * limit.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public interface ProgressListener {
        /** The whole length of the file (offset included), -1 when the server does not say. */
        void onPreExecute(long contentLength);

        /** The bytes read in this download (not counting the start offset); done once at the end. */
        void update(long bytesRead, boolean done);

        void onError(String msg);
    }

    public static class ProgressDownloader {
        private final String url;
        private final File saveFile;
        private final ProgressListener listener;
        /**
         * Both fields are volatile because pause runs on a different thread from the callbacks
         * that read them.
         */
        private volatile Call call;
        private volatile boolean paused;

        public ProgressDownloader(String url, File saveFile, ProgressListener listener) {
            this.url = url;
            this.saveFile = saveFile;
            this.listener = listener;
        }

        public void download(final long startOffset) {
            // A negative offset counts as 0, so no Range header is sent.
            final long offset = Math.max(0, startOffset);
            // Reset on each start, so a paused downloader can resume from a new offset.
            paused = false;
            Request.Builder builder = new Request.Builder().url(url);
            if (offset > 0) {
                builder.header("Range", "bytes=" + offset + "-");
            }
            call = CLIENT.newCall(builder.build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    // A failure caused by pause's cancel is not reported as an error.
                    if (!paused) {
                        Logger.info.log(TAG, "download failed: " + e);
                        listener.onError(SdkConstants.Messages.httpDownloadError);
                    }
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        save(response, offset);
                    } catch (IOException e) {
                        if (!paused) {
                            Logger.info.log(TAG, "download failed: " + e);
                            listener.onError(SdkConstants.Messages.httpDownloadError);
                        }
                    } finally {
                        // Closed on every path, including errors, which frees the connection.
                        response.close();
                    }
                }
            });
        }

        private void save(Response response, long offset) throws IOException {
            if (!response.isSuccessful()) {
                // A non-2xx answer becomes an IOException and is reported through onError unless
                // paused.
                throw new IOException("HTTP " + response.code());
            }
            // a server that ignores the Range sends the whole file (200): write it from the start
            long from = response.code() == 206 ? offset : 0;
            // Example: offset 1000 and a 206 with 500 bytes give 1500. A 200 with 1500 bytes also
            // gives 1500, since from is then 0.
            long length = response.body().contentLength();
            listener.onPreExecute(length < 0 ? -1 : from + length);
            RandomAccessFile out = new RandomAccessFile(saveFile, "rw");
            long read = 0;
            try {
                // Cuts the file at from and drops anything after it, so a 200 answer overwrites
                // the file from the start.
                out.setLength(from);
                out.seek(from);
                InputStream in = response.body().byteStream();
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Checked before each write, so nothing is written after pause, and neither
                    // update(done) nor onError follows.
                    if (paused) {
                        return;
                    }
                    out.write(buf, 0, n);
                    read += n;
                    listener.update(read + from - offset, false);
                }
            } finally {
                out.close();
            }
            // Reached only when the stream ended without a pause.
            listener.update(read + from - offset, true);
        }

        public void pause() {
            paused = true;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
