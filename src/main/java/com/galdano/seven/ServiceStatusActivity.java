package com.galdano.seven;

import storage.BackupDatabase;
import storage.ChannelAdapter;

import tasks.LoadMovieTask;

import ads.AdPlacement;

import text.StringUtils;

import api.ApiClient;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import strings.StringDecoder;

/**
 * Status screen filled once in onCreate from three sources: the ChannelAdapter store, the shared
 * preferences file and two row-count queries. Nothing here refreshes the views afterwards, so
 * values changed later only show when the activity is created again.
 */
public class ServiceStatusActivity extends Activity {

    public TextView serverIpText;
    public TextView mainIpText;
    public TextView dataIpText;
    public TextView secondCountText;
    public TextView firstCountText;
    public TextView storedValueText;
    public TextView accountNameText;
    public TextView deviceAuthText;
    public TextView pinAuthText;
    public TextView accountStatusText;
    public TextView rootStatusText;
    public TextView blStatusText;
    public TextView hookStatusText;
    public TextView userIdText;
    public TextView movieCacheText;
    public TextView deviceModelText;
    public TextView conditionalLabelText;
    public String previousValue = "";

    public ChannelAdapter dbController;
    public AdPlacement account;
    public SharedPreferences preferences;
    /**
     * The activity itself, used wherever a Context is needed.
     */
    public final ServiceStatusActivity context = ServiceStatusActivity.this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(2131624017);

        ImageView bgImage = (ImageView) findViewById(R.id.bg_image);
        // The background is replaced only when the flag is set; otherwise the layout's own
        // background stays.
        if (Methods.isFlagSet(context)) {
            bgImage.setBackgroundResource(2131232210);
        }

        dbController = new ChannelAdapter(context);
        BackupDatabase dbHelper = new BackupDatabase(context, 0);
        // account must be assigned here because its id is read when userIdText is filled
        // further down.
        account = AppHelpers.entryForSetting(
                StringDecoder.decode("ScKit-0ae2d4144f0a1a7f3853b8f82ee91978","ScKit-08fdc07e1d9817b3")
                ,StringDecoder.decode("ScKit-c594cf9d496b4f81419f3d551eaf60dd","ScKit-08fdc07e1d9817b3")
                , dbHelper);
        // Every status below is read from this private preferences file, which is named by
        // Config.BUNDLE_ID.
        preferences = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        serverIpText = (TextView) findViewById(R.id.server_ip);
        mainIpText = (TextView) findViewById(R.id.main_ip);
        dataIpText = (TextView) findViewById(R.id.data_ip);
        secondCountText = (TextView) findViewById(R.id.query);
        firstCountText = (TextView) findViewById(R.id.query_2x);
        // looked up but never used
        findViewById(2131428664);
        storedValueText = (TextView) findViewById(2131428658);
        accountNameText = (TextView) findViewById(R.id.account_name);
        deviceAuthText = (TextView) findViewById(R.id.device_auth);
        pinAuthText = (TextView) findViewById(R.id.pin_auth);
        accountStatusText = (TextView) findViewById(R.id.account_status);
        rootStatusText = (TextView) findViewById(R.id.root_status);
        blStatusText = (TextView) findViewById(R.id.bl_status);
        hookStatusText = (TextView) findViewById(R.id.hook_status);
        userIdText = (TextView) findViewById(R.id.user_id);
        movieCacheText = (TextView) findViewById(R.id.movie_cache);
        deviceModelText = (TextView) findViewById(R.id.device_model);
        conditionalLabelText = (TextView) findViewById(2131428747);

