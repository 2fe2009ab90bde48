package o.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompatActivity under its shortened name (o.b.k.j_2), with the shortened member the app calls:
 * m = getSupportFragmentManager.
 */
public class j_2 extends AppCompatActivity {
    public FragmentManager m() {
        return getSupportFragmentManager();
    }
}
