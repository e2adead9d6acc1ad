/*
 * Non-cancelable base for the privacy dialogs on the agreement layout. It provides a helper that
 * styles a phrase as a coloured, underlined link. It also provides a setter that wires the action
 * button to a PrivacyListener through ClickRouter kind 0.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogPrivacyAgreementBinding;

import lifecycle.AppContext;

public abstract class PrivacyDialogBase extends BindingDialog<DialogPrivacyAgreementBinding> {
    public static final int DEFAULT_CODE = 0;


    public PrivacyDialogBase(@NonNull Context context) {
        super(context);
        // Back presses and outside touches cannot close the dialog, so the user must pick a
        // button.
        setCancelable(false);
    }

    public static void linkSpan(SpannableString content, String substring, ClickableSpan clickableSpan) {
        // Only the first occurrence is marked: in "ab《X》", "《X》" spans 2 to 5. An absent substring
        // gives -1, and setSpan then throws.
        int start = content.toString().indexOf(substring);
        int end = substring.length() + start;
        content.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable, underline and colour spans cover the same range, so the link looks
        // exactly as large as its tap area.
        content.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(AppContext.getContext().getColor(R.color.main_text_font_select_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void setActionButton(int labelResId, PrivacyListener listener) {
        binding.second.setText(labelResId);
        binding.second.setOnClickListener(new ClickRouter(this, listener, 0));
    }


    public interface PrivacyListener {
        void accept(PrivacyDialogBase dialog);
    }
}
