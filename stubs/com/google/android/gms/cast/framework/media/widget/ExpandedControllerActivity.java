// Stand-in for the Cast framework's ExpandedControllerActivity, the full-screen remote controller the media notification opens. Like the real one it has its own
// toolbar as action bar, which shows the subclass's options menu; there are no playback controls.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class ExpandedControllerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = new Toolbar(this);
        setContentView(toolbar);
        if (getSupportActionBar() == null) setSupportActionBar(toolbar);
    }
}
