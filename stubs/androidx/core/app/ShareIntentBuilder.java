// Stand-in for androidx's ShareCompat.IntentBuilder, whose fields PhotoViewActivity's share code reads
// and androidx keeps private.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public class ShareIntentBuilder {

    public Intent intent;
    public ArrayList<String> toAddresses, ccAddresses, bccAddresses;
    public ArrayList<Uri> streams;

    /**
     * The activity is ignored here; androidx's builder also stores the caller's package name in
     * the intent.
     */
    public ShareIntentBuilder(Activity activity) {
        intent = new Intent(Intent.ACTION_SEND);
    }

    public void combineArrayExtra(String extra, ArrayList<String> values) {
        String[] current = intent.getStringArrayExtra(extra);
        if (current != null) {
            values.addAll(0, Arrays.asList(current));
        }
        intent.putExtra(extra, values.toArray(new String[0]));
    }
}
