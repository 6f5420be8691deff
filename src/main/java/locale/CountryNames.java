/*
 * Gives the country name for a country code by building a Locale with no language and reading its
 * country in the default locale's language.
 */
package locale;

import java.util.Locale;

/** Country names for ISO country codes, in the device's language. */
public class CountryNames {
    public static String getDisplayName(String countryCode) {
        return new Locale("", countryCode).getDisplayCountry();
    }
}
