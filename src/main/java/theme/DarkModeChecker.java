/*
 * Compares the stored theme setting with one decoded value that also serves as its default. An
 * unset key therefore reads as that value and returns false, and any other stored value returns
 * true.
 */
package theme;

import api.ApiClient;

import strings.StringDecoder;

/**
 * Tells whether the other theme than the default one is chosen; the home screen stores the choice
 * under this key when it is created.
 */
public class DarkModeChecker {
    public static boolean isEnabled() {
        String themeValue = StringDecoder.decode("ScKit-32420eff7dcbc43d7841b53b1050d22f", "ScKit-8177a96eb1c3a465");
        return !ApiClient.getSettings().getString(StringDecoder.decode("ScKit-71550297e385e2a472938ec6efee5907eb91c61c1f05abd377b4bc3e4f46ec33",
                "ScKit-bff8be9345d0c65d"), themeValue).equals(themeValue);
    }
}
