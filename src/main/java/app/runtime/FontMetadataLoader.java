/*
 * Reads a provider's signing certificates away from the calling thread: onResult takes the current
 * executor under the lock, then runs a task there that asks a PackageSignatureProvider for the
 * signatures of the provider's package. On success the callback's b receives a MessageChannel
 * built from the provider authority and those certificates; if the package is not found, the
 * exception goes to the callback's a instead.
 */
package app.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import app.channel.MessageChannel;
import com.google.android.gms.internal.measurement.M1_2;
import java.util.concurrent.Executor;

/** Loads a font provider's metadata (its authority and signing certificates) on the executor it is given. */
public final class FontMetadataLoader implements LoaderListener {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final ProviderInfo provider;

    public FontMetadataLoader(Context context, ProviderInfo provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void onResult(M1_2 callback) {
        Executor runner;
        // The executor is read under the lock so that a value set on another thread is seen, and
        // it is used after the lock is released, so the lock is never held while the task runs.
        synchronized (lock) {
            runner = executor;
        }
        runner.execute(() -> {
            Signature[] certificates;
            try {
                certificates = new PackageSignatureProvider(0).getSignatures(context.getPackageManager(), provider.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // Returns right after reporting, so b is never called for a missing package.
                callback.a(e);
                return;
            }
            callback.b(new MessageChannel(null, provider.authority, certificates, null, 0));
        });
    }
}
