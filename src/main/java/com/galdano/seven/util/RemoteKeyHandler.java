/*
 * Runs a small HTTP server that turns GET requests carrying one command parameter into Android key
 * presses, broadcasts to other components, or a short status answer. NanoHTTPD calls serve on its
 * request threads. serve reads the command, walks an ordered if/else chain in which the first
 * matching constant wins, and then replies with text. Key commands go through Instrumentation.
 * Broadcast commands are sent only when their boolean setting from ApiClient.getSettings() is on,
 * and each setting defaults to false. The public context field is shared by every broadcast and
 * has to be assigned before such a command arrives.
 */
package com.galdano.seven.util;

import api.ApiClient;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

/**
 * HTTP handler that turns remote commands into key events and broadcasts.
 */
final public class RemoteKeyHandler extends NanoHTTPD {
    /**
     * Action string for the local broadcast that carries the command text with its marker removed,
     * sent from the last branch of serve. It is the fully qualified class name plus a suffix from
     * StringDecoder.decode, and it is public so receivers can register for exactly this action.
     */
    public static final String broadcastAction = RemoteKeyHandler.class.getName().concat(StringDecoder.decode("ScKit-b3dd6bb1165cfff5bc7894181b99b4ab90d43b052e222ba29b0c4e401fd36c38", "ScKit-34b896e1a006bbba"));

    /**
     * Used by both LocalBroadcastManager.getInstance and context.sendBroadcast. The constructor
     * does not set it, so the owner must assign it before the first request that reaches a
     * broadcast branch. Key and query commands never read it.
     */
    public Context context;

    /**
     * Only hands the port to NanoHTTPD; connections are accepted once the inherited start() has
     * been called.
     */
    public RemoteKeyHandler(int port) {
        super(port);
    }

