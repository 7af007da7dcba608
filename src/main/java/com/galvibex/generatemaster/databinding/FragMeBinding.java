/*
 * Gives typed, final access to the views of the frag_me layout, whose root is a CoordinatorLayout.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves fourteen child IDs
 * one after another and keeps every one of them. If any lookup returns null, the search stops and
 * a NullPointerException names the missing resource. The root is cast only after all children are
 * found, so the object is either fully populated or not created at all.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class FragMeBinding implements ViewBinding {
    /**
     * Must be a CoordinatorLayout, since bind casts the inflated root to that type.
     */
    public final CoordinatorLayout root;
 
    public final ConstraintLayout showPayPage;
 
    public final TextView descText;
 
    public final TextView loginText;
 
    public final ImageFilterView meIcon;
 
    public final LinearLayout meVipTips;
 
    public final ViewPager2 meViewPager;
 
    public final TextView phoneText;
 
    public final LinearLayout serviceLinearView;
 
    public final LinearLayout setLinearView;
 
    public final ConstraintLayout userInfoLayout;
 
    public final LinearLayout scrollTopView;
 
    public final Space spaceView;
 
    public final TextView memberName;
 
    /**
     * Comes from the Material components library, so that library must be on the classpath for
     * this binding to load.
     */
    public final AppBarLayout appBar;

    /**
     * Many parameters share a type: four LinearLayouts, four TextViews and two ConstraintLayouts.
     * Misordered arguments would still compile, so the call in bind must follow this exact order.
     */
    public FragMeBinding(CoordinatorLayout root, ConstraintLayout showPayPage, TextView descText, TextView loginText, ImageFilterView meIcon, LinearLayout meVipTips, ViewPager2 meViewPager, TextView phoneText, LinearLayout serviceLinearView, LinearLayout setLinearView, ConstraintLayout userInfoLayout, LinearLayout scrollTopView, Space spaceView, TextView memberName, AppBarLayout appBar) {
        this.root = root;
        this.showPayPage = showPayPage;
        this.descText = descText;
        this.loginText = loginText;
        this.meIcon = meIcon;
        this.meVipTips = meVipTips;
        this.meViewPager = meViewPager;
        this.phoneText = phoneText;
        this.serviceLinearView = serviceLinearView;
        this.setLinearView = setLinearView;
        this.userInfoLayout = userInfoLayout;
        this.scrollTopView = scrollTopView;
        this.spaceView = spaceView;
        this.memberName = memberName;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the parent only shapes the layout params. When
     * attachToParent is true, addView attaches the root and requires a non-null parent.
     */
    @NonNull
    public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_show_pay_page;
            ConstraintLayout showPayPage = AppUtils.findViewByIdRecursive(rootView,id);
            if (showPayPage == null) {
                break missingId;
            }
 
            id = R.id.id_desc_text;
            TextView descText = AppUtils.findViewByIdRecursive(rootView,id);
            if (descText == null) {
                break missingId;
            }
 
            id = R.id.id_login_text;
            TextView loginText = AppUtils.findViewByIdRecursive(rootView,id);
            if (loginText == null) {
                break missingId;
            }
 
            id = R.id.id_me_icon;
            ImageFilterView meIcon = AppUtils.findViewByIdRecursive(rootView,id);
            if (meIcon == null) {
                break missingId;
            }
 
            id = R.id.id_me_vip_tips;
            LinearLayout meVipTips = AppUtils.findViewByIdRecursive(rootView,id);
            if (meVipTips == null) {
                break missingId;
            }
 
            id = R.id.id_me_vp;
            ViewPager2 meViewPager = AppUtils.findViewByIdRecursive(rootView,id);
            if (meViewPager == null) {
                break missingId;
            }
 
            id = R.id.id_phone_text;
            TextView phoneText = AppUtils.findViewByIdRecursive(rootView,id);
            if (phoneText == null) {
                break missingId;
            }
 
            id = R.id.id_service_linear_view;
            LinearLayout serviceLinearView = AppUtils.findViewByIdRecursive(rootView,id);
            if (serviceLinearView == null) {
                break missingId;
            }
 
            id = R.id.id_set_linear_view;
            LinearLayout setLinearView = AppUtils.findViewByIdRecursive(rootView,id);
            if (setLinearView == null) {
                break missingId;
            }
 
            id = R.id.id_user_info_cons;
            ConstraintLayout userInfoLayout = AppUtils.findViewByIdRecursive(rootView,id);
            if (userInfoLayout == null) {
                break missingId;
            }
 
            // The ID here is spelled ll_scrll_top_view, while the field is named scrollTopView;
            // the layout resource must use the same spelling as this ID.
            id = R.id.ll_scrll_top_view;
            LinearLayout scrollTopView = AppUtils.findViewByIdRecursive(rootView,id);
            if (scrollTopView == null) {
                break missingId;
            }
 
            id = R.id.space;
            Space spaceView = AppUtils.findViewByIdRecursive(rootView,id);
            if (spaceView == null) {
                break missingId;
            }
 
            id = R.id.tv_member_name;
            TextView memberName = AppUtils.findViewByIdRecursive(rootView,id);
            if (memberName == null) {
                break missingId;
            }
 
            id = R.id.view_app_bar;
            AppBarLayout appBar = AppUtils.findViewByIdRecursive(rootView,id);
            if (appBar == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed, so a missing child is always
            // reported ahead of any ClassCastException from this cast.
            return new FragMeBinding((CoordinatorLayout) rootView, showPayPage, descText, loginText,
                    meIcon, meVipTips, meViewPager, phoneText, serviceLinearView, setLinearView,
                    userInfoLayout, scrollTopView, spaceView, memberName, appBar);
        }
        // Example: if view_app_bar is the only missing view, thirteen lookups pass and the
        // fourteenth breaks with id set to R.id.view_app_bar, which getResourceName turns into the
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
