package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonTask task;

    ExitDialogCancelListener(NegativeButtonTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onCancel(final DialogInterface dialog) {
        // Dismissing the dialog reports the same result 2 as the OK button.
        infGlBrace.onCallBack(infGlBrace.handler, 2);
    }
}
