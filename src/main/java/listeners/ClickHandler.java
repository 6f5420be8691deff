/*
 * Rebuilds the owning screen with recreate, which runs its creation again and so starts the update
 * over; every code does the same.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/** The update button of the XC (7) and OTR (6) update screens: runs the update again. */
public final class ClickHandler implements View.OnClickListener {
    public final Activity owner;
    public final int code;

    public ClickHandler(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        owner.recreate();
    }
}
