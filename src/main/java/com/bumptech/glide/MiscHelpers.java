package com.bumptech.glide;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.util.Preconditions;
import androidx.core.widget.TextViewCompat;

import android.icu.text.DecimalFormatSymbols;

import adsclient.FlagProvider;
import adsclient.Status;

import kotlin.jvm.internal.Intrinsics;
import runtime.TransitionWrapper;

import errors.NetworkException;
import reporting.Diagnostics;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ParseFailure;
import de.blinkt.openvpn.core.ProfileManager;
import captions.TextHolder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.Options;
import paths.PathHolder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Property;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.Fq;
import com.google.android.gms.internal.ads.Gq;
import com.google.android.gms.internal.ads.JG;
import com.google.android.gms.internal.ads.Mo;
import com.google.android.gms.internal.ads.Pi;
import com.google.android.gms.internal.ads.Q6;
import com.google.android.gms.internal.ads.V3_2;
import com.google.android.gms.internal.ads.Yx;
import com.google.android.gms.internal.ads.Zx;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.r7;
import com.google.android.gms.internal.ads.v7;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.base.CharMatcher;
import com.google.common.base.Charsets;
import com.google.common.base.Splitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Implements SlideCalculator through b and c; none of the static helpers need an instance.
 */
public abstract class MiscHelpers implements transition.SlideCalculator {
    /**
     * The reflective lookup that setLayoutDirection caches; once it has been looked up, a null
     * method means it is unavailable.
     */
    public static Method setLayoutDirectionMethod;
    public static boolean setLayoutDirectionLookedUp;
    /**
     * The same for getLayoutDirection.
     */
    public static Method getLayoutDirectionMethod;
    public static boolean getLayoutDirectionLookedUp;
    /**
     * The profile being imported by importOvpnProfile, cleared when it returns normally, and the
     * credentials file path that normalizeImportedPaths reads from the reader.
     */
    public static VpnProfile importedProfile;
    public static String authFilePath;

