package transition;

import android.util.Property;
import android.view.View;

/*
 * Stand-in for leanback's slide-transition calculator (SlideKitkat's CalculateSlide, which is not
 * public): b is the value a view has on screen, c the property that animates it.
 */
public interface SlideCalculator {
    float b(View view);

    Property c();
}