    /**
     * Handles one request and always returns a text response: NOT_FOUND for any method except GET,
     * otherwise OK with the final value of response as the body. For most commands that body is
     * the command itself, so a caller can see what was received; only the query branch replaces it
     * with an answer.
     */
    @Override
    public final Response serve(IHTTPSession session) {
        // Non-GET requests are refused before any parameter is read, so request bodies are never
        // parsed here.
        if (session.getMethod() != Method.GET) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, StringDecoder.decode("ScKit-d5813b92dd0ed608165ea9f6c5f2bf28", "ScKit-092052641d54cf06"), StringDecoder.decode("ScKit-a3125cf83de7aa5f8a0c9a1717a17a45472e0ee448b2f8744c2c41ff5fd7aeff9b5c31fdabc7949ff6f64cb351a4adf1", "ScKit-092052641d54cf06"));
        }

        // Only the first value of each request parameter is used
        Map<String, String> params = new HashMap<>();
        // NanoHTTPD has already decoded the query string into lists of values per name. A
        // parameter given twice, as in ?p=a&p=b, arrives as [a, b] and keeps only a.
        Map<String, List<String>> stringListMap = session.getParameters();
        for (String key : stringListMap.keySet())
            params.put(key, stringListMap.get(key).get(0));

        // Name of the command parameter. The system-wide broadcasts further down reuse the same
        // string as their extra name, so their receivers read the command under the parameter's
        // name.
        String key = StringDecoder.decode("ScKit-e372da898bc6ec83c1fa501fbd3c5b75", "ScKit-fd18bf96a4b2f65e");
        String response = params.get(key);
        // A request without the command answers like an unknown command, with an empty body
        if (response == null) response = "";

        // Created on every request, even when the command needs no key event. sendKeyDownUpSync
        // injects a key down and a key up and waits until both are handled. It may not be called
        // from the main thread, and that holds here because NanoHTTPD runs serve on its own worker
        // threads.
        Instrumentation instrumentation = new Instrumentation();
        // The tests are exact and case-sensitive and run from top to bottom, so at most one branch
        // acts. The final test uses contains instead of equals; keeping it last lets every exact
        // command win over it.
        if (response.equals(StringDecoder.decode("ScKit-ba99fdc958fb274d5bb6f4f80514e0e8", "ScKit-fd18bf96a4b2f65e"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT);
        } else if (response.equals(StringDecoder.decode("ScKit-424b1fcfa8bf35368595a854208e1fc9", "ScKit-fd18bf96a4b2f65e"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
        } else if (response.equals(StringDecoder.decode("ScKit-b2a31840bc68c876a234f8c5fd327e20", "ScKit-fd18bf96a4b2f65e"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_UP);
        } else if (response.equals(StringDecoder.decode("ScKit-e914f13a97167061cfdc0d19b46c4eae", "ScKit-fd18bf96a4b2f65e"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_DOWN);
        } else if (response.equals(StringDecoder.decode("ScKit-327b19f3d792aeded53eade99abcdc2d", "ScKit-fd18bf96a4b2f65e"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_CENTER);
        } else if (response.equals(StringDecoder.decode("ScKit-d2c2246a9a24b2db29e9c45e40258262", "ScKit-fd18bf96a4b2f65e"))) {
            // Each of the five blocks below checks its own setting independently, so between zero
            // and five local broadcasts go out for one command. Every intent carries the unchanged
            // command under the same extra name. LocalBroadcastManager delivers only to receivers
            // registered with it in this process.
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-da1e30962e9d6a6f91697bd6c5f90899cf30edbfecbc1fb548f8d7512a6a1d20781c199ff5310adc90f1a54013bf830a", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-122b50c3a1a7d3a30ca486ff3e53f20692f72cad2647de2eb4bb3012724c25fc", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-01eef2116630e05b243704045d766f42945de3efb00f92fc5f931120a7145045", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-583cb9320ec4447033e6f87ab48818a3781c199ff5310adc90f1a54013bf830a", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-0968bd1d27ddfed74f7779d05b571e7e21e2eee918a2414db6d5af1b5d18ba46", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-829aaeedfa369a50a5041ff1157a5cc7a58079be0fa1a59e59fb5074e380985b", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-ad139410e26ed2cc1b956b6410569c238c4c2f0b67cb3212366fbd3b362e4408781c199ff5310adc90f1a54013bf830a", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-b5841bf7e67513a342566bb4cc691d1a1ff6b5bfcb068c6a1e7ad7571139450d", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-e612267358e17444cfb999739ba9bd779c0fb3b67ced4f6b45822fe968f9b41a0a85cfd7bf870cab2497b1e1deb98ad0", "ScKit-fd18bf96a4b2f65e"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-b1055b4fef043e5a2267931af77b92bc4cb338680a2874f0931a81a445d1ad3f", "ScKit-fd18bf96a4b2f65e"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-43538ca50ba61c976419a1940e9ee60b", "ScKit-7007c7acfb690533"))) {
            // This command and the next six share one setting and one action and differ only in
            // the extra value. That value is the constant just matched, so receivers see the
            // command itself. context.sendBroadcast is the system-wide broadcast, so receivers
            // registered only with LocalBroadcastManager won't get these intents.
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-43538ca50ba61c976419a1940e9ee60b", "ScKit-7007c7acfb690533"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-e2e16003d2fce8934626ab5cf0022fc6", "ScKit-7007c7acfb690533"))) {
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-e2e16003d2fce8934626ab5cf0022fc6", "ScKit-7007c7acfb690533"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-b4a3f98dc3300007b834085fce3fbf29", "ScKit-7007c7acfb690533"))) {
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-b4a3f98dc3300007b834085fce3fbf29", "ScKit-7007c7acfb690533"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-a9ae2e0d8c9b75bb6dbf6081a357c57f", "ScKit-7007c7acfb690533"))) {
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-a9ae2e0d8c9b75bb6dbf6081a357c57f", "ScKit-7007c7acfb690533"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-feb5cff9818c795d86e4a32c12a18692", "ScKit-7007c7acfb690533"))) {
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-feb5cff9818c795d86e4a32c12a18692", "ScKit-7007c7acfb690533"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-959044c016e7e1561e8c215a94f6a1f7", "ScKit-7007c7acfb690533"))) {
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-959044c016e7e1561e8c215a94f6a1f7", "ScKit-7007c7acfb690533"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-b2511f70151c4dc1bd61cede376d500a", "ScKit-36e5caca827f8571"))) {
            // The extra repeats the matched constant. Both decode calls must keep producing the
            // same text, or receivers get a value other than the command that matched.
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f48ae0e99ca09ead767a2040f81dd1a3ad01f8abde694f92b1015370359606992cc8648fe97b1c8fdaeabb7e4bcb07a1", "ScKit-7007c7acfb690533"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ef96c7dac9107c8976d0eabce539660fe6f033b4a7979bd3cbb70874406cddc9c88e28895cc78eed560d0987b56f9458", "ScKit-7007c7acfb690533"));
                intent.putExtra(key, StringDecoder.decode("ScKit-b2511f70151c4dc1bd61cede376d500a", "ScKit-36e5caca827f8571"));
                context.sendBroadcast(intent);
            }
        } else if (response.equals(StringDecoder.decode("ScKit-c368ea5e3d30f5f2693434bc8230cd78", "ScKit-36e5caca827f8571"))) {
            // Volume and back presses are injected the same way as the directional keys and need
            // neither a setting nor context.
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_UP);
        } else if (response.equals(StringDecoder.decode("ScKit-77c31185e2e517b0321fe991d168a91f", "ScKit-36e5caca827f8571"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_DOWN);
        } else if (response.equals(StringDecoder.decode("ScKit-8b7c20775d8d950ab5452a83f5f7a54c", "ScKit-36e5caca827f8571"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_MUTE);
        } else if (response.equals(StringDecoder.decode("ScKit-b878f04da8095741a40bab608039fc50", "ScKit-36e5caca827f8571"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
        } else if (response.equals(StringDecoder.decode("ScKit-3038e78b5c49a457132bec293f764613", "ScKit-36e5caca827f8571"))) {
            // Answers the query instead of performing an action
            if (Methods.isKnownModel()) {
                // The reply depends only on Methods.isKnownModel(). Because response is
                // overwritten, the body becomes one of two fixed constants instead of the echoed
                // command.
                response = StringDecoder.decode("ScKit-2d70b1790a4e366fd818d21ccb4519f7", "ScKit-36e5caca827f8571");
            } else {
                response = StringDecoder.decode("ScKit-26cf130ddfa883d2c3bbea41cf8c05c6", "ScKit-c99731389ec46300");
            }
        } else if (response.contains(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"))) {
            // This fallback fires for any command that contains the marker substring, not only one
            // equal to it. Every broadcast below sends the command with the marker removed by
            // replaceAll, which treats the marker as a regular expression and removes every match.
            // With marker M, the command xMyM is broadcast as xy while the HTTP body still returns
            // xMyM. A command that is only the marker is broadcast as an empty string.
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-da1e30962e9d6a6f91697bd6c5f90899cf30edbfecbc1fb548f8d7512a6a1d20781c199ff5310adc90f1a54013bf830a", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-122b50c3a1a7d3a30ca486ff3e53f20692f72cad2647de2eb4bb3012724c25fc", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            // Every block here is checked on its own, so several receivers may get the same
            // stripped text. The first block and the last three reuse the setting, action and
            // extra name of the first, third, fourth and fifth blocks of the exact-match branch.
            // Those receivers therefore get the plain command from one branch and the stripped
            // command from this one over the same channel.
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-38ffbd1084e25025eb81a48eed4b7947798675fb633dc7fbcff887f081ddee84eb59819c004300e1fd8de4c5da02fb25", "ScKit-c99731389ec46300"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-76bae032f12e091d90ec10123f64d5aba8d105e906109256f71e5e46794481b8", "ScKit-c99731389ec46300"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-32a5c35e06289e2d55d0302f34e735566373713f8e5c70e8798a84233050fbda", "ScKit-c99731389ec46300"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-ac60bdab95116804e567b1b013439e24", "ScKit-c99731389ec46300"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-360c1509343e4a8d6872d03582712de8758262767815014b51cde7abda130daca334949d644bf264494974d0cf5e2f7c", "ScKit-c99731389ec46300"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-72e3ca4c2e60ee5e91e0d0c1ec7b553f09401c21f67c73cb6903684cb77d7382", "ScKit-4a190df27e397f37"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-98f1c3bd652c0363ad135302d1c2d6e410f5ac776a9507a75d305c3e8d463021d3b2b7ead370a9b02a4dea59d0e1fe0f", "ScKit-4a190df27e397f37"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-af34293d868351b867788661e67471fb09401c21f67c73cb6903684cb77d7382", "ScKit-4a190df27e397f37"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-2c06af4eb286d6e4cb501c47c3e4e99cca36308664d2085f5af2bafebb3ed56aae9b2ca5ef203a3289fbfa5dad78c4d2", "ScKit-4a190df27e397f37"), false)) {
                // Under this one setting, two local broadcasts go out in order: first to
                // broadcastAction, then to a second action, both carrying the same stripped text.
                String str = response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), "");
                if (str != null) {
                    Intent intent = new Intent(broadcastAction);
                    intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), str);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
                Intent intent = new Intent(StringDecoder.decode("ScKit-9905259bb8e61a053ef3bb21d809e6232358734258bb0da90e6740ca8cd5b5cf", "ScKit-4a190df27e397f37"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-4b8e7d6ad24e2efb392f8e7352acdfeb003bbd13cc5dfaa58b79555cd4c58692", "ScKit-4a190df27e397f37"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-1b9293d25d3813ec3b394eeacbce6795", "ScKit-24e40b3116e921c7"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-d2e4ca80b497d52220f2b353b3749bbde8bbdd12c5d2a448ef829bac344a330f", "ScKit-24e40b3116e921c7"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-9623d66d95e126c5f83850b5f5083d0c", "ScKit-24e40b3116e921c7"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-0968bd1d27ddfed74f7779d05b571e7e21e2eee918a2414db6d5af1b5d18ba46", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-829aaeedfa369a50a5041ff1157a5cc7a58079be0fa1a59e59fb5074e380985b", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-ad139410e26ed2cc1b956b6410569c238c4c2f0b67cb3212366fbd3b362e4408781c199ff5310adc90f1a54013bf830a", "ScKit-be79007a43a6c2dc"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-b5841bf7e67513a342566bb4cc691d1a1ff6b5bfcb068c6a1e7ad7571139450d", "ScKit-be79007a43a6c2dc"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-e612267358e17444cfb999739ba9bd779c0fb3b67ced4f6b45822fe968f9b41a0a85cfd7bf870cab2497b1e1deb98ad0", "ScKit-fd18bf96a4b2f65e"), false)) {
                Intent intent = new Intent(StringDecoder.decode("ScKit-b1055b4fef043e5a2267931af77b92bc4cb338680a2874f0931a81a445d1ad3f", "ScKit-fd18bf96a4b2f65e"));
                intent.putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), response.replaceAll(StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300"), ""));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }

        // Unknown commands and a missing parameter fall through every test and still get OK, with
        // the command or an empty string echoed back. In the marker branch the body is the command
        // as received, with its marker still in it.
        return newFixedLengthResponse(Response.Status.OK, StringDecoder.decode("ScKit-f29e2f1f932b7d338b418d190797faa9", "ScKit-092052641d54cf06"), response);
    }
}
