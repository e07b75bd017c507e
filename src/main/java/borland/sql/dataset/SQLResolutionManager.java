/*
 * Supplies resolvers and transaction control for saving dataset changes to one Database, and
 * registers itself for both roles on construction. When transactions are enabled, start turns
 * auto-commit off and remembers its earlier state. commit and rollback then end the transaction
 * and turn auto-commit back on only if start found it on. getResolver reuses a dataset's own SQL
 * resolver or creates a query resolver, and binds either one to this manager's database.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.Resolver;

public class SQLResolutionManager extends ResolutionManager implements
    borland.sql.dataset.DefaultResolver,borland.sql.dataset.TransactionSupport{
  private Database db;
  private boolean doTransactions=true;
  /**
   * Set only by start, so commit and rollback restore auto-commit correctly only after start has
   * run for the same transaction.
   */
  private boolean autoCommitWas;

  public SQLResolutionManager(){
    super();
    registerResolver(this);
    registerTransactionSupport(this);
  }

  public void start() throws borland.jbcl.dataset.DataSetException{
    if(doTransactions){
      try{
        autoCommitWas=db.getAutoCommit();
        if(autoCommitWas){
          db.setAutoCommit(false);
        }
      } catch(DataSetException ex){
        DataSetException.resolveFailed(ex);
      }
    }
  }

  public void commit() throws borland.jbcl.dataset.DataSetException{
    if(doTransactions){
      try{
        db.commit();
        if(autoCommitWas){
          db.setAutoCommit(autoCommitWas);
        }
      } catch(DataSetException ex){
        DataSetException.resolveFailed(ex);
      }
    }
  }

  public void rollback() throws borland.jbcl.dataset.DataSetException{
    if(doTransactions){
      try{
        db.rollback();
        if(autoCommitWas){
          db.setAutoCommit(autoCommitWas);
        }
      } catch(DataSetException ex){
        DataSetException.resolveFailed(ex);
      }
    }
  }

  public Resolver getResolver(
      DataSet dataSet) throws
      DataSetException{
    Resolver res=dataSet.getStorageDataSet().getResolver();
    SQLResolver result=null;
    if(res==null){
      result=new QueryResolver();
      result.setDatabase(db);
    } else{
      if(!(res instanceof borland.sql.dataset.SQLResolver)){
        DataSetException.notDatabaseResolver();
      }
      result=(SQLResolver)res;
    }
    // Runs in both branches, so an existing resolver is rebound to this manager's database,
    // replacing whatever database it had.
    result.setDatabase(db);
    return result;
  }

  public boolean isDoTransactions(){
    return doTransactions;
  }

  public void setDoTransactions(boolean aState){
    doTransactions=aState;
  }

  public Database getDatabase(){
    return db;
  }

  public void setDatabase(Database aValue){
    db=aValue;
  }
}
