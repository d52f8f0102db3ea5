package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

/**
 * Shared encoder covering tags 1 and 2, both using the default encoding.
 */
public final class PigeonRegistrar6 implements ObjectEncoder {

    public static final PigeonRegistrar6 INSTANCE = new PigeonRegistrar6();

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
    }

    // Encoding is not supported for this type.
    @Override
    public final void encode(Object value, Object context) {
        // Every call throws, with the failure built from the value.
        throw Failures.forObject(value);
    }
}
