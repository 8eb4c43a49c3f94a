/*
 * Reads raw bytes from an underlying stream into a 4096-byte buffer and lets a BlockDecoder
 * convert them in place; callers receive only the bytes the decoder has finished. From bufferPos
 * the buffer holds ready bytes (available), then raw undecoded bytes (pendingCount), then free
 * space. read(byte[], int, int) drives all of this, read() goes through it, and an IOException is
 * stored and rethrown by later calls.
 */
package app.decompress;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.XZIOException;

import app.codec.BlockDecoder;

public final class BufferedXzInputStream extends InputStream {
    public InputStream input;
    public final BlockDecoder decoder;
    public final byte[] buffer = new byte[4096];
    public int bufferPos = 0;
    public int available = 0;
    public int pendingCount = 0;
    /**
     * Set once the underlying stream returns -1; after that, any leftover raw bytes are released
     * undecoded.
     */
    public boolean endOfInput = false;
    /**
     * Holds the first IOException from read, which every later read and available rethrows.
     */
    public IOException ioException = null;
    public final byte[] singleByte = new byte[1];
    
    public BufferedXzInputStream(InputStream input, BlockDecoder decoder) {
        if (input == null) {
            throw new NullPointerException();
        } else {
            this.input = input;
            this.decoder = decoder;
        }
    }
    
    @Override
    public int available() throws IOException {
        if (this.input == null) {
            throw new XZIOException("Stream closed");
        } else if (this.ioException != null) {
            throw this.ioException;
        } else {
            // Counts only decoded bytes ready in the buffer, not pending raw bytes.
            return this.available;
        }
    }
    
    @Override
    public void close() throws IOException {
        if (this.input != null) {
            try {
                this.input.close();
            } finally {
                // Cleared in finally, so the stream counts as closed even if the underlying close
                // throws; a second close does nothing.
                this.input = null;
            }
        }
    }
    
    @Override
    public int read() throws IOException {
        // Masking with 255 maps the signed byte to 0..255, which keeps -1 free to signal end of
        // stream.
        return this.read(this.singleByte, 0, 1) == -1 ? -1 : this.singleByte[0] & 255;
    }
    
    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int totalRead = 0;
        // off + len >= 0 catches int overflow: off 1 with len Integer.MAX_VALUE wraps negative and
        // is rejected.
        if (off >= 0 && len >= 0 && off + len >= 0 && off + len <= buf.length) {
            if (len == 0) {
                return 0;
            } else if (this.input == null) {
                throw new XZIOException("Stream closed");
            } else if (this.ioException != null) {
                throw this.ioException;
            } else {
                try {
                    while(true) {
                        int count = Math.min(this.available, len);
                        System.arraycopy(this.buffer, this.bufferPos, buf, off, count);
                        this.bufferPos += count;
                        this.available -= count;
                        off += count;
                        len -= count;
                        totalRead += count;
                        // Once the buffer's end is reached, move the remaining data back to its start.
                        if (this.bufferPos + this.available + this.pendingCount == 4096) {
                            // For example, bufferPos 4000, available 0 and pendingCount 96 moves
                            // those 96 bytes to index 0, freeing 4000 bytes for the next input
                            // read.
                            System.arraycopy(this.buffer, this.bufferPos, this.buffer, 0, this.available + this.pendingCount);
                            this.bufferPos = 0;
                        }
                        // Execution goes past this point only when available has reached 0. The
                        // method returns -1 only if this call copied nothing and input has ended.
                        if (len == 0 || this.endOfInput) {
                            return totalRead > 0 ? totalRead : -1;
                        }
                        count = this.input.read(this.buffer, this.bufferPos + this.available + this.pendingCount, 4096 - (this.bufferPos + this.available + this.pendingCount));
                        if (count == -1) {
                            this.endOfInput = true;
                            this.available = this.pendingCount;
                            this.pendingCount = 0;
                        } else {
                            this.pendingCount += count;
                            // Decodes in place the pendingCount raw bytes that start at bufferPos
                            // and returns how many of them, from the front, are now ready; the
                            // rest wait for more input.
                            int decoded = this.decoder.decode(this.bufferPos, this.pendingCount, this.buffer);
                            this.available = decoded;
                            this.pendingCount -= decoded;
                        }
                    }
                } catch (IOException e) {
                    this.ioException = e;
                    throw e;
                }
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
