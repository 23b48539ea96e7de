/*
 * Binds the show-more item: inflate loads the layout detached, optionally adds it to a parent and
 * passes the root to bind, which looks up the single AppCompatTextView button by ID and builds an
 * instance only if it is found.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemBetSelectorShowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonShowMore;

  /**
   * Private; bind is the only caller, so buttonShowMore is never null.
   */
  private ItemBetSelectorShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonShowMore) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSelectorShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSelectorShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_bet_selector_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSelectorShowMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // With one lookup, any failure reports buttonShowMore.
      id = R.id.buttonShowMore;
      AppCompatTextView buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemBetSelectorShowMoreBinding((ConstraintLayout) rootView, buttonShowMore);
    }
    // getResourceName renders the ID as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
