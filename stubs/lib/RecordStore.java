// Stands for the runtime's record store opener: hands on to javax.microedition.rms.RecordStore (two spellings of one method).
package lib;

import javax.microedition.rms.RecordStoreException;

public final class RecordStore {

    public static javax.microedition.rms.RecordStore apenRecordStore(String name, boolean create) throws RecordStoreException {
        return javax.microedition.rms.RecordStore.openRecordStore(name, create);
    }

    public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create) throws RecordStoreException {
        return apenRecordStore(name, create);
    }
}
