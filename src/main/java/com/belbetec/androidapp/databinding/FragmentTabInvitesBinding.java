package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

/**
 * The type Fragment tab invites binding.
 */
public final class FragmentTabInvitesBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object exposed as swipeToRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The Sub.
   */
  @NonNull
  public final FragmentTabInvitesSubBinding sub;

  /**
   * The Swipe to refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentTabInvitesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FragmentTabInvitesSubBinding sub,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.sub = sub;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment tab invites binding.
   *
   * @param inflater the inflater
   * @return the fragment tab invites binding
   */
  @NonNull
  public static FragmentTabInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment tab invites binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment tab invites binding
   */
  @NonNull
  public static FragmentTabInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does it instead. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment tab invites binding.
   *
   * @param rootView the root view
   * @return the fragment tab invites binding
   */
  @NonNull
  public static FragmentTabInvitesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // Only the included sub view is looked up. The views inside it are checked by the nested
      // bind.
      id = R.id.sub;
      View sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }
      // If a view inside sub is missing, this throws with that inner id, not with sub. sub must
      // also be a ConstraintLayout, or the cast in the nested bind fails.
      FragmentTabInvitesSubBinding binding_sub = FragmentTabInvitesSubBinding.bind(sub);

      // The root doubles as swipeToRefresh, and a root of another type fails this cast.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentTabInvitesBinding((SwipeRefreshLayout) rootView, binding_sub,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
