/*
 * Tracks how often the app has been installed, reinstalled and upgraded, keeping the record in
 * INIF.txt under the app folder on external storage. loadInstallInfo reads that file, parses
 * marker-prefixed tokens, checks a one-time SharedPreferences flag for a first start, compares the
 * stored version code with the running one, and writes back through saveInstallInfo when the
 * record changes. initInstallInfo caches the result in a static field, so getInstallInfo returns
 * null until it has run.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.install;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class InstallManager {
	private final static String TAG = "qtfdxm";
	private static InstallInfo installInfo = null;

	public static void initInstallInfo(Activity activity, Bundle bundle) {
		installInfo = loadInstallInfo();
	}
	
	public static InstallInfo getInstallInfo(){
		return installInfo;
	}
	
	public static InstallInfo loadInstallInfo() {
		InstallInfo installInfo = new InstallInfo();
		String iniText = readIniText();
		// The file holds one comma-joined line such as "&&t1,##2,%%0,$$t2,**5"; each token is
		// matched by its marker, so token order does not matter.
		String[] tokens = iniText.split(",");
		for(int i=0;i<tokens.length;i++){
			if (tokens[i].contains("&&")){
				installInfo.setFirstInstallTime(tokens[i].replace("&&", ""));
			}
			if (tokens[i].contains("##")){
				installInfo.setReInstallCount(tokens[i].replace("##", ""));
			}
			if (tokens[i].contains("%%")){
				installInfo.setUpgradeCount(tokens[i].replace("%%", ""));
			}
			if (tokens[i].contains("$$")){
				installInfo.setLastInstallStartTime(tokens[i].replace("$$", ""));
			}
			if (tokens[i].contains("**")){
				installInfo.setVersionCode(tokens[i].replace("**", ""));
			}
		}
		// 首次保存用户信息
		boolean isFirst = isFirstStart();
		if (isFirst) {
			if (TextUtils.isEmpty(installInfo.getFirstInstallTime())) {
				installInfo.setFirstInstallTime(tagAs.getDateTime());
			}
			// 信息初始化
			installInfo.setLastInstallStartTime(tagAs.getDateTime());
			// When the flag is set but the file already held a count, the count goes up by one,
			// e.g. "2" becomes "3"; a count that fails to parse falls back to 0.
			int reInstallCount = 0;
			if (TextUtils.isEmpty(installInfo.getReInstallCount())) {
				installInfo.setReInstallCount(String.valueOf(reInstallCount));
			} else { // 非首次安装
				try {
					reInstallCount = Integer.valueOf(installInfo
							.getReInstallCount()) + 1;
				} catch (Exception e) {
				}
				installInfo.setReInstallCount(String.valueOf(reInstallCount));
				saveInstallInfo(installInfo);
			}
		}

		// 判断版本是否需要更新
		if (!TextUtils.isEmpty(installInfo.getVersionCode())) {
			try {
				int versionCode = Integer.valueOf(installInfo.getVersionCode());
				// 需要更新
				if (tagAs.getAppVersionCode() > versionCode) {
					int upgradeCount = 0;
					if (!isFirst) {
						try {
							upgradeCount = Integer.valueOf(installInfo
									.getUpgradeCount()) + 1;
						} catch (Exception e) {
						}
					}

					installInfo.setUpgradeCount(String.valueOf(upgradeCount));
					installInfo.setVersionCode(String.valueOf(tagAs.getAppVersionCode()));
					installInfo.setLastInstallStartTime(tagAs.getDateTime());

					saveInstallInfo(installInfo);
				}
			} catch (Exception e) {
			}
		} else {
			// With no stored version the upgrade count starts at 0 and the current version is
			// recorded; this branch is also where a brand-new record gets saved.
			installInfo.setUpgradeCount(String.valueOf(0));
			installInfo.setVersionCode(String.valueOf(tagAs.getAppVersionCode()));
			saveInstallInfo(installInfo);
		}

		return installInfo;
	}

	/**
	 * 判断是否首次启动
	 */
	public static boolean isFirstStart() {
		boolean status = false;
		try {
			// If any call in this chain throws, the error is printed and status stays false, which
			// callers read as not a first start.
			Context context = coOveOpti.getActivity().getApplicationContext();
			Context ctx = context.createPackageContext(context.getPackageName(),
					Context.CONTEXT_IGNORE_SECURITY);
			SharedPreferences preferences = ctx.getSharedPreferences(
					"install_prefs", Context.MODE_PRIVATE);
			// Defaults to true when the key is absent; commit writes synchronously, so later reads
			// see false.
			status = preferences.getBoolean("first_start", true);
			// 修改默认值
			if (status) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("first_start", false);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	/**
	 * 读取文件内容
	 */
	public static String readIniText() {
		StringBuffer strBuff = new StringBuffer();  // 存放读取的内容
		try{
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(Environment.getExternalStorageDirectory()
					.getCanonicalPath() + File.separator + tagAs.getAppFolderName(), "INIF.txt");
			if (file.exists()) {
				FileInputStream inputStream = new FileInputStream(file);
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream));
				String line = null;
				// Lines are joined without separators, so loadInstallInfo parses one string
				// whatever line breaks the file holds.
				while ((line = reader.readLine()) != null) {
					strBuff.append(line);
				}
				inputStream.close();
			}
		} 
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// Empty when storage is unmounted, the file is absent or reading fails; loadInstallInfo
		// then finds no tokens and treats the record as missing.
		return strBuff.toString();
	}

	/**
	 * 保存安装信息
	 */
	private static void saveInstallInfo(InstallInfo installInfo) {
		StringBuffer textMsg = new StringBuffer();
		// This marker order is the format loadInstallInfo parses; a null field is written as the
		// text "null".
		textMsg.append("&&").append(installInfo.getFirstInstallTime()).append(",");
		textMsg.append("##").append(installInfo.getReInstallCount()).append(",");
		textMsg.append("%%").append(installInfo.getUpgradeCount()).append(",");
		textMsg.append("$$").append(installInfo.getLastInstallStartTime()).append(",");
		textMsg.append("**").append(installInfo.getVersionCode());
		writeIniText(textMsg.toString());
	}

	/**
	 * 写入TXT文件内容
	 */
	public static void writeIniText(String msg) {
		try {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File file = new File(Environment.getExternalStorageDirectory()
						.getCanonicalPath() + File.separator + tagAs.getAppFolderName());
				// The mkdirs result is only logged; if the folder is missing, opening the stream
				// below throws and the catch prints it.
				if (!file.exists()) {
					if (file.mkdirs()) {
						Log.e(TAG, "目录创建成功");
					} else {
						Log.e(TAG, "目录创建失败");
					}

				} else {
					Log.e(TAG, "目录文件已存在");
				}
				try (FileOutputStream fos = new FileOutputStream(
						file.getCanonicalPath() + File.separator + "INIF.txt")) {
					// FileOutputStream replaces the previous content; getBytes uses the platform
					// default charset, which the reader in readIniText also uses.
					fos.write(msg.getBytes());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
