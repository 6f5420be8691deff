package de.blinkt.openvpn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/*
 * Stand-in for ics-openvpn's profile (not served; the tunnel is not rebuilt). Called members
 * only: a named profile with its id, credentials and the six certificate/key references of an
 * .ovpn config, each either a file path or an embedded block (EMBEDDED + content).
 */
public class VpnProfile {

    public static final String EMBEDDED = "[[INLINE]]";

    public UUID id = UUID.randomUUID();
    public String name;
    public String username;
    public String password;
    public String keyPassword;
    /** ca, cert, key, tls-auth, pkcs12 and crl-verify references. */
    public String localPath, cachePath, filesPath, dataPath, externalPath, tempPath;

    public VpnProfile(String name) {
        this.name = name;
    }

    /** Whether a reference holds its content itself rather than naming a file. */
    public static boolean isValid(String reference) {
        return reference != null && reference.startsWith(EMBEDDED);
    }

    /** The content of a reference: the embedded block, or the named file's text ("" when unreadable). */
    public static String loadFile(String reference) {
        if (isValid(reference)) {
            return reference.substring(EMBEDDED.length());
        }
        try {
            return new String(Files.readAllBytes(new File(reference).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
