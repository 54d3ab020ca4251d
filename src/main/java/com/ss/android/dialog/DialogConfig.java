/*
 * Holds the settings for a common dialog (context, texts, icon, custom view, theme and listener)
 * as public fields filled in one step by a fluent Builder. Each Builder setter stores its value
 * and returns the same builder for chaining, and build() copies every builder field into a new
 * DialogConfig.
 */
package com.ss.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Common config Info for common dialog.
 */

public class DialogConfig {
  public Context context;
  public String title;
  public String message;
  public String positiveButtonText;
  public String negativeButtonText;
  public Drawable icon;
  public DialogListener listener;
  public View customView;
  /**
   * Dialogs stay cancelable unless setCancelable(false) is called, since the builder's value also
   * defaults to true.
   */
  public boolean cancelable = true;
  /**
   * Stays 0 unless setThemeResId is called.
   */
  public int themeResId;

  /**
   * Each callback receives the DialogInterface that fired it.
   */
  public interface DialogListener {
    void onCancel(DialogInterface dialogInterface);

    void onPositiveClick(DialogInterface dialogInterface);

    void onNegativeClick(DialogInterface dialogInterface);
  }

  /**
   * Instances come only from Builder.build(); fields are copied here, so later setter calls on the
   * builder do not change this config.
   */
  private DialogConfig(Builder builder) {
    context = builder.context;
    title = builder.title;
    message = builder.message;
    positiveButtonText = builder.positiveButtonText;
    negativeButtonText = builder.negativeButtonText;
    cancelable = builder.cancelable;
    icon = builder.icon;
    listener = builder.listener;
    customView = builder.customView;
    themeResId = builder.themeResId;
  }

  public static final class Builder {
    private Context context;
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    private Drawable icon;
    private boolean cancelable = true;
    private DialogListener listener;
    /**
     * customView has no setter, so callers assign it directly before build().
     */
    public View customView;
    public int themeResId;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setPositiveButtonText(String positiveButtonText) {
      this.positiveButtonText = positiveButtonText;
      return this;
    }

    public Builder setNegativeButtonText(String negativeButtonText) {
      this.negativeButtonText = negativeButtonText;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setIcon(Drawable icon) {
      this.icon = icon;
      return this;
    }

    public Builder setListener(DialogListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setThemeResId(int resId) {
      themeResId = resId;
      return this;
    }

    /**
     * Each call returns a new config from the builder's current values.
     */
    public DialogConfig build() {
      return new DialogConfig(this);
    }
  }
}
