// Stand-in for android.support.v4.view.NestedScrollingParent of the old support library: the classes of
// refresh-layout-kernel (SmartRefreshLayout) still name it, as an Android build's jetifier maps it to androidx.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
