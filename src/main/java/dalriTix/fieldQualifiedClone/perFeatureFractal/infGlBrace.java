/*
 * Builds one AlertDialog at a time through static calls. The dialog setters queue small tasks on
 * the UI thread of coOveOpti's Activity, and each task calls initDialog, which makes a new
 * non-cancelable builder whenever dialogNeedsInit is set; ShowDialogTask sets that flag again
 * after showing. An optional single-line EditText is attached to the builder and read back by
 * getLastDialogInput. Button clicks return through onCallBack, which posts a native forStrRe call
 * to the GL thread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import dalriTix.controlCo.util.log.Logger;

public class infGlBrace {
    /**
     * Starts true and is set true again after each show, so the next task starts a new builder.
     */
    static boolean dialogNeedsInit = true;
    /**
     * A null value means no input field is attached; getLastDialogInput then returns the empty
     * string.
     */
    static EditText editText = null;
    /**
     * Written on the GL thread by DialogHandlerSetter and read by PositiveButtonListener when it
     * reports a click.
     */
    static int handler = 0;
    static AlertDialog.Builder dialogBuilder = null;

    /**
     * Each dialog setter follows the same pattern: get the Activity, do nothing if it is null, and
     * hand a task to runOnUiThread.
     */
    public static void setTitle(String title) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SetTitleTask(title));
        }
    }

    public static void setMessage(String message) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SetMessageRunnable(message));
        }
    }

    /**
     * Only true has an effect. Clearing editText makes EditTextInitTask create and attach a new
     * field.
     */
    public static void setEnableEditInput(boolean enable) {
        if (enable) {
            Logger.log(infGlBrace.class.getName(), "setEnableEditInput: " + enable);
            editText = null;
            initEditText();
        }
    }

    public static void setEditText(String text) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            // A second queued init does no harm because EditTextInitTask checks for null again.
            if (editText == null) {
                initEditText();
            }
            activity.runOnUiThread(new SetEditTextTask(text));
        }
    }

    /**
     * Unlike the dialog setters, this posts to the GL thread and needs no Activity.
     */
    public static void setHandler(int handlerId) {
        coOveOpti.postToGlThread(new DialogHandlerSetter(handlerId));
    }

    public static void setPositiveButton(String text) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PositiveButtonTask(text));
        }
    }

    public static void setNegativeButton(String text) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new NegativeButtonTask(text));
        }
    }

    public static void setNeutralButton(String text) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new NeutralButtonRunnable(text));
        }
    }

    /**
     * The dialog appears after the title, button and field tasks queued before it on the UI
     * thread.
     */
    public static void showDialog() {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowDialogTask());
        }
    }

    public static String getLastDialogInput() {
        String input = "";
        if (editText != null) {
            input = editText.getText().toString();
            Logger.log(infGlBrace.class.getName(), "getLastDialogInput: " + input);
        }
        return input;
    }

    /**
     * editText is not cleared here, so a new builder gets no input field unless
     * setEnableEditInput(true) first sets it to null.
     */
    static void initDialog() {
        if (dialogNeedsInit) {
            Logger.log(infGlBrace.class.getName(), "initDialog");
            dialogBuilder = new AlertDialog.Builder(coOveOpti.getActivity());
            dialogNeedsInit = false;
            // Back presses and outside touches cannot dismiss the dialog, which leaves the buttons
            // to close it.
            dialogBuilder.setCancelable(false);
        }
    }

    private static void initEditText() {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EditTextInitTask());
        }
    }

    /**
     * Called from button listeners. It posts the native call through coOveOpti.postToGlThread.
     */
    static void onCallBack(int handlerId, int type) {
        // For example, handler 7 with the positive button logs "DoCallBack: 7 type:0" and later
        // calls forStrRe(7, 0) on the GL thread.
        Logger.log(infGlBrace.class.getName(), "DoCallBack: " + handlerId + " type:" + type);
        coOveOpti.postToGlThread(new NativeCallbackTask(handlerId, type));
    }

    /**
     * Implemented in native code; NativeCallbackTask calls it after logging.
     */
    static native void forStrRe(int handlerId, int type);


}