    /**
     * These three tint setters forward unchanged to DrawableCompat, which chooses the path for the
     * running API level.
     */
    public static void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tintList) {
        DrawableCompat.setTintList(drawable, tintList);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }

    /**
     * Unwraps a CallbackWrapper on API 26 and up; any other callback passes through unchanged.
     */
    public static ActionMode.Callback unwrapSelectionCallback(ActionMode.Callback callback) {
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Below API 23 a drawable that is not TintAware is wrapped in a TintWrapper. Other drawables,
     * and all drawables from API 23 on, come back as the same instance.
     */
    public static Drawable wrapForTint(Drawable drawable) {
        // From API 23 every drawable tints itself, so no wrapper is needed.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        // A TintAware drawable already handles tinting and is returned as it is.
        if (!(drawable instanceof TintAwareDrawable)) {
            Drawable wrapper = DrawableCompat.wrap(drawable);
            return wrapper;
        }
        return drawable;
    }

    /**
     * Wraps only on API 26 and 27, and only non-null callbacks not already wrapped, so repeated
     * calls never nest wrappers.
     */
    public static ActionMode.Callback wrapSelectionCallback(ActionMode.Callback callback, TextView view) {
        return TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
    }

    /**
     * Counts the bits needed for i: G(1) is 1, G(8) is 4, G(255) is 8. Zero and negative values
     * give 0 because the loop never runs.
     */
    public static int G(int i) {
        int bits = 0;
        // Each pass halves i with an unsigned shift: 8 becomes 4, 2, 1 and 0, so four passes run.
        // The loop requires i > 0, so the sign bit never takes part.
        while (i > 0) {
            i >>>= 1;
            bits++;
        }
        return bits;
    }

    /**
     * Type 2 returns 0 without querying. Otherwise only the first row counts, an empty result
     * gives 0, and the cursor is closed here.
     */
    public static int H(SQLiteDatabase database, int type) {
        int value = 0;
        if (type == 2) {
            return 0;
        }
        // Y builds the query for this type, and only one column of the first row is read.
        Cursor cursor = Y(database, type);
        if (cursor.getCount() > 0) {
            // A new cursor sits before the first row, so it must move once before getInt.
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode("ScKit-df86079ba7d299f20b307541a2d76283", "ScKit-2a8d9398b022da68")));
        }
        cursor.close();
        return value;
    }

    /**
     * Fq goes through O with its nested status, and Mo goes through T with its message, or T's
     * default message when that is null. NetworkException keeps its own code and uses "" for a
     * null message. Anything else becomes code 1.
     */
    public static Status I(Throwable throwable) {
        if (throwable instanceof Fq) {
            // Fq's y and z become the code and nested status given to O; a y of 0 throws there.
            Fq failure = (Fq) throwable;
            return O(failure.y, failure.z);
        }
        if (throwable instanceof Mo) {
            Status status;
            // Both branches pass Mo's y as the code; the message is used only when it is not null.
            if (throwable.getMessage() == null) {
                status = T(((Mo) throwable).y, null, null);
            } else {
                Mo error = (Mo) throwable;
                String message = throwable.getMessage();
                status = T(error.y, message, null);
            }
            return status;
        }
        if (throwable instanceof NetworkException) {
            NetworkException networkException = (NetworkException) throwable;
            String message = networkException.getMessage();
            // This label is the one K compares against when it decides whether to keep a cause.
            return new Status(networkException.code, message == null ? "" : message,
                    StringDecoder.decode("ScKit-fd76df3ff8186fba4c77a7151d4859efcb0ce475287f066ad44beaf7bd8c41db", "ScKit-2a8d9398b022da68"), null, null);
        }
        // Every other throwable, and also null, since instanceof is false for null, maps to code
        // 1, which T turns into status 0.
        return T(1, null, null);
    }

    /**
     * Waits at most 5000 ms for ju to post a result; a timeout or interrupt falls back to ju.b().
     * The InterruptedException is caught, so the thread's interrupt status stays cleared.
     */
    public static V3_2 J(Context context, String first, String second) {
        ju collector = new ju(context, first, second);
        V3_2 result = null;
        try {
            result = (V3_2) ((LinkedBlockingQueue) collector.C).poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        // A result that was posted is returned as is; ju.b() supplies the value only when nothing
        // arrived in time.
        return result == null ? ju.b() : result;
    }

    public static Status K(Throwable throwable, Gq requestInfo) {
        Status status = I(throwable);
        int code = status.code;
        if (code == 3 || code == 0) {
            Status cause = status.cause;
            if (cause != null && !cause.label.equals(StringDecoder.decode("ScKit-fd76df3ff8186fba4c77a7151d4859efcb0ce475287f066ad44beaf7bd8c41db", "ScKit-2a8d9398b022da68"))) {
                status.cause = null;
            }
        }
        if (requestInfo != null) {
            status.details = new Pi(requestInfo.e, "", requestInfo, requestInfo.d, requestInfo.c);
        }
        return status;
    }

    /**
     * Returns a copy aimed at the resolved activity; the given intent is not modified.
     */
    public static final Intent explicitIntent(Intent intent, ResolveInfo resolveInfo) {
        Intent intent2 = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // Setting both the package and the class makes the copy explicit, so only that activity
        // can receive it.
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    /**
     * Builds a Bundle from a JSON array of entries, each naming a bundle key, a preferences path
     * and a value type. Empty or unparsable JSON returns the shared Bundle.EMPTY rather than a new
     * bundle.
     */
    public static Bundle M(Context context, String json) {
        JSONArray jSONArray;
        SharedPreferences sharedPreferences;
        String prefKey;
        Object obj;
        // TextUtils.isEmpty treats null and the empty string alike, so both return Bundle.EMPTY.
        if (!TextUtils.isEmpty(json)) {
            try {
                jSONArray = new JSONArray(json);
            } catch (JSONException e) {
                // A parse failure is logged and then ends the same way as empty input.
                ge.c(StringDecoder.decode("ScKit-0c7f3baf8096ebe5b81eafc5f609245a9c5d428530b19d8de7203397da3e4f36", "ScKit-2a8d9398b022da68"), e);
                jSONArray = null;
            }
        } else {
            jSONArray = null;
        }
        if (jSONArray == null) {
            return Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            // Each entry is read for a bundle key, a preferences path and a type; a missing key or
            // path reads as an empty string, and the entry is then skipped.
            String key = optJSONObject.optString(StringDecoder.decode("ScKit-acf9161bfa495c551cae55c43ef503a3", "ScKit-2a8d9398b022da68"));
            String path = optJSONObject.optString(StringDecoder.decode("ScKit-297456f173e77771ac87d6eb9ecea521", "ScKit-2a8d9398b022da68"));
            // A missing type reads as -1, which maps to value type 0, so such entries are skipped.
            int optInt = optJSONObject.optInt(StringDecoder.decode("ScKit-2dde3383c228fcf5e05119559657a919", "ScKit-2a8d9398b022da68"), -1);
            // 1 = string, 2 = number, 3 = boolean; 0 means the entry is skipped
            int valueType = optInt != 0 ? optInt != 1 ? optInt != 2 ? 0 : 3 : 2 : 1;
            // Example: an entry with type 1 and path "prefs/volume" reads the key volume from the
            // preferences file named prefs; if the stored value is an Integer, it is copied with
            // putInt.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(path) && valueType != 0) {
                // The path is split at every '/', so "a/b" gives two parts and "a/b/c" three.
                List split = Splitter.on(CharMatcher.is('/')).splitToList(path);
                // A path with more than one '/' yields no value, and the entry is skipped.
                if (split.size() > 2 || split.isEmpty()) {
                    obj = null;
                } else {
                    // "name/key" reads a named preferences file, a plain "key" the default one
                    if (split.size() == 1) {
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        prefKey = (String) split.get(0);
                    } else {
                        // Mode 0 is MODE_PRIVATE, the standard mode for an app's own preferences
                        // file.
                        sharedPreferences = context.getSharedPreferences((String) split.get(0), 0);
                        prefKey = (String) split.get(1);
                    }
                    // getAll() is read so the stored type can be checked before copying. A value
                    // of a different type than requested is skipped, never converted.
                    obj = sharedPreferences.getAll().get(prefKey);
                }
                if (obj != null) {
                    // Subtracting 1 turns value types 1 to 3 into cases 0 to 2.
                    switch (valueType - 1) {
                        case 0:
                            if (obj instanceof String) {
                                bundle.putString(key, (String) obj);
                                break;
                            } else {
                                break;
                            }
                        case 1:
                            // Integer, Long and Float keep their own Bundle types; any other
                            // stored value is not copied.
                            if (obj instanceof Integer) {
                                bundle.putInt(key, (Integer) obj);
                                break;
                            } else if (obj instanceof Long) {
                                bundle.putLong(key, (Long) obj);
                                break;
                            } else if (obj instanceof Float) {
                                bundle.putFloat(key, (Float) obj);
                                break;
                            } else {
                                break;
                            }
                        case 2:
                            if (obj instanceof Boolean) {
                                bundle.putBoolean(key, (Boolean) obj);
                                break;
                            } else {
                                break;
                            }
                    }
                }
            }
        }
        // Skipped entries leave no key behind, so readers of the bundle must expect keys to be
        // missing.
        return bundle;
    }

    /**
     * Each entry is split at the first separator only, so the second part may itself contain it.
     * Entries without a separator are logged and skipped. Returns null when no entry produced a
     * value.
     */
    public static Metadata vorbisMetadata(List list) {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Every entry must be a String; any other element type throws ClassCastException.
            String entry = (String) list.get(i);
            int limit = com.google.android.exoplayer2.util.Util.SDK_INT;
            String[] split = entry.split(StringDecoder.decode("ScKit-c553552b99a389fa1fcab36e330a99e2", "ScKit-65273ee82cfeba09"), 2);
            int length = split.length;
            String tag = StringDecoder.decode("ScKit-a557552249ca54e6256f9a55434969b6", "ScKit-65273ee82cfeba09");
            if (length != 2) {
                com.google.android.exoplayer2.util.Log.w(tag, StringDecoder.decode("ScKit-d4cc54ccef9d2ced95f905d9439affa1ed01e7e73bc5b9c5c3ed5560bdb9b109f86b434d06534c8269019a3da08f22b2", "ScKit-65273ee82cfeba09").concat(entry));
            } else if (split[0].equals(StringDecoder.decode("ScKit-aa4af9892391e9add652c5bc7a20056c826bccfd424d83cb4f6b03d26e2b7045", "ScKit-65273ee82cfeba09"))) {
                try {
                    // Entries with this prefix carry Base64 (default flags). Bad Base64 or bytes
                    // that B0_2 rejects throw a RuntimeException, which is logged so the remaining
                    // entries still load.
                    byte[] decode = Base64.decode(split[1], 0);
                    arrayList.add(PictureFrame.fromPictureBlock(new ParsableByteArray(decode)));
                } catch (RuntimeException e) {
                    com.google.android.exoplayer2.util.Log.w(tag, StringDecoder.decode("ScKit-d4cc54ccef9d2ced95f905d9439affa199d411c45d9e9103b8ea4d6a0b0f58dc", "ScKit-65273ee82cfeba09"), e);
                }
            } else {
                // Every other entry becomes a comment keyed by the text before the separator, with
                // the key kept exactly as written.
                arrayList.add(new VorbisComment(split[0], split[1]));
            }
        }
        // A list with no usable entry gives null rather than an empty Metadata, so callers must
        // check for null.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }

    /**
     * Code 0 throws. For code 8 with flag j7 above 0 the given status is returned unchanged, even
     * when null; every other code is wrapped by T with status as the cause.
     */
    public static Status O(int code, Status status) {
        if (code == 0) {
            throw null;
        }
        if (code == 8) {
            r7 flag = v7.j7;
            if (((Integer) FlagProvider.INSTANCE.flags.get(flag)).intValue() > 0) {
                return status;
            }
            code = 8;
        }
        // The resulting Status has status as its cause, so a nested status from Fq stays reachable
        // unless K drops it.
        return T(code, null, status);
    }

    /**
     * With checkHeader, the packet must pass verifyVorbisHeader as type 3 or ParserException is thrown. It then reads a
     * length-prefixed name, a count, and that many length-prefixed strings. With checkFraming, the
     * next byte must have its low bit set.
     */
    public static Bl readVorbisComments(ParsableByteArray reader, boolean checkHeader, boolean checkFraming) throws ParserException {
        int i = 0;
        if (checkHeader) {
            verifyVorbisHeader(3, reader, false);
        }
        // Each string is preceded by a little-endian unsigned 32-bit length, read as a long and
        // cast to int. A 5-byte name is stored as the length 5 in four bytes, followed by its 5
        // UTF-8 bytes.
        String name = reader.readString((int) reader.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        long count = reader.readLittleEndianUnsignedInt();
        // count is narrowed to int before sizing the array, so the loop and the array assume it
        // fits.
        String[] values = new String[(int) count];
        for (; i < count; i++) {
            values[i] = reader.readString((int) reader.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        }
        // Only the lowest bit of the framing byte is tested, so both 0x01 and 0xFF pass.
        if (checkFraming && (reader.readUnsignedByte() & 1) == 0) {
            throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-667017d1da7d88a1340d39a57e54071784c37f7375c9429e895e15f790e1bb67", "ScKit-65273ee82cfeba09"), null);
        }
        // Bl receives the leading name and the strings in the order they were read.
        return new Bl(name, values);
    }

    /**
     * Rows whose blob Q6.E cannot parse are logged and skipped, so the list may be shorter than
     * the table. The cursor is closed before returning.
     */
    public static ArrayList Q(SQLiteDatabase database) {
        ArrayList arrayList = new ArrayList<>();
        String[] columns = new String[1];
        // Only one column is selected, and the same name is used below to find the blob in each
        // row.
        String column = columns[0] = StringDecoder.decode("ScKit-e30b1f1b53ff7a6a670b027ec088ccb7a04337db1fa1dcdc1e1edce9e76dd598", "ScKit-65273ee82cfeba09");
        Cursor query = database.query(StringDecoder.decode("ScKit-d5bb26e4cb2fea6511d924eb11709919fa6d3b245d00e8f6d1ecdbdc042da3fc", "ScKit-65273ee82cfeba09"), columns, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow(column));
            try {
                arrayList.add(Q6.E(blob));
            } catch (JG parseError) {
                ge.d(StringDecoder.decode("ScKit-2d947f52ed27b814f21399fd4c6d319b266793a3c9f00b67a2c10468fd5f8a0285042ab568924b1b16c69e26b9153aa4a17310b596c59acfa305867ccc5e4cfc", "ScKit-65273ee82cfeba09"));
                ge.d(parseError.getMessage());
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * The database is deleted only when flag q5 is set and context is non-null; the storage and
     * cache resets run either way. d(true) runs under the Yx class lock. An IOException is logged
     * and not rethrown.
     */
    public static void R(Context context) {
        r7 deleteFlag = v7.q5;
        FlagProvider provider = FlagProvider.INSTANCE;
        if ((Boolean) provider.flags.get(deleteFlag) && context != null) {
            context.deleteDatabase(StringDecoder.decode("ScKit-ec366363baee9761b2e8f2a5c7bae0d7f86b434d06534c8269019a3da08f22b2", "ScKit-65273ee82cfeba09"));
        }
        try {
            // Storage and cache are fetched for the context and called in a fixed order: g on
            // storage, then d(true) under the lock, then h on the cache, then up to two named
            // removals, each gated by its own flag.
            Yx storage = Yx.f(context);
            Zx cache = Zx.g(context);
            storage.g();
            synchronized (Yx.class) {
                storage.d(true);
            }
            cache.h();
            r7 firstFlag = v7.z2;
            if ((Boolean) provider.flags.get(firstFlag)) {
                cache.f.b(StringDecoder.decode("ScKit-6c32bc4ce52b2edb433b985d8a9f60876207b67d9c799843390362c22e119e92", "ScKit-65273ee82cfeba09"));
            }
            r7 secondFlag = v7.A2;
            if ((Boolean) provider.flags.get(secondFlag)) {
                cache.f.b(StringDecoder.decode("ScKit-a2a6ffa0bbbaeb6976ef79554d464fd66e40a3a614ede52b08b7e6f1b8e9d058", "ScKit-65273ee82cfeba09"));
            }
        } catch (IOException e) {
            String decode = StringDecoder.decode("ScKit-6b75ff11048ddcfc1a731ba31d7380967cacfbb9693900d5d62f9acb55dc3638", "ScKit-65273ee82cfeba09");
            Diagnostics.INSTANCE.logger.error(decode, e);
        }
    }

    // Accepts RIFF or RF64 containers whose form type is WAVE.
    public static boolean isWave(ExtractorInput input) throws IOException {
        ParsableByteArray buffer = new ParsableByteArray(8);
        // The header is peeked, not read, so the input position stays where the caller left it.
        int type = container.BoxHeader.peek(input, buffer).type;
        if (type != 1380533830 && type != 1380333108) {
            return false;
        }
        byte[] data = buffer.getData();
        ((DefaultExtractorInput) input).peekFully(data, 0, 4, false);
        buffer.setPosition(0);
        int readInt = buffer.readInt();
        // A wrong form type is logged with the value found and rejected without throwing.
        if (readInt != 1463899717) {
            String message = new StringBuilder(StringDecoder.decode("ScKit-854709f50a833586dbce779722bd838336b5c7bd2612e84ef0da829658b2491d", "ScKit-a614b9e6fa90dfa5")).append(readInt).toString();
            com.google.android.exoplayer2.util.Log.e(StringDecoder.decode("ScKit-53a16e7572b8643d9fc148b7bf039157", "ScKit-a614b9e6fa90dfa5"), message);
            return false;
        }
        return true;
    }

    /**
     * Maps a 1-based error code to a Status; index is code minus 1. A null description picks a
     * message by index, and index 2 keeps the general message from the next assignment. Code 0
     * always throws a NullPointerException, and any code outside 1 to 19 ends in an AssertionError
     * that names the code.
     */
    public static Status T(int code, String description, Status status) {
        String message = description;
        // index counts from 0, so code 1 is index 0.
        int index = code - 1;
        if (description == null) {
            if (code == 0) {
                throw null;
            }
            message = StringDecoder.decode("ScKit-125bd9c65354c43ce3afce72be030704", "ScKit-a614b9e6fa90dfa5");
            // Indexes 0 and 11, that is codes 1 and 12, match no case and take the default
            // message, which differs from the general one set above.
            switch (index) {
                case 1:
                    message = StringDecoder.decode("ScKit-1f8e785486c565f86a38f2e0c3e09fb397f84a7859e3cb32167d1f61a4c26f94", "ScKit-63ef5149560cc3b1");
                    break;
                case 2:
                    break;
                case 3:
                    message = StringDecoder.decode("ScKit-60a3de3b53aade48978f8a07603f454c", "ScKit-63ef5149560cc3b1");
                    break;
                case 4:
                    message = StringDecoder.decode("ScKit-32b594d38a8dd6350fb5233d5eaa23f9", "ScKit-63ef5149560cc3b1");
                    break;
                case 5:
                    message = StringDecoder.decode("ScKit-3432fdfd47795eb1c7b8905ad061d98eef841d5dece0b04f878b9bc0f4129cd03ff851f287542d61f7295ab96cc049eb", "ScKit-63ef5149560cc3b1");
                    break;
                case 6:
                    message = StringDecoder.decode("ScKit-8c5412be939a2bcb9d57e52ad150eafa0659b5364824980259fe6bf90ffd5e4b34fb21b4b3d0d90d353a681c61fc116a", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 7:
                    message = StringDecoder.decode("ScKit-f74f629255f3bbe968e2399b0b0278a875ec4571c047fdb4217685ec3a4dd0bc2c663e54fde69cdf53f1fefe9b68650d", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 8:
                    message = StringDecoder.decode("ScKit-bbadad0fe74cd2e23de977bd140250280c0c79152c729f41a07bf5384f5eae0e", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 9:
                    message = StringDecoder.decode("ScKit-e6f0e8a87b53339271ffb3cfef31e6f645d529096f1d0444fb9310706f707e5d", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 10:
                    message = StringDecoder.decode("ScKit-b642725b3ea02d1d407a9c3c8550c96f9e44e3b6d8267e8b652d9bcfb13049dba8bc02191795b6b38bddea759a34dd66972e402a540d7a1cda1dcb80827a0bd4", "ScKit-a614b9e6fa90dfa5");
                    break;
                // Only while flag m7 is 0 or less does code 13 get its own message. Otherwise it
                // keeps the general one, matching the fall-through in the status-code switch
                // below.
                case 12: {
                    r7 flag = v7.m7;
                    if (((Integer) FlagProvider.INSTANCE.flags.get(flag)).intValue() <= 0) {
                        message = StringDecoder.decode("ScKit-4ae7d2099df8171f9b36b4668dcf3ec644248886811ae7547b411f1dc970dc8683c2c8f92625b49aaf914a38b1ca596c", "ScKit-a614b9e6fa90dfa5");
                    }
                    break;
                }
                case 13:
                    message = StringDecoder.decode("ScKit-0ed41c63c0f76541c7604d8ca13cd8c5c41c40044f59f8ceb3744bbe2d8786f1", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 14:
                    message = StringDecoder.decode("ScKit-7962769b561931888f3d4716257b4a153e3f759ab1c117da03d26e12dcd445ef", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 15:
                    message = StringDecoder.decode("ScKit-526486b350fa406666c17294270f147b969e71aa356eaea1ccf902b2512b5267c5b503885d56aa2df59636fa75ce6c3d", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 16:
                    message = StringDecoder.decode("ScKit-7666d0efea0585825d1561bf4d7515144ddec26e208d50ff5f20edefac20ca18", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 17:
                    message = StringDecoder.decode("ScKit-f4bd0d545a10130d138b89fcd3f4fb124b658da31525a80caec18e7320ff11823e89559f9178844c32af0740e9d34aeb0fbfbec57777b612d7a883001881ef5a0f668b0cbd3d01e552608ef5c96656bdc8f69c6518111fa08841297320c5e5ba99b1fff8c5e58065b2a181ac9e04f990a14f5e4ee5a1158725ee5a7c192a8773e85be38e1a6876d18b66b7c12a1b581786c79ae0212f505f5c292671b5f2999ace0e36258a7e78b748f044908f25b527", "ScKit-a614b9e6fa90dfa5");
                    break;
                case 18:
                    message = StringDecoder.decode("ScKit-f4bd0d545a10130d138b89fcd3f4fb124b658da31525a80caec18e7320ff1182100b46d1fde41c83f45cd6686a17b20327a9a264f2956d8d6387ba6de3374a66", "ScKit-a614b9e6fa90dfa5");
                    break;
                default:
                    message = StringDecoder.decode("ScKit-6cb3d10b2198fa367c6a6aea8f70df33", "ScKit-a614b9e6fa90dfa5");
                    break;
            }
        }
        // Reached with code 0 only when a description was given, since a null description has
        // already thrown for code 0.
        if (code == 0) {
            throw null;
        }
        // Examples: code 8 gives status code 4, and code 13 gives 9 while flag m7 is 0 or less.
        // Indexes 4, 8 and 17 keep the initial 2. Index 12 shares code 3 with indexes 2, 10 and 18
        // once the flag is positive.
        int statusCode = 2;
        switch (index) {
            case 0:
            case 11:
            case 15:
                statusCode = 0;
                break;
            case 1:
            case 5:
            case 6:
            case 9:
            case 16:
                statusCode = 1;
                break;
            case 12: {
                r7 flag = v7.m7;
                if (((Integer) FlagProvider.INSTANCE.flags.get(flag)).intValue() <= 0) {
                    statusCode = 9;
                    break;
                }
            }
            // falls through when the flag is set
            case 2:
            case 10:
            case 18:
                statusCode = 3;
                break;
            case 3:
                statusCode = 8;
                break;
            case 4:
            case 8:
            case 17:
                break;
            case 7:
                statusCode = 4;
                break;
            case 13:
                statusCode = 10;
                break;
            case 14:
                statusCode = 11;
                break;
            // Codes from 20 up, and negative codes, land here. The inner switch picks a name by
            // code, and the AssertionError message ends with that name.
            default: {
                String codeName;
                switch (code) {
                    case 1:
                        codeName = StringDecoder.decode("ScKit-1fd470c7ea01f2647617cc142e92a445", "ScKit-e86fd313dc074e46");
                        break;
                    case 2:
                        codeName = StringDecoder.decode("ScKit-9c3b620288fd8b37069e9d0042ce2dca", "ScKit-e86fd313dc074e46");
                        break;
                    case 3:
                        codeName = StringDecoder.decode("ScKit-ad0d8701b16cbcf14337701cf0a7eaf9", "ScKit-e86fd313dc074e46");
                        break;
                    case 4:
                        codeName = StringDecoder.decode("ScKit-fd8f90871215b60c68d413a2bf2a0628", "ScKit-e86fd313dc074e46");
                        break;
                    case 5:
                        codeName = StringDecoder.decode("ScKit-cfd20fa98af44e01042d76afdf6f66fc", "ScKit-e86fd313dc074e46");
                        break;
                    case 6:
                        codeName = StringDecoder.decode("ScKit-70f7ad62a9094886a18d8b19d36ccf55961f2f6758d5055f0a87908e62419d9f", "ScKit-e86fd313dc074e46");
                        break;
                    case 7:
                        codeName = StringDecoder.decode("ScKit-dc19a9ac66d3b8a72ff564a51e834ac8", "ScKit-63ef5149560cc3b1");
                        break;
                    case 8:
                        codeName = StringDecoder.decode("ScKit-b77bd577d731eb016ab1e018f618f0aee51ba3d4d3b07fcedf8c44c472209d4b", "ScKit-63ef5149560cc3b1");
                        break;
                    case 9:
                        codeName = StringDecoder.decode("ScKit-621086f0d5d3b01e760f5fca6bd9a8eb", "ScKit-63ef5149560cc3b1");
                        break;
                    case 10:
                        codeName = StringDecoder.decode("ScKit-8a93961cb3a1ed92650052dbb6798858", "ScKit-63ef5149560cc3b1");
                        break;
                    case 11:
                        codeName = StringDecoder.decode("ScKit-f514e88c2092c12791522096fd3f9002270c66f96c566ef58fac54cf8fe709ab", "ScKit-63ef5149560cc3b1");
                        break;
                    case 12:
                        codeName = StringDecoder.decode("ScKit-fcb4d1c0db4a5d79edcd8356def0743e58592b20e39833844db88454da665caa", "ScKit-63ef5149560cc3b1");
                        break;
                    case 13:
                        codeName = StringDecoder.decode("ScKit-16c45e5759195719ee5ea4fc4f39bfa258187b121324998848808106ffeccf20", "ScKit-63ef5149560cc3b1");
                        break;
                    case 14:
                        codeName = StringDecoder.decode("ScKit-10ae5de82f99baaeff8ed7283f945ed1505ec3bcdf1112bf2f927095f8902600", "ScKit-63ef5149560cc3b1");
                        break;
                    case 15:
                        codeName = StringDecoder.decode("ScKit-a0f6bd93889dd72d8c4d93303ae49b64a2a0e04f1f510a91be4b0cce3405998a", "ScKit-63ef5149560cc3b1");
                        break;
                    case 16:
                        codeName = StringDecoder.decode("ScKit-91199dbc2562a355146987de0b1d686687c0b295c240c03e88505990a3423878", "ScKit-63ef5149560cc3b1");
                        break;
                    case 17:
                        codeName = StringDecoder.decode("ScKit-35cbded5392709b9681d37faed29acc3ae6e29ba74f4cc9834127fd2af91e09b", "ScKit-63ef5149560cc3b1");
                        break;
                    case 18:
                        codeName = StringDecoder.decode("ScKit-5fea0fc712609295a96fd13930bb3323988a6069c112283d9b397d19e24cb610", "ScKit-63ef5149560cc3b1");
                        break;
                    default:
                        codeName = StringDecoder.decode("ScKit-5d8f68907edc1058b4860ef9bfd492f301bb576f8cee68c666f1fb179f4a6a6b", "ScKit-63ef5149560cc3b1");
                        break;
                }
                String errorMessage = StringDecoder.decode("ScKit-682a03348fcdf2e7a55d1bdeb008cc7676b9dd0133e9bf39f6c2fa2e33cc4903", "ScKit-e86fd313dc074e46").concat(codeName);
                throw new AssertionError(errorMessage);
            }
        }
        // Every Status from T carries the same domain string, the given status as its cause, and
        // null as its last field.
        String domain = StringDecoder.decode("ScKit-c29304616fff776031ca15b38404942c0e114e4542ae7414362a083945dced2a", "ScKit-e86fd313dc074e46");
        return new Status(statusCode, message, domain, status, null);
    }

    /**
     * Skips boxes until one of the wanted type is found, logging each one passed over. Each skip
     * is the 8 header bytes plus size, so a box of size 100 moves the input 108 bytes. A skip
     * beyond Integer.MAX_VALUE stops the scan and throws ParserException naming the last type seen.
     */
    public static container.BoxHeader U(int type, ExtractorInput input, ParsableByteArray header) throws IOException {
        // The same header buffer is reused for every peek, so only the latest box header is held.
        container.BoxHeader peek = container.BoxHeader.peek(input, header);
        int current;
        while (true) {
            current = peek.type;
            if (current == type) {
                return peek;
            }
            text.StringUtils.logUnexpected(StringDecoder.decode("ScKit-18c5c73647ec3b032ada4b9d6f6ecc427a205e535a4889afc6f5e3684622989a", "ScKit-e86fd313dc074e46"), current,
                    StringDecoder.decode("ScKit-77909bbbd8808ef676a54122d947266d", "ScKit-e86fd313dc074e46"));
            long skip = peek.size + 8L;
            // This check keeps the int cast below from wrapping around to a negative skip.
            if (skip > 2147483647L) {
                break;
            }
            ((DefaultExtractorInput) input).skipFully((int) skip);
            peek = container.BoxHeader.peek(input, header);
        }
        throw ParserException.createForUnsupportedContainerFeature(new StringBuilder(StringDecoder.decode("ScKit-712109e42da3e9b3cac19bc807c75e4f0e0aab1c29cdb1c746d7eedceb100981b77f1b72a76a52f7522847f8c856062c", "ScKit-fde72762874175cc")).append(current).toString());
    }

    /**
     * 65536 is MATCH_DEFAULT_ONLY. The default activity is returned only when its name is also
     * among the queried matches. All matches are appended to arrayList even when no default is
     * returned. Any Throwable is logged and yields null.
     */
    public static final ResolveInfo resolveDefaultActivity(Intent intent, ArrayList arrayList, Context context) {
        ResolveInfo resolveInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // A missing package manager returns null before arrayList is touched.
            if (packageManager == null) {
                return null;
            }
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 65536);
            if (queryIntentActivities != null && resolveActivity != null) {
                for (int i = 0; i < queryIntentActivities.size(); i++) {
                    ResolveInfo candidate = queryIntentActivities.get(i);
                    // Matching is by activity class name only, and the first match ends the loop.
                    if (resolveActivity.activityInfo.name.equals(candidate.activityInfo.name)) {
                        resolveInfo = resolveActivity;
                        break;
                    }
                }
            }
            arrayList.addAll(queryIntentActivities);
        } catch (Throwable th) {
            Diagnostics.INSTANCE.logger.error(StringDecoder.decode("ScKit-4bff8703c72412ba8e1ff68b5269b3d0516f3fe55494e06be83c4c869f3cfe97d9e9198befb2df1b15cf4a64e06f50f881e90be824409912881580c81fe11ebd", "ScKit-fde72762874175cc"), th);
        }
        return resolveInfo;
    }

    /**
     * Update-then-insert: a row is inserted only when no row with this id was updated.
     */
    public static void W(SQLiteDatabase database, long id, byte[] bytes) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("ScKit-1ee4ad58b859e6448c6e6bb857a576da", "ScKit-fde72762874175cc"), Long.valueOf(id));
        contentValues.put(StringDecoder.decode("ScKit-9331af7e0148205f4cc9918dba52e8f4a0c33a579cda8feaceeb9ddef3958a53", "ScKit-fde72762874175cc"), bytes);
        // The id is matched as a string argument; the bytes go into the second column on both the
        // update and the insert.
        String[] strArr = {String.valueOf(id)};
        String selection = StringDecoder.decode("ScKit-9c6c6174ea079ab05f3a7302f3bcac28", "ScKit-fde72762874175cc");
        String table = StringDecoder.decode("ScKit-add9b3c750486e0687b62b39995ba0f09340d0afec8e34cd5c1846d19bba7a93", "ScKit-fde72762874175cc");
        // update returns the number of rows changed, so 0 means no row had this id.
        if (database.update(table, contentValues, selection, strArr) == 0) {
            database.insert(table, null, contentValues);
        }
    }

    /**
     * At least 7 bytes are needed: one type byte plus the six signature bytes. With quiet set,
     * failures return false instead of throwing. Bytes already read stay consumed either way.
     */
    public static boolean verifyVorbisHeader(int type, ParsableByteArray reader, boolean quiet) throws ParserException {
        // The length is checked first, so the seven single-byte reads below cannot run past the
        // data.
        if (reader.bytesLeft() < 7) {
            if (!quiet) {
                int remaining = reader.bytesLeft();
                // The message ends with the number of bytes left, for example 4 for a four-byte
                // packet.
                throw ParserException.createForMalformedContainer(new StringBuilder(StringDecoder.decode("ScKit-2467dd657de9d4511e5c127fdf7f983489455c66ef233a22092b8699537543f7", "ScKit-fde72762874175cc")).append(remaining).toString(), null);
            }
            return false;
        }
        // readVorbisComments passes type 3 here; any other first byte fails.
        if (reader.readUnsignedByte() != type) {
            if (!quiet) {
                // The expected type goes into the message in hex, so type 10 shows as a.
                String hex = String.valueOf(Integer.toHexString(type));
                throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-4e22ca9baa0bcf32e90ce847fb82bda6ef766e708479f27dad521f672c4f4758", "ScKit-fde72762874175cc").concat(hex), null);
            }
            return false;
        }
        // The packet type must be followed by the bytes "vorbis".
        if (reader.readUnsignedByte() == 118 && reader.readUnsignedByte() == 111 && reader.readUnsignedByte() == 114 && reader.readUnsignedByte() == 98 && reader.readUnsignedByte() == 105 && reader.readUnsignedByte() == 115) {
            return true;
        }
        if (!quiet) {
            throw ParserException.createForMalformedContainer(StringDecoder.decode("ScKit-6db4496276b5dc18cbaff9c0583d2a111e71fc5ec7cb61ff473dad7f867c3c1e", "ScKit-fde72762874175cc"), null);
        }
        return false;
    }

    /**
     * Types 0, 1 and 2 each select their own argument, and any other type selects a fourth. The
     * caller must close the returned cursor.
     */
    public static Cursor Y(SQLiteDatabase database, int type) {
        String[] strArr = {StringDecoder.decode("ScKit-95348c7ccd64d075b6ff12af511b4819", "ScKit-fde72762874175cc")};
        String[] strArr2 = new String[1];
        // Read the nested conditional from the inside out: type 0, then 1, then 2 are tested, and
        // anything else takes the fourth value.
        strArr2[0] = type != 0 ? type != 1 ? type != 2 ? StringDecoder.decode("ScKit-689ee4a75c3c66333644f9b6228054a61eb2218911032341c11a0277e6ea53fc", "ScKit-fde72762874175cc") : StringDecoder.decode("ScKit-127ab0fef196b1bb1d74aaeab3b5932b52ff96f5e4ef201bf8f38d24c3c51f52", "ScKit-fde72762874175cc") : StringDecoder.decode("ScKit-6ba9cc7bfd17289fff7ab8b54f3bcf87", "ScKit-fde72762874175cc") : StringDecoder.decode("ScKit-5e7be76c6e1c24de315b8d73e8512782", "ScKit-fde72762874175cc");
        String selection = StringDecoder.decode("ScKit-0145f3a86b113bce0efd51112f07b7ab302f0773a12e8dfc642072dbbb80836b", "ScKit-fde72762874175cc");
        // The projected column is the one Z and a0 write 0 into, and the table is theirs too.
        return database.query(StringDecoder.decode("ScKit-be3da57bd2189d0777a53700219752bec6b6725bd8b3fe53f044e790909507db", "ScKit-fde72762874175cc"), strArr, selection, strArr2, null, null, null);
    }

    /**
     * Inserts one row into Y's table, with value in one column and 0 in the column Y selects;
     * nothing here checks for an existing row, so two calls add two rows.
     */
    public static void Z(SQLiteDatabase database, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("ScKit-be7b2e17d8a9a833520138a9799c5b55", "ScKit-fde72762874175cc"), value);
        contentValues.put(StringDecoder.decode("ScKit-95348c7ccd64d075b6ff12af511b4819", "ScKit-fde72762874175cc"), (Integer) 0);
        database.insert(StringDecoder.decode("ScKit-be3da57bd2189d0777a53700219752bec6b6725bd8b3fe53f044e790909507db", "ScKit-fde72762874175cc"), null, contentValues);
    }

    /**
     * Sets the column Y selects to 0 on the rows that match value; if no row matches, nothing
     * changes.
     */
    public static void a0(SQLiteDatabase database, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("ScKit-95348c7ccd64d075b6ff12af511b4819", "ScKit-fde72762874175cc"), (Integer) 0);
        String[] selectionArgs = {value};
        // Uses the same selection as Y, so value is matched the way Y matches its type argument.
        String selection = StringDecoder.decode("ScKit-0145f3a86b113bce0efd51112f07b7ab302f0773a12e8dfc642072dbbb80836b", "ScKit-fde72762874175cc");
        database.update(StringDecoder.decode("ScKit-be3da57bd2189d0777a53700219752bec6b6725bd8b3fe53f044e790909507db", "ScKit-fde72762874175cc"), contentValues, selection, selectionArgs);
    }

    /**
     * 33 is SPAN_EXCLUSIVE_EXCLUSIVE. A span of the same class with exactly this range and flag is
     * removed first, so repeated calls never stack duplicates; partially overlapping spans are
     * kept.
     */
    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int start, int end) {
        for (Object obj2 : spannableStringBuilder.getSpans(start, end, obj.getClass())) {
            if (spannableStringBuilder.getSpanStart(obj2) == start && spannableStringBuilder.getSpanEnd(obj2) == end && spannableStringBuilder.getSpanFlags(obj2) == 33) {
                spannableStringBuilder.removeSpan(obj2);
            }
        }
        // The new span is also set with flag 33, so a later call with the same range finds it and
        // replaces it.
        spannableStringBuilder.setSpan(obj, start, end, 33);
    }

    /**
     * Takes the message before the condition and throws IllegalArgumentException only when the
     * condition is false.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object obj) {
        // Forwards to the two-argument form with a fixed message.
        checkNotNull(obj, StringDecoder.decode("ScKit-5fe0416f61f55ef6a4a6a9c0ceef9ae0999d50828a913de21637ca4dedd700c0", "ScKit-9dd3279bfd79775b"));
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Below API 23 the filter is also cleared on every drawable nested in inset, wrapper and
     * container drawables, recursively. Null children and containers without a constant state stop
     * the descent.
     */
    public static void clearColorFilter(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the platform passes the clear on to nested drawables itself, so no
            // descent is needed.
            drawable.clearColorFilter();
            return;
        }
        drawable.clearColorFilter();
        if (drawable instanceof InsetDrawable) {
            clearColorFilter(((InsetDrawable) drawable).getDrawable());
        } else if (drawable instanceof WrappedDrawable) {
            clearColorFilter(((WrappedDrawable) drawable).getWrappedDrawable());
        } else if (drawable instanceof DrawableContainer) {
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
            if (drawableContainerState != null) {
                int childCount = drawableContainerState.getChildCount();
                // Every child of the container is visited, not only the one showing, so all of its
                // states lose the filter.
                for (int index = 0; index < childCount; index++) {
                    Drawable child = drawableContainerState.getChild(index);
                    if (child != null) {
                        clearColorFilter(child);
                    }
                }
            }
        }
    }

    /**
     * Imports settings from the stream, which is closed in every case by the finally block. Read
     * and parse failures are only logged, and processing continues with whatever importedProfile holds. activity
     * must be non-null.
     */
    public static final void importOvpnProfile(FileInputStream fileInputStream, Activity activity) throws IOException {
        String tag = StringDecoder.decode("ScKit-c60d17d712114b28c41d6f073da698aa", "ScKit-9dd3279bfd79775b");
        String errorPrefix = StringDecoder.decode("ScKit-20f489f2779402952152fe819ecc3f80", "ScKit-9dd3279bfd79775b");
        // A null activity throws here, before the try is entered, so the finally block does not
        // close the stream in that case.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("ScKit-98ea897c5e57a64027a5c3417334dd0b", "ScKit-9dd3279bfd79775b"));
        ConfigParser settingsReader = new ConfigParser();
        try {
            settingsReader.setInput(new InputStreamReader(fileInputStream));
            // The result is stored in the static field before normalizeImportedPaths runs, because
            // that method works on the field rather than on a parameter.
            MiscHelpers.importedProfile = settingsReader.readSettings();
            normalizeImportedPaths(settingsReader);
        } catch (IOException ioException) {
            Log.d(tag, StringDecoder.decode("ScKit-b068868bd2fd07507d232d1a0a046033408e3f95787b311dda87e590ee0d6bd1", "ScKit-9dd3279bfd79775b"));
            String localizedMessage = ioException.getLocalizedMessage();
            Log.d(tag, new StringBuilder(errorPrefix).append(localizedMessage).toString());
        } catch (ParseFailure failure) {
            Log.d(tag, activity.getString(2132017402));
        } finally {
            fileInputStream.close();
        }
        VpnProfile loaded = MiscHelpers.importedProfile;
        if (loaded == null) {
            // Nothing is saved: the failure is logged, and importedProfile is still cleared at the
            // end.
            String string = activity.getString(2132017524);
            Log.d(tag, new StringBuilder(StringDecoder.decode("ScKit-b3fce213d75e5bf1bad15ff04194fb87124de1d5dfd92a7cd453a861673c637f", "ScKit-9dd3279bfd79775b")).append(string).toString());
        } else {
            // The tag is overwritten with a fixed value before the lookup. So the import runs only
            // when no stored entry has that tag, and repeated imports are skipped.
            loaded.name = StringDecoder.decode("ScKit-260224051a3221a3ba3115d29ebd903c", "ScKit-9dd3279bfd79775b");
            ProfileManager store = ProfileManager.getInstance(activity);
            VpnProfile current = MiscHelpers.importedProfile;
            Intrinsics.checkNotNull(current);
            if (store.getProfile(current.name) == null) {
                // A second getInstance call; this store is the one used for the put and the commit
                // below.
                ProfileManager store2 = ProfileManager.getInstance(activity);
                if (!TextUtils.isEmpty(authFilePath)) {
                    VpnProfile pending = MiscHelpers.importedProfile;
                    // The user name and password are taken from that file only when its contents
                    // split into at least two parts. Otherwise the settings keep what the reader
                    // produced.
                    String[] loadFileSplit = VpnProfile.loadFile(authFilePath).split(StringDecoder.decode("ScKit-94e0d74d8ed7034392c4129c03b06a00", "ScKit-9dd3279bfd79775b"));
                    if (loadFileSplit.length >= 2) {
                        pending.username = loadFileSplit[0];
                        pending.password = loadFileSplit[1];
                    }
                }
                VpnProfile added = MiscHelpers.importedProfile;
                // Entries are keyed by id.toString(). Saving and committing after the put makes
                // the new entry persist.
                store2.profiles.put(added.id.toString(), added);
                ProfileManager.save(activity, MiscHelpers.importedProfile, true, false);
                store2.commit(activity);
            }
        }
        // Clearing importedProfile here keeps one import's settings from leaking into the next call.
        MiscHelpers.importedProfile = null;
    }

    /**
     * Null stays null, and a path accepted by Settings.isValid is returned unchanged.
     */
    public static final String checkedPath(String path, boolean discard) {
        String result = path;
        if (path == null) {
            return null;
        }
        if (VpnProfile.isValid(path)) {
            return path;
        }
        o(path);
        if (!Intrinsics.areEqual(path, "")) {
            Log.d(StringDecoder.decode("ScKit-c60d17d712114b28c41d6f073da698aa", "ScKit-9dd3279bfd79775b"),
                    StringDecoder.decode("ScKit-fbee14a01c0b50b6bee67c73ea94bacbd363029ac44b2e95d97d1c2ff88049af3b7ed24dae2354961c1e87d9c1550fb8fba174da3bc0937abaa7c9896a019b2b", "ScKit-9dd3279bfd79775b"));
        }
        // discard decides whether an invalid path is dropped or kept as given.
        return discard ? null : result;
    }

    /**
     * Normalizes every path of importedProfile through checkedPath. Only tempPath uses discard, so an invalid temp path
     * becomes null while other invalid paths are kept. externalPath is handed to o before it is
     * normalized.
     */
    public static final void normalizeImportedPaths(ConfigParser settingsReader) {
        Intrinsics.checkNotNull(importedProfile);
        if (importedProfile.externalPath != null) {
            Intrinsics.checkNotNull(importedProfile);
            o(importedProfile.externalPath);
        }

        Intrinsics.checkNotNull(importedProfile);
        Intrinsics.checkNotNull(importedProfile);
        // Each field is written back with its checked value, in the order local, cache, files,
        // data, external and temp.
        importedProfile.localPath = checkedPath(importedProfile.localPath, false);

        Intrinsics.checkNotNull(importedProfile);
        Intrinsics.checkNotNull(importedProfile);
        importedProfile.cachePath = checkedPath(importedProfile.cachePath, false);

        Intrinsics.checkNotNull(importedProfile);
        Intrinsics.checkNotNull(importedProfile);
        importedProfile.filesPath = checkedPath(importedProfile.filesPath, false);

        Intrinsics.checkNotNull(importedProfile);
        Intrinsics.checkNotNull(importedProfile);
        importedProfile.dataPath = checkedPath(importedProfile.dataPath, false);

        Intrinsics.checkNotNull(importedProfile);
        Intrinsics.checkNotNull(importedProfile);
        importedProfile.externalPath = checkedPath(importedProfile.externalPath, false);

        Intrinsics.checkNotNull(importedProfile);
        Intrinsics.checkNotNull(importedProfile);
        importedProfile.tempPath = checkedPath(importedProfile.tempPath, true);

        // authFilePath comes from the reader, not from the profile, and is normalized last, after
        // all of the profile's paths.
        authFilePath = (String) settingsReader.value;
        authFilePath = checkedPath(authFilePath, false);
    }

    /**
     * Finds the class loader of the WebView implementation: through LoaderHelper on API 28 and up,
     * or from the object a static WebView method returns on older builds. Reflection failures on
     * the older path are rethrown as RuntimeException.
     */
    public static InvocationHandler n() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            // getWebViewClassLoader is public from API 28, so no reflection is needed there.
            classLoader = WebView.getWebViewClassLoader();
        } else {
            Object obj;
            try {
                Method declaredMethod = WebView.class.getDeclaredMethod(StringDecoder.decode("ScKit-284b2032b11501d25ca1e78dc509ab74", "ScKit-9dd3279bfd79775b"));
                // The method is static, so invoke takes null as its target once it has been made
                // accessible.
                declaredMethod.setAccessible(true);
                obj = declaredMethod.invoke(null);
            } catch (NoSuchMethodException e1) {
                throw new RuntimeException(e1);
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException(e3);
            }
            classLoader = obj.getClass().getClassLoader();
        }
        // Passing false to Class.forName defers static initialization until the static method is
        // invoked.
        return (InvocationHandler) Class.forName(StringDecoder.decode("ScKit-1a35e39a1e191abb13f75fbd038b1c682eb3685b78356a8fb9b187adbf9b646011dc16473713cf2bb870688fc167920048f18452331d1f7e9b86e7871555d82e", "ScKit-9dd3279bfd79775b"), false, classLoader)
                .getDeclaredMethod(StringDecoder.decode("ScKit-a4ca45a3abec6c07041fd6921cb4ad51a446d69eee41bd089ad2ca18eb1cb0e5", "ScKit-9dd3279bfd79775b")).invoke(null);
    }

    public static final void o(String path) {
        if (path != null && !Intrinsics.areEqual(path, "")) {
            Environment.getExternalStorageDirectory();
            new File(StringDecoder.decode("ScKit-75df6bf160c75892f3e6f2fb78239f82", "ScKit-fff77eae229acf77"));
            new HashSet<>();
            Intrinsics.checkNotNull(null);
            throw null;
        }
    }

    /**
     * Falls back to the column name wrapped on both sides by the same delimiter string. If neither
     * form exists, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndex(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        // A negative index means the plain name was not found; only then is the delimited form
        // tried.
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String quote = StringDecoder.decode("ScKit-b97789463bc1817ba053d5fff1440033", "ScKit-fff77eae229acf77");
        return cursor.getColumnIndexOrThrow(new StringBuilder(quote).append(column).append(quote).toString());
    }

    /**
     * The reflective lookup is attempted once and recorded, so a missing method is never looked
     * up again. A failed invoke clears the method, so every later call returns 0, the left-to-right
     * layout direction.
     */
    public static int getLayoutDirection(Drawable drawable) {
        // From API 23 Drawable has a public getter, so reflection is needed only on older builds.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.getLayoutDirection();
        }
        boolean fetched = MiscHelpers.getLayoutDirectionLookedUp;
        String tag = StringDecoder.decode("ScKit-5d90480c9657f124c81b2289a180254b", "ScKit-fff77eae229acf77");
        if (!fetched) {
            try {
                getLayoutDirectionMethod = Drawable.class.getDeclaredMethod(StringDecoder.decode("ScKit-05b4450893a9abe726660bd23981263fa391229b404afbc4e5f90377954eafd3", "ScKit-fff77eae229acf77"));
                getLayoutDirectionMethod.setAccessible(true);
            } catch (NoSuchMethodException ex) {
                Log.i(tag, StringDecoder.decode("ScKit-e82fee33c738f5c9e0ce23b7c02370514b739f57955744a1777ea5c638e51758fca4fae884884b55ab1e66d214ca88db", "ScKit-fff77eae229acf77"), ex);
            }
            MiscHelpers.getLayoutDirectionLookedUp = true;
        }
        Method method = getLayoutDirectionMethod;
        if (method != null) {
            try {
                // The reflected result comes back boxed and is unboxed to int here.
                return (Integer) method.invoke(drawable);
            } catch (Exception ex) {
                Log.i(tag, StringDecoder.decode("ScKit-9be6bd4d63be3d286145bb00acc36b263252eb96d4705a7a0a7f44701b9ea5883b21de03b9d03eab7cf5e3e35fab58a1fde5442e72845fc6a75cbb41625732d7", "ScKit-fff77eae229acf77"), ex);
                getLayoutDirectionMethod = null;
                return 0;
            }
        }
        return 0;
    }

    /**
     * On API 28 and up the platform's own parameters are used. Older builds rebuild them from a
     * copy of the view's paint, so the returned params do not share the view's TextPaint.
     */
    public static PrecomputedTextCompat.Params getTextMetricsParams(TextView textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new PrecomputedTextCompat.Params(textView.getTextMetricsParams());
        }
        TextPaint textPaint = new TextPaint(textView.getPaint());
        int currentSdk = Build.VERSION.SDK_INT;
        int rtl = 0;
        int breakStrategy;
        int hyphenationFrequency;
        // On API 23 and up these values are always replaced from the view below, so below 23 both
        // stay 0.
        if (currentSdk >= 23) {
            breakStrategy = 1;
            hyphenationFrequency = 1;
        } else {
            breakStrategy = 0;
            hyphenationFrequency = 0;
        }
        TextDirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (sdk >= 23) {
            breakStrategy = textView.getBreakStrategy();
            hyphenationFrequency = textView.getHyphenationFrequency();
        }
        TextDirectionHeuristic textDirectionHeuristic;
        // Password fields always measure as left-to-right, regardless of the view's direction
        // settings.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
            byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.getTextLocale()).getDigitStrings()[0].codePointAt(0));
            textDirectionHeuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            // Layout direction 1 is right-to-left; rtl matters only in the default case below.
            if (textView.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // Modes 2 to 7 match View's TEXT_DIRECTION constants. Any other mode, including
            // inherit, falls back to first-strong resolution in the view's layout direction.
            switch (textView.getTextDirection()) {
                case 2:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                case 7:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    textDirectionHeuristic = rtl != 0 ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
            }
        }
        return new PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(textDirectionHeuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    /**
     * Resets both limits to their unset sentinels and strips absolute and relative size spans. A
     * Spanned that is not Spannable is copied so spans can be removed, and plain text is left as
     * is.
     */
    public static void u(TextHolder textHolder) {
        // These are the unset markers, -Float.MAX_VALUE and Integer.MIN_VALUE; v tests for the
        // same float value.
        textHolder.maxSize = -3.4028235E38f;
        textHolder.maxLines = Integer.MIN_VALUE;
        CharSequence charSequence = textHolder.text;
        if (charSequence instanceof Spanned) {
            if (!(charSequence instanceof Spannable)) {
                // After the copy, textHolder.text holds a Spannable, so the cast below holds.
                textHolder.text = SpannableString.valueOf(charSequence);
            }
            Spannable spannable = (Spannable) textHolder.text;
            int length = spannable.length();
            for (Object obj : spannable.getSpans(0, length, Object.class)) {
                // Only the two size span types are removed; styles, colours and all other spans
                // stay.
                if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Scales value by unit: 0 multiplies by secondSize, 1 by firstSize, and 2 returns value
     * unchanged. An unset value or unknown unit yields the sentinel, so v(0.5f, 0, 100, 720) is
     * 360.
     */
    public static float v(float value, int unit, int firstSize, int secondSize) {
        // The exact float comparison matches the marker u stores.
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        float factor;
        switch (unit) {
            case 0: {
                factor = (float) secondSize;
                break;
            }
            case 1: {
                factor = (float) firstSize;
                break;
            }
            case 2: {
                return value;
            }
            default: {
                return -3.4028235E38f;
            }
        }
        // For example v(2.0f, 1, 40, 0) uses firstSize and gives 80.
        return value * factor;
    }

    /**
     * On API 28 and up the platform sets the first baseline. Below that, top padding is height
     * plus the negative top metric, so an ascent of -20 and a height of 30 give 10. When height
     * does not exceed the metric, the padding is left unchanged.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        // A negative height throws IllegalArgumentException before anything changes.
        Preconditions.checkArgumentNonnegative(height);
        if (Build.VERSION.SDK_INT >= 28) {
            textView.setFirstBaselineToTopHeight(height);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // With font padding included the font's top is used, otherwise its ascent.
        int top = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
        // height must be greater than the distance above the baseline, which keeps the new top
        // padding positive.
        if (height > Math.abs(top)) {
            // The left, right and bottom padding are read back and kept.
            textView.setPadding(textView.getPaddingLeft(), height + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Bottom padding is height minus the bottom metric: a descent of 5 and a height of 12 give 7.
     * It applies on all API levels, and a height not above the metric changes nothing.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int height) {
        // A negative height throws IllegalArgumentException before anything changes.
        Preconditions.checkArgumentNonnegative(height);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int bottom = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
        if (height > Math.abs(bottom)) {
            // The bottom metric is positive below the baseline, so it is subtracted from height.
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - bottom);
        }
    }

    /**
     * Same caching as getLayoutDirection. Returns true only when the call went through; after a
     * failed invoke, the method is cleared and later calls return false without reflecting.
     */
    public static boolean setLayoutDirection(Drawable drawable, int direction) {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and up the platform method's own boolean result is returned.
            return drawable.setLayoutDirection(direction);
        }
        // Reading and setting these static fields is unsynchronized, so concurrent first calls may
        // each perform the lookup.
        boolean fetched = MiscHelpers.setLayoutDirectionLookedUp;
        String tag = StringDecoder.decode("ScKit-5d90480c9657f124c81b2289a180254b", "ScKit-fff77eae229acf77");
        if (!fetched) {
            try {
                MiscHelpers.setLayoutDirectionMethod = Drawable.class.getDeclaredMethod(StringDecoder.decode("ScKit-e79b0ca880ef5e8f0e1e45e78c9493efa391229b404afbc4e5f90377954eafd3", "ScKit-fff77eae229acf77"), int.class);
                MiscHelpers.setLayoutDirectionMethod.setAccessible(true);
            } catch (NoSuchMethodException ex) {
                Log.i(tag, StringDecoder.decode("ScKit-e82fee33c738f5c9e0ce23b7c0237051949b8588802c9af2af63ff122e758accdbd3edf3d0de4c3adc94e5ded3c5524a87ca89bd9fdf070637ec31e5e25701b0", "ScKit-fff77eae229acf77"), ex);
            }
            MiscHelpers.setLayoutDirectionLookedUp = true;
        }
        Method method = MiscHelpers.setLayoutDirectionMethod;
        if (method != null) {
            try {
                // direction is boxed to match the int parameter found by the lookup.
                method.invoke(drawable, direction);
                return true;
            } catch (Exception ex) {
                Log.i(tag, StringDecoder.decode("ScKit-9be6bd4d63be3d286145bb00acc36b26b21a1423fb7b84742267696532473a241c22b3b278f7c01a2ce08fefdebad6fd5bf1b033b4f567b8752d79da63712372", "ScKit-fff77eae229acf77"), ex);
                MiscHelpers.setLayoutDirectionMethod = null;
                return false;
            }
        }
        return false;
    }

    /**
     * The one-argument setTextAppearance exists from API 23; older builds need the Context
     * overload.
     */
    public static void setTextAppearance(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

    /**
     * b and c must stay on the same axis: b reads the value that the Property from c animates.
     */
    @Override
    public float b(View view) {
        return view.getTranslationY();
    }

    @Override
    public Property c() {
        return View.TRANSLATION_Y;
    }

    public TransitionWrapper e() {
        Intrinsics.reifiedOperationMarker(2, StringDecoder.decode("ScKit-5a8c1e521cfa48c1ef304cde2fc0c2e9c5baa20b8ee816b932f72d474f6ce67d", "ScKit-fff77eae229acf77"));
        // Every call makes a new TransitionWrapper around this instance.
        return new TransitionWrapper(this);
    }

    /**
     * Subclasses supply j, q and t; none of the static helpers here call them.
     */
    public abstract Map j();

    public abstract void q(float x, float y, PathHolder pathHolder);

    public abstract Object t(Target target, Options options);
}
