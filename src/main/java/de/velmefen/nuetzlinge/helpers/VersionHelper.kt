/*
 * Reads the installed version name from the package manager and puts it, along with the current
 * year, into HTML placeholders.
 */
package de.velmefen.nuetzlinge.helpers

import android.content.Context
import android.content.pm.PackageManager
import java.util.Calendar

class VersionHelper(private val context: Context) : IVersionHelper {
    override val appVersion: String
        get() = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_ACTIVITIES
        ).versionName.toString()

    override fun replaceVersionNumberInHtml(html: String): String {
        return html.replace("{{VERSION_NUMBER}}", appVersion)
    }

    override fun replaceYearInHtml(html: String): String {
        val cal: Calendar = Calendar.getInstance()
        // Each call reads the year anew from the device's default time zone.
        val year: Int = cal.get(Calendar.YEAR)
        return html.replace("{{YEAR}}", year.toString())
    }
}
