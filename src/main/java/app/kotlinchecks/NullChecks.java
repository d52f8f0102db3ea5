/*
 * Forwards to Kotlin's runtime check, which throws a NullPointerException naming the parameter
 * when value is null.
 */
package app.kotlinchecks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
