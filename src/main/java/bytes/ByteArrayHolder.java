/*
 * Keeps its own copy of the given bytes; a null array throws NullPointerException.
 */
package bytes;

public final class ByteArrayHolder {
    public final byte[] data;

    public ByteArrayHolder(byte[] src) {
        int len = src.length;
        data = new byte[len];
        System.arraycopy(src, 0, data, 0, len);
    }
}
