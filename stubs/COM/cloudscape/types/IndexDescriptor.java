// Stand-in for the engine's index descriptor type: the catalog's index "descriptor" objects
// (Derby's org.apache.derby.catalog.IndexDescriptor, handed on by the stand-in driver).
package COM.cloudscape.types;

public interface IndexDescriptor {
  boolean isUnique();
  int[] baseColumnPositions();
}
