/*
 * Keeps the context and, while it is being built, installs a ChannelHandler bound to itself as the
 * target of the given channel holder.
 */
package app.resources;

import android.content.Context;
import app.channel.ChannelHandler;
import app.channel.ChannelHolder;
import java.util.Locale;

/** The localization plugin: serves string resources of its context on the localization channel. */
public final class ResourceResolver {
    public final Context context;

    public ResourceResolver(Context context, ChannelHolder localizationChannel) {
        this.context = context;
        localizationChannel.target = new ChannelHandler(this, 3);
    }

    public static Locale localeFor(String tag) {
        // Underscores become hyphens first, so "en_US" parses as the tag "en-US"; a tag that is
        // already hyphenated passes through unchanged.
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
