/*
 * Exposes Kotlin's Unit singleton as a plain Java constant.
 */
package app.lang;

import kotlin.Unit;

public final class UnitValue {
    private UnitValue() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
