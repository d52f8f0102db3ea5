package resolution;

/** A resolved feature group. */
public interface ResolvedFeatureGroup {
}
