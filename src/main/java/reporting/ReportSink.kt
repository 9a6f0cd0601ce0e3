package reporting

import androidx.preference.Preference

/** Gives a preference's summary. */
interface ReportSink {
    fun getSummaryText(preference: Preference?): CharSequence?
}
