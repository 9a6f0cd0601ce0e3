package spanned

/** Text with markup spans (android.text.Spanned). */
typealias SpannedCharSequence = android.text.Spanned
