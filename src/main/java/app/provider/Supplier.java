/*
 * One no-argument method returning an untyped value.
 */
package app.provider;

public interface Supplier {
    Object get();
}
