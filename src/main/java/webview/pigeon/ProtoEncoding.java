/*
 * The single constant, carried by ProtoField.encoding and ProtoFieldImpl.
 */
package webview.pigeon;

/** The integer encoding of a protobuf field. */
public enum ProtoEncoding {
    DEFAULT
}
