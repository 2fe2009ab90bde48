/*
 * Shows the Cast framework's expanded controller screen with a cast button in its menu. On
 * creation it asks the shared AdManager to destroy the ad for position 9 at the
 * EXPANDED_CONTROLLER placement.
 */
package com.quarivio.castany.ui.activity;

import android.os.Bundle;
import android.view.Menu;

import ads.AdManager;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.quarivio.castany.ads.AdPlacement;

public final class ExpandedControllerActivity extends com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.Companion.getInstance().destroyAdByPosition(9, AdPlacement.EXPANDED_CONTROLLER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.ktvn.videocast.R.menu.expanded_controller, menu);
        // The media route item must already exist in the menu, so inflation comes first.
        CastButtonFactory.setUpMediaRouteButton(
            this,
            menu,
            com.ktvn.videocast.R.id.media_route_menu_item
        );

        return true;
    }
}
