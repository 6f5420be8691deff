/*
 * Robolectric tests of turning .ovpn text into a stored VPN profile and of the country picker.
 * importConfig writes the given text into the app's files directory, passes it to
 * MiscHelpers.importOvpnProfile, and returns every profile ProfileManager then holds, so each
 * check reads the shared profile store after the import.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.bumptech.glide.MiscHelpers;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

import strings.StringDecoder;

/**
 * The VPN jobs that run here. OpenVPNActivity and OpenVPNAddConfigActivity call Methods in
 * onCreate, whose class cannot load (its date pattern is protected text), so their screens have
 * no test.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {

    private Collection<VpnProfile> importConfig(String text) throws IOException {
        // A bare activity supplies the context and files directory the import needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "test.ovpn");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        MiscHelpers.importOvpnProfile(new FileInputStream(file), activity);
        return ProfileManager.getInstance(activity).profiles.values();
    }

    @Test
    public void anOvpnTextIsKeptAsOneProfile() throws IOException {
        String config = "client\nremote vpn.example 1194 udp\n<ca>\nCERT\n</ca>\n";
        // Importing the same text twice and still finding one profile shows a repeat import adds
        // no second entry.
        importConfig(config);
        Collection<VpnProfile> profiles = importConfig(config);
        assertEquals(1, profiles.size());
        VpnProfile profile = profiles.iterator().next();
        assertEquals(StringDecoder.decode("ScKit-260224051a3221a3ba3115d29ebd903c", "ScKit-9dd3279bfd79775b"), profile.name);
        // localPath holds the ca reference; loadFile gives back the text between <ca> and </ca>,
        // including its line break.
        assertEquals("CERT\n", VpnProfile.loadFile(profile.localPath));
    }

    @Test
    public void aConfigThatCannotBeReadKeepsNothing() throws IOException {
        // The <ca> block is never closed, so the import stores no profile.
        assertTrue(importConfig("client\n<ca>\nCERT\n").isEmpty());
    }

    @Test
    public void aCountryPickedFromTheListGoesToTheConfigForm() {
        OpenVPNCountryListActivity activity = Robolectric.buildActivity(OpenVPNCountryListActivity.class).setup().get();
        ListView list = activity.countryList;
        // A click at position 3 with no view sets the static selectedcountry that the config form
        // reads, then closes the list.
        list.performItemClick(null, 3, 3);
        assertEquals(activity.countries[3], OpenVPNAddConfigActivity.selectedcountry);
        assertTrue(activity.isFinishing());
    }
}
