// Stand-in for an obfuscated Lifecycle: lifecycle-runtime's LifecycleRegistry, with b removing an observer.
package androidx.lifecycle;

public class o_2 extends LifecycleRegistry {
    public o_2(LifecycleOwner owner) {
        super(owner);
    }

    public void b(LifecycleObserver observer) {
        removeObserver(observer);
    }
}
