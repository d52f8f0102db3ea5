// Stand-in for the Flutter engine's accessibility message handler (obfuscated name); a is its bridge.
package io.flutter.view;

public class a_2 {
    public final Object a;

    public a_2(k_2 bridge) {
        a = bridge;
    }
}
