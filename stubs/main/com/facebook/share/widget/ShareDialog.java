package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Facebook's share dialog (outside code, not served by a registry). show() keeps
 * the content in {@link #shown} and opens the dialog's screen for a result; the result that
 * screen gives answers the registered callback through its CallbackManager. A link can always be
 * shown (the web dialog); other content needs the Facebook app installed.
 */
public class ShareDialog {

  public enum Mode { AUTOMATIC }

  public static final String ACTION = "com.facebook.share.DIALOG";

  public static final int REQUEST_CODE = 64207;

  static final String FACEBOOK_APP = "com.facebook.katana";

  public static final List<ShareContent> shown = Collections.synchronizedList(new ArrayList<>());

  private final Activity activity;

  public ShareDialog(Activity activity) {
    this.activity = activity;
  }

  public static boolean canShow(Class<? extends ShareContent> contentType) {
    if (contentType == ShareLinkContent.class) {
      return true;
    }
    if (FacebookSdk.getApplicationContext() == null) {
      return false;
    }
    try {
      FacebookSdk.getApplicationContext().getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback) {
    ((CallbackManagerImpl) manager).registerCallback(REQUEST_CODE, callback);
  }

  public void show(ShareContent content) {
    show(content, Mode.AUTOMATIC);
  }

  public void show(ShareContent content, Mode mode) {
    shown.add(content);
    activity.startActivityForResult(new Intent(ACTION), REQUEST_CODE);
  }
}
