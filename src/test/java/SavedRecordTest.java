import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Tests of SavedRecord on a real in-memory record store
 */
public class SavedRecordTest {

	/** The store the records are written to */
	private final RecordStore db;

	/**
	 * Opens a new store
	 */
	public SavedRecordTest() throws Exception {

		// Open an in-memory record store
		db = new MemoryRecordStoreManager().openRecordStore("test", true);
	}//SavedRecordTest

	/**
	 * Adds a record of the given fields as UTF strings
	 *
	 * @param fields Record's fields
	 * @return Record's id
	 */
	private int add(String... fields) throws Exception {

		// Write each field
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream ostream = new DataOutputStream(out);
		for (String field : fields) {
			ostream.writeUTF(field);
		}//for

		// Add the record
		return db.addRecord(out.toByteArray(), 0, out.size());
	}//add

	/**
	 * Loads a record
	 *
	 * @param id Record's id
	 * @return The loaded record
	 */
	private SavedRecord load(int id) {

		// Load a new record
		SavedRecord record = new SavedRecord();
		record.loadRecord(id, db);
		return record;
	}//load

	/**
	 * Loads the second of two records by its id
	 */
	@Test
	public void loadsRecordById() throws Exception {

		// Add two records and load the second
		add("1200", "3", "Easy", "1", "Ann", "0.5", "1");
		SavedRecord record = load(add("900", "2", "Hard", "2", "Bob", "1.25", "1"));

		// Check its fields
		assertEquals(900, record.getScore());
		assertEquals(2, record.getLevel());
		assertEquals("Hard", record.getTitle());
		assertEquals("Bob", record.getLabel());
		assertEquals(1.25, record.getWeight(), 0);
	}//loadsRecordById

	/**
	 * Describes a loaded record
	 */
	@Test
	public void describesRecord() throws Exception {

		// Load a record and check its description
		SavedRecord record = load(add("1200", "3", "Easy", "1", "Ann", "0.5", "1"));
		assertEquals("{1200,3,Easy,1,Ann,0.5,1,}", record.toString());
	}//describesRecord

	/**
	 * Rethrows each failure unchanged
	 */
	@Test
	public void rethrowsFailures() throws Exception {

		// A short record
		int shortId = add("1200", "3", "Easy", "1", "Ann", "0.5");
		assertThrows(EOFException.class, () -> load(shortId));

		// A bad number, after the score was overwritten
		SavedRecord record = load(add("1200", "3", "Easy", "1", "Ann", "0.5", "1"));
		int badId = add("900", "x", "Hard", "2", "Bob", "1.25", "1");
		assertThrows(NumberFormatException.class, () -> record.loadRecord(badId, db));
		assertEquals(900, record.getScore());

		// An unknown id
		assertThrows(InvalidRecordIDException.class, () -> load(99));
	}//rethrowsFailures

}//SavedRecordTest
