// Stand-in for Capacitor's BridgeActivity: a plain Activity, as Capacitor's web-view host is not rebuilt here.
package com.getcapacitor;

import android.app.Activity;

/**
 * Empty here; Capacitor's own class extends AppCompatActivity and creates its bridge.
 */
public class BridgeActivity extends Activity {
}
