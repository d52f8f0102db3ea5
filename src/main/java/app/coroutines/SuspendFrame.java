package app.coroutines;

import kotlin.coroutines.Continuation;

/** The continuation of a suspending call made from Java. */
public interface SuspendFrame extends Continuation<Object> {
}
