// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain android.app.Activity whose support
// fragment manager and support action bar hand on to the platform's.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // This stub makes a new wrapper on each call, where AndroidX returns one lasting
        // FragmentManager.
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
