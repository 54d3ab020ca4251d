/*
 * A posted task that performs the deferred display for `LoadingDialog`. It shows the popup
 * centered on the given view only if `shouldShow` is still true when the task runs.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.view.Gravity;
import android.view.View;

import dalriTix.controlCo.util.log.Logger;

class ShowDialogTask implements Runnable {
	final LoadingDialog loadingDialog;
	final View rootView;

	ShowDialogTask(LoadingDialog loadingDialog, View rootView) {
		this.loadingDialog = loadingDialog;
		this.rootView = rootView;
	}

	@Override
	public void run() {

		if (loadingDialog.shouldShow) {
			Logger.log("测试", "显示Loding 啦");
			loadingDialog.popupDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		} else {
			Logger.log("测试", "已经调用 hide()了 不显示");
		}

	}
}
