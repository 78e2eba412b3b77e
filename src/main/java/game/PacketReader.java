/*
 * Runs the receive loop of a server connection. Each pass reads a type byte, then either a special
 * command or a two-byte length and payload, and passes the packet to the connection's handler. A
 * handshake packet is handled here and switches later reads to decoded mode. When the loop ends,
 * the handler is told to disconnect or reset, and the connection is closed.
 */
package game;

import java.io.IOException;

public final class PacketReader implements Runnable {

    // DATA members (private)
    private ServerConnection connection = null;

    // CONSTRUCTOR: PacketReader
    PacketReader(ServerConnection connection) {
        this.connection = connection;
    }

    // PUBLIC METHOD: run
    public final void run() {

        try {
            while (connection.isOpen())  {

                Packet packet = null;

                // read command byte

                byte type =
                    connection.input.readByte();
                
                // Before the handshake sets the encrypted flag, bytes are used exactly as
                // received.
                if (connection.encrypted) {
                    type = ServerConnection.decode(connection,
                        type);
                }

                System.out.println("CMD= " + type);

                // create packet
                
                if (type == 90) {
                    // Type 90 is built by ServerConnection.readCommand, which reads its own body,
                    // so no size prefix is read here.
                    packet = ServerConnection.readCommand(connection, type);
                } else {

                    // read packet size
                    
                    int size = 0;

                    if (connection.encrypted) {

                        byte byte1 =
                            connection.input.readByte();
                        byte byte2 =
                            connection.input.readByte();

                        // Both size bytes are decoded, masked to 0..255 so a negative byte does
                        // not sign-extend, and joined big-endian: decoded 0x01 and 0x02 give 258.
                        size = ((ServerConnection.decode(
                            connection, byte1) & 0xFF) << 8) |
                            (ServerConnection.decode(connection,
                            byte2) & 0xFF);

                        if (type == 90) {
                            System.out.println("cmd 90 size= " + size);
                        }

                    } else {
                        size = connection.input.readUnsignedShort();
                    }

                    byte[] data = new byte[size];
                    int readSize = 0;
                    int offset = 0;

                    // read may return fewer bytes than asked, so this repeats until the buffer is
                    // full or the stream reports -1.
                    while (readSize != -1 && offset < size)
                    {
                        readSize = connection.input.read(data,
                            offset, size - offset);
                        if (readSize > 0)
                            offset += readSize;
                    }
                    // A stream that ended before size bytes arrived stops the loop and goes to the
                    // shutdown steps.
                    if (offset < size) break;

                    connection.bytesRead += offset + 5;

                    if (connection.encrypted) {
                        for (int i = 0; i < data.length; i++)
                            data[i] = ServerConnection.decode(
                                connection, data[i]);
                    }

                    packet = new Packet(type, data);
                }

                // check response

                if (packet == null) break;

                // A failure while handling one packet is printed, and the loop goes on to the next
                // packet.
                try {
                    if (packet.type == (byte)-27) {
                        handleHandshake(packet);
                    } else {
                        connection.handler.handle(packet);
                    }
                }
                catch (Exception error) { error.printStackTrace(); }
            }
        }
        
        catch (Exception error) { }

        // The handler is told only while the connection is still marked running. More than 500 ms
        // since the last activity counts as a disconnect; anything sooner counts as a reset.
        if (connection.running) {
            if (connection.handler != null) {
                if (System.currentTimeMillis() -
                    connection.lastActivity > 500) {
                    connection.handler.disconnect();
                } else {
                    connection.handler.reset();
                }
            }
            if (ServerConnection.getConnection(connection) != null) {
                ServerConnection.closeConnection(connection);
            }
        }
    }

    // PRIVATE METHOD: handleHandshake
    private void handleHandshake(Packet packet) throws IOException {
        
        // A negative length makes the array allocation throw, and run's inner catch prints that
        // error.
        byte keyLength = packet.getInput().readByte();
        
        connection.key = new byte[keyLength];
        
        for (int i=0; i<keyLength; ++i) {
            connection.key[i] =
                packet.getInput().readByte();
        }

        // each key byte is chained with the one before it
        for (int i=0; i<connection.key.length-1; ++i) {
            // Example: a received key 3, 5, 6 becomes 3, 6, 0, since each byte is XORed with the
            // already updated byte before it.
            connection.key[i+1] ^= connection.key[i];
        }

        // This is set only after the key is complete, so every byte read after this packet is
        // decoded with the new key.
        connection.encrypted = true;
    }

}
