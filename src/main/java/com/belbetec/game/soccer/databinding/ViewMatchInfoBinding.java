/*
 * Binds the views of the view_match_info layout, which inflate adds straight into a parent the
 * caller must supply, so the binding's root is that parent and not a view of its own. Callers can
 * also call bind on a parent that already holds the layout's views. The view under textViewLive is
 * wrapped in a nested LabelLiveBinding and not stored as a view. bind either returns an instance
 * with all eleven fields set or throws.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ViewMatchInfoBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's parent, so getRoot can
   * return a view that also contains children from outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final AppCompatTextView textViewBoost;

  @NonNull
  public final AppCompatTextView textViewCashOut;

  @NonNull
  public final TextView textViewGameDate;

  @NonNull
  public final TextView textViewGameMatchTime;

  @NonNull
  public final AppCompatTextView textViewLeague;

  /**
   * Not a view but a LabelLiveBinding built around the view found under R.id.textViewLive; the
   * views inside it are reached through that binding.
   */
  @NonNull
  public final LabelLiveBinding textViewLive;

  @NonNull
  public final TextView textViewTeamAway;

  @NonNull
  public final TextView textViewTeamAwayScore;

  @NonNull
  public final TextView textViewTeamHome;

  @NonNull
  public final TextView textViewTeamHomeScore;

  private ViewMatchInfoBinding(@NonNull View rootView, @NonNull TextView buttonMore,
      @NonNull AppCompatTextView textViewBoost, @NonNull AppCompatTextView textViewCashOut,
      @NonNull TextView textViewGameDate, @NonNull TextView textViewGameMatchTime,
      @NonNull AppCompatTextView textViewLeague, @NonNull LabelLiveBinding textViewLive,
      @NonNull TextView textViewTeamAway, @NonNull TextView textViewTeamAwayScore,
      @NonNull TextView textViewTeamHome, @NonNull TextView textViewTeamHomeScore) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.textViewBoost = textViewBoost;
    this.textViewCashOut = textViewCashOut;
    this.textViewGameDate = textViewGameDate;
    this.textViewGameMatchTime = textViewGameMatchTime;
    this.textViewLeague = textViewLeague;
    this.textViewLive = textViewLive;
    this.textViewTeamAway = textViewTeamAway;
    this.textViewTeamAwayScore = textViewTeamAwayScore;
    this.textViewTeamHome = textViewTeamHome;
    this.textViewTeamHomeScore = textViewTeamHomeScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view this call returns is ignored, and bind searches the parent's children in order. If
    // parent already has a child with one of these ids, that earlier child can be matched in place
    // of the newly inflated one.
    inflater.inflate(R.layout.view_match_info, parent);
    return bind(parent);
  }

  /**
   * Uses the same first-missing-id scheme: id is set before each lookup, so the message names the
   * first absent view in field order. rootView is stored without any cast, since after inflate it
   * is the caller's parent, which can be of any class.
   */
  @NonNull
  public static ViewMatchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonMore;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.textViewBoost;
      AppCompatTextView textViewBoost = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoost == null) {
        break missingId;
      }

      id = R.id.textViewCashOut;
      AppCompatTextView textViewCashOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashOut == null) {
        break missingId;
      }

      id = R.id.textViewGameDate;
      TextView textViewGameDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameDate == null) {
        break missingId;
      }

      id = R.id.textViewGameMatchTime;
      TextView textViewGameMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameMatchTime == null) {
        break missingId;
      }

      id = R.id.textViewLeague;
      AppCompatTextView textViewLeague = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeague == null) {
        break missingId;
      }

      id = R.id.textViewLive;
      // Looked up as a plain View and only then passed to LabelLiveBinding.bind; the null check
      // above means that bind never receives null.
      View textViewLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewLive == null) {
        break missingId;
      }
      LabelLiveBinding binding_textViewLive = LabelLiveBinding.bind(textViewLive);

      id = R.id.textViewTeamAway;
      TextView textViewTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamAway == null) {
        break missingId;
      }

      id = R.id.textViewTeamAwayScore;
      TextView textViewTeamAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamAwayScore == null) {
        break missingId;
      }

      id = R.id.textViewTeamHome;
      TextView textViewTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamHome == null) {
        break missingId;
      }

      id = R.id.textViewTeamHomeScore;
      TextView textViewTeamHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamHomeScore == null) {
        break missingId;
      }

      return new ViewMatchInfoBinding(rootView, buttonMore, textViewBoost, textViewCashOut,
          textViewGameDate, textViewGameMatchTime, textViewLeague, binding_textViewLive,
          textViewTeamAway, textViewTeamAwayScore, textViewTeamHome, textViewTeamHomeScore);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
