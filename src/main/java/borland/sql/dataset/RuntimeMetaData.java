/*
 * Caches facts about a database connection's JDBC driver and server as lazily computed properties,
 * one flag byte per property id, and maps JDBC column metadata onto dataset Column objects.
 * Boolean properties are computed by getDefaultValue on the first read through getBooleanValue,
 * and int properties on the first read through getIntValue. Most of them come from the
 * DatabaseMetaData that getJdbcMetaData fetches once per connection. Several booleans derive from
 * one combined driver and dialect code, which detectDriverAndDialect builds from the URL and the
 * product name. Values set explicitly carry a fixed flag and survive connectionClosed, which drops
 * everything else so that it is recomputed on the next read.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.ColumnList;
import borland.jbcl.dataset.DataSetException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class RuntimeMetaData{
  //
  // Property ids
  //
  /*package*/ final static int PROP_JDBC4_DB2=0;
  private final static int PROP_DATAGATEWAY_DBASE_PARADOX_PRIVATE=1;
  /*package*/ final static int PROP_DATAGATEWAY_DBASE_PARADOX=RuntimeMetaData.PROP_DATAGATEWAY_DBASE_PARADOX_PRIVATE;
  /*package*/ final static int PROP_JDBC4_ORACLE=2;
  /*package*/ final static int PROP_ALWAYS_TRUE_A=3;
  /*package*/ final static int PROP_ALWAYS_TRUE_B=4;
  /*package*/ final static int PROP_NOT_ODBC=5;
  /*package*/ final static int PROP_SUPPORTS_TRANSACTIONS=6;
  private final static int PROP_STORES_LOWER_CASE=7;
  /*package*/ final static int PROP_STORES_LOWER_CASE_ALT=RuntimeMetaData.PROP_STORES_LOWER_CASE;
  /*package*/ final static int PROP_STORES_UPPER_CASE=8;
  /*package*/ final static int PROP_STORES_LOWER_QUOTED=9;
  /*package*/ final static int PROP_NOT_DB_QUOTING=10;
  /*package*/ final static int PROP_NOT_UPPER_QUOTED=11;
  /*package*/ final static int PROP_ORACLE_DATAGATEWAY=12;
  /*package*/ final static int PROP_ORACLE_DIALECT=13;
  /**
   * Ids 0 to 13 are boolean properties held only in flags. Ids 14, 15 and 16 also own an int slot
   * in intValues at index minus 14, so the statement limit uses slot 0, the dialect code slot 1
   * and the quote character slot 2.
   */
  private final static int INT_MAX_STATEMENTS=14;
  private final static int INT_STATEMENT_LIMIT=RuntimeMetaData.INT_MAX_STATEMENTS;
  /*package*/ final static int INT_STATEMENT_LIMIT_ALT=RuntimeMetaData.INT_STATEMENT_LIMIT;
  protected final static int INT_SQLDIALECT=RuntimeMetaData.INT_STATEMENT_LIMIT+1;
  /*package*/ final static int PROP_IDENTIFIER_QUOTE=RuntimeMetaData.INT_SQLDIALECT+1;
  /**
   * Evaluates to 17, giving one flag byte for each property id from 0 to 16.
   */
  private final static int PROP_COUNT=RuntimeMetaData.PROP_IDENTIFIER_QUOTE+1;
  private final static int PROP_COUNT_ALT=RuntimeMetaData.PROP_COUNT;

  /**
   * The three bits share one byte per property; a boolean set explicitly to true stores 1|4|2 = 7,
   * and one computed as false stores 1.
   */
  private final static byte FLAG_KNOWN=1; // property has been calculated
  private final static byte FLAG_VALUE=2; // property is true (if bool)
  private final static byte FLAG_FIXED=4; // set explicitly, kept when the connection closes
  //
  // Known Database
  //
  public static final int DB_UNKNOWN=0x0000;
  public static final int DB_INTERBASE=0x0001;
  public static final int DB_ORACLE=0x0002;
  public static final int DB_SYBASE=0x0003;
  public static final int DB_DB2=0x0004;
  public static final int DB_DBASE=0x0005;
  public static final int DB_PARADOX=0x0006;

  //
  // Known Drivers
  //
  public static final int UNKNOWN_DRIVER=0x0000;
  public static final int ODBC_UNKNOWN=0x1000;
  public static final int ODBC_VISIGENIC=0x1100;
  /**
   * Evaluates to 0x1000|(0x0002<<8) = 0x1200, an ODBC-family code carrying the DB_ORACLE value in
   * its driver byte.
   */
  public static final int ODBC_ORACLE=(RuntimeMetaData.ODBC_UNKNOWN|RuntimeMetaData.DB_ORACLE<<8);
  public static final int JDBC4_DATAGATEWAY=0x2000;
  public static final int JDBC4_ORACLE=0x2100;
  public static final int JDBC4_DB2=0x2200;
  public static final int JDBC4_INTERCLIENT=0x2300;
  public static final int JDBC4_JCONNECT=0x2400;
  public static final int JDBC2_DATAGATEWAY=0x3000;
  public static final int JDBC2_ORACLE=0x3100;
  public static final int JDBC2_DB2=0x3200;
  /**
   * A combined code keeps the driver in the high byte and the database in the low byte, so 0x2102
   * splits into driver 0x2100 and database 0x02.
   */
  protected final static int MASK_DRIVER=0xFF00;
  protected final static int MASK_DIALECT=0x00FF;
  private final static int MASK_FAMILY=0xF000;
  private final static int ODBC_FAMILY=0x1000;
  /**
   * Clears bit 0x1000, which folds each JDBC2 code onto its JDBC4 code (0x3200 & 0xEF00 = 0x2200)
   * and strips the family bit from the ODBC codes (0x1200 becomes 0x0200).
   */
  private final static int MASK_NO_INTERNAL_BIT=0xEF00;

  //
  // Supported driver/dialect for special handling
  //
  private final static int JDBC4_DATAGATEWAY_ID=RuntimeMetaData.JDBC4_DATAGATEWAY;
  private final static int JDBC4_ORACLE_ID=RuntimeMetaData.JDBC4_ORACLE;
  private final static int JDBC4_DB2_ID=RuntimeMetaData.JDBC4_DB2;

  protected Database database;
  /**
   * Fetched lazily by getJdbcMetaData and set back to null by connectionClosed, so that the next
   * connection is queried again.
   */
  protected DatabaseMetaData jdbcMetaData;
  //
  // username support
  //
  private final static String UNSET_USER_NAME="<DEF>";
  /**
   * Sentinel for a user name that has not been fetched yet; it is compared by reference, and null
   * is what remains after a failed lookup.
   */
  private String userName=RuntimeMetaData.UNSET_USER_NAME;
  //
  // identifierQuoteChar support
  //
  private final static int UNSET_QUOTE_CHAR=0xFFFFFF;
  /**
   * 0xFFFFFF lies above the largest char value 0xFFFF, so it never equals a cached quote
   * character, including the cached 0 that means none.
   */
  private int identifierQuoteChar=RuntimeMetaData.UNSET_QUOTE_CHAR;
  //
  // Property support
  //
  private byte flags[]; // flags for cached properties
  /**
   * Only ids 14 to 16 carry an int, so every access subtracts 14 from the property id first.
   */
  private int intValues[];

  /**
   * Returns the instance already registered on the Database if there is one; otherwise the
   * constructor creates and registers one, so later calls for the same Database return that
   * object.
   */
  public static RuntimeMetaData getRuntimeMetaData(Database source){
    RuntimeMetaData md=source.getRuntimeMetaData();
    if(md==null) md=new RuntimeMetaData(source);
    return md;
  }

  protected RuntimeMetaData(Database source){
    database=source;
    source.setRuntimeMetaData(this);
    flags=new byte[RuntimeMetaData.PROP_COUNT_ALT];
    intValues=new int[3]; // this one is smaller!
  }

  /**
   * Shares the source's database and any metadata handle it has already fetched, but starts with
   * empty flags, so every property is recomputed; it replaces the source as the Database's
   * registered instance.
   */
  protected RuntimeMetaData(RuntimeMetaData source){
    database=source.database;
    jdbcMetaData=source.jdbcMetaData;
    database.setRuntimeMetaData(this);
    flags=new byte[RuntimeMetaData.PROP_COUNT_ALT];
    intValues=new int[3]; // this one is smaller!
  }

  /**
   * Dropping the metadata handle and resetting the user name forces both to be fetched again, and
   * clearUncachedValues resets every property that was not set explicitly.
   */
  protected void connectionClosed(){
    jdbcMetaData=null;
    userName=RuntimeMetaData.UNSET_USER_NAME;
    clearUncachedValues();
  }
  //==================================================================
