/*
 * Maps the checked radio button to one of three mode values, stores it in the activity's
 * selectedMode and has the activity apply it.
 */
package ui;

import android.widget.RadioGroup;

import com.galdano.seven.OpenVPNAddConfigActivity;
import com.galdano.seven.R;

import strings.StringDecoder;

/**
 * OpenVPNAddConfigActivity's auth mode: the first button needs nothing, the second a user and a
 * password, the third a password; the mode is kept in selectedMode and its panels shown.
 */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final OpenVPNAddConfigActivity activity;

    public RadioChangeListener(OpenVPNAddConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.modeonevalue) {
            activity.selectedMode = StringDecoder.decode("ScKit-8e5510487ea0bd56ca02ce191cc89f8a", "ScKit-25b19322aefa4d6d");
        } else if (checkedId == R.id.modetwovalue) {
            activity.selectedMode = StringDecoder.decode("ScKit-bd3023f71e43849b6559fc29a25fb45d", "ScKit-25b19322aefa4d6d");
        } else if (checkedId == R.id.modethreevalue) {
            activity.selectedMode = StringDecoder.decode("ScKit-427cd3024f3062c5b736fe449cb56f5b", "ScKit-25b19322aefa4d6d");
        }
        // An id matching none of the three buttons leaves selectedMode as it was, and applyMode
        // still runs with that earlier value.
        activity.applyMode(activity.selectedMode);
    }
}
