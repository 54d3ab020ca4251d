/*
 * Wraps the Umeng share SDK and the Facebook SDK behind static state that an Android
 * BridgeActivity drives. initSocialSdk must run first: it stores the context and activity, reads
 * settings through tagAs.getConfig, puts QQ/QZONE and WEIXIN/WEIXIN_CIRCLE at the front of the
 * platform list when their keys are present, and sets per-platform enable flags that
 * filterPlatforms later uses to prune that list. The share setters and config methods do not
 * assign directly. They post task objects to the main looper after a 50 ms delay, so their values
 * take effect only once those tasks run. Facebook sharing uses a lazily built ShareDialog, with
 * ShareApi as a fallback when the current token holds publish_actions. Codes placed in shareResult
 * become resumeFlag in onRestartShareResult, and onShareFlowEnded then hands the pending id, code
 * and payload to the native efficiencyPareHandle.
 */
package dalriTix.queuAs.glConsIn;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import appbase.bridge.core.BridgeActivity;
import appbase.bridge.core.CallbackRegistry;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.analytics.tasks.operatingClipboard;
import social.facebook.SharePhotoLoader;

public class bitModelingGa {

    static final String LOG_TAG = "bitModelingGa";

    /**
     * Set by initSocialSdk; the resource, permission and dialog helpers read it, so calling them
     * before init dereferences null.
     */
    static Context context;
    /**
     * The same object as context, cast after the instanceof check in initSocialSdk; runOnActivity
     * silently drops work while it is still null.
     */
    static BridgeActivity activity;

    static ShareAction shareAction;

    /**
     * Bound to the main looper, so every task posted through postDelayedToMain runs on the UI
     * thread, in the order it was posted, after shareDelayMillis.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final int shareDelayMillis = 50;

    /**
     * pendingId, pendingCode and pendingPayload are the exact arguments onShareFlowEnded passes to
     * efficiencyPareHandle.
     */
    static int pendingCode;
    static String pendingId;
    static String pendingPayload;
    static int pendingFlag = 0;

    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 2;

    static int pendingCount = 0;


    /**
     * An empty title makes getShareTitle fall back to tagAs.getAppName().
     */
    static String shareTitle = "";
    static String shareDescription = "";
    static String sharePhotoPath = "";
    static String shareLinkExtra = "";
    /**
     * Stays at this default until the SetShareUrlTask posted from initSocialSdk runs, about 50 ms
     * after init returns.
     */
    static String shareUrl = "https://developers.facebook.com/";

    /**
     * Base list of five platforms. initSocialSdk can prepend pairs to it, and filterPlatforms
     * drops disabled ones. With both QQ and WX keys set, the QQ step yields 7 entries starting QQ,
     * QZONE, and the WX step then yields 9 starting WEIXIN, WEIXIN_CIRCLE, QQ, QZONE.
     */
    static SHARE_MEDIA[] sharePlatforms = new SHARE_MEDIA[]{SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.INSTAGRAM, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL};

    /**
     * These three flags start true but are overwritten during init by setFacebookAppId,
     * setTwitterConfig and setInstagramAppId. facebookEnabled also gates initFacebookShare.
     */
    private static boolean facebookEnabled = true; // 启用Facebook
    private static boolean twitterEnabled = true; // 启用Twitter
    private static boolean instagramEnabled = true; // 启用Instagram

    /**
     * If still null when initFacebookShare runs, the SDK is initialized and a manager is created.
     * Supplying one earlier through setFacebookCallbackManager skips that sdkInitialize call.
     */
    static CallbackManager facebookCallbackManager = null; // 回调管理器
    static UMShareAPI umShareApi;
    /**
     * Built once, on first use; it stays null while Facebook is disabled, which is why the link
     * and photo paths check it before show.
     */
    private static ShareDialog shareDialog = null; // 分享对话框

    /**
     * Replaced with a new manager each time sharePhotoToFacebook takes the publish-permission
     * path.
     */
    static CallbackManager photoCallbackManager; // 回调管理器

    private static ShareSettings sharePrefs; // 分享偏好设置

    // 权限申请请求码
    private static final int REQUEST_READ_PHONE_STATE = 101;
    private static final int REQUEST_WRITE_STORAGE = 102;

    /**
     * Label for the single positive button in showMessageOK.
     */
    static String promptLabel = "";
    static String dialogTitle = "";
    static String okButtonText = "";

