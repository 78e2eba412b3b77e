package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Esta clase tiene como objetivo crear un objeto con el formato de envio y recepcion para la comunicacion.
 */
public final class StreamBuffer {

    /**
     * Tipo de objeto.
     */
    public byte type;

    private ByteArrayOutputStream bytesOut = null;
    private DataOutputStream dataOut = null;
    private ByteArrayInputStream bytesIn = null;
    private DataInputStream dataIn = null;

    /**
     * Constructor de salida con tipo 1.
     *
     * @param length valor ignorado
     */
    public StreamBuffer(final int length) {
        type = 1;
        bytesOut = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(bytesOut);
    }

    /**
     * Constructor.
     */
    public StreamBuffer() {
    }

    /**
     * Constructor.
     *
     * @param type el tipo
     */
    public StreamBuffer(final byte type) {
        this.type = type;
        bytesOut = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(bytesOut);
    }

    /**
     * Constructor.
     *
     * @param type  el tipo
     * @param data el arreglo de datos
     */
    public StreamBuffer(final byte type, final byte[] data) {
        this.type = type;
        bytesIn = new ByteArrayInputStream(data);
        dataIn = new DataInputStream(bytesIn);
    }

    /**
     * Metodo que convierte el buffer en ByteArray.
     * 
     * @return el buffer en formato de ByteArray
     */
    public final byte[] toByteArray() {
        return bytesOut.toByteArray();
    }

    /**
     * Metodo que obtiene el DataInputStream del objeto.
     * 
     * @return el DataInput
     */
    public final DataInputStream getDataInput() {
        return dataIn;
    }

    /**
     * Metodo que obtiene el DataOutputStream del objeto.
     * 
     * @return el DataOutput
     */
    public final DataOutputStream getDataOutput() {
        return dataOut;
    }

    /**
     * Cierra los streams de entrada y salida.
     */
    public final void close() {
        try {
            if (dataIn != null) {
                dataIn.close();
            }
            if (dataOut != null) {
                dataOut.close();
            }
        } catch (IOException e) {
        }
    }

}
