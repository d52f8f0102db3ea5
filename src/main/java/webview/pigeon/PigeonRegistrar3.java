package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

/**
 * Shared encoder with a single descriptor, tag 1, using the default encoding.
 */
public final class PigeonRegistrar3 implements ObjectEncoder {

    public static final PigeonRegistrar3 INSTANCE = new PigeonRegistrar3();

    // One field descriptor per tag number, built when the class loads.
    static {
        Class<ProtoField> fieldClass;
        ProtoEncoding encoding;
        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(1, encoding)));
    }

    // Encoding is not supported for this type.
    @Override
    public final void encode(Object value, Object context) {
        // Every call throws, with the failure built from the value.
        throw Failures.forObject(value);
    }
}
