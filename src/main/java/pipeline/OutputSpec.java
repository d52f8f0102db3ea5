/*
 * Mutable map of output entries, created empty with each spec.
 */
package pipeline;

import java.util.HashMap;

/** An output's specification: the entries delivered to it. */
public final class OutputSpec {
    public final HashMap<Object, Object> outputs = new HashMap<>();
}
