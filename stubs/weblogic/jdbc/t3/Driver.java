// Stand-in for the application server's t3 driver: jdbc:weblogic:t3?weblogic.t3.serverURL=t3://HOST:PORT&...
// &weblogic.t3.driverURL=jdbc:cloudscape:NAME opens NAME on the Derby network server at HOST:PORT.
package weblogic.jdbc.t3;

import COM.cloudscape.core.WebLogicDriver;

public class Driver extends WebLogicDriver {
  static {
    register(new Driver());
  }

  public Driver() {
    super("jdbc:weblogic:t3\\?weblogic\\.t3\\.serverURL=t3://([^&]*)&.*weblogic\\.t3\\.driverURL=jdbc:cloudscape:(.*)");
  }
}
