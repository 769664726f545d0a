/*
 * Binds the prompt_dialog layout, a LinearLayout root holding an input EditText and a message
 * TextView. inflate creates the root and hands it to bind, which finds both children by id and
 * passes them to the private constructor. bind throws rather than return a binding with a missing
 * child.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class PromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input box under prompt_input_field; the binding stores the view, not its text, so reading it
   * later gives the current contents.
   */
  @NonNull
  public final EditText promptInputField;

  @NonNull
  public final TextView promptMessageText;

  private PromptDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText promptInputField,
      @NonNull TextView promptMessageText) {
    this.rootView = rootView;
    this.promptInputField = promptInputField;
    this.promptMessageText = promptMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then adds it to parent
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.prompt_input_field;
      EditText promptInputField = ViewBindings.findChildViewById(rootView, id);
      if (promptInputField == null) {
        break missingId;
      }

      // Checked only after the input field is found, so if both are absent the error names
      // prompt_input_field.
      id = R.id.prompt_message_text;
      TextView promptMessageText = ViewBindings.findChildViewById(rootView, id);
      if (promptMessageText == null) {
        break missingId;
      }

      return new PromptDialogBinding((LinearLayout) rootView, promptInputField, promptMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
