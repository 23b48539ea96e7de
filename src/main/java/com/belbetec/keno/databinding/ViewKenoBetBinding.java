/*
 * Binds view_keno_bet, a layout inflated straight into an existing parent. inflate adds its
 * content to the parent and binds the parent itself. bind finds line1 and line2 below whatever
 * root it is given.
 */
package com.belbetec.keno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.keno.R;

import java.util.Objects;

public final class ViewKenoBetBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is the caller's container, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  private ViewKenoBetBinding(@NonNull View rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKenoBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent, since this form always inflates into parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so its return value is not needed; the parent
    // is bound instead.
    inflater.inflate(R.layout.view_keno_bet, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKenoBetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains both lines is accepted as the root.
      return new ViewKenoBetBinding(rootView, line1, line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
