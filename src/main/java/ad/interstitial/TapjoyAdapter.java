package ad.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.simplecreator.advertisement.BaseOfferwall;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;
import dalriTix.controlCo.parenthesesPrintAudio.OfferwallAdManager;
import dalriTix.controlCo.util.log.Logger;

/**
 * Connects the Tapjoy offerwall to AdAdapterBase and BaseOfferwall. The SDK key is
 * {@code <adName>_app_key}, the offerwall placement {@code <adName>_fullscreen_placement_id}.
 * The user's credit total is asked for after the connect, when the user leaves the offerwall and
 * when the game comes back; a changed total goes to OfferwallAdManager, which sends the game what
 * was earned since the saved total.
 */
public class TapjoyAdapter extends AdAdapterBase implements BaseOfferwall, TJConnectListener,
        TJPlacementListener, TJGetCurrencyBalanceListener {
    /** The saved total (an int) and its code, in the engine prefs. */
    static final String TOTAL_CREDITS_KEY = "I_TAPJOY_TOTALCREDITS";
    static final String CREDITS_CODE_KEY = "I_TAPJOY_TOTALCREDITS_CODE";

    private TJPlacement offerwallPlacement;
    private boolean offerwallLoading;

    public TapjoyAdapter(Activity paramActivity, int adUnionInfoId) {
        this.adSlot = adUnionInfoId;
        adPlatform = "Tapjoy";
        keyConfig = new AdKeyConfig();
        initConfig(paramActivity);
    }

    /** With no SDK key the SDK is not started and the offerwall stays idle. */
    @Override
    protected void initSdk() {
        if (TextUtils.isEmpty(keyConfig.appKey) || activity == null) {
            return;
        }
        Logger.log(logTag, getAdName() + " connect");
        Tapjoy.connect(activity.getApplicationContext(), keyConfig.appKey, null, this);
    }

    @Override
    public void onConnectSuccess() {
        Logger.log(logTag, getAdName() + " connected");
        onSdkInited();
        Tapjoy.getCurrencyBalance(this);
    }

    @Override
    public void onConnectFailure() {
        Logger.log(logTag, getAdName() + " connect failed");
    }

    // ===== BaseOfferwall =====

    @Override
    public void Init() {
        if (offerwallPlacement == null && hasInit && !TextUtils.isEmpty(keyConfig.fullscreenPlacementId)) {
            offerwallPlacement = Tapjoy.getPlacement(keyConfig.fullscreenPlacementId, this);
        }
    }

    @Override
    public void Load() {
        if (offerwallPlacement != null && !offerwallLoading && !offerwallPlacement.isContentReady()) {
            offerwallLoading = true;
            offerwallPlacement.requestContent();
        }
    }

    @Override
    public boolean IsOfferwallReady() {
        return offerwallPlacement != null && offerwallPlacement.isContentReady();
    }

    @Override
    public void ShowOfferwallAd() {
        if (IsOfferwallReady()) {
            offerwallPlacement.showContent();
        }
    }

    // ===== placement =====

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        Logger.log(logTag, getAdName() + " offerwall request success");
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        offerwallLoading = false;
        Logger.log(logTag, getAdName() + " offerwall request failed: " + error.message);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        offerwallLoading = false;
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        Logger.log(logTag, getAdName() + " offerwall shown");
    }

    /** The user is back from the offerwall: its total may have grown; the next show needs a new load. */
    @Override
    public void onContentDismiss(TJPlacement placement) {
        Tapjoy.getCurrencyBalance(this);
        Load();
    }

    @Override
    public void onResume() {
        if (hasInit && Tapjoy.isConnected()) {
            Tapjoy.getCurrencyBalance(this);
        }
    }

    // ===== credits =====

    /**
     * The first total is only saved. A later total that differs from the saved one goes to
     * handleAndSaveToatlCredits with the credits earned since it; an unchanged total sends nothing.
     */
    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        Logger.log(logTag, getAdName() + " " + currencyName + " total " + balance);
        if (TextUtils.isEmpty(tagAssert.fieldBitmap(CREDITS_CODE_KEY, ""))) {
            OfferwallAdManager.handleAndSaveFirstCredits(0, balance, CREDITS_CODE_KEY, TOTAL_CREDITS_KEY, getAdName());
            return;
        }
        int saved = tagAssert.boolFlu(TOTAL_CREDITS_KEY, 0);
        if (balance != saved) {
            OfferwallAdManager.handleAndSaveToatlCredits(balance - saved, balance, saved, CREDITS_CODE_KEY,
                    TOTAL_CREDITS_KEY, getAdName());
        }
    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        Logger.log(logTag, getAdName() + " total failed: " + error);
    }
}
