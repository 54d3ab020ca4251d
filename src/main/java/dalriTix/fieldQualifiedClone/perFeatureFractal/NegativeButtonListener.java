package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class NegativeButtonListener implements DialogInterface.OnClickListener {
    final NegativeButtonTask task;

    NegativeButtonListener(NegativeButtonTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which){
        // Reports result 2 for the current handler, the same value the cancel listener sends.
        infGlBrace.onCallBack(infGlBrace.handler, 2);
    }
}
