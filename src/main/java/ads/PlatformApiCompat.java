/*
 * Groups one-line static wrappers, each forwarding a value to a single Android framework setter on
 * a job, package-install, bitmap-decoding, paint or text-layout object. None keeps state or checks
 * its inputs; a null receiver throws NullPointerException.
 */
package ads;

import android.app.job.JobInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.text.StaticLayout;

public abstract class PlatformApiCompat {
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * Always records the user-initiated install reason; callers cannot choose another.
     */
    public static void markUserInstall(PackageInstaller.SessionParams params) {
        params.setInstallReason(PackageManager.INSTALL_REASON_USER);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The boolean result of setFontVariationSettings is dropped and not returned to the caller.
     */
    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    /**
     * The mode is forwarded unchanged, so any justification mode the builder accepts, including
     * none, can be set.
     */
    public static void setJustified(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
