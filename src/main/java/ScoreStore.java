/*
 * Keeps a pair of ints in the record store named "SMS-DCball" as one 8-byte record, written by
 * DataOutputStream as two big-endian ints. saveScore appends a record. updateScore overwrites
 * record 1, or calls saveScore when the store is empty. loadScore reads record 1, or seeds the
 * store with 0, 0 first. Each call opens and closes the store itself, and exceptions are caught
 * inside each method and never reach the caller.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

public class ScoreStore {  
    //存放成绩到数据库  
    public static final void saveScore( int score,int score2){  
        RecordStore score0 = null;  
        try{  
        	score0 = RecordStore.openRecordStore("SMS-DCball",true);  
        }catch(Exception e){  
            e.printStackTrace();  
        }  
          
        ByteArrayOutputStream byteArray= new ByteArrayOutputStream();  
        DataOutputStream dataStream =new DataOutputStream(byteArray);  
        try {  
            dataStream.writeInt(score);  
            dataStream.writeInt(score2);  
            dataStream.close();  
            byteArray.close();  
        } catch (IOException e2) {  
            e2.printStackTrace();  
        }  
          
        byte [] scoreToSave= byteArray.toByteArray();  
        try {  
        	// addRecord appends; in a new store the first record gets ID 1, which the other two
        	// methods read and overwrite.
        	score0.addRecord(scoreToSave, 0, scoreToSave.length);  
        	score0.closeRecordStore();  
        } catch (Exception e) {  
        } 
    }  

    //覆盖第一条记录，没有记录时改为新增  
    public static final void updateScore(int score,int score2){  
    	RecordStore score0 = null;  
        try {  
        	// Creates the store when it is missing; a new store has no record, so saveScore adds it.
        	score0 = RecordStore.openRecordStore("SMS-DCball",true);  
        } catch (Exception e1) {  
            e1.printStackTrace();  
        }  
          
        try {  
            // The store is closed before saveScore, which opens it again on its own.
            if(score0.getNumRecords()==0){  
            	score0.closeRecordStore();  
                saveScore(score,score2);  
                return;  
            }  
        } catch (Exception e) {  
        }  
          
        ByteArrayOutputStream byteArray= new ByteArrayOutputStream();  
        DataOutputStream dataStream =new DataOutputStream(byteArray);  
        try {  
            dataStream.writeInt(score);  
            dataStream.writeInt(score2);  
            dataStream.close();  
            byteArray.close();  
        } catch (IOException e2) {  
            e2.printStackTrace();  
        }  
          
        byte [] scoreToSave= byteArray.toByteArray();  
          
        try {  
        	// Replaces the contents of record ID 1 with the new 8 bytes.
        	score0.setRecord(1, scoreToSave, 0, scoreToSave.length);  
        	score0.closeRecordStore();  
        } catch (Exception e) {  
        }      
    }  

    //取出数据库里面存放的成绩，没有记录时先存入0  
    public static final int [] loadScore(){  
        RecordStore score0 = null;  
        // Stays 0, 0 if the store cannot be read.
        int[] scoreToSave = new int[2];
        try {  
        	score0 = RecordStore.openRecordStore("SMS-DCball",true);  
        } catch (Exception e) {  
        }  
          
        try {  
            if(score0.getNumRecords()>0) {   
                // The reads follow the write order, so score comes back in slot 0 and score2 in
                // slot 1.
                byte data[] = score0.getRecord(1);  
                ByteArrayInputStream byteArray = new ByteArrayInputStream(data);  
                DataInputStream dataStream= new DataInputStream(byteArray);  
                scoreToSave[0] = dataStream.readInt();
                scoreToSave[1] = dataStream.readInt();  
                dataStream.close();  
                byteArray.close();  
            } else {
            	score0.closeRecordStore();
            	saveScore(0, 0);
            	scoreToSave[0]=0;
            	scoreToSave[1]=0;
            }  
            score0.closeRecordStore();  
        } catch (Exception e) {  
        }  
        return scoreToSave;
    }  
}
