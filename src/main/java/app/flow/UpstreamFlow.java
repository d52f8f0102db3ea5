package app.flow;

/** A flow as Java names it. */
public interface UpstreamFlow extends kotlinx.coroutines.flow.Flow<Object> {
}
