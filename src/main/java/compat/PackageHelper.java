/*
 * Abstract base for reading a package's signatures: subclasses implement getSignatures, which may
 * throw NameNotFoundException, and kind is a fixed integer.
 */
package compat;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads package signatures, selected by kind. */
public abstract class PackageHelper {
    public final int kind;

    protected PackageHelper(int kind) {
        this.kind = kind;
    }

    public abstract Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
