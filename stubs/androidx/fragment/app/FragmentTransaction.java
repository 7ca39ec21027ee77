// Stand-in for AndroidX Fragment's FragmentTransaction: hands on to android.app.FragmentTransaction.
// b and o replace what the container holds; i and h commit.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction b(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction o(int containerViewId, Fragment fragment) {
        return b(containerViewId, fragment);
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int i() {
        return transaction.commit();
    }

    public int h() {
        return i();
    }
}
