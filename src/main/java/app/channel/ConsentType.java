/*
 * Names the two categories for which a consent status is recorded.
 */
package app.channel;

/** The consent categories: storage for ads and storage for analytics. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