//
// Build Column object from ResultSet's ResultSetMetaData
//
  static Column[] buildColumns(Database db,int type,ResultSet rs)
      throws SQLException,DataSetException{
      // Builds one Column per result column from the result set's metadata, using JDBC's 1-based
      // column indices.
      ResultSetMetaData md=rs.getMetaData();
      ColumnList columns=new ColumnList();
      // Only the driver byte is compared, so a code such as 0x2301 masked with 0xFF00 gives 0x2300
      // and matches JDBC4_INTERCLIENT.
      boolean ignoreDups=(db.getSQLDialect()&RuntimeMetaData.MASK_DRIVER)==RuntimeMetaData.JDBC4_INTERCLIENT;
      int colCount=md.getColumnCount();
      for(int ix=1;ix<=colCount;ix++){
        String colname=md.getColumnName(ix);
        int coltype=md.getColumnType(ix);
        int prec=md.getPrecision(ix);
        int disSize=md.getColumnDisplaySize(ix);
        int scale=md.getScale(ix);
        String caption=colname;
        // If getColumnLabel fails, the caption stays equal to the column name.
        try{
          caption=md.getColumnLabel(ix);
        } catch(SQLException e){}
        boolean searchable=true;
        // Bit 0x10 of type asks the driver whether each column is searchable; without that bit, or
        // when the call fails, the column counts as searchable.
        if((type&0x10)!=0){
          try{
            searchable=md.isSearchable(ix);
          } catch(SQLException e){}
        }
        // For JDBC4_INTERCLIENT the label replaces the name before the duplicate check, so
        // duplicates are judged on labels.
        if(ignoreDups) colname=caption;
        int suffix=1;
        // Duplicate names get a counter appended to the base name of this length; a third column
        // named ID becomes ID2 once ID and ID1 are taken.
        int length=colname.length();
        while(columns.hasColumn(colname)!=null)
          colname=colname.substring(0,length)+suffix++;
        try{
          caption=md.getColumnLabel(ix);
        } catch(SQLException e){}
        if((type&0x10)!=0){
          try{
            searchable=md.isSearchable(ix);
          } catch(SQLException e){}
        }
        if(
            (coltype==Types.LONGVARBINARY) ||
            (coltype==Types.LONGVARCHAR)
            ){
          // long columns are not searchable
          searchable=false;
        }
        Column newColumn=RuntimeMetaData.createColumn(colname,caption,coltype,prec,disSize,scale,searchable);
        columns.addColumn(newColumn);
      }
      return columns.getColumnsArray();
    }

  /**
   * Sets both the column name and the server column name to the possibly suffixed name, then lets
   * mapSqlType fill in the data type, scale, precision, alignment and SQL type.
   */
  protected static Column createColumn(String columnName,String caption,
      int sqlType,int precision,int displaySize,
      int scale,boolean searchable)
      throws DataSetException{
      Column col=new Column();
      col.setColumnName(columnName);
      col.setServerColumnName(columnName);
      col.setCaption(caption);
      col.setSearchable(searchable);
      RuntimeMetaData.mapSqlType(col,sqlType,precision,displaySize,scale);
      return col;
    }
