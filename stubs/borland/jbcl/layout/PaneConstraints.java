// Stand-in for JBCL's PaneConstraints: a pane named name that takes the share proportion of the pane named
// splitComponentName, on the side position names (ROOT for the first pane).
package borland.jbcl.layout;

public class PaneConstraints {
  public static final String ROOT = "Root", TOP = "Top", BOTTOM = "Bottom", LEFT = "Left", RIGHT = "Right";
  public String name, splitComponentName, position;
  public float proportion;

  public PaneConstraints(String name, String splitComponentName, String position, float proportion) {
    this.name = name;
    this.splitComponentName = splitComponentName;
    this.position = position;
    this.proportion = proportion;
  }
}
