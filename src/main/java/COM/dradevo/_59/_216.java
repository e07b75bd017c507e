/*
 * Declares the contract for an authentication service: constants naming its configuration keys and
 * provider values, overloads of authenticate that check credentials and report rejection only by
 * throwing, since each returns void, and property lookups at general, database and system scope.
 */
package COM.dradevo._59;

import COM.dradevo._203._2846;
import COM.dradevo._39.ServiceStore;

import java.util.Properties;

public interface _216 {
    public static final String MODULE = "COM.dradevo._59._216";
    public static final String AUTH_SCHEME_INTERFACE_NAME = "COM.cloudscape.authentication.Interface.AuthenticationScheme";
    public static final String REQUIRE_AUTHENTICATION_PARAMETER = "cloudscape.connection.requireAuthentication";
    public static final String SPECIFIC_AUTHENTICATION_PARAMETER = "cloudscape.connection.specificAuthentication";
    public static final String AUTHENTICATION_PROVIDER_PARAMETER = "cloudscape.authentication.provider";
    /**
     * Prefix shared by a family of per-user property keys, not a complete key by itself.
     */
    public static final String USER_PROPERTY_PREFIX = "cloudscape.user.";
    public static final String AUTHENTICATION_PROVIDER_CLOUDSCAPE = "CLOUDSCAPE";
    public static final String AUTHENTICATION_PROVIDER_LDAP = "LDAP";
    public static final String AUTHENTICATION_PROVIDER_NISPlus = "NIS+";
    public static final String AUTHENTICATION_SERVER_PARAMETER = "cloudscape.authentication.server";
    public static final String REFRESH_AUTH_PROVIDER = "cloudscape.authentication.provider.refresh";

    void authenticate(String userName, String password, Properties info) throws _2846;

    /**
     * Same check, but also given a database name alongside the credentials.
     */
    void authenticate(String databaseName, String userName, String password, Properties info) throws _2846;

    /**
     * This overload has no separate user or password arguments, so any credentials must come from
     * info.
     */
    void authenticate(Properties info) throws _2846;

    String toString();

    String getProperty(String key);

    String getProperty(String key, String defaultValue);

    String getDatabaseProperty(String key);

    String getSystemProperty(String key);

    ServiceStore getStore();

    void logMsg(String message);
}
