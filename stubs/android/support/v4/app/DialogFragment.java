// Stand-in for the support library's DialogFragment, written from this project's callers: the framework's DialogFragment.
package android.support.v4.app;

/**
 * The framework DialogFragment under the support library's name.
 */
public class DialogFragment extends android.app.DialogFragment {
}
