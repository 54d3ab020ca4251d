package dalriTix.fieldQualifiedClone.perFeatureFractal.hashPrTa;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's details page in the system settings, where its permissions are granted.
 */
class PermissionPageOpener {
    private final Context context;

    PermissionPageOpener(Context context) {
        this.context = context;
    }

    void open() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
