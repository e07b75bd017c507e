// Stand-in for the engine's RMI driver: jdbc:cloudscape:rmi://HOST:PORT/NAME[;attributes] opens
// NAME on the Derby network server at HOST:PORT, as WebLogicDriver does.
package COM.cloudscape.core;

public class RmiJdbcDriver extends WebLogicDriver {
  static {
    register(new RmiJdbcDriver());
  }

  public RmiJdbcDriver() {
    super("jdbc:cloudscape:rmi://([^/]*)/(.*)");
  }
}
