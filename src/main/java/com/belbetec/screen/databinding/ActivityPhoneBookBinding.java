package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.common.databinding.ToolbarSimpleBinding;

import com.belbetec.screen.R;

/**
 * Wrapper around activity_phone_book.xml. Allows type safe access to the widgets of that layout.
 */
public final class ActivityPhoneBookBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonShowMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final RecyclerView recyclerViewRecent;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final LinearLayout viewRecentHolder;

  private ActivityPhoneBookBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonShowMore, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewContacts, @NonNull RecyclerView recyclerViewRecent, @NonNull TextView textViewEmpty, @NonNull ToolbarSimpleBinding toolbar, @NonNull LinearLayout viewRecentHolder) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.progressBar = progressBar;
    this.recyclerViewContacts = recyclerViewContacts;
    this.recyclerViewRecent = recyclerViewRecent;
    this.textViewEmpty = textViewEmpty;
    this.toolbar = toolbar;
    this.viewRecentHolder = viewRecentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonShowMore;
      TextView buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecent;
      RecyclerView recyclerViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecent == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.viewRecentHolder;
      LinearLayout viewRecentHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentHolder == null) {
        break missingId;
      }

      return new ActivityPhoneBookBinding((LinearLayout) rootView, buttonShowMore, progressBar, recyclerViewContacts, recyclerViewRecent, textViewEmpty, binding_toolbar, viewRecentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
