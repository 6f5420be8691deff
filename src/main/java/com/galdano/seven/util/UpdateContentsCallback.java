/*
 * Receives the JSON array result or the error of one keyed update request and applies it to a
 * shared XCUpdateContents taken from TaskArgs.target. Both callbacks turn the request key into an
 * index from 0 to 5 in the same way. On success the array goes to an UpdateWorker, with a worker
 * number chosen per index, on its own single-thread pool. On an error, or when that worker cannot
 * be started, the request's failed flag is set on the contents object and
 * MessageDialogs.deleteRows is called with the contents' reporter.
 */
package com.galdano.seven.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

import com.galdano.seven.updatecontents.XCUpdateContents;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import alerts.MessageDialogs;
import worker.UpdateWorker;
import requests.TaskArgs;
import strings.StringDecoder;

public final class UpdateContentsCallback implements Response.Listener<JSONArray>, Response.ErrorListener {
    /**
     * Set once by the constructor and read by both callbacks; both cast its target to
     * XCUpdateContents and its key to String.
     */
    public final TaskArgs params;

    /**
     * Success path. Keys map to worker numbers out of order: index 0→3, 1→0, 2→5, 3→2, 4→1, 5→4
     * (the number of the request, whose failed flag the error path sets).
     * Keep this table in step with the error path when changing keys.
     */
    @Override
    public final void onResponse(JSONArray jsonArray) {
        TaskArgs taskArguments = params;
        // Both casts happen before the key is checked, so a target of another type fails even for
        // a key that matches nothing.
        UpdateTarget updateHelper = (UpdateTarget) taskArguments.target;
        // A null key throws NullPointerException at the hashCode switch below, before any flag is
        // set.
        String key = (String) taskArguments.key;
        // The worker and the failure branches both write to this object, and it is shared by every
        // callback built with the same target.
        XCUpdateContents contents = (XCUpdateContents) updateHelper;
        // The request key is matched against the encrypted names by hash first, then by equality
        int index = -1;
        // Each case narrows by hash only; if a different key shares one of these hashes, equals
        // fails and index stays -1, just as for a key with no matching case.
        switch (key.hashCode()) {
            case -1172070275:
                if (key.equals(StringDecoder.decode("ScKit-9fc0f5de7e9b23799c4d8eadd2ac8f67", "ScKit-fb1de61d6a77eab7"))) {
                    index = 0;
                }
                break;
            case -1021328827:
                if (key.equals(StringDecoder.decode("ScKit-c774fe516a326eb42a8c0a1f6c8f6dbc", "ScKit-fb1de61d6a77eab7"))) {
                    index = 1;
                }
                break;
            case -975476090:
                if (key.equals(StringDecoder.decode("ScKit-48207bc47cc2e82f84c3366604cebd95", "ScKit-fb1de61d6a77eab7"))) {
                    index = 2;
                }
                break;
            case -824734642:
                if (key.equals(StringDecoder.decode("ScKit-8cc965c5af14eeb5fd8d7fd9a80e166e", "ScKit-fb1de61d6a77eab7"))) {
                    index = 3;
                }
                break;
            case 554164820:
                if (key.equals(StringDecoder.decode("ScKit-84925909af5f585c83a95733a36431e5", "ScKit-fb1de61d6a77eab7"))) {
                    index = 4;
                }
                break;
            case 1344499484:
                if (key.equals(StringDecoder.decode("ScKit-9b28ee8bd72c73a37d1450cd7dd12fb3", "ScKit-fb1de61d6a77eab7"))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // Decoded once per response and used as the log tag by every catch branch.
        String tag = StringDecoder.decode("ScKit-d5ac690e17db096c8ecf588dba22fe64", "ScKit-fb1de61d6a77eab7");
        // There is no default case: with index -1 the response is dropped with no worker, flag,
        // dialog or log line.
        switch (index) {
            case 0:
                try {
                    // Each response gets a new single-thread pool. The catch only sees failures
                    // while building or submitting the worker, not exceptions thrown later inside
                    // UpdateWorker on the pool thread. Each pool is shut down after the submit, so
                    // its thread ends once the worker has run.
                    ExecutorService workerPool = Executors.newSingleThreadExecutor();
                    workerPool.execute(new UpdateWorker(contents, jsonArray, 3));
                    workerPool.shutdown();
                } catch (Exception e) {
                    // Worker numbers count from 0 and flag names from one, so worker 3 pairs with
                    // fourthRequestFailed; every branch keeps that pairing (0 first, 1 second, 2
                    // third, 4 fifth, 5 sixth).
                    Log.d(tag, StringDecoder.decode("ScKit-db58ee171e717cc7406efd84f4a87d4087f1f32923fe14f20c9721252b987d2b", "ScKit-35f6ef5cb6f7b514")); contents.fourthRequestFailed = true;
                    // deleteRows gets the contents' reporter and a per-request message, with both
                    // remaining arguments null; every failure branch uses this call shape.
                    MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-5952b1e4d2ec66dd8c943d8f18828def", "ScKit-35f6ef5cb6f7b514"), null, null);
                }
                break;
            case 1:
                try {
                    // Same pattern as index 0: a new pool, one task, then shutdown, which lets the
                    // task already handed over run to completion.
                    ExecutorService workerPool = Executors.newSingleThreadExecutor();
                    workerPool.execute(new UpdateWorker(contents, jsonArray, 0));
                    workerPool.shutdown();
                } catch (Exception e) {
                    Log.d(tag, StringDecoder.decode("ScKit-db58ee171e717cc7406efd84f4a87d40ec3767b35bc6a18262735361ed55d3aa", "ScKit-35f6ef5cb6f7b514")); contents.firstRequestFailed = true;
                    MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-76ca4abd500aaf49bfd1b196b4f6485b", "ScKit-35f6ef5cb6f7b514"), null, null);
                }
                break;
            case 2:
                try {
                    ExecutorService workerPool = Executors.newSingleThreadExecutor();
                    workerPool.execute(new UpdateWorker(contents, jsonArray, 5));
                    workerPool.shutdown();
                } catch (Exception e) {
                    Log.d(tag, StringDecoder.decode("ScKit-8d9cb2971a58041b722b2b4f70e1e6783a462f8d099f65d34972e84ca7876223", "ScKit-fb1de61d6a77eab7")); contents.sixthRequestFailed = true;
                    MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-d0bbd10541053d15c6d7036dede54eda", "ScKit-35f6ef5cb6f7b514"), null, null);
                }
                break;
            case 3:
                try {
                    ExecutorService workerPool = Executors.newSingleThreadExecutor();
                    workerPool.execute(new UpdateWorker(contents, jsonArray, 2));
                    workerPool.shutdown();
                } catch (Exception e) {
                    // Unlike the other branches, the flag and dialog come before the log call; the
                    // dialog message uses the same encoded arguments as index 3 in
                    // onErrorResponse.
                    contents.thirdRequestFailed = true;
                    MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-531336b870d0b60ad4040a161eb6b109", "ScKit-fb1de61d6a77eab7"), null, null);
                    Log.d(tag, StringDecoder.decode("ScKit-8d9cb2971a58041b722b2b4f70e1e67894d8b204f8700c9fad4f45ad49ccdd61", "ScKit-fb1de61d6a77eab7"));
                }
                break;
            case 4:
                try {
                    ExecutorService workerPool = Executors.newSingleThreadExecutor();
                    workerPool.execute(new UpdateWorker(contents, jsonArray, 1));
                    workerPool.shutdown();
                } catch (Exception e) {
                    Log.d(tag, StringDecoder.decode("ScKit-8d9cb2971a58041b722b2b4f70e1e678c235e0980f9d553c239aeb137885cd38", "ScKit-fb1de61d6a77eab7")); contents.secondRequestFailed = true;
                    MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-76a085377886f1ab2ce78f650a89a8be", "ScKit-fb1de61d6a77eab7"), null, null);
                }
                break;
            case 5:
                try {
                    ExecutorService workerPool = Executors.newSingleThreadExecutor();
                    workerPool.execute(new UpdateWorker(contents, jsonArray, 4));
                    workerPool.shutdown();
                } catch (Exception e) {
                    Log.d(tag, StringDecoder.decode("ScKit-8d9cb2971a58041b722b2b4f70e1e6783c382b7c9abfa2f2dc1eb941e5baa2ec", "ScKit-fb1de61d6a77eab7")); contents.fifthRequestFailed = true;
                    MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-a7af0bcf1973306578f60d47160b5bae", "ScKit-fb1de61d6a77eab7"), null, null);
                }
                break;
        }
    }

    /**
     * Logs one fixed message for every error, then resolves the key exactly as onResponse does;
     * the VolleyError itself, including any status code or body, is not read.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        TaskArgs taskArguments = params;
        UpdateTarget updateHelper = (UpdateTarget) taskArguments.target;
        String key = (String) taskArguments.key;
        XCUpdateContents contents = (XCUpdateContents) updateHelper;
        // This log runs before the key is resolved, so it appears even for a key that matches
        // nothing.
        Log.d(StringDecoder.decode("ScKit-62167440c053f74db544042294f5d498", "ScKit-cd0be0c5a96f7a4f"), StringDecoder.decode("ScKit-f4f3b31b4b5598198294cd7ccdf454be8c37edada52ff8abd4818601e227b77e228f72f25eaa32e8fe110ad9c19098ffc7c6f664b400edb855469b8431218952", "ScKit-cd0be0c5a96f7a4f"));
        // The request key is matched against the encrypted names by hash first, then by equality
        int index = -1;
        // Both key tables must map each key to the same index, or a request's success and its
        // failure would reach different worker numbers and flags.
        switch (key.hashCode()) {
            case -1172070275:
                if (key.equals(StringDecoder.decode("ScKit-a5c709c13df1c027f0bc26dc064e7abc", "ScKit-cd0be0c5a96f7a4f"))) {
                    index = 0;
                }
                break;
            case -1021328827:
                if (key.equals(StringDecoder.decode("ScKit-790d4133aa96b7c062d22079f6da60f6", "ScKit-cd0be0c5a96f7a4f"))) {
                    index = 1;
                }
                break;
            case -975476090:
                if (key.equals(StringDecoder.decode("ScKit-94c5a7747b3d0d60222f31aa266d746e", "ScKit-cd0be0c5a96f7a4f"))) {
                    index = 2;
                }
                break;
            case -824734642:
                if (key.equals(StringDecoder.decode("ScKit-fb7b340aee822dd57c9042110b118e80", "ScKit-cd0be0c5a96f7a4f"))) {
                    index = 3;
                }
                break;
            case 554164820:
                if (key.equals(StringDecoder.decode("ScKit-90f9e46eea1fddffb086d1e569c22c66", "ScKit-cd0be0c5a96f7a4f"))) {
                    index = 4;
                }
                break;
            case 1344499484:
                if (key.equals(StringDecoder.decode("ScKit-0317e028cc8d250b023bdf99f9b7cdaa", "ScKit-cd0be0c5a96f7a4f"))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // Each case sets the same flag as the matching catch in onResponse, so a request ends up
        // flagged whether the network call failed or its worker could not be started; index -1
        // changes nothing.
        switch (index) {
            case 0:
                contents.fourthRequestFailed = true;
                MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-b8801bc88e8d9fdfd863571c78def863", "ScKit-fb1de61d6a77eab7"), null, null);
                break;
            case 1:
                contents.firstRequestFailed = true;
                MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-009e971e99700a04734a29ada6f9ff71", "ScKit-fb1de61d6a77eab7"), null, null);
                break;
            case 2:
                contents.sixthRequestFailed = true;
                MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-b162b62d3f7b2dfe6d8c217439a31544", "ScKit-fb1de61d6a77eab7"), null, null);
                break;
            case 3:
                contents.thirdRequestFailed = true;
                MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-531336b870d0b60ad4040a161eb6b109", "ScKit-fb1de61d6a77eab7"), null, null);
                break;
            case 4:
                contents.secondRequestFailed = true;
                MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-aeaeec81c85a19e5c4b827e9403bbf30", "ScKit-cd0be0c5a96f7a4f"), null, null);
                break;
            case 5:
                contents.fifthRequestFailed = true;
                MessageDialogs.deleteRows(contents.reporter, StringDecoder.decode("ScKit-0e6d9226e98a3f553275f41a527cfda6", "ScKit-cd0be0c5a96f7a4f"), null, null);
                break;
        }
    }

    /**
     * Keeps the arguments as given; nothing is checked or cast until a callback runs.
     */
    public UpdateContentsCallback(TaskArgs taskArguments) {
        this.params = taskArguments;
    }
}
