/*
 * Binds the crash log service, sets up the shared asynchronous upload client and sends collected
 * crash files as one zip archive. Progress lives in two marker files on external storage, which
 * readPrefs reads and writePrefs overwrites. The zip marker holds isZip1 once crash files were
 * packed, and the upload marker counts as done only when it holds isUpload1. start binds the
 * service, then initialises the client before a thread runs zipAndUpload.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.FileUploadConfiguration;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.CrashConfigBuilder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.RequestOptions;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.RequestOptionsBuilder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.UploadClient;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.StringValueFactory;
import dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io.FileUtils;
import dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io.ZipUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import sdk.platform.core.deviceid.DeviceIdUtil;

public class CrashUploader
{

	static final String TAG = "qf28u0iu";
	public static final String UPLOAD_PREFS_FILE = "/upload_prefs.txt";
	public static final String ZIP_PREFS_FILE = "/zip_prefs.txt";
	public static final String CRASH_DIR = coOveOpti.subDirectory + "/" + "crash";
	public static final String ZIP_DIR = coOveOpti.subDirectory + "/" + "zip";
	public static final String UPLOAD_DIR = coOveOpti.subDirectory + "/" + "upload";
	/**
	 * Becomes true only through a successful bindService and false again after a successful
	 * unbindService. unbindCrashService unbinds only while it is true.
	 */
	private static boolean isBound = false;
	static IBinder sBinder = new Binder();
	static ICrashListeningService crashService = null;
	
	private static ServiceConnection crashConnection = new CrashServiceConnection();

	/**
	 * isBound records whether bindService succeeded. The upload thread starts only when
	 * isUploaded returns false.
	 */
	public static void start(Activity activity, Bundle bundle){
		Intent intent = new Intent();
		intent.setClass(activity, CrashLogService.class);
		// bindService returns false when the service cannot be bound, which leaves isBound false,
		// so a later unbind is skipped.
		isBound = activity.bindService(intent, crashConnection, Context.BIND_AUTO_CREATE);
		// This runs before the upload thread starts, because uploadFile submits its work to
		// UploadClient.getInstance().
		initUploader(activity);
		// The marker file is read on the calling thread. When it is missing or holds anything but
		// isUpload1, the zip-and-upload thread starts.
		if (!isUploaded())
		{
			CrashUploadThread crashUploadThread = new CrashUploadThread(activity);
			crashUploadThread.start();
		}
	}
	static void initUploader(Context context)
	{
		// 初始化异步上传
		FileUploadConfiguration config = new CrashConfigBuilder(context).setThreadPoolSize(5).setThreadPriority(4).build();
		UploadClient.getInstance().init(config);
	}
	public static void unbindCrashService(Activity activity)
	{
		Log.e(TAG, "解绑 ：onDestroy: s_pCrashServiceConnection==" + crashConnection);
		Log.e(TAG, "解绑 ：onDestroy: isBind==" + isBound);
		if (null != crashConnection)
		{
			if (isBound){
				try
				{
					// If unbinding throws, the error is logged and isBound stays true.
					activity.unbindService(crashConnection);
					isBound = false;
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Log.e(TAG, "解绑 异常：onDestroy: " + e.toString());
				}
			}

		}
	}

	/**
	 * 崩溃文件是否上传
	 * @return
	 */
	public static boolean isUploaded()
	{
		boolean isUpload = false;
		String uploadContent = readPrefs(coOveOpti.subDirectory + UPLOAD_PREFS_FILE);
		if (!TextUtils.isEmpty(uploadContent))
		{
			// readPrefs joins lines with no separator, and then the prefix is removed. For
			// example, isUpload1 leaves 1 and returns true. isUpload0 leaves 0 and returns false,
			// and an absent file gives an empty string, which is also false.
			uploadContent = uploadContent.replace("isUpload", "");
			if ("1".equals(uploadContent))
			{
				isUpload = true;
			}
		}
		return isUpload;
	}

	/**
	 * 崩溃文件是否压缩
	 * @return
	 */
	public static boolean isZipped()
	{
		boolean isZip = false;
		String zipContent = readPrefs(coOveOpti.subDirectory + ZIP_PREFS_FILE);
		if (!TextUtils.isEmpty(zipContent))
		{
			zipContent = zipContent.replace("isZip", "");
			if ("1".equals(zipContent))
			{
				isZip = true;
			}
		}
		return isZip;
	}

	/**
	 * 压缩并上传崩溃日志文件
	 */
	public static void zipAndUpload(Context context)
	{
		// Does nothing unless external storage is mounted and the crash directory holds files or an
		// earlier log.zip is still to be sent. Exceptions are printed, never thrown.
		Log.e("测试", "开始压缩上传");
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				boolean isZip = isZipped();
				List<File> fileList = FileUtils.collectAllFiles(Environment.getExternalStorageDirectory().getCanonicalPath() + CRASH_DIR);
				// Work goes ahead when crash files exist, or when the zip marker says an archive
				// was already made, even if the crash directory is now empty.
				if ((fileList != null && fileList.size() > 0) || isZip)
				{
					File directory = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ZIP_DIR);
					if (!directory.exists()) directory.mkdirs();
					File zipFile = new File(directory.getPath() + "/log.zip");
					// 未压缩，先压缩
					if (!isZip)
					{
						Log.e("测试", "开始压缩");
						// The marker is set to isZip1 right after zipping and before the archive
						// is checked. So if no archive appears, the next run takes the else branch
						// and zips again.
						ZipUtils.zipFiles(fileList, zipFile);
                        writePrefs("isZip1", coOveOpti.subDirectory, ZIP_PREFS_FILE);
						if (zipFile.exists())
						{
							// Crash files are deleted only once log.zip exists, so a zip that
							// never appears leaves them for a later run.
							for (File file : fileList)
							{
								file.delete();
							}
							uploadFile(zipFile.getPath(), context);
						}
					}
					else
					{
						Log.e("测试", "已经压缩");
						// 已经压缩
						// 未上传
						if (zipFile.exists())
						{
							// An archive left from an earlier run is sent again. Crash files
							// written since then stay in the crash directory and are not added to
							// it.
							uploadFile(zipFile.getPath(), context);
						}
						else
						{
							// 压缩文件不存在
                            writePrefs("isZip0", coOveOpti.subDirectory, ZIP_PREFS_FILE);
							// The marker was reset to isZip0 just before this, so if zipping
							// throws, the next run zips from the crash directory again. Unlike the
							// first branch, this branch does not delete the packed files.
							ZipUtils.zipFiles(fileList, zipFile);
                            writePrefs("isZip1", coOveOpti.subDirectory, ZIP_PREFS_FILE);
							if (zipFile.exists())
							{
								uploadFile(zipFile.getPath(), context);
							}
						}
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * Returns the file's lines joined together, from the storage root plus fileName. It returns an
	 * empty string when storage is not mounted, when the file is absent, or when opening it fails.
	 */
	public static String readPrefs(String fileName)
	{
		StringBuffer sb = new StringBuffer();
		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + fileName);
				if (file.exists())
				{
					FileInputStream inputStream = new FileInputStream(file);
					BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
					String line;
					while ((line = in.readLine()) != null)
					{
						sb.append(line);
					}
					inputStream.close();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * dirPath is under the storage root and fileName under dirPath. The file is overwritten with
	 * content.
	 */
	public static void writePrefs(String content, String dirPath, String fileName)
	{
		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				// Callers pass subDirectory and a name that starts with a slash. That gives the
				// same root plus subDirectory plus name path that readPrefs(subDirectory + name)
				// reads.
				File directory = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + dirPath);
				if (!directory.exists()) directory.mkdirs();
				FileOutputStream fos = new FileOutputStream(directory.getCanonicalPath() + fileName);
				fos.write(content.getBytes());
				fos.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 获取文件的MIME类型
	 *
	 * @return
	 */
	public static String getMimeType(String filePath)
	{
		String mimeType = "application/zip";
		try
		{
			FileNameMap filenameMap = URLConnection.getFileNameMap();
			// The file-name map may return null for a name it does not know, which replaces the
			// application/zip default. The default is kept only when the lookup throws.
			mimeType = filenameMap.getContentTypeFor(filePath);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return mimeType;
	}

	public static void uploadFile(String filePath, Context context)
	{
		Log.e("测试", "发送文件");
		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				File file = new File(filePath);
				if (file.exists())
				{
					// The target URL comes from configuration. The request carries the device id,
					// version name, file name and application id as parameters.
					String uploadUrl = tagAs.getConfig("uploadUrl", context);
					Map<String, String> params = new HashMap<String, String>();
					params.put("udid", DeviceIdUtil.getDeviceId(context));
					params.put("version", tagAs.getVersionName(context));
					params.put("name", file.getName());
					params.put("pack", tagAs.getApplicationId());
					String mimeType = getMimeType(file.getPath());

					RequestOptionsBuilder builder = new RequestOptionsBuilder();
					builder.setResponseParser(new StringValueFactory());
					RequestOptions options = new RequestOptions(builder);
					// Each call uses a fresh random UUID string. CrashUploadCallback is given the
					// file, and progress updates go to NoOpSpeedListener, which ignores them.
					UploadClient.getInstance().upload(params, UUID.randomUUID().toString(), file.getPath(),
						mimeType, uploadUrl, new CrashUploadCallback(file), new NoOpSpeedListener(), options);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
