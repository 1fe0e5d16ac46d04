// Stand-in for GrenderG's Toasty (es.dmoral.toasty), which Maven Central does not serve: called members only.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
