/*
 * Downloads a URL into a file under external storage with HttpURLConnection, copying the body in 8
 * KB chunks and reporting the outcome as an int code.
 */
package com.example.module_dyk_host.ui.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    /**
     * 下载文件到 <外部存储>/dir/fileName，在调用线程执行
     * @return 0 成功，1 文件已存在，-1 下载失败
     */
    public int downFile(String url, String dir, String fileName) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), dir), fileName);
        // An existing file short-circuits before any connection, so a file already at that path is
        // never downloaded again.
        if (file.exists()) {
            return 1;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            // Any exception, from the connection or from writing, deletes what was written so far,
            // so a failed download does not later read as already present.
            file.delete();
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
