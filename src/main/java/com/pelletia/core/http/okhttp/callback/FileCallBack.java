/*
 * Streams a response body into destDir/fileName in 8 KB chunks on the background thread, posting
 * the running byte count to inProgress on the main thread after each chunk, and returns the
 * written file.
 */
package com.pelletia.core.http.okhttp.callback;

import com.pelletia.core.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/** Saves the answer's body as a file, reporting the progress; the result is the file. */
public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallBack(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        // OkHttp gives -1 when the body's length is unknown, and that value is passed on as the
        // total.
        final long total = response.body().contentLength();
        File dir = new File(destDir);
        // The result is ignored: if the directory cannot be made, opening the output stream
        // throws, and RequestCall delivers that to onError.
        dir.mkdirs();
        File file = new File(dir, fileName);
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sum += read;
                // Copied into a final local so each posted Runnable reports the count at its own
                // chunk, e.g. 8192, then 16384.
                final float done = sum;
                OkHttpUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(done, total, id);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
