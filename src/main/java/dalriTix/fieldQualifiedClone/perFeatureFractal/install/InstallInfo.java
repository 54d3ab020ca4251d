/*
 * Holds install-tracking values as plain strings: version code, first install time, reinstall
 * count, upgrade count and last start time. InstallManager fills it from a text file and writes it
 * back there, parsing the numeric fields itself. toString leaves out versionCode.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.install;

/**
 * 类描述：安装信息类
 */
public class InstallInfo {
	/**
	 * Version code as text; InstallManager compares it with the running app's version code to
	 * count upgrades.
	 */
	private String versionCode;
	/**首次安装日期*/
	private String firstInstallTime;
	/**重新安装次数*/
	private String reInstallCount;
	/**升级更新次数*/
	private String upgradeCount;
	/**最后一次启动安装日期*/
	private String lastInstallStartTime;
	
	public String getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	public String getFirstInstallTime() {
		return firstInstallTime;
	}
	public void setFirstInstallTime(String firstInstallTime) {
		this.firstInstallTime = firstInstallTime;
	}
	public String getReInstallCount() {
		return reInstallCount;
	}
	public void setReInstallCount(String reInstallCount) {
		this.reInstallCount = reInstallCount;
	}
	public String getUpgradeCount() {
		return upgradeCount;
	}
	public void setUpgradeCount(String upgradeCount) {
		this.upgradeCount = upgradeCount;
	}
	public String getLastInstallStartTime() {
		return lastInstallStartTime;
	}
	public void setLastInstallStartTime(String lastInstallStartTime) {
		this.lastInstallStartTime = lastInstallStartTime;
	}
	@Override
	public String toString() {
		return "InstallInfo{" +
				"firstInstallTime='" + firstInstallTime + '\'' +
				", reInstallCount='" + reInstallCount + '\'' +
				", upgradeCount='" + upgradeCount + '\'' +
				", lastInstallStartTime='" + lastInstallStartTime + '\'' +
				'}';
	}
}
