package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng share's share action (outside code, not served by a registry). open() shows
 * the board; the run picks a platform with {@link #choose}, which the board hands to its
 * listener. share() answers its callback at once as {@link #answer} says (start, then success,
 * failure or cancel) and is kept in {@link #shared}.
 */
public class ShareAction {

  public enum Answer { SUCCESS, FAILURE, CANCEL }

  /** How the next shares answer. */
  public static Answer answer = Answer.SUCCESS;

  /** The board open now, or null. */
  public static ShareAction openBoard;

  /** Shares made, oldest first. */
  public static final List<ShareAction> shared = Collections.synchronizedList(new ArrayList<>());

  private final Activity activity;
  private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
  private ShareBoardlistener boardListener;
  private SHARE_MEDIA platform;
  private UMWeb web;
  private UMShareListener callback;

  public ShareAction(Activity activity) {
    this.activity = activity;
  }

  public ShareAction setDisplayList(SHARE_MEDIA... list) {
    displayList = list;
    return this;
  }

  public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
    boardListener = listener;
    return this;
  }

  public ShareAction setPlatform(SHARE_MEDIA platform) {
    this.platform = platform;
    return this;
  }

  public ShareAction withMedia(UMWeb web) {
    this.web = web;
    return this;
  }

  public ShareAction setCallback(UMShareListener callback) {
    this.callback = callback;
    return this;
  }

  public void open() {
    openBoard = this;
  }

  /** The board's answer: the platform the run picks, which must be on the board. */
  public void choose(SHARE_MEDIA picked) {
    if (!Arrays.asList(displayList).contains(picked)) {
      throw new IllegalArgumentException(picked + " is not on the board");
    }
    openBoard = null;
    boardListener.onclick(new SnsPlatform(picked), picked);
  }

  public void share() {
    shared.add(this);
    if (callback == null) {
      return;
    }
    callback.onStart(platform);
    switch (answer) {
      case SUCCESS:
        callback.onResult(platform);
        break;
      case FAILURE:
        callback.onError(platform, new Throwable(web == null ? "nothing to share" : "share failed"));
        break;
      default:
        callback.onCancel(platform);
    }
  }

  public SHARE_MEDIA[] getDisplayList() {
    return displayList;
  }

  public SHARE_MEDIA getPlatform() {
    return platform;
  }

  public UMWeb getWeb() {
    return web;
  }
}
