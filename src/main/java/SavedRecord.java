import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

/**
 * A saved-records item
 */
public final class SavedRecord {

	/** User's score */
	private int score;

	/** Game level */
	private int level;

	/** Difficulty title */
	private String title;

	/** Rank in-list */
	private int rank;

	/** Extra info */
	private String label;

	/** Extra weight */
	private double weight;

	/** Version number */
	private int version;

	/**
	 * Simple getter
	 *
	 * @return Record's score
	 */
	public final int getScore() {

		// Return score
		return score;
	}//getScore

	/**
	 * Simple getter
	 *
	 * @return Game's level
	 */
	public final int getLevel() {

		// Return level
		return level;
	}//getLevel

	/**
	 * Simple getter
	 *
	 * @return Difficulty's title
	 */
	public final String getTitle() {

		// Return title
		return title;
	}//getTitle

	/**
	 * Simple getter
	 *
	 * @return Record's label
	 */
	public final String getLabel() {

		// Return label
		return label;
	}//getLabel

	/**
	 * Simple getter
	 *
	 * @return Record's weight
	 */
	public final double getWeight() {

		// Return weight
		return weight;
	}//getWeight

	/**
	 * Converts this record to a string
	 *
	 * @return Record's description
	 */
	public final String toString() {

		// Create a new string-buffer
		StringBuffer bfr = new StringBuffer();

		// Values appear in the order loadRecord reads them.
		bfr.append('{');
		bfr.append(score);
		bfr.append(',');

		bfr.append(level);
		bfr.append(',');

		bfr.append(title);
		bfr.append(',');

		bfr.append(rank);
		bfr.append(',');

		bfr.append(label);
		bfr.append(',');

		bfr.append(weight);
		bfr.append(',');

		bfr.append(version);
		bfr.append(',');
		bfr.append('}');

		// Return record's description
		return bfr.toString();
	}//toString

	/**
	 * Loads this record
	 *
	 * @param recordId Record's id
	 * @param db       Records' storage
	 */
	public final void loadRecord(int recordId, RecordStore db) {

		// Any failure is rethrown unchanged
		try {

			// The data
			byte data[] = db.getRecord(recordId);

			// Create a new "in-data" stream
			ByteArrayInputStream in = new ByteArrayInputStream(data);

			// Create a new "in" stream
			DataInputStream istream = new DataInputStream(in);

			// Fields are stored as seven UTF strings in this fixed order, numbers as text, so the
			// writer must use the same order. A field that fails to parse stops loading, leaving
			// the earlier fields already overwritten.
			score = Integer.parseInt(istream.readUTF());
			level = Integer.parseInt(istream.readUTF());
			title = istream.readUTF();
			rank = Integer.parseInt(istream.readUTF());
			label = istream.readUTF();
			// A record with fewer strings ends in an EOFException from readUTF.
			weight = Double.parseDouble(istream.readUTF());
			version = Integer.parseInt(istream.readUTF());
		}//try

		// On error ..
		catch (Throwable t) {
			// The checked exceptions from getRecord and readUTF leave this method undeclared; the
			// throw keeps the compiler from expecting normal completion.
			throw sneakyThrow(t);
		}//catch

	}//loadRecord

	/**
	 * Rethrows any throwable without declaring it
	 *
	 * @param thrown The throwable to rethrow
	 * @return Never returns
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// This cast is erased at runtime, so any throwable passes through unchanged and never
		// raises a ClassCastException.
		throw (T) thrown;
	}//sneakyThrow

}//SavedRecord
