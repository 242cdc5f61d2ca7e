import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Saves the grid of draw numbers to the record store "cjc".
 */
public class GridRecordSaver {
    public RecordStore store;
    public LotteryCanvas owner;
    public byte[] buffer = null;
    public int offset = 0;

    public GridRecordSaver(LotteryCanvas owner) {
        this.owner = owner;
    }

    public void deleteStore() {
        try {
            RecordStore.deleteRecordStore("cjc");
        } catch (RecordStoreException e) {
            System.out.println("DelRMS err");
        }
    }

    public void save() {
        try {
            deleteStore();
            store = RecordStore.openRecordStore("cjc", true);
            buffer = null;
            System.gc();
            offset = 0;
            fillBuffer();
            store.addRecord(buffer, 0, buffer.length);
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("save RMS err" + e);
        }
        store = null;
        System.gc();
    }

    public void writeInt(int num) {
        byte[] b = {0, 0, 0, 0};
        b[0] = (byte)(0xFF & (num >> 24));
        b[1] = (byte)(0xFF & (num >> 16));
        b[2] = (byte)(0xFF & (num >> 8));
        b[3] = (byte)(0xFF & (num >> 0));
        for (int i = 0; i < 4; i++) {
            buffer[offset++] = b[i];
        }
    }

    public void fillBuffer() {
        buffer = new byte[8 + BallData.numbers.length * (BallData.numbers[0].length) + 1];
        writeInt(BallData.numbers.length);
        writeInt(BallData.numbers[0].length);
        for (int i = 0; i < BallData.numbers.length; i++) {
            for (int j = 0; j < BallData.numbers[0].length; j++) {
                buffer[offset++] = BallData.numbers[i][j];
            }
        }
    }
}
