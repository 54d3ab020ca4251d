package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonTask task;

    DialogCancelListener(NegativeButtonTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onCancel(final DialogInterface dialog) {
        // Cancelling the dialog reports the same result 2 as the negative button.
        infGlBrace.onCallBack(infGlBrace.handler, 2);
    }
}
