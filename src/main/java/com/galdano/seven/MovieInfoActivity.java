/*
 * Builds a movie detail screen and fills it from one of three sources, chosen by a stored mode
 * setting: a background task, an authenticated JSON request, or an image URL and title passed in
 * the launching intent. In the request path, loadMovieInfo sends a GET with basic-auth credentials
 * decrypted from a stored account entry. onResponse sends movie data to showMovieInfo and
 * credential data to saveCredentials. onError starts reauthentication on a 401, and
 * saveCredentials then stores the returned values encrypted and re-issues the request. onCreate
 * must run first, since it reads the intent extras, loads the account entry and binds every view
 * the other methods write to.
 */
package com.galdano.seven;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import auth.SessionHelper;

import callbacks.MovieResponseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.BasicAuthRequest;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.DisplayInfo;

import compat.DisplayCutoutHelper;

import ads.AdPlacement;

import insets.WindowInsetsHelper;

import listeners.MovieInfoClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsStore;

import strings.StringDecoder;

import storage.BackupDatabase;

import text.StringUtils;

import api.ApiClient;

import tasks.LoadMovieInfoTask;

/**
 * Shows one movie's details, loaded in one of three ways chosen by a stored preference, and
 * receives request results through MovieResponseListener.
 */
public class MovieInfoActivity
        extends Activity
        implements MovieResponseListener {

    /**
     * Account entry read in onCreate from the backup database; its encrypted baseUrl, username and
     * password are decrypted in loadMovieInfo, so it must be set before any request is made.
     */
    public AdPlacement movieConfig;

    public Button playButton;
    public Button trailerButton;

    public JSONObject movieData;
    public JSONObject streamData;

    public TextView titleView;
    public TextView castView;
    public TextView yearView;
    public TextView descriptionView;
    public TextView genreView;
    public TextView directorView;
    public TextView ratingView;

    public String title;
    public String movieId;
    public String category;
    public String streamUrl;
    public String extension;
    public String description;
    public String linkUrl;
    public String imageUrl;
    /**
     * Filled from the intent extras only in the request-based mode, just before loadMovieInfo
     * runs; it becomes a path segment of the request URL.
     */
    public String contentType;

    public ImageView posterView;
    public FrameLayout containerView;

    /**
     * Screen width in dp, paired with the density in scale to turn dp sizes into pixels for the
     * poster layout.
     */
    public int screenWidth;
    public float scale;

    public ImageView backdropView;

    public String linkTitle;
    public String trailerUrl;
    public String linkId;
    public String referrer;

    public SharedPreferences prefs;

    /**
     * Alias of this activity, passed wherever a Context or the session helper's activity argument
     * is needed.
     */
    public final MovieInfoActivity self = this;
    public final String defaultText = "";
    /**
     * Shared by every Glide load: a 300 ms transition with cross-fade enabled, so the placeholder
     * fades out while the loaded image fades in.
     */
    public final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();


    /**
     * Builds the detail URL from the host, fixed path pieces, contentType and movieId, then
     * constructs a BasicAuthRequest with this activity as its listener and a tag. onError compares
     * incoming tags against that same tag.
     */
    public final void loadMovieInfo() {
        String message = StringDecoder.decode("ScKit-c10e095412ef04356940dd6c606c4e741d163cfe27e245d25fe7a38e8305f63f50b71b4bf51f6a743c648659b69f6c6b4b1135574df8d6344228e8b02284c5fc",
                "ScKit-845898592ff8002a") + movieId;
        String logTag = StringDecoder.decode("ScKit-3dcd2917e18b95c76db0bf1ce2dab8f9",
                "ScKit-845898592ff8002a");
        Log.d(logTag, message);

        JSONObject body = new JSONObject();
        String hostKey = StringDecoder.decode("ScKit-680967a1692b13046052dbd3897ace31",
                "ScKit-845898592ff8002a");
        String hostDefault = StringDecoder.decode("ScKit-d54bc56046ad8424d1488836df1fb341",
                "ScKit-845898592ff8002a");

        // A stored host overrides the configured one
        String host = !StringUtils.matches(hostKey, hostDefault, hostDefault)
                ? ApiClient.getSettings().getString(hostKey, hostDefault)
                : Encrypt.decrypt(movieConfig.baseUrl);
        // Credentials always come from movieConfig, so they are decrypted again on each call
        // rather than cached.
        String user = Encrypt.decrypt(movieConfig.username);
        String password = Encrypt.decrypt(movieConfig.password);

        // With host H, contentType C and id 42, the result is H, a fixed segment, C, a second
        // fixed segment and then 42, all concatenated with no separators added.
        String url = StringUtils.builderOf(host,
                StringDecoder.decode("ScKit-bf30fb8e6adb0bd0ce0c1debd50aab62894068b069874722f5c3e188f8401e98",
                        "ScKit-845898592ff8002a")).append(contentType)
                .append(StringDecoder.decode("ScKit-8664e1d9007dbccd619b22b6871288e9",
                        "ScKit-845898592ff8002a")).append(movieId).toString();
        // Any exception thrown while constructing the request is only logged, so the screen stays
        // empty with no retry.
        try {
            new BasicAuthRequest(Request.Method.GET, this, this,
                    StringDecoder.decode("ScKit-d406248ff3d39aca1cae125874a8b32f",
                            "ScKit-845898592ff8002a"), url, body, user, password);
        } catch (Exception e) {
            Log.d(logTag,
                    StringDecoder.decode("ScKit-f3fa57c7363cec1d9a5a37285b1580517a829b31a41f77a2ec417ac1060933c9f2ed1b8200780cf3cf57ad3395670861174dcfff6fdf9bef5f9b6b1abab1d718b04b2ee84436cff0427c5e4cc62187db",
                            "ScKit-845898592ff8002a"));
        }
    }


    /**
     * Reacts only to errors whose tag matches the detail request's tag. Errors from other
     * requests, and non-401 codes on this one, are logged at most and otherwise ignored.
     */
    @Override
    public final void onError(int code, String message, String tag) {
        if (tag.equals(StringDecoder.decode("ScKit-d406248ff3d39aca1cae125874a8b32f",
                "ScKit-845898592ff8002a"))) {
            Log.d(StringDecoder.decode("ScKit-3dcd2917e18b95c76db0bf1ce2dab8f9",
                            "ScKit-845898592ff8002a"),
                    StringDecoder.decode("ScKit-f3fa57c7363cec1d9a5a37285b15805187804d2dbf49b0cfce31e8cec1e65bc4334faa85e7a81f920ca7c87d77ef3825b97055b02439889d495a5265425098ec",
                            "ScKit-845898592ff8002a"));

            // Unauthorized: renew the session
            if (code == 401) {
                // The reauthentication reply comes back through onResponse under the credential
                // tag, which leads to saveCredentials and a new loadMovieInfo call.
                SessionHelper.reauthenticate(self, this, this);
            }
        }
    }


    /**
     * Reads a nested info object and fills the text views, rating stars, trailer button and
     * images, in that order. Each stage sits in its own try block that returns on failure, so a
     * missing field stops every later stage; for example, a missing year means the images are
     * never loaded.
     */
    public final void showMovieInfo(JSONObject object) {
        String descriptionKey = StringDecoder.decode("ScKit-7a5875d833e4af7c558a1b3986643501",
                "ScKit-8a1f1d877598e1b5");
        String titleKey = StringDecoder.decode("ScKit-7c6a81be94a1cfddc9b1edf91ed66cb9",
                "ScKit-8a1f1d877598e1b5");
        String ratingKey = StringDecoder.decode("ScKit-b4e2bc8aca1b7a9e81001d2aacc0fd1c",
                "ScKit-8a1f1d877598e1b5");
        String infoKey = StringDecoder.decode("ScKit-de76e0aea583cdcb2d1aac37cb4cef97",
                "ScKit-8a1f1d877598e1b5");

        JSONObject info;
        String backdropUrl;
        String posterUrl;
        String trailer;
        JSONArray directors;
        JSONArray genres;
        JSONArray cast;
        // All six fields must be present, because getString and getJSONArray throw on missing
        // keys; if any is absent, the method returns before any view is touched.
        try {
            info = object.getJSONObject(StringDecoder.decode("ScKit-adc8e191156e2abb6a55610c7b8c2959",
                    "ScKit-8a1f1d877598e1b5")).getJSONObject(infoKey);
            backdropUrl = info.getString(StringDecoder.decode("ScKit-bac3270c9d59d7b39dbd0db62f047862",
                    "ScKit-8a1f1d877598e1b5"));
            posterUrl = info.getString(StringDecoder.decode("ScKit-d7eb2cfc3150e61144607c97c897f3bd",
                    "ScKit-8a1f1d877598e1b5"));
            trailer = info.getString(StringDecoder.decode("ScKit-02a47183751ae9546ff66b2c63977ab0",
                    "ScKit-8a1f1d877598e1b5"));
            directors = info.getJSONArray(StringDecoder.decode("ScKit-a4256ed5ce592409090a15a0ddabcca1",
                    "ScKit-8a1f1d877598e1b5"));
            genres = info.getJSONArray(StringDecoder.decode("ScKit-f916df43f9239f1eb36ac43ec99e52c0",
                    "ScKit-8a1f1d877598e1b5"));
            cast = info.getJSONArray(StringDecoder.decode("ScKit-65a22989c5dda5d7542e0f1e96b75828",
                    "ScKit-8a1f1d877598e1b5"));
        } catch (JSONException e) {
            return;
        }

        String separator = StringDecoder.decode("ScKit-d8f2b62be4ab26a985d042c20e602886",
                "ScKit-8a1f1d877598e1b5");

        String rating;
        try {
            String genreText = "";
            // Joins entries with the decoded separator, putting it only between items; with a
            // separator S, ["Drama","Crime"] becomes "Drama" S "Crime", and an empty array leaves
            // the text empty.
            for (int i = 0; i < genres.length(); i++) {
                genreText = i == 0 ? genres.getString(i) : genreText + separator + genres.getString(i);
            }

            String castText = "";
            for (int i = 0; i < cast.length(); i++) {
                if (i == 0) {
                    castText = cast.getString(i);
                } else {
                    castText = castText + separator + cast.getString(i);
                }
            }

            // Only the first director is shown; an empty array gives an empty label.
            String director = directors.length() > 0 ? directors.getString(0) : "";

            titleView.setText(info.getString(titleKey));
            descriptionView.setText(info.getString(descriptionKey));
            genreView.setText(genreText);
            directorView.setText(director);
            castView.setText(castText);

            // An empty rating string is written to the view as-is and skips the star block below.
            rating = info.getString(ratingKey);
            if (rating.length() <= 0) {
                ratingView.setText(info.getString(ratingKey));
            }
        } catch (JSONException e) {
            return;
        }

        // For a rating "7.4", the first character parses to 7, so seven star strings are appended.
        // The view ends up showing them followed by the decorated raw rating. A leading "0" runs
        // the loop zero times and leaves the view unchanged.
        if (rating.length() > 0) {
            // One star per unit of the rating's first digit
            try {
                int stars = Integer.parseInt(rating.substring(0, 1));
                String starText = "";
                for (int i = 0; i < stars; i++) {
                    starText = starText + StringDecoder.decode("ScKit-1089176fa3e995ed9592a790f7de96f2",
                            "ScKit-42ee16caa4167aa7");
                    ratingView.setText(starText
                            + StringDecoder.decode("ScKit-77fdb74fd047d96894f18086dd0f4fc8",
                            "ScKit-42ee16caa4167aa7") + info.getString(ratingKey)
                            + StringDecoder.decode("ScKit-6232ccb83d9650023f92ce6fb159a6ae",
                            "ScKit-42ee16caa4167aa7"));
                }
            } catch (Exception e) {
                // A first character that is not a digit, such as "N/A", makes parseInt throw, and
                // the plain rating text is shown instead.
                try {
                    ratingView.setText(info.getString(ratingKey));
                } catch (JSONException e2) {
                    return;
                }
            }
        }

        // Also stores title, description and trailer URL in the fields, replacing the values taken
        // from the intent extras in onCreate.
        try {
            yearView.setText(Methods.formatValue(info.getString(
                    StringDecoder.decode("ScKit-c2b5e05d604590af20d73916e61204fc",
                            "ScKit-42ee16caa4167aa7"))));
            title = info.getString(titleKey);
            description = info.getString(descriptionKey);
            trailerUrl = trailer;
            // The trailer button, hidden in onCreate, becomes visible only when the trailer string
            // is non-empty.
            if (!trailer.equals("")) {
                trailerButton.setVisibility(View.VISIBLE);
            } else {
                trailerButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            return;
        }

        try {
            // The poster is scaled to fit inside its box, while the backdrop is cropped to fill
            // its box; each has its own placeholder and error drawable, and a failed load is only
            // logged.
            Glide.with(self).load(posterUrl).fitCenter().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .placeholder(2131232903).error(2131232903).into(posterView);
            Glide.with(self).load(backdropUrl).centerCrop().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .error(2131232087).placeholder(2131232087).into(backdropView);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-993003419b228cec0133fe4830626c70",
                            "ScKit-42ee16caa4167aa7"),
                    StringDecoder.decode("ScKit-49f83964755bb47cde9fb26221de0045",
                            "ScKit-42ee16caa4167aa7"));
        }
    }


    /**
     * Handles a credential response: it acts only when the nested data object has the second key,
     * and it also needs the first key, otherwise getString throws and nothing is saved.
     */
    public final void saveCredentials(JSONObject object) {
        String secondKey = StringDecoder.decode("ScKit-686aa9b1dec84f45d72dda0a3057b2ee",
                "ScKit-42ee16caa4167aa7");
        try {
            JSONObject data = object.getJSONObject(StringDecoder.decode("ScKit-6f9d78fc5facbac1839fdc96a2c05feb",
                    "ScKit-42ee16caa4167aa7"));
            if (data.has(secondKey)) {
                String first = data.getString(StringDecoder.decode("ScKit-4aa0b08e9dd2685fd60fa7e88081c775",
                        "ScKit-42ee16caa4167aa7"));
                String second = data.getString(secondKey);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringDecoder.decode("ScKit-4e24f401f34e711b10593d284007fac40ca5daee69dc4f33b3f6ab0256134e1f",
                        "ScKit-8be5c9a81e148ffb"), Encrypt.encrypt(first));
                editor.putString(StringDecoder.decode("ScKit-d3e019d1244fe386d71a40568d2bf92336aa7f636e1e23c97199054b5581a678",
                        "ScKit-8be5c9a81e148ffb"), Encrypt.encrypt(second));
                // apply() writes asynchronously, so the request below can start before the
                // preferences reach disk.
                editor.apply();

                // Retry with the new credentials
                loadMovieInfo();
            }
        } catch (JSONException e) {
        }
    }


    /**
     * Routes by tag: the credential tag goes to saveCredentials, the movie tag goes to
     * showMovieInfo, and any other tag is dropped. Exceptions from either handler are logged
     * rather than passed on to the request layer.
     */
    @Override
    public final void onResponse(JSONObject object, String tag) {
        boolean isCredentialResponse = tag.equals(StringDecoder.decode("ScXmh-413g881u3y041w8187729mlkx0au3887",
                "ScKit-8be5c9a81e148ffb"));
        String logTag = StringDecoder.decode("ScKit-ae89e572d5818a51568fc6eb08794d9e",
                "ScKit-8be5c9a81e148ffb");

        if (!isCredentialResponse) {
            if (tag.equals(StringDecoder.decode("ScKit-49e236f89fd8b385fbe120db5276f910",
                    "ScKit-8be5c9a81e148ffb"))) {
                try {
                    showMovieInfo(object);
                } catch (Exception e) {
                    Log.d(logTag,
                            StringDecoder.decode("ScKit-d9e600ae449e9b4ffdba8086d15aecd3ec35b385ba35d6c5b3ac2ecc73291d46c59048b0dd4f56c144f49e15715e2623",
                                    "ScKit-8be5c9a81e148ffb"));
                }
            }
        } else {
            try {
                saveCredentials(object);
            } catch (Exception e) {
                Log.d(logTag,
                        StringDecoder.decode("ScKit-d9e600ae449e9b4ffdba8086d15aecd3055a48bd359d9e8bb15769858bf67c7c36aa7f636e1e23c97199054b5581a678",
                                "ScKit-8be5c9a81e148ffb"));
            }
        }
    }


    /**
     * Order matters here: the font configuration is applied before setContentView so the inflated
     * layout uses it. Views are bound before the loading branch at the end, which writes to them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ignore the system font scale
        Configuration configuration = getResources().getConfiguration();
        // With fontScale fixed at 1.0, scaledDensity equals density below, so sp sizes render
        // exactly as dp sizes whatever the user's text size.
        configuration.fontScale = 1.0F;
        DisplayMetrics metrics = new DisplayMetrics();
        int sdk = Build.VERSION.SDK_INT;
        // On API 30 and later, metrics come from the activity's display. Earlier versions read the
        // default display, and getRealMetrics runs last, so the full physical size is what
        // remains.
        if (sdk >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        setContentView(2131623993);

        // Cutout handling is applied only from API 28, where display cutout layout modes exist.
        if (sdk >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(attributes);
            getWindow().setAttributes(attributes);
        }

        // The launching intent must carry extras, because the Bundle is used directly. Missing
        // individual keys leave the matching fields null.
        Bundle extras = getIntent().getExtras();
        title = extras.getString(StringDecoder.decode("ScKit-9a5318e1db5c9f172d5c39b67974f06b",
                "ScKit-8be5c9a81e148ffb"));
        movieId = extras.getString(StringDecoder.decode("ScKit-5ed2b0f73dca9aa4df161e2bfacde39b",
                "ScKit-8be5c9a81e148ffb"));
        category = extras.getString(StringDecoder.decode("ScKit-4150129a7bf6c5a4c4f2c1a4f07ee60e",
                "ScKit-8be5c9a81e148ffb"));
        streamUrl = extras.getString(StringDecoder.decode("ScKit-fe5a854e2ba46d8258951c0a4741872c",
                "ScKit-8be5c9a81e148ffb"));
        extension = extras.getString(StringDecoder.decode("ScKit-6ace9866a8989c04cb0a2eab1f575c20",
                "ScKit-8be5c9a81e148ffb"));
        referrer = extras.getString(StringDecoder.decode("ScKit-7324394e7baa9488941569ce9c5d4f9b",
                "ScKit-8be5c9a81e148ffb"));

        // Private preferences where saveCredentials stores the encrypted credential pair.
        prefs = self.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        BackupDatabase accountStore = new BackupDatabase(self, 0);
        String configName = StringDecoder.decode("ScKit-b3915b9e6736cc9d82db6bb2673e992d",
                "ScKit-8be5c9a81e148ffb");
        movieConfig = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-9c027620a5de8cbbac5138204cd5b34a",
                "ScKit-8be5c9a81e148ffb"), configName, accountStore);

        titleView = (TextView) findViewById(2131428690);
        castView = (TextView) findViewById(2131428669);
        yearView = (TextView) findViewById(2131428713);
        descriptionView = (TextView) findViewById(2131428706);
        directorView = (TextView) findViewById(2131428647);
        ratingView = (TextView) findViewById(2131428711);
        genreView = (TextView) findViewById(2131428618);
        // Keeps D-pad focus off the description so that it moves between the buttons.
        descriptionView.setFocusable(false);

        backdropView = (ImageView) findViewById(2131427972);
        posterView = (ImageView) findViewById(2131427991);
        containerView = (FrameLayout) findViewById(2131428064);
        playButton = (Button) findViewById(2131427585);
        trailerButton = (Button) findViewById(2131427627);
        // Hidden until showMovieInfo finds a non-empty trailer URL; in the other two modes it
        // stays hidden.
        trailerButton.setVisibility(View.GONE);

        // Poster is a sixth of the screen width with a 2:3 aspect ratio
        DisplayInfo screenMetrics = new DisplayInfo(self);
        screenWidth = (int) screenMetrics.widthDp;
        scale = screenMetrics.getDensity();
        // On a 960 dp wide screen at density 2.0: the width is 160 dp, giving 320 px, and the
        // height is (int)(160 × 1.5) = 240 dp, giving 480 px.
        int posterWidth = screenWidth / 6;
        FrameLayout.LayoutParams posterParams = (FrameLayout.LayoutParams) posterView.getLayoutParams();
        posterParams.width = (int) (posterWidth * scale);
        posterParams.height = (int) ((int) (posterWidth * 1.5) * scale);
        posterView.setLayoutParams(posterParams);

        // Both buttons share one listener class, told apart by the int argument: 0 for play and 1
        // for trailer.
        playButton.setOnClickListener(new MovieInfoClickListener(this, 0));
        trailerButton.setOnClickListener(new MovieInfoClickListener(this, 1));
        // Puts initial focus on play, which matters for D-pad navigation.
        playButton.requestFocus();

        SettingsStore store = ApiClient.getSettings();
        String modeKey = StringDecoder.decode("ScKit-2c61f97ce99e950275f40f84c9804743",
                "ScKit-1a7a393b81e7729c");
        String modeDefault = StringDecoder.decode("ScKit-e1aad1ef116b60fb1a3dd4d7f3b5790e",
                "ScKit-1a7a393b81e7729c");

        // An absent setting also returns the default, so a fresh install takes the background-task
        // path. If none of the three checks match, nothing is loaded and the views keep their
        // layout defaults.
        if (store.getString(modeKey, modeDefault).equals(modeDefault)) {
            new LoadMovieInfoTask(this).execute();
        } else if (StringUtils.matches(modeKey, modeDefault,
                StringDecoder.decode("ScKit-fc03d432c7ed0685be273a6dbe1f5428",
                        "ScKit-1a7a393b81e7729c"))) {
            contentType = extras.getString(StringDecoder.decode("ScKit-26bc000f657299b703bdcc42811a0982",
                    "ScKit-1a7a393b81e7729c"));
            loadMovieInfo();
        } else if (StringUtils.matches(modeKey, modeDefault,
                StringDecoder.decode("ScKit-7a62bc59fc04d0e07b80a66ab5c2ef99",
                        "ScKit-1a7a393b81e7729c"))) {
            imageUrl = extras.getString(StringDecoder.decode("ScKit-08f6b0c5be6c2d841d507365335a46ba",
                    "ScKit-1a7a393b81e7729c"));
            // A null or empty URL skips both image loads, but the title from the extras is still
            // shown.
            if (imageUrl != null && !imageUrl.equals("")) {
                try {
                    Glide.with(self).load(imageUrl).fitCenter().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                            .placeholder(2131232903).error(2131232903).into(posterView);
                    Glide.with(self).load(imageUrl).centerCrop().transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                            .placeholder(2131232903).error(2131232903).into(backdropView);
                } catch (Exception e) {
                    Log.d(StringDecoder.decode("ScKit-29c2c8a6f65279deb369feea4c915b01",
                                    "ScKit-1a7a393b81e7729c"),
                            StringDecoder.decode("ScKit-8d977ef4576e22466fb5da700b3e385a",
                                    "ScKit-1a7a393b81e7729c"));
                }
            }
            // This mode never calls showMovieInfo, so the title from the intent extras is the only
            // text filled in.
            titleView.setText(title);
        }
    }


    /**
     * Adds no behaviour beyond the superclass call.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }


    /**
     * Runs each time focus returns, so the bars are hidden again after dialogs or app switches. It
     * is skipped only when Methods reports both a known model and a television.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 30 and later, the insets controller can be null before the window is attached,
        // hence the check before hiding.
        if (hasFocus && (!Methods.isKnownModel() || !Methods.isTelevision(self))) {
            // Hide the status and navigation bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                }
            } else {
                // Pre-API-30 path: the final flags hide both bars, lay content out behind them and
                // keep the layout stable when the bars briefly reappear.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
