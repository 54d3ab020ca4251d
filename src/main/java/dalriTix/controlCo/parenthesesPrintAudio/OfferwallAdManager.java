/*
 * Static front for offerwall ads: init, a delayed load and show are posted to the UI thread
 * through AdProtocol. Readiness is checked by walking AdProtocol's offerwall list and asking each
 * matching registered adapter. Credits are handled as running totals. The first grant stores the
 * total along with an encoding of it wrapped in fixed prefix and suffix strings. Later grants are
 * checked against that stored encoding before the new total is saved, and only the difference is
 * reported.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import com.simplecreator.advertisement.BaseOfferwall;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import sdk.analytics.tasks.operatingClipboard;

import java.util.ArrayList;

import ad.interstitial.AdAdapterBase;

public class OfferwallAdManager extends LogTagHolder {
	static String TAG = "dalriTix.controlCo.parenthesesPrintAudio.hookPaSnapshot";
	/**
	 * Delay in milliseconds before the posted loader runs, so a load starts 5 s after Load is
	 * called.
	 */
	private static int LOAD_DELAY = 5000;
	private static boolean isHasShow = false;

	public static void Init() {
		Logger.info(TAG, "init OfferwallAd");
		AdProtocol.postOnUiCurrent(new OfferwallInitTask());
	}

	public static void Load() {
		Logger.info(TAG, "Load OfferwallAd");
		AdProtocol.postOnUiDelayed(new OfferwallLoader(), LOAD_DELAY);
	}

	public static void Pause() {
	}

	public static void Resume() {
	}

	public static void Destroy() {
	}

	private static void loadIronsourceOfferwall() {
	}

	private static void loadTapjoyOfferwall() {
		Logger.debug( TAG,"loadTapjoyOfferwall wait");
	}

	public static void ShowOfferwallAd() {
		Logger.debug( TAG,"显示积分广告");
		AdProtocol.postOnUiCurrent(new OfferwallShowTask());
	}

	/**
	 * Returns true at the first adapter, in list order, that is an offerwall and reports ready. A
	 * null list, ids with no registered adapter and adapters of other kinds are skipped, so when
	 * none is ready the result is false.
	 */
	public static boolean IsOfferwallReady() {
		Logger.info( TAG,"IsOfferwallReady 1");
		boolean isOfferwallReady=false;
		ArrayList<AdInfo> sortOfferwallAdList = AdProtocol.getOfferwallAds();
		Logger.info( TAG,"IsOfferwallReady 1  sortOfferwallAdList=="+sortOfferwallAdList);
		if (sortOfferwallAdList == null) {
			return false;
		}
		for (AdInfo adInfo : sortOfferwallAdList) {
			Logger.info( TAG,"IsOfferwallReady 2 adInfo=="+adInfo);
		    AdAdapterBase baseAd = AdProtocol.adRegistry.get(adInfo.getAdId());
			Logger.info( TAG,"IsOfferwallReady 3  baseAd=="+baseAd);
			if (baseAd == null) {
				continue;
			}
			Logger.info( TAG,"IsOfferwallReady 4  getAdName=="+baseAd.getAdName());
			Logger.info( TAG,"IsOfferwallReady 5  getAdName=="+baseAd.getAdName());
			if (baseAd instanceof BaseOfferwall) {
				Logger.info( TAG,"IsOfferwallReady baseAd=="+baseAd.getAdName()+"  IsOfferwallReady=="+((BaseOfferwall) baseAd).IsOfferwallReady());
				if (((BaseOfferwall) baseAd).IsOfferwallReady()) {
					return true;
				}
				Logger.info( TAG,"IsOfferwallReady 6  getAdName=="+baseAd.getAdName());
			}
		}
		Logger.info( TAG,"IsOfferwallReady LAST=="+isOfferwallReady);
		return isOfferwallReady;
	}
	//计算积分
	public static void handleAndSaveToatlCredits(int credits, int TOTALCredits, int tempToatlOfferwall, String experessionSp, String I_TAPJOY_TOTALCREDITS, String instanceId) {
		try{
			// A previous total of zero means no grant has been recorded yet, so the first-grant
			// path stores the totals and reports credits as given.
			if (tempToatlOfferwall == 0) {
				handleAndSaveFirstCredits(credits, TOTALCredits, experessionSp, I_TAPJOY_TOTALCREDITS, instanceId);
			} else {
				Logger.debug( TAG," onOfferwallAdCredited  temp "+tempToatlOfferwall);
				//校验已保存的积分
				String codeFromSp = tagAssert.fieldBitmap(experessionSp, "");
				// The previous total is encoded the same way it was when saved. A mismatch with
				// the stored string leaves both totals untouched and sends no event.
				String codeFromPHP = tagAs.encode("<SALT_PREFIX>" + tempToatlOfferwall + "<SALT_SUFFIX>");
				if (codeFromSp.equals(codeFromPHP)) {
					Logger.debug( TAG," onOfferwallAdCredited  校验成功 ");
					// A new total below the saved one is ignored, so a grant is never reported as
					// negative.
					if (TOTALCredits >= tempToatlOfferwall) {
						Logger.debug( TAG," onOfferwallAdCredited  totalCredits>=tempToatlOfferwall ");
						//保存新总数值
						tagAssert.restrictionForwardPr(I_TAPJOY_TOTALCREDITS, TOTALCredits);
						//对新总数加密
						tagAssert.creLvalue(experessionSp, tagAs.encode("<SALT_PREFIX>" + TOTALCredits + "<SALT_SUFFIX>"));
						//发送事件
						tempToatlOfferwall = TOTALCredits - tempToatlOfferwall;
						Logger.debug( TAG," onOfferwallAdCredited  tempCredits "+tempToatlOfferwall);
						// The reward is the growth of the total, not credits: a saved total of 100
						// and a new total of 130 send 30 to both events.
						operatingClipboard.sendEvent("I_Tapjoy_VideoAd_onGetGold", "" + tempToatlOfferwall);//gold
						coOveOpti.sendCustomEvent("onOfferwallAdReward", instanceId, tempToatlOfferwall);
					}
				}else {
					Logger.debug( TAG," onOfferwallAdCredited  校验码不匹配 ");
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
			Logger.warn(TAG,e.getMessage());
		}
	}
	/**
	 * Records the first total: the encoded string and the raw total are both stored before any
	 * event is sent. The reward event goes out only when credits is positive, so a zero or
	 * negative grant is saved without being reported.
	 */
	public static void handleAndSaveFirstCredits(int credits, int totalCredits, String experessionSp, String I_TAPJOY_TOTALCREDITS, String instanceId) {
		// 第一次授予积分，保存TOTALCredits
		tagAssert.creLvalue(experessionSp, tagAs.encode("<SALT_PREFIX>" + totalCredits + "<SALT_SUFFIX>"));
		tagAssert.restrictionForwardPr(I_TAPJOY_TOTALCREDITS, totalCredits);
		if (credits > 0) {
			coOveOpti.sendCustomEvent("onOfferwallAdReward", instanceId, credits);
		}
	}
}