        // Each address line is built by concatenation: the int lookup, a separator, then the
        // string lookup. The int becomes text this way, so 0 shows as "0".
        serverIpText.setText(
                dbController.getIntValue(StringDecoder.decode("ScKit-2ed9ba81ff7f21cd475569ed5bd8d6c5","ScKit-08fdc07e1d9817b3"))
                        + StringDecoder.decode("ScKit-c57396c54c96ae3b84d2df2f45d69a0b","ScKit-08fdc07e1d9817b3")
                        + dbController.getStringValue(StringDecoder.decode("ScKit-61b1c4eb21efce38231d9f071cbe8c55","ScKit-08fdc07e1d9817b3"))
        );
        mainIpText.setText(
                dbController.getIntValue(StringDecoder.decode("ScKit-3906e21a3e69d626a2b70ce719cbf7b7","ScKit-08fdc07e1d9817b3"))
                        + StringDecoder.decode("ScKit-c57396c54c96ae3b84d2df2f45d69a0b","ScKit-08fdc07e1d9817b3")
                        + dbController.getStringValue(StringDecoder.decode("ScKit-b7e06f0a63a7b48574a88a652781835f","ScKit-0589068719e41e6f"))
        );
        dataIpText.setText(
                dbController.getIntValue(StringDecoder.decode("ScKit-24403cb78aafa7143d3976b8498b22fe","ScKit-0589068719e41e6f"))
                        + StringDecoder.decode("ScKit-c57396c54c96ae3b84d2df2f45d69a0b","ScKit-08fdc07e1d9817b3")
                        + dbController.getStringValue(StringDecoder.decode("ScKit-f0521ca502ef2ba9dd904f49586f3601","ScKit-0589068719e41e6f"))
        );

        // query number
        int firstCount = 0;

        // The query takes one bound argument, and only the number of returned rows is used.
        SQLiteDatabase db = dbController.getReadableDatabase();
        Cursor cursor = null;

