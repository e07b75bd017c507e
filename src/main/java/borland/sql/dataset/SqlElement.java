package borland.sql.dataset;

/* Use to breakdown a sql element into its component like:
 * name (aliasd), prefix (qualifier). These component to building a series
 * name (of sqlElemnt). This element of the SELECT/INSERT/UPDATE(set PART)
 * FROM& WHERE.
 * This class is designed to work with SqlNameFormat that does the qouting and
 * check of the element.
 */

public class SqlElement{
  private String name;
  private String prefixName;
  private String alias;
  private int flags;
  //------------------------------------------------------------

  SqlElement(){}
  //------------------------------------------------------------

  SqlElement(String name,String alias,String prefixName){
    this.name=name;
    this.alias=alias;
    this.prefixName=prefixName;
  }
  //------------------------------------------------------------

  SqlElement(SqlElement elem){
    set(elem);
  }
  //------------------------------------------------------------
  // Method: equals
  // Parameters:
  // obj (Object) -- the obj to compare with
  // Description:
  //    Compares two SqlElement to check if theirs name & prefix name
  //    is the same or not
  // Returns:
  //  (Boolean) True if the two element are equal else false.
  //------------------------------------------------------------

  public boolean equals(Object obj){
    // Equality uses name and prefix only; alias is ignored, matching hashCode.
    boolean bResult=false;
    if(obj!=null&&(obj instanceof SqlElement)){
      SqlElement sqlElement=(SqlElement)obj;
      bResult=(equals(name,sqlElement.name)
          &&equals(prefixName,sqlElement.prefixName));
    }
    return bResult;
  }

  public int hashCode(){
    // XOR of the name and prefix hashes, consistent with equals; a null part contributes nothing.
    int hash=0xABCDEF77;
    if(name!=null)
      hash^=name.hashCode();
    if(prefixName!=null)
      hash^=prefixName.hashCode();
    return hash;
  }

  public String toString(){
    // Format is {name, prefix, alias}, with "null" for missing parts.
    String temp="{";
    temp=String.valueOf(temp)+String.valueOf(name);
    temp=String.valueOf(temp)+String.valueOf(", ");
    temp=String.valueOf(temp)+String.valueOf(prefixName);
    temp=String.valueOf(temp)+String.valueOf(", ");
    temp=String.valueOf(temp)+String.valueOf(alias);
    temp=String.valueOf(temp)+String.valueOf("}");
    return temp;
  }

  boolean matchesAll(SqlElement sqlElement){
    boolean bResult=false;
    if(sqlElement!=null){
      // Unlike equals, the alias must match too.
      bResult=(equals(name,sqlElement.name)
          &&equals(prefixName,sqlElement.prefixName)
          &&equals(alias,sqlElement.alias));
    }
    return bResult;
  }

  boolean matchesNamePrefix(SqlElement sqlElement){
    boolean bResult=false;
    if(sqlElement!=null){
      bResult=(equals(name,sqlElement.name)
          &&equals(prefixName,sqlElement.prefixName));
    }
    return bResult;
  }

  private boolean equals(String obj1,String obj2){
    // Null-safe: two nulls are equal.
    return((obj1==obj2)||(obj1!=null&&obj1.equals(obj2)));
  }

  void set(SqlElement elem){
    this.name=elem.name;
    this.alias=elem.alias;
    this.prefixName=elem.prefixName;
    // Copies flags too; elem must not be null.
    flags=elem.flags;
  }

/*package*/
  void setName(String strName){
    name=strName;
  }

  public String getName(){
    return name;
  }

  void setPrefixName(String strName){
    prefixName=strName;
  }

  public String getPrefixName(){
    return prefixName;
  }

  void setAlias(String strName){
    alias=strName;
  }

  public String getAlias(){
    return alias;
  }

  public String getLabelName(){
    return((alias!=null) ? alias : name);
  }
  //---------------------------

  boolean isFlagged(){
    // With an alias present, bit 2 decides; otherwise bit 1 decides.
    return((alias!=null) ? ((flags&2)!=0) : ((flags&1)!=0));
  }

  void setFlags(boolean nameQuoted,boolean aliasQuoted,boolean prefixQuoted){
    // Bits: 1 name quoted, 2 alias quoted, 4 prefix quoted.
    flags=0;
    if(nameQuoted)
      flags++;
    if(aliasQuoted)
      flags+=2;
    if(prefixQuoted)
      flags+=4;
  }

  void applyNameFormat(SqlNameFormat format){
    // Tests the raw first characters before quoteName rewrites them, and adds to the existing
    // flags rather than resetting them. The bits here are 1 name, 2 alias, 4 prefix. An empty
    // non-null part throws.
    flags+=((name!=null)&&name.charAt(0)==format.quoteChar) ? 1 : 0;
    flags+=((prefixName!=null)&&prefixName.charAt(0)==format.quoteChar) ? 4 : 0;
    flags+=((alias!=null)&&alias.charAt(0)==format.quoteChar) ? 2 : 0;
    name=format.quoteName(name);
    prefixName=format.quoteName(prefixName);
    alias=format.quoteName(alias);
  }

  String toSqlString(char quoteChar,boolean prefixAsterisk,
                     boolean skipAlia){
    StringBuilder theValue=new StringBuilder();
    // This clears the stored flags, so later calls quote nothing either until flags are set again.
    if(quoteChar=='\000')
      flags=0;
    // the prefix is written unless only "*" is to be prefixed
    if(!(prefixAsterisk&&!name.equals("*"))){
      // Bit 4 quotes the prefix, bit 2 the alias, and bit 1 the name. For example, prefix T, name
      // ID, alias X, flags 7 and quote '"' give "T"."ID" "X".
      if(prefixName!=null){
        if((flags&4)!=0)
          theValue.append(quoteChar);
        theValue.append(prefixName);
        if((flags&4)!=0)
          theValue.append(quoteChar);
        theValue.append('.');
      }
    }

    if((flags&1)!=0)
      theValue.append(quoteChar);
    theValue.append(name);
    if((flags&1)!=0)
      theValue.append(quoteChar);

    // Add alias name if present
    if(!skipAlia&&(alias!=null)){
      theValue.append(' ');
      if((flags&2)!=0)
        theValue.append(quoteChar);
      theValue.append(alias);
      if((flags&2)!=0)
        theValue.append(quoteChar);
    }
    return theValue.toString();
  }
}
