/*
 * Keeps a two-way mapping between long identifiers and objects. Dart-chosen identifiers are
 * recorded through addDartCreatedInstance, and identifierFor gives an object seen for the first
 * time the next host identifier. Every add writes both maps, so lookups in either direction agree.
 */
package webviewclient;

import java.util.HashMap;
import java.util.IdentityHashMap;

/** The pigeon instance manager: native objects by identifier, and identifiers by object. */
public final class InstanceRegistry {
    /** Identifiers of host-created instances start here, above those that Dart picks. */
    private long nextIdentifier = 65536;
    private final HashMap<Long, Object> instances = new HashMap<>();
    /**
     * Keyed by identity rather than equals, so two equal but distinct objects keep separate
     * identifiers.
     */
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();

    public void addDartCreatedInstance(Object instance, long identifier) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    /** The instance's identifier; an instance not yet held is added under a new one. */
    public long identifierFor(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            // Post-increment: the first unknown object gets 65536, the next one 65537.
            identifier = nextIdentifier++;
            addDartCreatedInstance(instance, identifier);
        }
        return identifier;
    }

    /**
     * Answers null for an identifier that was never added.
     */
    public Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}
