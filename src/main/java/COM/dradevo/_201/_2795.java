package COM.dradevo._201;

import COM.cloudscape.tools.ijImpl.Main;
import COM.dradevo._120.UtilMain;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Command-line entry point that plugs the _2795 and SysVisualUtilMain types into the inherited Main behaviour.
 */
public class _2795 extends Main {
	public static void main(String[] args) throws IOException {
		// The boolean constructor is used only here, for the command-line start.
		mainCore(args, new _2795(true));
	}

	public _2795() {
		this(null);
	}

	public _2795(PrintStream stream) {
		super(stream);
	}

	public _2795(boolean flag) {
		super(flag);
	}

	/**
	 * Builds a fresh _2795 on the given stream each call.
	 */
	public Main getMain(PrintStream stream) {
		return new _2795(stream);
	}

	public UtilMain getutilMain(int i, PrintStream stream) {
		return new SysVisualUtilMain(i, stream);
	}
}
