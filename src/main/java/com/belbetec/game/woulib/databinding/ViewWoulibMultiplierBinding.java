/*
 * Binds the single text view of the R.layout.view_woulib_multiplier layout. inflate attaches the
 * layout's views into the required parent and binds that parent, so the caller's container is the
 * root. bind throws a NullPointerException naming the id if the text view is absent.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;

public final class ViewWoulibMultiplierBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewMultiplier;

  private ViewWoulibMultiplierBinding(@NonNull View rootView,
      @NonNull TextView textViewMultiplier) {
    this.rootView = rootView;
    this.textViewMultiplier = textViewMultiplier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWoulibMultiplierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to the non-null parent by this overload.
    inflater.inflate(R.layout.view_woulib_multiplier, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWoulibMultiplierBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is done inline without a labeled block, yet it still
    // produces the same NullPointerException message when the view is missing.
    int id = R.id.textViewMultiplier;
    TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
    if (textViewMultiplier == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewWoulibMultiplierBinding(rootView, textViewMultiplier);
  }
}