    /**
     * Filled from config in initSocialSdk.
     */
    static String shareSuccessText = "";
    static String shareFailureText = "";
    static String shareCancelText = "";

    /**
     * These listener instances are created once, at class load, and reused for every share and
     * auth request.
     */
    static UMShareListener shareListener = new UmShareCallback();
    static ShareBoardlistener shareBoardListener = new ShareBoardClickListener();

    private static FacebookCallback<Sharer.Result> facebookShareCallback = new FacebookShareCallback();
    static UMAuthListener authListener = new UmAuthCallback();

    /**
     * Read by onRestartShareResult: 1 success, 2 early callback, 3 failure, 4 cancel, as its log
     * lines state. Any other value, including 0, counts as no result.
     */
    public static byte shareResult = 0;
    /**
     * A value of 1 arms onShareFlowEnded; any other value makes that call do nothing.
     */
    public static byte resumeFlag = 0;

    /**
     * Must be called with a BridgeActivity before any other method here. It needs a Context whose
     * getConfig values exist, and it throws IllegalArgumentException for any other context type.
     */
    public static void initSocialSdk(Context contextPar) {
        Logger.i("cinpe", "initSocialSDK");
        // Assigned before the type check, so context stays set even when the check below throws.
        context = contextPar;

        // 初始化分享对话框文字资源
        shareSuccessText = tagAs.getConfig("share_success");
        shareFailureText = tagAs.getConfig("share_failure");
        shareCancelText = tagAs.getConfig("share_cancel");

        String UM_AppKey = tagAs.getConfig("UmengAppKey");
        String UM_Channel = tagAs.getConfig("UmengChannel");
        if (!(context instanceof BridgeActivity)){
            throw new IllegalArgumentException("initSocialSDK函数的activity参数错误");
        }
        activity = (BridgeActivity)context ;
        Logger.d(LOG_TAG, "---------- initSocialSDK" + activity);
        // 初始化QQ平台
        String QQ_APP_ID = tagAs.getConfig("QQ_APP_ID");
        String QQ_APP_KEY = tagAs.getConfig("QQ_APP_Key");
        Logger.v(LOG_TAG, "initSocialSDK: 0");
        // QQ is added only when both id and key are non-empty and QQ is not already listed, so
        // calling init again does not duplicate entries. Indices 0 and 1 put QQ and QZONE at the
        // head.
        if (!TextUtils.isEmpty(QQ_APP_ID) && !TextUtils.isEmpty(QQ_APP_KEY)
                && !Arrays.asList(sharePlatforms).contains(SHARE_MEDIA.QQ)) {
            ArrayList<SHARE_MEDIA> qqPlatforms = new ArrayList<>(Arrays.asList(sharePlatforms));
            Logger.v(LOG_TAG, "initSocialSDK: qq ");
            qqPlatforms.add(0, SHARE_MEDIA.QQ);
            qqPlatforms.add(1, SHARE_MEDIA.QZONE);
            PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
            sharePlatforms = qqPlatforms.toArray(new SHARE_MEDIA[qqPlatforms.size()]);
            Logger.v(LOG_TAG, "initSocialSDK: qq_mPlatformsList== " + sharePlatforms.length);
        }
        // 初始化微信平台
        String WX_APP_ID = tagAs.getConfig("WX_APP_ID");
        String WX_APP_SECRET = tagAs.getConfig("WX_APP_SECRET");
        Logger.v(LOG_TAG, "initSocialSDK: 1");
        // Runs after the QQ block and also inserts at index 0, so WEIXIN and WEIXIN_CIRCLE end up
        // ahead of QQ and QZONE when both are configured.
        if (!TextUtils.isEmpty(WX_APP_ID) && !TextUtils.isEmpty(WX_APP_SECRET)
                && !Arrays.asList(sharePlatforms).contains(SHARE_MEDIA.WEIXIN)) {
            ArrayList<SHARE_MEDIA> wxPlatforms = new ArrayList<>(Arrays.asList(sharePlatforms));
            Logger.v(LOG_TAG, "initSocialSDK: wx ");
            wxPlatforms.add(0, SHARE_MEDIA.WEIXIN);
            wxPlatforms.add(1, SHARE_MEDIA.WEIXIN_CIRCLE);
            PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
            sharePlatforms = wxPlatforms.toArray(new SHARE_MEDIA[wxPlatforms.size()]);
            Logger.v(LOG_TAG, "initSocialSDK: wx_mPlatformsList== " + sharePlatforms.length);
        }
        umShareApi = UMShareAPI.get(activity);
        UMConfigure.setLogEnabled(true);
        Logger.i("cinpe", "==================================================================================================================================UM_AppKey:" + UM_AppKey);
        Logger.i("cinpe", "==================================================================================================================================UM_Channel:" + UM_Channel);
        // Umeng is initialized through operatingClipboard only when UMConfigure reports it is not
        // yet initialized, which avoids a second init on repeat calls.
        if (!UMConfigure.getInitStatus()) {
            operatingClipboard.initUmeng(activity);
        }
        // Deferred like the other setters, so shareUrl still holds its default right after init
        // returns.
        setShareUrl(tagAs.getConfig("share_url"));


        applyClientConfig(UM_AppKey);

        // Unlike the URL and client config, these three setters run synchronously, so the enable
        // flags are already final when init returns.
        setFacebookAppId(tagAs.getConfig("facebook_app_id"));

        setTwitterConfig(tagAs.getConfig("twitter_app_key"), tagAs.getConfig("twitter_app_secret"));

        setInstagramAppId(tagAs.getConfig("instagram_app_id"));

        // Registration happens under the class lock, so concurrent inits cannot interleave their
        // registry calls.
        synchronized (bitModelingGa.class) {
            CallbackRegistry.register(new ShareRegistrationCallback());

        }

    }

