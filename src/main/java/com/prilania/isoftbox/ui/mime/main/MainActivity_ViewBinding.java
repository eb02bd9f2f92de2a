/*
 * Binds MainActivity's five view fields by id from the given root, and clears them again in
 * unbind. findRequiredViewAsType throws an error naming the field when an id is missing or has
 * another view type, so a mismatched layout fails at bind time.
 */
package com.prilania.isoftbox.ui.mime.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.isoftbox.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. The target is dropped first so the binding stops holding the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_ad = null;
    target.ivOne = null;
    target.ivSet = null;
    target.ivThree = null;
    target.ivTwo = null;
  }
}
