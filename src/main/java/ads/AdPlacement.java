package ads;

/**
 * The saved account record (BackupDatabase mode 0) as AppHelpers.entryForSetting returns it. username, password and
 * baseUrl hold the encrypted values saveEntry stored; name is the key it was saved under.
 */
public class AdPlacement {
    public String id;
    public String name;
    public String username;
    public String password;
    public String baseUrl;
}
