package app.core;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text styling for the home titles.
 */
public class PayUtils {

    /**
     * Makes the text bold.
     */
    public static void setBold(TextView textView) {
        // Keeps the current typeface family and only adds bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
