/*
 * Reads the control file as java.util.Properties and offers one getter per key. The file is
 * opened, loaded and closed on every call through getCurrentProperties, and nothing is cached.
 * Each string getter returns null when its key is absent.
 */
package COM.dradevo._121;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Reads the properties of an import/export control file. Each getter loads the file again, so it
 * sees what was last saved.
 */
public class ControlFileReader {
	protected String controlFileName;

	public ControlFileReader(String controlFileName)
			 throws Exception {
		// Only the name is kept here; the file is first opened by a getter, so a missing file
		// fails there, not in the constructor.
		this.controlFileName = controlFileName;
	}

	public Properties getCurrentProperties()
			 throws Exception {
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream(controlFileName);
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties;
	}

	public String getFormat() throws Exception {
		return getCurrentProperties().getProperty("Format");
	}

	public String getFieldSeparator() throws Exception {
		return getCurrentProperties().getProperty("FieldSeparator");
	}

	public String getRecordSeparator() throws Exception {
		return getCurrentProperties().getProperty("RecordSeparator");
	}

	public String getFieldStartDelimiter() throws Exception {
		return getCurrentProperties().getProperty("FieldStartDelimiter");
	}

	public String getFieldEndDelimiter() throws Exception {
		return getCurrentProperties().getProperty("FieldEndDelimiter");
	}

	public String getColumnDefinition() throws Exception {
		return getCurrentProperties().getProperty("ColumnDefinition");
	}

	public String getNullString() throws Exception {
		return getCurrentProperties().getProperty("Null");
	}

	/**
	 * The comma list under ColumnWidths, e.g. "8,12,4".
	 */
	public int[] getColumnWidths() throws Exception {
		// Requires the ColumnWidths key; "8, 12,4" yields {8, 12, 4} because each token is
		// trimmed, and a non-numeric token throws NumberFormatException.
		StringTokenizer st = new StringTokenizer(getCurrentProperties().getProperty("ColumnWidths"), ",");
		int[] widths = new int[st.countTokens()];
		for (int i = 0; i < widths.length; i++)
			widths[i] = Integer.parseInt(st.nextToken().trim());
		return widths;
	}
}
