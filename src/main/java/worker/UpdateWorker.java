/*
 * Runs off the main thread to store one JSON reply in a table of the content store, choosing the
 * table by the reply's number. It then posts to the main thread to set that number's slot in the
 * activity's requestDone array. The flag is set whether or not the save succeeds.
 */
package worker;

import android.util.Log;

import com.galdano.seven.updatecontents.XCUpdateContents;

import org.json.JSONArray;

import strings.StringDecoder;

/**
 * Writes one request's reply into its table of the content store (the table that a failure of
 * that request clears), then marks the request done on the main thread.
 */
public final class UpdateWorker implements Runnable {
    public final XCUpdateContents contents;
    public final JSONArray rows;
    /**
     * number must be from 0 to 5, since it indexes both the six-entry table array and requestDone.
     */
    public final int number;

    public UpdateWorker(XCUpdateContents contents, JSONArray rows, int number) {
        this.contents = contents;
        this.rows = rows;
        this.number = number;
    }

    @Override
    public void run() {
        String[] tables = {
                StringDecoder.decode("ScKit-009e971e99700a04734a29ada6f9ff71", "ScKit-fb1de61d6a77eab7"),
                StringDecoder.decode("ScKit-aeaeec81c85a19e5c4b827e9403bbf30", "ScKit-cd0be0c5a96f7a4f"),
                StringDecoder.decode("ScKit-531336b870d0b60ad4040a161eb6b109", "ScKit-fb1de61d6a77eab7"),
                StringDecoder.decode("ScKit-b8801bc88e8d9fdfd863571c78def863", "ScKit-fb1de61d6a77eab7"),
                StringDecoder.decode("ScKit-0e6d9226e98a3f553275f41a527cfda6", "ScKit-cd0be0c5a96f7a4f"),
                StringDecoder.decode("ScKit-b162b62d3f7b2dfe6d8c217439a31544", "ScKit-fb1de61d6a77eab7")};
        // A failed save is only logged, so the remaining requests still get counted as done.
        try {
            contents.reporter.saveRows(tables[number], rows);
        } catch (RuntimeException e) {
            Log.d("UpdateWorker", "reply " + number + " not stored", e);
        } finally {
            // The flag is written from the finally block, so it is set even after a failure.
            // Posting it to the UI thread means requestDone is only ever changed there.
            contents.runOnUiThread(() -> contents.requestDone[number] = true);
        }
    }
}
