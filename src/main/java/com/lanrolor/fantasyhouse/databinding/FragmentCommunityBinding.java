/*
 * Binds the fragment_community layout under a ConstraintLayout root: an included action bar
 * wrapped in its own LayoutActionbarBinding, a plain View under tab_bg, a TabLayout, a TextView
 * and a ViewPager2. Both inflate overloads end in bind, which checks the IDs in order and throws
 * on the first one absent. The action bar is bound first, so problems inside that included layout
 * are reported before any of the other four IDs are looked up.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("NullableProblems")
public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed as a nested binding, so its inner views are reached through actionbar rather than
     * from this class directly.
     */
    @NonNull
    public final LayoutActionbarBinding actionbar;

    /**
     * Kept as a bare View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View tabBg;

    @NonNull
    public final TabLayout tlCommunity;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager2 vpCommunity;

    private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LayoutActionbarBinding actionbar, @NonNull View tabBg,
                                     @NonNull TabLayout tlCommunity, @NonNull TextView tvSearch,
                                     @NonNull ViewPager2 vpCommunity) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.tabBg = tabBg;
        this.tlCommunity = tlCommunity;
        this.tvSearch = tvSearch;
        this.vpCommunity = vpCommunity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating against parent without attaching lets the root receive layout parameters
        // matched to parent's type before the optional add below.
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.actionbar;
            View actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }
            // Runs the nested layout's own bind on the found child; anything it throws propagates
            // from this method before tab_bg is checked.
            LayoutActionbarBinding binding_actionbar = LayoutActionbarBinding.bind(actionbar);

            id = R.id.tab_bg;
            View tabBg = ViewBindings.findChildViewById(rootView, id);
            if (tabBg == null) {
                break missingId;
            }

            id = R.id.tl_community;
            TabLayout tlCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tlCommunity == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.vp_community;
            ViewPager2 vpCommunity = ViewBindings.findChildViewById(rootView, id);
            if (vpCommunity == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, and the cast is
            // reached only after every lookup has passed.
            return new FragmentCommunityBinding((ConstraintLayout) rootView, binding_actionbar, tabBg,
                    tlCommunity, tvSearch, vpCommunity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
