/*
 * Runs CrashUploader.zipAndUpload on this thread, passing the given CrashLogService as the
 * Context.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.util.Log;

class LogUploadThread extends Thread
{
	final CrashLogService crashLogService;
	LogUploadThread(CrashLogService crashLogService){
		this.crashLogService = crashLogService;
	}
	@Override
	public void run()
	{
		Log.d("测试", "崩溃信息压缩文件上传");
		CrashUploader.zipAndUpload(crashLogService);
	}
}
