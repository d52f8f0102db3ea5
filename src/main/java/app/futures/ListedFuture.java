/*
 * Uses the same future setup as its parent, built with kind 15.
 */
package app.futures;

/** A list future, completed once through its completer like a chained one. */
public class ListedFuture extends ChainedFuture {
    public ListedFuture() {
        super(15);
    }
}
