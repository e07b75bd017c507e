package COM.dradevo._121;

/**
 * Shared defaults of the import/export control file.
 */
public class ControlFileDefaults {
	public static final String DEFAULT_RECORD_SEPARATOR = System.getProperty("line.separator");
}
