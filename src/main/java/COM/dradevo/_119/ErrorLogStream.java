package COM.dradevo._119;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

class ErrorLogStream extends PrintStream {
	public ErrorLogStream(String logfile) throws Exception {
		// Appends to the log file and flushes on each println.
		super(new FileOutputStream(logfile, /* append */ true), true);
	}
	public void write(byte[] b, int offset, int len) {
		super.write(b, offset, len);
		// Update the console and the file
		for (int i = offset; i < offset + len; i++)
			System.out.print((char) b[i]);
	}
	public void println(Object x) {
		// Each logged exception starts with a blank line and a timestamped header. The lines of
		// its stack trace come through here too, and are printed as they are.
		if (x instanceof Throwable) {
			println(); // add newline
			super.println("***** Error occurred on " + new Date(System.currentTimeMillis()));
		}
		super.println(x);
	}
}
