/*
 * Binds the bottom_dialog_settings_theme layout, a LinearLayout root, to three TextView fields for
 * the dark, light and system-default choices. inflate creates the view tree and delegates to bind.
 * bind resolves each child by ID in that order and fails with a NullPointerException naming the
 * first missing resource.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class BottomDialogSettingsThemeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDark;

  public final TextView tvLight;

  public final TextView tvSystemDefault;

  private BottomDialogSettingsThemeBinding(LinearLayout rootView, TextView tvDark,
      TextView tvLight, TextView tvSystemDefault) {
    this.rootView = rootView;
    this.tvDark = tvDark;
    this.tvLight = tvLight;
    this.tvSystemDefault = tvSystemDefault;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomDialogSettingsThemeBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  public static BottomDialogSettingsThemeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, so the return value is the
    // dialog root and not the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_settings_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomDialogSettingsThemeBinding bind(View rootView) {
    int id;
    // A failed lookup breaks here to the shared error path, with id left at the failing ID.
    missingId: {
      // Order matters only for the error message: the first absent view of dark, light and system
      // default is the one named.
      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvSystemDefault;
      TextView tvSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDefault == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomDialogSettingsThemeBinding((LinearLayout) rootView, tvDark, tvLight,
          tvSystemDefault);
    }
    // For example, if tvDark is missing, the message names tvDark's resource even if the other two
    // views are also absent, because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
