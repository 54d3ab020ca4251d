package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import dalriTix.controlCo.util.log.Logger;

/**
 * Keeps one shared AlertDialog builder. Each setter queues its work on the UI thread and does
 * nothing when no activity is available.
 */
public class infGlBrace {
    /**
     * Stays true until initDialog makes a builder. showDialog sets it back, so the next setter
     * starts a fresh dialog.
     */
    static boolean dialogNeedsInit = true;
    static View editText = null;
    static int handler = 0;
    static AlertDialog.Builder sNativeDialog = null;

    public static void setTitle(String str) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SetTitleTask(str));
        }
    }

    public static void setMessage(String str) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SetMessageRunnable(str));
        }
    }

    /**
     * Only true has an effect. Clearing editText makes the queued task attach a new input field.
     */
    public static void setEnableEditInput(boolean z) {
        if (true == z) {
            Logger.log(infGlBrace.class.getName(), "setEnableEditInput: " + z);
            editText = null;
            initEditText();
        }
    }

    public static void setEditText(String str) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            // Both tasks are queued on the UI thread in order, so the field exists before its text
            // is set.
            if (editText == null) {
                initEditText();
            }
            activity.runOnUiThread(new SetEditTextTask(str));
        }
    }

    /**
     * The value is stored only when the posted task runs, not at this call.
     */
    public static void setHandler(int i) {
        coOveOpti.postToGlThread(new DialogHandlerSetter(i));
    }

    public static void setPositiveButton(String str) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PositiveButtonTask(str));
        }
    }

    public static void setNegativeButton(String str) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new NegativeButtonTask(str));
        }
    }

    public static void setNeutralButton(String str) {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new NeutralButtonRunnable(str));
        }
    }

    public static void showDialog() {
        Activity activity = coOveOpti.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowDialogTask());
        }
    }

    /**
     * Returns an empty string when no input field has been created.
     */
    public static String getLastDialogInput() {
        String str = "";
        if (editText != null) {
            str = ((EditText) editText).getText().toString();
            Logger.log(infGlBrace.class.getName(), "getLastDialogInput: " + str);
        }
        return str;
    }

    /**
     * Runs from UI-thread tasks. The builder is not cancelable, so only its buttons close the
     * dialog.
     */
    static void initDialog() {
        if (dialogNeedsInit) {
            Logger.log(infGlBrace.class.getName(), "initDialog");
            sNativeDialog = new AlertDialog.Builder(coOveOpti.getActivity());
            dialogNeedsInit = false;
            sNativeDialog.setCancelable(false);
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
    static void onCallBack(int i, int i2) {
        Logger.log(infGlBrace.class.getName(), "DoCallBack: " + i + " type:" + i2);
        coOveOpti.postToGlThread(new NativeCallbackTask(i, i2));
    }

    static native void forStrRe(int i, int i2);


}
