/*
 * Looks up a package's signatures through the package manager, as an implementation of the
 * PackageHelper base, whose constructor takes an int kind.
 */
package app.runtime;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import compat.PackageHelper;

public final class PackageSignatureProvider extends PackageHelper {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Without GET_SIGNATURES the signatures field is not filled. An unknown package throws
        // NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    public PackageSignatureProvider(int kind) {
        super(kind);
    }
}
