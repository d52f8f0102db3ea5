// Stand-in for an obfuscated emoji font config factory: finds the device's emoji font provider (a system app's
// provider for the LOAD_EMOJI_FONT action) through the PackageManager; null when there is none.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import app.runtime.FontConfig;
import app.runtime.FontMetadataLoader;

public final class F1_2 {
    public static FontConfig a(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontConfig(new FontMetadataLoader(context, provider));
            }
        }
        return null;
    }
}
