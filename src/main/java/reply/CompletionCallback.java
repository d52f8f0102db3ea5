package reply;

/** Completion of a pigeon call, selected by kind. */
public final class CompletionCallback {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    public void complete(Object answer) {
    }
}
