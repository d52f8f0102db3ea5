/*
 * Implements ProtoField as an ordinary class so an instance can be built at runtime with any tag
 * and encoding. annotationType returns ProtoField.class, so the instance reports itself as that
 * annotation type.
 */
package webview.pigeon;

import java.lang.annotation.Annotation;

/** An instance of ProtoField. */
public final class ProtoFieldImpl implements ProtoField {
    private final int tag;
    private final ProtoEncoding encoding;

    public ProtoFieldImpl(int tag, ProtoEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    public int tag() {
        return tag;
    }

    public ProtoEncoding encoding() {
        return encoding;
    }

    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
