package app.runtime;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import compat.PackageHelper;

public final class PackageSignatureProvider extends PackageHelper {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES; without it the signatures field is not filled. An
        // unknown package throws NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        return packageInfo.signatures;
    }

    public PackageSignatureProvider(int kind) {
        super(kind);
    }
}