//======================================================================
// Convert sql type to column data type
   public static int sqlTypeToVariantType(int type) throws DataSetException{
      // With a null column, mapSqlType only computes the data type code, so the -1 arguments are
      // never stored anywhere.
      return RuntimeMetaData.mapSqlType(null,type,-1,-1,-1);
    }
/*package*/
  static int mapSqlType(Column col,int type,int precision,int displaySize,int scale)
      throws DataSetException{
      // These defaults apply to any JDBC type without a case below; such types also keep the
      // incoming precision and scale unchanged.
      int dataType=16;
      int alignment=35;
      switch(type){
      case -8:
      case Types.CHAR:
      case Types.VARCHAR:
        dataType=16;
        alignment=33;
        scale=-1; // not needed
        // For example, precision 0 with display size 40 becomes precision 40; a display size of 0
        // or less leaves the precision at 0.
        if((precision==0)&&(displaySize>0))
          precision=displaySize; // 0 mean un-limited
        break;
      case Types.BIT:
        dataType=11;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.TINYINT:
        dataType=2;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.BIGINT:
        dataType=5;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.LONGVARBINARY:
      case Types.VARBINARY:
        // VARBINARY and LONGVARBINARY drop their precision and then fall into the BINARY branch,
        // so only BINARY keeps the driver's precision.
        precision=-1; // not needed
        // fall through
      case Types.BINARY:
        dataType=12;
        alignment=33;
        scale=-1; // not needed
        break;
      case Types.LONGVARCHAR:
        dataType=16;
        alignment=33;
        scale=precision=-1; // not needed
        break;
      case Types.NUMERIC:
      case Types.DECIMAL:
        dataType=10;
        // When both are 0, precision becomes -1 and scale is then raised to 0; likewise a scale of
        // -1 with precision 10 ends as scale 0 and precision 10.
        if((scale==0)&&(precision==0))
          precision=scale=-1;
        if(scale<0)
          scale=0;
        break;
      case Types.INTEGER:
        dataType=4;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.SMALLINT:
        dataType=3;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.FLOAT:
      case Types.DOUBLE:
        dataType=7;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.REAL:
        dataType=6;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.DATE:
        dataType=13;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.TIME:
        dataType=14;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.TIMESTAMP:
        dataType=15;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      case Types.OTHER:
        dataType=17;
        scale=-1; // not needed
        precision=-1; // not needed
        break;
      default:
        break;
      }
      // With a null column only the code is returned, which is how sqlTypeToVariantType uses this
      // method.
      if(col!=null){
        col.setDataType(dataType);
        col.setScale(scale);
        col.setPrecision(precision);
        col.setAlignment(alignment);
        col.setSqlType(type);
      }
      return dataType;
    }
