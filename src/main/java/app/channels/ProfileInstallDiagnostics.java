/*
 * Reports installer events; onInstallResult pairs a numeric code with an extra object.
 */
package app.channels;

/** The profile installer's diagnostics: a compressed profile, and the result of an install. */
public interface ProfileInstallDiagnostics {
    void logProfileCompressed();

    void onInstallResult(int code, Object extra);
}
