/*
 * Logs incoming messages: when arg1 is 1000 it reads the string under the key sevenpushnum and
 * writes it to the debug log; other messages are ignored.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// 在这里处理 服务端推送和反馈的信息    的回调函数
class ReplyHandler extends Handler {

	final clieMemo pushService;

	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			if(msg.arg1 == 1000){
				//	收到服务端信息
				if(msg.getData() == null){
					return;
				}
				String message= (String) msg.getData().get("sevenpushnum");
				Log.d(clieMemo.class.getName(), "Message from server: " + message);
			}
		}
	}

	/**
	 * The implicit no-argument Handler constructor needs a thread with a Looper.
	 */
	ReplyHandler(clieMemo service) {
		this.pushService = service;
	}
}