//
// Identifier Quote character
//
  protected final char getIdentifierQuoteChar(){
    // Computed once and kept for the life of this object; an empty string, a single space or any
    // failure all cache 0, meaning no quoting.
    if(identifierQuoteChar==RuntimeMetaData.UNSET_QUOTE_CHAR){
      identifierQuoteChar=0;
      try{
        String metaIdentifierQuoteCharStr=getJdbcMetaData().getIdentifierQuoteString();
        if(metaIdentifierQuoteCharStr.length()>0)
          identifierQuoteChar=metaIdentifierQuoteCharStr.charAt(0);
        if(identifierQuoteChar==' ')
          identifierQuoteChar=0;
      } catch(Throwable e){
        identifierQuoteChar=0;
      }
    }
    return(char)identifierQuoteChar;
  }
//
// username support
//
  protected String getUserName(){
    // The lookup runs only while the sentinel is present; a failure caches null, and because null
    // is not the sentinel, no further lookups are made.
    if(userName==RuntimeMetaData.UNSET_USER_NAME){
      try{
        userName=getJdbcMetaData().getUserName();
      } catch(Throwable t){
        userName=null;
      }
    }
    return userName;
  }
//=================================================================
// Jdbc support
//=================================================================

  public final synchronized DatabaseMetaData getJdbcMetaData() throws DataSetException{
    // Synchronized, so concurrent first calls for one connection fetch and store the metadata one
    // at a time, and later callers see the stored handle.
    if(jdbcMetaData==null){
      Connection conn=database.getJdbcConnection();
      try{
        jdbcMetaData=conn.getMetaData();
      } catch(SQLException se){
        // An SQLException from getMetaData is passed to DataSetException.SQLException, which
        // converts it into the dataset exception this method declares.
        DataSetException.SQLException(se);
      }
    }
    return jdbcMetaData;
  }

  /**
   * Runs when INT_SQLDIALECT is first read; it writes slot 1 directly and leaves flags alone,
   * since getDefaultValue has already marked the entry known.
   */
  private synchronized void detectDriverAndDialect(){
    //------------------------------------------------------------
    int driverId=RuntimeMetaData.UNKNOWN_DRIVER;
    //------------------------------------------------------------
    // Driver Id resolving
    try{
      String urlStr=getJdbcMetaData().getURL();
      if(urlStr.startsWith("jdbc:BorlandBridge:"))
        driverId=RuntimeMetaData.JDBC2_DATAGATEWAY;
      else
        if(urlStr.startsWith("jdbc:BorlandBroker:"))
          driverId=RuntimeMetaData.JDBC4_DATAGATEWAY;
        else
          if(urlStr.startsWith("jdbc:oracle:oci"))
            driverId=RuntimeMetaData.JDBC2_ORACLE;
          else
            if(urlStr.startsWith("jdbc:oracle:thin:"))
              driverId=RuntimeMetaData.JDBC4_ORACLE;
            else
              if(urlStr.startsWith("jdbc:db2://"))
                driverId=RuntimeMetaData.JDBC4_DB2;
              else
                if(urlStr.startsWith("jdbc:db2:"))
                  driverId=RuntimeMetaData.JDBC2_DB2;
                else
                  if(urlStr.startsWith("jdbc:interbase:"))
                    driverId=RuntimeMetaData.JDBC4_INTERCLIENT;
                  else
                    if(urlStr.startsWith("jdbc:sybase:Tds:"))
                      driverId=RuntimeMetaData.JDBC4_JCONNECT;
                    else
                      if(urlStr.startsWith("jdbc:odbc:")){
                        // The driver name must begin with the 17-character prefix checked below,
                        // and the rest is compared with known library names to choose
                        // ODBC_VISIGENIC, ODBC_ORACLE or ODBC_UNKNOWN. A name shorter than 17
                        // characters makes substring throw, which the catch turns into
                        // UNKNOWN_DRIVER.
                        String driverName=getJdbcMetaData().getDriverName();
                        String driverVersion=driverName.substring(17);
                        if(!driverName.substring(0,17).equalsIgnoreCase("JDBC-ODBC Bridge "))
                          driverId=RuntimeMetaData.UNKNOWN_DRIVER;
                        else
                          if(
                              (driverVersion.equalsIgnoreCase("(iscdrv32.DLL)")) ||
                              (driverVersion.equalsIgnoreCase("(VSORAC32.DLL)")) ||
                              (driverVersion.equalsIgnoreCase("(vssyb32.DLL)"))
                              )
                            driverId=RuntimeMetaData.ODBC_VISIGENIC;
                          else
                            if(driverVersion.equalsIgnoreCase("(SQO32_73.DLL)"))
                              driverId=RuntimeMetaData.ODBC_ORACLE;
                            else
                              driverId=RuntimeMetaData.ODBC_UNKNOWN;
                      }
                      else
                        driverId=RuntimeMetaData.UNKNOWN_DRIVER;
    } catch(Throwable e){
      // A null URL or any driver error leaves the driver unknown; the dialect is still resolved
      // separately below.
      driverId=RuntimeMetaData.UNKNOWN_DRIVER;
    }

    //------------------------------------------------------------
    // Dialect resolving
    int dialect=RuntimeMetaData.DB_UNKNOWN;
    try{
      // Names are matched case-insensitively, except for the DB2 test, which is a case-sensitive
      // prefix; the SYBASE test checks the length before comparing the first six characters.
      String productName=getJdbcMetaData().getDatabaseProductName();
      if(
          productName.equalsIgnoreCase("Interbase") ||
          productName.equalsIgnoreCase("INTRBASE")
          )
        dialect=RuntimeMetaData.DB_INTERBASE;
      else
        if(
            productName.equalsIgnoreCase("Oracle")    ||
            productName.equalsIgnoreCase("Oracle7")
            )
          dialect=RuntimeMetaData.DB_ORACLE;
        else
          if(productName.equalsIgnoreCase("DBASE")){
            dialect=RuntimeMetaData.DB_DBASE;
          } else
            if(productName.equalsIgnoreCase("PARADOX")){
            dialect=RuntimeMetaData.DB_PARADOX;
          } else
              if(productName.startsWith("DB2")){
            dialect=RuntimeMetaData.DB_DB2;
          }
          else
              if(
              (productName.length()>=6)&&
              productName.substring(0,6).equalsIgnoreCase("SYBASE")
              ){
            dialect=RuntimeMetaData.DB_SYBASE;
          } else dialect=RuntimeMetaData.DB_UNKNOWN;
    } catch(Throwable e){
      // do nothing
    }
    // Driver codes have a zero low byte and dialects stay below 0x100, so the sum equals a bitwise
    // OR; a jdbc:oracle:thin: URL with DB_ORACLE stores 0x2100 + 0x02 = 0x2102 in slot 1.
    intValues[RuntimeMetaData.INT_SQLDIALECT-RuntimeMetaData.INT_STATEMENT_LIMIT]=driverId+dialect;
  }
