package dalriTix.controlCo.parenthesesPrintAudio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.simplecreator.app.simple_gp.R;

/**
 * The launcher: shows the splash ads SplashManager picks in its splash layout, then SplashManager
 * opens the game activity (action = package name) and finishes this one.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout startScreenLayout = new RelativeLayout(this);
        startScreenLayout.setId(R.id.start_screen_layout);
        setContentView(startScreenLayout);
        AdProtocolBase.setActivity(this);
        SplashManager splashManager = SplashManager.getInstance();
        splashManager.setActivity(this);
        splashManager.onSplashInit(this);
        splashManager.loadSplashAd(this);
        splashManager.showSplashAd(this);
    }
}
