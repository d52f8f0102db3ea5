/*
 * Singleton encoder whose encode throws the failure that Failures.forObject builds from the value
 * passed in. On class load, its static block creates fourteen ProtoField descriptors with
 * consecutive tags 1 through 14, all using DEFAULT encoding. Each descriptor is paired with the
 * ProtoField class by AnnotationMaps.of and handed to freeze. The frozen results are not assigned
 * to any field.
 */
package webview.pigeon;

import encoding.ObjectEncoder;
import errors.Failures;
import support.AnnotationMaps;

public final class PigeonRegistrar2 implements ObjectEncoder {
        /**
         * The only instance created in this class; the constructor is never called elsewhere in
         * it.
         */
        public static final PigeonRegistrar2 INSTANCE = new PigeonRegistrar2();

        // One field descriptor per tag number, built when the class loads.
        static {
            // These two locals are reassigned to the same values before each tag, so each block
            // differs from the others only in its tag number.
            Class<ProtoField> fieldClass;
            ProtoEncoding encoding;
            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            // The first descriptor uses tag 1. Tags then rise by one per block, with no gaps.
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
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(8, encoding)));

            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(9, encoding)));

            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(10, encoding)));

            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(11, encoding)));

            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(12, encoding)));

            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(13, encoding)));

            fieldClass = ProtoField.class;
            encoding = ProtoEncoding.DEFAULT;
            // The last block uses tag 14, so adding a field means adding a block with tag 15.
            AnnotationMaps.freeze(AnnotationMaps.of(fieldClass, new ProtoFieldImpl(14, encoding)));
        }

        // Encoding is not supported for this type.
        @Override
        public final void encode(Object value, Object context) {
            // No encoding path exists here; every call throws, whatever the value or context.
            throw Failures.forObject(value);
        }
    }
