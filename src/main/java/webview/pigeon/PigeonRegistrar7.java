/*
 * Singleton encoder whose encode throws the failure that Failures.forObject builds from the value.
 * On class load, its static block creates eight ProtoField descriptors with consecutive tags 1
 * through 8, each using DEFAULT encoding. Each descriptor is paired with the ProtoField class
 * through AnnotationMaps.of and handed to freeze. No result is kept.
 */
package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

public final class PigeonRegistrar7 implements ObjectEncoder {

    public static final PigeonRegistrar7 INSTANCE = new PigeonRegistrar7();

    // One field descriptor per tag number, built when the class loads.
    static {
        // Both locals are reset to the same class and encoding before each tag, so the blocks
        // differ only in the tag number.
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

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(5, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(6, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(7, encoding)));

        fieldClass = ProtoField.class;
        encoding = ProtoEncoding.DEFAULT;
        // The last block uses tag 8.
        AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(8, encoding)));
    }

    // Encoding is not supported for this type.
    @Override
    public final void encode(Object value, Object context) {
        // Every call throws, whatever the value and context.
        throw Failures.forObject(value);
    }
}
