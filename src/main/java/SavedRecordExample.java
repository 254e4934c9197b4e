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

		// The id that addRecord returns for each record
		int ids[] = new int[args.length];

		// Store each record
		for (int i = 0; i < args.length; i++) {

			// Create a new "out" stream
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream ostream = new DataOutputStream(out);

			// Write each field as a UTF string
			for (String field : args[i].split(",", -1)) {
				ostream.writeUTF(field);
			}//for

			// Add the record to the store
			byte data[] = out.toByteArray();
			ids[i] = db.addRecord(data, 0, data.length);
		}//for

		// Load each record back by its id
		for (int id : ids) {

			// Create a new record and load it
			SavedRecord record = new SavedRecord();
			record.loadRecord(id, db);

			// Print the id and the description
			System.out.println(id + " " + record);
		}//for

	}//main

}//SavedRecordExample
