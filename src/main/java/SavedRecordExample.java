import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.microemu.util.MemoryRecordStoreManager;

/**
 * Stores the records given as arguments and loads each back as a SavedRecord
 */
public final class SavedRecordExample {

	/**
	 * Runs the example
	 *
	 * @param args Records, each with its fields separated by commas in loadRecord's order
	 * @throws Exception Any failure, loadRecord's own included
	 */
	public static void main(String[] args) throws Exception {

		// Open an in-memory record store
		RecordStore db = new MemoryRecordStoreManager().openRecordStore("records", true);

		// Store each record and load it back by its id
		for (String arg : args) {

			// Write each field as a UTF string
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream ostream = new DataOutputStream(out);
			for (String field : arg.split(",", -1)) {
				ostream.writeUTF(field);
			}//for

			// Add the record, then load it
			int id = db.addRecord(out.toByteArray(), 0, out.size());
			SavedRecord record = new SavedRecord();
			record.loadRecord(id, db);

			// Print the id and the description
			System.out.println(id + " " + record);
		}//for

	}//main

}//SavedRecordExample
