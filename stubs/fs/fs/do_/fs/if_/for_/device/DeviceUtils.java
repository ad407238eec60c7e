// Stand-in for the Funshion toolkit's device helper (not served): whether the app holds a permission.
package fs.fs.do_.fs.if_.for_.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
