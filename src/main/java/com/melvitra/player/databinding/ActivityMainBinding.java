/*
 * Gives typed access to the main screen's bottom navigation bar. The static inflate and bind
 * methods hand the work to ViewDataBinding. It uses the default binding component to build the
 * concrete ActivityMainBindingImpl, and callers keep only this abstract type. Apart from the
 * inherited binding state, the class holds just the one final view field.
 */
package com.melvitra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvitra.player.R;

/**
 * Binding for res/layout/activity_main.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the subclass passes the view it found for
   * R.id.bottom_nav_bar.
   */
  @NonNull
  public final ChipNavigationBar bottomNavBar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipNavigationBar bottomNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavBar = bottomNavBar;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_main instead of inflating a new tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
