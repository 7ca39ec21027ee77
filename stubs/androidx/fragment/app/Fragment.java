// Stand-in for AndroidX Fragment's Fragment: the platform's android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
