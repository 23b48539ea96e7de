/*
 * Binds one category item, a CheckableFrameLayout root with an image and a name text. inflate
 * builds the item and passes it to bind. bind finds the two children and throws, naming the first
 * missing id, if either is absent; otherwise it builds the binding. The root is exposed both by
 * getRoot and as mMain.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.lottery.CheckableFrameLayout;

import com.belbetec.androidapp.R;

/**
 * A view binding class for the layout <code>res/layout/browse_categories_item.xml</code>.
 */
public final class BrowseCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final ImageView mCategoryImage;

  @NonNull
  public final TextView mCategoryName;

  /**
   * Same object as the root, taken by casting, since child lookups never match the root view.
   */
  @NonNull
  public final CheckableFrameLayout mMain;

  private BrowseCategoriesItemBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull ImageView mCategoryImage, @NonNull TextView mCategoryName,
      @NonNull CheckableFrameLayout mMain) {
    this.rootView = rootView;
    this.mCategoryImage = mCategoryImage;
    this.mCategoryName = mCategoryName;
    this.mMain = mMain;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item; passing a parent to the other overload instead resolves the
    // item's layout attributes against that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browse_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseCategoriesItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path below can report it.
    int id;
    missingId: {
      id = R.id.mCategoryImage;
      ImageView mCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryImage == null) {
        break missingId;
      }

      id = R.id.mCategoryName;
      TextView mCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryName == null) {
        break missingId;
      }

      // Cast only after both children are found, so a root of the wrong type throws
      // ClassCastException here rather than the missing-view exception.
      CheckableFrameLayout mMain = (CheckableFrameLayout) rootView;

      return new BrowseCategoriesItemBinding((CheckableFrameLayout) rootView, mCategoryImage,
          mCategoryName, mMain);
    }
    // Reached only by break from the block above.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