//==================================================================
// Persistence
//==================================================================

/*package*/
  void writeState(ObjectOutput out) throws IOException{
    // Persists only the flag bytes of ids 0 to 6, then writes three null objects that readState
    // reads back to keep the stream aligned.
    byte[] temp=new byte[7];
    System.arraycopy(flags,0,temp,0,7);
    out.writeObject(temp);
    out.writeObject(null);
    out.writeObject(null);
    out.writeObject(null);
  }

  /*package*/
  void readState(ObjectInput in) throws ClassNotFoundException,IOException{
    byte[] temp=(byte[])in.readObject();
    // Accepts a null or shorter array and copies at most 7 bytes, so a longer stored array only
    // affects the first seven properties.
    int len=Math.min((temp==null) ? 0 : temp.length,7);
    if(len>0)
      System.arraycopy(temp,0,flags,0,len);
    // These three reads consume the placeholders written by writeState, and the two methods must
    // stay in step.
    in.readObject();
    in.readObject();
    in.readObject();
  }
//==================================================================
// Access
//==================================================================

/*package*/
  void setBooleanValue(int index,boolean value){
    // The fixed bit keeps the value through connectionClosed and stops getDefaultValue from ever
    // recomputing it.
    flags[index]=(byte)(RuntimeMetaData.FLAG_KNOWN|RuntimeMetaData.FLAG_FIXED|(value ? RuntimeMetaData.FLAG_VALUE : 0));
  }

