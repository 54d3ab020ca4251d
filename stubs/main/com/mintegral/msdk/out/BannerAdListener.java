package com.mintegral.msdk.out;

/** Stand-in for the Mintegral banner listener (outside code): the callbacks the app implements. */
public interface BannerAdListener {
    void onLoadFailed(String message);

    void onLoadSuccessed();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onCloseBanner();

    void onLogImpression();
}
