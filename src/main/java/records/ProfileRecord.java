/*
 * Plain holder of one stored VPN profile: server, location, config, credentials and a selected
 * flag, every field kept as a string.
 */
package records;

/** One stored VPN profile. */
public class ProfileRecord {
    public String id;
    public String name;
    public String host;
    public String port;
    public String countryCode;
    public String city;
    public String config;
    public String protocol;
    public String authType;
    public String remark;
    public String username;
    public String savedUsername;
    public String savedPassword;
    public String password;
    public String selected;
    public String extra;
}
