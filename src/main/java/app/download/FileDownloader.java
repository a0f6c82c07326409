/*
 * Streams one HTTP response body into a local file, creating missing parent directories first.
 * download() copies the body in 1 KB chunks, reports percentage progress to an optional listener,
 * and checks a volatile cancel flag before each read. A non-200 status raises ResponseException
 * and a cancel raises CancelException. Other failures are logged and returned as false, and the
 * finally block closes streams and connection.
 */
package app.download;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public final class FileDownloader {

    private String url;
    private String path;

    /**
     * Set by cancel(), possibly from another thread, and never cleared, so every later download()
     * on this instance throws CancelException once it reaches the read loop.
     */
    private volatile boolean cancelled;
    private ProgressListener listener = null;

    public FileDownloader(String url, String path) {
        this.url = url;
        this.path = path;
        this.cancelled = false;
    }

    public final void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public final boolean download() throws CancelException, ResponseException {

        // Directories are created only when the file does not exist yet; an existing file is
        // overwritten by the stream opened below.
        File f = new File(path);
        if (!f.exists()){
            File dir = f.getParentFile();
            if (!dir.exists()){
                dir.mkdirs();
            }
        }

        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;

        // Keeps the caught failure for logging in finally; the two rethrown exceptions leave it
        // null.
        Exception ex = null;

        try {
            URL myURL = new URL(url);
            conn = (HttpURLConnection) myURL.openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("User-agent", "MEIZU");
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                in = conn.getInputStream();

                // -1 when no length is declared; then only end of stream ends the loop.
                long totalLen = conn.getContentLength();

                byte[] bt = new byte[1024];
                int len = 0;

                long curLen = 0;
                out = new FileOutputStream(new File(path));
                while (true) {
                    // A cancel takes effect only after the current read returns, which can block
                    // up to the 30 second read timeout.
                    if (cancelled){
                        throw new CancelException();
                    }

                    len = in.read(bt);
                    if (len > 0) {
                        out.write(bt, 0, len);
                        out.flush();
                        curLen += len;
                        if (listener != null && totalLen > 0) {
                            // Percent of the declared length, e.g. 512 of 2048 bytes gives 25;
                            // without a declared length no progress is reported.
                            listener.onProgress((int) (curLen * 100 / totalLen));
                        }
                    }

                    // With 2048 bytes declared, a stream ending at 1500 returns false and one
                    // reaching 2048 returns true; without a declared length any end of stream
                    // returns true.
                    if (len == -1 || (totalLen > 0 && curLen >= totalLen)) {
                        if (totalLen > 0 && curLen < totalLen) {
                            Log.w("Downloader", "download length = " + curLen + " , in stream length = " + totalLen);
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            } else {
                throw new ResponseException(conn.getResponseMessage());
            }
        } catch (CancelException e) {
            // Only these two propagate; every other exception below becomes a false return.
            throw e;
        } catch (ResponseException e) {
            throw e;
        } catch (FileNotFoundException e) {
            ex = e;
            return false;
        } catch (ProtocolException e) {
            ex = e;
            return false;
        } catch (MalformedURLException e) {
            ex = e;
            return false;
        } catch (UnsupportedEncodingException e) {
            ex = e;
            return false;
        } catch (IOException e) {
            ex = e;
            return false;
        } catch (Exception e) {
            ex = e;
            return false;
        } finally {
            if (ex != null){
                Log.w("Downloader", ex);
            }

            // a failure while releasing resources is only logged, it does not change the result
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }

                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                Log.w("Downloader", e);
            }
        }

    }

    public final void cancel(){
        this.cancelled = true;
    }

    /**
     * Called on the thread running download(), after each written chunk, only when a length was
     * declared.
     */
    public interface ProgressListener {
        public abstract void onProgress(int progress);
    }
}
