// Stand-in for the shrunk androidx.core.app.ShareCompat.IntentBuilder that PhotoViewActivity's share code
// was written against: that code reads the builder's fields, which androidx keeps private.
package a.g.j;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public class m {

    /** The share intent being built. */
    public Intent a;
    /** Pending to, cc and bcc addresses. */
    public ArrayList<String> b, c, d;
    /** Pending streams. */
    public ArrayList<Uri> e;

    public m(Activity activity) {
        a = new Intent(Intent.ACTION_SEND);
    }

    /** Adds values to the intent's string-array extra. */
    public void a(String extra, ArrayList<String> values) {
        String[] current = a.getStringArrayExtra(extra);
        if (current != null) {
            values.addAll(0, Arrays.asList(current));
        }
        a.putExtra(extra, values.toArray(new String[0]));
    }
}
