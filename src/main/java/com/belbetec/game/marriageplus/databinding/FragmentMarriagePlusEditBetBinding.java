/*
 * Wraps the fragment_marriage_plus_edit_bet layout, whose root is a MaterialCardView, in a holder
 * for fourteen required children. The children are three buttons, a ModernEditText for points, a
 * shift view, a form error text, paired lottery name, date and number texts, a title, and a
 * TirajMixBetInput. inflate creates the view tree and passes it to bind, which checks each child
 * in declaration order. bind builds the holder only when every child is present. The first absent
 * child stops the search, and its id is carried outward to a NullPointerException naming it.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belbetec.auth.view.ModernEditText;
import com.belbetec.game.marriageplus.R;
import com.belbetec.game.tirajbase.screen.view.TirajMixBetInput;

public final class FragmentMarriagePlusEditBetBinding implements ViewBinding {
    public final ImageButton buttonAddBet;
    public final ImageView buttonClose;
    public final ImageView buttonShuffleToggle;
    /**
     * Typed as ModernEditText, so the view with id editTextPoints must be that class or the cast
     * in bind fails.
     */
    public final ModernEditText editTextPoints;
    /**
     * Private and exposed only through getRoot, which returns it as MaterialCardView.
     */
    private final MaterialCardView rootView;
    public final View shift;
    public final TextView textViewFormError;
    public final TextView textViewLotteryDate1;
    public final TextView textViewLotteryDate2;
    public final TextView textViewLotteryName1;
    public final TextView textViewLotteryName2;
    public final TextView textViewNumber1;
    public final TextView textViewNumber2;
    public final TextView textViewTitle;
    /**
     * Typed as TirajMixBetInput, so the layout must place that view under this id, or bind throws
     * ClassCastException.
     */
    public final TirajMixBetInput viewTirajMixInput;

    /**
     * Called only from bind, after all fourteen lookups return non-null views. Every public field
     * of an instance is therefore set.
     */
    private FragmentMarriagePlusEditBetBinding(MaterialCardView rootView, ImageButton buttonAddBet, ImageView buttonClose, ImageView buttonShuffleToggle, ModernEditText editTextPoints, View shift, TextView textViewFormError, TextView textViewLotteryDate1, TextView textViewLotteryDate2, TextView textViewLotteryName1, TextView textViewLotteryName2, TextView textViewNumber1, TextView textViewNumber2, TextView textViewTitle, TirajMixBetInput viewTirajMixInput) {
        this.rootView = rootView;
        this.buttonAddBet = buttonAddBet;
        this.buttonClose = buttonClose;
        this.buttonShuffleToggle = buttonShuffleToggle;
        this.editTextPoints = editTextPoints;
        this.shift = shift;
        this.textViewFormError = textViewFormError;
        this.textViewLotteryDate1 = textViewLotteryDate1;
        this.textViewLotteryDate2 = textViewLotteryDate2;
        this.textViewLotteryName1 = textViewLotteryName1;
        this.textViewLotteryName2 = textViewLotteryName2;
        this.textViewNumber1 = textViewNumber1;
        this.textViewNumber2 = textViewNumber2;
        this.textViewTitle = textViewTitle;
        this.viewTirajMixInput = viewTirajMixInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static FragmentMarriagePlusEditBetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the card root is inflated without parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentMarriagePlusEditBetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind always
        // receives the card itself and not the parent. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_marriage_plus_edit_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMarriagePlusEditBetBinding bind(View rootView) {
        // The order is buttonAddBet, buttonClose, buttonShuffleToggle, editTextPoints, shift,
        // textViewFormError, textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1,
        // textViewLotteryName2, textViewNumber1, textViewNumber2, textViewTitle,
        // viewTirajMixInput. Each lookup runs only if every earlier one found its view, so the
        // message names the earliest missing view in this order.
        int id = R.id.buttonAddBet;
        ImageButton buttonAddBet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonAddBet == null) {
            id = R.id.buttonAddBet;
        } else {
            int id2 = R.id.buttonClose;
            ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (buttonClose == null) {
                id2 = R.id.buttonClose;
            } else {
                int id3 = R.id.buttonShuffleToggle;
                ImageView buttonShuffleToggle = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (buttonShuffleToggle == null) {
                    id3 = R.id.buttonShuffleToggle;
                } else {
                    int id4 = R.id.editTextPoints;
                    ModernEditText editTextPoints = (ModernEditText) ViewBindings.findChildViewById(rootView, id4);
                    if (editTextPoints == null) {
                        id4 = R.id.editTextPoints;
                    } else {
                        int id5 = R.id.shift;
                        // shift is bound as a plain View, so only its id matters and any view
                        // class is accepted.
                        View shift = ViewBindings.findChildViewById(rootView, id5);
                        if (shift == null) {
                            id5 = R.id.shift;
                        } else {
                            int id6 = R.id.textViewFormError;
                            TextView textViewFormError = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (textViewFormError == null) {
                                id6 = R.id.textViewFormError;
                            } else {
                                int id7 = R.id.textViewLotteryDate1;
                                TextView textViewLotteryDate1 = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (textViewLotteryDate1 == null) {
                                    id7 = R.id.textViewLotteryDate1;
                                } else {
                                    int id8 = R.id.textViewLotteryDate2;
                                    TextView textViewLotteryDate2 = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (textViewLotteryDate2 == null) {
                                        id8 = R.id.textViewLotteryDate2;
                                    } else {
                                        int id9 = R.id.textViewLotteryName1;
                                        TextView textViewLotteryName1 = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (textViewLotteryName1 == null) {
                                            id9 = R.id.textViewLotteryName1;
                                        } else {
                                            int id10 = R.id.textViewLotteryName2;
                                            TextView textViewLotteryName2 = (TextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (textViewLotteryName2 == null) {
                                                id10 = R.id.textViewLotteryName2;
                                            } else {
                                                int id11 = R.id.textViewNumber1;
                                                TextView textViewNumber1 = (TextView) ViewBindings.findChildViewById(rootView, id11);
                                                if (textViewNumber1 == null) {
                                                    id11 = R.id.textViewNumber1;
                                                } else {
                                                    int id12 = R.id.textViewNumber2;
                                                    TextView textViewNumber2 = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (textViewNumber2 == null) {
                                                        id12 = R.id.textViewNumber2;
                                                    } else {
                                                        int id13 = R.id.textViewTitle;
                                                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id13);
                                                        if (textViewTitle == null) {
                                                            id13 = R.id.textViewTitle;
                                                        } else {
                                                            int id14 = R.id.viewTirajMixInput;
                                                            TirajMixBetInput viewTirajMixInput = (TirajMixBetInput) ViewBindings.findChildViewById(rootView, id14);
                                                            if (viewTirajMixInput != null) {
                                                                // Reached only when the last lookup,
                                                                // viewTirajMixInput, succeeds. The root cast
                                                                // requires the layout's top element to be a
                                                                // MaterialCardView.
                                                                return new FragmentMarriagePlusEditBetBinding((MaterialCardView) rootView, buttonAddBet, buttonClose, buttonShuffleToggle, editTextPoints, shift, textViewFormError, textViewLotteryDate1, textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2, textViewNumber1, textViewNumber2, textViewTitle, viewTirajMixInput);
                                                            }
                                                            id13 = id14;
                                                        }
                                                        id12 = id13;
                                                    }
                                                    id11 = id12;
                                                }
                                                id10 = id11;
                                            }
                                            id9 = id10;
                                        }
                                        id8 = id9;
                                    }
                                    id7 = id8;
                                }
                                id6 = id7;
                            }
                            id5 = id6;
                        }
                        id4 = id5;
                    }
                    id3 = id4;
                }
                id2 = id3;
            }
            // The id of the first missing view is copied outward one level at a time. For example,
            // if textViewNumber2 is absent, id12 holds R.id.textViewNumber2, then id11 through id2
            // and finally id take it. The lookups for textViewTitle and viewTirajMixInput never
            // run.
            id = id2;
        }
        // getResourceName turns the kept id into its full resource name for the message. It is
        // reached only when some required view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
