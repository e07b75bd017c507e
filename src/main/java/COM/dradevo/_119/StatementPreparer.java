/*
 * Runs as a thread that asks each stored statement in a registry for its prepared statement, then
 * blocks in wait() until another thread notifies it, and repeats. finishedPreparingStatements
 * reads a volatile flag, so other threads can poll whether the current pass has ended.
 */
package COM.dradevo._119;

import java.util.Enumeration;

// Thread that prepares the statements in the statement registry in the
// background, then waits until it is notified to run again.

class StatementPreparer extends Thread
{
	SqlStatements stmtReg;
	boolean showPrepare;
	volatile boolean finishedPreparing = false;
	
	StatementPreparer(SqlStatements stmtReg, String name)
	{
		super(name);
		this.stmtReg = stmtReg;
		// Boolean.getBoolean is true only when the system property SysVisual.showPrepare equals
		// "true"; in that case each statement's text and preparation time are printed.
		showPrepare = Boolean.getBoolean("SysVisual.showPrepare");
	}
	
	void runOne()
	{
		Enumeration e = stmtReg.elements();
		Enumeration e2 = null;
		if(showPrepare)
			e2 = stmtReg.keys();
		StoredStatement curStmt = null;
		if(e == null) { return; }
		
		while(e.hasMoreElements())
		{
			curStmt = (StoredStatement)e.nextElement();
			try
			{
				if (showPrepare)
					System.out.println(curStmt.getStatementText());
				long t = System.currentTimeMillis();
				curStmt.getStoredPreparedStatement();
				if (showPrepare)
				{
					long et = System.currentTimeMillis();
					System.out.println("("+(et-t)+" milliseconds to get prepared statement)");
				}
			}
			catch(Exception exc) { }
		}
	}

	public boolean finishedPreparingStatements() {
		return finishedPreparing;
	}

	public void run()
	{
		while(true)
		{
			finishedPreparing = false;
			this.runOne();
			finishedPreparing = true;
	
			try {
				synchronized(this) { wait(); }
			} catch(InterruptedException e) { }
		}
	}
}
