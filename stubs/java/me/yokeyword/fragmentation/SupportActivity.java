/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no registry serves: an
 * AppCompatActivity whose back press goes through onBackPressedSupport, the member the app overrides.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Pops the top fragment of the back stack while more than one is stacked, else closes the page. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }
}
