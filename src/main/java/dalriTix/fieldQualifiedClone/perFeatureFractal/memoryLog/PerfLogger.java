/*
 * Records the current process's memory use as tab-separated lines and writes them to a per-device
 * text file on external storage. startMonitoring reads the isShowMemory config and then starts a
 * LogWriterThread. When that config is enabled it also starts a MemoryMonitorThread, which calls
 * recordProcessMemory to append lines to pendingLines. The writer thread drains that list into
 * writeToFile. Both threads loop on the shared running flag, which stopMonitor clears before
 * closing logStream. recordProcessMemory and the writer's copy-and-clear both lock
 * PerfLogger.class, so a line cannot be added between the copy and the clear.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.memoryLog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import sdk.platform.core.deviceid.DeviceIdUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerfLogger {

    /**
     * volatile so the worker threads see a write from stopMonitor; both loops test it on every
     * pass.
     */
    static volatile boolean running = true;
    /**
     * Set from config in startMonitoring before either thread starts; the writer loop also
     * requires it, so when it is false the writer exits at its first check.
     */
    static boolean showMemory = false;//默认是false

    private static final String TAG = "lbunj";

    /**
     * Opened lazily by writeToFile and reset to null by closeLogStream, so the first write after a
     * close reopens the file.
     */
    public static FileOutputStream logStream;

    /**
     * Filled by recordProcessMemory and drained by LogWriterThread.
     */
    public static List<String> pendingLines = new CopyOnWriteArrayList<>();

    /**
     * Resetting running to true lets monitoring start again after stopMonitor.
     */
    public static void initMonitor(Activity activity,Bundle savedState) {
        running = true;
        startMonitoring(activity);
    }

    public static void stopMonitor() {
        running = false;
        closeLogStream();
    }

    public static void closeLogStream() {
        // The null check makes repeated calls harmless; if close throws, logStream keeps the old
        // stream.
        if (logStream != null) {
            try {
                logStream.close();
                logStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startMonitoring(Activity activity) {
        // Only the exact string "true" enables sampling; null or any other value leaves showMemory
        // false.
        String isShowMemory = tagAs.getConfig("isShowMemory");
        showMemory = "true".equals(isShowMemory);
        // The writer is started even when showMemory is false, but in that case its loop ends
        // immediately.
        LogWriterThread logWriter = new LogWriterThread();
        logWriter.start();
        if (showMemory) {
            MemoryMonitorThread monitorThread = new MemoryMonitorThread(activity);
            monitorThread.start();
        }
    }

    /**
     * Writes only while external storage is mounted; otherwise the text is silently dropped.
     * Exceptions are printed, not rethrown.
     */
    public static void writeToFile(String text) {
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
                if (logStream == null) {
                    // Directory is the external storage root plus the app name, "_", and the
                    // myChannel config value; mkdirs creates it when absent.
                    File logFile = new File(Environment
                            .getExternalStorageDirectory().getCanonicalPath()
                            + File.separator
                            + tagAs.getAppName()
                            + "_"
                            + tagAs.getConfig("myChannel"));
                    if (!logFile.exists()) {
                        logFile.mkdirs();
                    }
                    String sFileName = logFile.getCanonicalPath()
                            + File.separator + DeviceIdUtil.getDeviceId() + ".txt";
                    // Opened without the append flag, so each time the stream is opened the
                    // existing file is emptied; later writes through the same stream add to it.
                    logStream = new FileOutputStream(sFileName);
                }
                if (logStream != null) {
                    Log.i("测试", "写入文件啦:" + text);
                    // getBytes encodes with the platform default charset.
                    logStream.write(text.getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns {total, available} as formatted sizes. Available memory comes from
     * ActivityManager.MemoryInfo.availMem. Total memory comes from the first line of
     * /proc/meminfo: "MemTotal: 3809880 kB" splits on whitespace to "3809880" at index 1, and
     * times 1024 that is 3901317120 bytes. If reading or parsing fails, total stays 0 and is
     * formatted as 0.
     */
    public static String[] getMemoryInfoStrings(Context context){
        String[] strInfo = { "", "" };
        long avaMem = 0;
        long totalMem = 0;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);// 获得系统里可用内存信息
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();// 创建内存信息对象
        activityManager.getMemoryInfo(memoryInfo);
        avaMem = memoryInfo.availMem;
        try {
            // 读取/proc/meminfo文件的第一行
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            // 读取meminfo第一行，系统总内存大小
            totalMem = Long.parseLong(localBufferedReader.readLine().split(
                    "\\s+")[1]) * 1024;
            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        strInfo[0] = tagAs.formatSize(totalMem);
        strInfo[1] = tagAs.formatSize(avaMem);
        return strInfo;
    }

    /**
     * Finds this pid among the running app processes, reads its total PSS, and queues one line for
     * the writer. The line holds the device id, model, version, process name, pid, ct, uid, total
     * and available system memory, process memory and state. As a synchronized static method it
     * locks PerfLogger.class, the same monitor LogWriterThread holds while draining. If no entry
     * matches the pid, nothing is queued.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public synchronized static void recordProcessMemory(Context context, String ct,
                                                        String state) {
        try {
            int pid = android.os.Process.myPid();// 得到当前进程ID
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();// 得到所有正在运行的进程
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == pid) {
                    String processName = info.processName;
                    android.os.Debug.MemoryInfo[] memoryInfo = am
                            .getProcessMemoryInfo(new int[] { pid });
                    // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes for
                    // formatSize.
                    String memory = tagAs.formatSize(memoryInfo[0].getTotalPss() * 1024);
                    int uid = info.uid;
                    String[] memoryInfos = getMemoryInfoStrings(context);
                    String totalmemory = "";
                    String availmemory = "";
                    if (memoryInfos != null && memoryInfos.length == 2) {
                        totalmemory = memoryInfos[0];
                        availmemory = memoryInfos[1];
                    }

                    // Converts the column to a number of megabytes: an MB value loses its unit, a
                    // GB value is multiplied by 1024 and a KB value divided by 1024, so "512KB"
                    // becomes "0.5". The GB branch parses with Integer.valueOf, so it succeeds
                    // only on a whole number; otherwise the catch below prints the error and no
                    // line is queued.
                    if (memory.contains("MB")) {
                        memory =  memory.replaceAll("MB", "");
                    } else if (memory.contains("GB")) {
                        Integer gigabytes = Integer.valueOf(memory
                                .replaceAll("GB", ""));
                        memory = gigabytes * 1024 + "";
                    } else if (memory.contains("KB")) {
                        float kilobytes = Float.valueOf(memory.replaceAll("KB",
                                ""));
                        memory = kilobytes / 1024 + "";
                    }

                    // Tab-separated and newline-terminated, so the writer can simply concatenate
                    // queued lines.
                    String sLine = DeviceIdUtil.getDeviceId() + "\t" + Build.MODEL + "\t"
                            + tagAs.getVersion() + "\t"+ processName + "\t" + pid + "\t"+ ct + "\t" + uid + "\t"+ totalmemory + "\t" + availmemory + "\t"+ memory + "\t"+ state + "\n";

                    if (pendingLines != null) {
                        pendingLines.add(sLine);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 得到应用内存信息
     */
    public static String getProcessMemory(Context context) {
        // Same lookup as recordProcessMemory but returns only the formatted PSS; stays "" when no
        // process matches the pid or any call throws.
        String memory = "";
        try {
            int pid = android.os.Process.myPid();// 得到当前进程ID
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();// 得到所有正在运行的进程
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == pid) {
                    android.os.Debug.MemoryInfo[] memoryInfo = am
                            .getProcessMemoryInfo(new int[] { pid });
                    memory = tagAs.formatSize(memoryInfo[0].getTotalPss() * 1024);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memory;
    }
}
