// Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves:
// the screens call only members of android.app.Activity.
package androidx.appcompat.app;

/**
 * Empty here, unlike androidx's class, which extends FragmentActivity and adds
 * getSupportActionBar.
 */
public class AppCompatActivity extends android.app.Activity {
}
