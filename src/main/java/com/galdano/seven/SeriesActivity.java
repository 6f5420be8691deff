/*
 * Shows one series' detail screen in landscape: poster, backdrop, metadata text, a row of season
 * buttons and the episode list of the chosen season. onCreate reads the series name, image URL,
 * source id and season JSON from the launching intent, opens the storage helpers and registers a
 * broadcast receiver. It then either starts LoadSeriesTask or builds the seasons locally,
 * depending on which StringUtils.matches check passes. loadEpisodes turns a season's episode ids
 * into list rows by reading cached JSON from seriesStore, and fills the static seasonArray in the
 * same order. showDetails fills the metadata views from seriesInfo, and addSeasonButtons adds one
 * button per season map. onDestroy releases what onCreate opened.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;

import insets.WindowInsetsHelper;

import series.LoadSeriesTask;
import series.ChannelListAdapter;

import storage.BackupDatabase;
import storage.ConfigLoader;
import storage.ChannelAdapter;

import ads.AdPlacement;

import text.StringUtils;

import api.ApiClient;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.DisplayInfo;

import receivers.ChannelReceiver;

import java.util.ArrayList;
import java.util.HashMap;

import dialogs.DialogButtonListener;

import model.EpisodeCache;
import model.SeasonItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class SeriesActivity extends Activity {

	/**
	 * Metadata strings filled by showDetails; each starts empty, and an empty value makes
	 * showDetails hide the matching view.
	 */
	public String ratingText = "",genreText = "", directorText = "",yearText = "",plotText = "",episodeCountText = "";
	public TextView titleView,ratingView,genreView,directorView,yearView,plotView,episodesView;
	public ImageView backdropView,posterView;
	/**
	 * Static so other classes can read the poster URL of the series on screen; onCreate rewrites
	 * it before loading it.
	 */
	public static String imageUrl;
	public static String selectedName ="";
    public String seriesName,heading = "",backdropUrl = "",placeholderText,sessionToken
            =StringDecoder.decode("ScKit-d8f34a88e9274ce3370007439dc49be3",
            "ScKit-5c994b79c7f2a750");
    public int screenWidth;
	public float density;
    /**
     * A 300 ms cross-fade with cross-fading enabled, so the placeholder fades out while the loaded
     * image fades in; every Glide load in this class reuses it.
     */
    public final DrawableCrossFadeFactory crossFadeFactory
            =new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    /**
     * These statics are reassigned on each onCreate and closed in onDestroy, so code that reads
     * them must not outlive this activity.
     */
    public static ConfigLoader configLoader;
    public static BackupDatabase accountStore;
    public static ChannelAdapter channelAdapter;
	public static int selectedIndex;
	/** The selected season's episode objects, in list order; the player reads the next one from here. */
	public static JSONArray seasonArray;
	public static JSONArray favoriteArray,historyArray;
	public JSONObject details;
	public ProgressBar progressBar;
    public static AdPlacement adPlacement;

    /**
     * Holds SeasonItem objects, one per season, in the order getSeasons returns them; episodeMaps
     * is built in that same order.
     */
    public ArrayList seasonItems = new ArrayList();
    public static ListView episodeListView;
    public LinearLayout seasonContainer;
    public BackupDatabase seriesStore;
    /**
     * episodeList holds one HashMap row per episode for ChannelListAdapter; episodeMaps holds one
     * HashMap per season for addSeasonButtons.
     */
    public ArrayList episodeList,episodeMaps;
	public String seasonsJson = "",selectedSeasonId = "",authKey
            =StringDecoder.decode("ScKit-a382ce8832b1445c471e73fc0cd08869",
            "ScKit-5c994b79c7f2a750"),extraText = "",sourceId;
    public JSONObject seriesInfo=new JSONObject();
    public String mode= StringDecoder.decode("ScKit-de52e2052fa14b2c27aa4dcb77b595e2",
            "ScKit-5c994b79c7f2a750");


	public int retryCount=0,page=1;

	/**
	 * Set to true once addSeasonButtons has run.
	 */
	public boolean built = false;
	public ChannelReceiver receiver;
	/**
	 * Lets listeners and helpers created inside this class be handed the activity itself.
	 */
	public final SeriesActivity self=this;

    public SharedPreferences preferences;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


		setContentView(R.layout.activity_series_details);
		// On API 28 and later the cutout mode is applied to a copy of the window attributes, and
		// it only takes effect once setAttributes writes them back.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			DisplayCutoutHelper.applyCutoutMode(lp);

			getWindow().setAttributes(lp);
		}

		progressBar=(ProgressBar)findViewById(R.id.progress);
		titleView=(TextView)findViewById(R.id.title_text);
		ratingView=(TextView)findViewById(R.id.rating_text);
		genreView=(TextView)findViewById(R.id.genre_text);
		directorView=(TextView)findViewById(R.id.director_text);
		yearView=(TextView)findViewById(R.id.year_text);
		plotView=(TextView)findViewById(R.id.plot_text);
		episodesView=(TextView)findViewById(R.id.episodes_text);
		backdropView=(ImageView)findViewById(R.id.backdrop_background);

		// The progress bar starts hidden; loadEpisodes hides it again after building the rows.
		progressBar.setVisibility(View.GONE);

		posterView=(ImageView)findViewById(R.id.series_poster);


		episodeListView=(ListView)findViewById(R.id.episode_list);


        preferences = self.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        accountStore =new BackupDatabase(self, 0);
        configLoader =new ConfigLoader(self, 0);
        channelAdapter=new ChannelAdapter(self);
        seriesStore =new BackupDatabase(self, 1);
        // The ad placement is looked up from accountStore, so accountStore has to be created on
        // the line above first.
        adPlacement = AppHelpers.entryForSetting(
                StringDecoder.decode("ScKit-3709f1bf8e2508738ac9ea410256925d",
                        "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-a08b55b597fbdbbc539e893ea07176d0",
                        "ScKit-35665d4081241f66"), accountStore);
        Bundle extras = this.getIntent().getExtras();

        // selectedName keeps a static copy of the series name for other classes, while seriesName
        // is the instance copy used for the title.
        selectedName=seriesName=extras.getString(
                StringDecoder.decode("ScKit-c37d79b563dbf82090f6d84c3d61560d",
                        "ScKit-35665d4081241f66"));
        imageUrl=extras.getString(
                StringDecoder.decode("ScKit-0a6dd2ef83e37e75c9059f9f87b71492",
                        "ScKit-35665d4081241f66"));
        sourceId=extras.getString(
                StringDecoder.decode("ScKit-567125166b455509303653eede302a09",
                        "ScKit-35665d4081241f66"));

        // Only when this check passes are the backdrop URL and heading read from the extras;
        // otherwise they keep their empty defaults.
        if(StringUtils.matches(StringDecoder.decode("ScKit-c5a1a4e6b1ea2e8989f24d1850a408b1",
                "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-58d8892d281a71cb1ca6fd31797bf8af",
                "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-8636accbac159b582b697b6682ce95c3",
                "ScKit-35665d4081241f66"))){
			backdropUrl =extras.getString(StringDecoder.decode("ScKit-bffd6d20812744db902001947c2233e71572503b992fca127ff77432ca4d417b","ScKit-35665d4081241f66"));
			heading=extras.getString(StringDecoder.decode("ScKit-235375aba9796f3bae59fcbcd48d382f","ScKit-cbdf823847f28ac1"));

		}
		// The season JSON is read on every path, but it is parsed only in the local branch below.
		seasonsJson =extras.getString(StringDecoder.decode("ScKit-ec7b4134b0a767b8a358520c8dcc1bc571c6f469d788d9d7d6ec01a315d256f4","ScKit-cbdf823847f28ac1"));
        titleView.setText(seriesName.toUpperCase());

		seasonContainer=(LinearLayout)findViewById(R.id.season_container);

		DisplayInfo displayInfo=new DisplayInfo(self);
		screenWidth = (int)displayInfo.widthDp;
		density=displayInfo.getDensity();

		// The poster is one eighth of the screen width in dp, with a 2:3 shape, then converted to
		// pixels. Example: 960 dp wide at density 2 gives width 120, so 240 px wide and
		// (int)(180)*2 = 360 px tall.
		int width=screenWidth/8;
		FrameLayout.LayoutParams posterParams = (FrameLayout.LayoutParams) posterView.getLayoutParams();
		posterParams.width = (int) (width*density);
		posterParams.height = (int) ((int) (width*1.5)*density);
		posterParams.setMargins(0,0,0,0);
		posterView.setLayoutParams(posterParams);




		// register broadcast receiver

		IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-067f47943acc2a0f4894cd9a0d31346882186c15fba91f19d2ba6538a2ce67ab","ScKit-cbdf823847f28ac1"));

        // The receiver has to be unregistered in onDestroy. On API 33 and later it is registered
        // with RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach it; older
        // platforms have no such flag.
        receiver=new ChannelReceiver(self,21);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			self.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			self.registerReceiver(receiver, filter);
		}

        // An empty URL falls back to the bundled logo; any other URL is rewritten and loaded with
        // the poster placeholder shown for both loading and failure.
        if (SeriesActivity.imageUrl.equals("")) {
            Glide.with(self)
                    .load(R.drawable.logo)
                    .fitCenter()
                    .transition(DrawableTransitionOptions
                            .withCrossFade(crossFadeFactory))
                    .into(posterView);

        }
		else {
            try {
                // replaceAll treats its first argument as a regular expression, and the two
                // rewrites run in this order, the second deleting its matches. A failure is only
                // logged and the poster is left unset.
                imageUrl=imageUrl.replaceAll
                        (StringDecoder.decode("ScKit-41e92f4ba8d71186880019804931717e",
                                "ScKit-cbdf823847f28ac1"),
                                StringDecoder.decode("ScKit-5c37518310fc266ac57124ca198e1140",
                                "ScKit-cbdf823847f28ac1"));
                imageUrl= imageUrl.replaceAll
                        (StringDecoder.decode("ScKit-d555be87760e8c5cf5a9e580a088710e",
                                "ScKit-cbdf823847f28ac1"),
                                "");

                Glide.with(self)
                        .load(imageUrl)
                        .centerCrop()
                        .transition(DrawableTransitionOptions
                                .withCrossFade(crossFadeFactory))
                        .placeholder(R.drawable.poster_placeholder)
                        .error(R.drawable.poster_placeholder)
                        .into(posterView);
            }catch(Exception e){
                Log.d(StringDecoder.decode("ScKit-3afb544da31c970d0b1ea0311bfb0860",
                        "ScKit-cbdf823847f28ac1"), StringDecoder.decode("ScKit-33dfb39fc8649dbb0bbba4a7458a5de2",
                        "ScKit-cbdf823847f28ac1"));
            }

		}
        // The three outcomes are: the first check starts LoadSeriesTask(this); the second builds
        // seasons from the intent JSON with no network task; anything else starts
        // LoadSeriesTask(this, null).
        if (StringUtils.matches(StringDecoder.decode("ScKit-c5a1a4e6b1ea2e8989f24d1850a408b1",
                "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-58d8892d281a71cb1ca6fd31797bf8af",
                "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-58d8892d281a71cb1ca6fd31797bf8af",
                "ScKit-35665d4081241f66"))) {
            new LoadSeriesTask(this).execute();
        }else if(StringUtils.matches(StringDecoder.decode("ScKit-c5a1a4e6b1ea2e8989f24d1850a408b1",
                "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-58d8892d281a71cb1ca6fd31797bf8af",
                "ScKit-35665d4081241f66"),
                StringDecoder.decode("ScKit-8636accbac159b582b697b6682ce95c3",
                "ScKit-35665d4081241f66"))) {
            Log.d(StringDecoder.decode("ScKit-3afb544da31c970d0b1ea0311bfb0860",
                            "ScKit-cbdf823847f28ac1"),
                    StringDecoder.decode("ScKit-b0f98b58b8c97ea0bb43d739d82cf62e6b9134de59be33585f1db0632220b03153a61d2bf9a0054e765b5d9d1d72a493",
                            "ScKit-cbdf823847f28ac1"));
            // In the local branch ratingView shows the heading passed in the intent instead of a
            // rating.
            ratingView.setText(heading);

            // An exception from the backdrop load is swallowed; the backdrop then keeps whatever
            // the layout gave it.
            try {
                Glide.with(self)
                        .load(backdropUrl)
                        .centerCrop()
                        .transition(
                                DrawableTransitionOptions
                                        .withCrossFade(crossFadeFactory))
                        .placeholder(R.drawable.poster_placeholder)
                        .error(R.drawable.poster_placeholder)
                        .into(backdropView);
            }catch(Exception e){}



            try {
                JSONArray jsonArray=new JSONArray(seasonsJson);

                // getSeasons converts the raw JSON array into SeasonItem objects, and each becomes
                // a map with that season's id and its episodes string.
                seasonItems=seriesStore.getSeasons(jsonArray);

                episodeMaps=new ArrayList();
                for(int i=0;i<seasonItems.size();i++){

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put(
                            StringDecoder.decode("ScKit-3865b8a836a85b27c2579f3414dd5133",
                                    "ScKit-3b70075e747e60ba"),
                            ((SeasonItem) seasonItems.get(i)).id);
                    map.put(
                            StringDecoder.decode("ScKit-0f74cb4215030ae3e5bd58822034e4f7",
                                    "ScKit-3b70075e747e60ba"),
                            ((SeasonItem) seasonItems.get(i)).episodes);

                    episodeMaps.add(map);
                }
                // The buttons are created before the first season loads, so each one exists even
                // when that season has no cached episodes.
                addSeasonButtons();
                // With at least one season, the first is selected by default and its episode-id
                // array is parsed and loaded. A JSONException anywhere in this block skips
                // everything after it, with no buttons or list if it happens early.
                if(episodeMaps.size()>0){

                    selectedSeasonId= ((SeasonItem) seasonItems.get(0)).id;
                    JSONArray episodesArray=new JSONArray(
                            ((SeasonItem) seasonItems.get(0)).episodes);

                    loadEpisodes(episodesArray);
                }

            } catch (JSONException e) {

            }


        }else{
            new LoadSeriesTask(this, null).execute();
        }



	}
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The helpers opened in onCreate are closed here.
        accountStore.close();
        configLoader.close();
        channelAdapter.close();
        seriesStore.close();
    }
	@Override
	public final void onResume() {
		super.onResume();

		// Redraws the visible rows so they pick up any data that changed while the activity was
		// paused, without rebuilding the adapter.
		episodeListView.invalidateViews();

	}


	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			if (!(Methods.isKnownModel()&&Methods.isTelevision(self))) {
				// API 30 and later use the WindowInsetsController, and the null check guards
				// against the window not yet having one; older versions fall back to the system UI
				// flags.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
					WindowInsetsHelper.prepareWindow(getWindow());
					if(getWindow().getInsetsController()!=null){
						getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
						WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
					}
				}else {
					// Hide the status and navigation bars.
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
					// setSystemUiVisibility replaces the flags rather than adding to them, so this
					// second set is the one in effect.
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				}
			}
		}

	}
    /**
     * Turns an array of episode ids into list rows. It clears the rows and the cache, queries
     * seriesStore for one cached JSON record per id, then parses each record into a row map and
     * into seasonArray, and sets the adapter. If no records come back, the list keeps the null
     * adapter set below and shows nothing.
     */
    public final void loadEpisodes(JSONArray jsonArray){

        String episodeIDKey=StringDecoder.decode("ScKit-05f2c7f0b44bb0e9226d985f1030cff2",
                "ScKit-eddd882db0121417");
        String logTag=StringDecoder.decode("ScKit-d4978fdb3ad299c8912481808adfe0e0",
                "ScKit-eddd882db0121417");



            episodeList=null;
            episodeList=new ArrayList();

            // The adapter is detached before the lists are rebuilt, so the ListView does not draw
            // rows from the list being replaced.
            episodeListView.setAdapter(null);

            ArrayList<EpisodeCache> episodeCacheArray;
            seriesStore.episodeCache=null;
            seriesStore.episodeCache=new ArrayList();
            SQLiteDatabase db = seriesStore.getWritableDatabase();

            Cursor cursor=null;

            // placeholder list of the episode ids used in the cache query
            String idString="";
            // Ids that fail to read are skipped before any placeholder is added, so the count of
            // placeholders always equals the count of arguments. Example: ids 11, 12 and 13 give
            // "?,?,?" and three arguments.
            ArrayList<String> idArgs=new ArrayList<String>();
            for(int i=0;i<jsonArray.length();i++){
                try {
                    String episodeId=jsonArray.getString(i);
                    idString=idArgs.isEmpty()?"?":idString+",?";
                    idArgs.add(episodeId);
                } catch (JSONException e) {


                }

            }
        try {
            String query= StringDecoder.decode("ScKit-8f2f3961d4c646ae91bed5d4e9e465645737bb3dee4ca117ce53dd1b9bd250e250b4fe41cd899737596b7a43a4267c35","ScKit-eddd882db0121417")+
                    idString+
                    StringDecoder.decode("ScKit-d31a9f026b0a2ea8239da4b1f71930b6","ScKit-eddd882db0121417");
            // The ids are passed as bound arguments rather than joined into the SQL text.
            cursor=db.rawQuery(query, idArgs.toArray(new String[0]));
                if(cursor.moveToFirst()){
                    do{
                        Log.d(logTag,cursor.getString(0));
                        EpisodeCache cacheEntry = new EpisodeCache();
                        cursor.getString(0);
                        cursor.getString(1);
                        cursor.getString(2);
                        cursor.getString(3);
                        cursor.getString(4);
                        cursor.getString(5);
                        cursor.getString(6);
                        cursor.getString(7);
                        cursor.getString(8);
                        cursor.getString(9);
                        cursor.getString(10);
                        cursor.getString(11);
                        cursor.getString(12);
                        cursor.getString(13);
                        cursor.getString(14);
                        // Only column 15 is kept; it holds the episode JSON that the loop below
                        // parses.
                        cacheEntry.episodeInfo=cursor.getString(15);
                        seriesStore.episodeCache.add(cacheEntry);


                    }while(cursor.moveToNext());

                }

            }catch(Throwable e){
            }finally{
                if(cursor!=null){
                    cursor.close();
                }
            }
            // This is the same list object held by seriesStore, not a copy made here.
            episodeCacheArray= seriesStore.episodeCache;

            Log.d(logTag,StringDecoder.decode("ScKit-f8d42cd99245e2ca5d5bd2b16684a8e4e4dfb7d36b6d44160562e2dacdc6252d",
                    "ScKit-4a33f43d47a66684")+String.valueOf(episodeCacheArray.size()));

            // Rows are added to episodeList and seasonArray together, only after every field has
            // been read, so index i of the list always matches index i of seasonArray.
            seasonArray=new JSONArray();
            for(int i=0;i<episodeCacheArray.size();i++){


                try {
                    JSONObject episodeObject=new JSONObject(episodeCacheArray.get(i).episodeInfo);

                    // The category id is the first element of the episode's category array, or
                    // empty if the array is empty.
                    JSONArray categoryArray=new JSONArray(episodeObject.getString(
                            StringDecoder.decode("ScKit-efc3288c042b9dd40dc7b123ea4499ec",
                                    "ScKit-4a33f43d47a66684")));
                    String categoryID="";
                    if(categoryArray.length()>0){
                        categoryID=categoryArray.getString(0);
                    }
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put(StringDecoder.decode("ScKit-ce85877687513c11009803eb43545667",
                                    "ScKit-4a33f43d47a66684"),
                            episodeObject.getString(episodeIDKey));
                    // The number is the position in the cache plus one, so a record that fails to
                    // parse leaves a gap. Example: if the second of three fails, the rows show 1
                    // and 3.
                    map.put(StringDecoder.decode("ScKit-eb1f5e0d352a48c7720e957917c91b0a",
                                    "ScKit-4a33f43d47a66684"),
                            String.valueOf(i+1));
                    map.put(StringDecoder.decode("ScKit-e97bda0eb1e699bec4a0bcae98630cb1",
                                    "ScKit-4a33f43d47a66684"),
                            episodeObject.getString(episodeIDKey));
                    map.put(StringDecoder.decode("ScKit-7f6d0fb13a72ce9a790707b2afb1a22c01616283e185242a335748778c3c39eb",
                                    "ScKit-4a33f43d47a66684"),
                            "");
                    // Every row carries the season id selected at the time of loading, taken from
                    // selectedSeasonId.
                    map.put(StringDecoder.decode("ScKit-eda3a4c708721e1af685aa9d96193b8d",
                                    "ScKit-4a33f43d47a66684"),
                            selectedSeasonId);
                    map.put(StringDecoder.decode("ScKit-c5734f6231d5ae58f49a095b98e38b83",
                                    "ScKit-4a33f43d47a66684"),
                            episodeObject.getString(StringDecoder.decode("ScKit-4b337492d5fa3462d38df6217af5b1a4","ScKit-4a33f43d47a66684")));
                    map.put(StringDecoder.decode("ScKit-dfcba5e586b9e198f4d31187e68b7633",
                                    "ScKit-4a33f43d47a66684"),
                            categoryID);
                    episodeList.add(map);
                    seasonArray.put(episodeObject);

                } catch (JSONException e) {



                }

                progressBar.setVisibility(View.GONE);
                // The list adapter is ChannelListAdapter with type 1 over episodeList, and focus
                // is given to the list.
                ChannelListAdapter episodeListAdapter=new ChannelListAdapter(1
                        ,self,episodeList);
                episodeListView.setAdapter(episodeListAdapter);
                episodeListView.requestFocus();


            }



    }

    /**
     * Static, and it acts on the activity passed in, copying each field that seriesInfo has into
     * the activity's text strings and then updating or hiding each view. A JSONException stops the
     * remaining reads, but the values already copied are still shown.
     */
    public static void showDetails(SeriesActivity seriesActivity){
        JSONObject rootJSONObject=seriesActivity.seriesInfo;


        String descPlotKey= StringDecoder.decode("ScKit-4128e7c238dfbfa86322a835f24608ce","ScKit-5c994b79c7f2a750");
        String episodesKey= StringDecoder.decode("ScKit-2e515536b0ffe3bff028f00371af99eb","ScKit-5c994b79c7f2a750");
        String plotKey= StringDecoder.decode("ScKit-576656cfd54ac6651aef7696a6917161","ScKit-5c994b79c7f2a750");
        String genreKey= StringDecoder.decode("ScKit-90cc077b4298144bfe4b81c931a5315c","ScKit-5c994b79c7f2a750");
        String directorKey= StringDecoder.decode("ScKit-737e267cca4fb58aeb832b00eba91275","ScKit-5c994b79c7f2a750");
        String ratingKey= StringDecoder.decode("ScKit-9f0a68cb4b57741e482af82c73867680","ScKit-eddd882db0121417");
        String yearKey= StringDecoder.decode("ScKit-905389bf42c2dfc80685bfc56b704043","ScKit-eddd882db0121417");


        try{
            if(rootJSONObject.has(yearKey)){
                seriesActivity.yearText=rootJSONObject.getString(yearKey);
            }
            if(rootJSONObject.has(ratingKey)){

                seriesActivity.ratingText=rootJSONObject.getString(ratingKey);

            }

            if(rootJSONObject.has(directorKey)){
                seriesActivity.directorText=rootJSONObject.getString(directorKey);

            }
            if(rootJSONObject.has(genreKey)){
                seriesActivity.genreText=rootJSONObject.getString(genreKey);
            }
            if(rootJSONObject.has(plotKey)){
                seriesActivity.plotText=rootJSONObject.getString(plotKey);

            }
            if(rootJSONObject.has(episodesKey)){

                seriesActivity.episodeCountText=rootJSONObject.getString(episodesKey);
            }
            if(rootJSONObject.has(descPlotKey)){

                rootJSONObject.getString(descPlotKey);

            }


        }catch(JSONException e){
        }





        // Every text view is either filled or set to GONE; none is made visible again here, so a
        // view hidden once stays hidden.
        if(seriesActivity.genreText.length()==0){
            seriesActivity.genreView.setVisibility(View.GONE);
        }else{
            seriesActivity.genreView.setText(seriesActivity.genreText);
        }
        if(seriesActivity.directorText.length()==0){
            seriesActivity.directorView.setVisibility(View.GONE);
        }else{
            seriesActivity.directorView.setText(seriesActivity.directorText);
        }
        if(seriesActivity.yearText.length()==0){
            seriesActivity.yearView.setVisibility(View.GONE);
        }else{
            seriesActivity.yearView.setText(seriesActivity.yearText);
        }
        if(seriesActivity.ratingText.length()==0){
            seriesActivity.ratingView.setVisibility(View.GONE);
        }else{
            seriesActivity.ratingView.setText(seriesActivity.ratingText);
        }
        // Empty count text, or text equal to the decoded value, hides the episodes view. Otherwise
        // only the first character is used, and one that is not a digit hides the view too.
        // Example: "4.5" becomes "4", giving
        // four repeats of the piece.
        if(seriesActivity.episodeCountText.length()==0 ||
                !Character.isDigit(seriesActivity.episodeCountText.charAt(0)) ||
                seriesActivity.episodeCountText.equals(StringDecoder.decode("ScKit-1e88910bb568c401deb37ffbe4fb4817",
                "ScKit-eddd882db0121417"))){
            seriesActivity.episodesView.setVisibility(View.GONE);
        }else{
            if(seriesActivity.episodeCountText.length()>0){
            // only the first digit is used as the count
            seriesActivity.episodeCountText=seriesActivity.episodeCountText.substring(0,1);

            // After the checks above this is always a single digit from 0 to 9, so parseInt cannot
            // fail. With 0 the loop never runs and the view keeps its earlier text.
            int count= Integer.parseInt(seriesActivity.episodeCountText);
            String stars= "";


            for(int i=0;i<count;i++){

                stars= StringUtils
                        .join(stars,
                                StringDecoder.decode("ScKit-c095d39f1f9ca0475e4bc3668ee6d927",
                                        "ScKit-eddd882db0121417"));
                seriesActivity.episodesView.setText(
                        StringUtils.builderOf(
                        stars,
                        StringDecoder.decode("ScKit-c7bc6109e666430b6b76258b00789b6d",
                                "ScKit-eddd882db0121417"))
                        .append(seriesActivity.episodeCountText)
                        .append(StringDecoder.decode("ScKit-d31a9f026b0a2ea8239da4b1f71930b6",
                        "ScKit-eddd882db0121417"))
                        .toString());


            }
            }
        }
        // The plot is hidden when no plot key was present or its value was empty.
        if(seriesActivity.plotText.length()==0){
            seriesActivity.plotView.setVisibility(View.GONE);
        }else{
            seriesActivity.plotView.setText(seriesActivity.plotText);
        }


    }

    /**
     * Adds one button per map in episodeMaps to seasonContainer, in season order. Each button's
     * text is a decoded prefix plus a value from the map. Each button's tag is set by one of three
     * rules, and a DialogButtonListener with code 15 handles its clicks.
     */
    public final void addSeasonButtons(){


        built=true;
        // Sizes are given in dp and converted with the screen density. Example: at density 1.5 the
        // right margin is 15 px and the height (int)52.5 = 52 px.
        int rightMargin=(int)(10*density);
        int topMargin=0;
        int bottomMargin=0;
        int buttonHeight=(int)(35*density);

        for (int i=0;i<episodeMaps.size();i++){




            Button seasonButton=new Button(self);
            FrameLayout.LayoutParams buttonParams=new FrameLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int padding=(int)(10*density);

            buttonParams.setMargins( 0,topMargin,rightMargin, bottomMargin);
            buttonParams.height=buttonHeight;
            seasonButton.setLayoutParams(buttonParams);
            seasonButton.setTextSize(15);
            seasonButton.setPadding(padding,0,padding,0);
            seasonButton.setBackground
                    (ContextCompat
                            .getDrawable(self, R.drawable.ripple_button));
            seasonButton.setGravity(Gravity.CENTER);


            seasonButton.setText(
                    StringDecoder.decode("ScKit-e37341b816984a65d855c229d5957291",
                            "ScKit-4a33f43d47a66684")+
                            (((HashMap<?,?>)(episodeMaps.get(i))).get(StringDecoder.decode
                                    ("ScKit-f1e733a09f64d48958b89215806cfc1f",
                                            "ScKit-4a33f43d47a66684"))));

            // When the stored setting equals the decoded value, the tag comes from the season map,
            // and selectedSeasonId is overwritten on each pass, so it ends as the last season's
            // value.
            if (ApiClient.getSettings()
                    .getString(
                            StringDecoder.decode("ScKit-a3bee9c20ce092b4f32902b81c066587",
                                    "ScKit-4a33f43d47a66684"),
                            StringDecoder.decode("ScKit-5d710f98c027d58b2bdffbe8be5c6127",
                                    "ScKit-4a33f43d47a66684")).equals(
                    StringDecoder.decode("ScKit-6e942e97b0795a061a3b43efc1771064",
                            "ScKit-4a33f43d47a66684"))){
                seasonButton.setTag(((HashMap<?,?>)(episodeMaps.get(i))).get(
                        StringDecoder.decode("ScKit-bc71c4ebc879c7187427b6285e6bda69",
                                "ScKit-4a33f43d47a66684")));
                selectedSeasonId=(String) ((HashMap<?,?>)(episodeMaps.get(i))).get
                        (StringDecoder.decode
                                ("ScKit-f1e733a09f64d48958b89215806cfc1f",
                                        "ScKit-4a33f43d47a66684"));

            }
            else if(mode.equals(
                    StringDecoder.decode("ScKit-cbb0d0db089dc835befe49a6500af3ca",
                            "ScKit-35665d4081241f66"))){
                seasonButton.setTag(String.valueOf(i));
            }
            else{
                // Otherwise the tag is another value from the season map.
                seasonButton.setTag(((HashMap<?,?>)(episodeMaps.get(i))).get(
                        StringDecoder.decode("ScKit-fc982c28e18423e9e3bee93f4d2c5ee6",
                                "ScKit-35665d4081241f66")));
            }

            // The listener is attached after the button is added, and it is given the button
            // itself so it can read the tag.
            seasonContainer.addView(seasonButton);
            seasonButton.setOnClickListener(new DialogButtonListener(
                    15, self,seasonButton));

        }


    }

}
