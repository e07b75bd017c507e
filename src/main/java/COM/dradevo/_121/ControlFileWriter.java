package COM.dradevo._121;

import java.io.FileOutputStream;
import java.util.Properties;

public class ControlFileWriter extends ControlFileReader {
	/**
	 * Constructor for the ControlFileWriter object
	 *
	 * @param in
	 *                name of the control file
	 * @exception Exception
	 */
	public ControlFileWriter(String in)
			 throws Exception {
		super(in);
	}

	/**
	 * Save the properties to the current control file
	 *
	 * @param in
	 *                the properties to save
	 * @exception Exception
	 */
	public void saveCurrentProperties(Properties in)
			 throws Exception {
		// FileOutputStream truncates an existing file, so afterwards the file holds exactly the
		// given properties.
		FileOutputStream out = new FileOutputStream(controlFileName);
		// The header text is written as a comment line at the top of the file.
		in.save(out, "Import/Export Properties");
		out.close();
	}

	/**
	 * Save the property in the control file, overwriting the proper entry
	 *
	 * @param key
	 * @param value
	 * @exception Exception
	 */
	public void saveProperty(String key, String value)
			 throws Exception {
		// This loads the whole file, changes one key and rewrites it all, so other entries are
		// kept but each call rewrites the entire file.
		Properties properties = getCurrentProperties();
		properties.put(key, value);
		saveCurrentProperties(properties);
	}

	/**
	 * Save the field separator, defaulting to a comma when none is given
	 *
	 * @param fieldSeparator
	 * @exception Exception
	 */
	public void saveFieldSeparator(String fieldSeparator)
			 throws Exception {
		// Save the current fieldSeparator
		if (fieldSeparator == null || fieldSeparator.equals(""))
			saveProperty("FieldSeparator", ",");
		else
			saveProperty("FieldSeparator", fieldSeparator);
	}

	/**
	 * Save the record separator, using the default one when none is given
	 *
	 * @param recordSeparator
	 * @exception Exception
	 */
	public void saveRecordSeparator(String recordSeparator)
			 throws Exception {
		// Save the current recordSeparator
		if (recordSeparator == null || recordSeparator.equals(""))
			saveProperty("RecordSeparator", ControlFileDefaults.DEFAULT_RECORD_SEPARATOR);
		else
			saveProperty("RecordSeparator", recordSeparator);
	}

}
