// Stand-in for an obfuscated font-loader callback: a() loading failed, b() loaded with the metadata.
package com.google.android.gms.internal.measurement;

import app.channel.MessageChannel;

public abstract class M1_2 {
    public abstract void a(Throwable th);

    public abstract void b(MessageChannel repo);
}
