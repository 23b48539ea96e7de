/*
 * Binds the fragment_tab_invites layout: a SwipeRefreshLayout root with one required child under
 * id sub, which is wrapped in its own FragmentTabInvitesSubBinding. inflate inflates and delegates
 * to bind, which throws a NullPointerException naming the id when that child is absent.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.screen.R;

public final class FragmentTabInvitesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FragmentTabInvitesSubBinding sub;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentTabInvitesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FragmentTabInvitesSubBinding sub, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.sub = sub;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabInvitesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sub;
      View sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }
      // The nested binding receives the found child view, not this root, and any exception its
      // bind throws is not caught here.
      FragmentTabInvitesSubBinding binding_sub = FragmentTabInvitesSubBinding.bind(sub);

      // The root is cast rather than searched for, so swipeToRefresh and getRoot() return one
      // object.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentTabInvitesBinding((SwipeRefreshLayout) rootView, binding_sub,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
