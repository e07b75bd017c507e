package COM.dradevo._119;

import java.security.Permission;

/**
 * Allows everything. The viewer installs it so that a security manager is present without
 * restricting the program.
 */
public class PermissiveSecurityManager extends SecurityManager {
  public PermissiveSecurityManager() {
  }

  public void checkPermission(Permission perm) {
  }

  public void checkPermission(Permission perm, Object context) {
  }
}
