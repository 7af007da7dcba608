/*
 * Holds the views of the dialog_report_info layout: a close image, a text input, a submit button
 * and three image slots, each with a paired index image. inflate builds the tree and passes the
 * root to bind. bind checks thirteen ids in a fixed order and throws on the first one that is
 * absent. Nine child views reach the binding's final fields; the card, title, upload row and
 * upload label are checked only for presence.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;

public final class DialogReportInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView reportBtn;

  /**
   * The three upload slots are ImageFilterViews. Each is paired with the ImageView field that
   * follows it, so slot 1 goes with uploadImage1Index, and so on for slots 2 and 3.
   */
  @NonNull
  public final ImageFilterView idUploadImage1;

  @NonNull
  public final ImageView uploadImage1Index;

  @NonNull
  public final ImageFilterView idUploadImage2;

  @NonNull
  public final ImageView uploadImage2Index;

  @NonNull
  public final ImageFilterView idUploadImage3;

  @NonNull
  public final ImageView uploadImage3Index;

  /**
   * The parameters are assigned as given, with no checks. Each uploadImageN parameter goes into
   * the field idUploadImageN, so the field names do not match the parameter names.
   */
  public DialogReportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull EditText editView, @NonNull TextView reportBtn,
      @NonNull ImageFilterView uploadImage1, @NonNull ImageView uploadImage1Index,
      @NonNull ImageFilterView uploadImage2, @NonNull ImageView uploadImage2Index,
      @NonNull ImageFilterView uploadImage3, @NonNull ImageView uploadImage3Index) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.editView = editView;
    this.reportBtn = reportBtn;
    this.idUploadImage1 = uploadImage1;
    this.uploadImage1Index = uploadImage1Index;
    this.idUploadImage2 = uploadImage2;
    this.uploadImage2Index = uploadImage2Index;
    this.idUploadImage3 = uploadImage3;
    this.uploadImage3Index = uploadImage3Index;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can attach fitting layout params; actual attachment
    // is handled by the flag below.
    View root = inflater.inflate(R.layout.dialog_report_info, parent, false);
    // With attachToParent true, parent must be non-null or the next line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so a break from any step reports the exact view that was
    // missing.
    missingId: {
      // The card around the text input must exist, although the binding keeps no reference to it.
      id = R.id.card_edit_view;
      CardView cardEditView = (CardView) AppUtils.findViewByIdRecursive(rootView, id);
      if (cardEditView == null) {
        break missingId;
      }

      // The close image is found through id_close. Its field name, closeImage, differs from the
      // id, so searches by id name will not find the field.
      id = R.id.id_close;
      ImageView closeImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.id_edit_view;
      EditText editView = (EditText) AppUtils.findViewByIdRecursive(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.id_report_btn;
      TextView reportBtn = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.id_report_title;
      TextView idReportTitle = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idReportTitle == null) {
        break missingId;
      }

      // The three slot and index lookups run in slot order, so if several are missing, the
      // lowest-numbered one is reported first.
      id = R.id.id_upload_image1;
      ImageFilterView uploadImage1 = (ImageFilterView) AppUtils.findViewByIdRecursive(rootView, id);
      if (uploadImage1 == null) {
        break missingId;
      }

      id = R.id.id_upload_image1_index;
      ImageView uploadImage1Index = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (uploadImage1Index == null) {
        break missingId;
      }

      id = R.id.id_upload_image2;
      ImageFilterView uploadImage2 = (ImageFilterView) AppUtils.findViewByIdRecursive(rootView, id);
      if (uploadImage2 == null) {
        break missingId;
      }

      id = R.id.id_upload_image2_index;
      ImageView uploadImage2Index = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (uploadImage2Index == null) {
        break missingId;
      }

      id = R.id.id_upload_image3;
      ImageFilterView uploadImage3 = (ImageFilterView) AppUtils.findViewByIdRecursive(rootView, id);
      if (uploadImage3 == null) {
        break missingId;
      }

      id = R.id.id_upload_image3_index;
      ImageView uploadImage3Index = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (uploadImage3Index == null) {
        break missingId;
      }

      // The upload row and its label come last and are required, so a layout without them throws
      // even when every stored view was found.
      id = R.id.linear_upload_image_view;
      LinearLayout linearUploadImageView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (linearUploadImageView == null) {
        break missingId;
      }

      id = R.id.text_upload_image;
      TextView textUploadImage = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (textUploadImage == null) {
        break missingId;
      }

      // The constructor arguments follow the field order: close, input, button, then each slot
      // before its index. The root cast requires a ConstraintLayout.
      return new DialogReportInfoBinding((ConstraintLayout) rootView, closeImage, editView,
          reportBtn, uploadImage1, uploadImage1Index, uploadImage2, uploadImage2Index, uploadImage3,
          uploadImage3Index);
    }
    // For example, if id_upload_image2 is absent, bind stops there and reports
    // package:id/id_upload_image2, without checking the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
