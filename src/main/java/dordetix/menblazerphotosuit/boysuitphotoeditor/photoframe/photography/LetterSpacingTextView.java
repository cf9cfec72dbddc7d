package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps the unspaced text in originalText and shows a spaced, lowercased copy. getText() returns
 * the unspaced text, not what is displayed.
 */
public class LetterSpacingTextView extends TextView {
    public float letterSpacing;
    public CharSequence originalText;

    public LetterSpacingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.letterSpacing = 0.2f;
        // super() has already passed the layout's text through setText, which kept it unspaced in
        // originalText.
        applyLetterSpacing();
        invalidate();
    }

    // Puts a scaled non-breaking space between the characters to emulate letter spacing.
    public final void applyLetterSpacing() {
        // With null text the displayed text stays as it was.
        if (this.originalText != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < this.originalText.length(); i++) {
                stringBuilder.append(("" + this.originalText.charAt(i)).toLowerCase());
                // No separator splits a surrogate pair.
                if (i + 1 < this.originalText.length() && !Character.isHighSurrogate(this.originalText.charAt(i))) {
                    stringBuilder.append("\u00a0");
                }
            }
            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            if (stringBuilder.toString().length() > 1) {
                // A separator follows each character but the last; the search for the next one
                // starts past the character after it. Each is squeezed to (spacing + 1) / 10 of
                // normal width; the default 0.2 gives 0.12.
                for (int separator = stringBuilder.indexOf("\u00a0", 1); separator >= 0; separator = stringBuilder.indexOf("\u00a0", separator + 2)) {
                    spannableString.setSpan(new ScaleXSpan((this.letterSpacing + 1.0f) / 10.0f), separator, separator + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            super.setText(spannableString, BufferType.SPANNABLE);
        }
    }

    @Override
    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    /**
     * Returns the raw text that was passed in, so reading and setting it back does not add spaces
     * twice.
     */
    @Override
    public CharSequence getText() {
        return this.originalText;
    }

    @Override
    public void setLetterSpacing(float f) {
        this.letterSpacing = f;
        applyLetterSpacing();
    }

    @Override
    public final void setText(CharSequence charSequence, BufferType bufferType) {
        this.originalText = charSequence;
        applyLetterSpacing();
    }
}
