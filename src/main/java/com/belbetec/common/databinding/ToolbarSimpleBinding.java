/*
 * Binds toolbar_simple, a layout whose root is a Toolbar containing a title TextView. Both inflate
 * methods end in bind. bind looks up the title by id and uses the root itself as the toolbar, so
 * the toolbar field and getRoot return the same view.
 */
package com.belbetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.R;

/**
 * Wrapper around toolbar_simple.xml. Allows type safe access to the widgets of that layout.
 */
public final class ToolbarSimpleBinding implements ViewBinding {

  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSimpleBinding(@NonNull Toolbar rootView, @NonNull TextView textViewToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, so bind gets
    // the Toolbar. The view is added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a jump. If the title is missing, break leaves it with id still
    // holding the id that was not found, and the error below reports it.
    missingId: {
      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      // The root itself carries the toolbar id, so the toolbar is the root view.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarSimpleBinding((Toolbar) rootView, textViewToolbarTitle, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
