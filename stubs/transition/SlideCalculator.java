package transition;

import android.util.Property;
import android.view.View;

/*
 * Stand-in for leanback's slide-transition calculator, which has no public counterpart: the
 * value a view has on screen and the property that animates it.
 */
public interface SlideCalculator {
    float b(View view);

    Property c();
}
