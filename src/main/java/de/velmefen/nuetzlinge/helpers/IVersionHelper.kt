/*
 * Exposes the app version and fills version and year into HTML.
 */
package de.velmefen.nuetzlinge.helpers

interface IVersionHelper {
    val appVersion: String

    fun replaceVersionNumberInHtml(html: String): String

    fun replaceYearInHtml(html: String): String
}
