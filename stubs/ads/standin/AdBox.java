package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in, not an SDK class: what the ad SDK stand-ins show in place of an ad, a solid box with
 * the word "Ad", and how they answer a load later, on the main looper.
 */
public class AdBox extends TextView {

    public AdBox(Context context) {
        this(context, Color.LTGRAY, Color.BLACK);
    }

    public AdBox(Context context, int boxColor, int textColor) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight(100);
        setBackgroundColor(boxColor);
        setTextColor(textColor);
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
