/*
 * One-method contract that turns a string, an int and a raw option map into an encoded matrix.
 */
package app.barcode;

import java.util.EnumMap;

public interface Writer {
    matrix.EncodedMatrix encode(String str, int i, EnumMap enumMap);
}
