/*
 * Holds the LoaderListener that LoadController.load calls to start loading.
 */
package app.runtime;

/** A font configuration: the loader that delivers its metadata. */
public final class FontConfig {
    public final LoaderListener loader;

    public FontConfig(LoaderListener loader) {
        this.loader = loader;
    }
}
