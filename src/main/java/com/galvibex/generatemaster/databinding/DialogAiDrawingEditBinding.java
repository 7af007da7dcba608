/*
 * Binds the dialog_ai_drawing_edit layout to typed fields for its description edit box, two
 * recyclers, several text labels, linear sections and image views. inflate builds the view tree
 * and passes it to bind. bind looks up each required view by id in a fixed order, stops at the
 * first one not found and throws naming it; otherwise it passes the found views to the
 * constructor. All fields are final and are set once, in the constructor.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAiDrawingEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the view with id id_ai_drawing_description_edit. Unlike most fields here, its name
     * keeps the id_ prefix of its resource.
     */
    @NonNull
    public final EditText idAiDrawingDescriptionEdit;

    @NonNull
    public final ConstraintLayout bottomCons;

    /**
     * A Space view found by id_bottom_height.
     */
    @NonNull
    public final Space bottomHeight;

    /**
     * Found by id_bottom_view and stored under the id-prefixed name idBottomView.
     */
    @NonNull
    public final LinearLayout idBottomView;

    @NonNull
    public final LinearLayout deleteLinear;

    /**
     * The TextView found by id_effect_template_text. It sits alongside effectTemplateView, which
     * is the LinearLayout found by id_effect_template_view.
     */
    @NonNull
    public final TextView effectTemplateText;

    @NonNull
    public final LinearLayout effectTemplateView;

    @NonNull
    public final LinearLayout expenseLinear;

    @NonNull
    public final TextView generateBtn;

    @NonNull
    public final TextView imageScaleText;

    @NonNull
    public final LinearLayout imageScaleView;

    /**
     * This RecyclerView and selectRecycler are separate views, found by id_model_recycler and
     * id_select_recycler.
     */
    @NonNull
    public final RecyclerView modelRecycler;

    @NonNull
    public final ImageView retouchingImage;

    @NonNull
    public final ImageView retouchingSelect;

    /**
     * A CardView found by id_retouching_tips_linear.
     */
    @NonNull
    public final CardView retouchingTipsLinear;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout idRootView;

    @NonNull
    public final RecyclerView selectRecycler;

    @NonNull
    public final TextView selectScaleText;

    /**
     * Parameters map to fields by position, not by name: descriptionEdit goes to
     * idAiDrawingDescriptionEdit, bottomView to idBottomView and rootLayout to idRootView. Many
     * arguments share a type (several LinearLayout and TextView values), so swapping two of them
     * in bind still compiles but binds the wrong views.
     */
    public DialogAiDrawingEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText descriptionEdit, @NonNull ConstraintLayout bottomCons,
            @NonNull Space bottomHeight, @NonNull LinearLayout bottomView,
            @NonNull LinearLayout deleteLinear, @NonNull TextView effectTemplateText,
            @NonNull LinearLayout effectTemplateView, @NonNull LinearLayout expenseLinear,
            @NonNull TextView generateBtn, @NonNull TextView imageScaleText,
            @NonNull LinearLayout imageScaleView, @NonNull RecyclerView modelRecycler,
            @NonNull ImageView retouchingImage, @NonNull ImageView retouchingSelect,
            @NonNull CardView retouchingTipsLinear, @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView selectRecycler, @NonNull TextView selectScaleText) {
        this.rootView = rootView;
        this.idAiDrawingDescriptionEdit = descriptionEdit;
        this.bottomCons = bottomCons;
        this.bottomHeight = bottomHeight;
        this.idBottomView = bottomView;
        this.deleteLinear = deleteLinear;
        this.effectTemplateText = effectTemplateText;
        this.effectTemplateView = effectTemplateView;
        this.expenseLinear = expenseLinear;
        this.generateBtn = generateBtn;
        this.imageScaleText = imageScaleText;
        this.imageScaleView = imageScaleView;
        this.modelRecycler = modelRecycler;
        this.retouchingImage = retouchingImage;
        this.retouchingSelect = retouchingSelect;
        this.retouchingTipsLinear = retouchingTipsLinear;
        this.idRootView = rootLayout;
        this.selectRecycler = selectRecycler;
        this.selectScaleText = selectScaleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiDrawingEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree; the returned root has no parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiDrawingEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params. The view is attached
        // below only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_ai_drawing_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiDrawingEditBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so its last assigned value survives a break
        // and identifies the missing view.
        int id;
        missingId: {
            // Each step assigns id before its lookup, so the first null found decides the error.
            // For example, if both id_bottom_cons and id_generate_btn are absent, the message
            // names id_bottom_cons because it is checked first.
            id = R.id.id_ai_drawing_description_edit;
            EditText descriptionEdit = AppUtils.findViewByIdRecursive(rootView, id);
            if (descriptionEdit == null) {
                break missingId;
            }

            id = R.id.id_bottom_cons;
            ConstraintLayout bottomCons = AppUtils.findViewByIdRecursive(rootView, id);
            if (bottomCons == null) {
                break missingId;
            }

            id = R.id.id_bottom_height;
            Space bottomHeight = AppUtils.findViewByIdRecursive(rootView, id);
            if (bottomHeight == null) {
                break missingId;
            }

            id = R.id.id_bottom_view;
            LinearLayout bottomView = AppUtils.findViewByIdRecursive(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.id_content_view;
            ConstraintLayout contentView = AppUtils.findViewByIdRecursive(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.id_delete_linear;
            LinearLayout deleteLinear = AppUtils.findViewByIdRecursive(rootView, id);
            if (deleteLinear == null) {
                break missingId;
            }

            id = R.id.id_effect_template_text;
            TextView effectTemplateText = AppUtils.findViewByIdRecursive(rootView, id);
            if (effectTemplateText == null) {
                break missingId;
            }

            id = R.id.id_effect_template_view;
            LinearLayout effectTemplateView = AppUtils.findViewByIdRecursive(rootView, id);
            if (effectTemplateView == null) {
                break missingId;
            }

            id = R.id.id_expense_linear;
            LinearLayout expenseLinear = AppUtils.findViewByIdRecursive(rootView, id);
            if (expenseLinear == null) {
                break missingId;
            }

            id = R.id.id_generate_btn;
            TextView generateBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (generateBtn == null) {
                break missingId;
            }

            id = R.id.id_image_scale_text;
            TextView imageScaleText = AppUtils.findViewByIdRecursive(rootView, id);
            if (imageScaleText == null) {
                break missingId;
            }

            id = R.id.id_image_scale_view;
            LinearLayout imageScaleView = AppUtils.findViewByIdRecursive(rootView, id);
            if (imageScaleView == null) {
                break missingId;
            }

            id = R.id.id_model_recycler;
            RecyclerView modelRecycler = AppUtils.findViewByIdRecursive(rootView, id);
            if (modelRecycler == null) {
                break missingId;
            }

            id = R.id.id_retouching_image;
            ImageView retouchingImage = AppUtils.findViewByIdRecursive(rootView, id);
            if (retouchingImage == null) {
                break missingId;
            }

            id = R.id.id_retouching_linear;
            LinearLayout retouchingLinear = AppUtils.findViewByIdRecursive(rootView, id);
            if (retouchingLinear == null) {
                break missingId;
            }

            id = R.id.id_retouching_select;
            ImageView retouchingSelect = AppUtils.findViewByIdRecursive(rootView, id);
            if (retouchingSelect == null) {
                break missingId;
            }

            id = R.id.id_retouching_tips_linear;
            CardView retouchingTipsLinear = AppUtils.findViewByIdRecursive(rootView, id);
            if (retouchingTipsLinear == null) {
                break missingId;
            }

            // The root is cast once here and later passed as both rootView and rootLayout. If the
            // root is not a ConstraintLayout, this fails with a ClassCastException before the
            // remaining lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.id_select_model_text;
            TextView selectModelText = AppUtils.findViewByIdRecursive(rootView, id);
            if (selectModelText == null) {
                break missingId;
            }

            id = R.id.id_select_recycler;
            RecyclerView selectRecycler = AppUtils.findViewByIdRecursive(rootView, id);
            if (selectRecycler == null) {
                break missingId;
            }

            id = R.id.id_select_scale_text;
            TextView selectScaleText = AppUtils.findViewByIdRecursive(rootView, id);
            if (selectScaleText == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view, so no field of the new binding is
            // null.
            return new DialogAiDrawingEditBinding((ConstraintLayout) rootView, descriptionEdit,
                    bottomCons, bottomHeight, bottomView, deleteLinear, effectTemplateText,
                    effectTemplateView, expenseLinear, generateBtn, imageScaleText, imageScaleView,
                    modelRecycler, retouchingImage, retouchingSelect, retouchingTipsLinear,
                    rootLayout, selectRecycler, selectScaleText);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message. The error is raised as a NullPointerException because a null lookup result is
        // what triggered it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