/*package*/
  boolean getBooleanValue(int index){
    // An unknown entry is computed on demand, and that writes its flags before the value bit is
    // read.
    if((flags[index]&RuntimeMetaData.FLAG_KNOWN)==0)
      getDefaultValue(index);
    return((flags[index]&RuntimeMetaData.FLAG_VALUE)!=0);
  }

/*package*/
  void setIntValue(int index,int value){
    flags[index]=(byte)(RuntimeMetaData.FLAG_KNOWN|RuntimeMetaData.FLAG_FIXED);
    // Valid only for ids 14 to 16; a smaller id gives a negative slot index and throws.
    intValues[index-RuntimeMetaData.INT_STATEMENT_LIMIT]=value;
  }

  protected int getIntValue(int index){
    if((flags[index]&RuntimeMetaData.FLAG_KNOWN)==0)
      getDefaultValue(index);
    return intValues[index-RuntimeMetaData.INT_STATEMENT_LIMIT];
  }

  private void clearUncachedValues(){
    // Entries set through setBooleanValue or setIntValue keep their fixed bit and are skipped;
    // every other entry goes back to 0 and is recomputed on its next read.
    for(int ix=0;ix<RuntimeMetaData.PROP_COUNT_ALT;ix++)
      if((flags[ix]&RuntimeMetaData.FLAG_FIXED)==0)
        flags[ix]=0; // this will force a recalculation
  }

  private void getDefaultValue(int index){
    // Marking the entry known before computing it means a failure leaves it known and false, and a
    // nested read of the same id cannot recurse; the += below turns 1 into 3.
    flags[index]=RuntimeMetaData.FLAG_KNOWN; // put in known state
    switch(index){
    case PROP_JDBC4_DB2:
      // The mask folds JDBC2 onto JDBC4, so this is true for both DB2 driver codes; for example,
      // 0x3204 & 0xEF00 = 0x2200.
      if((getIntValue(RuntimeMetaData.INT_SQLDIALECT) & MASK_NO_INTERNAL_BIT)==JDBC4_DB2_ID)
        flags[index]+=FLAG_VALUE;
      break;
    case PROP_DATAGATEWAY_DBASE_PARADOX:{
        int sqlDialect=getIntValue(RuntimeMetaData.INT_SQLDIALECT);
        // True when the driver byte folds onto 0x2000, which covers both DataGateway codes, and
        // the database byte is DB_DBASE or DB_PARADOX.
        if((sqlDialect&MASK_NO_INTERNAL_BIT)==JDBC4_DATAGATEWAY_ID){
          switch(sqlDialect&MASK_DIALECT){
          case DB_DBASE:
          case DB_PARADOX:
            flags[index]+=FLAG_VALUE;
          }
        }
      }
      break;
    case PROP_JDBC4_ORACLE:
      if((getIntValue(RuntimeMetaData.INT_SQLDIALECT) & MASK_NO_INTERNAL_BIT)==JDBC4_ORACLE_ID)
        flags[index]+=FLAG_VALUE;
      break;
    // Both of these properties become false only if they are set explicitly through
    // setBooleanValue.
    case PROP_ALWAYS_TRUE_A:
      flags[index]+=FLAG_VALUE;
      break;
    case PROP_ALWAYS_TRUE_B:
      flags[index]+=FLAG_VALUE;
      break;
    case PROP_NOT_ODBC:
      // True for every code whose top nibble is not 1, including the unknown code 0.
      if((getIntValue(RuntimeMetaData.INT_SQLDIALECT) & MASK_FAMILY)!=ODBC_FAMILY)
        flags[index]+=FLAG_VALUE;
      break;
    case PROP_SUPPORTS_TRANSACTIONS:
      try{
        // Each case backed by metadata leaves the value false when the driver call throws.
        if(getJdbcMetaData().supportsTransactions())
          flags[index]+=FLAG_VALUE;
      } catch(Throwable tr){
      }
      break;
    case PROP_STORES_LOWER_CASE:
      try{
        if(getJdbcMetaData().storesLowerCaseIdentifiers())
          flags[index]+=FLAG_VALUE;
      } catch(Throwable tr){
      }
      break;
    case PROP_STORES_UPPER_CASE:
      try{
        if(getJdbcMetaData().storesUpperCaseIdentifiers())
          flags[index]+=FLAG_VALUE;
      } catch(Throwable tr){
      }
      break;
    case PROP_STORES_LOWER_QUOTED:
      try{
        if(getJdbcMetaData().storesLowerCaseQuotedIdentifiers())
          flags[index]+=FLAG_VALUE;
      } catch(Throwable tr){
      }
      break;

    // Derived from three other properties, each computed on demand if not yet known; it is true
    // only when identifiers are stored in neither upper nor lower case and the DataGateway
    // dBASE/Paradox property is false.
    case PROP_NOT_DB_QUOTING:
      try{
        if(
            (!getBooleanValue(PROP_STORES_UPPER_CASE)) &&
            (!getBooleanValue(PROP_STORES_LOWER_CASE)) &&
            (!getBooleanValue(PROP_DATAGATEWAY_DBASE_PARADOX))
            )
          flags[index]+=FLAG_VALUE;
      } catch(Throwable tr){
      }
      break;

    // Asks the driver directly about upper-case quoted storage but reuses the cached lower-case
    // quoted property; any failure leaves the value false.
    case PROP_NOT_UPPER_QUOTED:
      try{
        if(
            (!getJdbcMetaData().storesUpperCaseQuotedIdentifiers()) &&
            (!getBooleanValue(PROP_STORES_LOWER_QUOTED)) &&
            (!getBooleanValue(PROP_DATAGATEWAY_DBASE_PARADOX))
            )
          flags[index]+=FLAG_VALUE;
      } catch(Throwable tr){
      }
      break;

    case PROP_ORACLE_DATAGATEWAY:
    {
      int dialect=getIntValue(INT_SQLDIALECT);
      // Needs DB_ORACLE behind a DataGateway or Oracle driver, JDBC2 or JDBC4; a jdbc:oracle:oci
      // URL gives 0x3102, whose low byte is 2 and whose masked driver is 0x2100.
      if((dialect&MASK_DIALECT)==DB_ORACLE){
        switch(dialect&MASK_NO_INTERNAL_BIT){
        case JDBC4_DATAGATEWAY_ID:
        case JDBC4_ORACLE_ID:
          flags[index]+=FLAG_VALUE; // oracle
          break;
        }
      }
    }
    break;

    case PROP_ORACLE_DIALECT:
      // Only the database byte is checked, so any driver code, ODBC included, counts once the
      // dialect is DB_ORACLE.
      if((getIntValue(INT_SQLDIALECT)&MASK_DIALECT)==DB_ORACLE)
        flags[index]+=FLAG_VALUE;
      break;
    //==================================================================
    // INT values
    //==================================================================

    case INT_SQLDIALECT:
      // detectDriverAndDialect writes slot 1 itself, so this case only triggers it.
      detectDriverAndDialect();
      break;

    case INT_STATEMENT_LIMIT:
    {
      int limit=1;
      try{
        // A result below 1, such as the 0 that JDBC uses when no limit is known, or a failed call,
        // leaves the limit at 1.
        int limit2=getJdbcMetaData().getMaxStatements();
        if(limit2<1) limit2=1;
        limit=limit2;
      } catch(Throwable t){
      }
      intValues[index-INT_STATEMENT_LIMIT]=limit;
    }
    break;
    case PROP_IDENTIFIER_QUOTE:{
      char charValue;
      try{
        // Computed the same way as getIdentifierQuoteChar but cached separately in slot 2; this
        // copy is not fixed, so it is recomputed after connectionClosed.
        String identifierQuoteCharStr=getJdbcMetaData().getIdentifierQuoteString();
        if(identifierQuoteCharStr.length()>0) charValue=identifierQuoteCharStr.charAt(0);
        else charValue=0x00;
        if(charValue==' ') charValue=0;
      } catch(Throwable tr){
        charValue=0x00;
      }
      intValues[index-RuntimeMetaData.INT_STATEMENT_LIMIT]=(int)charValue;
    }
    break;
    //==================================================================
    // Any default
    //==================================================================

    default:
      // Any other id simply stays known with a false value.
      break;
    }
  }
}
