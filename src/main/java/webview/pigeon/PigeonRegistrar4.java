/*
 * Singleton encoder whose encode throws the failure built by Failures.forObject. On class load,
 * its static block creates three ProtoField descriptors with DEFAULT encoding. Their tags are 3, 4
 * and 5; tags 1 and 2 are not created here. Each descriptor is paired with the ProtoField class
 * and frozen through AnnotationMaps, and none is stored.
 */
package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

public final class PigeonRegistrar4 implements ObjectEncoder {

    public static final PigeonRegistrar4 INSTANCE = new PigeonRegistrar4();

    // One field descriptor per tag number, built when the class loads.
    static {
        Class<ProtoField> fieldClass;
        ProtoEncoding encoding;
        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(3, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(4, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(5, encoding)));
    }

    // Encoding is not supported for this type.
    @Override
    public final void encode(Object value, Object context) {
        throw Failures.forObject(value);
    }
}
