// Stand-in for the engine's data type descriptor: the catalog's column and parameter types
// (Derby's org.apache.derby.catalog.TypeDescriptor, handed on by the stand-in driver).
package COM.cloudscape.types;

public interface TypeDescriptor {
  String getTypeName();
  int getMaximumWidth();
  int getPrecision();
  int getScale();
  boolean isNullable();
}
