/*
 * Singleton encoder whose encode throws the failure built by Failures.forObject for the given
 * value. On class load, its static block creates three ProtoField descriptors with tags 1, 2 and
 * 3, each using DEFAULT encoding. Each descriptor is paired with the ProtoField class by
 * AnnotationMaps.of and passed to freeze. No result is kept in a field.
 */
package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

public final class PigeonRegistrar1 implements ObjectEncoder {

    public static final PigeonRegistrar1 INSTANCE = new PigeonRegistrar1();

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
    }

    // Encoding is not supported for this type.
    @Override
    public final void encode(Object value, Object context) {
        throw Failures.forObject(value);
    }
}
