/*
 * Holds one message as a type byte plus a data stream. The writing constructors wrap a growable
 * byte buffer in a DataOutputStream, and toBytes returns that buffer's contents. The reading
 * constructor wraps received bytes in a DataInputStream, and handlers read fields from it in
 * order.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// PUBLIC FINAL CLASS
public final class Packet {

    // DATA members (private)
    private ByteArrayOutputStream outBuffer = null;
    private DataOutputStream output = null;
    private ByteArrayInputStream inBuffer = null;
    private DataInputStream input = null;

    public byte type;
    
    // CONSTRUCTOR: Packet
    public Packet(int size) {
        // The size argument is ignored; this builds a write packet of type 1.
        type = 1;
        outBuffer = new ByteArrayOutputStream();
        output = new DataOutputStream(outBuffer);
    }
    
    // CONSTRUCTOR: Packet
    public Packet() { }

    // CONSTRUCTOR: Packet
    public Packet(byte type) {
        this.type = type;
        outBuffer = new ByteArrayOutputStream();
        output = new DataOutputStream(outBuffer);
    }
    
    // CONSTRUCTOR: Packet
    public Packet(byte type, byte[] data) {
        this.type = type;
        inBuffer = new ByteArrayInputStream(data);
        input = new DataInputStream(inBuffer);
    }

    // PUBLIC METHOD: toBytes
    public final byte[] toBytes() {
        // Works only on packets made by a writing constructor, because the reading and empty
        // constructors leave outBuffer null.
        return outBuffer.toByteArray();
    }
    
    // ACCESSOR: getInput
    public final DataInputStream getInput() {
        return input;
    }

    // ACCESSOR: getOutput
    public final DataOutputStream getOutput() {
        return output;
    }

    // PUBLIC METHOD: close
    public final void close() {
        // Each stream is closed only if this packet created it, and an IOException is swallowed.
        try {
            if (input != null) {
                input.close();
            }

            if (output != null) {
                output.close();
            }
        } catch (IOException err) { }
    }
    
}
