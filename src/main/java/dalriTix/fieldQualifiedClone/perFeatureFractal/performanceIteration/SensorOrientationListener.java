/*
 * Converts accelerometer readings to a tilt angle in degrees and forwards each reading to the
 * handler as message 888. arg1 carries the angle and arg2 says whether orientation following is
 * enabled.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class SensorOrientationListener implements SensorEventListener {

    private static final String TAG = "qhebwm";
    public static final int NO_ROTATION = -1;
    private static final int ROTATION_0 = 0;
    private static final int ROTATION_90 = 1;
    private static final int ROTATION_180 = 2;

    private Handler handler;
    private boolean enabled;

    public SensorOrientationListener(Handler handler) {
        this.handler = handler;
    }

    public void setSensorEnabled(boolean b) {
        enabled = b;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int rotate = NO_ROTATION;
        float X = -event.values[0];
        float Y = -event.values[1];
        float Z = -event.values[2];
        float g2 = X * X + Y * Y;
        // The angle is computed only when four times the squared horizontal component is at least
        // Z squared, meaning a tilt of about 26.6° or more from flat; otherwise rotate stays -1.
        if ((g2 * 4) >= Z * Z) {
            int nAngleZeroPosition = 90;
            // 57.29578 converts radians to degrees. Example: values (0, 9.8, 0) give atan2(9.8, 0)
            // = 90° and rotate 0; values (9.8, 0, 0) give 180° and rotate -90, which wraps to 270.
            int nPhoneHingeAngle = Math.round((float) Math.atan2(-Y, X) * 57.29578F);
            rotate = nAngleZeroPosition - nPhoneHingeAngle;
            while (rotate >= 360) {
                rotate -= 360;
            }
            // 顺时针补角
            while (rotate < 0) {
                rotate += 360;
            }
        }
        if (handler != null) {
            // arg2 为 0 时处理方向
            handler.obtainMessage(888, rotate, !enabled ? 1 : 0).sendToTarget();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
