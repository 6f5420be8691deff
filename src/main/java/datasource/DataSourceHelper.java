/*
 * Creates the data source factory the players use: DefaultDataSource reads file, asset and content
 * URIs itself and hands http and https to the given HTTP factory, which sends the user agent.
 */
package datasource;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** Builds the players' data sources. */
public final class DataSourceHelper {

    /** Reads local and network URIs; HTTP requests carry the given user agent. */
    public static DataSource.Factory createDataSourceFactory(Context context, String userAgent) {
        return new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
    }
}
