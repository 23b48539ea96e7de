/*
 * Inflates or wraps the phone-book layout and gives typed access to seven views. These are the
 * toolbar, the progress bar, the recent-contacts holder with its list and show-more button, the
 * contacts list and the empty-state text. bind() looks them up by id, toolbar first and
 * textViewEmpty last. It returns a binding only when every one is present, otherwise it throws a
 * NullPointerException naming the first missing id. inflate() builds the view tree and routes it
 * through the same bind().
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbetec.androidapp.R;
import com.belbetec.androidapp.databinding.ToolbarSimpleBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for activity_phone_book: the views that its code looks up.
 */
public final class ActivityPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind() looks up the holder, recyclerViewRecent and buttonShowMore each by its own id. Each
   * must therefore exist under the root on its own.
   */
  @NonNull
  public final LinearLayout viewRecentHolder;

  @NonNull
  public final RecyclerView recyclerViewRecent;

  @NonNull
  public final AppCompatButton buttonShowMore;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final TextView textViewEmpty;

  /**
   * Private, so a binding exists only once bind() has found all seven views.
   */
  private ActivityPhoneBookBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSimpleBinding toolbar, @NonNull ProgressBar progressBar, @NonNull LinearLayout viewRecentHolder, @NonNull RecyclerView recyclerViewRecent, @NonNull AppCompatButton buttonShowMore, @NonNull RecyclerView recyclerViewContacts, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.viewRecentHolder = viewRecentHolder;
    this.recyclerViewRecent = recyclerViewRecent;
    this.buttonShowMore = buttonShowMore;
    this.recyclerViewContacts = recyclerViewContacts;
    this.textViewEmpty = textViewEmpty;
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
    // The parent lends layout parameters, but the root is attached only below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. id then still holds the id being searched, and the
    // lines after the block report it.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewRecentHolder;
      LinearLayout viewRecentHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentHolder == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecent;
      RecyclerView recyclerViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecent == null) {
        break missingId;
      }

      id = R.id.buttonShowMore;
      AppCompatButton buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is anything but a
      // LinearLayout.
      return new ActivityPhoneBookBinding((LinearLayout) rootView, binding_toolbar, progressBar, viewRecentHolder, recyclerViewRecent, buttonShowMore, recyclerViewContacts, textViewEmpty);
    }
    // Turns the id into its resource name, such as package:id/textViewEmpty, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
