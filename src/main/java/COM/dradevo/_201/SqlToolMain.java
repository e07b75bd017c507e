package COM.dradevo._201;

import COM.cloudscape.tools.ijImpl.Main;
import COM.dradevo._120.UtilMain;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Command-line entry point that plugs the SqlToolMain and SysVisualUtilMain types into the inherited Main behaviour.
 */
public class SqlToolMain extends Main {
	public static void main(String[] args) throws IOException {
		// The boolean constructor is used only here, for the command-line start.
		mainCore(args, new SqlToolMain(true));
	}

	public SqlToolMain() {
		this(null);
	}

	public SqlToolMain(PrintStream stream) {
		super(stream);
	}

	public SqlToolMain(boolean flag) {
		super(flag);
	}

	/**
	 * Builds a fresh SqlToolMain on the given stream each call.
	 */
	public Main getMain(PrintStream stream) {
		return new SqlToolMain(stream);
	}

	public UtilMain getutilMain(int i, PrintStream stream) {
		return new SysVisualUtilMain(i, stream);
	}
}
