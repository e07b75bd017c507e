/*
 * Models a database alias that is either built empty or read from a result row. It holds a Java
 * class and method, plus an optional target class and method, and turns them into CREATE and DROP
 * DDL. The alias type comes from the target class name and is placed in both statements.
 * addSaveStrings adds the create or drop text to a save list, depending on the object's status.
 */
package COM.dradevo._119;

import java.util.Vector;

public class Alias extends SchemaObject
{
  String javaClassName;
  String javaMethodName;
  String targetClassName;
  String targetMethodName;
  String aliasType;
  
  public Alias()
  {
    id = "0";
    name = "New_Alias";
  }

  public Alias(String name)
  {
    id = "0";
    this.name = name;
  }

  public Alias(ResultRow row)
  {
    setId((String) row.getObject("aliasid"));
    setName((String) row.getObject("aliasname"));
    javaClassName = (String) row.getObject("JAVACLASSNAME");
    javaMethodName = (String) row.getObject("METHODNAME");
    targetClassName = (String) row.getObject("TARGETCLASSNAME");
    targetMethodName = (String) row.getObject("TARGETMETHODNAME");
    // This must run after targetClassName is read from the row, because the type is derived from
    // that field.
    setAliasType();
  }

  public DomainPopupMenu getMenu()
  {
    return new AliasPopupMenu(this);
  }

  public String getJavaClassName()
  {
    return javaClassName;
  }

  public String getMethodName()
  {
    return javaMethodName;
  }

  public String getTargetClassName()
  {
    return targetClassName;
  }  

  public String getTargetMethodName()
  {
    return targetMethodName;
  }  

  public String getAliasType()
  {
    return aliasType;
  }  

  public void setJavaClassName(String javaClassName)
  {
    this.javaClassName = javaClassName;
  }

  public void setMethodName(String methodName)
  {
    this.javaMethodName = methodName;
  }

  public void setTargetClassName(String targetClassName)
  {
    this.targetClassName = targetClassName;
  }

  public void setTargetMethodName(String targetMethodName)
  {
    this.targetMethodName = targetMethodName;
  }
  
  /**
   * A null or empty target class gives METHOD, and any other value gives WORK. For example, ""
   * gives METHOD and "a.B" gives WORK.
   */
  public void setAliasType()
  {
    if (targetClassName == null)
    {
      aliasType = "METHOD";
    } else if (targetClassName.length() == 0)
    {
      aliasType = "METHOD";
    } else
    {
      aliasType = "WORK";
    }
  }
  
  /**
   * Sets the type as given, without checking it against the target class name; getCreateString
   * uses whatever value is stored here.
   */
  public void setAliasType(String type)
  {
    aliasType = type;
  }
  
  /**
   * Any status other than new or deleted adds nothing to the vector.
   */
  public void addSaveStrings(Vector saveString)
  {
    // 2 is the new status, 4 the deleted status
    switch (status)
    {
      case 2:
        addCreateString(saveString);
        break;
      case 4:
        addDropString(saveString);
    }
  }

  /**
   * @return the ddl string to drop this alias.
   */
  public String getDropString()
  {
    // The stored alias type is placed between DROP and ALIAS, for example DROP WORK ALIAS followed
    // by the delimited name.
    return "DROP " + aliasType + " ALIAS " + getDelimitedName(); 
  }
  
  public String getCreateString()
  {
    StringBuffer create = new StringBuffer("CREATE " + aliasType + " ALIAS ");
    create.append(getDelimitedName());
    create.append("\n   FOR ");
    create.append(javaClassName);
    create.append(".");
    create.append(javaMethodName);
    // The target is appended only for WORK with a non-empty target class, giving text such as "FOR
    // c.m,\n   t.n".
    if ("WORK".equals(aliasType) && (targetClassName.length() != 0 ))
    {
      create.append(",\n   "); //First line break
      create.append(targetClassName);
      create.append(".");
      create.append(targetMethodName);
    }
    return create.toString();
  }
  
  public String getStatements()
  {
    // The create and drop statements are separated by one blank line.
    return getCreateString() + '\n' +
           '\n' +
           getDropString();
  }

  public DbObject getTreeGroup()
  {
    return getDatabase();
  }

  public String getDelimitedName()
  {
    // The name is delimited according to the connection of the database that owns this alias.
    return getDelimitedName(getDatabase().getDomainConnection());
  }
}
