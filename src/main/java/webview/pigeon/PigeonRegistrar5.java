/*
 * Singleton encoder whose encode always throws the failure from Failures.forObject for the value
 * passed in. On class load, its static block creates four ProtoField descriptors with consecutive
 * tags 1 to 4, all using DEFAULT encoding. Each descriptor is paired with the ProtoField class by
 * AnnotationMaps.of and passed to freeze. The results are discarded rather than kept in a field.
 */
package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

public final class PigeonRegistrar5 implements ObjectEncoder {

    public static final PigeonRegistrar5 INSTANCE = new PigeonRegistrar5();

    // One field descriptor per tag number, built when the class loads.
    static {
        Class<ProtoField> fieldClass;
        ProtoEncoding encoding;
        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(1, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(2, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(3, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(4, encoding)));
    }

    // Encoding is not supported for this type.
    @Override
    public final void encode(Object value, Object context) {
        throw Failures.forObject(value);
    }
}
