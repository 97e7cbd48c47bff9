/*
 * Looks up HomeActivity's views by id, assigns them to its fields and sends clicks on each of the
 * five tabs to target.onClick; unbind undoes both. The binding must be created after the
 * activity's layout is set, because the lookups fail on missing required views, and unbind may run
 * only once.
 */
package com.garvoza.classroom.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.LottieTabView;

/**
 * Binds HomeActivity's container and five tabs; every tab click goes to onClick.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; it is null once unbound.
   */
  public HomeActivity target;

  /**
   * Kept so unbind can remove the listeners set here.
   */
  public View[] tabViews;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the decor view, so the whole window's view hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.homeFl = Utils.findRequiredViewAsType(source, R.id.homeFl, "field 'homeFl'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    // The description string names the field and the method in the error raised if the view is
    // missing.
    target.tabStudy = Utils.findRequiredViewAsType(source, R.id.tab_study, "field 'tabStudy' and method 'onClick'", LottieTabView.class);
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind' and method 'onClick'", LottieTabView.class);
    target.tabService = Utils.findRequiredViewAsType(source, R.id.tab_service, "field 'tabService' and method 'onClick'", LottieTabView.class);
    target.tabMessage = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'tabMessage' and method 'onClick'", LottieTabView.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine' and method 'onClick'", LottieTabView.class);
    // The order is study, find, service, message, mine.
    tabViews = new View[] {target.tabStudy, target.tabFind, target.tabService, target.tabMessage, target.tabMine};
    for (View view : tabViews) {
      // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
      // switches tabs only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFl = null;
    target.tabLayout = null;
    target.tabStudy = null;
    target.tabFind = null;
    target.tabService = null;
    target.tabMessage = null;
    target.tabMine = null;

    // The listeners are removed so the tab views no longer reference the activity.
    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
