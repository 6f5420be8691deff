/*
 * Builds and shows a sign-in dialog with a user field and a masked password field. OK sends the
 * typed values, with the owner's decrypted base URL, as an auth request whose result goes to the
 * listener. Cancel finishes the owner. The owner must be an OTRUpdateContents screen, or the cast
 * throws before the dialog is shown.
 */
package auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import callbacks.MovieResponseListener;

import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.fastogt.updatecontent.OTRUpdateContents;
import com.google.android.gms.internal.ads.BasicAuthRequest;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * The sign-in dialog shown when the server refuses the session: the entered user and password
 * go to the account's server as the auth request, whose reply reaches the listener.
 */
public final class AuthDialogs {

    public static void showLoginDialog(Activity context, Activity owner, MovieResponseListener listener) {
        EditText user = new EditText(context);
        EditText password = new EditText(context);
        // Masks the second field as a password; the user field keeps the default text input.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(user);
        form.addView(password);
        // The URL is decrypted once, when the dialog is built, not when OK is tapped.
        String url = Encrypt.decrypt(((OTRUpdateContents) owner).updateInfo.baseUrl);
        // The dialog cannot be cancelled, so back or a tap outside cannot close it; the user must
        // pick OK or Cancel.
        new AlertDialog.Builder(context).setView(form).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new BasicAuthRequest(1, context, listener,
                        StringDecoder.decode("ScKit-d6a463fa4e4713792f04d21cc08c3834", "ScKit-52c2280639000f71"), url,
                        new JSONObject(), user.getText().toString(), password.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> owner.finish())
                .show();
    }
}
