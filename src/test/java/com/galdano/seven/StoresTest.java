/*
 * Tests the local stores. Accounts in BackupDatabase are found through a setting that holds the
 * account's name. ChannelAdapter keeps resume positions and whole saved tables, and
 * MessageDialogs.deleteRows empties those tables. BackupCache history is filtered by entry type.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.galdano.seven.encryption.Encrypt;
import com.google.android.gms.internal.ads.AppHelpers;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdPlacement;
import alerts.MessageDialogs;
import api.ApiClient;
import storage.BackupCache;
import storage.BackupDatabase;
import storage.ChannelAdapter;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSavedAccountIsFoundAgainUnderTheNameItsSettingHolds() {
        BackupDatabase db = new BackupDatabase(context, 0);
        // The "account" setting names the entry that entryForSetting looks up below.
        ApiClient.getSettings().putString("account", "main");
        db.saveEntry("main", Encrypt.encrypt("old"), Encrypt.encrypt("pass"), Encrypt.encrypt("http://host"));
        // Saving twice under the same name leaves one row: findEntry reports the count "1", and
        // the lookup returns the second save's user.
        db.saveEntry("main", Encrypt.encrypt("user"), Encrypt.encrypt("pass"), Encrypt.encrypt("http://host"));
        assertEquals("1", db.findEntry("main"));
        // "none" is the fallback name when the setting is absent; the record comes back with its
        // fields still encrypted.
        AdPlacement record = AppHelpers.entryForSetting("account", "none", db);
        assertEquals("user", Encrypt.decrypt(record.username));
        assertEquals("pass", Encrypt.decrypt(record.password));
        assertEquals("http://host", Encrypt.decrypt(record.baseUrl));

        db.clearEntries();
        assertEquals("0", db.findEntry("main"));
        // With no rows, the lookup still returns a record, but its username is null.
        assertNull(AppHelpers.entryForSetting("account", "none", db).username);
    }

    @Test
    public void resumePositionsAreSavedReplacedAndRemoved() {
        ChannelAdapter store = new ChannelAdapter(context);
        // A stream with no saved position reads as 0.
        assertEquals(0, store.getPosition("stream"));
        // Positions are saved as strings and read back as ints, and a second save for the same
        // stream replaces the first.
        store.savePosition("Film", "stream", "20000");
        store.savePosition("Film", "stream", "30000");
        assertEquals(30000, store.getPosition("stream"));
        store.removePosition("stream");
        assertEquals(0, store.getPosition("stream"));
    }

    @Test
    public void aSavedListReplacesItsTableAndClearingEmptiesIt() throws Exception {
        ChannelAdapter store = new ChannelAdapter(context);
        // Table and column names as the protected-text stand-in hands them back.
        String table = "ScKit-0f1e";
        store.saveRows(table, new JSONArray("[{\"ScKit-a\":\"1\"}]"));
        // Saving replaces the whole table, so the count after two saves is 2, not 3.
        store.saveRows(table, new JSONArray("[{\"ScKit-a\":\"1\"},{\"ScKit-a\":\"2\"}]"));
        assertEquals(2, store.getIntValue(table));

        MessageDialogs.deleteRows(store, table, null, null);
        assertEquals(0, store.getIntValue(table));
        // Clearing a table that was never saved must not throw.
        MessageDialogs.deleteRows(store, "never saved", null, null);
    }

    @Test
    public void theHistoryListHoldsOnlyEntriesOfTheAskedType() {
        BackupCache history = new BackupCache(context, 3);
        history.store("p1", "News", "http://s/1", "record", "", "2024-01-01 10:00");
        history.store("p1", "Film", "http://s/2", "play", "", "2024-01-01 11:00");
        // Only the entry stored as "record" is listed, and its date comes back exactly as it was
        // stored.
        assertEquals(1, history.getList("record").size());
        assertEquals("2024-01-01 10:00", history.getList("record").get(0).date);
    }
}
