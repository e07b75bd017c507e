// Stand-in for DataExpress's matrix data: the rows a StorageDataSet keeps in memory.
package borland.jbcl.dataset;

import java.util.Vector;

class MatrixData extends Vector {
  /** Binary values are read into memory as they are loaded, so provider streams are always copied. */
  boolean copyStreams() { return true; }
}
