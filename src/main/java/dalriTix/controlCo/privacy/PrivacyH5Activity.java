/*
 * Shows a web page inside the app. The URL comes from the launching intent's "url" extra and is
 * loaded into a WebView with JavaScript enabled. PrivacyWebViewClient and ProgressWebChromeClient
 * get this activity so they can use the shared progressBar, lastProgress and isLoading fields and
 * call animateProgress and fadeOutProgress. Back first walks the WebView's history and only then
 * leaves the page.
 */
package dalriTix.controlCo.privacy;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.simplecreator.app.simple_gp.R;

public class PrivacyH5Activity extends Activity {
    private WebView webView;
    ProgressBar progressBar;
    /**
     * Start value of the next progress animation, so the bar moves from where it last stopped and
     * does not jump back to 0.
     */
    int lastProgress;
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_h5);

        // 初始化 ProgressBar 和 WebView
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);

        // 设置 WebView 客户端
        webView.setWebViewClient(new PrivacyWebViewClient(this));

        // 设置 WebChromeClient 以监听进度
        webView.setWebChromeClient(new ProgressWebChromeClient(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // "url" is the same extra key that the link list and the settings screen put into their
        // ".privacyh5" intents.
        String url = getIntent().getStringExtra("url");

        // 加载网页
        webView.loadUrl(url);
    }

    final void animateProgress(int progress) {
        // Animates the bar's "progress" property from lastProgress to the new value over 300 ms;
        // for example, 20 to 80 decelerates toward 80.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", lastProgress, progress);
        objectAnimator.setDuration(300); // Animation duration
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    final void fadeOutProgress(int progress) {
        // 设置 ObjectAnimator 动画对象，动画目标是 ProgressBar 的透明度
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
        objectAnimator.setDuration(1500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());

        // 动画更新监听
        objectAnimator.addUpdateListener(new ProgressAnimatorListener(this, progress));

        // 动画结束监听
        objectAnimator.addListener(new ProgressAnimatorEndListener(this));

        // 开始动画
        objectAnimator.start();
    }

    /**
     * 处理ActionBar菜单项的点击事件，返回按钮关闭页面。
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // 在这里处理返回按钮的点击事件
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back goes one page back in the WebView while it has history. Only on the first page
            // does it fall through to the default handling, which closes the activity.
            if (webView.canGoBack()) {
                webView.goBack(); // 返回上个页面
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
