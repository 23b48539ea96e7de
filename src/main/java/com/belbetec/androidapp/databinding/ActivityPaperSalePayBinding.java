/*
 * Inflates or wraps the paper-sale payment layout and holds typed references to its toolbar and to
 * the frame that hosts its content. bind() looks up the toolbar first, then fragmentContainer. It
 * throws a NullPointerException naming the first id it cannot find. inflate() only builds the tree
 * and passes it to bind().
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbetec.androidapp.R;
import com.belbetec.androidapp.databinding.ToolbarSimpleBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for activity_paper_sale_pay: the views that its code looks up.
 */
public final class ActivityPaperSalePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPaperSalePayBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSimpleBinding toolbar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperSalePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperSalePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_sale_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperSalePayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // the lines after it report.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPaperSalePayBinding((LinearLayout) rootView, binding_toolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
