/*
 * Runs as a bound, sticky service whose collectCrashLog dumps recent logcat output. If that text
 * contains a crash keyword, it writes the text to a timestamped file under external storage,
 * resets the zip and upload marker prefs and starts a background upload thread. readStream
 * captures the process output, and saveCrashLog stores it and prunes old files. Binding returns a
 * CrashLogListener built around this service. onCreate sets the shared sub-folder and the uploader
 * before any collection.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogService extends Service {

    private String tag =CrashLogService.class.getSimpleName();

    private CrashLogListener binder = new CrashLogListener(this);

    String capturedLog;

    private static final int MAX_CRASH_FILES = 20;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * The service runs in its own process, where coOveOpti.onCreate never runs: the game's
     * sub-folder is taken from the same config, and this process's upload client is set up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        coOveOpti.subDirectory = File.separator + tagAs.getAppFolderName();
        CrashUploader.initUploader(this);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(tag, "Onbind() action="+intent.getAction());
        return binder;
    }

    IBinder clientBinder = null;

    /**
     * Returns the whole logcat text, or an empty string when the command fails. Saving and upload
     * happen only when a keyword matches, and any exception is printed and swallowed.
     */
    final String collectCrashLog() {
        String logText = "";
        try {

            Log.d(tag, "client has died");

            // Dump the most recent logcat lines
            String[] cmd = {
                    "logcat", "-t", "90000"
            };
            // -t 90000 limits the dump to the most recent 90000 lines and makes logcat exit after
            // printing, so the read loop in readStream ends.
            logcatProcess = Runtime.getRuntime().exec(cmd);

            InputStream inStream = logcatProcess.getInputStream();
            if (inStream != null) {
                logText = readStream(inStream);
            }
            // logcat has ended its output: this closes its other streams and lets it be reaped.
            logcatProcess.destroy();

            Log.d("测试", "崩溃进程进入");
            // Matching is case-sensitive substring search, so a log with "FATAL" but no lowercase
            // "fatal" or other keyword is neither saved nor uploaded.
            if (logText.contains("crash") || logText.contains("google-breakpad") || logText.contains("fatal") || logText.contains("assert")  || logText.contains("signal")) {
                Log.d("测试", "打印崩溃信息");
                saveCrashLog(logText);

                // Both markers are reset to 0 before the upload thread starts; CrashUploadCallback
                // writes isUpload1 to the same file once an upload succeeds.
                CrashUploader.writePrefs("isZip0", coOveOpti.subDirectory, "/zip_prefs.txt");
                CrashUploader.writePrefs("isUpload0", coOveOpti.subDirectory, "/upload_prefs.txt");

                new LogUploadThread(this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logText;
    }

    private Process logcatProcess;

    /**
     * Reads line by line and appends a newline after each, so the result always ends in one even
     * if the source did not. The stream is closed in every case, and on a read error the text read
     * so far is returned.
     */
    public static String readStream(InputStream is) {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder buffer = new StringBuilder();
        String line = "";
        try {
            while ((line = in.readLine()) != null) {
                buffer.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }

    /**
     * 写入崩溃log到文件中
     *
     * @param message 日志信息
     */
    public void saveCrashLog(String message) {
        // Null or empty text writes nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // 错误报告文件的文件名
        long timestamp = System.currentTimeMillis();
        String time = dateFormat.format(new Date());
        // Both the formatted local time and the millisecond timestamp go into the name, so two
        // saves in the same second still get distinct names unless they fall in the same
        // millisecond.
        String fileName = "crash-" + "native" + "-" + time + "-" + timestamp + ".log";
        // 存放错误报告的文件夹
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + coOveOpti.subDirectory
                        + File.separator + "crash");

                Logger.log("CrashNativeRecive", dir.toString());

                if (!dir.exists()) {
                    dir.mkdirs();
                } else {
                    File[] files = dir.listFiles();
                    // With more than 20 files, the first ten entries listFiles returns are deleted
                    // before the new file is written, so 21 files become 11 and then 12. listFiles
                    // has no guaranteed order, so these are not necessarily the oldest.
                    if (files.length > MAX_CRASH_FILES) {
                        // 删除列表中的前十个文件
                        for (int i = 0; i < 10; i++) {
                            files[i].delete();
                        }
                    }
                }

                // try-with-resources closes the stream even if the write fails; getBytes uses the
                // platform default charset.
                try (FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
                    fos.write(message.getBytes());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
