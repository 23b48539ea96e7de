/*
 * Binds the load-state row shown while paging data: a retry button, a Lottie animation under the
 * progressBar ID, and an error text, all inside a ConstraintLayout root. inflate creates the row
 * and optionally attaches it, then bind resolves the three children in a fixed order. A binding is
 * returned only when every child is found. Otherwise the first absent ID is reported in the
 * exception.
 */
package com.belbetec.game.tirajbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.tirajbase.R;

/**
 * A view binding for the {@code item_tiraj_mix_load_state.xml} layout. This class is used for
 * view binding of tiraj mix load state view.
 */
public final class ItemTirajMixLoadStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  /**
   * The progressBar ID is bound to a LottieAnimationView, not an Android ProgressBar. Callers
   * therefore drive it through Lottie's animation calls.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewError;

  private ItemTirajMixLoadStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTirajMixLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached. Callers such as list adapters typically pass a parent through
    // the three-argument overload instead, so layout params match the list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind gets the row's own root. The explicit addView
    // below handles the case where attaching was requested.
    View root = inflater.inflate(R.layout.item_tiraj_mix_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixLoadStateBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // Each check assigns id before the lookup, so a break leaves id pointing at the absent view.
    // For example, a layout missing textViewError but holding the other two reaches the error path
    // with id equal to R.id.textViewError.
    missingId: {
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast.
      return new ItemTirajMixLoadStateBinding((ConstraintLayout) rootView, buttonTryAgain,
          progressBar, textViewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
