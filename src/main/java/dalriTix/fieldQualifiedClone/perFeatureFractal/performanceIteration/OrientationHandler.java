/*
 * Turns the angle messages from SensorOrientationListener into landscape requests on the activity,
 * with debouncing. It remembers which angle band the last message fell in and when that band was
 * entered. Only when a later message in the same band arrives more than DEBOUNCE_MS after entry
 * does it request reverse or normal landscape. Messages flagged as disabled, or angles outside
 * both bands, reset the band.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

public class OrientationHandler extends Handler {
    private static final String TAG = "faum5v9dj";
    private static final int DEBOUNCE_MS = 500;
    private static final int DIRECTION_NONE = -1;
    private static final int DIRECTION_ROTATED_90 = 1;
    private static final int DIRECTION_ROTATED_270 = 0;
    private Activity activity;
    /**
     * A change of band restarts the 500 ms wait.
     */
    private int lastDirection = DIRECTION_NONE;
    private long lastChangeTime = 0;

    public OrientationHandler(Activity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // 888 为 SensorOrientationListener 发来的角度消息
        if (msg.what == 888) {
            int rotate = msg.arg1;
            // arg2 is 0 when the listener is enabled; 1 means disabled, which only resets the
            // band.
            boolean basedOnSensor = msg.arg2 == 0;
            if (basedOnSensor) {
                // Example: at 90° the first message records the band and the time; any later
                // message between 46 and 134 that arrives more than 500 ms afterwards requests
                // reverse landscape, again on every such message.
                if ((rotate > 45) && (rotate < 135)) {
                    if (lastDirection != DIRECTION_ROTATED_90) {
                        lastDirection = DIRECTION_ROTATED_90;
                        lastChangeTime = System.currentTimeMillis();
                    } else if ((System.currentTimeMillis() - lastChangeTime) > DEBOUNCE_MS) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                } else if ((rotate > 225) && (rotate < 315)) {
                    if (lastDirection != DIRECTION_ROTATED_270) {
                        lastDirection = DIRECTION_ROTATED_270;
                        lastChangeTime = System.currentTimeMillis();
                    } else if ((System.currentTimeMillis() - lastChangeTime) > DEBOUNCE_MS) {
                        try {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } catch (Exception e) {
                        }
                    }
                } else if (lastDirection != DIRECTION_NONE) {
                    lastDirection = DIRECTION_NONE;
                    lastChangeTime = System.currentTimeMillis();
                }
            } else if (lastDirection != DIRECTION_NONE) {
                lastDirection = DIRECTION_NONE;
                lastChangeTime = System.currentTimeMillis();
            }
        }
        super.handleMessage(msg);
    }
}
