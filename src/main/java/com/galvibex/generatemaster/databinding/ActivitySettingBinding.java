/*
 * Binds the activity_setting layout. The inflate overloads create the view tree and pass its root
 * to bind, which looks up fourteen children by id in a fixed order. When all are found it returns
 * an instance with final references to them plus the root ConstraintLayout. The first missing id
 * instead ends the chain with an exception naming that id.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

/**
 * Most fields are LinearLayout rows; userCodeText and versionText are TextViews and titleView is a
 * CommonTitleView. Each is typed by the generic findChildViewById call, so a view of another class
 * under the same id makes bind throw ClassCastException.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final LinearLayout exitReportView;

  @NonNull
  public final LinearLayout exitView;

  @NonNull
  public final LinearLayout filingView;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final LinearLayout particularsView;

  @NonNull
  public final LinearLayout permissionView;

  @NonNull
  public final LinearLayout personalInformationView;

  @NonNull
  public final LinearLayout policyView;

  @NonNull
  public final LinearLayout protocolView;

  @NonNull
  public final LinearLayout sdkInformationView;

  /**
   * Found under id_user_code_text, separately from userCodeView under id_user_code_view, and bind
   * requires both.
   */
  @NonNull
  public final TextView userCodeText;

  @NonNull
  public final LinearLayout userCodeView;

  /**
   * Found under id_version_text and checked last, so it is looked up only once every other view
   * was found.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Arguments arrive from bind by position. Eleven of the parameters are LinearLayout, so
   * reordering them here without the same change in bind would still compile but would bind rows
   * to the wrong fields.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonTitleView titleView, @NonNull LinearLayout exitReportView,
      @NonNull LinearLayout exitView, @NonNull LinearLayout filingView,
      @NonNull LinearLayout logoutView, @NonNull LinearLayout particularsView,
      @NonNull LinearLayout permissionView, @NonNull LinearLayout personalInformationView,
      @NonNull LinearLayout policyView, @NonNull LinearLayout protocolView,
      @NonNull LinearLayout sdkInformationView, @NonNull TextView userCodeText,
      @NonNull LinearLayout userCodeView, @NonNull TextView versionText) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.exitReportView = exitReportView;
    this.exitView = exitView;
    this.filingView = filingView;
    this.logoutView = logoutView;
    this.particularsView = particularsView;
    this.permissionView = permissionView;
    this.personalInformationView = personalInformationView;
    this.policyView = policyView;
    this.protocolView = protocolView;
    this.sdkInformationView = sdkInformationView;
    this.userCodeText = userCodeText;
    this.userCodeView = userCodeView;
    this.versionText = versionText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params at this step, and the returned view is the
    // layout root. The root joins the parent through addView below if attachToParent is true, so
    // bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, which is reported when it is missing
    int id;
    // Each nested check runs only if the one before it found its view. So at most fourteen lookups
    // happen, and a missing view early on skips all later ones.
    id = R.id.id_common_title;
    CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView != null) {
      id = R.id.id_exit_report;
      LinearLayout exitReportView = ViewBindings.findChildViewById(rootView, id);
      if (exitReportView != null) {
        id = R.id.id_exit_view;
        LinearLayout exitView = ViewBindings.findChildViewById(rootView, id);
        if (exitView != null) {
          id = R.id.id_filing_view;
          LinearLayout filingView = ViewBindings.findChildViewById(rootView, id);
          if (filingView != null) {
            id = R.id.id_logout_view;
            LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
            if (logoutView != null) {
              id = R.id.id_particulars_view;
              LinearLayout particularsView = ViewBindings.findChildViewById(rootView, id);
              if (particularsView != null) {
                id = R.id.id_permission_view;
                LinearLayout permissionView = ViewBindings.findChildViewById(rootView, id);
                if (permissionView != null) {
                  id = R.id.id_personal_information;
                  LinearLayout personalInformationView = ViewBindings.findChildViewById(rootView, id);
                  if (personalInformationView != null) {
                    id = R.id.id_policy_view;
                    LinearLayout policyView = ViewBindings.findChildViewById(rootView, id);
                    if (policyView != null) {
                      id = R.id.id_protocol_view;
                      LinearLayout protocolView = ViewBindings.findChildViewById(rootView, id);
                      if (protocolView != null) {
                        // id_sdk_information feeds sdkInformationView and id_personal_information
                        // feeds personalInformationView. These ids drop the _view suffix that most
                        // other rows use, so look for these exact names when editing the layout.
                        id = R.id.id_sdk_information;
                        LinearLayout sdkInformationView = ViewBindings.findChildViewById(rootView, id);
                        if (sdkInformationView != null) {
                          id = R.id.id_user_code_text;
                          TextView userCodeText = ViewBindings.findChildViewById(rootView, id);
                          if (userCodeText != null) {
                            id = R.id.id_user_code_view;
                            LinearLayout userCodeView = ViewBindings.findChildViewById(rootView, id);
                            if (userCodeView != null) {
                              id = R.id.id_version_text;
                              TextView versionText = ViewBindings.findChildViewById(rootView, id);
                              if (versionText != null) {
                                // Reached only when all fourteen lookups returned non-null. The
                                // cast requires the root of activity_setting to be a
                                // ConstraintLayout.
                                return new ActivitySettingBinding((ConstraintLayout) rootView, titleView, exitReportView, exitView, filingView, logoutView, particularsView, permissionView, personalInformationView, policyView, protocolView, sdkInformationView, userCodeText, userCodeView, versionText);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id back into its resource name for the message. Example: if
    // the logout row is missing, the chain passes filing, stops with id set to id_logout_view, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
