package COM.dradevo._119;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

//--------------------------------------------------------------------------------
public class DataFetchThread extends Thread
{
  Connection con;
  ResultSet rsWithData;
  PreparedStatement pStmt;

  /**
   * Starts at GETTING_DATA. Other threads change it through stopDataThread and pauseDataThread,
   * and run checks it only between batches.
   */
  volatile int dataThreadStatus = GETTING_DATA;

  Frame aFrame;// for use in new ErrorDialog to get the frame underwhich
  // new ErrorDialog will appear

  RowFetcher dataThreadContainer; // The container that fetches the rows,
  // to get indicator information from and set it with     	

  public static final int NUMBER_OF_ROWS = 1000;

  public static final int GETTING_DATA = 0;
  public static final int REQUEST_FOR_STOP = 1;
  public static final int REQUEST_FOR_PAUSE = 2;
    // Not acted on by run
  public static final int STOPPED_GETTING_DATA = 3;
  public static final int FINISHED_GETTING_DATA = 4;

  //--------------------------------------------------------------------------------
  /**
   * Main constructor.
   * @param Connection con
   * @param ResultSet rsWithData
   * @param PreparedStatement pStmt
   * @param Frame aFrame
   * @param RowFetcher dataThreadContainer
   */
  public DataFetchThread(Connection con, ResultSet rsWithData, PreparedStatement pStmt, Frame aFrame, RowFetcher dataThreadContainer)
  {
    this.con = con;
    this.rsWithData = rsWithData;
    this.pStmt = pStmt;
    this.aFrame = aFrame;
    this.dataThreadContainer = dataThreadContainer;
  }

  //--------------------------------------------------------------------------------
  /**
   * Set dataThreadStatus indicator to a request to stop.
   */
  public void stopDataThread()
  {
    dataThreadStatus = REQUEST_FOR_STOP;
  }

  //--------------------------------------------------------------------------------
  /**
   * Set dataThreadStatus indicator to a request to pause.
   */
  public void pauseDataThread()
  {
    dataThreadStatus = REQUEST_FOR_PAUSE;
  }

  //--------------------------------------------------------------------------------
  /**
   * Returns the dataThreadStatus indicator.
   * @return int dataThreadStatus.
   */
  public int checkDataThreadStatus()
  {
    return dataThreadStatus;
  }

  //--------------------------------------------------------------------------------
  /**
   * Main run method.
   */
  public void run()
  {
    try
    {
      dataThreadContainer.initialCleanup();
      // Each call fetches up to NUMBER_OF_ROWS (1000) rows. A stop request is acted on only after
      // the current batch and its afterFetch.
      while (dataThreadContainer.fetchMoreRows(rsWithData, NUMBER_OF_ROWS))
      {
        afterFetch();
        if (dataThreadStatus == REQUEST_FOR_STOP)
        {
          dataThreadStatus = STOPPED_GETTING_DATA;
          closeResources();
          return;
        }
      }//WHILE
      // Runs once more after fetchMoreRows returns false, so the container also handles the final
      // fetch.
      afterFetch();
      // A stop requested during the last batch ends as STOPPED_GETTING_DATA. A pause request ends
      // as FINISHED_GETTING_DATA.
      if (dataThreadStatus == REQUEST_FOR_STOP)
        dataThreadStatus = STOPPED_GETTING_DATA;
      else
        dataThreadStatus = FINISHED_GETTING_DATA;

      closeResources();
    }//TRY
    catch (OutOfMemoryError oome)
    {
      // Status is set before closeResources, so cleanUp receives STOPPED_GETTING_DATA.
      dataThreadStatus = STOPPED_GETTING_DATA;
      try
      {
        closeResources();
      }
      catch (Exception ex) {}
      new ErrorDialog(aFrame, oome);
    }
    catch (Exception e)
    {
      dataThreadStatus = STOPPED_GETTING_DATA;
      try
      {
        closeResources();
      }
      catch (Exception ex) {}
      // Only SQLExceptions go to ErrorDialog. Other exceptions are just printed.
      if (e instanceof SQLException)
        new ErrorDialog(aFrame, e);
      else
        e.printStackTrace();
    }
  }//run

  //--------------------------------------------------------------------------------
  /**
   * Lets the container do its work after each fetch.
   */
  private void afterFetch()
  {
    dataThreadContainer.workAfterFetchMoreRows();
  }

  //--------------------------------------------------------------------------------
  /**
   * Closes the result set and the prepared statement and lets the
   * container clean up.
   * @exception Exception Any exception that gets thrown just gets re-thrown.
   */
  private void closeResources() throws Exception
  {
    // The result set closes before the statement. If either close throws, cleanUp is skipped.
    rsWithData.close();
    pStmt.close();
    dataThreadContainer.cleanUp(dataThreadStatus);
  }
}
