// Stand-in for ActionBar-PullToRefresh's OnRefreshListener, under the obfuscated method name a()
// that the code implements: called when the user pulls the layout to refresh.
package uk.co.senab.actionbarpulltorefresh.library.listeners;

public interface OnRefreshListener {

    void a();
}
