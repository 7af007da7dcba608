/*
 * Holds final references to the root and three children of the frag_soul_companion layout. inflate
 * delegates to bind, which looks up each child by ID in order. bind throws a NullPointerException
 * naming the first missing one, and casts the root to ConstraintLayout only after all are found.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class FragSoulCompanionBinding implements ViewBinding {
    public final ConstraintLayout root;
 
    public final RecyclerView soulRecycler;
 
    public final Space idSpace;
 
    public final RecyclerView tabList;

    /**
     * soulRecycler and tabList are both RecyclerView, so passing them in the wrong order would
     * compile without error.
     */
    public FragSoulCompanionBinding(ConstraintLayout root, RecyclerView soulRecycler, Space idSpace, RecyclerView tabList) {
        this.root = root;
        this.soulRecycler = soulRecycler;
        this.idSpace = idSpace;
        this.tabList = tabList;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragSoulCompanionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes layout params only; attaching happens through addView, which needs a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragSoulCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_soul_companion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSoulCompanionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_soul_recycler;
            RecyclerView soulRecycler = AppUtils.findViewByIdRecursive(rootView,id);
            if (soulRecycler == null) {
                break missingId;
            }
 
            id = R.id.id_space;
            Space idSpace = AppUtils.findViewByIdRecursive(rootView,id);
            if (idSpace == null) {
                break missingId;
            }
 
            id = R.id.rv_tab_list;
            RecyclerView tabList = AppUtils.findViewByIdRecursive(rootView,id);
            if (tabList == null) {
                break missingId;
            }

            return new FragSoulCompanionBinding((ConstraintLayout) rootView, soulRecycler, idSpace,
                    tabList);
        }
        // Example: if rv_tab_list is missing, the first two lookups pass and id is left at
        // R.id.rv_tab_list, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
