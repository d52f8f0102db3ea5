/*
 * Annotation type with two members; ProtoFieldImpl implements it as an ordinary class.
 */
package webview.pigeon;

/** A protobuf field: its tag and integer encoding. */
public @interface ProtoField {
    int tag();

    ProtoEncoding encoding();
}
