// Stand-in for ActionBar-PullToRefresh's setup builder (ActionBarPullToRefresh.SetupWizard), under
// the obfuscated names the code uses: a() makes every child pullable (returns the builder), the
// field a is the refresh listener, a(layout) sets the layout up with it.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class a {

    public OnRefreshListener a;

    public a(Activity activity) {
    }

    public a a() {
        return this;
    }

    public void a(PullToRefreshLayout layout) {
        layout.listener = a;
    }
}
