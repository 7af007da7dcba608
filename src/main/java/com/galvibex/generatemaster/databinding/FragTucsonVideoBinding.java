/*
 * Binds the views of the frag_tucson_video layout into one object, so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child by id in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name; otherwise it hands the found
 * views to the constructor. Several ids are checked for presence but not stored, so the layout
 * must still contain them for bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the frag_tucson_video layout that callers use. They are fixed at
 * construction, and getRoot() returns the root.
 */
public final class FragTucsonVideoBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout, so the layout's root
   * element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id_clean_linear_view; like most fields here, its name drops the id's id_ prefix, so
   * search the layout by the id rather than the field name.
   */
  @NonNull
  public final LinearLayout cleanLinearView;

  @NonNull
  public final ImageView doubleTabImage;

  /**
   * Bound from id_double_tab_linear_view, whose _view suffix the field name leaves out.
   */
  @NonNull
  public final LinearLayout doubleTabLinear;

  @NonNull
  public final TextView doubleTabTitle;

  /**
   * Bound from id_edit_description; bind attaches no text watcher or input filter, so any length
   * limit or count shown elsewhere is up to the caller.
   */
  @NonNull
  public final EditText editDescription;

  /**
   * Bound from id_edit_description_num, a TextView separate from the EditText above.
   */
  @NonNull
  public final TextView editDescriptionNum;

  /**
   * Bound from id_generate_btn; it is a LinearLayout rather than a Button, and no click listener
   * is set here.
   */
  @NonNull
  public final LinearLayout generateBtn;

  @NonNull
  public final ImageView generateFireImage;

  @NonNull
  public final TextView generateMinuteText;

  /**
   * Bound from id_hot_material_recycler; bind sets no adapter or layout manager, and a
   * RecyclerView shows no items until both are given.
   */
  @NonNull
  public final RecyclerView hotMaterialRecycler;

  @NonNull
  public final ImageView photoLeftClear;

  /**
   * Bound from id_photo_one_image; unlike its neighbours, this field keeps the id_ prefix in its
   * name.
   */
  @NonNull
  public final ImageView idPhotoOneImage;

  @NonNull
  public final LinearLayout photoOneLinear;

  @NonNull
  public final TextView photoOneText;

  @NonNull
  public final ImageView photoRightClear;

  /**
   * Bound from id_photo_two_image, keeping the id_ prefix the same way as idPhotoOneImage.
   */
  @NonNull
  public final ImageView idPhotoTwoImage;

  @NonNull
  public final LinearLayout photoTwoLinear;

  @NonNull
  public final ImageView randomTipsImage;

  @NonNull
  public final LinearLayout randomTipsLinear;

  /**
   * Bound from id_random_tips_recycler; like hotMaterialRecycler, it needs an adapter and layout
   * manager from the caller.
   */
  @NonNull
  public final RecyclerView randomTipsRecycler;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView simpleTabImage;

  @NonNull
  public final LinearLayout simpleTabLinear;

  @NonNull
  public final TextView simpleTabTitle;

  /**
   * Bound from id_space.
   */
  @NonNull
  public final Space space;

  /**
   * Bound from tv_one_violation, which uses a tv_ prefix instead of id_.
   */
  @NonNull
  public final TextView oneViolation;

  /**
   * Bound from tv_two_violation.
   */
  @NonNull
  public final TextView twoViolation;

  /**
   * Bound from view_photo_harp_line and typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View photoHarpLine;

  /**
   * Stores each view as given. The parameter order matches the field order and the call at the end
   * of bind, so adding a view means changing the field, this signature and that call together.
   */
  public FragTucsonVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cleanLinearView, @NonNull ImageView doubleTabImage,
      @NonNull LinearLayout doubleTabLinear, @NonNull TextView doubleTabTitle,
      @NonNull EditText editDescription, @NonNull TextView editDescriptionNum,
      @NonNull LinearLayout generateBtn, @NonNull ImageView generateFireImage,
      @NonNull TextView generateMinuteText, @NonNull RecyclerView hotMaterialRecycler,
      @NonNull ImageView photoLeftClear, @NonNull ImageView idPhotoOneImage,
      @NonNull LinearLayout photoOneLinear, @NonNull TextView photoOneText,
      @NonNull ImageView photoRightClear, @NonNull ImageView idPhotoTwoImage,
      @NonNull LinearLayout photoTwoLinear, @NonNull ImageView randomTipsImage,
      @NonNull LinearLayout randomTipsLinear, @NonNull RecyclerView randomTipsRecycler,
      @NonNull TextView recordText, @NonNull ImageView simpleTabImage,
      @NonNull LinearLayout simpleTabLinear, @NonNull TextView simpleTabTitle, @NonNull Space space,
      @NonNull TextView oneViolation, @NonNull TextView twoViolation,
      @NonNull View photoHarpLine) {
    this.rootView = rootView;
    this.cleanLinearView = cleanLinearView;
    this.doubleTabImage = doubleTabImage;
    this.doubleTabLinear = doubleTabLinear;
    this.doubleTabTitle = doubleTabTitle;
    this.editDescription = editDescription;
    this.editDescriptionNum = editDescriptionNum;
    this.generateBtn = generateBtn;
    this.generateFireImage = generateFireImage;
    this.generateMinuteText = generateMinuteText;
    this.hotMaterialRecycler = hotMaterialRecycler;
    this.photoLeftClear = photoLeftClear;
    this.idPhotoOneImage = idPhotoOneImage;
    this.photoOneLinear = photoOneLinear;
    this.photoOneText = photoOneText;
    this.photoRightClear = photoRightClear;
    this.idPhotoTwoImage = idPhotoTwoImage;
    this.photoTwoLinear = photoTwoLinear;
    this.randomTipsImage = randomTipsImage;
    this.randomTipsLinear = randomTipsLinear;
    this.randomTipsRecycler = randomTipsRecycler;
    this.recordText = recordText;
    this.simpleTabImage = simpleTabImage;
    this.simpleTabLinear = simpleTabLinear;
    this.simpleTabTitle = simpleTabTitle;
    this.space = space;
    this.oneViolation = oneViolation;
    this.twoViolation = twoViolation;
    this.photoHarpLine = photoHarpLine;
  }

  /**
   * Returns the stored ConstraintLayout, the view to give the host as its content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params for the root from, so the
   * root's layout_ attributes are not applied and the caller must attach it.
   */
  @NonNull
  public static FragTucsonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params generated by that parent, but never
   * lets the inflater attach it. Attaching is done by addView only when attachToParent is true,
   * and then parent must not be null.
   */
  @NonNull
  public static FragTucsonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than parent, and bind
    // needs the layout root as its argument.
    View root = inflater.inflate(R.layout.frag_tucson_video, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding from them. It throws a
   * NullPointerException naming the first id not found, so a successful return never leaves a
   * field null.
   */
  @NonNull
  public static FragTucsonVideoBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id that failed, for the
    // message below the block.
    int id;
    // A labelled block used as a forward jump: any break skips the return and falls through to the
    // throw.
    missingId: {
      // Checked for presence only; it is not passed to the constructor. The same holds for every
      // lookup whose variable keeps the id_, text_ or view_ prefix and does not appear in the
      // constructor call.
      id = R.id.id_bottom_view;
      LinearLayout idBottomView = ViewBindings.findChildViewById(rootView, id);
      if (idBottomView == null) {
        break missingId;
      }

      id = R.id.id_clean_linear_view;
      LinearLayout cleanLinearView = ViewBindings.findChildViewById(rootView, id);
      if (cleanLinearView == null) {
        break missingId;
      }

      id = R.id.id_double_tab_image;
      ImageView doubleTabImage = ViewBindings.findChildViewById(rootView, id);
      if (doubleTabImage == null) {
        break missingId;
      }

      id = R.id.id_double_tab_linear_view;
      LinearLayout doubleTabLinear = ViewBindings.findChildViewById(rootView, id);
      if (doubleTabLinear == null) {
        break missingId;
      }

      id = R.id.id_double_tab_title;
      TextView doubleTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubleTabTitle == null) {
        break missingId;
      }

      id = R.id.id_edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.id_edit_description_linear;
      LinearLayout idEditDescriptionLinear = ViewBindings.findChildViewById(rootView, id);
      if (idEditDescriptionLinear == null) {
        break missingId;
      }

      id = R.id.id_edit_description_num;
      TextView editDescriptionNum = ViewBindings.findChildViewById(rootView, id);
      if (editDescriptionNum == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to NestedScrollView happens on this assignment.
      // A view with this id but of another type throws a ClassCastException here instead of
      // reaching the missing-id message.
      id = R.id.id_edit_description_scroll;
      NestedScrollView idEditDescriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (idEditDescriptionScroll == null) {
        break missingId;
      }

      id = R.id.id_generate_btn;
      LinearLayout generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.id_generate_fire_image;
      ImageView generateFireImage = ViewBindings.findChildViewById(rootView, id);
      if (generateFireImage == null) {
        break missingId;
      }

      id = R.id.id_generate_minute_text;
      TextView generateMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (generateMinuteText == null) {
        break missingId;
      }

      id = R.id.id_generate_text;
      TextView idGenerateText = ViewBindings.findChildViewById(rootView, id);
      if (idGenerateText == null) {
        break missingId;
      }

      id = R.id.id_hot_material_recycler;
      RecyclerView hotMaterialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotMaterialRecycler == null) {
        break missingId;
      }

      id = R.id.id_photo_info_view;
      ConstraintLayout idPhotoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoInfoView == null) {
        break missingId;
      }

      id = R.id.id_photo_left_clear;
      ImageView photoLeftClear = ViewBindings.findChildViewById(rootView, id);
      if (photoLeftClear == null) {
        break missingId;
      }

      id = R.id.id_photo_one_image;
      ImageView idPhotoOneImage = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoOneImage == null) {
        break missingId;
      }

      id = R.id.id_photo_one_linear;
      LinearLayout photoOneLinear = ViewBindings.findChildViewById(rootView, id);
      if (photoOneLinear == null) {
        break missingId;
      }

      id = R.id.id_photo_one_text;
      TextView photoOneText = ViewBindings.findChildViewById(rootView, id);
      if (photoOneText == null) {
        break missingId;
      }

      id = R.id.id_photo_right_clear;
      ImageView photoRightClear = ViewBindings.findChildViewById(rootView, id);
      if (photoRightClear == null) {
        break missingId;
      }

      id = R.id.id_photo_top_view;
      ConstraintLayout idPhotoTopView = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoTopView == null) {
        break missingId;
      }

      id = R.id.id_photo_two_image;
      ImageView idPhotoTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoTwoImage == null) {
        break missingId;
      }

      id = R.id.id_photo_two_linear;
      LinearLayout photoTwoLinear = ViewBindings.findChildViewById(rootView, id);
      if (photoTwoLinear == null) {
        break missingId;
      }

      id = R.id.id_random_tips_image;
      ImageView randomTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (randomTipsImage == null) {
        break missingId;
      }

      id = R.id.id_random_tips_linear;
      LinearLayout randomTipsLinear = ViewBindings.findChildViewById(rootView, id);
      if (randomTipsLinear == null) {
        break missingId;
      }

      // Typed as View, so a widget of any type with this id passes the check.
      id = R.id.id_random_tips_linear_left;
      View idRandomTipsLinearLeft = ViewBindings.findChildViewById(rootView, id);
      if (idRandomTipsLinearLeft == null) {
        break missingId;
      }

      id = R.id.id_random_tips_recycler;
      RecyclerView randomTipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (randomTipsRecycler == null) {
        break missingId;
      }

      id = R.id.id_record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.id_simple_tab_image;
      ImageView simpleTabImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleTabImage == null) {
        break missingId;
      }

      id = R.id.id_simple_tab_linear_view;
      LinearLayout simpleTabLinear = ViewBindings.findChildViewById(rootView, id);
      if (simpleTabLinear == null) {
        break missingId;
      }

      id = R.id.id_simple_tab_title;
      TextView simpleTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTabTitle == null) {
        break missingId;
      }

      id = R.id.id_space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.id_video_icon;
      ImageView idVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (idVideoIcon == null) {
        break missingId;
      }

      id = R.id.text_hot_material;
      TextView textHotMaterial = ViewBindings.findChildViewById(rootView, id);
      if (textHotMaterial == null) {
        break missingId;
      }

      id = R.id.text_photo_description;
      TextView textPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_one_violation;
      TextView oneViolation = ViewBindings.findChildViewById(rootView, id);
      if (oneViolation == null) {
        break missingId;
      }

      id = R.id.tv_two_violation;
      TextView twoViolation = ViewBindings.findChildViewById(rootView, id);
      if (twoViolation == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_photo_harp_line;
      View photoHarpLine = ViewBindings.findChildViewById(rootView, id);
      if (photoHarpLine == null) {
        break missingId;
      }

      id = R.id.view_random_tips_linear;
      View viewRandomTipsLinear = ViewBindings.findChildViewById(rootView, id);
      if (viewRandomTipsLinear == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout and passes the found views in the constructor's
      // parameter order, leaving out those checked only for presence.
      return new FragTucsonVideoBinding((ConstraintLayout) rootView, cleanLinearView,
          doubleTabImage, doubleTabLinear, doubleTabTitle, editDescription, editDescriptionNum,
          generateBtn, generateFireImage, generateMinuteText, hotMaterialRecycler, photoLeftClear,
          idPhotoOneImage, photoOneLinear, photoOneText, photoRightClear, idPhotoTwoImage,
          photoTwoLinear, randomTipsImage, randomTipsLinear, randomTipsRecycler, recordText,
          simpleTabImage, simpleTabLinear, simpleTabTitle, space, oneViolation, twoViolation,
          photoHarpLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix. The whole binding fails instead of being
    // returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
