/*
 * Base for resolvers that write dataset rows through a Database: subclasses supply the row insert,
 * update and delete operations and the database binding. resolveData hands the whole dataset to
 * the database's saveChanges. It holds at most one resolver listener.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.dataset.Resolver;
import borland.jbcl.dataset.ResolverListener;
import borland.jbcl.dataset.StorageDataSet;

import java.util.TooManyListenersException;

public abstract class SQLResolver extends Resolver{
  /**
   * Transient, so a deserialized resolver comes back with no listener.
   */
  private transient ResolverListener m_resolverListener;
  private static final long serialVersionUID=1;

  public abstract Database getDatabase();

  public abstract void setDatabase(Database value);

  public abstract void insertRow(DataSet dataSet) throws DataSetException;

  public abstract void updateRow(DataSet dataSet,ReadWriteRow updatedRow)
      throws DataSetException;

  public abstract void deleteRow(DataSet dataSet) throws DataSetException;

  public abstract void closeStatements(StorageDataSet dataSet)
      throws DataSetException;

  public void resolveData(DataSet dataSet) throws DataSetException{
    // Without a database, resolution fails through noDatabaseOnResolver instead of saving
    // anything.
    if(getDatabase()!=null){
      getDatabase().saveChanges(dataSet);
    } else{
      DataSetException.noDatabaseOnResolver();
    }
  }

  public synchronized void addResolverListener(ResolverListener listener)
      throws TooManyListenersException{
    if(listener==null)
      throw new IllegalArgumentException();
    // A second listener is refused until the first is removed, and removing any listener other
    // than the registered one throws.
    if(m_resolverListener!=null)
      throw new TooManyListenersException();
    m_resolverListener=listener;
  }

  public synchronized void removeResolverListener(ResolverListener listener){
    if(m_resolverListener==listener)
      m_resolverListener=null;
    else
      throw new IllegalArgumentException();
  }

  public ResolverListener fetchResolverListener(){
    return m_resolverListener;
  }
}
