package dalriTix.queuAs.glConsIn;

import android.content.DialogInterface;

/** The message dialog's OK button closes it. */
class DialogOkListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
