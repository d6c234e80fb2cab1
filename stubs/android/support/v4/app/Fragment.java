// Stand-in for the support library's Fragment, written from this project's callers: the framework's Fragment.
package android.support.v4.app;

/**
 * The framework Fragment under the support library's name.
 */
public class Fragment extends android.app.Fragment {
}
