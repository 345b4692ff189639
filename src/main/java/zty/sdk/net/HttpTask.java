/*
 * Runs one blocking GET on the AsyncTask worker thread and hands the outcome back only through the
 * given Handler, so that Handler's looper decides which thread sees the result. The steps are
 * fixed: open with 15 s connect and read timeouts, read the status, copy the body in 1 KB chunks
 * only for 200, then send one message; nothing goes through onPostExecute.
 */
package zty.sdk.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zty.sdk.util.Logger;

/**
 * GETs params[0] + params[1] off the main thread. The handler gets what = HTTP_OK (200) with the body as obj,
 * or what = the HTTP status (-1 when the request itself failed).
 */
public final class HttpTask extends AsyncTask<String, Void, Void> {

    private final Handler handler;

    public HttpTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... params) {
        String url = params[0] + params[1];
        // Stays -1 when anything in the try throws before the status is read, for example when the
        // connection is refused.
        int what = -1;
        String body = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            what = connection.getResponseCode();
            if (what == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; )
                    out.write(buf, 0, n);
                in.close();
                body = out.toString("UTF-8");
            }
            connection.disconnect();
        } catch (Exception e) {
            // The full URL is logged and the exception swallowed; the message below still goes out
            // with whatever status was read.
            Logger.logError("", "HttpTask " + url + " failed: " + e);
        }
        // obj is the body only when the read finished. A 200 whose body read failed still arrives
        // with what 200 and a null obj.
        handler.sendMessage(Message.obtain(handler, what, body));
        return null;
    }
}