        // Any Throwable from the query is swallowed, so a failure leaves the count at 0 and the
        // screen still opens.
        try {
            final String firstQuery = StringDecoder.decode("ScKit-bc3e9c588d76353445b3971080693a75190054c1ddce74f083ff61849c590bcb93f8c773caf6e03283779096a26ddc6f", "ScKit-0589068719e41e6f");
            cursor = db.rawQuery(firstQuery, new String[]{StringDecoder.decode("ScKit-8ab985fdb22792f4cf325309f4c7eb3d", "ScKit-0589068719e41e6f")});
            // Count is based on the number of rows returned by the query
            firstCount = cursor.getCount();
        } catch (Throwable e) {
        } finally {
            // The null check covers rawQuery throwing before the cursor is assigned. The finally
            // block closes the cursor on both success and failure.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // The first count goes to the query_2x view and the second to the query view. Keep this
        // pairing if the two blocks are reordered.
        firstCountText.setText(String.valueOf(firstCount));

        // query number 2
        int secondCount = 0;

        // This asks for the readable database a second time. Neither handle is closed in this
        // method; only the cursors are.
        SQLiteDatabase db2 = dbController.getReadableDatabase();
        Cursor cursor2 = null;

        try {
            final String secondQuery = StringDecoder.decode("ScKit-bc3e9c588d76353445b3971080693a75190054c1ddce74f083ff61849c590bcbc7e05a57c74ec22ccf931f958c4a5b48", "ScKit-0589068719e41e6f");
            cursor2 = db2.rawQuery(secondQuery, new String[]{StringDecoder.decode("ScKit-c3bd7cf938eaed13fdc52079ec886ef2", "ScKit-0589068719e41e6f")});
            // Count is based on the number of rows returned by the query
            secondCount = cursor2.getCount();
        } catch (Throwable e) {
        } finally {
            if (cursor2 != null && !cursor2.isClosed()) {
                cursor2.close();
            }
        }

        secondCountText.setText(String.valueOf(secondCount));


        // read the latest status from ShPref

        if (preferences.contains(StringDecoder.decode("ScKit-f5c6237f19838b16ef809655f8a1f1a8","ScKit-17ea867da6977fb2"))) {
            String status = preferences.getString(StringDecoder.decode("ScKit-f5c6237f19838b16ef809655f8a1f1a8","ScKit-17ea867da6977fb2"), null);
            // A missing key shows the same text as a matching value. Only a present, different
            // value shows the other text.
            if (status.equals(StringDecoder.decode("ScKit-685c28dfa2648955a8bf25bedc2259e3","ScKit-17ea867da6977fb2"))) {
                blStatusText.setText(StringDecoder.decode("ScKit-620a79c3ffe6efcf2fe3279ed604c215","ScKit-17ea867da6977fb2"));
            } else {
                blStatusText.setText(StringDecoder.decode("ScKit-046ba434a5d4c8608839ea852518039f","ScKit-17ea867da6977fb2"));
            }
        } else {
            // if the value is not set, we set the value by ourself
            blStatusText.setText(StringDecoder.decode("ScKit-620a79c3ffe6efcf2fe3279ed604c215","ScKit-17ea867da6977fb2"));
        }

        if (StringUtils.matches(StringDecoder.decode("ScKit-febc2e8a379f66c5edc5f02c9d8c1b05","ScKit-17ea867da6977fb2"),
                StringDecoder.decode("ScKit-6967b5b2f94fa4e37b99cd9d9a7729a8","ScKit-17ea867da6977fb2"), StringDecoder.decode("ScKit-6967b5b2f94fa4e37b99cd9d9a7729a8","ScKit-17ea867da6977fb2"))) {
            rootStatusText.setText(context.getString(2132018090));
        } else {
            rootStatusText.setText(context.getString(2132018087));
        }
        // Uses the same two string resources as the root check. A missing key shows the same text
        // as a value that does not match.
        if (preferences.contains(StringDecoder.decode("ScKit-3b4a3c65bb56fcdc20348a1073057f95","ScKit-17ea867da6977fb2"))) {
            String status = preferences.getString(StringDecoder.decode("ScKit-3b4a3c65bb56fcdc20348a1073057f95","ScKit-17ea867da6977fb2"), null);
            if (status.equals(StringDecoder.decode("ScKit-6967b5b2f94fa4e37b99cd9d9a7729a8","ScKit-17ea867da6977fb2"))) {
                hookStatusText.setText(context.getString(2132018090));
            } else {
                hookStatusText.setText(context.getString(2132018087));
            }
        } else {
            // if the value is not set, we set the value by ourself
            hookStatusText.setText(context.getString(2132018087));
        }

        // The stored account name is shown only when this check passes and the key exists. Both
        // other cases show the same fallback text.
        if (StringUtils.matches(StringDecoder.decode("ScKit-35bc451c349ce00c88c831117acfa9ce","ScKit-f609e404004d01e4"),
                StringDecoder.decode("ScKit-fc78defb5123fab3b5d606270ee0d313","ScKit-f609e404004d01e4"), StringDecoder.decode("ScKit-fc78defb5123fab3b5d606270ee0d313","ScKit-f609e404004d01e4"))) {
            if (preferences.contains(StringDecoder.decode("ScKit-971b66c15bbc31effb723aea4a0d002b","ScKit-f609e404004d01e4"))) {
                accountNameText.setText(preferences.getString(StringDecoder.decode("ScKit-971b66c15bbc31effb723aea4a0d002b","ScKit-f609e404004d01e4"), null));
            } else {
                accountNameText.setText(StringDecoder.decode("ScKit-9f972a38e312339a8d4717794a60d6a0","ScKit-f609e404004d01e4"));
            }
        } else {
            accountNameText.setText(StringDecoder.decode("ScKit-9f972a38e312339a8d4717794a60d6a0","ScKit-f609e404004d01e4"));
        }


        // The device auth text is built from three preference checks in order: the first assigns,
        // the second appends with +, and the third goes through StringUtils.join. In all three, a
        // missing key gives the same segment as a value equal to the compared constant.
        String deviceAuth = "";
        if (preferences.contains(StringDecoder.decode("ScKit-964a7ec0b1b91a05d7d2ceaf3f6d3422","ScKit-f609e404004d01e4"))) {
            if (!preferences.getString(StringDecoder.decode("ScKit-964a7ec0b1b91a05d7d2ceaf3f6d3422","ScKit-f609e404004d01e4"), null).equals(StringDecoder.decode("ScKit-27c99d7f7d074c5dffa40dee8df18e29","ScKit-f609e404004d01e4"))) {
                deviceAuth = StringDecoder.decode("ScKit-565b12c8a0fb5d15ea8047da28de1e7ab4d5a8f5d599170c81aee72af758400b","ScKit-f609e404004d01e4");
            } else {
                deviceAuth = StringDecoder.decode("ScKit-d36cb225af9e7652498849cb5a75df79b4d5a8f5d599170c81aee72af758400b","ScKit-f609e404004d01e4");
            }
        } else {
            deviceAuth = StringDecoder.decode("ScKit-d36cb225af9e7652498849cb5a75df79b4d5a8f5d599170c81aee72af758400b","ScKit-f609e404004d01e4");
        }

        if (preferences.contains(StringDecoder.decode("ScKit-b1c877814a6ba83cca5231fc67fc01a1","ScKit-f609e404004d01e4"))) {
            if (preferences.getString(StringDecoder.decode("ScKit-b1c877814a6ba83cca5231fc67fc01a1","ScKit-f609e404004d01e4"), null).equals(StringDecoder.decode("ScKit-27c99d7f7d074c5dffa40dee8df18e29","ScKit-f609e404004d01e4"))) {
                deviceAuth = deviceAuth + StringDecoder.decode("ScKit-2f40efcca56eaeeda5885fc1a4597cad515efd8cf4dd43ef9e35fade29ecc195","ScKit-e6b5b962197367ff");
            } else {
                deviceAuth = deviceAuth + StringDecoder.decode("ScKit-d8aae229d7c37df5c52811ef885ce9a686204f287ed3e1311587c90abbeac5cb","ScKit-e6b5b962197367ff");
            }
        } else {
            deviceAuth = deviceAuth + StringDecoder.decode("ScKit-2f40efcca56eaeeda5885fc1a4597cad515efd8cf4dd43ef9e35fade29ecc195","ScKit-e6b5b962197367ff");
        }

        // This segment is added with StringUtils.join rather than +, so any separator between the
        // parts comes from join.
        if (preferences.contains(StringDecoder.decode("ScKit-1a5ef556464376d297a1ab72d499018f4bf43b2b08a908040928f334500f6f5b","ScKit-e6b5b962197367ff"))) {
            if (preferences.getString(StringDecoder.decode("ScKit-1a5ef556464376d297a1ab72d499018f4bf43b2b08a908040928f334500f6f5b","ScKit-e6b5b962197367ff"), null).equals(StringDecoder.decode("ScKit-27c99d7f7d074c5dffa40dee8df18e29","ScKit-f609e404004d01e4"))) {
                deviceAuth = StringUtils.join(deviceAuth, StringDecoder.decode("ScKit-428a91230abc8704eedb3fd6031c14f7fe7f01a6442f60c90fe7084e66a9c60a","ScKit-e6b5b962197367ff"));
            } else {
                deviceAuth = StringUtils.join(deviceAuth, StringDecoder.decode("ScKit-70b83555376d7e52e20433fe186264c69da796bf721b1f2984f98432dee1a79f","ScKit-e6b5b962197367ff"));
            }
        } else {
            deviceAuth = StringUtils.join(deviceAuth, StringDecoder.decode("ScKit-428a91230abc8704eedb3fd6031c14f7fe7f01a6442f60c90fe7084e66a9c60a","ScKit-e6b5b962197367ff"));
        }
        deviceAuthText.setText(deviceAuth);

        // A missing key shows the same text as a matching value.
        if (preferences.contains(StringDecoder.decode("ScKit-5b588e603f0215ccff6ab7a0b568e604","ScKit-e6b5b962197367ff"))) {
            String status = preferences.getString(StringDecoder.decode("ScKit-5b588e603f0215ccff6ab7a0b568e604","ScKit-e6b5b962197367ff"), null);
            if (status.equals(StringDecoder.decode("ScKit-53e0c0d944651c5896e0d6dbd815d6a1","ScKit-4ad1e3129dbff7af"))) {
                accountStatusText.setText(StringDecoder.decode("ScKit-72b39aef47c9d3ad2a4bc10732b81772","ScKit-e6b5b962197367ff"));
            } else {
                accountStatusText.setText(StringDecoder.decode("ScKit-239dda67cd542439bcb93d2dde9fc6ee","ScKit-4ad1e3129dbff7af"));
            }
        } else {
            // if the value is not set, we set the value by ourself
            accountStatusText.setText(StringDecoder.decode("ScKit-72b39aef47c9d3ad2a4bc10732b81772","ScKit-e6b5b962197367ff"));
        }

        if (preferences.contains(StringDecoder.decode("ScKit-167813489018af5703d3fc0abbc6b385","ScKit-4ad1e3129dbff7af"))) {
            String status = preferences.getString(StringDecoder.decode("ScKit-167813489018af5703d3fc0abbc6b385","ScKit-4ad1e3129dbff7af"), null);
            if (status.equals(StringDecoder.decode("ScKit-04b2c43c8a870405b738d04b9f91188c","ScKit-4ad1e3129dbff7af"))) {
                pinAuthText.setText(context.getString(2132018129));
            } else {
                pinAuthText.setText(context.getString(2132018128));
            }
        } else {
            // if the value is not set, we set the value by ourself
            pinAuthText.setText(context.getString(2132018129));
        }

        if (preferences.contains(StringDecoder.decode("ScKit-d6a6abda6e7f051f79d5a265aa9f1e6f","ScKit-4ad1e3129dbff7af"))) {
            String status = preferences.getString(StringDecoder.decode("ScKit-d6a6abda6e7f051f79d5a265aa9f1e6f","ScKit-4ad1e3129dbff7af"), null);
            // Only the stored value is upper-cased; the decoded constant is compared as it is. On
            // a match a string resource is shown, otherwise the stored value itself.
            if (status.toUpperCase().equals(StringDecoder.decode("ScKit-f06eb6d400484fe2950c62fc1a2c1a88","ScKit-58832cdaa2033d39"))) {
                deviceModelText.setText(2132017964);
            } else {
                deviceModelText.setText(preferences.getString(StringDecoder.decode("ScKit-d6a6abda6e7f051f79d5a265aa9f1e6f","ScKit-4ad1e3129dbff7af"), null));
            }
        } else {
            // if the value is not set, we set the value by ourself
            deviceModelText.setText(StringDecoder.decode("ScKit-49420d69ef9a38f11e4b7b73db99fbfa","ScKit-4ad1e3129dbff7af"));
        }


        // Same condition as the account name check above. The else-if below differs only in its
        // third argument, so at most one of the two branches runs. If neither matches,
        // movieCacheText is not touched here.
        if (StringUtils.matches(StringDecoder.decode("ScKit-35bc451c349ce00c88c831117acfa9ce","ScKit-f609e404004d01e4"),
                StringDecoder.decode("ScKit-fc78defb5123fab3b5d606270ee0d313","ScKit-f609e404004d01e4"), StringDecoder.decode("ScKit-fc78defb5123fab3b5d606270ee0d313","ScKit-f609e404004d01e4"))) {
            String cacheTime = preferences.getString(StringDecoder.decode("ScKit-ca32ba697e7b29aa57f735c6398dc4db","ScKit-58832cdaa2033d39"), "");
            String displayText;
            // A value equal to the constant, or empty, falls back to the resource string. Anything
            // else is passed to formatUnixMillis as text.
            if (!cacheTime.equals(StringDecoder.decode("ScKit-fa9760995ca8928ae713cab3e1e1f8fa","ScKit-58832cdaa2033d39")) && !cacheTime.isEmpty() && !cacheTime.equals("")) {
                displayText = Methods.formatUnixMillis(preferences.getString(StringDecoder.decode("ScKit-ca32ba697e7b29aa57f735c6398dc4db","ScKit-58832cdaa2033d39"), null));
            } else {
                displayText = getString(2132017732);
            }
            // The cache time is shown only when this flag equals the same constant used by the
            // root and hook checks. Otherwise a fixed text replaces it.
            if (preferences.getString(StringDecoder.decode("ScKit-9a86a36e25276f722387544c03c43d50","ScKit-58832cdaa2033d39"), "").equals(StringDecoder.decode("ScKit-6967b5b2f94fa4e37b99cd9d9a7729a8","ScKit-17ea867da6977fb2"))) {
                movieCacheText.setText(displayText);
            } else {
                movieCacheText.setText(StringDecoder.decode("ScKit-49420d69ef9a38f11e4b7b73db99fbfa","ScKit-4ad1e3129dbff7af"));
            }
            // Debug log of the cache text chosen above.
            Log.d(StringDecoder.decode("ScKit-311c70cb7a064be685856e8d7fd74d8d","ScKit-b4da753d7c1ed0bb"), StringDecoder.decode("ScKit-cfe87afa1aee2f8884babf982c95c055a9c4dd80476f9a18c5b48c378bbb09a1","ScKit-58832cdaa2033d39") + displayText);

        } else if (StringUtils.matches(StringDecoder.decode("ScKit-35bc451c349ce00c88c831117acfa9ce","ScKit-f609e404004d01e4"),
                StringDecoder.decode("ScKit-fc78defb5123fab3b5d606270ee0d313","ScKit-f609e404004d01e4"), StringDecoder.decode("ScKit-71b2615308aa87b5d58a2bd889cb040c","ScKit-b4da753d7c1ed0bb"))) {
            String showMoviesFlag = preferences.getString(StringDecoder.decode("ScKit-9a86a36e25276f722387544c03c43d50","ScKit-58832cdaa2033d39"), "");
            if (showMoviesFlag.equals(StringDecoder.decode("ScKit-6967b5b2f94fa4e37b99cd9d9a7729a8","ScKit-17ea867da6977fb2"))) {
                // In this branch movieCacheText is not set in this method; LoadMovieTask is given
                // the activity and run instead.
                new LoadMovieTask(ServiceStatusActivity.this).execute();
            } else {
                movieCacheText.setText(StringDecoder.decode("ScKit-49420d69ef9a38f11e4b7b73db99fbfa","ScKit-4ad1e3129dbff7af"));
            }
        }

        // userIdText is set here, but the preferences check below may overwrite it, so this line
        // must stay before that block. The two decoded arguments to fetchConfig are the same pair
        // passed when account was created.
        userIdText.setText(Encrypt.encrypt(account.id)
                + StringDecoder.decode("ScKit-473a06e82d0b3a0f83620458c7e1535b","ScKit-b4da753d7c1ed0bb")
                +
                ApiClient.getSettings().getString(
                        StringDecoder.decode("ScKit-0ae2d4144f0a1a7f3853b8f82ee91978","ScKit-08fdc07e1d9817b3")
                        ,StringDecoder.decode("ScKit-c594cf9d496b4f81419f3d551eaf60dd","ScKit-08fdc07e1d9817b3")));

        // Only an exact match on this status replaces both the label and the user id. Any other
        // value, or a missing key, leaves the label as laid out and keeps the text from the line
        // above.
        if (preferences.contains(StringDecoder.decode("ScKit-622e607ef65972300f9fc9b4a16958b8","ScKit-cf196a6bc49c7bd5"))) {
            String status = preferences.getString(StringDecoder.decode("ScKit-622e607ef65972300f9fc9b4a16958b8","ScKit-cf196a6bc49c7bd5"), null);
            if (status.equals(StringDecoder.decode("ScKit-5255b07429cc3638c3d5460edb752f79","ScKit-cf196a6bc49c7bd5"))) {
                conditionalLabelText.setText(StringDecoder.decode("ScKit-f784db4f98c30739795e810db579ae26","ScKit-cf196a6bc49c7bd5"));
                userIdText.setText(Encrypt.encrypt(preferences.getString(StringDecoder.decode("ScKit-3477f2be702d12a002b4c2975c3b922a267486577934d26a6381b44447a58dab","ScKit-cf196a6bc49c7bd5"), null))
                );
            }
        }
        if (preferences.contains(StringDecoder.decode("ScKit-828d98280ac16fd3cc957026602b3ccc","ScKit-cf196a6bc49c7bd5"))) {
            // The stored value is shown with a fixed suffix added. A missing key shows a separate
            // fixed text.
            storedValueText.setText(preferences.getString(StringDecoder.decode("ScKit-828d98280ac16fd3cc957026602b3ccc","ScKit-cf196a6bc49c7bd5"), null) + StringDecoder.decode("ScKit-672ebc9efa1089131bc357a185f5b527","ScKit-cf196a6bc49c7bd5"));
        } else {
            // if the value is not set, we set the value by ourself
            storedValueText.setText(StringDecoder.decode("ScKit-ca5d927b7f324ee7fde34e41b2ea6373","ScKit-05506a6d10b039a5"));
        }

    }

}
