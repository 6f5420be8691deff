package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for ics-openvpn's .ovpn reader (not served). Reads the config's directives, one a line
 * ("#" and ";" start comments), and its inline <tag>...</tag> blocks; the profile takes the six
 * certificate/key references from them and "value" the auth-user-pass file, if one is named.
 */
public class ConfigParser {

    private final Map<String, String> directives = new HashMap<>();

    /** The auth-user-pass file named by the config, or null. */
    public Object value;

    public void setInput(Reader reader) throws IOException, ParseFailure {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder block = new StringBuilder();
                String inner;
                while ((inner = lines.readLine()) != null && !inner.trim().equals("</" + tag + ">")) {
                    block.append(inner).append('\n');
                }
                if (inner == null) {
                    throw new ParseFailure("unterminated <" + tag + ">");
                }
                directives.put(tag, VpnProfile.EMBEDDED + block);
                continue;
            }
            String[] parts = line.split("\\s+", 2);
            directives.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
    }

    public VpnProfile readSettings() throws IOException, ParseFailure {
        if (!directives.containsKey("remote")) {
            throw new ParseFailure("no remote");
        }
        VpnProfile profile = new VpnProfile(directives.get("remote"));
        profile.localPath = directives.get("ca");
        profile.cachePath = directives.get("cert");
        profile.filesPath = directives.get("key");
        profile.dataPath = directives.get("tls-auth");
        profile.externalPath = directives.get("pkcs12");
        profile.tempPath = directives.get("crl-verify");
        String authFile = directives.get("auth-user-pass");
        value = authFile == null || authFile.isEmpty() ? null : authFile;
        return profile;
    }
}
