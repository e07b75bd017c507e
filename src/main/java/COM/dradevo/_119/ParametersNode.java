package COM.dradevo._119;

import java.util.Vector;

public class ParametersNode extends DomainGroup {

  public ParametersNode(DbObject parent) {
    super(parent,"Parameters");
  }

  /**
   * Children are the parent's parameters. The parent must be a PubTable, or the cast fails.
   */
  public Vector getAutoTextChildren() {
    return ((PubTable)parent).getParameters();
  }
}
