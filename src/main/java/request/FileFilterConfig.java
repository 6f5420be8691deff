/*
 * Serves two unrelated roles. Built with a listener, it sends a GET at once through the shared
 * Volley queue, and ResponseHandler is given this object so it can reach listener and name. Built
 * empty, it holds a file picker's state. The caller sets activity and listview, then loadDirectory
 * fills the list, and files keeps the entries in the same order as the rows.
 */
package request;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galdano.seven.util.ResponseHandler;
import com.galdano.seven.util.UpdateResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A GET for text: the reply goes to listener.reportSuccess and a failure to reportResult, both
 * tagged with name. Also holds the one request queue of the app, and serves as a file picker.
 */
public class FileFilterConfig {
    private static RequestQueue requestQueue;

    public final Object listener;
    public final Object name;
    public String errorBody;

    /** As OpenVPNAddConfigActivity's file picker: its screen, dialog, list and the files shown. */
    public Object activity;
    public Object dialog;
    public Object listview;
    public Object dismissListener;
    public File selectedfile;
    public final List<File> files = new ArrayList<>();

    public FileFilterConfig() {
        this.listener = null;
        this.name = null;
    }

    /** Lists a folder's entries, folders first, each by name. */
    public void loadDirectory(File directory) {
        // files is cleared first, so a row's position always indexes the same File in files. A
        // null from listFiles, as for a folder that can't be read, leaves the list empty.
        files.clear();
        File[] entries = directory.listFiles();
        if (entries != null) {
            files.addAll(Arrays.asList(entries));
        }
        // Folders sort before files, and within each group String.compareTo orders names
        // case-sensitively, so "B" comes before "a".
        Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ((ListView) listview).setAdapter(new ArrayAdapter<>((Context) activity, android.R.layout.simple_list_item_1, names));
    }

    /**
     * The request is queued during construction; the same ResponseHandler takes both the reply and
     * the error.
     */
    public FileFilterConfig(Context context, UpdateResultListener listener, String name, String url) {
        this.listener = listener;
        this.name = name;
        ResponseHandler handler = new ResponseHandler(this);
        queue(context).add(new StringRequest(Request.Method.GET, url, handler, handler));
    }

    /**
     * Synchronized so that two first callers still create one queue; the application context keeps
     * the queue from holding a screen.
     */
    public static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