    /**
     * Rebuilds sharePlatforms in its current order, keeping each entry unless it is TWITTER,
     * FACEBOOK or INSTAGRAM with its flag off; QQ, SMS, EMAIL and the rest always stay. With an
     * empty Facebook id, the five base entries shrink to four. Because the array is replaced, a
     * platform removed here does not come back if its flag is later turned on. The method also
     * refreshes umShareApi and sharePrefs from activity.
     */
    public static void filterPlatforms(SHARE_MEDIA[] platforms) {
        umShareApi = UMShareAPI.get(activity);
        List<SHARE_MEDIA> allowedPlatforms = new ArrayList<>();
        sharePrefs = ShareSettings.getInstance(activity);
        for (int i = 0; i < sharePlatforms.length; i++) {
            boolean isAllow = true;
            if (sharePlatforms[i] == SHARE_MEDIA.TWITTER && !twitterEnabled) {
                isAllow = false;
            }
            if (sharePlatforms[i] == SHARE_MEDIA.FACEBOOK && !facebookEnabled) {
                isAllow = false;

            }
            if (sharePlatforms[i] == SHARE_MEDIA.INSTAGRAM && !instagramEnabled) {
                isAllow = false;
            }
            if (isAllow) {
                Logger.i("cinpe", "加入了支持平台----->" + sharePlatforms[i]);
                allowedPlatforms.add(sharePlatforms[i]);
            }

        }
        SHARE_MEDIA[] arr = new SHARE_MEDIA[allowedPlatforms.size()];
        allowedPlatforms.toArray(arr);
        sharePlatforms = arr;


    }

    private static boolean hasPhoneStatePermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasWriteStoragePermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a modal message whose OK button is handled by DialogOkListener.
     */
    private static void showDialog(String msg) {
        showMessageOK(msg, new DialogOkListener());
    }

    /**
     * Requests READ_PHONE_STATE under the given request code, and the grant result arrives at the
     * activity's permission callback with that code. The cast holds because initSocialSdk only
     * accepts a BridgeActivity.
     */
    private static void requestPermission(int requestCode) {
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        ActivityCompat.requestPermissions((BridgeActivity) context, permissions, requestCode);
        Logger.v("Platform", "+++++我可以执行这个方法我可以执行这个方法");
    }

