package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding interface that databinding 9.3.2's ViewDataBinding implements
 * (com.android.databinding:viewbinding is not served): a binding's root view.
 */
public interface ViewBinding {

    View getRoot();
}
