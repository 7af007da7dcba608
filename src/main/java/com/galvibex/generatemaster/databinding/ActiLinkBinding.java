/*
 * Binds the view tree of the acti_link resource to its root ConstraintLayout, a CommonTitleView
 * and a WebView. inflate builds the tree and passes it to bind. bind checks the two IDs in order
 * and throws a NullPointerException naming the first one whose lookup returns null.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the `acti_link.xml` layout resource. */
public final class ActiLinkBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout root;

  /** The view at R.id.id_common_title. */
  public final CommonTitleView commonTitle;

  /** The view at R.id.webview. */
  public final WebView webView;

  public ActiLinkBinding(ConstraintLayout root, CommonTitleView commonTitle, WebView webView) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the attach is done by the addView
    // below.
    View root = inflater.inflate(R.layout.acti_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiLinkBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_common_title;
      CommonTitleView commonTitle = (CommonTitleView) AppUtils.findViewByIdRecursive(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root of another type throws ClassCastException
      // only after the title is found, and before the WebView is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.webview;
      WebView webView = (WebView) AppUtils.findViewByIdRecursive(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActiLinkBinding(root, commonTitle, webView);
    }
    // Reached only after a break, with id holding R.id.id_common_title or R.id.webview, whichever
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
