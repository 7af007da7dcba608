/*
 * Binds the activity_login layout to typed fields for the login button, the phone and code inputs,
 * the code text, the protocol icon and text, and the title view. Both inflate overloads funnel
 * into bind, which resolves nine IDs in a fixed order through AppUtils.findViewByIdRecursive. It
 * stops at the first null with a NullPointerException. id_desc and id_title must be present for
 * the binding to be created, but neither view is kept.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id_btn_login. The field drops the id prefix that the constructor parameter keeps,
   * as editCode and editPhone also do.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CommonTitleView idCommonTitle;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView protocolIcon;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView textCode;

  /**
   * Parameters go to fields by position, not by name: idBtnLogin to btnLogin, idEditCode to
   * editCode and idEditPhone to editPhone. The call in bind must keep this order, because the two
   * EditText and the three TextView arguments would still compile if swapped.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idBtnLogin,
      @NonNull CommonTitleView idCommonTitle, @NonNull EditText idEditCode,
      @NonNull EditText idEditPhone, @NonNull ImageView protocolIcon,
      @NonNull TextView protocolText, @NonNull TextView textCode) {
    this.rootView = rootView;
    this.btnLogin = idBtnLogin;
    this.idCommonTitle = idCommonTitle;
    this.editCode = idEditCode;
    this.editPhone = idEditPhone;
    this.protocolIcon = protocolIcon;
    this.protocolText = protocolText;
    this.textCode = textCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_btn_login;
      TextView idBtnLogin = AppUtils.findViewByIdRecursive(rootView, R.id.id_btn_login);
      if (idBtnLogin == null) {
        break missingId;
      }
      id = R.id.id_common_title;
      CommonTitleView idCommonTitle = AppUtils.findViewByIdRecursive(rootView, R.id.id_common_title);
      if (idCommonTitle == null) {
        break missingId;
      }
      // id_desc is required here, but its view is dropped after the null check and never reaches
      // the constructor.
      id = R.id.id_desc;
      TextView idDesc = AppUtils.findViewByIdRecursive(rootView, R.id.id_desc);
      if (idDesc == null) {
        break missingId;
      }
      id = R.id.id_edit_code;
      EditText idEditCode = AppUtils.findViewByIdRecursive(rootView, R.id.id_edit_code);
      if (idEditCode == null) {
        break missingId;
      }
      id = R.id.id_edit_phone;
      EditText idEditPhone = AppUtils.findViewByIdRecursive(rootView, R.id.id_edit_phone);
      if (idEditPhone == null) {
        break missingId;
      }
      id = R.id.id_protocol_icon;
      ImageView protocolIcon = AppUtils.findViewByIdRecursive(rootView, R.id.id_protocol_icon);
      if (protocolIcon == null) {
        break missingId;
      }
      id = R.id.id_protocol_text;
      TextView protocolText = AppUtils.findViewByIdRecursive(rootView, R.id.id_protocol_text);
      if (protocolText == null) {
        break missingId;
      }
      id = R.id.id_text_code;
      TextView textCode = AppUtils.findViewByIdRecursive(rootView, R.id.id_text_code);
      if (textCode == null) {
        break missingId;
      }
      // Checked last, so a layout lacking only id_title still fails, after the eight earlier
      // lookups have all succeeded.
      id = R.id.id_title;
      TextView idTitle = AppUtils.findViewByIdRecursive(rootView, R.id.id_title);
      if (idTitle == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, idBtnLogin, idCommonTitle,
          idEditCode, idEditPhone, protocolIcon, protocolText, textCode);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.galvibex.generatemaster:id/id_desc when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