    private static void showMessageOK(String msg, DialogInterface.OnClickListener listener) {
        Logger.v(LOG_TAG, "showMessageOK");
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(okButtonText, listener).create();
        // Both flags together mean neither the back button nor an outside tap can dismiss the
        // dialog, so only the positive button closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * @param resName strings.xml中定义的资源名称
     * @return 返回具体的字符串
     */
    public static String getResourceString(String resName) {
        // getIdentifier returns 0 for an unknown name, and the method then returns "". A found
        // string is formatted with the app label as its only argument, so a resource "Share %s"
        // with label "Demo" yields "Share Demo".
        int strId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        if (strId > 0) {
            String res = context.getString(strId);
            return String.format(res, getAppLabel());
        }
        return "";
    }


    /**
     * Returns "" when the package lookup throws NameNotFoundException.
     */
    public static String getAppLabel() {
        String appName = "";
        try {
            appName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static void openShare() {
        Logger.v("Platform", "openShare");
        // Two steps run separately. OpenShareTask runs whenever the activity runs posted runnables
        // and is skipped if activity is null. OpenShareDelayedTask is always queued for 50 ms
        // later on the main handler.
        runOnActivity(new OpenShareTask());
        postDelayedToMain(new OpenShareDelayedTask());
        Logger.d(LOG_TAG, "@@@@ openShare");
    }


    /**
     * Returns false when there is no active network, and true only in the CONNECTED state, so a
     * network that is still connecting counts as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * Only the UNKNOWN and ABSENT states give false; every other SIM state, including the locked
     * ones, gives true.
     */
    public static boolean isSimReady(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            default:
                return true;
        }

    }

    public static void setFacebookCallbackManager(CallbackManager manager) {
        // 设置回调管理器
        facebookCallbackManager = manager;
    }

    // -------------------------友盟SDK------start-------------------
    static UMWeb buildWebContent(String title, String url, UMImage thumb, String description) {
        UMWeb web = null;
        if (!TextUtils.isEmpty(url) && (url.contains("http://") || url.contains("https://"))) {
            web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(description);//描述
            Logger.v(LOG_TAG, "setUMWeb: title==" + title + "  url==" + url + "  thumb==" + thumb + " description==" + description);
        }
        return web;
    }

    /** 初始化Facebook分享 */
    private static void initFacebookShare() {
        if (facebookEnabled) {

            if (shareDialog == null) {
                Logger.d(LOG_TAG, "initFaceBook");
                if (facebookCallbackManager == null) {
                    FacebookSdk.sdkInitialize(activity.getApplicationContext());
                    facebookCallbackManager = CallbackManager.Factory.create();
                }
                shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(facebookCallbackManager, facebookShareCallback);
            }
        }
    }

    /**
     * The title comes from getShareTitle, so it may be the app name. The FacebookShare_Start event
     * is sent only on the dialog path, and exceptions thrown by show are caught and printed. The
     * ShareApi fallback needs publish_actions; without it the call only logs.
     */
    static void shareLinkToFacebook() {
        Logger.d(LOG_TAG, "shareToFaceBook ShareLinkContent");
        initFacebookShare();
        String contentTitle = getShareTitle();
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentTitle(contentTitle)
                .setContentDescription(shareDescription)
                .setContentUrl(Uri.parse(shareUrl))
                .build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            Logger.d(LOG_TAG, "shareToFaceBook m_facebook_shareDialog show");
            operatingClipboard.sendEvent("FacebookShare_Start", null);
            if (shareDialog != null) {
                Logger.d(LOG_TAG, "shareToFaceBook m_facebook_shareDialog.show");
                try {
                    shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (hasPublishPermission()) {
            ShareApi.share(shareLinkContent, facebookShareCallback);
        } else {
            Logger.d(LOG_TAG, "m_facebook_shareDialog can't show");
        }
    }

    static void sharePhotoToFacebook() {
        Logger.d(LOG_TAG, "shareToFaceBook sharePhotoToFaceBook");
        initFacebookShare();

        // content stays null when the photo cannot be loaded, and then the dialog path shows
        // nothing.
        SharePhoto photo = SharePhotoLoader.loadPhoto(activity, sharePhotoPath);
        SharePhotoContent content = null;
        if (photo != null) {
            content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
        }
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            Logger.d(LOG_TAG, "m_facebook_shareDialog show");
            operatingClipboard.sendEvent("FacebookShare_Start", null);
            if (shareDialog != null && content != null) {
                shareDialog.show(content);
            }
        } else if (hasPublishPermission()) {
            if (content != null) {
                photoCallbackManager = CallbackManager.Factory.create();
                ShareDialog photoDialog = new ShareDialog(activity);
                photoDialog.registerCallback(photoCallbackManager, new PhotoShareCallback());
                photoDialog.show(content);
            }
        }else{
            Logger.d(LOG_TAG, "m_facebook_shareDialog can't show");
            shareLinkToFacebook();
        }
    }


    private static void shareOpenGraphToFacebook() {
        Logger.d(LOG_TAG, "shareToFaceBook ShareOpenGraphContent");
        initFacebookShare();
        ShareOpenGraphObject.Builder builder = new ShareOpenGraphObject.Builder()
                .putString("og:type", "fb_sample_rps:game")
                .putString("og:title", getShareTitle())
                .putString("og:description", shareDescription);
        SharePhoto sharePhoto = null;
        if (!TextUtils.isEmpty(sharePhotoPath)) {
            // An http or https prefix is passed to Facebook as an image URL, with no local
            // decoding.
            if (sharePhotoPath.startsWith("http://") || sharePhotoPath.startsWith("https://")) {
                sharePhoto = new SharePhoto.Builder().setImageUrl(Uri.parse(sharePhotoPath)).build();
            } else {
                if (sharePhotoPath.contains("assets")) {
                    // android assets

                    try {
                        // Only the first "assets/" is part of the lookup name, so
                        // "assets/img/a.png" opens "img/a.png" from the APK assets. Any exception
                        // is ignored and the object is built without a photo.
                        Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(sharePhotoPath.replaceAll("assets/", "")));
                        if (bitmap != null) {
                            sharePhoto = new SharePhoto.Builder().setBitmap(bitmap).build();

                        } else {
                            Logger.v(LOG_TAG, "BitmapFactory.decodeFile error");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // A missing file or a failed decode leaves sharePhoto null; the share still
                    // proceeds without an image.
                    File imageFile = new File(sharePhotoPath);
                    if (!imageFile.exists()) {
                        Logger.v(LOG_TAG, "### 要分享的本地图片不存在");
                    } else {
                        Logger.d(LOG_TAG, "---------- share facebook image " + sharePhotoPath);
                        Bitmap bitmap = BitmapFactory.decodeFile(sharePhotoPath);
                        if (bitmap != null) {
                            sharePhoto = new SharePhoto.Builder().setBitmap(bitmap).build();

                        } else {
                            Logger.v(LOG_TAG, "BitmapFactory.decodeFile error");
                        }
                    }


                }

            }
        }

        // The photo is optional; without it the Open Graph object carries only type, title and
        // description.
        if (sharePhoto != null) {
            builder.putPhoto("image", sharePhoto);
        }
        ShareOpenGraphObject shareOpenGraphObject = builder.build();

        ShareOpenGraphAction openGraphAction = new ShareOpenGraphAction.Builder()
                .setActionType("fb_sample_rps:play")
                .putObject("game", shareOpenGraphObject)
                .build();

// 创建ShareOpenGraphContent
        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("game")
                .setAction(openGraphAction)
                .build();

        if (ShareDialog.canShow(ShareOpenGraphContent.class)) {
            Logger.d(LOG_TAG, "m_facebook_shareDialog show");
            shareDialog.show(content);
        } else if (hasPublishPermission()) {
            ShareApi.share(content, facebookShareCallback);
        } else {
            Logger.d(LOG_TAG, "m_facebook_shareDialog can't show");
        }
    }


    /**
     * True only when a current token exists and its permissions include publish_actions.
     */
    private static boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && accessToken.getPermissions()
                .contains("publish_actions");
    }


    /**
     * @param title 分享标题
     */
    public static void setShareTitle(final String title) {
        postDelayedToMain(new SetShareTitleTask(title));
    }

    /**
     * @param description 分享描述
     */
    public static void setShareDescription(final String description) {
        postDelayedToMain(new SetShareDescriptionTask(description));
    }

    /**
     * @param imagePath 图片分享的本地地址
     */
    public static void setShareImagePath(final String imagePath) {
        postDelayedToMain(new SetShareImageTask(imagePath));
    }

    /**
     * @param url 分享的url
     */
    public static void setShareUrl(final String url) {
        postDelayedToMain(new SetShareUrlTask(url));
    }

    /**
     * Hands the runnable to the activity's postRunnable, or drops it when activity is null.
     */
    static void runOnActivity(Runnable runnable) {
        if (activity != null) {
            activity.postRunnable(runnable);
        }
    }

    static void postDelayedToMain(Runnable r) {
        mainHandler.postDelayed(r, shareDelayMillis);
    }

    /**
     * A null or empty id disables Facebook, and filterPlatforms and initFacebookShare then skip
     * it.
     */
    public static void setFacebookAppId(final String appId) {
        Logger.i("cinpe", "[Facebook][被关闭了][因为没有IDkey]");
        if (TextUtils.isEmpty(appId)) {
            facebookEnabled = false;
            Logger.d(LOG_TAG, "setFacebookAppId ENABLE_CONFIG_FACEBOOK = " + facebookEnabled);
            // 没有配置，Facebook默认不启用
            return;
        } else {
            facebookEnabled = true;
            Logger.d(LOG_TAG, "setFacebookAppId ENABLE_CONFIG_FACEBOOK = " + facebookEnabled);

        }


    }

    /**
     * Both key and secret must be non-empty; only then is Twitter enabled and the
     * TwitterConfigTask queued.
     */
    public static void setTwitterConfig(final String apiKey, final String apiSecret) {
        Logger.i("cinpe", "[Twitter][被关闭了][因为没有IDkey]");
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(apiSecret)) {
            twitterEnabled = false;// 没有配置，Twitter默认不启用
            Logger.d(LOG_TAG, "setTwitter ENABLE_CONFIG_TWITTER = " + twitterEnabled);

        } else {

            twitterEnabled = true;
            Logger.d(LOG_TAG, "setTwitter ENABLE_CONFIG_TWITTER = " + twitterEnabled);

            postDelayedToMain(new TwitterConfigTask(apiKey, apiSecret));
        }
    }

    /**
     * A null or empty id disables Instagram; it is removed from the list on the next
     * filterPlatforms call.
     */
    public static void setInstagramAppId(final String appId) {

        if (TextUtils.isEmpty(appId)) {
            instagramEnabled = false;

            Logger.d(LOG_TAG, "setInstagram ENABLE_CONFIG_INSTAGRAM = " + instagramEnabled);
            Logger.i("cinpe", "[Instagram][被关闭了][因为没有IDkey]");
            // 没有配置，Instagram默认不启用
        } else {
            instagramEnabled = true;
            Logger.d(LOG_TAG, "setInstagram ENABLE_CONFIG_INSTAGRAM = " + instagramEnabled);
        }
    }

    /**
     * Deferred through the main handler like the share setters.
     */
    public static void applyClientConfig(final String umengAppKey) {
        postDelayedToMain(new ClientConfigTask(umengAppKey));
    }

    public static void cleanup() {
        postDelayedToMain(new CleanupTask());
    }


    /**
     * ShareSettings.getInstance runs before getPreferences is read, and its return value is
     * discarded. commit writes the isAuthorize flag synchronously before returning.
     */
    public static void markAuthorized() {
        ShareSettings.getInstance(activity);
        SharedPreferences.Editor editor = ShareSettings.getPreferences().edit();
        editor.putBoolean("isAuthorize", true);
        editor.commit();
    }

    /**
     * The code reaches CallbackCodeTask 50 ms later on the main thread.
     */
    public static void postCallbackCode(final int code) {
        postDelayedToMain(new CallbackCodeTask(code));
    }

    /**
     * Implemented in native code; calling either native method before the library that provides it
     * is loaded throws UnsatisfiedLinkError.
     */
    native static void efficiencyPareHandle(String id, int ret, String msg);

    native static void immutableModelingEnu();


    public static String getShareTitle() {
        // An empty title falls back to the app's label.
        if (shareTitle.equals("")) {
            Logger.i(LOG_TAG, "app title为空，读取应用lable");
            return tagAs.getAppName();
        }
        return shareTitle;
    }


    public static void onRestartShareResult() {
        Logger.i("cinpe", "[onRestart]");

        // Codes 1 to 4 all set resumeFlag to 1, so success, early callback, failure and cancel are
        // all forwarded the same way; only the logs differ.
        if (shareResult == 1) {
            resumeFlag = 1;
            Logger.i("cinpe", "[友盟分享成功了]");
        } else if (shareResult == 2) {
            Logger.i("cinpe", "[友盟提前回调了]");
            resumeFlag = 1;
        } else if (shareResult == 3) {
            Logger.i("cinpe", "[友盟分享失败了]");
            resumeFlag = 1;
        } else if (shareResult == 4) {
            Logger.i("cinpe", "[友盟分享取消了]");
            resumeFlag = 1;
        } else {
            resumeFlag = 0;
        }

    }

    /**
     * Both flags are reset before the native call, so a second call does nothing until
     * onRestartShareResult arms resumeFlag again.
     */
    public static void onShareFlowEnded() {
        if (resumeFlag == 1) {
            Logger.i("cinpe", "[友盟分享结束]");
            shareResult = 0;
            resumeFlag = 0;
            efficiencyPareHandle(pendingId, pendingCode, pendingPayload);
        }
    }

    /**
     * Runs PostShareTask through the activity and is skipped when activity is null.
     */
    static void postShareHook() {
        runOnActivity(new PostShareTask());
    }

    public static void noop() {
    }

}
