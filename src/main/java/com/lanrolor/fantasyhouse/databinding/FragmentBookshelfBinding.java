/*
 * Gives typed access to the views of the fragment_bookshelf layout. The inflate overloads inflate
 * that layout and pass its root to bind. bind can also be called on a root that was inflated
 * elsewhere. bind looks up seven required views in a fixed order, wraps the view_edit_top child in
 * its own nested binding, and throws on the first ID it cannot find. Each field is final and set
 * once by the private constructor, so the object mirrors the view tree as it stood at bind time.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

@SuppressWarnings("NullableProblems")
public final class FragmentBookshelfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView managerBookshelf;

    @NonNull
    public final TextView refreshBookshelf;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppBarLayout topAppBar;

    /**
     * A nested binding rather than a View; its root is the child found under R.id.view_edit_top.
     */
    @NonNull
    public final ViewBookshelfEditToolbarTopBinding viewEditTop;

    @NonNull
    public final ViewPager viewPagerBookshelf;

    private FragmentBookshelfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView managerBookshelf,
                                     @NonNull TextView refreshBookshelf, @NonNull TabLayout tabLayout,
                                     @NonNull TitleBar titleBar, @NonNull AppBarLayout topAppBar,
                                     @NonNull ViewBookshelfEditToolbarTopBinding viewEditTop,
                                     @NonNull ViewPager viewPagerBookshelf) {
        this.rootView = rootView;
        this.managerBookshelf = managerBookshelf;
        this.refreshBookshelf = refreshBookshelf;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.topAppBar = topAppBar;
        this.viewEditTop = viewEditTop;
        this.viewPagerBookshelf = viewPagerBookshelf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout parameters for
        // that parent without adding the view. The add happens only in the next step, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookshelfBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump straight to the throw below, with id
        // still holding the ID just tried. For example, if title_bar is absent, the first three
        // lookups succeed, id equals R.id.title_bar and the message names that entry.
        missingId:
        {
            id = R.id.manager_bookshelf;
            TextView managerBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (managerBookshelf == null) {
                break missingId;
            }

            id = R.id.refresh_bookshelf;
            TextView refreshBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (refreshBookshelf == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_app_bar;
            AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            id = R.id.view_edit_top;
            View viewEditTop = ViewBindings.findChildViewById(rootView, id);
            if (viewEditTop == null) {
                break missingId;
            }
            // The nested bind runs before the view pager is looked up, so an exception from it
            // propagates out of this method before view_pager_bookshelf is checked.
            ViewBookshelfEditToolbarTopBinding binding_viewEditTop = ViewBookshelfEditToolbarTopBinding.bind(viewEditTop);

            id = R.id.view_pager_bookshelf;
            ViewPager viewPagerBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerBookshelf == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException instead of the missing-view error.
            return new FragmentBookshelfBinding((ConstraintLayout) rootView, managerBookshelf, refreshBookshelf,
                    tabLayout, titleBar, topAppBar, binding_viewEditTop, viewPagerBookshelf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
