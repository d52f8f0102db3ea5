/*
 * Three creation modes: one hybrid-only, two texture modes differing in fallback.
 */
package app.platformview;

public enum PlatformViewMode {
    HYBRID_ONLY,
    TEXTURE_WITH_HYBRID_FALLBACK,
    TEXTURE_WITH_VIRTUAL_FALLBACK
}
