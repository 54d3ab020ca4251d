/*
 * Resets the progress bar whenever a page starts loading. shouldOverrideUrlLoading returns false,
 * so every URL that is navigated to is loaded inside this WebView and not handed to another app.
 */
package dalriTix.controlCo.privacy;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {
    final PrivacyH5Activity activity;

    PrivacyWebViewClient(PrivacyH5Activity h5Activity) {
        this.activity = h5Activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Re-show at full alpha, since ProgressAnimatorEndListener hides the bar with GONE.
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressBar.setAlpha(1.0F);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
